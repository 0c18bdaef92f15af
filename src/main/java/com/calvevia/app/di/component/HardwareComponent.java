/*
 * Dagger component spanning the hardware screens and two logistics screens from another package,
 * all fed by HardwareModule and AppComponent.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.HardwareModule;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareActivity;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareDetailsActivity;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareListActivity;
import com.calvevia.app.mvp.ui.activity.hardware.HardwarePayActivity;
import com.calvevia.app.mvp.ui.activity.logistics.LogisticsDetailsActivity;
import com.calvevia.app.mvp.ui.activity.logistics.LogisticsInfoActivity;

import dagger.Component;

/**
 * ActivityScope bindings are cached per component instance, not shared across screens injected by
 * separate builds.
 */
@ActivityScope
@Component(modules = HardwareModule.class, dependencies = AppComponent.class)
public interface HardwareComponent {

    void inject(HardwareActivity hardwareActivity);

    void inject(HardwareDetailsActivity hardwareDetailsActivity);

    void inject(HardwarePayActivity hardwarePayActivity);

    void inject(HardwareListActivity hardwareListActivity);

    /**
     * The logistics activities reuse this component, so anything they inject must be bound in
     * HardwareModule or exposed by AppComponent.
     */
    void inject(LogisticsDetailsActivity logisticsDetailsActivity);
    void inject(LogisticsInfoActivity logisticsInfoActivity);
}
