/*
 * Builds BookPresenter instances for Dagger from six providers, one per constructor argument. get
 * delegates to the static provideInstance, which pulls a value from each provider and calls the
 * constructor. create wraps providers into a factory, and newBookPresenter builds directly from
 * values the caller already holds.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.calvevia.app.mvp.contract.BookContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers rather than values, so no dependency is resolved until get is called.
 */
public final class BookPresenter_Factory implements Factory<BookPresenter> {
  private final Provider<BookContract.Model> modelProvider;

  private final Provider<BookContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BookPresenter_Factory(
      Provider<BookContract.Model> modelProvider,
      Provider<BookContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call builds a new BookPresenter and keeps no reference to it.
   */
  @Override
  public BookPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls each provider exactly once, in constructor-argument order, so a provider that throws
   * stops construction before the presenter exists.
   */
  public static BookPresenter provideInstance(
      Provider<BookContract.Model> modelProvider,
      Provider<BookContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public static BookPresenter_Factory create(
      Provider<BookContract.Model> modelProvider,
      Provider<BookContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BookPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips providers entirely for callers that already hold every dependency; arguments pass
   * straight through in the constructor's order.
   */
  public static BookPresenter newBookPresenter(
      BookContract.Model model,
      BookContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new BookPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
