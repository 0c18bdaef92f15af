/*
 * Supplies the print-test contract view by returning the view that PrintTestModule received in its
 * constructor. get() and provideInstance both finish in proxyProvidePrintTestView, and the module
 * is the factory's only state.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PrintTestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrintTestModule_ProvidePrintTestViewFactory implements Factory<PrintTestContract.View> {
  private final PrintTestModule module;

  public PrintTestModule_ProvidePrintTestViewFactory(PrintTestModule module) {
    this.module = module;
  }

  @Override
  public PrintTestContract.View get() {
    return provideInstance(module);
  }

  public static PrintTestContract.View provideInstance(PrintTestModule module) {
    return proxyProvidePrintTestView(module);
  }

  public static PrintTestModule_ProvidePrintTestViewFactory create(PrintTestModule module) {
    return new PrintTestModule_ProvidePrintTestViewFactory(module);
  }

  public static PrintTestContract.View proxyProvidePrintTestView(PrintTestModule instance) {
    // A module built with a null view makes this throw NullPointerException with the message
    // below, on the request.
    return Preconditions.checkNotNull(instance.providePrintTestView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
