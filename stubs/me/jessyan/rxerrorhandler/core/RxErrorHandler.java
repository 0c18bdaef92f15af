package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import androidx.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Replacement for RxErrorHandler, written from the app's calls: hands stream errors to the
 * application's listener.
 */
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(@NonNull Context context, @NonNull ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(@NonNull Throwable t) {
        mListener.handleResponseError(mContext, t);
    }
}
