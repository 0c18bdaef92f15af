/*
 * Supplies WebViewContract.Model by fetching a WebViewModel from modelProvider and routing it
 * through WebViewModule.provideWebViewModel. get calls provideInstance, which calls
 * proxyProvideWebViewModel, and nothing is cached.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.WebViewContract;
import com.calvevia.app.mvp.model.WebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_ProvideWebViewModelFactory
    implements Factory<WebViewContract.Model> {
  private final WebViewModule module;

  private final Provider<WebViewModel> modelProvider;

  public WebViewModule_ProvideWebViewModelFactory(
      WebViewModule module, Provider<WebViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebViewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WebViewContract.Model provideInstance(
      WebViewModule module, Provider<WebViewModel> modelProvider) {
    // The provider is asked on every get, so sharing of the WebViewModel depends entirely on
    // modelProvider.
    return proxyProvideWebViewModel(module, modelProvider.get());
  }

  public static WebViewModule_ProvideWebViewModelFactory create(
      WebViewModule module, Provider<WebViewModel> modelProvider) {
    return new WebViewModule_ProvideWebViewModelFactory(module, modelProvider);
  }

  public static WebViewContract.Model proxyProvideWebViewModel(
      WebViewModule instance, WebViewModel model) {
    // provideWebViewModel returns its argument, so this throws a NullPointerException with the
    // message only if modelProvider gave null.
    return Preconditions.checkNotNull(
        instance.provideWebViewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
