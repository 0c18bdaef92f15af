/*
 * Supplies the news-depot contract view by returning the view that NewsDepotModule received in its
 * constructor. get() and provideInstance both end in proxyProvideNewsDepotView, and the module is
 * the factory's only state.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.NewsDepotContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDepotModule_ProvideNewsDepotViewFactory implements Factory<NewsDepotContract.View> {
  private final NewsDepotModule module;

  public NewsDepotModule_ProvideNewsDepotViewFactory(NewsDepotModule module) {
    this.module = module;
  }

  @Override
  public NewsDepotContract.View get() {
    return provideInstance(module);
  }

  public static NewsDepotContract.View provideInstance(NewsDepotModule module) {
    return proxyProvideNewsDepotView(module);
  }

  public static NewsDepotModule_ProvideNewsDepotViewFactory create(NewsDepotModule module) {
    return new NewsDepotModule_ProvideNewsDepotViewFactory(module);
  }

  public static NewsDepotContract.View proxyProvideNewsDepotView(NewsDepotModule instance) {
    // A module built with a null view makes this throw NullPointerException with the message below
    // on the request.
    return Preconditions.checkNotNull(instance.provideNewsDepotView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
