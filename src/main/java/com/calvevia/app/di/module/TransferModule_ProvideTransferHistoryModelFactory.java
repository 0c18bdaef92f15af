/*
 * Supplies TransferContract.Model by fetching a TransferHistoryModel from modelProvider and
 * passing it through TransferModule.provideTransferHistoryModel. get delegates to provideInstance,
 * which delegates to proxyProvideTransferHistoryModel. No instance is kept between calls.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.TransferHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferModule_ProvideTransferHistoryModelFactory
    implements Factory<TransferContract.Model> {
  private final TransferModule module;

  private final Provider<TransferHistoryModel> modelProvider;

  public TransferModule_ProvideTransferHistoryModelFactory(
      TransferModule module, Provider<TransferHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TransferContract.Model provideInstance(
      TransferModule module, Provider<TransferHistoryModel> modelProvider) {
    // Every call asks modelProvider anew, so any sharing of the TransferHistoryModel comes from
    // that provider.
    return proxyProvideTransferHistoryModel(module, modelProvider.get());
  }

  public static TransferModule_ProvideTransferHistoryModelFactory create(
      TransferModule module, Provider<TransferHistoryModel> modelProvider) {
    return new TransferModule_ProvideTransferHistoryModelFactory(module, modelProvider);
  }

  public static TransferContract.Model proxyProvideTransferHistoryModel(
          TransferModule instance, TransferHistoryModel model) {
    // provideTransferHistoryModel passes its argument straight back, so a null here means
    // modelProvider produced null. checkNotNull then throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(
            instance.provideTransferHistoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
