/*
 * Supplies the payment contract view by returning the view PayMentModule was built with. get() and
 * provideInstance both finish in proxyProvidePayMentView, and the module is the only state kept.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PayMentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayMentModule_ProvidePayMentViewFactory implements Factory<PayMentContract.View> {
  private final PayMentModule module;

  public PayMentModule_ProvidePayMentViewFactory(PayMentModule module) {
    this.module = module;
  }

  @Override
  public PayMentContract.View get() {
    return provideInstance(module);
  }

  public static PayMentContract.View provideInstance(PayMentModule module) {
    return proxyProvidePayMentView(module);
  }

  public static PayMentModule_ProvidePayMentViewFactory create(PayMentModule module) {
    return new PayMentModule_ProvidePayMentViewFactory(module);
  }

  public static PayMentContract.View proxyProvidePayMentView(PayMentModule instance) {
    // If the module holds a null view, this throws NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.providePayMentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
