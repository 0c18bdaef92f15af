/*
 * Dagger component for the check task fragment, the four numbered task activities and the two
 * profit browse screens, all resolved against CheckTaskModule and AppComponent.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.CheckTaskModule;
import com.calvevia.app.mvp.ui.activity.CheckTask1Activity;
import com.calvevia.app.mvp.ui.activity.CheckTask2Activity;
import com.calvevia.app.mvp.ui.activity.CheckTask3Activity;
import com.calvevia.app.mvp.ui.activity.CheckTask4Activity;
import com.calvevia.app.mvp.ui.activity.ProfitBrowseActivity;
import com.calvevia.app.mvp.ui.activity.ProfitBrowseDetailActivity;
import com.calvevia.app.mvp.ui.fragment.CheckTaskFragment;

import dagger.Component;

/**
 * ActivityScope here means a scoped binding lives as long as the built component; two screens
 * share an instance only if they are injected by the same component object.
 */
@ActivityScope
@Component(modules = CheckTaskModule.class, dependencies = AppComponent.class)
public interface CheckTaskComponent {
    void inject(CheckTaskFragment checkTaskFragment);

    void inject(CheckTask1Activity checkTask1Activity);

    void inject(CheckTask2Activity checkTask2Activity);

    void inject(CheckTask3Activity checkTask3Activity);

    void inject(CheckTask4Activity checkTask4Activity);

    void inject(ProfitBrowseActivity profitBrowseActivity);

    void inject(ProfitBrowseDetailActivity profitBrowseDetailActivity);

}
