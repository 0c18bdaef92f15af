/*
 * Shows a web page in a WebView under a titled top bar. open() puts the title and URL into the
 * launching Intent under the keys "title" and "url", and initData() reads them back. initData()
 * then sets the WebView to fit the page to the screen width, turns off long-press handling and
 * loads the URL. onDestroy() clears the cache and destroys the WebView before the superclass
 * teardown runs.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerWebViewComponent;
import com.calvevia.app.di.module.WebViewModule;
import com.calvevia.app.mvp.contract.WebViewContract;
import com.calvevia.app.mvp.presenter.WebViewPresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {

    /**
     * These extra keys must match the ones initData() reads.
     */
    public static void open(Context context, String tittle, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", tittle);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.web2)
    WebView mWeb2;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view given to WebViewModule and
        // injects the presenter into it.
        DaggerWebViewComponent
                .builder()
                .appComponent(appComponent)
                .webViewModule(new WebViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        initTopBar(topbar, title);
        WebSettings webSettings = mWeb2.getSettings();
        // Wide viewport together with overview mode lays the page out at its declared width and
        // then zooms out so it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        // Returning true consumes every long press, so no selection or context menu appears. The
        // next line also turns long-click off.
        mWeb2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWeb2.setLongClickable(false);

        mWeb2.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onDestroy() {
        // clearCache(true) also removes cached files on disk, and both calls run before
        // super.onDestroy().
        mWeb2.clearCache(true);
        mWeb2.destroy();
        super.onDestroy();
    }
}
