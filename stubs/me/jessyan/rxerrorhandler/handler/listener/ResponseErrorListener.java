package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Replacement for RxErrorHandler's listener, written from the app's calls: what the application
 * does with a stream error that no subscriber handled itself.
 */
public interface ResponseErrorListener {
    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
