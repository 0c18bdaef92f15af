/*
 * Connects a MarketEditActivity to the views in its layout and routes taps on six of them to the
 * activity's onViewClicked. The constructor looks up each view by resource id under a root view
 * and stores it in the matching activity field. It also keeps its own reference to every clickable
 * view, so unbind can detach the listeners later. unbind may run at most once, after the
 * constructor; it clears the activity fields and the listeners, so the views no longer point back
 * at the activity.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MarketEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is what makes a second unbind call throw.
     */
    private MarketEditActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; viewIvCkImg has no
     * matching activity field, so this is the only reference to that view.
     */
    private View viewTvCkAddDepot;
    private View viewLlCkTime;
    private View viewEtNode;
    private View viewTvCkPurchase;
    private View viewLlCkSwitch;
    private View viewIvCkImg;

    public MarketEditActivity_ViewBinding(MarketEditActivity target) {
        // Uses the window's decor view as the search root, so the content view must already
        // contain every id looked up below. A missing id, or a view of the wrong class, throws
        // IllegalStateException with a message that includes the quoted field description.
        this(target, target.getWindow().getDecorView());
    }

    public MarketEditActivity_ViewBinding(final MarketEditActivity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
        // Clickable views are first found untyped, so the same View can both be cast into the
        // activity field and be kept for detaching its listener.
        view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
        target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
        viewTvCkAddDepot = view;
        // The debouncing listeners share one enabled flag. After a tap is handled, further taps on
        // any bound view are dropped until the main thread runs its next posted task, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler passes the tapped view itself, which is the only thing that tells
                // onViewClicked which of the six views was pressed.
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
        // Here et_node is taken as a plain TextView and made clickable, unlike the formal edit
        // screen's binding, where it is an EditText with no handler.
        view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
        target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
        viewEtNode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
        target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
        viewLlCkSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
        target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
        // iv_ck_img is bound for its click only; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
        viewIvCkImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MarketEditActivity target = this.target;
        // Fails fast on a second call instead of dereferencing the click-view fields below, which
        // are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mTvCkSwitch = null;
        target.mTvCkAddDepot = null;
        target.mTvTime = null;
        target.mLlCkTime = null;
        target.mEtNode = null;
        target.mLlLayoutTime = null;
        target.ll_time = null;
        target.mTvNum = null;
        target.mTvPrice = null;
        target.mTvCkPurchase = null;
        target.mTvName = null;
        target.mRv1 = null;
        target.mRv2 = null;
        target.ll_layout = null;
        target.ll_ck_switch = null;
        target.mImageRv = null;
        target.llt_img_show = null;

        // Each anonymous handler captured the activity, so removing the listeners stops views that
        // outlive the screen from keeping it reachable.
        viewTvCkAddDepot.setOnClickListener(null);
        viewTvCkAddDepot = null;
        viewLlCkTime.setOnClickListener(null);
        viewLlCkTime = null;
        viewEtNode.setOnClickListener(null);
        viewEtNode = null;
        viewTvCkPurchase.setOnClickListener(null);
        viewTvCkPurchase = null;
        viewLlCkSwitch.setOnClickListener(null);
        viewLlCkSwitch = null;
        viewIvCkImg.setOnClickListener(null);
        viewIvCkImg = null;
    }
}
