/*
 * Warns that a document is already linked to other documents and lists those related records in a
 * two-column grid. The constructor takes a numeric reason code and the records, and initView sets
 * the reason title from the code and the stored "text_type" preference. Callers may then call
 * setText or isDel to override the texts. Tapping a record reports the code and the record id.
 * Both cancel buttons close the popup, and only the first also reports the code.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.RelatedBean;
import com.calvevia.app.mvp.ui.adapter.RelatedAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.socks.library.KLog;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

/**
 * 出现已关联单据
 */

public class RelatedPop extends BasePopupWindow implements View.OnClickListener {

    /**
     * Reason code: 1202 picks a title by document kind, 1203 uses a fixed "already linked" title,
     * and other values keep the layout's title.
     */
    private int mType;
    private List<RelatedBean> mList;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    private OnListener onListener;
    private RelatedAdapter mAdapter;
    private TextView mTv_title;
    private TextView tv_title1;
    private TextView tv_title2;


    public RelatedPop(Context context, int type, List<RelatedBean> list) {
        super(context);
        mType = type;
        // Both fields must be set before initView, which builds the adapter from mList and titles
        // from mType.
        mList = list;
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_related);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().from(Direction.TOP).to(Direction.BOTTOM))
                .toDismiss();
    }

    private void initView() {
        mTv_title = findViewById(R.id.tv_title);
        tv_title1 = findViewById(R.id.tv_title1);
        tv_title2 = findViewById(R.id.tv_title2);
        RecyclerView rv = findViewById(R.id.rv);

        String text_type = RxSPTool.getString(getContext(), "text_type");
        KLog.e(text_type);


        // If text_type contains both phrases, the purchase check runs last and its title wins.
        if (mType == 1202) {
            if (text_type.contains("销售")) {
                mTv_title.setText("原因:已被销售单");
            }
            if (text_type.contains("采购")) {
                mTv_title.setText("原因:已被采购单");
            }
        }
        if (mType == 1203) {
            mTv_title.setText("原因:该单据已关联");
        }
        findViewById(R.id.tv_ck_cancel1).setOnClickListener(this);
        findViewById(R.id.tv_ck_cancel2).setOnClickListener(this);
        mAdapter = new RelatedAdapter(R.layout.item_purchase_related2, mList);
        // Two columns, so four related records fill two rows.
        RecyclerViewHelper.initRecyclerViewG(getContext(), rv, mAdapter, 2);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values are sent as text, for example "1203" and the record id, and the
                // popup stays open.
                onListener.onItemClick(mType + "", mAdapter.getData().get(position).getId() + "");
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Only the first cancel button reports the code, and every click then falls through to
        // dismiss.
        switch (v.getId()) {
            case R.id.tv_ck_cancel1:
                onListener.onItemClick(mType + "");
                break;
        }
        dismiss();
    }


    /**
     * 收,退款
     */
    public void setText(int profitType) {
        // Overwrites the title chosen in initView, using the same text_type lookup. A profitType
        // of 1 names the collection or payment document, and any other value names the sales or
        // purchase document.
        String text_type = RxSPTool.getString(getContext(), "text_type");
        if (text_type.contains("销售")) {
            if (profitType == 1) {
                mTv_title.setText("原因:已被收款单");
            } else {
                mTv_title.setText("原因:已被销售单");
            }

        }

        if (text_type.contains("采购")) {
            if (profitType == 1) {
                mTv_title.setText("原因:已被付款单");
            } else {
                mTv_title.setText("原因:已被采购单");
            }

        }
    }

    /**
     * Only true changes the texts, to say products cannot be deleted until the link is removed.
     * False leaves them unchanged.
     */
    public void isDel(boolean isDel) {
        if (isDel) {
            tv_title1.setText("该订单无法删除商品");
            tv_title2.setText("请先取消关联");
        }

    }

    public interface OnListener {
        /**
         * 点击回调
         */
        void onItemClick(String type);

        /**
         * Row-tap variant carrying the record id alongside the code, while the single-argument
         * form serves the first cancel button.
         */
        void onItemClick(String type, String id);


    }


}
