/*
 * Supplies LoginContract.Model to Dagger: each get() pulls a LoginModel from the injected
 * Provider, passes it to LoginModule.provideLoginModel and rejects a null result. The static
 * provideInstance and proxyProvideLoginModel methods let callers follow the same steps without a
 * factory instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.LoginContract;
import com.calvevia.app.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  /**
   * This provider is asked again on every get(), so whether a new or shared LoginModel comes back
   * depends on the Provider given to the constructor.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module,
      Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LoginContract.Model provideInstance(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return proxyProvideLoginModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideLoginModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  public static LoginContract.Model proxyProvideLoginModel(LoginModule instance,
      LoginModel model) {
    // A null from provideLoginModel throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
