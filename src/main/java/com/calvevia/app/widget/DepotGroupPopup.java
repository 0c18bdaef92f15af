/*
 * Lets the user build a list of size names in a four-column grid and submit them as a JSON array
 * string. The grid starts with two blank DepotGroupBean entries; tapping the last one appends
 * another blank, and a tap on a child view inside an item removes that item. On confirm the
 * non-blank names are collected into a JSONArray and passed as text to the OnListener, while
 * cancel only dismisses. setDefaultData restores the two blank entries for reuse.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotGroupBean;
import com.calvevia.app.mvp.ui.adapter.DepotGroupAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;

import java.util.ArrayList;

import org.json.JSONArray;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class DepotGroupPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * List handed to the adapter; replaced by setDefaultData, and read by the item click handler
     * to find the last position.
     */
    private ArrayList<DepotGroupBean> mDepotGroupBeans;
    private DepotGroupAdapter mMColorAdapter;
    private OnListener onListener;
    private View popupView;

    public void setListener(OnListener listener) {
        onListener = listener;
    }

    public DepotGroupPopup(Context context) {
        super(context);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_size_group);
    }

    /**
     * 出场动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }


    /**
     * 退场动画
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().from(Direction.TOP).to(Direction.BOTTOM))
                .toDismiss();
    }

    private void initView() {
        findViewById(R.id.ck_cancel).setOnClickListener(this);
        findViewById(R.id.ck_confirm).setOnClickListener(this);
        RecyclerView rv_group = findViewById(R.id.rv_group);
        mMColorAdapter = new DepotGroupAdapter(R.layout.item_depot_group);
        // Lays the items out four per row.
        RecyclerViewHelper.initRecyclerViewG(getContext(), rv_group, mMColorAdapter, 4);
        mDepotGroupBeans = new ArrayList<>();
        mDepotGroupBeans.add(new DepotGroupBean(""));
        mDepotGroupBeans.add(new DepotGroupBean(""));
        mMColorAdapter.setNewData(mDepotGroupBeans);

        mMColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the last item appends a blank one, keeping a free slot at the end; e.g.
                // with two items, a tap at position 1 adds a third.
                if (position == mDepotGroupBeans.size() - 1) {
                    mMColorAdapter.addData(new DepotGroupBean(""));
                }
                // Redraws the tapped item.
                mMColorAdapter.notifyItemChanged(position);
            }
        });
        mMColorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a child view of an item removes the item at that position.
                mMColorAdapter.remove(position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_cancel:
                dismiss();
                break;
            case R.id.ck_confirm:
                // Only the first entry is checked: a list of blank then "M" is rejected with a
                // toast even though a later name is filled.
                if (mMColorAdapter.getData().isEmpty() || mMColorAdapter.getData().get(0).getName().equals("")) {
                    ToastTip.show(getContext(), "请新增尺码信息");
                    return;
                }

                JSONArray jsonArray = new JSONArray();
                for (DepotGroupBean depotGroupBean : mMColorAdapter.getData()) {
                    // Blank names are skipped; e.g. "S", blank, "M" yields ["S","M"].
                    if (!depotGroupBean.getName().equals("")) {
                        jsonArray.put(depotGroupBean.getName());
                    }
                }
                if (onListener != null) {
                    onListener.onItemClick(jsonArray.toString());
                }
                // Confirm does not dismiss the popup itself.
                break;

        }
    }

    /**
     * Swaps in a fresh list of two blank entries, dropping any names entered before.
     */
    public void setDefaultData() {
        mDepotGroupBeans = new ArrayList<>();
        mDepotGroupBeans.add(new DepotGroupBean(""));
        mDepotGroupBeans.add(new DepotGroupBean(""));
        mMColorAdapter.setNewData(mDepotGroupBeans);
    }

    public interface OnListener {
        void onItemClick(String strJson);
    }
}
