/*
 * Builds TransferPresenter instances for Dagger. It keeps one Provider per dependency, and each
 * get() constructs a new presenter from the model and view, then fills its four injected fields
 * through TransferPresenter_MembersInjector. The static create helper returns a factory over given
 * providers, and newTransferPresenter returns a presenter without those fields.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.calvevia.app.mvp.contract.TransferContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransferPresenter_Factory implements Factory<TransferPresenter> {
  private final Provider<TransferContract.Model> modelProvider;

  private final Provider<TransferContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TransferPresenter_Factory(Provider<TransferContract.Model> modelProvider,
      Provider<TransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public TransferPresenter get() {
    // Each call asks every provider again, so each call builds a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static TransferPresenter provideInstance(
      Provider<TransferContract.Model> modelProvider,
      Provider<TransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Constructor injection happens first and field injection second. The error handler,
    // application, image loader and app manager stay null until the four calls below finish.
    TransferPresenter instance = new TransferPresenter(modelProvider.get(), rootViewProvider.get());
    TransferPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TransferPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TransferPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TransferPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static TransferPresenter_Factory create(
      Provider<TransferContract.Model> modelProvider,
      Provider<TransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new TransferPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from the model and view only. Its injected fields stay null unless they are
   * set afterwards, and the request methods rely on mErrorHandler and mAppManager.
   */
  public static TransferPresenter newTransferPresenter(TransferContract.Model model,
      TransferContract.View rootView) {
    return new TransferPresenter(model, rootView);
  }
}
