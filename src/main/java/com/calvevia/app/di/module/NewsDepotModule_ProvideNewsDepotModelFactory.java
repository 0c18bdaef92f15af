/*
 * Supplies the news-depot contract model by fetching a NewsDepotModel from the provider and
 * passing it through NewsDepotModule.provideNewsDepotModel, which returns it unchanged as the
 * interface type. get() goes through the static provideInstance and then
 * proxyProvideNewsDepotModel, where the null check happens.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.NewsDepotContract;
import com.calvevia.app.mvp.model.NewsDepotModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDepotModule_ProvideNewsDepotModelFactory implements Factory<NewsDepotContract.Model> {
  private final NewsDepotModule module;

  private final Provider<NewsDepotModel> modelProvider;

  public NewsDepotModule_ProvideNewsDepotModelFactory(NewsDepotModule module,
      Provider<NewsDepotModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsDepotContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewsDepotContract.Model provideInstance(NewsDepotModule module,
      Provider<NewsDepotModel> modelProvider) {
    // modelProvider.get() runs as the argument is evaluated, before the module is called, so a
    // null provider fails here first.
    return proxyProvideNewsDepotModel(module, modelProvider.get());
  }

  public static NewsDepotModule_ProvideNewsDepotModelFactory create(NewsDepotModule module,
      Provider<NewsDepotModel> modelProvider) {
    // Like the constructor, this only stores the arguments; a null module or provider is not
    // noticed until get().
    return new NewsDepotModule_ProvideNewsDepotModelFactory(module, modelProvider);
  }

  public static NewsDepotContract.Model proxyProvideNewsDepotModel(NewsDepotModule instance,
      NewsDepotModel model) {
    return Preconditions.checkNotNull(instance.provideNewsDepotModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
