package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Replacement for MVPArms' BaseModel, written from the app's calls: holds the repository manager
 * the models obtain their Retrofit services from.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
