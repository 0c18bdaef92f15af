/*
 * Returns the View that AccountsModule was constructed with; each get() reads it from the module
 * again and throws if it is null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.AccountsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideAccountsViewFactory implements Factory<AccountsContract.View> {
  private final AccountsModule module;

  public AccountsModule_ProvideAccountsViewFactory(AccountsModule module) {
    this.module = module;
  }

  @Override
  public AccountsContract.View get() {
    return provideInstance(module);
  }

  public static AccountsContract.View provideInstance(AccountsModule module) {
    return proxyProvideAccountsView(module);
  }

  public static AccountsModule_ProvideAccountsViewFactory create(AccountsModule module) {
    return new AccountsModule_ProvideAccountsViewFactory(module);
  }

  public static AccountsContract.View proxyProvideAccountsView(AccountsModule instance) {
    // Null is rejected only here, when the View is requested, not when the module is built.
    return Preconditions.checkNotNull(
        instance.provideAccountsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
