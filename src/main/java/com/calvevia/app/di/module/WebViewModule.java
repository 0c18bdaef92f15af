/*
 * Holds the view passed to its constructor and returns it as WebViewContract.View. It binds
 * WebViewContract.Model to the WebViewModel given to provideWebViewModel. Both bindings carry
 * @ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.WebViewContract;
import com.calvevia.app.mvp.model.WebViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WebViewModule {
    /**
     * Written once by the constructor and read by provideWebViewView. Nullness is first checked in
     * WebViewModule_ProvideWebViewViewFactory.
     */
    private WebViewContract.View view;

    /**
     * 构建WebViewModule时,将View的實現類傳進來,这样就可以提供View的实现类给presenter
     */
    public WebViewModule(WebViewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WebViewContract.View provideWebViewView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    WebViewContract.Model provideWebViewModel(WebViewModel model) {
        return model;
    }
}
