/*
 * Builds ChangeLogPresenter instances for Dagger in two stages. First the constructor receives the
 * model and view. Then the static inject methods of ChangeLogPresenter_MembersInjector set the
 * error handler, application, image loader and app manager fields. get delegates to
 * provideInstance, create wraps the six providers, and newChangeLogPresenter builds from ready
 * values without the field stage.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.calvevia.app.mvp.contract.ChangeLogContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeLogPresenter_Factory implements Factory<ChangeLogPresenter> {
  private final Provider<ChangeLogContract.Model> modelProvider;

  private final Provider<ChangeLogContract.View> rootViewProvider;

  /**
   * The providers for field-injected dependencies are named after the fields they fill, not after
   * constructor parameters.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChangeLogPresenter_Factory(
      Provider<ChangeLogContract.Model> modelProvider,
      Provider<ChangeLogContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ChangeLogPresenter get() {
    // Each call yields a new presenter with both the constructor and field stages done.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChangeLogPresenter provideInstance(
      Provider<ChangeLogContract.Model> modelProvider,
      Provider<ChangeLogContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come first because the inject methods need an instance to write into; the
    // fields stay null until the four inject calls that follow.
    ChangeLogPresenter instance = new ChangeLogPresenter(modelProvider.get(), rootViewProvider.get());
    ChangeLogPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChangeLogPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChangeLogPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChangeLogPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ChangeLogPresenter_Factory create(
      Provider<ChangeLogContract.Model> modelProvider,
      Provider<ChangeLogContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChangeLogPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only. The four injected fields stay null unless the instance is also
   * passed to ChangeLogPresenter_MembersInjector, and every request's failure path reads
   * mAppManager.
   */
  public static ChangeLogPresenter newChangeLogPresenter(ChangeLogContract.Model model, ChangeLogContract.View rootView) {
    return new ChangeLogPresenter(model, rootView);
  }
}
