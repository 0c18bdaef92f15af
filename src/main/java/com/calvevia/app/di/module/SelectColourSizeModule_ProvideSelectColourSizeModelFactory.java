/*
 * Supplies SelectColourSizeContract.Model by asking modelProvider for a SelectColourSizeModel and
 * passing it to SelectColourSizeModule.provideSelectColourSizeModel. Build it with create or the
 * constructor, then call get. The call path runs get, then provideInstance, then
 * proxyProvideSelectColourSizeModel, and nothing is cached along the way.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.SelectColourSizeContract;
import com.calvevia.app.mvp.model.SelectColourSizeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectColourSizeModule_ProvideSelectColourSizeModelFactory implements Factory<SelectColourSizeContract.Model> {
  private final SelectColourSizeModule module;

  private final Provider<SelectColourSizeModel> modelProvider;

  public SelectColourSizeModule_ProvideSelectColourSizeModelFactory(SelectColourSizeModule module,
      Provider<SelectColourSizeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectColourSizeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectColourSizeContract.Model provideInstance(SelectColourSizeModule module,
      Provider<SelectColourSizeModel> modelProvider) {
    // modelProvider is asked again on every call. Whether the same Model comes back each time
    // therefore depends on that provider, not on this class.
    return proxyProvideSelectColourSizeModel(module, modelProvider.get());
  }

  public static SelectColourSizeModule_ProvideSelectColourSizeModelFactory create(SelectColourSizeModule module,
      Provider<SelectColourSizeModel> modelProvider) {
    return new SelectColourSizeModule_ProvideSelectColourSizeModelFactory(module, modelProvider);
  }

  public static SelectColourSizeContract.Model proxyProvideSelectColourSizeModel(SelectColourSizeModule instance,
      SelectColourSizeModel model) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so get never hands back null. A null module throws even earlier, when its method is
    // called.
    return Preconditions.checkNotNull(instance.provideSelectColourSizeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
