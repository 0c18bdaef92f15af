/*
 * Sends colour and size library requests to the model and reports the results to the view. Each
 * public method builds the same Rx chain: the request runs on an io thread, results arrive on the
 * main thread, and the subscription is bound to the view's lifecycle. The subscribe and terminate
 * hooks are empty, so no loading state is shown. getList hands the library to loadData, the add,
 * edit, delete and common-use calls report success as a tag string through showMessage, and
 * checkSpecCanUnSelect calls back the view's method of the same name. Non-zero codes and thrown
 * errors go to BaseActivity.setCode.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.SelectColourSizeContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 颜色、尺码库: 列表, 新增, 修改, 删除, 设为常用, 规格能否取消选中
 */
@ActivityScope
public class SelectColourSizePresenter extends BasePresenter<SelectColourSizeContract.Model, SelectColourSizeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SelectColourSizePresenter(SelectColourSizeContract.Model model, SelectColourSizeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references once BasePresenter has torn down.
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
     * 颜色、尺码库
     *
     * @param type 1 颜色 2 尺码
     */
    public void getList(int type) {
        // The doOnSubscribe and doAfterTerminate lambdas are empty, so unlike the other presenters
        // this one shows no loading indicator while the library loads.
        mModel.getList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<ColourLibraryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ColourLibraryBean> bean) {
                        // The type only selects which library the server returns. The reply goes
                        // to the same loadData either way, so the view has to track which type it
                        // asked for.
                        if (bean.getCode() == 0) {
                            mRootView.loadData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError keeps ErrorHandleSubscriber from passing the error to
                        // the RxErrorHandler; setCode gets code 0 with the throwable's message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 添加颜色或尺码, 界面从 "addColourSize-新id" 中取出新id
     */
    public void addColourSize(String name, int type) {
        mModel.addColourSize(name, type)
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
                            // String concatenation turns the data into text whatever its type. For
                            // example, data 15 gives "addColourSize-15", and null data gives
                            // "addColourSize-null", which the view would then parse.
                            mRootView.showMessage("addColourSize-" + bean.getData());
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
     * 修改颜色名或尺码名
     */
    public void editColourSize(int id, String name, int type, int updateType) {
        // id, name, type and updateType go to the model unchanged; nothing is checked here, so an
        // empty name reaches the model as is.
        mModel.editColourSize(id, name, type, updateType)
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
                            // Success sends only the tag; the edited values are not echoed back
                            // from the reply.
                            mRootView.showMessage("editColourSize");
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
     * 删除颜色或尺码
     */
    public void delColourSize(int id, int type) {
        // Unlike checkSpecCanUnSelect with type 2 or 3, this makes no usage check of its own; a
        // refusal from the server arrives as a non-zero code.
        mModel.delColourSize(id, type)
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
                            mRootView.showMessage("delColourSize");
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
     * 设置常用/非常用颜色、尺码
     *
     * @param type 1 设为常用 2 取消常用
     */
    public void inCommonUseSpec(int id, int specType, int type) {
        // specType goes to the model untouched beside type.
        mModel.inCommonUseSpec(id, specType, type)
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
                            // Each mutating call reports success with its own method name as the
                            // tag, letting one showMessage handler in the view tell them apart.
                            mRootView.showMessage("inCommonUseSpec");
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
     * 规格能否取消选中(商品已用的规格不能取消, 服务器报错并提示)
     *
     * @param type 1 切换规格选中状态 2 删除颜色 3 删除尺码
     */
    public void checkSpecCanUnSelect(int colourId, int goodsId, int sizeId, int type) {
        // goodsId goes to the model with the check but is not passed back. The callback gets only
        // colourId, sizeId and type, which identify the spec and the action that was approved.
        mModel.checkSpecCanUnSelect(colourId, goodsId, sizeId, type)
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
                            // Reached only on code 0, so the view is told to change the selection
                            // or delete only after the server allows it. A refusal shows the
                            // server's message through setCode, and the view's callback is not
                            // called.
                            mRootView.checkSpecCanUnSelect(colourId, sizeId, type);
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request likewise never reaches the view's callback.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }
}
