/*
 * Declares a Model whose two calls each emit a BaseBean wrapping a LoginBean. One builds the
 * request from username, password, captcha, loginType, device_id and ept, and the other from
 * device_id alone. The View adds no callbacks of its own to IView.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LoginBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * 将相同的逻辑声明成一个协议
 * 方便查看逻辑和不同逻辑的复用
 * ================================================
 */
public interface LoginContract {

    interface Model extends IModel {
        Observable<BaseBean<LoginBean>> postLogin(String username, String password, String captcha, String loginType,String device_id,String ept);

        Observable<BaseBean<LoginBean>> visitor(String device_id);
    }

    interface View extends IView {
    }

}
