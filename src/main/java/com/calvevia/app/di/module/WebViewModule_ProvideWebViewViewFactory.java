/*
 * Supplies WebViewContract.View by returning the view held in a WebViewModule. get passes through
 * provideInstance and proxyProvideWebViewView, and needs a non-null module.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.WebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvideWebViewViewFactory
    implements Factory<WebViewContract.View> {
  private final WebViewModule module;

  public WebViewModule_ProvideWebViewViewFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public WebViewContract.View get() {
    return provideInstance(module);
  }

  public static WebViewContract.View provideInstance(WebViewModule module) {
    return proxyProvideWebViewView(module);
  }

  public static WebViewModule_ProvideWebViewViewFactory create(WebViewModule module) {
    return new WebViewModule_ProvideWebViewViewFactory(module);
  }

  public static WebViewContract.View proxyProvideWebViewView(WebViewModule instance) {
    // A null view held by the WebViewModule is turned into a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideWebViewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
