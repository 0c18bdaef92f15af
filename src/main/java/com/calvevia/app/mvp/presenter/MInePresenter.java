package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ExpensesBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of "Me" (MIneFragment), settings (MineStingActivity), wiping the data
 * (EmptyDataActivity) and the day's income (ExpensesActivity): user info, the pending invitation,
 * nickname / phone / avatar, SMS codes, wiping, deleting the account. Non-zero codes and failures
 * go to BaseActivity.setCode.
 */
@FragmentScope
public class MInePresenter extends BasePresenter<MIneContract.Model, MIneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MInePresenter(MIneContract.Model model, MIneContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getUserInfo() {
        call(mModel.getUserInfo(), bean -> mRootView.loadUserInfo(bean.getData()));
    }

    /**
     * The account that invited this user and is waiting for an answer, if any, is offered in the
     * invitation dialog (loadPhone).
     */
    public void getInviteLog() {
        call(mModel.getInviteLog(), bean -> {
            if (bean.getData() != null) {
                mRootView.loadPhone(bean.getData().getPhone(), bean.getData().getAdminNickname());
            }
        });
    }

    /**
     * Accepts the invitation of the account with this phone.
     */
    public void acceptInvitation(String phone) {
        call(mModel.acceptInvitation(phone), bean -> ToastTip.show(mAppManager.getCurrentActivity(), "已接受邀请"));
    }

    /**
     * Changes the fields given non-empty: avatar URL, business name (nickname), business phone.
     */
    public void updateUserInfo(String avatar, String nickname, String contactNumber) {
        call(mModel.updateUserInfo(avatar, nickname, contactNumber), bean -> ToastTip.show(mAppManager.getCurrentActivity(), "修改成功"));
    }

    /**
     * Uploads the picked picture and makes it the avatar.
     */
    public void uploadImg(List<LocalMedia> list) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia media : list) {
            File file = new File(media.getPath());
            builder.addFormDataPart("uploadFiles", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        request(mModel.uploadImg(builder.build()), GoodsNameBean::getCode, GoodsNameBean::getMsg, bean -> {
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                updateUserInfo(bean.getData().get(0), "", "");
            }
        });
    }

    /**
     * Sends an SMS code of the given smsType to phone; the screen's countdown starts on "get_code".
     */
    public void getCode(String phone, String type) {
        call(mModel.sendSmsCode(phone, type), bean -> mRootView.showMessage("get_code"));
    }

    /**
     * Wipes the account's business data, with the SMS code sent for it.
     */
    public void emptyData(String smsCode) {
        call(mModel.emptyData(smsCode), bean -> {
            ToastTip.show(mAppManager.getCurrentActivity(), "清空数据成功");
            mRootView.killMyself();
        });
    }

    public void deleteAccount() {
        call(mModel.deleteAccount(), bean -> mRootView.showMessage("deleteAccount"));
    }

    /**
     * The income of one day (yyyy-MM-dd) for type "1" sales / "2" purchases.
     */
    public void getList(String date, String type) {
        request(mModel.getPurchaseBillPay(date, type), ExpensesBean::getCode, ExpensesBean::getMsg,
                bean -> mRootView.loadList(bean.getData()));
    }

    private <T extends BaseBean> void call(Observable<T> observable, Consumer<T> success) {
        request(observable, bean -> bean.getCode(), bean -> bean.getMsg(), success);
    }

    private <T> void request(Observable<T> observable, Function<T, Integer> code, Function<T, String> msg, Consumer<T> success) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<T>(mErrorHandler) {
                    @Override
                    public void onNext(T bean) {
                        if (code.apply(bean) == 0) {
                            success.accept(bean);
                        } else {
                            BaseActivity.setCode(code.apply(bean), mAppManager.getCurrentActivity(), msg.apply(bean));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }
}
