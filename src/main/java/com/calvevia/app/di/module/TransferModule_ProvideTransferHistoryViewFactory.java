/*
 * Supplies TransferContract.View by reading the view stored in a TransferModule via
 * provideTransferHistoryView. The module is the factory's only state, and get reaches it through
 * provideInstance and proxyProvideTransferHistoryView.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.TransferContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferModule_ProvideTransferHistoryViewFactory
    implements Factory<TransferContract.View> {
  private final TransferModule module;

  public TransferModule_ProvideTransferHistoryViewFactory(TransferModule module) {
    this.module = module;
  }

  @Override
  public TransferContract.View get() {
    return provideInstance(module);
  }

  public static TransferContract.View provideInstance(TransferModule module) {
    return proxyProvideTransferHistoryView(module);
  }

  public static TransferModule_ProvideTransferHistoryViewFactory create(TransferModule module) {
    return new TransferModule_ProvideTransferHistoryViewFactory(module);
  }

  public static TransferContract.View proxyProvideTransferHistoryView(TransferModule instance) {
    // If the TransferModule was built with a null view, this throws a NullPointerException
    // carrying the message, so get never returns null.
    return Preconditions.checkNotNull(
            instance.provideTransferHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
