/*
 * Data layer for creating and editing depot goods and their colour and size specs. Each method
 * other than onDestroy gets NewsDepotService from the inherited repository manager and returns its
 * Observable unchanged. Colour and size edits and deletes are keyed by int ids, while goods
 * creation, editing and stock changes send a RequestBody built by the caller. The injected Gson
 * and Application fields are not read by any method shown and are cleared in onDestroy.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvevia.app.mvp.contract.NewsDepotContract;
import com.calvevia.app.mvp.model.api.service.NewsDepotService;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.ChangeGoodsBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotBean;
import com.calvevia.app.mvp.model.bean.DepotColorBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.model.bean.GoodsNameBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class NewsDepotModel extends BaseModel implements NewsDepotContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewsDepotModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After BaseModel's cleanup, both injected references are set to null, so they must not be
     * used once the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<DepotBean>> getList() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getList();
    }

    @Override
    public Observable<BaseBean<DepotColorBean>> newColor(String nameCn) {
        // The reply wraps a DepotColorBean, which also serves as the reply type for newSize and
        // sizeGroup.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).newColor(nameCn);
    }

    @Override
    public Observable<BaseBean> editColor(int id, String nameCn) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).editColor(id, nameCn);
    }

    @Override
    public Observable<BaseBean> delColor(int id) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delColor(id);
    }

    @Override
    public Observable<BaseBean<DepotColorBean>> newSize(int groupId, String nameCn) {
        // groupId is passed as the first argument, so a new size goes into the group with that id.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).newSize(groupId, nameCn);
    }

    @Override
    public Observable<BaseBean> editSize(int id, String nameCn) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).editSize(id, nameCn);
    }

    @Override
    public Observable<BaseBean> delSize(int id) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delSize(id);
    }

    @Override
    public Observable<BaseBean<List<DepotColorBean>>> sizeGroup(String keyWords) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).sizeGroup(keyWords);
    }

    @Override
    public Observable<BaseBean<List<CustomerBean>>> getMySimpleSuppliersList() {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getMySimpleSuppliersList();
    }

    /**
     * Returns GoodsNameBean directly rather than inside BaseBean, the same type that uploadImg
     * returns.
     */
    @Override
    public Observable<GoodsNameBean> searchList(String keyWords) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).searchList(keyWords);
    }

    @Override
    public Observable<GoodsNameBean> uploadImg(RequestBody booleanRequestBody) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).uploadImg(booleanRequestBody);
    }


    @Override
    public Observable<DepotDetailsBean> addGoods(RequestBody json) {
        // The reply is a bare DepotDetailsBean, not wrapped in BaseBean.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).addGoods(json);
    }

    @Override
    public Observable<BaseBean<List<ChangeGoodsBean>>> editStock(RequestBody json) {
        // Returns a list of ChangeGoodsBean, while editGoods returns a plain BaseBean for the same
        // kind of body.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).editStock(json);
    }

    @Override
    public Observable<BaseBean> editGoods(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).editGoods(json);
    }

    @Override
    public Observable<BaseBean<String>> autoGoodsNo() {
        // Takes no arguments; the goods number comes back as a String inside BaseBean.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).autoGoodsNo();
    }

    @Override
    public Observable<BaseBean> delImg(String fname) {
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).delImg(fname);
    }

    @Override
    public Observable<BaseBean> specUnSelect(String id, String value, String groupId) {
        // All three keys are strings here, unlike the int ids used by the colour and size calls.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).specUnSelect(id, value, groupId);
    }

    @Override
    public Observable<ResponseBody> getDepotDetails(String id) {
        // The raw ResponseBody is returned, so the caller must parse the details itself.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).getDepotDetails(id);
    }

    @Override
    public Observable<BaseBean<Object>> imgCount() {
        // The payload type is Object, so the caller has to cast or inspect the count it receives.
        return mRepositoryManager.obtainRetrofitService(NewsDepotService.class).imgCount();
    }
}
