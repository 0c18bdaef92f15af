/*
 * Loads one product's details and its price-change history for a chosen price type, and deletes
 * the product, feeding each result to the details view. Details arrive as a raw ResponseBody, so
 * the JSON text can be handed to the view together with the DepotDetailsBean parsed from it. The
 * other two calls use the typed BaseBean wrapper. All three run the request on io, deliver on the
 * main thread and stop with the view's lifecycle, and a code-0 check picks between a view callback
 * and BaseActivity.setCode. A successful delete also writes a flag through RxSPTool and closes the
 * screen.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.DepotDetailsContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.utils.JSONUtil;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

/**
 * 商品详情: 详情(原始JSON, 分仓库规格库存), 价格变更记录, 删除商品
 */
@ActivityScope
public class DepotDetailsPresenter extends BasePresenter<DepotDetailsContract.Model, DepotDetailsContract.View> {
    /**
     * Given to each subscriber, but every onError here is overridden without super, so failures go
     * to setCode instead of this handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DepotDetailsPresenter(DepotDetailsContract.Model model, DepotDetailsContract.View rootView) {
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

    /**
     * 获取商品详情
     */
    public void getDepotDetails(String id) {
        mModel.getDepotDetails(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs on the main thread after the subscriber's onNext and
                    // onError have finished, so loading is hidden after both success and failure.
                    // If the lifecycle binding disposes the stream first, this step does not run.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // 详情与原始JSON一起交给界面, 分仓库的规格库存从JSON中读取
                            String json = new String(responseBody.bytes());
                            // Parsing runs on the main thread, because observeOn has already
                            // switched threads before onNext is called.
                            DepotDetailsBean bean = JSONUtil.parseJsonToBean(json, DepotDetailsBean.class);
                            if (bean.getCode() == 0) {
                                mRootView.loadData(bean, json);
                            } else {
                                BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A body read failure is reported the same way as a stream error, with
                            // code 0 and the exception message.
                            BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 价格变更记录
     *
     * @param type 1成本价 2吊牌价 3一级价格 4二级价格 5零售价格
     */
    public void getDepotRecord(String id, int type) {
        // The int type is sent as text, so type 2 (tag price in the Javadoc) goes out as "2". The
        // returned records are passed to the view unchanged.
        mModel.getDepotRecord(id, type + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotDetailRecordBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DepotDetailRecordBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadRecordData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 删除商品
     */
    public void delDepotRecord(String id) {
        mModel.delDepotRecord(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // The toast and the RxSPTool flag both use the activity that
                            // AppManager reports as current at the moment the response arrives.
                            ToastTip.show(mAppManager.getCurrentActivity(), "删除成功");
                            // 回到商品列表时重新加载
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit_comm", "1");
                            // Closing comes after the flag is written, so the flag is already
                            // stored when the goods list is shown again. A nonzero code leaves the
                            // screen open and only goes to setCode.
                            mRootView.killMyself();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }
}
