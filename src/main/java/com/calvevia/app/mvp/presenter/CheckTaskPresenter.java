/*
 * Drives the stock-check (inventory count) screens through one shared pipeline, on, which runs
 * each request on IO, delivers on the main thread, can show a loading indicator and is bound to
 * the view's lifecycle. The three paged lists (tasks, a warehouse's check bills, a finished task's
 * goods) share one page counter. Each first-page loader resets it and each load-more reads and
 * advances it, so only one list should be paged at a time. Actions that end a screen (stop, close,
 * handle, cancel) go through done, which toasts and finishes the current activity on success.
 * Every other call hands its data to a view method.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.CheckTaskContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.model.bean.CheckTask3Bean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for check tasks: the task list (in progress / completed), creating, stopping and
 * closing a task, a warehouse's check bills within a task, the task's goods result, and the
 * profit and loss preview, handling, result and cancel. Non-zero server codes and stream errors go
 * to BaseActivity.setCode, except on the paged lists, which report by message text.
 */
@ActivityScope
public class CheckTaskPresenter extends BasePresenter<CheckTaskContract.Model, CheckTaskContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Next page to request when loading more. Each first-page loader resets it to 1, and it moves
     * forward only after a successful, non-empty page.
     */
    private int page = 1;

    @Inject
    public CheckTaskPresenter(CheckTaskContract.Model model, CheckTaskContract.View rootView) {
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
     * Puts each request on the IO pool, with doOnSubscribe forced onto the main thread by the
     * second subscribeOn, and delivers results on the main thread. Example: on(x, true) calls
     * showLoading on the main thread at subscribe, runs x on IO, then calls hideLoading on the
     * main thread after onNext and onComplete or onError.
     */
    private <T> Observable<T> on(Observable<T> observable, boolean loading) {
        return observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (loading) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // The same loading flag guards both calls, so a loading dialog that was never
                    // shown is never hidden.
                    if (loading) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    public void storeHouseList() {
        // The warehouse list is loaded without a loading dialog. The data goes to loadDepotData
        // unchanged.
        on(mModel.storeHouseList(), false)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<InventoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<InventoryBean>> listBaseBean) {
                        if (listBaseBean.getCode() == 0) {
                            mRootView.loadDepotData(listBaseBean.getData());
                        } else {
                            BaseActivity.setCode(listBaseBean.getCode(), mAppManager.getCurrentActivity(), listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * First page of the task list of one type ("1" in progress, "2" completed).
     */
    public void getList(String type) {
        // Resets the shared counter because this starts a fresh list. Example: after three
        // successful pages page is 4; calling getList puts it back to 1 before page 1 is
        // requested.
        page = 1;
        on(mModel.getList(1, type), false)
                .subscribe(new ErrorHandleSubscriber<CheckTask1Bean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckTask1Bean bean) {
                        // && checks the code first, so getData is read only when the code is 0. A
                        // non-zero code and an empty first page both lead to the same no-data
                        // message.
                        if (bean.getCode() == 0 && !bean.getData().getList().isEmpty()) {
                            mRootView.loadData(bean.getData().getList());
                            // page advances only after a page with rows arrives. After a good
                            // first page it is 2, which is what getMoreList asks for next.
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A stream error is reported by message text rather than through setCode,
                        // so the list screen can show it inline.
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    public void getMoreList(String type) {
        // Requests whatever page the counter holds. It must follow a getList for the same type, or
        // it continues another list's count.
        on(mModel.getList(page, type), false)
                .subscribe(new ErrorHandleSubscriber<CheckTask1Bean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckTask1Bean bean) {
                        if (bean.getCode() == 0 && !bean.getData().getList().isEmpty()) {
                            mRootView.loadMoreData(bean.getData().getList());
                            page++;
                        } else if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        } else {
                            // page is not advanced here. Example: if page 3 comes back empty, page
                            // stays 3 and the next load-more asks for page 3 again.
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
     * First page of the check bills of one warehouse within a task.
     */
    public void getList1(String checkTaskId, String storehouseId) {
        // Uses the same page field as getList, so opening a warehouse's bill list restarts paging
        // for whichever list used the counter last.
        page = 1;
        on(mModel.getList(1, checkTaskId, storehouseId), false)
                .subscribe(new ErrorHandleSubscriber<CheckListBean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckListBean bean) {
                        if (bean.getCode() == 0 && !bean.getData().getList().isEmpty()) {
                            mRootView.loadData1(bean.getData().getList());
                            page++;
                        } else {
                            mRootView.showMessage("接口没有返回数据");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage("网络连接不可用");
                    }
                });
    }

    public void getMoreList1(String checkTaskId, String storehouseId) {
        // The load-more for check bills follows the same rules as getMoreList: it advances only on
        // a non-empty page, and a non-zero code is both shown and passed to setCode.
        on(mModel.getList(page, checkTaskId, storehouseId), false)
                .subscribe(new ErrorHandleSubscriber<CheckListBean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckListBean bean) {
                        if (bean.getCode() == 0 && !bean.getData().getList().isEmpty()) {
                            mRootView.loadMoreData1(bean.getData().getList());
                            page++;
                        } else if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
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
     * First page of a finished task's goods result; the whole bean goes to the view because it
     * also carries the task's totals. storehouseId 0 means every warehouse.
     */
    public void getList2(int checkTaskId, int storehouseId, String keywords) {
        // Like the other first-page loaders it resets the counter, but this one shows a loading
        // dialog and hands the whole bean to the view.
        page = 1;
        on(mModel.getdetail(checkTaskId, storehouseId, keywords, 1), true)
                .subscribe(new ErrorHandleSubscriber<BaseBean<CheckTask2Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CheckTask2Bean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadData2(bean.getData());
                            // Unlike getList and getList1, the counter moves on whenever the code
                            // is 0, even if the goods page is empty. Example: an empty first page
                            // still leaves page at 2.
                            page++;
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

    public void getMoreList2(int checkTaskId, int storehouseId, String keywords) {
        // Load-more runs without a loading dialog, unlike the first page.
        on(mModel.getdetail(checkTaskId, storehouseId, keywords, page), false)
                .subscribe(new ErrorHandleSubscriber<BaseBean<CheckTask2Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CheckTask2Bean> bean) {
                        // Rows come from the bean's pageInfo list, and only they go to the view on
                        // load-more. The totals were already delivered with the first page.
                        if (bean.getCode() == 0 && !bean.getData().getPageInfo().getList().isEmpty()) {
                            mRootView.loadMoreData2(bean.getData().getPageInfo().getList());
                            page++;
                        } else if (bean.getCode() != 0) {
                            mRootView.showMessage("加载更多数据连接网络失败");
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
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
     * One goods' colour × size rows of a finished task in one warehouse.
     */
    public void getGoodsdetail(int checkTaskId, int storehouseId, int goodsId) {
        // Shows a loading dialog and passes the row list to checkTaskDetail as returned.
        on(mModel.getGoodsdetail(checkTaskId, storehouseId, goodsId), true)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CheckTask3Bean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CheckTask3Bean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.checkTaskDetail(bean.getData());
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
     * Creates a task of the given check type ("1" whole warehouse, "2" single goods); on success
     * the view is told, and reloads its list.
     */
    public void checkTask(String checkType) {
        // The request shows a loading dialog and the result is handled through the same success
        // check as the other calls.
        on(mModel.checkTask(checkType), true)
                .subscribe(new ErrorHandleSubscriber<CheckTask1Bean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckTask1Bean bean) {
                        if (bean.getCode() == 0) {
                            // Success is both toasted and sent to the view as text. The view's
                            // showMessage receives exactly this string, so the two must stay equal
                            // if the view matches on it.
                            ToastTip.show(mAppManager.getCurrentActivity(), "创建盘点任务成功");
                            mRootView.showMessage("创建盘点任务成功");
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
     * The task's header and its warehouses with their check status.
     */
    public void getTaskData(String checkTaskId) {
        // Loaded quietly, without a loading dialog.
        on(mModel.getTaskData(checkTaskId), false)
                .subscribe(new ErrorHandleSubscriber<CheckTask1Bean>(mErrorHandler) {
                    @Override
                    public void onNext(CheckTask1Bean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.checkTaskData(bean.getData());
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
     * Ends the task (it moves to the completed list); the task screen closes.
     */
    public void stopTask(int checkTaskId) {
        // Stop, close, handle and cancel differ only in the model call and the success text; all
        // four share the done handling.
        done(mModel.stopTask(checkTaskId), "盘点任务已完成");
    }

    /**
     * Closes (removes) the task; the task screen closes.
     */
    public void closeCheckTask(String checkTaskId) {
        done(mModel.closeCheckTask(checkTaskId), "盘点任务已关闭");
    }

    /**
     * Applies the warehouse's profit and loss to stock; the preview screen closes.
     */
    public void handleProfitAndLoss(String checkTaskId, String storehouseId) {
        done(mModel.handleProfitAndLoss(checkTaskId, storehouseId), "盈亏处理成功");
    }

    /**
     * Takes a handled profit and loss back; the result screen closes.
     */
    public void cancelProfitAndLoss(String profitLossId) {
        done(mModel.cancelProfitAndLoss(profitLossId), "撤销盈亏成功");
    }

    /**
     * Common ending for actions that should leave their screen. It shows a loading dialog, and on
     * code 0 toasts the given text and finishes the current activity.
     */
    private void done(Observable<BaseBean> observable, String message) {
        on(observable, true)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), message);
                            // The activity finished is whichever one AppManager reports as current
                            // at that moment, not necessarily mRootView's. If another screen has
                            // come to the front by the time the reply arrives, that screen is the
                            // one finished.
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            // On failure nothing is finished, so the user stays on the screen and
                            // can retry.
                            BaseActivity.setCode(baseBean.getCode(), mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
                    }
                });
    }

    /**
     * The profit and loss preview of one warehouse: stock, counted and difference per goods and
     * per colour × size, from the warehouse's check bills.
     */
    public void makeProfitAndLoss(String checkTaskId, String storehouseId) {
        // The preview data goes straight to the view's makeProfitAndLoss. Nothing is written by
        // this call; handleProfitAndLoss is the step that applies it.
        on(mModel.makeProfitAndLoss(checkTaskId, storehouseId), true)
                .subscribe(new ErrorHandleSubscriber<ProfitBrowse1Bean>(mErrorHandler) {
                    @Override
                    public void onNext(ProfitBrowse1Bean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.makeProfitAndLoss(bean.getData());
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
     * The handled profit and loss of one warehouse in a task.
     */
    public void getProfitLossDetail(String checkTaskId, String storehouseId) {
        on(mModel.getProfitLossDetail(checkTaskId, storehouseId), true)
                .subscribe(new ErrorHandleSubscriber<BaseBean<ProfitBrowse2Bean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<ProfitBrowse2Bean> bean) {
                        if (bean.getCode() == 0) {
                            // The view method's name starts with a capital letter; it is called
                            // with the data part of the bean only.
                            mRootView.ProfitLossDetail(bean.getData());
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
