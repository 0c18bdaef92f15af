/*
 * Loads address data for the client address screens and sends results back to the view. getData
 * fetches one level of the place picker and hands the level number back so the view knows which
 * list to fill. getClientData lists a client's addresses and can show a loading indicator or not.
 * editCustomerAddress and delCustomerAddress change an address and report success only through the
 * showMessage tokens. Each call runs on the IO pool, delivers on the main thread and is bound to
 * the view's lifecycle. In every call, a non-zero code or a stream error goes to
 * BaseActivity.setCode.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.BookAddressContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.BookEditAddressBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 地址: the province / city / area / street picker levels (customerAddress/getPCASListByType) and a
 * client's stored addresses (list, add or edit, delete). Written from the calls of
 * BookAddressActivity and BookEditAddressActivity; a saved or deleted address is reported to the
 * view as the message "loadData" / "delData" its showMessage switches on.
 */
@ActivityScope
public class BookAddressPresenter extends BasePresenter<BookAddressContract.Model, BookAddressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BookAddressPresenter(BookAddressContract.Model model, BookAddressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Dropping these references after the base cleanup leaves the presenter holding nothing
        // injected once the activity is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 省市区街道: the places under parentCode at level type (1 province ... 4 street)
     */
    public void getData(String parentCode, int type) {
        // No loading indicator is shown, because picker levels are fetched as the user taps
        // through them.
        mModel.getData(parentCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookAddAddressBean>(mErrorHandler) {
                    @Override
                    public void onNext(BookAddAddressBean bean) {
                        if (bean.getCode() == 0) {
                            // The type argument is passed back as it was given, so the view can
                            // put the list into the right level (1 to 4) even if responses for
                            // several levels arrive out of order.
                            mRootView.loadData(bean.getData(), type);
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure is reported with code 0 and the exception message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 客户地址列表
     */
    public void getClientData(String customerId, boolean isShowLoading) {
        // Same thread layout as the other calls: the request runs on IO, while doOnSubscribe and
        // doAfterTerminate run on the main thread because of the second subscribeOn and the
        // observeOn.
        mModel.getClientData(customerId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // isShowLoading lets a quiet refresh, for example after a save or delete,
                    // reload the list without a loading dialog. The same flag guards hideLoading,
                    // so the two calls stay paired.
                    if (isShowLoading) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isShowLoading) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<BookEditAddressBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<BookEditAddressBean>> bean) {
                        if (bean.getCode() == 0) {
                            // The list is handed over as the server returned it; an empty list is
                            // still code 0 and reaches the view.
                            mRootView.loadClientData(bean.getData());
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
     * 新增/编辑客户地址 (id empty: new)
     */
    public void editCustomerAddress(String id, String customerId, String province, String provinceCode,
                                    String city, String cityCode, String district, String districtCode,
                                    String street, String streetCode, String detailAddress) {
        // The eleven values go to the model in this order. Each name travels next to its code, so
        // province/provinceCode and the others must be passed as matching pairs.
        mModel.editCustomerAddress(id, customerId, province, provinceCode, city, cityCode, district,
                districtCode, street, streetCode, detailAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // The view's showMessage checks for this exact string, so changing it
                            // here means changing the view too.
                            mRootView.showMessage("loadData");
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
     * 删除客户地址
     */
    public void delCustomerAddress(int id) {
        // This takes the address's numeric id, not the customer id.
        mModel.delCustomerAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // This is a fixed token like "loadData", not text for the user.
                            mRootView.showMessage("delData");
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
