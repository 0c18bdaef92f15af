/*
 * Defines a warehouse detail screen. getDepotDetails returns a raw ResponseBody, so the
 * DepotDetailsBean passed to loadData along with a time string must be built from that body.
 * Records for an id and a time come back typed as DepotDetailRecordBean lists, and a single record
 * can be deleted by id.
 */
package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface DepotDetailsContract {
    interface View extends IView {
        void loadData(DepotDetailsBean listBeans,String time);
        void loadRecordData(List<DepotDetailRecordBean> listBeans);
    }
    interface Model extends IModel {
        Observable<ResponseBody> getDepotDetails(String id);
        Observable<BaseBean<List<DepotDetailRecordBean>>> getDepotRecord(String id,String time);
        Observable<BaseBean> delDepotRecord(String id);
    }

}
