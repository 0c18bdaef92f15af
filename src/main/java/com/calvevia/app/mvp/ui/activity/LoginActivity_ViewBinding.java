/*
 * Connects LoginActivity's layout to the activity. The constructor looks up the phone and password
 * fields and two image views, stores them on the target, and attaches a debouncing click listener
 * to eight views. Each listener passes the clicked view to target.onViewClicked, so that one
 * method dispatches by view id. The clicked views are also kept in fields so that unbind can
 * detach their listeners. unbind may run only once: it clears target first, so a second call
 * throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

/**
 * 绑定实现类
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already released.
     */
    private LoginActivity target;

    /**
     * Holds the iv_ck_sel view so unbind can remove its click listener; each view field below does
     * the same for the view the constructor assigns to it.
     */
    private View view2131230992;
    private View view2131230832;
    private View view2131230798;
    private View view2131230781;
    private View view2131230875;
    private View view2131231206;
    private View view2131231207;
    private View view2131231178;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or the required lookups throw.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not an
        // EditText; the quoted text names the field in that error message.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPawsd = Utils.findRequiredViewAsType(source, R.id.et_pawsd, "field 'mEtPawsd'", EditText.class);
        // This view is both a field and a click source, so it is looked up once, cast separately,
        // and then kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_ck_sel, "field 'ivCkSel' and method 'onViewClicked'");
        target.ivCkSel = Utils.castView(view, R.id.iv_ck_sel, "field 'ivCkSel'", ImageView.class);
        view2131230992 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click
        // has been handled on the main thread, so a rapid double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked tell the eight click sources apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look, "field 'iv_look' and method 'onViewClicked'");
        target.iv_look = Utils.castView(view, R.id.iv_look, "field 'iv_look'", ImageView.class);
        view2131230832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views used only for clicks are not stored on the target; the chained assignment keeps
        // them solely so unbind can detach their listeners.
        view2131231206 = view = Utils.findRequiredView(source, R.id.tv_ck_reg, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131230798 = view = Utils.findRequiredView(source, R.id.ck_wjmm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131230781 = view = Utils.findRequiredView(source, R.id.ck_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231207 = view = Utils.findRequiredView(source, R.id.tv_ck_xy1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231178 = view = Utils.findRequiredView(source, R.id.tv_ck_xy2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231208 = view = Utils.findRequiredView(source, R.id.tv_child_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the lines below can still null
        // the activity's view fields.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the activity's fields and detaching every listener breaks the references between
        // the views and the activity in both directions.
        target.mEtPhone = null;
        target.mEtPawsd = null;
        target.ivCkSel = null;
        target.iv_look = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131230832.setOnClickListener(null);
        view2131230832 = null;
        view2131231206.setOnClickListener(null);
        view2131231206 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
        view2131231207.setOnClickListener(null);
        view2131231207 = null;
        view2131231178.setOnClickListener(null);
        view2131231178 = null;
        view2131231208.setOnClickListener(null);
        view2131231208 = null;

    }

    /**
     * Used like the other view fields even though it is declared after the methods; it holds
     * tv_child_login for unbind.
     */
    private View view2131231208;
}
