package com.jess.arms.mvp;

/**
 * Replacement for MVPArms' IModel, written from the app's calls: the model side of a contract,
 * released by its presenter.
 */
public interface IModel {
    void onDestroy();
}
