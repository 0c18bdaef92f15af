/*
 * Dagger component covering the six market activities: task list, detail, add, formal edit, single
 * and edit, all resolved from MarketTaskModule and AppComponent.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.MarketTaskModule;
import com.calvevia.app.mvp.ui.activity.market.MarketAddActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketEditActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSingleActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketTaskActivity;

import dagger.Component;

/**
 * Each inject overload fills only the fields of its named class, so a subclass of any of these
 * activities would need its own method here.
 */
@ActivityScope
@Component(modules = MarketTaskModule.class, dependencies = AppComponent.class)
public interface MarketTaskComponent {
    void inject(MarketTaskActivity marketTaskActivity);
    void inject(MarketDetailActivity marketDetailActivity);
    void inject(MarketAddActivity marketAddActivity);
    void inject(MarketFormalEditActivity marketFormalEditActivity);
    void inject(MarketSingleActivity marketSingleActivity);
    void inject(MarketEditActivity marketEditActivity);

}
