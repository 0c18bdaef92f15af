/*
 * Backs the screen that manages goods brands and goods units, with list, add, edit and delete
 * requests for each that mirror one another. Brand and unit lists share the DepotPropertyBean type
 * but go to separate view callbacks, loadBrandData and loadUnitData. Every successful add, edit or
 * delete reports only a short tag through showMessage. Each method runs its request on the io
 * scheduler, receives the result on the main thread and is bound to the view's lifecycle. Any
 * nonzero code or stream failure is passed to BaseActivity.setCode with the current activity, and
 * no state is kept between calls.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.DepotPropertyContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品品牌与单位: 列表, 新增, 修改, 删除
 */
@ActivityScope
public class DepotPropertyPresenter extends BasePresenter<DepotPropertyContract.Model, DepotPropertyContract.View> {
    /**
     * Each subscriber receives this handler, but onError is overridden everywhere without super,
     * so failures reach setCode rather than the handler's own processing.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Read when a response arrives, so setCode is given the activity in front at that moment, not
     * the one that started the call.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DepotPropertyPresenter(DepotPropertyContract.Model model, DepotPropertyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the base teardown runs first and the presenter holds
        // none of the injected objects afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取品牌
     */
    public void getGoodsBrand() {
        // The subscribeOn nearest the source wins, so the request itself runs on io. The second
        // subscribeOn(mainThread) only affects where doOnSubscribe runs, and observeOn makes
        // onNext and onError run on the main thread, where the view callbacks are called.
        mModel.getGoodsBrand()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotPropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DepotPropertyBean>> bean) {
                        if (bean.getCode() == 0) {
                            // Units arrive in the same bean type but go to loadUnitData, so the
                            // two lists are told apart only by which method asked for them.
                            mRootView.loadBrandData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream failure, such as no network, has no server code, so 0 is passed
                        // with the exception message to the same setCode used for nonzero codes.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 获取单位
     */
    public void getGoodsUnit() {
        // Same chain as getGoodsBrand; only the model call and the view callback differ.
        mModel.getGoodsUnit()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotPropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<DepotPropertyBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadUnitData(bean.getData());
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
     * 增加品牌
     */
    public void addGoodsBrand(String name) {
        // Only the name is sent. On success the view receives the tag "add" rather than the
        // created entry, so showing the new brand is left to the view's handling of that tag.
        mModel.addGoodsBrand(name)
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
                            // addGoodsUnit sends the same "add" tag, so a view that reacts to the
                            // tag cannot tell from it alone whether a brand or a unit was added.
                            mRootView.showMessage("add");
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
     * 增加单位
     */
    public void addGoodsUnit(String name) {
        // Mirrors addGoodsBrand for units and sends the identical tag on success.
        mModel.addGoodsUnit(name)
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
                            mRootView.showMessage("add");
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
     * 修改品牌
     */
    public void editGoodsBrand(String name, int id) {
        // The id picks the existing brand and name carries its new value. For example,
        // editGoodsBrand("A", 7) sends id 7 with name "A", and on code 0 the view shows the "edit"
        // tag.
        mModel.editGoodsBrand(name, id)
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
     * 修改单位
     */
    public void editGoodsUnit(String name, int id) {
        // Unit counterpart of editGoodsBrand, reporting the same "edit" tag.
        mModel.editGoodsUnit(name, id)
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
     * 删除品牌
     */
    public void delGoodsBrand(int id) {
        // Only the id is sent, and success yields the "del" tag with no data, so removing the row
        // from the displayed list is left to the view.
        mModel.delGoodsBrand(id)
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

    /**
     * 删除单位
     */
    public void delGoodsUnit(int id) {
        // Unit counterpart of delGoodsBrand, with the same tag on success.
        mModel.delGoodsUnit(id)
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
                            // Across this class only three tags reach showMessage: "add", "edit"
                            // and "del". Each is shared by the brand and the unit version of the
                            // action.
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
