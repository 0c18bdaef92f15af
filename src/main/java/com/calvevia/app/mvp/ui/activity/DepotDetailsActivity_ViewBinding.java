/*
 * Fills the details screen's fields with its top bar, scroll view, banner, labels, lists and
 * layout sections, all looked up by id in one constructor pass. The nine views that take taps all
 * report to the single onViewClicked(View), so the activity must tell them apart by the view it
 * receives. Each clickable view is also kept in a private field here. unbind nulls the activity's
 * fields, then detaches and drops those kept views, and may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DepotDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Doubles as the bound/unbound flag: non-null from construction until the first unbind.
	 */
	private DepotDetailsActivity target;

	/**
	 * These references exist only so unbind can clear click listeners. They are kept even where
	 * the activity also holds the same view, because the activity's fields are nulled before the
	 * listeners are detached.
	 */
	private View llCkOperatingView;
	private View tvCkEdit1View;
	private View tvCkEdit2View;
	private View tvCkEdit3View;
	private View tvCkEdit4View;
	private View tvCkEdit5View;
	private View llCkDelView;
	private View llCkDepotShowView;
	private View tvShareView;

	public DepotDetailsActivity_ViewBinding(DepotDetailsActivity target) {
		// The decor view is the root of the whole window, so the lookups below can reach any id in
		// the activity's layout once setContentView has run.
		this(target, target.getWindow().getDecorView());
	}

	public DepotDetailsActivity_ViewBinding(final DepotDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or the view is not of the stated class.
		// The quoted string names the field in that error, so a layout change that drops an id
		// fails here at bind time rather than later as a null view.
		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
		target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
		target.mTvItemNo = Utils.findRequiredViewAsType(source, R.id.tv_item_no, "field 'mTvItemNo'", TextView.class);
		target.mTvCodeNo = Utils.findRequiredViewAsType(source, R.id.tv_code_no, "field 'mTvCodeNo'", TextView.class);
		target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
		target.mTvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'mTvSupplier'", TextView.class);
		target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
		target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
		target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'mTvPrice3'", TextView.class);
		target.mTvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'mTvPrice4'", TextView.class);
		target.mTvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_price5, "field 'mTvPrice5'", TextView.class);
		target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
		target.mTvPurview1 = Utils.findRequiredViewAsType(source, R.id.tv_purview1, "field 'mTvPurview1'", TextView.class);
		target.mTvPurview2 = Utils.findRequiredViewAsType(source, R.id.tv_purview2, "field 'mTvPurview2'", TextView.class);
		target.mTvPurview3 = Utils.findRequiredViewAsType(source, R.id.tv_purview3, "field 'mTvPurview3'", TextView.class);
		target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
		target.mTab_single = Utils.findRequiredViewAsType(source, R.id.tab_single, "field 'mTab_single'", RecyclerView.class);
		target.mTab_all = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'mTab_all'", RecyclerView.class);
		// Clickable views follow one pattern: find the untyped view, cast it into the activity's
		// field, remember it locally, then attach the listener. The cast uses the already found
		// view, so each id is searched only once.
		view = Utils.findRequiredView(source, R.id.ll_ck_operating, "field 'mLlCkOperating' and method 'onViewClicked'");
		target.mLlCkOperating = Utils.castView(view, R.id.ll_ck_operating, "field 'mLlCkOperating'", LinearLayout.class);
		llCkOperatingView = view;
		// DebouncingOnClickListener ignores further taps arriving before the earlier one has been
		// dispatched, so a double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Passing v through lets the shared handler branch on the tapped view's id, for
				// example tv_ck_edit3 versus ll_ck_del.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_ck_edit1, "field 'tv_ck_edit1' and method 'onViewClicked'");
		target.tv_ck_edit1 = Utils.castView(view, R.id.tv_ck_edit1, "field 'tv_ck_edit1'", TextView.class);
		tvCkEdit1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_ck_edit2, "field 'tv_ck_edit2' and method 'onViewClicked'");
		target.tv_ck_edit2 = Utils.castView(view, R.id.tv_ck_edit2, "field 'tv_ck_edit2'", TextView.class);
		tvCkEdit2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_ck_edit3, "field 'tv_ck_edit3' and method 'onViewClicked'");
		target.tv_ck_edit3 = Utils.castView(view, R.id.tv_ck_edit3, "field 'tv_ck_edit3'", TextView.class);
		tvCkEdit3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_ck_edit4, "field 'tv_ck_edit4' and method 'onViewClicked'");
		target.tv_ck_edit4 = Utils.castView(view, R.id.tv_ck_edit4, "field 'tv_ck_edit4'", TextView.class);
		tvCkEdit4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_ck_edit5, "field 'tv_ck_edit5' and method 'onViewClicked'");
		target.tv_ck_edit5 = Utils.castView(view, R.id.tv_ck_edit5, "field 'tv_ck_edit5'", TextView.class);
		tvCkEdit5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_ck_del, "field 'll_ck_del' and method 'onViewClicked'");
		target.ll_ck_del = Utils.castView(view, R.id.ll_ck_del, "field 'll_ck_del'", LinearLayout.class);
		llCkDelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These sections and labels are looked up without click handling. Any interaction with
		// them is driven from the activity's own code.
		target.ll_chengben = Utils.findRequiredViewAsType(source, R.id.ll_chengben, "field 'll_chengben'", LinearLayout.class);
		target.llt_prcie = Utils.findRequiredViewAsType(source, R.id.llt_prcie, "field 'llt_prcie'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.llt_ck_depot_show, "field 'llt_ck_depot_show' and method 'onViewClicked'");
		target.llt_ck_depot_show = Utils.castView(view, R.id.llt_ck_depot_show, "field 'llt_ck_depot_show'", LinearLayout.class);
		llCkDepotShowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tv_depot_title = Utils.findRequiredViewAsType(source, R.id.tv_depot_title, "field 'tv_depot_title'", TextView.class);
		target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
		target.rl_single = Utils.findRequiredViewAsType(source, R.id.rl_single, "field 'rl_single'", RelativeLayout.class);
		target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
		// The share view is bound only for its click: no activity field receives it, so
		// tvShareView is the sole reference this class holds.
		view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
		tvShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		// Reading into a local before clearing lets the rest of unbind work with the activity,
		// while later calls see null and throw.
		DepotDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Releasing the view references lets the view tree be collected even if the activity
		// object outlives its layout, and makes later accidental use fail as a null access.
		target.mTopbar = null;
		target.mScrollView = null;
		target.mBanner = null;
		target.mTvName = null;
		target.mTvBrand = null;
		target.mTvItemNo = null;
		target.mTvCodeNo = null;
		target.mTvCategory = null;
		target.mTvSupplier = null;
		target.mTvPrice1 = null;
		target.mTvPrice2 = null;
		target.mTvPrice3 = null;
		target.mTvPrice4 = null;
		target.mTvPrice5 = null;
		target.mTvUnit = null;
		target.mTvPurview1 = null;
		target.mTvPurview2 = null;
		target.mTvPurview3 = null;
		target.mTvStock = null;
		target.mTab_single = null;
		target.mTab_all = null;
		target.mLlCkOperating = null;
		target.tv_ck_edit1 = null;
		target.tv_ck_edit2 = null;
		target.tv_ck_edit3 = null;
		target.tv_ck_edit4 = null;
		target.tv_ck_edit5 = null;
		target.ll_ck_del = null;
		target.ll_chengben = null;
		target.llt_prcie = null;
		target.llt_ck_depot_show = null;
		target.tv_depot_title = null;
		target.iv_up = null;
		target.rl_single = null;
		target.rl_all = null;

		// Each listener captured the activity, so detaching it breaks the view-to-activity link.
		// Nulling target alone would leave that link in place. Detaching happens after the
		// activity's fields are nulled, which is why the local copies above are needed.
		llCkOperatingView.setOnClickListener(null);
		llCkOperatingView = null;
		tvCkEdit1View.setOnClickListener(null);
		tvCkEdit1View = null;
		tvCkEdit2View.setOnClickListener(null);
		tvCkEdit2View = null;
		tvCkEdit3View.setOnClickListener(null);
		tvCkEdit3View = null;
		tvCkEdit4View.setOnClickListener(null);
		tvCkEdit4View = null;
		tvCkEdit5View.setOnClickListener(null);
		tvCkEdit5View = null;
		llCkDelView.setOnClickListener(null);
		llCkDelView = null;
		llCkDepotShowView.setOnClickListener(null);
		llCkDepotShowView = null;
		tvShareView.setOnClickListener(null);
		tvShareView = null;
	}
}
