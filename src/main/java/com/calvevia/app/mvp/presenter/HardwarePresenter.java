/*
 * Serves the hardware shop, the hardware orders, logistics and refunds. Every request passes
 * through io(), so it runs on the io scheduler, delivers on the main thread and ends with the
 * view's lifecycle. Queries hand their data to the view's load methods, and non-zero codes go to
 * BaseActivity.setCode. Order changes go through done(), which calls showMessage with the server's
 * message whether or not the code is 0. createOrder reads a raw reply into a caller-chosen class,
 * and uploadImg chains a file upload into a second done() request.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.HardwareBean;
import com.calvevia.app.mvp.model.bean.HardwareListBean;
import com.calvevia.app.mvp.model.bean.HardwareLogBean;
import com.calvevia.app.mvp.model.bean.LogisticsDetailsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 硬件商城 / 硬件订单 / 物流 的 Presenter. Actions that change an order (refund, receipt, courier
 * number, proof) end in showMessage, which the order screens answer by reloading the order.
 */
@ActivityScope
public class HardwarePresenter extends BasePresenter<HardwareContract.Model, HardwareContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HardwarePresenter(HardwareContract.Model model, HardwareContract.View rootView) {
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
     * The request is subscribed on the io scheduler and observed on the main thread, so each
     * onNext may touch the view. The lifecycle binding disposes the stream once the view goes
     * away.
     */
    private <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Shared stream-error handling: the throwable's message goes to setCode with code 0.
     */
    private void error(Throwable t) {
        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), t.getMessage());
    }

    /**
     * 硬件商品列表
     */
    public void getHardwareGoods() {
        io(mModel.getHardwareGoods()).subscribe(new ErrorHandleSubscriber<HardwareBean>(mErrorHandler) {
            @Override
            public void onNext(HardwareBean bean) {
                if (bean.getCode() == 0) {
                    mRootView.loadData(bean.getData());
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }
        });
    }

    /**
     * 我的硬件订单
     */
    public void getHardwareGoodsList() {
        io(mModel.getHardwareGoodsList()).subscribe(new ErrorHandleSubscriber<HardwareListBean>(mErrorHandler) {
            @Override
            public void onNext(HardwareListBean bean) {
                if (bean.getCode() == 0) {
                    mRootView.loadGoodsData(bean.getData().getList());
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }
        });
    }

    /**
     * 全部用户的硬件订单 (发货方)
     */
    public void getAllUserHardOrderList(int type) {
        // type is passed to the model unchanged. The result reaches the same loadGoodsData
        // callback as the user's own orders.
        io(mModel.getAllUserHardOrderList(type)).subscribe(new ErrorHandleSubscriber<HardwareListBean>(mErrorHandler) {
            @Override
            public void onNext(HardwareListBean bean) {
                if (bean.getCode() == 0) {
                    mRootView.loadGoodsData(bean.getData().getList());
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }
        });
    }

    /**
     * 下单 / 确认收货 (@Url, 参数在 query 中); the reply is read into cls and handed to loadPayData
     */
    public void createOrder(String url, Map<String, Object> map, Class<?> cls) {
        // The reply is taken as a raw ResponseBody because its target type is only known at run
        // time, through cls.
        io(mModel.createOrder(url, map)).subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read into a string once, because an OkHttp body can be consumed
                    // only once; the same text is then parsed twice, by fastjson for code and msg
                    // and by Gson into cls.
                    String json = responseBody.string();
                    JSONObject object = JSONObject.parseObject(json);
                    // fastjson's getIntValue gives 0 when "code" is absent, so a reply without a
                    // code field takes the success branch.
                    int code = object.getIntValue("code");
                    if (code == 0) {
                        mRootView.loadPayData(new Gson().fromJson(json, cls));
                    } else {
                        BaseActivity.setCode(code, mAppManager.getCurrentActivity(), object.getString("msg"));
                    }
                    // Runs after both branches, so the view gets the server message whether the
                    // order went through or not.
                    mRootView.showMessage(object.getString("msg"));
                } catch (Exception e) {
                    // Any failure while reading or parsing the body, whether from fastjson or
                    // Gson, is sent to onError. The user then sees the setCode report and
                    // "网络连接异常".
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                error(t);
                // The view is checked here because onError is also reached through the catch
                // above.
                if (mRootView != null) {
                    mRootView.showMessage("网络连接异常");
                }
            }
        });
    }

    /**
     * 订单详情
     */
    public void getOrderDetail(String orderNo) {
        io(mModel.getOrderDetail(orderNo)).subscribe(new ErrorHandleSubscriber<BaseBean<LogisticsDetailsBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<LogisticsDetailsBean> bean) {
                if (bean.getCode() == 0) {
                    mRootView.loadOrder(bean.getData());
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }
        });
    }

    /**
     * 物流信息
     */
    public void getLogisticsList(String orderNo) {
        io(mModel.getLogisticsList(orderNo)).subscribe(new ErrorHandleSubscriber<HardwareLogBean>(mErrorHandler) {
            @Override
            public void onNext(HardwareLogBean bean) {
                if (bean.getCode() == 0) {
                    // A reply with no data passes null to the view instead of dereferencing it.
                    mRootView.LogisticsAddressInfo(bean.getData() == null ? null : bean.getData().getResult());
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }
        });
    }

    /**
     * 申请退款: 订单号, 收款支付宝账号
     */
    public void applyRefund(String orderNo, String zfbAccount) {
        // The outcome comes back through done(), which shows the server's message.
        done(mModel.applyRefund(orderNo, zfbAccount));
    }

    /**
     * 审核退款: "1" 同意, "2" 拒绝
     */
    public void agreeRefund(String orderNo, String result) {
        // result is passed through as given; the model receives "1" or "2" unchanged.
        done(mModel.agreeRefund(orderNo, result));
    }

    /**
     * 填写物流单号 (确认发货)
     */
    public void updateCourierNumber(String courierNumber, String orderNo) {
        done(mModel.updateCourierNumber(courierNumber, orderNo));
    }

    /**
     * 上传打款凭证: the picture goes to file/upload, its address to hardware/uploadProof
     */
    public void uploadImg(String orderNo, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("uploadFiles", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        io(mModel.uploadImg(builder.build())).subscribe(new ErrorHandleSubscriber<GoodsNameBean>(mErrorHandler) {
            @Override
            public void onNext(GoodsNameBean bean) {
                // Only the first returned address is used. A code of 0 with a null or empty list
                // falls to setCode with code 0 and the server's message.
                if (bean.getCode() == 0 && bean.getData() != null && !bean.getData().isEmpty()) {
                    // The proof request is a separate subscription started from inside this
                    // onNext. Its outcome is reported through done(), not here.
                    done(mModel.uploadProof(orderNo, bean.getData().get(0)));
                } else {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }
        });
    }

    private void done(Observable<BaseBean> observable) {
        io(observable).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                // A non-zero code is reported first, and showMessage still follows. A null message
                // becomes an empty string, so the view always gets a non-null text.
                if (bean.getCode() != 0) {
                    BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                }
                mRootView.showMessage(bean.getMsg() == null ? "" : bean.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                error(t);
            }
        });
    }
}
