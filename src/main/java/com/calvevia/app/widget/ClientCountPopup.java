/*
 * A popup that drops in from the top and lists BookAddAddressBean.DataBean entries in a
 * RecyclerView via ClientCount2Adapter. The adapter starts empty, and setData must be called to
 * fill it; each call replaces the items and records a type. Tapping a row sends that row's name
 * and code, plus the type from the latest setData, to OnListener, then dismisses.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.ui.adapter.ClientCount2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class ClientCountPopup extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private OnListener onListener;
    private ClientCount2Adapter mAdapter;
    private RecyclerView mView;
    /**
     * Set only by setData and echoed back unchanged in callbacks, so one instance can serve
     * several lists; it is 0 until setData runs.
     */
    private int mType;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_client_count);
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.TOP))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().from(Direction.BOTTOM).to(Direction.TOP))
                .toDismiss();
    }

    public ClientCountPopup(Context context) {
        super(context);
        setBackground(0);
        initView();
    }

    private void initView() {
        mView = findViewById(R.id.rv);
        mAdapter = new ClientCount2Adapter(R.layout.item_client_count2);
        // The adapter has no data here; rows appear only after setData.
        RecyclerViewHelper.initRecyclerViewV(getContext(), mView, mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (onListener != null) {
                    // position indexes the adapter's current data, so name and code come from the
                    // list passed to the latest setData.
                    onListener.onItemClick(mAdapter.getData().get(position).getName(), mAdapter.getData().get(position).getCode(), mType);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public void setData(List<BookAddAddressBean.DataBean> list, int type) {
        mType = type;
        // Scrolls back to the first row so the new list is shown from its start, then swaps the
        // adapter's items.
        mView.scrollToPosition(0);
        mAdapter.setNewData(list);
    }

    /**
     * type is whatever int was last passed to setData.
     */
    public interface OnListener {
        void onItemClick(String name, String code, int type);
    }
}
