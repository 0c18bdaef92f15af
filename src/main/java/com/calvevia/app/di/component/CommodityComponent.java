/*
 * Fragment-scoped Dagger component for the commodity fragment; scoped bindings in CommodityModule
 * must carry FragmentScope for the component to compile.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.calvevia.app.di.module.CommodityModule;
import com.calvevia.app.mvp.ui.fragment.CommodityFragment;

import dagger.Component;

@FragmentScope
@Component(modules = CommodityModule.class, dependencies = AppComponent.class)
public interface CommodityComponent {
    void inject(CommodityFragment fragment);
}
