/*
 * Finds the logistics detail screen's views inside a root view, stores them in the activity's
 * fields, and attaches click listeners to five of them. The one-argument constructor searches the
 * activity's whole window. Each of those five listeners forwards to the activity's single
 * onViewClicked method. unbind reverses the work: it empties the activity's fields, detaches those
 * five listeners, and can succeed only once per binding.
 */
package com.calvevia.app.mvp.ui.activity.logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind runs; a null value afterwards means the bindings were
	 * already cleared.
	 */
	private LogisticsDetailsActivity target;
	/**
	 * The views that got click listeners are kept here only so that unbind can detach those
	 * listeners later.
	 */
	private View view7f0901a7;
	private View view7f09019d;
	private View view7f0901a8;
	private View view7f0901b7;
	private View view7f090281;

	public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
		// Uses the window's decor view as the root, so every id below is searched across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public LogisticsDetailsActivity_ViewBinding(final LogisticsDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Butter Knife's Utils throws IllegalStateException, with the quoted description in the
		// message, if an id is missing or the view has the wrong class, so the layout must contain
		// every view listed here.
		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
		target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
		target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
		target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
		target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
		target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
		target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
		target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
		target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
		target.mTvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'mTvLogisticsName'", TextView.class);
		target.tv_ck_sh = Utils.findRequiredViewAsType(source, R.id.tv_ck_sh, "field 'tv_ck_sh'", TextView.class);
		// Clickable views are found and cast in two steps because the same View object is needed
		// for the field, the listener and the kept reference; the description names both the field
		// and the method so that an error message shows both uses.
		view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy' and method 'onViewClicked'");
		target.mIvCopy = Utils.castView(view, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
		view7f0901a7 = view;
		// Butter Knife's debouncing listener ignores a click that arrives before the previous one
		// has been handled, so a fast double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All five listeners call the same method with the tapped view, so the activity
				// must tell them apart by the view's id.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_ck_img, "field 'mIvCkImg' and method 'onViewClicked'");
		target.mIvCkImg = Utils.castView(view, R.id.iv_ck_img, "field 'mIvCkImg'", ImageView.class);
		view7f09019d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTvTkPrice = Utils.findRequiredViewAsType(source, R.id.tv_tk_price, "field 'mTvTkPrice'", TextView.class);
		target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'mTvAliPay'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_copy2, "field 'mIvCopy2' and method 'onViewClicked'");
		target.mIvCopy2 = Utils.castView(view, R.id.iv_copy2, "field 'mIvCopy2'", ImageView.class);
		view7f0901a8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_img_tk, "field 'mIvImgTk' and method 'onViewClicked'");
		target.mIvImgTk = Utils.castView(view, R.id.iv_img_tk, "field 'mIvImgTk'", ImageView.class);
		view7f0901b7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.llt_tk_show, "field 'mLltTkShow' and method 'onViewClicked'");
		target.mLltTkShow = Utils.castView(view, R.id.llt_tk_show, "field 'mLltTkShow'", LinearLayout.class);
		view7f090281 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These views are only stored in fields; no handlers are attached to them.
		target.llt_tk_show1 = Utils.findRequiredViewAsType(source, R.id.llt_tk_show1, "field 'llt_tk_show1'", LinearLayout.class);
		target.llt_zfb_chow = Utils.findRequiredViewAsType(source, R.id.llt_zfb_chow, "field 'llt_zfb_chow'", LinearLayout.class);
		target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
		target.mTvStatusReturn = Utils.findRequiredViewAsType(source, R.id.tv_status_return, "field 'mTvStatusReturn'", TextView.class);
	}

	@Override
	public void unbind() {
		LogisticsDetailsActivity target = this.target;
		// A second unbind throws instead of doing nothing, so callers must unbind exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The binding's reference is cleared first, so any later call fails the check above even
		// though the activity object itself stays alive.
		this.target = null;

		target.mTopbar = null;
		target.mIvImg = null;
		target.mTvNumber = null;
		target.mTvGoodsName = null;
		target.mTvGoodsPrice = null;
		target.mTvName = null;
		target.mTvPhone = null;
		target.mTvAddress = null;
		target.mTvStatus = null;
		target.mEtNum = null;
		target.mTvTime = null;
		target.mRv = null;
		target.mTvLogisticsName = null;
		target.tv_ck_sh = null;
		target.mIvCopy = null;
		target.mIvCkImg = null;
		target.mTvTkPrice = null;
		target.mTvAliPay = null;
		target.mIvCopy2 = null;
		target.mIvImgTk = null;
		target.mLltTkShow = null;
		target.llt_tk_show1 = null;
		target.llt_zfb_chow = null;
		target.mSwiperefresh = null;
		target.mTvStatusReturn = null;

		// Removing each listener breaks the link from the view back to the anonymous listener,
		// which captures the activity.
		view7f0901a7.setOnClickListener(null);
		view7f0901a7 = null;
		view7f09019d.setOnClickListener(null);
		view7f09019d = null;
		view7f0901a8.setOnClickListener(null);
		view7f0901a8 = null;
		view7f0901b7.setOnClickListener(null);
		view7f0901b7 = null;
		view7f090281.setOnClickListener(null);
		view7f090281 = null;
	}
}
