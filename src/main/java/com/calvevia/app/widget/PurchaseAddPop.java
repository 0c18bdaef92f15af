/*
 * Shows a list of InventoryBean rows and reports the tapped row's id and storehouse name to a
 * listener. The constructor builds an empty adapter, so callers must fill it through setData. The
 * listener is read on each tap, so it can be set before or after showing. A row tap leaves the
 * popup open, and only the ll_ck view dismisses it.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseAddPopAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PurchaseAddPop extends BasePopupWindow {

    private OnListener onListener;
    /**
     * Created once in initView and reused by every setData call, which replaces its rows.
     */
    private PurchaseAddPopAdapter mAdapter;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public PurchaseAddPop(Context context) {
        super(context);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_purchase_add);
    }

    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        mAdapter = new PurchaseAddPopAdapter(R.layout.item_purchase_task_add);
        // Sets up the list as vertical, with the adapter attached, so setData only needs to swap
        // data.
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, true, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onListener != null) {
                    // Concatenating with an empty string turns the id into text, and both values
                    // come from the adapter's current data at the tapped position.
                    onListener.onItemClick(mAdapter.getData().get(position).getId() + "", mAdapter.getData().get(position).getStorehouseName());
                }
            }
        });

        findViewById(R.id.ll_ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setData(List<InventoryBean> list) {
        // Resizing happens only for five or more rows, and the height stays fixed at 600
        // afterwards, even if a later call passes fewer rows.
        if (list.size() > 4) {
            LinearLayout popup_anima = findViewById(R.id.popup_anima);
            ViewGroup.LayoutParams lp = popup_anima.getLayoutParams(); //取控件当前的布局参数
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = 600;// 控件的高强制设成600
            popup_anima.setLayoutParams(lp); //使设置好的布局参数应用到控件
        }
        mAdapter.setNewData(list);
    }


    public interface OnListener {
        /**
         * 点击回调
         */
        void onItemClick(String id, String name);

    }


}
