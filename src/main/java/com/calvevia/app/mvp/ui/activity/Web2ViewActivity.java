/*
 * Shows a document fetched for one order as a local HTML page inside a WebView. open() starts the
 * page with a title and an order id, and the id is stored under the "url" extra. initData reads
 * the id back and asks the presenter for it. The presenter then calls loadGet with an object whose
 * string form is a file path. That file is converted to HTML, the result is loaded from disk, and
 * the source file is deleted. The HTML file is removed in onDestroy.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerWebViewComponent;
import com.calvevia.app.di.module.WebViewModule;
import com.calvevia.app.mvp.contract.WebViewContract;
import com.calvevia.app.mvp.model.bean.PayVipBean;
import com.calvevia.app.mvp.presenter.WebViewPresenter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.Word2Utils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shy.poi.word2html.BasicSet;

import java.io.File;
import java.util.HashMap;

public class Web2ViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.web2)
    WebView mWeb2;
    /**
     * Holds the "url" extra, which open() fills with the orderId argument. It is sent as the first
     * argument of getPay.
     */
    private String url;
    /**
     * Path returned by word2html. It stays null until a non-null result reaches loadGet, so
     * onDestroy deletes nothing if no page was produced.
     */
    private String htmlSavePath;

    /**
     * The order id is stored under the "url" key because initData reads it back under that key.
     */
    public static void open(Context context, String title, String orderId) {
        Intent intent = new Intent(context, Web2ViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", orderId);
        context.startActivity(intent);
    }

    /**
     * 返回本页面的布局 R.layout.activity_web2_view
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web2_view;
    }

    /**
     * 将DaggerWebViewComponent注入的过程放到这里,完美的解耦合
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWebViewComponent.builder()
                .appComponent(appComponent)
                .webViewModule(new WebViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(topbar, getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        WebSettings webSettings = mWeb2.getSettings();
        //设置使用够素的布局 大致就是能把屏幕撑满
        webSettings.setUseWideViewPort(true);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // The map stays empty, so the request carries only the id, with PayVipBean given as the
        // response type.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getPay(url, map, PayVipBean.class);
    }

    @Override
    protected void onDestroy() {
        // The null check covers closing the page before a result arrives, or after the network
        // failure branch.
        if (htmlSavePath != null) {
            new File(htmlSavePath).delete();
        }
        // Passing true also clears the WebView's cached files on disk, not only the in-memory
        // cache.
        mWeb2.clearCache(true);
        super.onDestroy();
    }

    @Override
    public void loadGet(Object object) {
        // A null result shows the "网络异常" toast and loads nothing, which leaves htmlSavePath null.
        if(object!=null){
            String path = object.toString();
            // Output goes to a "Test" folder under the external storage root. The path from the
            // result is the input.
            BasicSet basicSet = new BasicSet(this, path, Environment.getExternalStorageDirectory().getPath() + "/Test", "stopj");
            Word2Utils word2Utils = new Word2Utils(basicSet);
            htmlSavePath = word2Utils.word2html();
            mWeb2.loadUrl("file://" + htmlSavePath);
            // The source file is deleted only after word2html has returned. The HTML copy stays
            // until onDestroy.
            new File(path).delete();
            }else{
            Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    /**
     * Presenter messages and launch requests are ignored on this page.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        // Finishing the page runs onDestroy, which removes the HTML file.
        finish();
    }
}
