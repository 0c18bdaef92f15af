/*
 * Connects a SelectGoodsNumber1Activity to its layout. The constructor looks up each required view
 * by resource id and stores it in the activity's fields. It also attaches debounced click
 * listeners that all forward to the activity's single onViewClicked(View) handler. The views with
 * listeners are also kept in this class so that unbind can later detach those listeners. unbind
 * clears every field it set on the activity and every listener; it may run once per binding, and a
 * second call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Implements Unbinder so the activity can keep this object and call unbind when its views are no
 * longer needed.
 */
public class SelectGoodsNumber1Activity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SelectGoodsNumber1Activity target;

    /**
     * Each view with a click listener is held here, even those the activity has no field for,
     * because unbind needs them to remove the listeners.
     */
    private View view140;

    private View view135;

    private View view133;

    private View view132;

    private View view130;

    private View view129;


    public SelectGoodsNumber1Activity_ViewBinding(SelectGoodsNumber1Activity target) {

        // Searches from the window's decor view, so this form finds the views only after the
        // activity's content view has been set; calling it earlier makes the first required lookup
        // fail.
        this(target, target.getWindow().getDecorView());

    }


    /**
     * Every lookup is required: a missing id, or a view of another type, makes ButterKnife's Utils
     * throw, and the quoted string names the field or method in that error. Lookups stop at the
     * first failure, so the fields after it stay unset.
     */
    public SelectGoodsNumber1Activity_ViewBinding(final SelectGoodsNumber1Activity target, View source) {

        this.target = target;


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

        // Looked up once as a plain View and then cast, so the same view serves both the
        // mTvCkSubmit field and the click listener.
        view140 = Utils.findRequiredView(source, R.id.tv_ck_submit, "field 'mTvCkSubmit' and method 'onViewClicked'");

        target.mTvCkSubmit = Utils.castView(view140, R.id.tv_ck_submit, "field 'mTvCkSubmit'", TextView.class);

        // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
        // still being handled, so rapid taps reach onViewClicked once.
        view140.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View p0) {

                        // All six listeners call this same method with the clicked view, so
                        // onViewClicked has to tell the buttons apart by the view it receives.
                        target.onViewClicked(p0);

                    }

                });

        target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);

        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);

        target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);

        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);

        target.tv_price_title = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tv_price_title'", TextView.class);

        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.v_del = Utils.findRequiredView(source, R.id.v_del, "field 'v_del'");

        target.tv_del_show = Utils.findRequiredViewAsType(source, R.id.tv_del_show, "field 'tv_del_show'", TextView.class);

        target.tv_title_msg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tv_title_msg'", TextView.class);

        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);

        view135 = Utils.findRequiredView(source, R.id.iv_sw, "field 'mIvSw' and method 'onViewClicked'");

        target.mIvSw = Utils.castView(view135, R.id.iv_sw, "field 'mIvSw'", ImageView.class);

        view135.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View p0) {

                        target.onViewClicked(p0);

                    }

                });

        view133 = Utils.findRequiredView(source, R.id.iv_ck_price, "field 'iv_ck_price' and method 'onViewClicked'");

        target.iv_ck_price = Utils.castView(view133, R.id.iv_ck_price, "field 'iv_ck_price'", ImageView.class);

        view133.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View p0) {

                        target.onViewClicked(p0);

                    }

                });

        // The add, reduce and batch views get listeners but no activity field; only this class
        // holds references to them.
        view132 = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");

        view132.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View p0) {

                        target.onViewClicked(p0);

                    }

                });

        view130 = Utils.findRequiredView(source, R.id.tv_ck_reduce, "method 'onViewClicked'");

        view130.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View p0) {

                        target.onViewClicked(p0);

                    }

                });

        view129 = Utils.findRequiredView(source, R.id.tv_batch, "method 'onViewClicked'");

        view129.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View p0) {

                        target.onViewClicked(p0);

                    }

                });

    }


    @Override

    public void unbind() {

        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // nulled through it.
        SelectGoodsNumber1Activity target = this.target;

        // A second unbind finds target already null and throws instead of repeating the work.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        this.target = null;


        // Nulling each field releases the activity's view references; any use of these fields
        // after unbind gives a NullPointerException.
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

        target.ll_price = null;

        target.tv_price_title = null;

        target.v_del = null;

        target.tv_del_show = null;

        target.tv_title_msg = null;

        target.mTvStatus = null;

        target.mIvSw = null;

        target.iv_ck_price = null;


        // The listeners are removed too because each one captures the activity; a view that
        // outlives the binding would otherwise keep the activity reachable.
        view140.setOnClickListener(null);

        view140 = null;

        view135.setOnClickListener(null);

        view135 = null;

        view133.setOnClickListener(null);

        view133 = null;

        view132.setOnClickListener(null);

        view132 = null;

        view130.setOnClickListener(null);

        view130 = null;

        view129.setOnClickListener(null);

        view129 = null;

    }

}
