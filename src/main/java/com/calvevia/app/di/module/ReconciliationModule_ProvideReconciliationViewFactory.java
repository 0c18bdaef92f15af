/*
 * Supplies ReconciliationContract.View to Dagger from one stored module; get(), provideInstance
 * and proxyProvideReconciliationView pass the call straight through, and create builds a factory
 * around a given module.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ReconciliationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReconciliationModule_ProvideReconciliationViewFactory implements Factory<ReconciliationContract.View> {
  private final ReconciliationModule module;

  public ReconciliationModule_ProvideReconciliationViewFactory(ReconciliationModule module) {
    this.module = module;
  }

  @Override
  public ReconciliationContract.View get() {
    return provideInstance(module);
  }

  public static ReconciliationContract.View provideInstance(ReconciliationModule module) {
    return proxyProvideReconciliationView(module);
  }

  public static ReconciliationModule_ProvideReconciliationViewFactory create(
      ReconciliationModule module) {
    return new ReconciliationModule_ProvideReconciliationViewFactory(module);
  }

  public static ReconciliationContract.View proxyProvideReconciliationView(
      ReconciliationModule instance) {
    // Returns the view the module was constructed with; a null one makes this throw
    // NullPointerException on every call.
    return Preconditions.checkNotNull(instance.provideReconciliationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
