/*
 * Supplies SelectGoodsContract.View by returning the view stored in a SelectGoodsModule. The
 * constructor, or create, must receive a non-null module, because get reaches it through
 * provideInstance and proxyProvideSelectGoodsView.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.SelectGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectGoodsModule_ProvideSelectGoodsViewFactory
    implements Factory<SelectGoodsContract.View> {
  private final SelectGoodsModule module;

  public SelectGoodsModule_ProvideSelectGoodsViewFactory(SelectGoodsModule module) {
    this.module = module;
  }

  @Override
  public SelectGoodsContract.View get() {
    return provideInstance(module);
  }

  public static SelectGoodsContract.View provideInstance(SelectGoodsModule module) {
    return proxyProvideSelectGoodsView(module);
  }

  public static SelectGoodsModule_ProvideSelectGoodsViewFactory create(SelectGoodsModule module) {
    return new SelectGoodsModule_ProvideSelectGoodsViewFactory(module);
  }

  public static SelectGoodsContract.View proxyProvideSelectGoodsView(SelectGoodsModule instance) {
    // provideSelectGoodsView returns the view given to the SelectGoodsModule constructor. A null
    // view there ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSelectGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
