/*
 * Shows a centred popup for choosing a price, either by tapping one of the preset SelectPriceBean
 * entries or by typing into the price field. The constructor stores the list and calls initView,
 * which wires the buttons, the list and the checkbox row. Tapping a preset marks it as the only
 * selected entry and copies its price, formatted by RxStTool.Twoplaces, into the field. Confirm
 * checks that the text parses as a number, reports the formatted price through OnListener, and
 * then closes the popup. Cancel only closes it.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SelectPriceBean;
import com.calvevia.app.mvp.ui.adapter.SelectPrice1Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.socks.library.KLog;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class SelectPrice1Popup extends BasePopupWindow implements View.OnClickListener {

	/**
	 * Must be non-null because initView calls isEmpty on it. Item taps change the sel flags of the
	 * beans the adapter holds.
	 */
	private List<SelectPriceBean> mlist;
	private OnListener onListener;
	/**
	 * Holds the price that confirm reads. It is filled by a preset tap or by typing.
	 */
	private EditText mEditText;
	private CheckBox mCd_ck;

	/**
	 * The listener is read only when confirm is clicked, so it can be set at any point after
	 * construction.
	 */
	public void setListener(OnListener onListener) {
		this.onListener = onListener;
	}

	public SelectPrice1Popup(Context context, List<SelectPriceBean> mlist) {
		super(context);
		this.mlist = mlist;
		setAdjustInputMethod(true);
		setPopupGravity(Gravity.CENTER);
		// Called after mlist is assigned because initView reads it.
		initView();
	}

	@Override
	protected Animation onCreateShowAnimation() {
		return AnimationHelper.asAnimation()
				.withScale(ScaleConfig.CENTER)
				.toShow();
	}

	@Override
	protected Animation onCreateDismissAnimation() {
		return AnimationHelper.asAnimation()
				.withScale(ScaleConfig.CENTER)
				.toDismiss();
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.popupwindow_price_group1);
	}


	private void initView() {
		findViewById(R.id.ck_cancel).setOnClickListener(this);
		findViewById(R.id.ck_confirm).setOnClickListener(this);
		mEditText = findViewById(R.id.et_price);
		mCd_ck = findViewById(R.id.cd_ck);
		RecyclerView rv = findViewById(R.id.rv);
		LinearLayout ll_layout = findViewById(R.id.ll_layout);

		// Only a non-empty list makes the preset list visible. Otherwise it keeps the visibility
		// given in the layout.
		if (!mlist.isEmpty()) {
			rv.setVisibility(View.VISIBLE);
		}
		String text_type = RxSPTool.getString(getContext(), "text_type");
		KLog.e(getContext());
		// Hide the layout on sales/return screens
		if (getContext().toString().contains("MarketSelGoods2Activity") ||
				getContext().toString().contains("MarketReturnSelGoods2Activity") ||
				text_type.contains("退货") || getContext().toString().contains("PurchaseReturnSelGoods2Activity")) {
			// The checks use Context.toString, which for an Activity begins with its class name.
			// Renaming those activities would stop the hiding. A stored "text_type" preference
			// containing the given text also hides the row.
			ll_layout.setVisibility(View.GONE);
		}
		SelectPrice1Adapter selectPriceAdapter = new SelectPrice1Adapter(R.layout.item_select_price1, mlist);
		RecyclerViewHelper.initRecyclerViewG(getContext(), rv, selectPriceAdapter, 2);
		selectPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// For example, tapping position 1 of three beans leaves only bean 1 with sel true.
				// notifyDataSetChanged then redraws every row, so the old highlight clears.
				for (SelectPriceBean bean : selectPriceAdapter.getData()) {
					bean.setSel(false);
				}
				selectPriceAdapter.getData().get(position).setSel(true);
				selectPriceAdapter.notifyDataSetChanged();
				// The bean's price string is parsed and reformatted. The same formatted length is
				// passed to setSelection, which puts the cursor after the last character.
				mEditText.setText(RxStTool.Twoplaces(Double.valueOf(selectPriceAdapter.getData().get(position).getPrice())));
				mEditText.setSelection(RxStTool.Twoplaces(Double.valueOf(selectPriceAdapter.getData().get(position).getPrice())).length());
			}
		});
		setAutoShowInputMethod(mEditText, true);
	}


	/**
	 * Confirm calls both overloads, first the price-only one and then the one with the checkbox
	 * state.
	 */
	public interface OnListener {
		void onItemClick(String price);

		void onItemClick(String price, boolean checked);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ck_cancel:
				dismiss();
				break;
			case R.id.ck_confirm:
				// With input, both listener overloads fire in turn with the same price, and the
				// second also carries the checkbox state. Empty or unparsable input shows the toast
				// once and keeps the popup open.
				if (TextUtils.isEmpty(mEditText.getText().toString())) {
					ToastTip.show(getContext(), "请输入价格");
					break;
				}
				try {
					// Only validates the text. The parsed value is discarded, and parsing happens
					// again below.
					Double.valueOf(mEditText.getText().toString());
				} catch (NumberFormatException e) {
					ToastTip.show(getContext(), "请输入价格");
					break;
				}
				if (onListener != null) {
					if (!TextUtils.isEmpty(mEditText.getText().toString())) {
						// Reformats the typed number with the same Twoplaces call used for
						// presets, so both paths hand the listener the same format.
						onListener.onItemClick(RxStTool.Twoplaces(Double.valueOf(mEditText.getText().toString())));
					} else {
						ToastTip.show(getContext(), "请输入价格");
					}
				}
				if (onListener != null) {
					if (!TextUtils.isEmpty(mEditText.getText().toString())) {
						// The checkbox is read at the moment of confirming, not when it is
						// toggled.
						onListener.onItemClick(RxStTool.Twoplaces(Double.valueOf(mEditText.getText().toString())), mCd_ck.isChecked());
					} else {
						ToastTip.show(getContext(), "请输入价格");
					}
				}
				// Reached with valid input even with no listener, so confirm then closes the
				// popup.
				dismiss();
				break;
		}
	}

}
