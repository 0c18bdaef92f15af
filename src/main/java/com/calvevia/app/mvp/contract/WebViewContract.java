package com.calvevia.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * The page screens: WebViewActivity needs only what IView and IModel provide; Web2ViewActivity
 * has a file downloaded (getPay) and gets its local path through loadGet.
 */
public interface WebViewContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        default void loadGet(Object data) {
        }
    }

    //对于经常使用的关于Model的方法可以定义到IModel中,如提供数据的增删改查等方法
    interface Model extends IModel {
        Observable<ResponseBody> getPay(String url, Map<String, Object> map);
    }
}
