/*
 * Passes the EmployeeContract.View stored in an EmployeeModule to a Dagger component. get,
 * provideInstance and the static proxy form one chain that ends in the module call plus a null
 * check.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.EmployeeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeModule_ProvideEmployeeViewFactory
    implements Factory<EmployeeContract.View> {
  private final EmployeeModule module;

  public EmployeeModule_ProvideEmployeeViewFactory(EmployeeModule module) {
    this.module = module;
  }

  @Override
  public EmployeeContract.View get() {
    return provideInstance(module);
  }

  public static EmployeeContract.View provideInstance(EmployeeModule module) {
    return proxyProvideEmployeeView(module);
  }

  public static EmployeeModule_ProvideEmployeeViewFactory create(EmployeeModule module) {
    return new EmployeeModule_ProvideEmployeeViewFactory(module);
  }

  /**
   * A null view given to the module surfaces here as a NullPointerException on the first request.
   */
  public static EmployeeContract.View proxyProvideEmployeeView(EmployeeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmployeeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
