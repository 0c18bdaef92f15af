/*
 * Sends the member-centre screen's requests and passes each result to its view. Each call is
 * subscribed on the IO scheduler, observed on the main thread and bound to the view's lifecycle.
 * Price and order calls share raw(), which reads the unparsed body once, checks its code and maps
 * the same text into the bean class the caller names. User info, invite logs and inviting receive
 * typed BaseBean responses instead. Every non-zero code and every error goes to
 * BaseActivity.setCode with the current activity. A successful invite starts a fresh invite-log
 * request, so the list reflects the new invite.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.InviteBean;
import com.calvevia.app.mvp.model.bean.MineInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 会员中心 / 增值服务 / 邀请 的 Presenter. The pay calls answer with a raw body: it is read into the
 * class the screen names and handed to loadData when its code is 0; any other code goes to
 * BaseActivity.setCode and showMessage (which enables the screen's pay button again).
 */
@ActivityScope
public class VipCentrePresenter extends BasePresenter<VipCentreContract.Model, VipCentreContract.View> {
    /**
     * Given to every ErrorHandleSubscriber below; released in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Used only to find the current activity that BaseActivity.setCode receives.
     */
    @Inject
    AppManager mAppManager;

    @Inject
    public VipCentrePresenter(VipCentreContract.Model model, VipCentreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references once the base presenter has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 会员价格 / 增值服务 (GET, @Url)
     */
    public void get_centre_vip(String url, Map<String, Object> map, Class<?> cls) {
        // The url is passed to the model as it stands and the map supplies the query values; cls
        // is the type that loadData receives on success.
        raw(mModel.get_centre_vip(url, map), cls);
    }

    /**
     * 创建订单: params 为 {goodsList:[{goodsId, goodsNum, goodsType}], payType}
     */
    public void createOrder(JSONObject params, Class<?> cls) {
        // The body is fastjson's text of params unchanged; nothing is added to it or checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toJSONString());
        raw(mModel.createOrder(body), cls);
    }

    /**
     * Shared by the price and order calls: the body is read as text, its "code" decides success,
     * and on success Gson builds an instance of cls from the whole text.
     */
    private void raw(Observable<ResponseBody> observable, Class<?> cls) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so the text is kept in json and parsed
                            // twice from it: once for the code and once into cls.
                            String json = responseBody.string();
                            JSONObject object = JSONObject.parseObject(json);
                            // getIntValue yields 0 for a missing "code", so a body with no code is
                            // treated as success and goes to Gson.
                            int code = object.getIntValue("code");
                            if (code == 0) {
                                mRootView.loadData(new Gson().fromJson(json, cls));
                            } else {
                                // The server's "msg" goes both to setCode and to the view; it may
                                // be null if the body has none.
                                BaseActivity.setCode(code, mAppManager.getCurrentActivity(), object.getString("msg"));
                                mRootView.showMessage(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Bad JSON, an empty body (parseObject gives null, so getIntValue
                            // throws) and Gson failures all end in onError, the same path as
                            // network errors.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors pass code 0 and the throwable's text; only the view is
                        // null-checked before showing the fixed network message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络连接异常");
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // On code 0 the data object goes to loadUserInfo; any other code goes only to setCode,
        // with no message on this screen.
        mModel.getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<MineInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<MineInfoBean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadUserInfo(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 获取邀请记录
     */
    public void getAllInviteLogs() {
        // Asks for the invite records; on code 0 the list inside the data object goes to
        // loadInviteInfo.
        mModel.getAllInviteLogs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<InviteBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<InviteBean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadInviteInfo(bean.getData().getList());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                        // hideLoading runs after both success and failure codes and in onError, so
                        // any loading state the screen shows ends whatever the outcome.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 邀请好友: 填写手机号
     */
    public void inviteUser(String phone) {
        // Sends the phone number to the model unchanged; no format check is done here.
        mModel.inviteUser(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.showMessage("邀请成功");
                            // Refetches the records so the new invite appears in the list.
                            getAllInviteLogs();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }
}
