/*
 * Pairs a Model of user-level RxJava calls with a View of three required callbacks and one
 * optional callback. Most calls emit a BaseBean. The exceptions are uploadImg, which emits a
 * GoodsNameBean, getPurchaseBillPay, which emits an ExpensesBean, and getPay, which emits a raw
 * ResponseBody, so their results are not read through BaseBean.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface MIneContract {

    interface Model extends IModel {
        /**
         * 获取用户数据接口
         */
        Observable<BaseBean<MineInfoBean>> getUserInfo();

        Observable<BaseBean> updateUserInfo(String nickname, String jobnum, String avatar);

        Observable<BaseBean> changePassword(String oldPassword, String newPassword, String checkPassword);

        Observable<BaseBean<MineInfoBean>> getInviteLog();

        Observable<BaseBean> acceptInvitation(String Id);

        Observable<GoodsNameBean> uploadImg(RequestBody materialBody);

        Observable<ExpensesBean> getPurchaseBillPay(String id, String remark);

        Observable<ResponseBody> getPay(String value, Map<String, Object> map);

        Observable<BaseBean> emptyData(String type);


        Observable<BaseBean> sendSmsCode(String phone, String type);

        Observable<BaseBean> deleteAccount();
    }

    interface View extends IView {
        void loadUserInfo(MineInfoBean data);

        /**
         * Takes ExpensesBean.DataBean, the nested type inside the ExpensesBean that
         * getPurchaseBillPay emits, so the caller unwraps it first.
         */
        void loadList(ExpensesBean.DataBean data);

        void loadGet(Object data);
        /**
         * Has an empty default body, so a View may leave it out, and a call then does nothing.
         */
        default void loadPhone(String result,String type){};
    }

}
