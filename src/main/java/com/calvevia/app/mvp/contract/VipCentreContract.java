package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.InviteBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Contract for the member centre. Every View method has a default no-op, so a screen overrides
 * only the callbacks it uses. post_centre_vip and get_centre_vip take any URL and a parameter map
 * and return an unparsed ResponseBody. The caller must interpret the response itself. createOrder
 * also returns a raw ResponseBody.
 */
public interface VipCentreContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取销售单list数据
         *
         * @param data
         */
        default void loadData(Object data) {

        }

        /**
         * 获取用户信息
         */
        default void loadUserInfo(MineInfoBean data) {

        }

        /**
         * 加载邀请信息
         * @param data
         */
        default void loadInviteInfo(List<InviteBean.ListBean> data) {

        }


    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        /**
         * 创建订单
         * @param id    订单ID
         * @return      返回数据
         */
        Observable<ResponseBody> createOrder(RequestBody id);

        /**
         * 任意网络请求
         * @param url   地址
         * @param map   参数
         * @return      返回数据
         */
        Observable<ResponseBody> post_centre_vip(String url, Map<String,Object>map);

        /**
         * 任意网络请求
         * @param url   地址
         * @param map   参数
         * @return      返回数据
         */
        Observable<ResponseBody> get_centre_vip(String url, Map<String,Object>map);

        /**
         * 获取用户信息
         * @return      返回数据
         */
        Observable<BaseBean<MineInfoBean>> getUserInfo();

     /**
      * 输入邀请人手机号
      * @param phone    所填手机号
      * @return         返回数据
      */
    Observable<BaseBean> inviteUser(String phone);
        /**
         * 获取邀请记录
         * @return      返回数据
         */
    Observable<BaseBean<InviteBean>> getAllInviteLogs();
    }
}
