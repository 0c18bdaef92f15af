/*
 * Builds AccountsPresenter instances for the dependency graph from one provider per dependency.
 * Each get() pulls a value from every provider, constructs a new presenter with the model and
 * view, and then fills its four injected fields. create wraps the given providers in a factory,
 * while newAccountsPresenter constructs a presenter without field injection.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.calvevia.app.mvp.contract.AccountsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountsPresenter_Factory implements Factory<AccountsPresenter> {
  private final Provider<AccountsContract.Model> modelProvider;
  private final Provider<AccountsContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public AccountsPresenter_Factory(
      Provider<AccountsContract.Model> modelProvider,
      Provider<AccountsContract.View> rootViewProvider,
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

  /**
   * Returns a new presenter on each call; this class keeps no instance of its own.
   */
  @Override
  public AccountsPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AccountsPresenter provideInstance(
      Provider<AccountsContract.Model> modelProvider,
      Provider<AccountsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first because the fields can only be set on an existing instance. The
    // four field writes follow in declaration order, and each one calls its provider exactly once.
    AccountsPresenter instance = new AccountsPresenter(modelProvider.get(), rootViewProvider.get());
    AccountsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AccountsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AccountsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AccountsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is requested from them until get() is called.
   */
  public static AccountsPresenter_Factory create(
      Provider<AccountsContract.Model> modelProvider,
      Provider<AccountsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AccountsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose injected fields are still null. AccountsPresenter_MembersInjector
   * has to fill them before the request methods use mAppManager or mErrorHandler.
   */
  public static AccountsPresenter newAccountsPresenter(
      AccountsContract.Model model, AccountsContract.View rootView) {
    return new AccountsPresenter(model, rootView);
  }
}
