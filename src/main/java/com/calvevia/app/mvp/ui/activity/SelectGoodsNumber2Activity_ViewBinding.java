/*
 * Connects a SelectGoodsNumber2Activity to its layout. Required lookups fill the activity's
 * fields, and only the submit and batch views get debounced click listeners, both forwarding to
 * onViewClicked(View). The image is looked up as a NiceImageView rather than an ImageView. unbind
 * clears the fields and both listeners, and it throws if called a second time.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shehuan.niv.NiceImageView;

public class SelectGoodsNumber2Activity_ViewBinding implements Unbinder {

    private SelectGoodsNumber2Activity target;

    /**
     * Kept only so that unbind can remove the listener set on this view.
     */
    private View view140;

    private View view129;


    public SelectGoodsNumber2Activity_ViewBinding(SelectGoodsNumber2Activity target) {

        // Searches from the window's decor view, so this form works only after the content view
        // has been set; otherwise the first required lookup fails.
        this(target, target.getWindow().getDecorView());

    }


    /**
     * A missing id or a view of the wrong type makes Utils throw, with the quoted string naming
     * the field in the message; fields after the failing lookup stay unset.
     */
    public SelectGoodsNumber2Activity_ViewBinding(final SelectGoodsNumber2Activity target, View source) {

        this.target = target;


        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", NiceImageView.class);

        target.mTvItemNo = Utils.findRequiredViewAsType(source, R.id.tv_item_no, "field 'mTvItemNo'", TextView.class);

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);

        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);

        target.mtv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'mtv_ck'", TextView.class);

        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);

        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);

        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);

        // Looked up once as a View and then cast, so the field and the click listener share one
        // view.
        view140 = Utils.findRequiredView(source, R.id.tv_ck_submit, "field 'mTvCkSubmit' and method 'onViewClicked'");

        target.mTvCkSubmit = Utils.castView(view140, R.id.tv_ck_submit, "field 'mTvCkSubmit'", TextView.class);

        // The debouncing listener ignores clicks made while an earlier debounced click is still
        // being handled; onViewClicked must tell the submit and batch views apart by the view it
        // receives.
        view140.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View p0) {

                        target.onViewClicked(p0);

                    }

                });

        target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);

        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);

        target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);

        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);

        target.tv_price_title = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tv_price_title'", TextView.class);

        // Taken as a plain View with no cast, so any view type at this id is accepted.
        target.v_del = Utils.findRequiredView(source, R.id.v_del, "field 'v_del'");

        target.tv_del_show = Utils.findRequiredViewAsType(source, R.id.tv_del_show, "field 'tv_del_show'", TextView.class);

        // The batch view has a listener but no activity field, so this class holds the only
        // reference to it.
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

        SelectGoodsNumber2Activity target = this.target;

        // Throws on a second unbind, because the first call has already cleared target.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        this.target = null;


        // Releases the activity's view references; using these fields after unbind gives a
        // NullPointerException.
        target.mTopbar = null;

        target.mIvImg = null;

        target.mTvItemNo = null;

        target.mTvName = null;

        target.mTvPrice = null;

        target.mtv_ck = null;

        target.mRv1 = null;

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


        // Each listener captures the activity, so it is removed here so that a surviving view does
        // not keep the activity reachable.
        view140.setOnClickListener(null);

        view140 = null;

        view129.setOnClickListener(null);

        view129 = null;

    }

}
