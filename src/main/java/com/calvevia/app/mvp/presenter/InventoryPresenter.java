/*
 * Lists, adds, edits and deletes warehouses through the model. Each request runs on the io
 * scheduler, delivers on the main thread and is bound to the view's lifecycle. Success goes to
 * loadData, loadAddData, or showMessage with "edit" or "del" (the last also calls killMyself).
 * Non-zero codes go to BaseActivity.setCode with the server's message, and stream errors go there
 * with code 0 and the exception message.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.InventoryContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 仓库: 列表, 新增或编辑(id为空即新增), 删除
 */
@ActivityScope
public class InventoryPresenter extends BasePresenter<InventoryContract.Model, InventoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public InventoryPresenter(InventoryContract.Model model, InventoryContract.View rootView) {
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
     * 仓库列表
     */
    public void storeHouseList() {
        // The doOnSubscribe and doAfterTerminate hooks are empty, so these requests show no
        // loading state. The first subscribeOn, io, still decides where the model's request is
        // subscribed. The later subscribeOn(mainThread) only affects where doOnSubscribe runs.
        mModel.storeHouseList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<InventoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<InventoryBean>> bean) {
                        if (bean.getCode() == 0) {
                            // The list from the reply is handed to the view as it came.
                            mRootView.loadData(bean.getData());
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
     * 新增或编辑仓库
     *
     * @param id     空 新增仓库
     * @param status true 启用 false 停用
     */
    public void addEditstoreHouse(String id, String name, String remark, boolean status) {
        // status is passed to the model as is: true enables, false disables.
        mModel.addEditstoreHouse(id, name, remark, status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<InventoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<InventoryBean> bean) {
                        if (bean.getCode() == 0) {
                            // id must not be null, since it is dereferenced here; an empty string
                            // marks a new warehouse. For example, id "" sends the created
                            // warehouse to loadAddData, while id "12" only sends "edit" to
                            // showMessage.
                            if (id.isEmpty()) {
                                mRootView.loadAddData(bean.getData());
                            } else {
                                mRootView.showMessage("edit");
                            }
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors use code 0 with the throwable's message, the same as in
                        // the other two requests.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 删除仓库
     */
    public void delDepot(String id) {
        mModel.delDepot(id)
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
                            // "del" is sent before killMyself, so the view can react to the
                            // deletion before the screen closes.
                            mRootView.showMessage("del");
                            mRootView.killMyself();
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are reported but leave the screen open, unlike a successful
                        // delete.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }
}
