/*
 * Serves the printing screens. getData loads the print data of one bill, and postData saves the
 * business name, contact number and code list used on printouts. Each method builds its own Rx
 * chain: the request runs on IO, while showLoading, hideLoading and the view callbacks run on the
 * main thread, and the chain is bound to the view's lifecycle. Code 0 is handed on; other codes
 * and transport errors go to BaseActivity.setCode, the errors with code 0.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.PrintTestContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.print.CustomizeInfoBean;
import com.calvevia.app.print.PrintBeanTwo;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 打印: 单据打印数据, 自定义信息(商家名称、电话、二维码)
 */
@ActivityScope
public class PrintTestPresenter extends BasePresenter<PrintTestContract.Model, PrintTestContract.View> {
    /**
     * Given to each ErrorHandleSubscriber, but both chains here override onError without super, so
     * its handling is skipped.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Context for RxSPTool when postData stores its flag.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PrintTestPresenter(PrintTestContract.Model model, PrintTestContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references.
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
     * 单据的打印数据: billId 和单据类型 type
     */
    public void getData(String id, int type) {
        // The first subscribeOn places the request on IO. doOnSubscribe sits under the main-thread
        // subscribeOn, so showLoading runs on the UI thread.
        mModel.getData(id, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after either onNext or onError, so the indicator is cleared on every
                    // outcome.
                    mRootView.hideLoading();
                })//隐藏进度条
                .compose(RxLifecycleUtils.<PrintBeanTwo>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PrintBeanTwo>(mErrorHandler) {
                    @Override
                    public void onNext(PrintBeanTwo printBean) {
                        // The code is read off PrintBeanTwo itself, and the whole bean, not an
                        // inner data part, goes to the view.
                        if (printBean.getCode() == 0) {
                            mRootView.loadData(printBean);
                        } else {
                            BaseActivity.setCode(printBean.getCode(),
                                    mAppManager.getCurrentActivity(), printBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Request failures are reported to setCode with code 0 and the throwable's
                        // message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }

    /**
     * 保存自定义信息; 成功后打印界面回到前台时重新获取打印数据 ("print_code")
     */
    public void postData(String name, String phone, List<CustomizeInfoBean> beans) {
        // The body is built by hand from businessName, contactNumber and codeList. Each bean adds
        // one object with its link, description and isSelect flag, in list order; an empty list
        // still sends codeList as [].
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessName", name);
        jsonObject.put("contactNumber", phone);
        JSONArray codeList = new JSONArray();
        for (CustomizeInfoBean bean : beans) {
            JSONObject code = new JSONObject();
            code.put("codeContent", bean.getCode_link());
            code.put("codeDepict", bean.getCode_node());
            code.put("isSelect", bean.isSelected());
            codeList.add(code);
        }
        jsonObject.put("codeList", codeList);
        // Sent as fastjson's JSON text with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mModel.postData(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度条
                .compose(RxLifecycleUtils.<BaseBean>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On code 0 the flag is stored first, then the toast is shown, and then
                        // the current activity from AppManager is finished directly rather than
                        // through the view.
                        if (baseBean.getCode() == 0) {
                            RxSPTool.putString(mApplication, "print_code", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "保存成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            BaseActivity.setCode(baseBean.getCode(),
                                    mAppManager.getCurrentActivity(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reported the same way as in getData: code 0 and the throwable's message.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(),
                                throwable.getMessage());
                    }
                });
    }
}
