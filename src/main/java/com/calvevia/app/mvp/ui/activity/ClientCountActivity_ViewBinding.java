/*
 * Binds the views of ClientCountActivity's layout to the activity's fields and routes clicks on
 * seven containers to the activity's single onViewClicked method. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one looks every id up under
 * the given source view and throws if a required view is missing or has the wrong type. Each
 * clickable container is also kept in a field of this class so unbind can detach its listener
 * later. unbind may run only once: it nulls the activity's view fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ClientCountActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is also how a repeated
     * unbind is detected.
     */
    private ClientCountActivity target;
    /**
     * These seven fields hold the clickable containers so unbind can remove the listeners set in
     * the constructor; they are non-null only between construction and unbind.
     */
    private View view7f09020f;
    private View view7f0901fe;
    private View view7f0901f8;
    private View view7f090219;
    private View view7f09013d;
    private View view7f09013e;
    private View view7f09013f;

    public ClientCountActivity_ViewBinding(ClientCountActivity target) {
        // Searching from the decor view reaches every id in the activity's window, so this should
        // run only after the activity's content view is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ClientCountActivity_ViewBinding(final ClientCountActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the error message when a lookup fails, naming the
        // field that could not be bound.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        // Each clickable container is found as a plain View, cast to its field type, stored for
        // unbind and then given a listener; the local variable is reused for all of them.
        view = Utils.findRequiredView(source, R.id.ll_ck_province, "field 'mLlCkProvince' and method 'onViewClicked'");
        target.mLlCkProvince = Utils.castView(view, R.id.ll_ck_province, "field 'mLlCkProvince'", LinearLayout.class);
        view7f09020f = view;
        // DebouncingOnClickListener ignores further clicks posted before the first one has been
        // handled, so a quick double tap reaches onViewClicked once; all seven listeners call the
        // same method, which tells the containers apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_city, "field 'mLlCkCity' and method 'onViewClicked'");
        target.mLlCkCity = Utils.castView(view, R.id.ll_ck_city, "field 'mLlCkCity'", LinearLayout.class);
        view7f0901fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_area, "field 'mLlCkArea' and method 'onViewClicked'");
        target.mLlCkArea = Utils.castView(view, R.id.ll_ck_area, "field 'mLlCkArea'", LinearLayout.class);
        view7f0901f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'mTvStreet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_street, "field 'mLlCkStreet' and method 'onViewClicked'");
        target.mLlCkStreet = Utils.castView(view, R.id.ll_ck_street, "field 'mLlCkStreet'", LinearLayout.class);
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // Each level group binds a text, an icon and a clickable frame, and only the frame gets a
        // listener.
        target.mFlTvLevel1 = Utils.findRequiredViewAsType(source, R.id.fl_tv_level1, "field 'mFlTvLevel1'", TextView.class);
        target.mFlIvLevel1 = Utils.findRequiredViewAsType(source, R.id.fl_iv_level1, "field 'mFlIvLevel1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_ck_level1, "field 'mFlCkLevel1' and method 'onViewClicked'");
        target.mFlCkLevel1 = Utils.castView(view, R.id.fl_ck_level1, "field 'mFlCkLevel1'", FrameLayout.class);
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlTvLevel2 = Utils.findRequiredViewAsType(source, R.id.fl_tv_level2, "field 'mFlTvLevel2'", TextView.class);
        target.mFlIvLevel2 = Utils.findRequiredViewAsType(source, R.id.fl_iv_level2, "field 'mFlIvLevel2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_ck_level2, "field 'mFlCkLevel2' and method 'onViewClicked'");
        target.mFlCkLevel2 = Utils.castView(view, R.id.fl_ck_level2, "field 'mFlCkLevel2'", FrameLayout.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlTvLevel3 = Utils.findRequiredViewAsType(source, R.id.fl_tv_level3, "field 'mFlTvLevel3'", TextView.class);
        target.mFlIvLevel3 = Utils.findRequiredViewAsType(source, R.id.fl_iv_level3, "field 'mFlIvLevel3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_ck_level3, "field 'mFlCkLevel3' and method 'onViewClicked'");
        target.mFlCkLevel3 = Utils.castView(view, R.id.fl_ck_level3, "field 'mFlCkLevel3'", FrameLayout.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        // v_mask is bound as a plain View with no cast, so any view type with this id is accepted.
        target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    }

    @Override
    public void unbind() {
        ClientCountActivity target = this.target;
        // Failing here stops a second unbind from touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks the binding as finished, even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy; activity code
        // that reads them after unbind gets null.
        target.mTopbar = null;
        target.mTvProvince = null;
        target.mLlCkProvince = null;
        target.mTvCity = null;
        target.mLlCkCity = null;
        target.mTvArea = null;
        target.mLlCkArea = null;
        target.mTvStreet = null;
        target.mLlCkStreet = null;
        target.mTvCount = null;
        target.mFlTvLevel1 = null;
        target.mFlIvLevel1 = null;
        target.mFlCkLevel1 = null;
        target.mFlTvLevel2 = null;
        target.mFlIvLevel2 = null;
        target.mFlCkLevel2 = null;
        target.mFlTvLevel3 = null;
        target.mFlIvLevel3 = null;
        target.mFlCkLevel3 = null;
        target.mRv = null;
        target.mRlNoData = null;
        target.v_mask = null;

        // Listeners are removed before the fields are nulled, because the views may outlive this
        // binding and would otherwise keep calling into the activity.
        view7f09020f.setOnClickListener(null);
        view7f09020f = null;
        view7f0901fe.setOnClickListener(null);
        view7f0901fe = null;
        view7f0901f8.setOnClickListener(null);
        view7f0901f8 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
    }
}
