package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Replacement for MVPArms' AppComponent, written from the app's calls: the application-wide Dagger
 * component every screen component depends on; it exposes what their models and presenters inject.
 */
@Singleton
@Component(modules = ClientModule.class)
public interface AppComponent {
    Application application();

    Gson gson();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();

    Cache.Factory cacheFactory();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder clientModule(ClientModule clientModule);

        AppComponent build();
    }
}
