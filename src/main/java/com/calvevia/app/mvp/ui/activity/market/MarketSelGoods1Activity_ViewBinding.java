/*
 * Links a MarketSelGoods1Activity to the views of its layout. The constructor looks each view up
 * by id, assigns it to the activity, and wires five views to the activity's onViewClicked, keeping
 * those five in its own fields. unbind may run only once; it clears the activity fields and then
 * strips the listeners from the kept views.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.calvevia.app.widget.ScrollInterceptScrollView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MarketSelGoods1Activity_ViewBinding implements Unbinder {
    private MarketSelGoods1Activity target;

    /**
     * Kept so unbind can remove the listeners. viewIvCkSys and viewTvCkSearch are the only
     * references to those two views, because the activity has no fields for them.
     */
    private View viewTvCkPinpai;
    private View viewTvCkLeibie;
    private View viewIvCkSearch;
    private View viewIvCkSys;
    private View viewTvCkSearch;

    public MarketSelGoods1Activity_ViewBinding(MarketSelGoods1Activity target) {
        // Looks views up under the decor view, so this form works only once the activity's content
        // view contains every id. A missing or wrongly typed view throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public MarketSelGoods1Activity_ViewBinding(final MarketSelGoods1Activity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        target.mLlLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'mLlLayout2'", LinearLayout.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ck_pinpai, "field 'mTvCkPinpai' and method 'onViewClicked'");
        target.mTvCkPinpai = Utils.castView(view, R.id.tv_ck_pinpai, "field 'mTvCkPinpai'", TextView.class);
        viewTvCkPinpai = view;
        // All such listeners share one debounce flag. After one tap is handled, other taps on any
        // bound view are dropped until the main thread runs its next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the tapped view, and has nothing else to tell the five
                // sources apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ck_leibie, "field 'mTvCkLeibie' and method 'onViewClicked'");
        target.mTvCkLeibie = Utils.castView(view, R.id.tv_ck_leibie, "field 'mTvCkLeibie'", TextView.class);
        viewTvCkLeibie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTvCkCaigou is looked up as a CheckBox and gets no click listener here.
        target.mTvCkCaigou = Utils.findRequiredViewAsType(source, R.id.tv_ck_caigou, "field 'mTvCkCaigou'", CheckBox.class);
        target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
        target.iv_pp1 = Utils.findRequiredViewAsType(source, R.id.iv_pp1, "field 'iv_pp1'", ImageView.class);
        target.iv_pp2 = Utils.findRequiredViewAsType(source, R.id.iv_pp2, "field 'iv_pp2'", ImageView.class);
        // v_mask is taken without a cast, so no class check applies to it.
        target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
        // This view must be the app's ScrollInterceptScrollView and not a stock ScrollView, or the
        // cast check throws.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollInterceptScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_ck_search, "field 'iv_ck_search' and method 'onViewClicked'");
        target.iv_ck_search = Utils.castView(view, R.id.iv_ck_search, "field 'iv_ck_search'", ImageView.class);
        viewIvCkSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
        viewIvCkSys = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_ck_search and iv_ck_search are separate views, and both route to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
        viewTvCkSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MarketSelGoods1Activity target = this.target;
        // A second call fails here, before any click-view field that is already null could be
        // dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mEtNum = null;
        target.mRv2 = null;
        target.mLlLayout2 = null;
        target.mRlNoData = null;
        target.mTvCkPinpai = null;
        target.mTvCkLeibie = null;
        target.mTvCkCaigou = null;
        target.mSwiperefresh = null;
        target.iv_pp1 = null;
        target.iv_pp2 = null;
        target.v_mask = null;
        target.scrollView = null;
        target.iv_ck_search = null;

        // Detaching each listener releases the activity reference that its handler captured.
        viewTvCkPinpai.setOnClickListener(null);
        viewTvCkPinpai = null;
        viewTvCkLeibie.setOnClickListener(null);
        viewTvCkLeibie = null;
        viewIvCkSearch.setOnClickListener(null);
        viewIvCkSearch = null;
        viewIvCkSys.setOnClickListener(null);
        viewIvCkSys = null;
        viewTvCkSearch.setOnClickListener(null);
        viewTvCkSearch = null;
    }
}
