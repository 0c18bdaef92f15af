/*
 * Binds a ReconciliationActivity to its layout views and routes its clicks. The constructor looks
 * up each required view under the given root, then casts and stores most of them in activity
 * fields. Seven views get a debounced listener that passes the clicked view to
 * onViewClicked(View), so the activity must tell the clicks apart by that view. The listener views
 * are held separately from the field bindings so that unbind can detach every listener after
 * clearing the fields. unbind throws if it is called again.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ReconciliationActivity_ViewBinding implements Unbinder {
    private ReconciliationActivity target;
    /**
     * Each of these seven fields keeps one clickable view only so unbind can remove its listener;
     * the last three, for llt_item1 to llt_item3, have no activity field at all.
     */
    private View view7f090476;
    private View view7f090474;
    private View view7f090475;
    private View view7f090250;
    private View view7f090272;
    private View view7f090273;
    private View view7f090274;

    public ReconciliationActivity_ViewBinding(ReconciliationActivity target) {
        // The search root is the window's decor view, so setContentView must run before this, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ReconciliationActivity_ViewBinding(final ReconciliationActivity target, View view) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTopbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        // A view that needs both a field and a listener is found once as a View and then cast; the
        // message names both bindings so a missing id shows which one failed.
        View view2 = Utils.findRequiredView(view, R.id.tv_ck_type, "field 'mTvCkType' and method 'onViewClicked'");
        target.mTvCkType = Utils.castView(view2, R.id.tv_ck_type, "field 'mTvCkType'", TextView.class);
        view7f090476 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwarding p0 lets one handler serve the type view, both time views, the
                // re-check row and the three item rows, all told apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.mTvNum1 = Utils.findRequiredViewAsType(view, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_ck_time1, "field 'tv_ck_time1' and method 'onViewClicked'");
        target.tv_ck_time1 = Utils.castView(view3, R.id.tv_ck_time1, "field 'tv_ck_time1'", TextView.class);
        view7f090474 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_ck_time2, "field 'tv_ck_time2' and method 'onViewClicked'");
        target.tv_ck_time2 = Utils.castView(view4, R.id.tv_ck_time2, "field 'tv_ck_time2'", TextView.class);
        view7f090475 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNum2 = Utils.findRequiredViewAsType(view, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
        target.mLlt1CkItem = Utils.findRequiredViewAsType(view, R.id.llt1_ck_item, "field 'mLlt1CkItem'", LinearLayout.class);
        target.mTvNum3 = Utils.findRequiredViewAsType(view, R.id.tv_num3, "field 'mTvNum3'", TextView.class);
        target.mTvNum4 = Utils.findRequiredViewAsType(view, R.id.tv_num4, "field 'mTvNum4'", TextView.class);
        target.mLlt2CkItem = Utils.findRequiredViewAsType(view, R.id.llt2_ck_item, "field 'mLlt2CkItem'", LinearLayout.class);
        target.mTvNum5 = Utils.findRequiredViewAsType(view, R.id.tv_num5, "field 'mTvNum5'", TextView.class);
        target.mTvNum6 = Utils.findRequiredViewAsType(view, R.id.tv_num6, "field 'mTvNum6'", TextView.class);
        target.mLlt3CkItem = Utils.findRequiredViewAsType(view, R.id.llt3_ck_item, "field 'mLlt3CkItem'", LinearLayout.class);
        View view5 = Utils.findRequiredView(view, R.id.ll_re_ck, "field 'll_re_ck' and method 'onViewClicked'");
        target.ll_re_ck = Utils.castView(view5, R.id.ll_re_ck, "field 'll_re_ck'", LinearLayout.class);
        view7f090250 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_type = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.iv_re_sel = Utils.findRequiredViewAsType(view, R.id.iv_re_sel, "field 'iv_re_sel'", ImageView.class);
        // These fields are bound as RelativeLayout and CardView, so if the layout puts another
        // widget type at these ids, the cast fails while binding.
        target.mRlNoData = Utils.findRequiredViewAsType(view, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.llt_card = Utils.findRequiredViewAsType(view, R.id.llt_card, "field 'llt_card'", CardView.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Only the listener is bound here, as the message names just the method; after this, the
        // view can be reached only through view7f090272.
        View view6 = Utils.findRequiredView(view, R.id.llt_item1, "method 'onViewClicked'");
        view7f090272 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.llt_item2, "method 'onViewClicked'");
        view7f090273 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.llt_item3, "method 'onViewClicked'");
        view7f090274 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReconciliationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a second unbind throws IllegalStateException
        // instead of running twice.
        this.target = null;

        target.mRv = null;
        target.mTopbar = null;
        target.mTvCkType = null;
        target.mTvNum1 = null;
        target.tv_ck_time1 = null;
        target.tv_ck_time2 = null;
        target.mTvNum2 = null;
        target.mLlt1CkItem = null;
        target.mTvNum3 = null;
        target.mTvNum4 = null;
        target.mLlt2CkItem = null;
        target.mTvNum5 = null;
        target.mTvNum6 = null;
        target.mLlt3CkItem = null;
        target.ll_re_ck = null;
        target.iv_type = null;
        target.iv_re_sel = null;
        target.mRlNoData = null;
        target.llt_card = null;
        target.tv_title = null;

        // Listeners are removed through the kept views because the activity fields were just
        // nulled and three of the clickable views never had fields.
        view7f090476.setOnClickListener(null);
        view7f090476 = null;
        view7f090474.setOnClickListener(null);
        view7f090474 = null;
        view7f090475.setOnClickListener(null);
        view7f090475 = null;
        view7f090250.setOnClickListener(null);
        view7f090250 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
        view7f090273.setOnClickListener(null);
        view7f090273 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
