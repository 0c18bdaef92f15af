package com.calvevia.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.ui.adapter.SelectPrice2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 历史价格: the prices a goods item (by its goods number) was dealt at before, newest as the server
 * sends them. Read only; it is built when the history arrives and shown from the history button.
 */
public class SelectPrice2Popup extends BasePopupWindow implements View.OnClickListener {

    private String mNumber;
    private List<DepotDetailRecordBean> mList;

    public SelectPrice2Popup(Context context, String number, List<DepotDetailRecordBean> list) {
        super(context);
        // Must be set before initView, which shows them.
        mNumber = number;
        mList = list;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_select_price2);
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

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("货号: " + mNumber);
        findViewById(R.id.ck_cancel).setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.rv);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, new SelectPrice2Adapter(R.layout.item_select_price2, mList));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ck_cancel) {
            dismiss();
        }
    }
}
