/*
 * Binds the views of MarketSelGoods2Activity's layout to the activity's fields and routes seven
 * clickable views to its onViewClicked method, then undoes all of it in unbind. The constructor
 * looks up each id in the given source view and assigns the cast view to the matching activity
 * field. For each clickable view it also keeps its own reference, so unbind can later detach that
 * listener. unbind must run at most once; afterwards the activity's bound fields are null and the
 * clickable views no longer call back into it.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MarketSelGoods2Activity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MarketSelGoods2Activity target;

    /**
     * There is one field per view that got a click listener, kept only so unbind can clear that
     * listener. Views without click handlers are not retained here.
     */
    private View view21e4;
    private View view115d;
    private View viewa668;
    private View viewb810;
    private View view55a7;
    private View view8762;
    private View view2f17;

    @UiThread
    public MarketSelGoods2Activity_ViewBinding(MarketSelGoods2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketSelGoods2Activity_ViewBinding(final MarketSelGoods2Activity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvItemNo = Utils.findRequiredViewAsType(source, R.id.tv_item_no, "field 'mTvItemNo'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mtv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'mtv_ck'", TextView.class);
        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
        target.mTvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'mTvDisplay'", TextView.class);
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        // tv_ck_submit is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_ck_submit, "field 'mTvCkSubmit' and method 'onViewClicked'");
        target.mTvCkSubmit = Utils.castView(view, R.id.tv_ck_submit, "field 'mTvCkSubmit'", TextView.class);
        view21e4 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps. Every listener here passes on
        // the tapped view, so onViewClicked must tell the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
        target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ck_history, "field 'tv_ck_history' and method 'onViewClicked'");
        target.tv_ck_history = Utils.castView(view, R.id.tv_ck_history, "field 'tv_ck_history'", TextView.class);
        view115d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ck_prcie, "field 'iv_ck_prcie' and method 'onViewClicked'");
        target.iv_ck_prcie = Utils.castView(view, R.id.iv_ck_prcie, "field 'iv_ck_prcie'", ImageView.class);
        viewa668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tv_batch' and method 'onViewClicked'");
        target.tv_batch = Utils.castView(view, R.id.tv_batch, "field 'tv_batch'", TextView.class);
        viewb810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // v_del is bound as a plain View with no type cast, so any view class with this id is
        // accepted.
        target.v_del = Utils.findRequiredView(source, R.id.v_del, "field 'v_del'");
        target.tv_del_show = Utils.findRequiredViewAsType(source, R.id.tv_del_show, "field 'tv_del_show'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sw, "field 'mIvSw' and method 'onViewClicked'");
        target.mIvSw = Utils.castView(view, R.id.iv_sw, "field 'mIvSw'", ImageView.class);
        view55a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_ck_add and tv_ck_reduce get only a click handler and no activity field, so the
        // activity can only react to them through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");
        view8762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ck_reduce, "method 'onViewClicked'");
        view2f17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSelGoods2Activity target = this.target;
        // A second call finds target already null and throws instead of detaching the listeners
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mIvImg = null;
        target.mTvItemNo = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mtv_ck = null;
        target.mRv1 = null;
        target.mTvDisplay = null;
        target.mRv2 = null;
        target.mTvSum = null;
        target.mTvCkSubmit = null;
        target.mTvColor = null;
        target.mTvSize = null;
        target.ll_input = null;
        target.tv_ck_history = null;
        target.iv_ck_prcie = null;
        target.tv_batch = null;
        target.v_del = null;
        target.tv_del_show = null;
        target.mTvStatus = null;
        target.mIvSw = null;

        view21e4.setOnClickListener(null);
        view21e4 = null;
        view115d.setOnClickListener(null);
        view115d = null;
        viewa668.setOnClickListener(null);
        viewa668 = null;
        viewb810.setOnClickListener(null);
        viewb810 = null;
        view55a7.setOnClickListener(null);
        view55a7 = null;
        view8762.setOnClickListener(null);
        view8762 = null;
        view2f17.setOnClickListener(null);
        view2f17 = null;
    }
}
