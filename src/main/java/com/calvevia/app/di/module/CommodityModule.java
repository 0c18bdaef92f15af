/*
 * Dagger module for the Commodity contract that returns the CommodityContract.View passed to its
 * constructor and binds CommodityContract.Model to the supplied CommodityModel. Both bindings
 * carry FragmentScope rather than ActivityScope, so a fragment-scoped component reuses one
 * instance of each.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.calvevia.app.mvp.contract.CommodityContract;
import com.calvevia.app.mvp.model.CommodityModel;

import dagger.Provides;

/**
 * 描述: 因为根据Dagger2的 特性,对于@Inject标记的dagger2 会自动通过构造器方式进行实例化。model需要在构造器中@Inject注解来构建
 */
@dagger.Module
public class CommodityModule {
    private CommodityContract.View view;

    /**
     * 构建CommodityModule模块时,将View的实现类传进来,这样就可以提供View的实现类给MVP的P层
     * @param view
     */
    public CommodityModule(CommodityContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommodityContract.View provideCustomerView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CommodityContract.Model provideCustomerModel(CommodityModel model) {
        return model;
    }
}
