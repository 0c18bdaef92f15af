/*
 * Each provider runs once per component because of @Singleton. provideRetrofit builds its own
 * OkHttpClient with only the given interceptor, and provideAppManager initialises whatever
 * AppManager.getAppManager() returns with the application.
 */
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Replacement for MVPArms' client configuration, written from the app's calls: the application's
 * Gson, OkHttp (with the application's interceptor), Retrofit (RxJava2 adapter, Gson converter) on
 * the given base URL, and the error handler, image loader, activity manager and cache factory.
 */
@Module
public class ClientModule {
    private final String mBaseUrl;
    private final Interceptor mInterceptor;
    private final ResponseErrorListener mErrorListener;

    public ClientModule(String baseUrl, Interceptor interceptor, ResponseErrorListener errorListener) {
        this.mBaseUrl = baseUrl;
        this.mInterceptor = interceptor;
        this.mErrorListener = errorListener;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(Gson gson) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(mInterceptor).build();
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    IRepositoryManager provideRepositoryManager(Retrofit retrofit) {
        return new RepositoryManager(retrofit);
    }

    @Singleton
    @Provides
    RxErrorHandler provideRxErrorHandler(Application application) {
        return new RxErrorHandler(application, mErrorListener);
    }

    @Singleton
    @Provides
    ImageLoader provideImageLoader() {
        return new ImageLoader();
    }

    @Singleton
    @Provides
    AppManager provideAppManager(Application application) {
        return AppManager.getAppManager().init(application);
    }

    @Singleton
    @Provides
    Cache.Factory provideCacheFactory() {
        return new Cache.Factory();
    }
}
