/*
 * Shows a confirmation popup with a caller-supplied title and cancel and confirm buttons. Confirm
 * calls OnListener.onItemClick if a listener is set. A click on either button then dismisses the
 * popup.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvevia.app.R;
import com.socks.library.KLog;

import razerdp.basepopup.BasePopupWindow;

public class SupplierPopup extends BasePopupWindow implements View.OnClickListener {

	private String mTitle;
	private OnListener onListener;

	public void setListener(OnListener onListener) {
		this.onListener = onListener;
	}

	public SupplierPopup(Context context, String title) {
		super(context);
		this.mTitle = title;
		// Runs after mTitle is assigned because it writes the title into tv_title.
		initView();
	}

	public void initView() {
		((TextView) findViewById(R.id.tv_title)).setText(mTitle);
		findViewById(R.id.ck_cancel).setOnClickListener(this);
		findViewById(R.id.ck_confirm).setOnClickListener(this);
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.popupwindow_supplier);
	}

	public interface OnListener {
		void onItemClick();
	}

	@Override
	public void onClick(View v) {
		KLog.e("4444");
		switch (v.getId()) {
			case R.id.ck_cancel:
				break;
			case R.id.ck_confirm:
				if (onListener != null) {
					KLog.e("4444");
					onListener.onItemClick();
				}
				break;
		}
		// Sits outside the switch, so cancel and confirm both close the popup, and confirm closes
		// it after the listener returns.
		dismiss();
	}

}
