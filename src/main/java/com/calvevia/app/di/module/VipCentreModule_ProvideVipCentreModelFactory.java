/*
 * Supplies VipCentreContract.Model by pulling a VipCentreModel from modelProvider and passing it
 * to VipCentreModule.provideVipCentreModel. Calls flow get, then provideInstance, then
 * proxyProvideVipCentreModel, and the result is not stored.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.VipCentreModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipCentreModule_ProvideVipCentreModelFactory
    implements Factory<VipCentreContract.Model> {
  private final VipCentreModule module;

  private final Provider<VipCentreModel> modelProvider;

  public VipCentreModule_ProvideVipCentreModelFactory(
      VipCentreModule module, Provider<VipCentreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipCentreContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VipCentreContract.Model provideInstance(
      VipCentreModule module, Provider<VipCentreModel> modelProvider) {
    // The provider is queried on each call, before the module method runs. Repeated gets share an
    // instance only if modelProvider does.
    return proxyProvideVipCentreModel(module, modelProvider.get());
  }

  public static VipCentreModule_ProvideVipCentreModelFactory create(
      VipCentreModule module, Provider<VipCentreModel> modelProvider) {
    return new VipCentreModule_ProvideVipCentreModelFactory(module, modelProvider);
  }

  public static VipCentreContract.Model proxyProvideVipCentreModel(
      VipCentreModule instance, VipCentreModel model) {
    // Because provideVipCentreModel returns its argument, only a null from modelProvider triggers
    // this NullPointerException and its message.
    return Preconditions.checkNotNull(
        instance.provideVipCentreModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
