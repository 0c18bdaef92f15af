/*
 * Dagger component covering the VipCentre activities plus InviteActivity and WXPayEntryActivity,
 * all resolved from VipCentreModule and AppComponent's exposed bindings.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.ui.activity.InviteActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.IncreaseActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.PayImageActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.PayVipActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip1Activity;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip2Activity;
import com.calvevia.app.mvp.ui.activity.vipCentre.VipCentreActivity;
import com.calvevia.app.wxapi.WXPayEntryActivity;

import dagger.Component;

/**
 * ActivityScope bindings are held per component instance, so the eight activities share them only
 * if they are injected through one instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = VipCentreModule.class)
public interface VipCentreComponent {
    void inject(VipCentreActivity activity);

    void inject(IncreaseActivity activity);

    void inject(PayVipActivity activity);

    void inject(PayImageActivity activity);

    void inject(InviteActivity activity);
    void inject(WXPayEntryActivity activity);

    void inject(RenewVip1Activity activity);

    void inject(RenewVip2Activity activity);
}
