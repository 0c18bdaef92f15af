/*
 * Presenter for a goods create and edit screen: it passes the view's requests for colours, sizes,
 * size groups, suppliers, name suggestions, images, goods numbers and goods details to the model,
 * and hands each reply back to the view on the main thread. Each request runs the model's
 * Observable on an IO thread and ties it to the view's lifecycle. A reply with code 0 goes to a
 * view method or a follow-up step; any other code, and any failure, goes to BaseActivity.setCode.
 * Creating or editing goods builds a JSON body from the arguments plus the colour, size and
 * checked-cell rows kept in the LitePal database, so those tables must be filled before addGoods
 * or editGoods is called. After a create, the stock typed per warehouse is posted, and then the
 * screen either closes or opens a quantity-selection screen chosen by a text_type value read from
 * shared preferences.
 */
package com.calvevia.app.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.NewsDepotContract;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotBean;
import com.calvevia.app.mvp.model.bean.DepotColorBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;
import com.calvevia.app.mvp.model.bean.TabColourBean;
import com.calvevia.app.mvp.model.bean.TabSizeBean;
import com.calvevia.app.mvp.ui.activity.AddDepotSuccessActivity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods2Activity;
import com.calvevia.app.utils.JSONUtil;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.litepal.LitePal;

/**
 * One instance per activity scope; Dagger builds it through the injected constructor and then
 * fills the four injected fields below.
 */
@ActivityScope
public class NewsDepotPresenter extends BasePresenter<NewsDepotContract.Model, NewsDepotContract.View> {

    /**
     * Passed into every ErrorHandleSubscriber created here; each of those subscribers overrides
     * onError, so failures are reported through BaseActivity.setCode with code 0 and the exception
     * message.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Source of the activity in front, used as the context for setCode, toasts, shared
     * preferences, image compression and navigation; onDestroy clears it, so no callback may rely
     * on it after the view is gone.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Supplies the cache directory that compressed upload images are written to.
     */
    @Inject
    Application mApplication;

    /**
     * 构造函数
     *
     * @param model 模型
     * @param view  视图
     */
    @Inject
    public NewsDepotPresenter(NewsDepotContract.Model model, NewsDepotContract.View view) {
        // BasePresenter keeps the model as mModel and the view as mRootView, and every method
        // below works through those two.
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; the injected references are then dropped, so the
        // presenter no longer holds the application, the activity manager or the image loader
        // after its view is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取列表
     */
    public void getList() {
        // The first subscribeOn runs the model's request on an IO thread. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, and observeOn moves
        // onNext and onError back to the main thread so the view can be touched. The same chain,
        // with different callbacks, is used by every request in this class.
        mModel.getList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs once the stream ends, whichever way it ends, so the
                    // loading view is hidden after success, after a non-zero server code and after
                    // a network failure.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<DepotBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<DepotBean> bean) {
                        // Code 0 is success, and the payload goes to the view unchanged. Any other
                        // code, together with the server message, is handed to setCode instead of
                        // the view.
                        if (bean.getCode() == 0) {
                            mRootView.loadData(bean.getData());
                        } else {
                            BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures arrive here instead of in onNext. They
                        // take the same setCode path, with code 0 and the exception text.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 新增颜色
     *
     * @param colorName
     */
    public void newColor(String colorName) {
        // Creates a colour on the server. On success the view receives the id the server assigned,
        // together with the colour name as the server stored it.
        mModel.newColor(colorName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<DepotColorBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<DepotColorBean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadNewColor(bean.getData().getId(), bean.getData().getColorName());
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
     * 编辑颜色
     *
     * @param id
     * @param colorName
     */
    public void editColor(int id, String colorName) {
        // The reply carries no data. On success the view gets back the colorName that this call
        // was made with, not a value read from the server.
        mModel.editColor(id, colorName)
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
                            mRootView.loadEditColor(colorName);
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
     * 删除颜色
     *
     * @param id
     */
    public void delColor(int id) {
        // Success reaches the view with no arguments, so the view has to remember which colour it
        // asked to delete.
        mModel.delColor(id)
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
                            mRootView.loadDelColor();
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
     * 新增尺码
     */
    public void newSize(int id, String sizeName) {
        // The id argument is sent with the new size name. The reply, parsed as a DepotColorBean,
        // gives the new size's id, its sizeGroupId and its name, and all three are passed to the
        // view.
        mModel.newSize(id, sizeName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<DepotColorBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<DepotColorBean> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadNewSize(bean.getData().getId(), bean.getData().getSizeGroupId(), bean.getData().getSizeName());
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
     * 编辑尺码
     */
    public void editSize(int id, String sizeName) {
        // As with editColor, the view is given the sizeName argument itself on success, because
        // the reply carries no data.
        mModel.editSize(id, sizeName)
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
                            mRootView.loadEditSize(sizeName);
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
     * 删除尺码
     */
    public void delSize(int id) {
        // Success is signalled to the view with no arguments, so the view has to know which size
        // it removed.
        mModel.delSize(id)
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
                            mRootView.loadDelSize();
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
     * 新增尺码组
     */
    public void sizeGroup(String groupName) {
        // Creating a size group replies with a list of DepotColorBean entries, and the whole list
        // is handed to the view.
        mModel.sizeGroup(groupName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DepotColorBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<DepotColorBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadNewSizeGroup(bean.getData());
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
     * 获取供应商列表
     */
    public void getMySimpleSuppliersList() {
        // Takes no arguments; the reply's CustomerBean list is passed to the view as it arrives.
        mModel.getMySimpleSuppliersList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CustomerBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<List<CustomerBean>> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadSuppliersList(bean.getData());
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
     * 搜索联想
     */
    public void searchList(String name) {
        // Called with the name text to match. The reply is a GoodsNameBean whose data is passed to
        // the view; unlike most calls here, it is not wrapped in BaseBean.
        mModel.searchList(name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodsNameBean>(mErrorHandler) {

                    @Override
                    public void onNext(GoodsNameBean bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadSearchList(bean.getData());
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
     * 图片上传
     */
    public void uploadImg(List<LocalMedia> list) {

        // Every image is compressed synchronously on the calling thread before the request is
        // built. Compression caps each image at 960x1280 with quality 80 and writes it to the
        // app cache folder under its index and original file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The index prefix keeps output names apart when two picked files share a name: two files
        // called a.jpg become 0_a.jpg and 1_a.jpg in the cache folder, so the second does not
        // overwrite the first.
        for (int i = 0; i < list.size(); i++) {
            File oldFile = new File(list.get(i).getPath());
            // The current activity serves as CompressHelper's context, and compressToFile returns
            // the new file that is sent in place of the original.
            File newFile = new CompressHelper.Builder(mAppManager.getCurrentActivity())
                    .setMaxWidth(960)
                    .setMaxHeight(1280)
                    .setQuality(80)
                    .setFileName(i + "_" + oldFile.getName()) // 设置你需要修改的文件名
                    .setDestinationDirectoryPath(mApplication.getCacheDir().getAbsolutePath())
                    .build()
                    .compressToFile(oldFile);
            // Every image is added under the same form field name, uploadFiles, so the server
            // receives a repeated field with one part per picked image, in list order.
            builder.addFormDataPart("uploadFiles", newFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), newFile));
        }

        // MultipartBody.Builder.build() throws when no part has been added, so the list must hold
        // at least one image before this line is reached.
        mModel.uploadImg(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Because of the later subscribeOn(mainThread), this runs on the main thread,
                    // where it is allowed to show the loading view.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodsNameBean>(mErrorHandler) {

                    @Override
                    public void onNext(GoodsNameBean bean) {
                        if (bean.getCode() == 0) {
                            // The upload reply uses the same GoodsNameBean shape as searchList,
                            // and its data goes to loadImgList.
                            mRootView.loadImgList(bean.getData());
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
     * 新建商品
     */
    public void addGoods(String goodsMainImg, String goodsImgs, String goodsNo
            , String goodsName, String tagPrice, String level1Discount, String level2Discount
            , String level3Discount, String level1DiscountMoney, String level2DiscountMoney, String level3DiscountMoney
            , String brandId, String categoryLevel1Id, String categoryLevel2Id, String categoryLevel3Id
            , String suppliersIds, String costPrice, String goodsBarCode, String unitId
            , boolean isColorId1, boolean isColorId2, boolean isColorId3
            , boolean isSizeId1, boolean isSizeId2, boolean isSizeId3) {

        //商品
        JSONObject goodsObj = new JSONObject();
        // Every form value is put into the body as the string the caller passed, with no parsing
        // or checking, so empty strings are sent as they are.
        goodsObj.put("goodsImgs", goodsImgs);
        goodsObj.put("goodsMainImg", goodsMainImg);
        goodsObj.put("goodsNo", goodsNo);
        goodsObj.put("goodsName", goodsName);
        goodsObj.put("tagPrice", tagPrice);

        goodsObj.put("level1Discount", level1Discount);//折扣
        goodsObj.put("level1DiscountMoney", level1DiscountMoney);
        goodsObj.put("level2Discount", level2Discount);//折扣
        goodsObj.put("level2DiscountMoney", level2DiscountMoney);
        goodsObj.put("level3Discount", level3Discount);//折扣
        goodsObj.put("level3DiscountMoney", level3DiscountMoney);

        goodsObj.put("brandId", brandId);//品牌id
        goodsObj.put("categoryLevel1Id", categoryLevel1Id);//分类id
        goodsObj.put("categoryLevel2Id", categoryLevel2Id);//分类id
        goodsObj.put("categoryLevel3Id", categoryLevel3Id);//分类id

        goodsObj.put("suppliersIds", suppliersIds);
        goodsObj.put("goodsBarCode", goodsBarCode);
        goodsObj.put("costPrice", costPrice);//采购价
        goodsObj.put("unitId", unitId);//单位id
        // The six booleans are paired by level: isColorIdN becomes levelNBlockColor and isSizeIdN
        // becomes levelNBlockSize, for N from 1 to 3. The parameter list gives all three colour
        // flags before the size flags, so their positions must be matched with care.
        goodsObj.put("level1BlockColor", isColorId1);
        goodsObj.put("level1BlockSize", isSizeId1);
        goodsObj.put("level2BlockColor", isColorId2);
        goodsObj.put("level2BlockSize", isSizeId2);
        goodsObj.put("level3BlockColor", isColorId3);
        goodsObj.put("level3BlockSize", isSizeId3);

        //颜色
        JSONArray colorArray = new JSONArray();
        // The colour list comes from every TabColourBean row in the local database, not from the
        // arguments, so the screen must save its colours there first. The query runs on the
        // calling thread.
        List<TabColourBean> colourBeanList = LitePal.findAll(TabColourBean.class);
        for (TabColourBean colourBean : colourBeanList) {
            JSONObject object = new JSONObject();
            object.put("id", colourBean.getColour_id());
            object.put("colorName", colourBean.getColour_name());
            colorArray.add(object);
        }
        goodsObj.put("colorList", colorArray);

        //尺码
        JSONArray sizeArray = new JSONArray();
        // Sizes are read the same way, from every TabSizeBean row, and each id is paired with its
        // size name.
        List<TabSizeBean> sizeBeanList = LitePal.findAll(TabSizeBean.class);
        for (TabSizeBean sizeBean : sizeBeanList) {
            JSONObject object = new JSONObject();
            object.put("id", sizeBean.getSize_id());
            object.put("sizeName", sizeBean.getSize_name());
            sizeArray.add(object);
        }
        goodsObj.put("sizeList", sizeArray);

        //颜色尺码
        Map<String, Object> goodsMap = new HashMap<>();
        // Each TabCkStatusBean row becomes one map entry keyed by colour name and size name joined
        // with a dash. For example, colour Red and size S give key Red-S with isEnable true and
        // isSelect taken from ck_status. Two rows with the same pair share one key, so the later
        // row replaces the earlier.
        List<TabCkStatusBean> ckStatusBeanList = LitePal.findAll(TabCkStatusBean.class);
        for (int i = 0; i < ckStatusBeanList.size(); i++) {
            TabCkStatusBean ckStatusBean = ckStatusBeanList.get(i);
            JSONObject stringObjectMap = new JSONObject();
            stringObjectMap.put("isEnable", true);
            stringObjectMap.put("isSelect", ckStatusBean.isCk_status());
            goodsMap.put(ckStatusBean.getColour_name() + "-" + ckStatusBean.getSize_name(), stringObjectMap);
        }
        goodsObj.put("goodsSpecRelevanceMap", goodsMap);

        // The whole object is serialized with fastjson and sent as a UTF-8 JSON string.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), goodsObj.toString());

        // The stock typed on the form (one row per enabled warehouse) goes to the created goods
        // through goods/stock before the screen moves on; a failure there comes back as the reply.
        List<InventoryBean> houses = LitePal.where("status = ?", "1").find(InventoryBean.class);
        // The warehouse rows are queried before subscribing, on the calling thread, so the stock
        // that is sent is the grid as it stood when addGoods was called. Only rows with status 1
        // take part.
        mModel.addGoods(requestBody)
                .flatMap(bean -> {
                    // A failed create (code not 0) skips the stock step by using an empty list, so
                    // its own code and message reach onNext unchanged. A successful create whose
                    // grids hold no non-zero cell also skips it.
                    JSONArray specList = bean.getCode() == 0 ? stockList(houses, bean.getData()) : new JSONArray();
                    if (specList.isEmpty()) {
                        return Observable.just(bean);
                    }
                    // goodsId is the id of the goods the server has just created, read from the
                    // create reply's data.
                    JSONObject stock = new JSONObject();
                    stock.put("goodsId", bean.getData().getId());
                    stock.put("specList", specList);
                    // The stock reply's code and message replace those of the create reply, while
                    // the create reply's data is kept. A stock failure therefore shows up in
                    // onNext as a non-zero code, even though the goods has already been created.
                    return mModel.editStock(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stock.toString()))
                            .map(result -> {
                                bean.setCode(result.getCode());
                                bean.setMsg(result.getMsg());
                                return bean;
                            });
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Hides the loading view after the whole create-then-stock chain has ended,
                    // whether it succeeded or failed.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DepotDetailsBean>(mErrorHandler) {

                    @Override
                    public void onNext(DepotDetailsBean depotDetailsBean) {
                        if (depotDetailsBean.getCode() == 0) {
                            // Success sets the shared-preference flags onResume and
                            // purchase_edit_comm to 1, then reads remind and text_type from shared
                            // preferences to choose the next step.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "onResume", "1");
                            String remind = RxSPTool.getString(mAppManager.getCurrentActivity(), "remind");
                            String text_type = RxSPTool.getString(mAppManager.getCurrentActivity(), "text_type");
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit_comm", "1");
                            // With text_type 新建, an empty remind opens the success screen, and any
                            // other remind value shows a toast and closes the form. Any other
                            // text_type sends the created goods on to go_number.
                            if (text_type.equals("新建")) {
                                if (remind.equals("")) {
                                    ArmsUtils.startActivity(AddDepotSuccessActivity.class);
                                } else {
                                    ToastTip.show(mAppManager.getCurrentActivity(), "新建商品成功");
                                    mAppManager.getCurrentActivity().finish();
                                }
                            } else {
                                go_number(text_type, depotDetailsBean.getData());
                            }
                        } else {
                            // A non-zero code, whether from the create or from the stock step, is
                            // reported through setCode, and the form stays open.
                            BaseActivity.setCode(depotDetailsBean.getCode(), mAppManager.getCurrentActivity(), depotDetailsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure in either request reaches this point, and
                        // the form stays open.
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());
                    }
                });
    }

    /**
     * The stock grids of the form's warehouses (InventoryBean rows, their depot the grid as JSON)
     * as goods/stock's specList, each colour and size found by name among the new goods' own. The
     * grid has colours on top, except a 均码 grid locked by size, whose cells are the colours.
     */
    private JSONArray stockList(List<InventoryBean> houses, DepotDetailsBean.DataBean goods) {
        // These map names to ids for the new goods' colours and sizes. If two entries share a
        // name, the later id wins because both are HashMaps.
        Map<String, Integer> colors = new HashMap<>();
        Map<String, Integer> sizes = new HashMap<>();
        for (DepotDetailsBean.DataBean.ColorListBean color : goods.getColorList()) {
            colors.put(color.getColorName(), color.getId());
        }
        for (DepotDetailsBean.DataBean.SizeListBean size : goods.getSizeList()) {
            sizes.put(size.getSizeName(), size.getId());
        }
        JSONArray specList = new JSONArray();
        for (InventoryBean house : houses) {
            // Each warehouse's depot string is parsed with Gson as a StockBean, whose
            // sizeParentList holds the rows of that warehouse's grid.
            for (StockBean.SizeParentListBean parent : new Gson().fromJson(house.getDepot(), StockBean.class).getSizeParentList()) {
                // A row whose name is one of the goods' colours is a colour row, and its cells are
                // sizes. Any other row name is taken as a size, and its cells are colours.
                boolean colorOnTop = colors.containsKey(parent.getName());
                for (StockBean.SizeParentListBean.SizeListBean cell : parent.getSizeList()) {
                    // Cells with a zero count are skipped, so only quantities actually entered
                    // become spec entries.
                    if (cell.getNum() != 0) {
                        JSONObject spec = new JSONObject();
                        // For example, with colours {Red:11} and sizes {S:21, M:22}, a Red row in
                        // warehouse 5 holding S=3 and M=0 yields one entry {colorId 11, sizeId 21,
                        // stock 3, storehouseId 5}. A row named S holding Red=2 yields colorId 11,
                        // taken from the cell, and sizeId 21, taken from the row.
                        spec.put("colorId", colors.get(colorOnTop ? parent.getName() : cell.getSizeName()));
                        spec.put("sizeId", sizes.get(colorOnTop ? cell.getSizeName() : parent.getName()));
                        spec.put("stock", cell.getNum());
                        spec.put("storehouseId", house.getInventory_id());
                        specList.add(spec);
                    }
                }
            }
        }
        // An empty array means there is nothing to post, and addGoods then skips the goods/stock
        // request.
        return specList;
    }

    /**
     * 编辑商品
     */
    public void editGoods(String id, String goodsMainImg, String goodsImgs, String goodsNo
            , String goodsName, String tagPrice, String level1Discount, String level2Discount
            , String level3Discount, String level1DiscountMoney, String level2DiscountMoney, String level3DiscountMoney
            , String brandId, String categoryLevel1Id, String categoryLevel2Id, String categoryLevel3Id
            , String suppliersIds, String costPrice, String goodsBarCode, String unitId
            , boolean isColorId1, boolean isColorId2, boolean isColorId3
            , boolean isSizeId1, boolean isSizeId2, boolean isSizeId3
            , boolean status) {

        //商品
        JSONObject goodsObj = new JSONObject();
        // The body matches addGoods, with two additions: the goods id, which identifies the record
        // being edited, and isPerfectGoods, taken from status.
        goodsObj.put("id", id);

        goodsObj.put("goodsImgs", goodsImgs);
        goodsObj.put("goodsMainImg", goodsMainImg);

        goodsObj.put("goodsNo", goodsNo);
        goodsObj.put("goodsName", goodsName);
        goodsObj.put("tagPrice", tagPrice);
        goodsObj.put("level1Discount", level1Discount);//折扣
        goodsObj.put("level1DiscountMoney", level1DiscountMoney);
        goodsObj.put("level2Discount", level2Discount);//折扣
        goodsObj.put("level2DiscountMoney", level2DiscountMoney);
        goodsObj.put("level3Discount", level3Discount);//折扣
        goodsObj.put("level3DiscountMoney", level3DiscountMoney);
        goodsObj.put("brandId", brandId);//品牌id
        goodsObj.put("categoryLevel1Id", categoryLevel1Id);//分类id
        goodsObj.put("categoryLevel2Id", categoryLevel2Id);//分类id
        goodsObj.put("categoryLevel3Id", categoryLevel3Id);//分类id

        goodsObj.put("suppliersIds", suppliersIds);
        goodsObj.put("goodsBarCode", goodsBarCode);
        goodsObj.put("costPrice", costPrice);//采购价
        goodsObj.put("unitId", unitId);//单位id
        goodsObj.put("level1BlockColor", isColorId1);
        goodsObj.put("level1BlockSize", isSizeId1);
        goodsObj.put("level2BlockColor", isColorId2);
        goodsObj.put("level2BlockSize", isSizeId2);
        goodsObj.put("level3BlockColor", isColorId3);
        goodsObj.put("level3BlockSize", isSizeId3);
        goodsObj.put("isPerfectGoods", status);

        //颜色
        JSONArray colorArray = new JSONArray();
        List<TabColourBean> colourBeanList = LitePal.findAll(TabColourBean.class);
        for (TabColourBean colourBean : colourBeanList) {
            JSONObject object = new JSONObject();
            object.put("id", colourBean.getColour_id());
            object.put("colorName", colourBean.getColour_name());
            colorArray.add(object);
        }
        goodsObj.put("colorList", colorArray);

        //尺码
        JSONArray sizeArray = new JSONArray();
        List<TabSizeBean> sizeBeanList = LitePal.findAll(TabSizeBean.class);
        for (TabSizeBean sizeBean : sizeBeanList) {
            JSONObject object = new JSONObject();
            object.put("id", sizeBean.getSize_id());
            object.put("sizeName", sizeBean.getSize_name());
            sizeArray.add(object);
        }
        goodsObj.put("sizeList", sizeArray);

        //颜色尺码
        Map<String, Object> goodsMap = new HashMap<>();
        List<TabCkStatusBean> ckStatusBeanList = LitePal.findAll(TabCkStatusBean.class);
        for (int i = 0; i < ckStatusBeanList.size(); i++) {
            TabCkStatusBean ckStatusBean = ckStatusBeanList.get(i);
            JSONObject stringObjectMap = new JSONObject();
            // Unlike addGoods, a cell's isEnable here is the inverse of its st_status, so cells
            // flagged in st_status are sent as disabled, while isSelect still follows ck_status.
            stringObjectMap.put("isEnable", !ckStatusBean.isSt_status());
            stringObjectMap.put("isSelect", ckStatusBean.isCk_status());
            goodsMap.put(ckStatusBean.getColour_name() + "-" + ckStatusBean.getSize_name(), stringObjectMap);
        }
        goodsObj.put("goodsSpecRelevanceMap", goodsMap);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), goodsObj.toString());

        // Editing has no stock step, and the reply is checked only for its code.
        mModel.editGoods(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean depotDetailsBean) {
                        if (depotDetailsBean.getCode() == 0) {
                            // Success sets three shared-preference flags to 1, including
                            // purchase_edit, which addGoods does not set. It then shows a toast
                            // and closes the form.
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit", "1");
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "purchase_edit_comm", "1");
                            RxSPTool.putString(mAppManager.getCurrentActivity(), "onResume", "1");
                            ToastTip.show(mAppManager.getCurrentActivity(), "编辑商品成功");
                            mAppManager.getCurrentActivity().finish();
                        } else {
                            BaseActivity.setCode(depotDetailsBean.getCode(), mAppManager.getCurrentActivity(), depotDetailsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseActivity.setCode(0, mAppManager.getCurrentActivity(), e.getMessage());

                    }
                });
    }

    private void go_number(String textType, DepotDetailsBean.DataBean dataBean) {
        // A lock on any of the three levels counts. For example, if only level2BlockColor is true,
        // lockColor is still true, and lockSize is derived the same way from the size flags.
        boolean lockColor = dataBean.isLevel1BlockColor();
        if (dataBean.isLevel2BlockColor()) {
            lockColor = true;
        }
        if (dataBean.isLevel3BlockColor()) {
            lockColor = true;
        }
        boolean lockSize = dataBean.isLevel1BlockSize();
        if (dataBean.isLevel2BlockSize()) {
            lockSize = true;
        }
        if (dataBean.isLevel3BlockSize()) {
            lockSize = true;
        }

        Intent intent = null;
        // Each text_type names one selection screen: 入库, 调拨 and 盘点 and their edit forms use
        // SelectGoodsNumber1Activity, sales types use MarketSelGoods2Activity, purchase types use
        // PurchaseSelGoods2Activity, and the purchase-return and sales-return types each use their
        // own return screen.
        switch (textType) {
            case "入库":
                intent = new Intent(mAppManager.getCurrentActivity(), SelectGoodsNumber1Activity.class);
                break;
            case "销售-多人":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketSelGoods2Activity.class);
                break;
            case "调拨":
                intent = new Intent(mAppManager.getCurrentActivity(), SelectGoodsNumber1Activity.class);
                break;
            case "盘点":
                intent = new Intent(mAppManager.getCurrentActivity(), SelectGoodsNumber1Activity.class);
                break;
            case "采购-多人":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseSelGoods2Activity.class);
                break;
            case "销售-单人":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketSelGoods2Activity.class);
                break;
            case "采购退货-多人":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseReturnSelGoods2Activity.class);
                break;
            case "销售退货-多人":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketReturnSelGoods2Activity.class);
                break;
            case "采购-单人":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseSelGoods2Activity.class);
                break;
            case "销售-退货-单人":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketReturnSelGoods2Activity.class);
                break;
            case "采购-退货-单人":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseReturnSelGoods2Activity.class);
                break;
            case "销售暂存单":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketSelGoods2Activity.class);
                break;
            case "采购退货暂存单":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseReturnSelGoods2Activity.class);
                break;
            case "采购暂存单":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseSelGoods2Activity.class);
                break;
            case "销售退货暂存单":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketReturnSelGoods2Activity.class);
                break;
            case "入库-编辑":
                intent = new Intent(mAppManager.getCurrentActivity(), SelectGoodsNumber1Activity.class);
                break;
            case "调拨-编辑":
                intent = new Intent(mAppManager.getCurrentActivity(), SelectGoodsNumber1Activity.class);
                break;
            case "销售-多人-编辑":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketSelGoods2Activity.class);
                break;
            case "采购-多人-编辑":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseSelGoods2Activity.class);
                break;
            case "销售退货-多人-编辑":
                intent = new Intent(mAppManager.getCurrentActivity(), MarketReturnSelGoods2Activity.class);
                break;
            case "采购退货-多人-编辑":
                intent = new Intent(mAppManager.getCurrentActivity(), PurchaseReturnSelGoods2Activity.class);
                break;
        }

        // For sales, a non-empty lastPrice is sent as goodsPrice, and only when it is empty is a
        // discount price chosen from the client level.
        if (textType.contains("销售")) {
            if (!TextUtils.isEmpty(dataBean.getLastPrice())) {
                intent.putExtra("goodsPrice", dataBean.getLastPrice());
            } else {
                // client_level 1, 2 or 3 becomes level 0, 1 or 2. Any other stored value leaves
                // level at -1, and then no goodsPrice is set.
                String clientLevel = RxSPTool.getString(mAppManager.getCurrentActivity(), "client_level");
                KLog.e(clientLevel);
                int level = -1;
                switch (clientLevel) {
                    case "1":
                        level = 0;
                        break;
                    case "2":
                        level = 1;
                        break;
                    case "3":
                        level = 2;
                        break;
                }
                // 按客户等级取首个非零的折后价
                switch (level) {
                    // For example, for a level 1 client with level1 money 0 and level2 money 90,
                    // goodsPrice is the text of 90. If all three amounts are 0, goodsPrice is not
                    // set at all.
                    case 0:
                        if (dataBean.getLevel1DiscountMoney() == 0) {
                            if (dataBean.getLevel2DiscountMoney() == 0) {
                                if (dataBean.getLevel3DiscountMoney() != 0) {
                                    intent.putExtra("goodsPrice", dataBean.getLevel3DiscountMoney() + "");
                                }
                            } else {
                                intent.putExtra("goodsPrice", dataBean.getLevel2DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", dataBean.getLevel1DiscountMoney() + "");
                        }
                        break;
                    case 1:
                        // A level 2 client never looks at the level 1 amount. It takes level 2 if
                        // that is non-zero, otherwise level 3 if that is non-zero.
                        if (dataBean.getLevel2DiscountMoney() == 0) {
                            if (dataBean.getLevel3DiscountMoney() != 0) {
                                intent.putExtra("goodsPrice", dataBean.getLevel3DiscountMoney() + "");
                            }
                        } else {
                            intent.putExtra("goodsPrice", dataBean.getLevel2DiscountMoney() + "");
                        }
                        break;
                    case 2:
                        // A level 3 client always gets the level 3 amount as goodsPrice, even when
                        // that amount is 0.
                        intent.putExtra("goodsPrice", dataBean.getLevel3DiscountMoney() + "");
                        break;
                }
            }
        }
        // For purchases, an empty lastPrice falls back to the cost price as text, and otherwise
        // lastPrice is sent as it is.
        if (textType.contains("采购")) {
            if (dataBean.getLastPrice().equals("")) {
                intent.putExtra("goodsPrice", dataBean.getCostPrice() + "");
            } else {
                intent.putExtra("goodsPrice", dataBean.getLastPrice());
            }
        }

        // These extras are added for every text_type, after any goodsPrice chosen above.
        // levelMoney carries the level 3 amount, and all three level amounts are also sent
        // separately as levelMoney1 to levelMoney3.
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", dataBean.getId() + "");
        intent.putExtra("goodsNo", dataBean.getGoodsNo());
        intent.putExtra("goodsName", dataBean.getGoodsName());
        intent.putExtra("levelMoney", dataBean.getLevel3DiscountMoney() + "");
        intent.putExtra("lockColor", lockColor);
        intent.putExtra("lockSize", lockSize);
        intent.putExtra("goodsMainImg", dataBean.getGoodsMainImg());

        intent.putExtra("costPrice", dataBean.getCostPrice() + "");
        intent.putExtra("levelMoney", dataBean.getLevel3DiscountMoney() + "");
        intent.putExtra("levelMoney1", dataBean.getLevel1DiscountMoney() + "");
        intent.putExtra("levelMoney2", dataBean.getLevel2DiscountMoney() + "");
        intent.putExtra("levelMoney3", dataBean.getLevel3DiscountMoney() + "");

        intent.putExtra("lastPrice", dataBean.getLastPrice() + "");
        intent.putExtra("colorIsTop", dataBean.isColorIsTop());
        intent.putExtra("suppliersNameList", dataBean.getSuppliersNameList());

        // The goods' spec tree is copied, one parent at a time, into SelectGoodsBean spec objects,
        // keeping each child's id, name, enable flag, selected count and select flag.
        List<SelectGoodsBean.ListBean.SpecListBean> specList1 = new ArrayList<>();
        List<DepotDetailsBean.DataBean.SpecListBean> specList = dataBean.getSpecList();
        for (DepotDetailsBean.DataBean.SpecListBean specListBean : specList) {
            List<DepotDetailsBean.DataBean.SpecListBean.ChildrenListBean> childrenList = specListBean.getChildrenList();

            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
            for (DepotDetailsBean.DataBean.SpecListBean.ChildrenListBean childrenListBean : childrenList) {
                SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean listBean = new SelectGoodsBean
                        .ListBean
                        .SpecListBean
                        .ChildrenListBean(childrenListBean.getChildrenlId()
                        , childrenListBean.getChildrenlName()
                        , childrenListBean.isIsEnable()
                        , childrenListBean.getSelectNum()
                        , childrenListBean.isIsSelect());
                // The select flag is set again through its setter after the constructor, with the
                // same isIsSelect value.
                listBean.setSelect(childrenListBean.isIsSelect());
                childrenListBeans.add(listBean);
            }
            SelectGoodsBean.ListBean.SpecListBean specListBean1 = new SelectGoodsBean.ListBean.SpecListBean(specListBean.getParentId()
                    , specListBean.getParentName(), childrenListBeans);
            specList1.add(specListBean1);
        }
        // An ArrayList is Serializable, so the cast holds, and its elements are serialized along
        // with it when the Intent is delivered.
        intent.putExtra("specList", (Serializable) specList1);

        // The form is finished first and the chosen screen is started next, so the selection
        // screen takes the form's place in the back stack.
        mAppManager.getCurrentActivity().finish();
        mAppManager.getCurrentActivity().startActivity(intent);
    }

    /**
     * 获取商品编号
     */
    public void autoGoodsNo() {
        // Asks the server for a goods number, and on success passes the returned string to
        // loadGoodsNum as it is.
        mModel.autoGoodsNo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<String>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.getCode() == 0) {
                            mRootView.loadGoodsNum(bean.getData());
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
     * 删除图片
     */
    public void delImg(String imgPath) {
        // Sends the image path to delete. Success is reported through showMessage with the fixed
        // text del, not with a server message.
        mModel.delImg(imgPath)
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
     * 取消选中规格
     */
    public void specUnSelect(String oneId, String twoId, String type) {
        // On success the view receives cancel followed by the type argument; for example, type 2
        // produces the message cancel2.
        mModel.specUnSelect(oneId, twoId, type)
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
                            mRootView.showMessage("cancel" + type);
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
     * 获取商品详情
     */
    public void getDepotDetails(String id) {
        // The reply is taken as a raw ResponseBody, so the view can receive both the parsed bean
        // and the original JSON text.
        mModel.getDepotDetails(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read in full and decoded with the platform's default
                            // charset before JSONUtil maps it to a DepotDetailsBean.
                            String json = new String(responseBody.bytes());

                            DepotDetailsBean bean = JSONUtil.parseJsonToBean(json, DepotDetailsBean.class);

                            if (bean.getCode() == 0) {
                                // Both the bean and the raw json string go to the view, which gets
                                // the original text alongside the parsed fields.
                                mRootView.loadDetailsData(bean, json);
                            } else {
                                BaseActivity.setCode(bean.getCode(), mAppManager.getCurrentActivity(), bean.getMsg());
                            }
                        } catch (IOException e) {
                            // A read failure is printed and reported through setCode.
                            e.printStackTrace();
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
     * 获取图片个数
     */
    public void imgCount() {
        // Asks the server for an image count, which the view receives as an int.
        mModel.imgCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean bean) {
                        // A non-zero code is passed to setCode with the server message, like the
                        // other calls.
                        if (bean.getCode() == 0) {
                            // With an Object type, Gson reads a JSON number as a Double, so a
                            // count of 3 arrives as 3.0. new BigDecimal(3.0).toPlainString() gives
                            // "3", which Integer.valueOf accepts, whereas "3.0" from
                            // Double.toString would fail to parse.
                            String s = new BigDecimal((Double) bean.getData()).toPlainString();
                            KLog.e(s);
                            // The same string is parsed twice: once for the log line and once for
                            // the value passed to loadImageCount.
                            KLog.e(Integer.valueOf(s));
                            mRootView.loadImageCount(Integer.valueOf(s));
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
