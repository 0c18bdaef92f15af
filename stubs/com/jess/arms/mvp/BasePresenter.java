package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

/**
 * Replacement for MVPArms' BasePresenter, written from the app's calls: holds the model and the
 * view; onDestroy releases the model and drops both. Streams are tied to the view's lifecycle with
 * RxLifecycleUtils.bindToLifecycle(mRootView).
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "model cannot be null");
        Preconditions.checkNotNull(rootView, "rootView cannot be null");
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
