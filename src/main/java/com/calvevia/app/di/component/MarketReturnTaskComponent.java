/*
 * Dagger component covering the six market return activities: task list, add, edit, formal edit,
 * detail and single return. All resolve their injected fields from MarketReturnTaskModule and
 * AppComponent.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.MarketReturnTaskModule;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnAddActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnEditActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnTaskActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketSingleReturnActivity;

import dagger.Component;

/**
 * Scoped bindings in MarketReturnTaskModule must use ActivityScope; two of these screens share
 * such an object only when injected by the same component instance.
 */
@ActivityScope
@Component(modules = MarketReturnTaskModule.class, dependencies = AppComponent.class)
public interface MarketReturnTaskComponent {
    void inject(MarketReturnTaskActivity marketReturnTaskActivity);

    void inject(MarketReturnEditActivity marketReturnEditActivity);


    void inject(MarketReturnDetailActivity marketReturnDetailActivity);

    void inject(MarketReturnFormalEditActivity marketReturnFormalEditActivity);

    void inject(MarketSingleReturnActivity marketSingleReturnActivity);

    void inject(MarketReturnAddActivity marketReturnAddActivity);

}
