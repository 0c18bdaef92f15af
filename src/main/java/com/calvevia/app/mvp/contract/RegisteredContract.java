/*
 * Declares account sign-up calls: checking whether a phone number exists, sending an SMS code,
 * registering, and changing the password. Registering returns a LoginBean inside BaseBean. The
 * View adds nothing to IView, so a screen gets feedback through the base methods alone.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.LoginBean;

import io.reactivex.Observable;

public interface RegisteredContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {


        /**
         * 检查手机号是否存在
         */
        Observable<BaseBean> checkPhoneIsExits(String  keyword);

        /**
         * 发送短信
         * @param type      类型 短信验证码类型(1注册/忘记密码 2修改手机号 3重置绑定手机号)
         * @return          返回数据
         */
        Observable<BaseBean> sendSmsCode (String phone,String type);
        /**
         * 注册的网络请求
         * @return          返回数据
         */
        Observable<BaseBean<LoginBean>> register (String phone, String code ,String password ,String inviter_num);

        /**
         * 更改密码
         * @return          返回数据
         */
        Observable<BaseBean> changePassword (String phone, String new_password, String repeat_password);

    }
}
