/*
 * Runs the employee-management requests through the model. Each request runs on the io scheduler,
 * delivers its result on the main thread and is bound to the view's lifecycle. The list is paged
 * with one counter: getEmployeeList resets it and getMoreList carries on from it. Every change is
 * sent through done(), which toasts on code 0 and then either finishes the current activity or
 * calls showMessage. Non-zero codes go to BaseActivity.setCode with the server message, and stream
 * errors go there with code 0 and the exception message.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.EmployeeBean;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 员工管理的 Presenter: the employee list (paged), an employee's details, adding an employee, its
 * authority, its state, password and deletion. A change that succeeds is toasted and closes the screen that made it
 * (新增员工, 权限, 删除), or is reported through showMessage (启用/停用, 密码).
 */
@ActivityScope
public class EmployeePresenter extends BasePresenter<EmployeeContract.Model, EmployeeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Page number sent with the next list request. It starts at 1, getEmployeeList sets it back to
     * 1, and it only moves forward after a successful page that has rows.
     */
    private int page = 1;

    @Inject
    public EmployeePresenter(EmployeeContract.Model model, EmployeeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base presenter has done its own cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 员工列表第一页
     */
    public void getEmployeeList() {
        // Reset before the request so a refresh always starts at page 1. For example, after pages
        // 1 to 3 have loaded, page is 4, and this sets it back to 1.
        page = 1;
        list(true);
    }

    /**
     * 员工列表下一页
     */
    public void getMoreList() {
        // Uses the counter as it stands. Called before any getEmployeeList, it asks for page 1 but
        // hands the rows to loadMoreEmployeeList.
        list(false);
    }

    /**
     * first picks the view callback: true replaces the list through loadEmployeeList, false
     * appends through loadMoreEmployeeList.
     */
    private void list(boolean first) {
        mModel.getEmployeeList(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmployeeBean>(mErrorHandler) {
                    @Override
                    public void onNext(EmployeeBean bean) {
                        if (bean.getCode() == 0) {
                            if (first) {
                                mRootView.loadEmployeeList(bean.getData().getList());
                            } else {
                                mRootView.loadMoreEmployeeList(bean.getData().getList());
                            }
                            // The counter only advances on a non-empty page, so an empty reply
                            // makes the next getMoreList ask for the same page again. For example,
                            // page 2 with 10 rows moves it to 3; page 3 with no rows leaves it at
                            // 3.
                            if (!bean.getData().getList().isEmpty()) {
                                page++;
                            }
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
     * 员工详情
     */
    public void getEmployee(String id) {
        mModel.getEmployee(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmployeeBean>(mErrorHandler) {
                    @Override
                    public void onNext(EmployeeBean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadDetailsData(bean.getData());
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
     * 新增员工 (密码已加密)
     */
    public void addEmployee(String name, String phone, String password, String contact, String remark, String authority) {
        // close is true, so on success the current activity is finished instead of calling
        // showMessage.
        done(mModel.addEmployee(name, phone, password, contact, remark, authority), "添加成功", true);
    }

    /**
     * 设置员工权限
     */
    public void setAuthority(String id, String authority) {
        done(mModel.setAuthority(id, authority), "保存成功", true);
    }

    /**
     * 启用 / 停用员工
     */
    public void setDisable(String id, boolean enable) {
        // The toast text follows enable, and close is false, so the screen stays open and gets the
        // same text through showMessage.
        done(mModel.setDisable(id, enable), enable ? "已启用" : "已停用", false);
    }

    /**
     * 修改员工密码 (密码已加密)
     */
    public void updateEmployeePassword(String id, String password) {
        done(mModel.updateEmployeePassword(id, password), "修改成功", false);
    }

    /**
     * 删除员工
     */
    public void deleteEmployee(String id) {
        done(mModel.deleteEmployee(id), "删除成功", true);
    }

    /**
     * ok serves as both the toast text and the showMessage argument. close picks between finishing
     * the activity and reporting to the view.
     */
    private void done(Observable<BaseBean> observable, String ok, boolean close) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            ToastTip.show(mAppManager.getCurrentActivity(), ok);
                            if (close) {
                                // Finishes whatever activity AppManager reports as current, which
                                // is the one shown at the time the reply arrives.
                                mAppManager.getCurrentActivity().finish();
                            } else {
                                mRootView.showMessage(ok);
                            }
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
