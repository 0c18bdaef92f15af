/*
 * Supplies the DepotCategoryContract.View held by a DepotCategoryModule to a Dagger component.
 * Both get and provideInstance route to the static proxy method, which asks the module for its
 * view and rejects a null result.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepotCategoryModule_ProvideDepotCategoryViewFactory implements Factory<DepotCategoryContract.View> {
  private final DepotCategoryModule module;

  public DepotCategoryModule_ProvideDepotCategoryViewFactory(DepotCategoryModule module) {
    this.module = module;
  }

  @Override
  public DepotCategoryContract.View get() {
    return provideInstance(module);
  }

  public static DepotCategoryContract.View provideInstance(DepotCategoryModule module) {
    return proxyProvideDepotCategoryView(module);
  }

  public static DepotCategoryModule_ProvideDepotCategoryViewFactory create(
      DepotCategoryModule module) {
    return new DepotCategoryModule_ProvideDepotCategoryViewFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null, so a module built with a null view fails on the first request.
   */
  public static DepotCategoryContract.View proxyProvideDepotCategoryView(
      DepotCategoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDepotCategoryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
