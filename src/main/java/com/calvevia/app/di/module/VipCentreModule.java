/*
 * Keeps the view passed to its constructor and returns it as VipCentreContract.View. It binds
 * VipCentreContract.Model to the VipCentreModel the injector hands to provideVipCentreModel. Both
 * bindings are marked @ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.VipCentreModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VipCentreModule {
    /**
     * Assigned once in the constructor and read only by provideVipCentreView. A null here is
     * caught later by the checkNotNull in VipCentreModule_ProvideVipCentreViewFactory.
     */
    private VipCentreContract.View view;

    /**
     * 构建VipCentreModule时,将View的實現類傳進來,这样就可以提供View的实现类给presenter
     */
    public VipCentreModule(VipCentreContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VipCentreContract.View provideVipCentreView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    VipCentreContract.Model provideVipCentreModel(VipCentreModel model) {
        return model;
    }
}
