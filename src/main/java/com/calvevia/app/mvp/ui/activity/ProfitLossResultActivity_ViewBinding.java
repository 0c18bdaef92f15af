/*
 * Connects a ProfitLossResultActivity to its layout. The constructor looks up each required view
 * by resource id, casts it to the field's type and stores it on the activity. It also gives the
 * revoke text view a debounced click listener that calls the activity's no-argument onViewClicked.
 * unbind reverses this and can run only once, because a second call finds target null and throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProfitLossResultActivity_ViewBinding implements Unbinder {
    private ProfitLossResultActivity target;
    /**
     * Keeps the clickable view so that unbind can detach its listener after the activity field has
     * been cleared.
     */
    private View view7f090463;

    public ProfitLossResultActivity_ViewBinding(ProfitLossResultActivity target) {
        // Searching from the decor view covers the whole window, so the content view must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ProfitLossResultActivity_ViewBinding(final ProfitLossResultActivity target, View view) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mTvCk = Utils.findRequiredViewAsType(view, R.id.tv_ck, "field 'mTvCk'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvChexiao = Utils.findRequiredViewAsType(view, R.id.tv_chexiao, "field 'mTvChexiao'", TextView.class);
        target.mTvTime1 = Utils.findRequiredViewAsType(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
        // The view is found once as a plain View so the same instance can be cast into the field
        // and kept for the listener; the description appears in the error if the id is missing.
        View view2 = Utils.findRequiredView(view, R.id.tv_ck_revoke, "field 'mTvCkRevoke' and method 'onViewClicked'");
        target.mTvCkRevoke = Utils.castView(view2, R.id.tv_ck_revoke, "field 'mTvCkRevoke'", TextView.class);
        view7f090463 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProfitLossResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of touching fields that are
        // already cleared.
        this.target = null;

        target.mTopbar = null;
        target.mTvCk = null;
        target.mTvType = null;
        target.mTvTime = null;
        target.mRv = null;
        target.mTvChexiao = null;
        target.mTvTime1 = null;
        target.mTvCkRevoke = null;

        view7f090463.setOnClickListener(null);
        view7f090463 = null;
    }
}
