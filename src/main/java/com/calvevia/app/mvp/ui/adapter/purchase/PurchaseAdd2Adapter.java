/*
 * Binds one goods row per PurchaseDepotBean: it parses the row's JSON list of per-warehouse
 * quantities, sums them into a total count and line price, and shows the warehouses in a nested
 * three-column grid backed by PurchaseAdd3Adapter. Unless the host is one of the four formal-edit
 * activities or mType is "2", a "+其他仓库" entry with depot id "0" is appended to that grid. Tapping
 * a real warehouse opens a goods-selection activity picked by the "category" preference, passing
 * goods, pricing and spec data. Tapping the id "0" entry or the delete icon goes to OnListener
 * with the outer row position.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.ui.activity.market.MarketFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods2Activity;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//列表适配器
public class PurchaseAdd2Adapter extends BaseQuickAdapter<PurchaseDepotBean, BaseViewHolder> {

    /**
     * Optional callback; while it is null, taps on the extra warehouse entry and on the delete
     * icon do nothing.
     */
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public PurchaseAdd2Adapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Defaults to empty so the extra entry is added; the two-argument constructor overwrites it,
     * because field initializers run before the constructor body.
     */
    private String mType = "";

    public PurchaseAdd2Adapter(int layoutResId, String type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PurchaseDepotBean item) {

        // The list is parsed afresh on every bind, so appending the extra entry below changes only
        // this local list and not the bean's stored JSON.
        List<PurchaseInfoBean> list = JSONArray.parseArray(item.getList(), PurchaseInfoBean.class);

        //计算合计总数
        int count = 0;
        // The total is summed before the extra entry (whose depot number is "") is appended, so
        // Integer.valueOf never sees that empty string here.
        for (PurchaseInfoBean selectBean : list) {
            // Each depot_number must be numeric text or Integer.valueOf throws. For example,
            // quantities "3", "0" and "5" give count 8.
            if (Integer.valueOf(selectBean.getDepot_number()) != 0) {
                count += Integer.valueOf(selectBean.getDepot_number());
            }
        }

        // setGone shows these views when status is true and removes them from layout otherwise.
        helper.setGone(R.id.v_del, item.isStatus());
        helper.setGone(R.id.tv_del_show, item.isStatus());

        BaseActivity.set_image(mContext, item.getGoods_img(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, "货号: " + item.getGoods_order())
                .setText(R.id.tv_name, item.getGoods_name());
        // With price "12.5" and count 8, tv_number reads "¥12.5 X 8" and tv_price gets 1.0 * 8 *
        // 12.5 = 100.0, formatted by RxStTool.Twoplaces.
        helper.setText(R.id.tv_number, "¥" + item.getGoods_price() +
                " X " + count)
                .setText(R.id.tv_price, "¥" + RxStTool.Twoplaces(Double.valueOf(1.0 * count * Double.valueOf(item.getGoods_price()))));

        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A fresh inner adapter is built on every bind, so each recycled row gets its own data and
        // click handler.
        PurchaseAdd3Adapter adapter = new PurchaseAdd3Adapter(R.layout.item_purchase_add3);
        RecyclerViewHelper.initRecyclerViewG(mContext, recyclerView, adapter, 3);

        KLog.e(mContext.getClass());
        // This compares the exact runtime class of the context, so a subclass of these activities
        // would still get the extra entry.
        if (!mContext.getClass().equals(MarketFormalEditActivity.class) &&
                !mContext.getClass().equals(MarketReturnFormalEditActivity.class) &&
                !mContext.getClass().equals(PurchaseFormalEditActivity.class) &&
                !mContext.getClass().equals(PurchaseReturnFormalEditActivity.class)) {
            if (!mType.equals("2")) {
                PurchaseInfoBean sp = new PurchaseInfoBean();
                sp.setDepot_number("");
                sp.setDepot_name("+其他仓库");
                // Id "0" marks the placeholder entry; the click handler below branches on it
                // rather than on the display name.
                sp.setDepot_id("0");
                list.add(sp);
            }
        }
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Real warehouses carry a non-"0" id and open selection; the placeholder falls
                // through to the listener.
                if (!adapter.getData().get(position).getDepot_id().equals("0")) {
                    // The target activity depends on the "category" string kept in shared
                    // preferences: sales, sales return, purchase or purchase return.
                    String category1 = RxSPTool.getString(mContext, "category");
                    Intent intent = null;
                    if (category1.equals("销售")) {
                        intent = new Intent(mContext, MarketSelGoods2Activity.class);
                    }
                    if (category1.equals("销售退货")) {
                        intent = new Intent(mContext, MarketReturnSelGoods2Activity.class);
                    }
                    if (category1.equals("采购")) {
                        intent = new Intent(mContext, PurchaseSelGoods2Activity.class);
                    }
                    if (category1.equals("采购退货")) {
                        intent = new Intent(mContext, PurchaseReturnSelGoods2Activity.class);
                    }
                    intent.putExtra("type", "2");
                    intent.putExtra("goods_id",item.getGoods_id()+"");
                    intent.putExtra("goodsNo", item.getGoods_order());
                    intent.putExtra("goodsName", item.getGoods_name());
                    intent.putExtra("goodsPrice", item.getGoods_price());
                    intent.putExtra("goodsMainImg", item.getGoods_img());

                    intent.putExtra("levelMoney1", adapter.getData().get(position).getLevelMoney1());
                    intent.putExtra("levelMoney2", adapter.getData().get(position).getLevelMoney2());
                    intent.putExtra("levelMoney3", adapter.getData().get(position).getLevelMoney3());
                    intent.putExtra("lastPrice", adapter.getData().get(position).getLastPrice());
                    intent.putExtra("colorIsTop", adapter.getData().get(position).isColorIsTop());

                    intent.putExtra("lockColor", adapter.getData().get(position).isLock_color());
                    intent.putExtra("lockSize", adapter.getData().get(position).isLock_size());
                    intent.putExtra("status", adapter.getData().get(position).isStatus());

                    // The warehouse entry's size tree is rebuilt as SelectGoodsBean spec beans,
                    // one SpecListBean per parent and one ChildrenListBean per size, so the
                    // selection screen gets its own bean type.
                    List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : adapter.getData().get(position).getSizeParentList()) {
                        List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenList = new ArrayList<>();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                            childrenList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(),
                                    sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
                        }
                        specList.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenList));
                    }
                    // The cast is needed to choose the Serializable putExtra overload; ArrayList
                    // is Serializable.
                    intent.putExtra("specList", (Serializable) specList);

                    // The chosen warehouse's name and id go to shared preferences rather than
                    // intent extras, and they are written before startActivity so the opened
                    // screen can read them.
                    RxSPTool.putString(mContext, "warehouse_name", adapter.getData().get(position).getDepot_name() + "");
                    RxSPTool.putString(mContext, "warehouse_id", adapter.getData().get(position).getDepot_id() + "");
                    mContext.startActivity(intent);
                } else {
                    if (onListener != null) {
                        // The outer goods row position is passed, not the tapped grid position.
                        onListener.onItemClick(helper.getLayoutPosition());
                    }
                }
            }
        });
        helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    // The row position and this row's inner adapter are passed together so the
                    // listener can act on that row's warehouse grid.
                    onListener.onItemClick(helper.getLayoutPosition(), adapter);
                }
            }
        });
    }

    /**
     * Callbacks from the two tap paths: the placeholder tap sends only the position, and the
     * delete icon also sends the inner adapter.
     */
    public interface OnListener {
        void onItemClick(int position);

        void onItemClick(int position, PurchaseAdd3Adapter adapter);

    }
}
