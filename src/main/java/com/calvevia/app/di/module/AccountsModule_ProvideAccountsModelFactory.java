/*
 * Turns an AccountsModel into the contract's Model when asked. get() fetches the model from
 * modelProvider, routes it through the module's provide method, and checks that the result is not
 * null. The static provideInstance and proxy methods repeat those steps for callers that hold no
 * factory instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.AccountsContract;
import com.calvevia.app.mvp.model.AccountsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_ProvideAccountsModelFactory implements Factory<AccountsContract.Model> {
  private final AccountsModule module;

  private final Provider<AccountsModel> modelProvider;

  public AccountsModule_ProvideAccountsModelFactory(AccountsModule module, Provider<AccountsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AccountsContract.Model provideInstance(AccountsModule module, Provider<AccountsModel> modelProvider) {
    // The model is fetched anew on each get(); whether it is the same object each time is decided
    // by modelProvider.
    return proxyProvideAccountsModel(module, modelProvider.get());
  }

  public static AccountsModule_ProvideAccountsModelFactory create(AccountsModule module, Provider<AccountsModel> modelProvider) {
    return new AccountsModule_ProvideAccountsModelFactory(module, modelProvider);
  }

  public static AccountsContract.Model proxyProvideAccountsModel(AccountsModule instance, AccountsModel model) {
    // A null return from provideAccountsModel becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideAccountsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
