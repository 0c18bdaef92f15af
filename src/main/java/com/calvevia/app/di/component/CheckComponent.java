/*
 * Dagger component covering five activities and two fragments, all fed from CheckModule and
 * AppComponent. Each inject method fills the injected fields of exactly the class it names, so a
 * new screen needs its own method here.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.CheckModule;
import com.calvevia.app.mvp.ui.activity.CheckAddActivity;
import com.calvevia.app.mvp.ui.activity.CheckDetailsAactivity;
import com.calvevia.app.mvp.ui.activity.CheckEditActivity;
import com.calvevia.app.mvp.ui.activity.ProfitLossActivity;
import com.calvevia.app.mvp.ui.activity.ProfitLossResultActivity;
import com.calvevia.app.mvp.ui.fragment.CheckHandleFragment;
import com.calvevia.app.mvp.ui.fragment.CheckWaitFragment;

import dagger.Component;

@ActivityScope
@Component(modules = CheckModule.class, dependencies = AppComponent.class)
public interface CheckComponent {
    void inject(CheckAddActivity activity);

    void inject(CheckDetailsAactivity checkDetailsAactivity);

    void inject(CheckEditActivity checkEditActivity);

    /**
     * Fragments share this activity-scoped graph; an instance built for a fragment is separate
     * from one built for its host activity, so scoped objects are not shared between them.
     */
    void inject(CheckWaitFragment checkWaitFragment);

    void inject(CheckHandleFragment checkHandleFragment);

    void inject(ProfitLossActivity profitLossActivity);

    void inject(ProfitLossResultActivity profitLossResultActivity);



}
