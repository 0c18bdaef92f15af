/*
 * Drives the accounts screens: each public method sends one model request on an I/O thread,
 * receives the reply on the Android main thread tied to the view's lifecycle, and turns the
 * reply's code into view calls, a screen launch or a call to BaseActivity.setCode. Customer and
 * supplier methods come in matching pairs that differ only in which model call and settle screen
 * they use. The four list methods share one page counter: a first-page load resets it, and each
 * successful load moves it forward for the next load-more call. The dependency injector writes the
 * injected collaborators from outside after construction, and onDestroy clears them again.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.AccountsContract;
import com.calvevia.app.mvp.model.bean.AccountsBean;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.ui.activity.AccountsSettle1Activity;
import com.calvevia.app.mvp.ui.activity.AccountsSettle2Activity;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped, so one instance, and with it one page counter, exists per activity-scoped
 * component.
 */
@ActivityScope
public class AccountsPresenter extends BasePresenter<AccountsContract.Model, AccountsContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below. The injector assigns these package-visible
     * fields directly after the constructor returns, so they are still null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Supplies the foreground activity used for Intents, toasts, finishing and the BaseActivity
     * helpers.
     */
    @Inject
    AppManager mAppManager;

    /**
     * The model and view arrive through the constructor and go to BasePresenter, which exposes
     * them as mModel and mRootView.
     */
    @Inject
    public AccountsPresenter(AccountsContract.Model model, AccountsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown, so the presenter no longer holds
        // the Application, manager or loader once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Next page number for the list requests, shared by the customer and supplier lists. A
     * first-page load sets it to 1 and moves it to 2 on success. Each load-more that returns a
     * non-empty list raises it again, so after a refresh and two good load-mores it is 4. An empty
     * or failed load-more leaves it unchanged, so the same page is requested next time.
     */
    private int page = 1;

    /**
     * Reloads the customer list from the first page and hands the whole data object to the view.
     * Unlike load-more, it hides the loading indicator on every outcome.
     */
    public void getCustomerList(String assistId, String startTime, String endTime, String keyWords, boolean isFrozen){
        // This runs before every request in this class except the two load-more calls.
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        // The reset discards any earlier load-more position, whether it came from the customer
        // list or the supplier list.
        page = 1;
        // The first subscribeOn puts the model request on the I/O scheduler. The later subscribeOn
        // only moves the doOnSubscribe step to the main thread. observeOn delivers onNext and
        // onError on the main thread, where view calls may touch the UI, and bindToLifecycle ties
        // disposal to the view's lifecycle.
        mModel.getCustomerList(page, assistId,startTime,endTime,keyWords,isFrozen)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccountsBean>(mErrorHandler) {
                    @Override
                    public void onNext(AccountsBean entity) {
                        // Code 0 marks success. The counter then goes from 1 to 2, so the next
                        // load-more asks for the second page.
                        if (entity.getCode() == 0) {
                            mRootView.loadData(entity.getData());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    // Overrides the subscriber's error path without calling super, so every
                    // failure hides the indicator and shows a fixed message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    /**
     * Fetches the next customer page at the current counter without resetting it, so it continues
     * from the last getCustomerList or getSupplierList call. If neither has run, it uses the
     * field's initial value of 1. It never touches the loading indicator.
     */
    public void getCustomerListMore(String assistId, String startTime, String endTime, String keyWords, boolean isFrozen){
        mModel.getCustomerList(page, assistId,startTime, endTime,keyWords,isFrozen)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccountsBean>(mErrorHandler) {
                    @Override
                    public void onNext(AccountsBean entity) {
                        // There are three outcomes. Success with items appends only the inner page
                        // list and advances the counter. A non-zero code shows a message and
                        // passes the code to setCode. Success with an empty list shows a different
                        // message and keeps the page.
                        if (entity.getCode() == 0 && !entity.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData(entity.getData().getPageInfo().getList());
                            page++;

                        } else if (entity.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            // The code and the server message are handed on with the activity
                            // currently in front.
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    // A network failure only shows a message; the counter is left as it is, so a
                    // retry requests the same page.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }

    /**
     * Supplier counterpart of getCustomerList: it calls getSupplierList on the model and writes
     * the same shared page counter.
     */
    public void getSupplierList(String assistId, String startTime, String endTime, String keyWords, boolean isFrozen){
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        page = 1;
        mModel.getSupplierList(page, assistId,startTime,endTime,keyWords,isFrozen)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccountsBean>(mErrorHandler) {
                    @Override
                    public void onNext(AccountsBean entity) {
                        if (entity.getCode() == 0) {
                            mRootView.loadData(entity.getData());
                            mRootView.hideLoading();
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    /**
     * Supplier counterpart of getCustomerListMore. It reads the same page field, so a customer
     * refresh in between changes the page it continues from.
     */
    public void getSupplierListMore(String assistId, String startTime, String endTime, String keyWords, boolean isFrozen){
        mModel.getSupplierList(page, assistId,startTime, endTime,keyWords,isFrozen)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccountsBean>(mErrorHandler) {
                    @Override
                    public void onNext(AccountsBean entity) {
                        if (entity.getCode() == 0 && !entity.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData(entity.getData().getPageInfo().getList());
                            page++;

                        } else if (entity.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        } else {
                            mRootView.showMessage("没有更多数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("加载更多数据连接网络失败");
                    }
                });
    }

    /**
     * Requests the customer start date. On success it opens AccountsSettle1Activity and passes the
     * returned string under the extra key time; otherwise it passes the code to setCode.
     */
    public void getCustomerStartDate(String id){
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        mModel.getCustomerStartDate(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<String> entity) {
                        if (entity.getCode() == 0) {
                            // The Intent is built on whichever activity is in front when the reply
                            // arrives, not necessarily the view that made the request.
                            Intent intent = new Intent(mAppManager.getCurrentActivity(), AccountsSettle1Activity.class);
                            intent.putExtra("time",entity.getData() );
                            ArmsUtils.startActivity(intent);
                        } else {
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        }
                    }

                    // Failures go to setCode with code 0 and the throwable's message, not to the
                    // injected error handler.
                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Supplier counterpart of getCustomerStartDate: it opens AccountsSettle2Activity with the same
     * time extra.
     */
    public void getSuppliersStartDate(String id){
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        mModel.getSuppliersStartDate(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<String> entity) {
                        if (entity.getCode() == 0) {
                            Intent intent = new Intent(mAppManager.getCurrentActivity(), AccountsSettle2Activity.class);
                            intent.putExtra("time", entity.getData());
                            ArmsUtils.startActivity(intent);
                        } else {
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 获取客户方
     * @param assistId
     * @param month
     */
    public void getCustomerResult(String assistId, String month) {
        // On success it reads the money and type strings from the returned JSON object and hands
        // both to loadRes. Any other code shows a message and then goes to setCode.
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        mModel.getCustomerResult(assistId, month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<JSONObject>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<JSONObject> entity) {
                        if (entity.getCode() == 0) {
                            // fastjson's getString returns null for an absent key, so loadRes can
                            // receive null for either value.
                            mRootView.loadRes(entity.getData().getString("money"),entity.getData().getString("type"));
                        }else {
                            mRootView.showMessage("");
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure is reported through setCode with code 0 and the
                        // exception message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * 获取供应商方
     * @param assistId
     * @param month
     */
    public void getSuppliersResult(String assistId,String month){
        // Same flow as getCustomerResult, but against the suppliers result call on the model.
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        mModel.getSuppliersResult(assistId, month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<JSONObject>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<JSONObject> entity) {
                        if (entity.getCode() == 0) {
                            mRootView.loadRes(entity.getData().getString("money"),entity.getData().getString("type"));
                        }else {
                            mRootView.showMessage("");
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Sends the customer freeze request for the given month and flag. On success it shows a toast
     * in the current activity and then finishes that activity.
     */
    public void customerfreezeBill(String assistId, String month,boolean isFrozen){
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        mModel.customerfreezeBill(assistId, month,isFrozen)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean entity) {
                        if (entity.getCode() == 0 ) {
                           ToastTip.show(mAppManager.getCurrentActivity(), "封存本期账目成功");
                           // finish is called on whatever activity is in front when the reply
                           // arrives.
                           mAppManager.getCurrentActivity().finish();
                        } else {
                            // A rejected request shows a message and then passes the code and
                            // server message to setCode.
                            mRootView.showMessage("没有更多数据");
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        }
                    }

                    // Errors skip the message and go straight to setCode with code 0.
                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Supplier counterpart of customerfreezeBill, with the same success and failure handling.
     */
    public void suppliersfreezeBill(String assistId, String month,boolean isFrozen){
        BaseActivity.isJudgeTime(mAppManager.getCurrentActivity());
        mModel.suppliersfreezeBill(assistId, month,isFrozen)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean entity) {
                        if (entity.getCode() == 0 ) {
                            ToastTip.show(mAppManager.getCurrentActivity(), "封存本期账目成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            mRootView.showMessage("没有更多数据");
                            BaseActivity.setCode(entity.getCode(), mAppManager.getCurrentActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

}
