/*
 * Drives the three-level goods-category screen: it fetches every category, adds one under a
 * parent, renames one and deletes one, reporting each outcome to the view. Each public method
 * wraps a model Observable in the same chain: the request runs on the io scheduler, results arrive
 * on the Android main thread, and the subscription is bound to the view's lifecycle. A response
 * with code 0 reaches a view callback. A nonzero code or a stream error goes to
 * BaseActivity.setCode with the activity that AppManager reports as current. The methods keep no
 * state of their own between calls, so they can be called in any order.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.DepotCategoryContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotCategoryInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品类别(三级): 列表, 新增, 重命名, 删除
 */
@ActivityScope
public class DepotCategoryPresenter extends BasePresenter<DepotCategoryContract.Model, DepotCategoryContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, but each subscriber overrides onError without
     * calling super, so stream errors in this class go to setCode instead of this handler's own
     * processing.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Read inside each callback rather than when the request starts, so setCode gets whichever
     * activity is in front when the response arrives.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DepotCategoryPresenter(DepotCategoryContract.Model model, DepotCategoryContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down first, and the injected references are cleared
        // afterwards, so the activity-scoped presenter holds no Application or shared managers
        // once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 所有类别
     */
    public void getAllLevel() {
        // The subscribeOn nearest the source wins, so the request runs on io. The second
        // subscribeOn(mainThread) only moves the doOnSubscribe step onto the main thread, and
        // observeOn sends onNext and onError there too, which lets the callbacks touch the view.
        // bindToLifecycle ends the stream with the view's lifecycle, so a late response is not
        // delivered to a destroyed screen.
        mModel.getAllLevel()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DepotCategoryBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed stream, such as a network error, has no server code, so 0 is
                        // passed together with the exception's message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 增加类别
     *
     * @param level    1 一级 2 二级 3 三级
     * @param parentId 上级类别id, 一级为0
     */
    public void addgoodsCategory(String name, int level, int parentId) {
        mModel.addgoodsCategory(name, level, parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<DepotCategoryInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<DepotCategoryInfoBean> bean) {
                        if (bean.getCode() == 0) {
                            // level is the caller's own argument, captured by the anonymous
                            // subscriber, while id and name come from the server. For example,
                            // adding level 3 under parent 12 calls loadSetData(3, newId,
                            // savedName), so the view learns both the level of the new entry and
                            // its assigned id.
                            mRootView.loadSetData(level, bean.getData().getId(), bean.getData().getCategoryName());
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
     * 重命名类别
     */
    public void editgoodsCategory(String name, int id) {
        mModel.editgoodsCategory(name, id)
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
                            // Only a fixed tag reaches the view, not the new name or id, so
                            // refreshing the displayed list is left to how the view handles
                            // "edit".
                            mRootView.showMessage("edit");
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
     * 删除类别
     */
    public void delgoodsCategory(int id) {
        mModel.delgoodsCategory(id)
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
                            // Deletion sends the "del" tag through the same showMessage callback
                            // that rename uses, so the view tells the two outcomes apart only by
                            // the string.
                            mRootView.showMessage("del");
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
