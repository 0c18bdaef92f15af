package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.calvevia.app.di.module.MIneModule;
import com.calvevia.app.mvp.ui.activity.EmptyDataActivity;
import com.calvevia.app.mvp.ui.activity.ExpensesActivity;
import com.calvevia.app.mvp.ui.activity.MineStingActivity;
import com.calvevia.app.mvp.ui.fragment.MIneFragment;

import dagger.Component;

/**
 * Fragment scope covers the mine fragment and three activities (the password screen, ModifyPawsdActivity, is
 * RegisteredComponent's); scoped bindings in MIneModule must
 * use FragmentScope, and each build gives its own instances.
 */
@FragmentScope
@Component(modules = MIneModule.class, dependencies = AppComponent.class)
public interface MIneComponent {
    void inject(MIneFragment fragment);
    void inject(MineStingActivity mineSettingActivity);
    void inject(EmptyDataActivity emptyDataActivity);
    void inject(ExpensesActivity expensesActivity);

}
