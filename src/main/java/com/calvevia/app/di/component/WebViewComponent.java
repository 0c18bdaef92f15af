/*
 * Dagger component injecting WebViewActivity and Web2ViewActivity from WebViewModule and
 * AppComponent's exposed bindings, with scoped bindings tied to the component instance's lifetime.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.WebViewModule;
import com.calvevia.app.mvp.ui.activity.Web2ViewActivity;
import com.calvevia.app.mvp.ui.activity.WebViewActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = WebViewModule.class)
public interface WebViewComponent {
    void inject(WebViewActivity activity);
    void inject(Web2ViewActivity activity);
}
