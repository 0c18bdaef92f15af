/*
 * Builds DepotPropertyContract.Model for a Dagger component. The injected provider yields a
 * DepotPropertyModel, the module's provide method returns it typed as the interface, and the
 * static proxy checks the result is not null. get calls provideInstance, which invokes the
 * provider once per call, so the factory itself caches nothing.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotPropertyContract;
import com.calvevia.app.mvp.model.DepotPropertyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepotPropertyModule_ProvideDepotPropertyModelFactory
    implements Factory<DepotPropertyContract.Model> {
  private final DepotPropertyModule module;

  private final Provider<DepotPropertyModel> modelProvider;

  public DepotPropertyModule_ProvideDepotPropertyModelFactory(
      DepotPropertyModule module, Provider<DepotPropertyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepotPropertyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DepotPropertyContract.Model provideInstance(
      DepotPropertyModule module, Provider<DepotPropertyModel> modelProvider) {
    // modelProvider.get runs on each request; reuse of one model across requests depends on that
    // provider alone.
    return proxyProvideDepotPropertyModel(module, modelProvider.get());
  }

  public static DepotPropertyModule_ProvideDepotPropertyModelFactory create(
      DepotPropertyModule module, Provider<DepotPropertyModel> modelProvider) {
    return new DepotPropertyModule_ProvideDepotPropertyModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with this message when the module method yields null.
   */
  public static DepotPropertyContract.Model proxyProvideDepotPropertyModel(
      DepotPropertyModule instance, DepotPropertyModel model) {
    return Preconditions.checkNotNull(
        instance.provideDepotPropertyModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
