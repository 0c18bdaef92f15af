/*
 * Binds the registration screen's widgets to fields of a RegisteredActivity and sends clicks on
 * seven views to its single onViewClicked method. The constructor looks each view up by ID under a
 * root view, casts it to the expected widget type and stores it. Each clickable view is also kept
 * in a private field so that unbind can detach its listener later. unbind clears the activity's
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
     * has already run.
     */
    private RegisteredActivity target;

    /**
     * Each of these seven fields keeps a view that got a click listener, so unbind can remove it.
     * Three of the views are also fields of target, and four are bound only for clicks.
     */
    private View view7f0900bb;
    private View view7f0901b8;
    private View view7f0901a1;
    private View view7f0900be;
    private View view7f09049d;
    private View view7f090477;
    private View view7f090478;

    public RegisteredActivity_ViewBinding(RegisteredActivity target) {
        // Searches from the window's decor view, so every bound ID must exist somewhere in the
        // activity's current content; a missing ID makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent or the view is not an EditText; the
        // quoted text names the field in that error message.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils
            .findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // The view is looked up once, then cast for the field and reused as the click source, so
        // the field and the listener refer to the same widget.
        view = Utils.findRequiredView(source, R.id.ck_get_code, "field 'mCkGetCode' and method 'onViewClicked'");
        target.mCkGetCode = Utils.castView(view, R.id.ck_get_code, "field 'mCkGetCode'", TextView.class);
        view7f0900bb = view;
        // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeated clicks
        // before passing one on through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked, so that method has to tell the
                // views apart by the clicked view's ID.
                target.onViewClicked(p0);
            }
        });
        target.mEtPawsd = Utils
            .findRequiredViewAsType(source, R.id.et_pawsd, "field 'mEtPawsd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_look, "field 'iv_look' and method 'onViewClicked'");
        target.iv_look = Utils.castView(view, R.id.iv_look, "field 'iv_look'", ImageView.class);
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_yqm = Utils
            .findRequiredViewAsType(source, R.id.et_yqm, "field 'et_yqm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_ck_sel, "field 'ivCkSel' and method 'onViewClicked'");
        target.ivCkSel = Utils.castView(view, R.id.iv_ck_sel, "field 'ivCkSel'", ImageView.class);
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are bound only for clicks, so RegisteredActivity holds no field
        // for ck_reg, tv_go_login, tv_ck_xy1 or tv_ck_xy2.
        view = Utils.findRequiredView(source, R.id.ck_reg, "method 'onViewClicked'");
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
        view7f09049d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ck_xy1, "method 'onViewClicked'");
        view7f090477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ck_xy2, "method 'onViewClicked'");
        view7f090478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisteredActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the work below, so any later unbind call fails the null check
        // above.
        this.target = null;

        // Nulling the activity's fields drops its references to views of the old layout.
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mCkGetCode = null;
        target.mEtPawsd = null;
        target.iv_look = null;
        target.et_yqm = null;
        target.ivCkSel = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target.
        view7f0900bb.setOnClickListener(null);
        view7f0900bb = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f09049d.setOnClickListener(null);
        view7f09049d = null;
        view7f090477.setOnClickListener(null);
        view7f090477 = null;
        view7f090478.setOnClickListener(null);
        view7f090478 = null;
    }
}
