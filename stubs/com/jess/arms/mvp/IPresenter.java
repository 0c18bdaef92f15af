package com.jess.arms.mvp;

/**
 * Replacement for MVPArms' IPresenter, written from the app's calls: the presenter a screen holds
 * and releases when it is destroyed.
 */
public interface IPresenter {
    void onDestroy();
}
