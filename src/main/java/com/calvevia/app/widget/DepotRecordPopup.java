/*
 * Displays a read-only list of depot record entries under a title, both given to the constructor.
 * initView feeds the list into a vertically laid out DepotRecordAdapter and sets the title text.
 * The popup scales in and out from its center.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.mvp.ui.adapter.DepotRecordAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class DepotRecordPopup extends BasePopupWindow implements View.OnClickListener {
    private String mTitle;
    private List<DepotDetailRecordBean> mBeans;
    private OnListener onListener;

    public void setListener(OnListener listener) {
        onListener = listener;
    }

    /**
     * beans is only read in initView; this class offers no way to refresh the list afterwards.
     */
    public DepotRecordPopup(Context context, String title, List<DepotDetailRecordBean> beans) {
        super(context);
        mTitle = title;
        mBeans = beans;
        setPopupGravity(17);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_record_popup);
    }

    /**
     * 出场动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }


    /**
     * 退场动画
     */
    @Override
    protected Animation onCreateDismissAnimation() {

        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        RecyclerView rv_record = findViewById(R.id.rv);
        DepotRecordAdapter depotRecordAdapter = new DepotRecordAdapter(R.layout.item_depot_record);
        // Stacks the records one per row in a vertical list.
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv_record, depotRecordAdapter);
        tv_title.setText(mTitle);
        // Fills the list once, after the adapter is attached to the RecyclerView.
        depotRecordAdapter.setNewData(mBeans);
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnListener {
        void onItemClick(String strJson);
    }
}
