/*
 * Shows a popup with a caller-supplied message that slides in from the bottom and scales out on
 * dismiss, with cancel and confirm buttons. Cancel dismisses it. Confirm only calls
 * OnListener.onItemClick, so the popup stays open after confirming unless something else dismisses
 * it.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.calvevia.app.R;
import com.socks.library.KLog;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class TransferPopup1 extends BasePopupWindow implements View.OnClickListener {

	private String mTitle;
	private OnListener onListener;


	public TransferPopup1(Context context, String title) {
		super(context);
		this.mTitle = title;
		// Runs after mTitle is assigned because it copies the text into tv_content.
		initView();
	}

	/**
	 * The listener is only read at click time, so it can be set any time before confirm is
	 * pressed.
	 */
	public void setListener(OnListener onListener) {
		this.onListener = onListener;
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.popupwindow_transfer);
	}

	@Override
	protected Animation onCreateShowAnimation() {
		return AnimationHelper.asAnimation()
				.withTranslation(new TranslationConfig()
						.from(Direction.BOTTOM)).toShow();
	}

	@Override
	protected Animation onCreateDismissAnimation() {
		// Scales from the top edge toward the bottom, in contrast to the slide-up used on show.
		return AnimationHelper.asAnimation()
				.withScale(new ScaleConfig()
						.from(Direction.TOP)
						.to(Direction.BOTTOM))
				.toDismiss();
	}

	private void initView() {
		((TextView) findViewById(R.id.tv_content)).setText(mTitle);
		KLog.e(mTitle);
		findViewById(R.id.tv_ck_cancel).setOnClickListener(this);
		findViewById(R.id.tv_ck_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_ck_cancel:
				dismiss();
				break;
			case R.id.tv_ck_confirm:
				// With no listener set, confirm does nothing and the popup stays visible.
				if (onListener != null) {
					onListener.onItemClick();
				}
				break;
		}
	}

	public interface OnListener {
		void onItemClick();
	}

}
