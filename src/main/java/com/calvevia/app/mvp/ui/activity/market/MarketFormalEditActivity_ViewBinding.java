/*
 * Attaches a MarketFormalEditActivity to the views of its layout and sends taps on four of them to
 * onViewClicked. The constructor finds each view by id under the given root, writes it into the
 * activity field, and keeps the clickable ones in its own fields. unbind is allowed once; it nulls
 * the activity fields and removes those listeners.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MarketFormalEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value means the bindings are already gone.
     */
    private MarketFormalEditActivity target;

    /**
     * Held only so unbind can detach the listeners; the activity's own fields for the same views
     * are nulled separately.
     */
    private View viewTvCkAddDepot;
    private View viewLlCkTime;
    private View viewTvCkPurchase;
    private View viewLlCkSwitch;

    public MarketFormalEditActivity_ViewBinding(MarketFormalEditActivity target) {
        // Searches the whole decor view, so the content view must already hold every id below. Any
        // absent id or class mismatch throws IllegalStateException naming the quoted field.
        this(target, target.getWindow().getDecorView());
    }

    public MarketFormalEditActivity_ViewBinding(final MarketFormalEditActivity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
        // The untyped lookup keeps the raw View for the listener, while castView checks that it is
        // a TextView before storing it.
        view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
        target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
        viewTvCkAddDepot = view;
        // Taps pass through one debounce flag shared by all such listeners. A second tap on any
        // bound view is ignored until the main thread runs its next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
        target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
        viewLlCkTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // et_node is bound as an EditText and, unlike the clickable views, gets no listener.
        target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
        target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ck_purchase, "field 'mTvCkPurchase' and method 'onViewClicked'");
        target.mTvCkPurchase = Utils.castView(view, R.id.tv_ck_purchase, "field 'mTvCkPurchase'", TextView.class);
        viewTvCkPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
        target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
        viewLlCkSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llt_img and mImageRv are the last lookups, so a layout missing either one fails only
        // after all the earlier fields have been assigned.
        target.llt_img = Utils.findRequiredViewAsType(source, R.id.llt_img, "field 'llt_img'", LinearLayout.class);
        target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MarketFormalEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field writes means any later unbind hits the null check and
        // throws instead of running again.
        this.target = null;

        target.mTopbar = null;
        target.mTvCkSwitch = null;
        target.mTvCkAddDepot = null;
        target.mTvTime = null;
        target.mLlCkTime = null;
        target.mEtNode = null;
        target.mLlLayoutTime = null;
        target.mTvNum = null;
        target.mTvPrice = null;
        target.mTvCkPurchase = null;
        target.mTvName = null;
        target.mRv1 = null;
        target.mRv2 = null;
        target.ll_layout = null;
        target.ll_time = null;
        target.ll_ck_switch = null;
        target.llt_img = null;
        target.mImageRv = null;

        // Each removed listener held the activity through its captured target, so detaching them
        // stops these views from keeping the activity alive.
        viewTvCkAddDepot.setOnClickListener(null);
        viewTvCkAddDepot = null;
        viewLlCkTime.setOnClickListener(null);
        viewLlCkTime = null;
        viewTvCkPurchase.setOnClickListener(null);
        viewTvCkPurchase = null;
        viewLlCkSwitch.setOnClickListener(null);
        viewLlCkSwitch = null;
    }
}
