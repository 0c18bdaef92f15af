/*
 * Lists the warehouses of a document, one row per PurchaseDepotBean. Each row parses its JSON
 * goods list into a nested PurchaseGoodsAdapter, skips goods flagged deleted and shows quantity
 * and amount subtotals. Tapping a goods opens a size-selection screen chosen by the "category"
 * preference, passing the goods fields and its size tree. Deleting a goods after confirmation
 * first rewrites the LitePal tables through setDel, then removes it from the nested list, reports
 * the remaining goods through OnListener and recomputes the subtotals.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.ui.activity.DraftEditActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSingleActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketSingleReturnActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSingleActivity;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PurchaseAdd1Adapter extends BaseQuickAdapter<PurchaseDepotBean, BaseViewHolder> {

    /**
     * May stay null; the delete flow checks it before calling back.
     */
    private OnListener onListener;
    /**
     * Passed to setGone as the visibility of ll_layout: true shows it, false hides it.
     */
    private boolean mType;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public PurchaseAdd1Adapter(int layoutResId, boolean type) {
        super(layoutResId);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDepotBean item) {
        helper.setGone(R.id.ll_layout, mType);
        helper.setText(R.id.tv_name, item.getDepot_name());
        List<PurchaseInfoBean> ll = new ArrayList<>();
        RecyclerView rv = helper.getView(R.id.rv);
        // A fresh nested adapter per bind; its listeners below capture this row's helper and item,
        // so clicks always act on the row that was bound.
        PurchaseGoodsAdapter adapters = new PurchaseGoodsAdapter(R.layout.item_transfer_add1);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv, true, adapters);

        // A null or empty JSON string gives an empty nested list and zero subtotals.
        if (item.getList() != null && !TextUtils.isEmpty(item.getList())) {
            List<PurchaseInfoBean> ll2 = JSONArray.parseArray(item.getList(), PurchaseInfoBean.class);
            for (PurchaseInfoBean list1 : ll2) {
                // Goods flagged goods_del are kept in the stored JSON by setDel but are filtered
                // out here, so deleted goods disappear on rebind.
                if (!list1.isGoods_del()) ll.add(list1);
            }
            adapters.setNewData(ll);
            setPrice(helper, ll);
        } else {
            adapters.setNewData(ll);
            setPrice(helper, ll);
        }

        // The delete icon is shown only when a boolean preference named after the host activity is
        // true, or always for DraftEditActivity. The host is matched by its exact class, so any
        // other context, including a subclass, leaves the icon hidden.
        boolean isit = false;
        if (mContext.getClass().equals(MarketSingleActivity.class)) {
            isit = RxSPTool.getBoolean(mContext, "MarketSingleActivity");
        }
        if (mContext.getClass().equals(MarketSingleReturnActivity.class)) {
            isit = RxSPTool.getBoolean(mContext, "MarketSingleReturnActivity");
        }
        if (mContext.getClass().equals(PurchaseSingleActivity.class)) {
            isit = RxSPTool.getBoolean(mContext, "PurchaseSingleActivity");
        }

        if (mContext.getClass().equals(PurchaseReturnSingleActivity.class)) {
            isit = RxSPTool.getBoolean(mContext, "PurchaseReturnSingleActivity");
        }

        if (mContext.getClass().equals(DraftEditActivity.class)) {
            isit = true;
        }
        helper.setGone(R.id.iv_del, isit);
        adapters.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_del:  //删除
                        new QMUIDialog.MessageDialogBuilder(mContext)
                                .setMessage("确定删除商品?")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // setDel reads the goods at position, so it must run
                                        // before remove; otherwise it would read the next goods or
                                        // go out of range.
                                        setDel(position, adapters);
                                        adapters.remove(position);
                                        List<PurchaseInfoBean> load = adapters.getData();

                                        KLog.e(load.size());
                                        // Each remaining goods is serialized with Gson, and
                                        // List.toString joins them as "[{...}, {...}]", which is
                                        // JSON array text. An empty list gives "[]".
                                        List<String> lst = new ArrayList<>();
                                        for (PurchaseInfoBean list1 : load) {
                                            lst.add(new Gson().toJson(list1));
                                        }
                                        KLog.e(lst.size());
                                        if (onListener != null) {
                                            // getLayoutPosition is read at click time, giving the
                                            // outer row's current position, while position is the
                                            // goods index before its removal.
                                            onListener.onItemClick(helper.getLayoutPosition(), position, item.getDepot_id(), lst.toString());
                                        }
                                        // Subtotals are recomputed from the nested adapter's list
                                        // after the removal.
                                        setPrice(helper, adapters.getData());
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.iv_price_wh:  //选择尺码
                        go_number(position, adapters);
                        // The preference is written after go_number has already called
                        // startActivity.
                        RxSPTool.putString(mContext, "warehouse_id", "" + item.getDepot_id());
                        break;
                }
            }
        });

        adapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, adapters);
                RxSPTool.putString(mContext, "warehouse_id", "" + item.getDepot_id());
            }
        });

        KLog.e(item.isCode_status());
        // The code_status flag only switches the iv_sw icon between two drawables.
        if (item.isCode_status()) {
            helper.setImageResource(R.id.iv_sw, R.drawable.ic_sw2);
        } else {
            helper.setImageResource(R.id.iv_sw, R.drawable.ic_sw1);
        }

        // These outer-row views are registered so the host's item-child listener on this adapter
        // receives their clicks; nested goods clicks are handled above.
        helper.addOnClickListener(R.id.tv_name).addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.tv_sel_goods).addOnClickListener(R.id.tv_ck_add_goods)
                .addOnClickListener(R.id.llt_ck_code);
    }

    /**
     * 小计
     *
     * @param helper
     */
    private void setPrice(BaseViewHolder helper, List<PurchaseInfoBean> data) {
        // For each goods, k sums the quantities across all sizes, and the amount adds price × k.
        // For example, price "12.5" with sizes 2 and 3 gives k=5, amount 62.5 and count 5, shown
        // as "5" and "¥" plus Twoplaces(62.5). The price must parse as a double.
        int num = 0;
        double prcie = 0;
        if (!data.isEmpty()) {
            for (PurchaseInfoBean datas : data) {
                Double goods_price = Double.valueOf(datas.getGoods_price());
                int k = 0;
                for (PurchaseInfoBean.SizeParentListBean list : datas.getSizeParentList()) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean list1 : list.getSizeList()) {
                        if (list1.getNum() != 0) {
                            k += list1.getNum();
                            num += list1.getNum();
                        }
                    }
                }
                prcie += goods_price * k;
            }
            String prcies = RxStTool.Twoplaces(prcie);
            helper.setText(R.id.tv_num, "" + num)
                    .setText(R.id.tv_prcie, "¥" + prcies);
        } else {
            helper.setText(R.id.tv_num, "0")
                    .setText(R.id.tv_prcie, "¥0.00");
        }
    }

    private void go_number(int position, PurchaseGoodsAdapter adapter) {
        Intent intent = null;
        // The preference must equal one of the four checked categories; otherwise intent stays
        // null when the extras are added.
        String str = RxSPTool.getString(mContext, "category");
        KLog.e(str);
        if (str.equals("销售")) {
            intent = new Intent(mContext, MarketSelGoods2Activity.class);
        }
        if (str.equals("销售退货")) {
            intent = new Intent(mContext, MarketReturnSelGoods2Activity.class);
        }
        if (str.equals("采购")) {
            intent = new Intent(mContext, PurchaseSelGoods2Activity.class);
        }
        if (str.equals("采购退货")) {
            intent = new Intent(mContext, PurchaseReturnSelGoods2Activity.class);
        }
        KLog.e(str);
        // The warehouse name is taken from the goods entry itself, not from the outer row.
        RxSPTool.putString(mContext, "warehouse_name", ""+adapter.getData().get(position).getDepot_name());
        intent.putExtra("type", "2");
        intent.putExtra("goods_id", "" + adapter.getData().get(position).getGoods_id());
        intent.putExtra("goodsNo", adapter.getData().get(position).getGoods_order());
        intent.putExtra("goodsName", adapter.getData().get(position).getGoods_name());
        intent.putExtra("goodsPrice", adapter.getData().get(position).getGoods_price());
        intent.putExtra("goodsMainImg", adapter.getData().get(position).getGoods_img());
        intent.putExtra("levelMoney1", adapter.getData().get(position).getLevelMoney1());
        intent.putExtra("levelMoney2", adapter.getData().get(position).getLevelMoney2());
        intent.putExtra("levelMoney3", adapter.getData().get(position).getLevelMoney3());
        intent.putExtra("lastPrice", adapter.getData().get(position).getLastPrice());
        intent.putExtra("colorIsTop", adapter.getData().get(position).isColorIsTop());
        intent.putExtra("lockColor", adapter.getData().get(position).isLock_color());
        intent.putExtra("status", adapter.getData().get(position).isStatus());
        intent.putExtra("lockSize", adapter.getData().get(position).isLock_size());
        // The size tree is copied into SelectGoodsBean form, keeping for each size its id, name,
        // enable flag, quantity and select flag, and grouping sizes under their parent's id and
        // name.
        List<SelectGoodsBean.ListBean.SpecListBean> list = new ArrayList<>();
        for (PurchaseInfoBean.SizeParentListBean list1 : adapter.getData().get(position).getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> list2 = new ArrayList<>();
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean list3 : list1.getSizeList()) {
                list2.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(list3.getId(), list3.getSizeName(), list3.isEnable(), list3.getNum(), list3.isSelect()));
            }
            list.add(new SelectGoodsBean.ListBean.SpecListBean(list1.getId(), list1.getName(), list2));
        }
        // The cast selects the Serializable overload of putExtra; ArrayList itself is
        // Serializable.
        intent.putExtra("specList", (Serializable) list);
        mContext.startActivity(intent);
    }

    private void setDel(int position, PurchaseGoodsAdapter adapter) {
        // Every query below is keyed by goods id, depot id and this "text_type" preference value.
        // Note that the new-table column is "goodsid" while the old table uses "goods_id".
        String type = RxSPTool.getString(mContext, "text_type");
        //获取原始明细表数据
        List<TransferEditOldBean> list_old = LitePal.where("goods_id = ? and depot_id = ? and type = ?",
                adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getDepot_id(), type).find(TransferEditOldBean.class);
        // When an original record exists, a TransferEditNew1Bean marked deleted is written. Its
        // count is the total of the original depot snapshot's sizes, its money is that count × the
        // original price, and its detail list is "[]". For example, sizes 4 and 6 at price "10"
        // give count 10 and money Twoplaces(100.0).
        if (!list_old.isEmpty()) {  //存在原始数据
            List<TransferEditNew1Bean> list1 = LitePal.where("goodsid = ? and depot_id = ? and type = ?",
                    adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getDepot_id(), type).find(TransferEditNew1Bean.class);

            TransferEditNew1Bean bean = new TransferEditNew1Bean();
            TransferEditOldBean old_item = list_old.get(0);
            String str3 = old_item.getDepot();
            StockBean ck_bean = new Gson().fromJson(str3, StockBean.class);
            int k2 = 0;
            bean.setIsDelete(true);
            for (StockBean.SizeParentListBean sizes : ck_bean.getSizeParentList()) {
                for (StockBean.SizeParentListBean.SizeListBean list3 : sizes.getSizeList()) {
                    k2 += list3.getNum();
                }
            }
            bean.setDepot_id(adapter.getData().get(position).getDepot_id());
            bean.setGoodsCount(k2);
            bean.setGoodsSellMoney(RxStTool.Twoplaces(k2 * Double.valueOf(old_item.getGoods_price())));
            bean.setGoodsId(old_item.getGoods_id());
            bean.setRetailPrice(old_item.getGoods_price());
            bean.setTransferBillGoodsDetailList("[]");
            bean.setType(type);
            // The row is inserted when none matches yet; otherwise all matching rows are updated.
            if (list1.isEmpty()) {
                bean.save();
            } else {
                bean.updateAll("goodsid = ?  and depot_id = ? and type = ?", adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getDepot_id(), type);
            }

        } else { //无原始数据
            // Without an original record, pending new-table rows for this goods are simply
            // deleted.
            LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?",
                    adapter.getData().get(position).getGoods_id(), adapter.getData().get(position).getDepot_id(), type);
        }

        // At least one PurchaseDepotBean row must exist for this depot and type, since get(0) is
        // taken unconditionally.
        List<PurchaseDepotBean> list_depot = LitePal.where("depot_id = ? and type = ?", adapter.getData().get(position).getDepot_id(), type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> list_items = JSONArray.parseArray(list_depot.get(0).getList(), PurchaseInfoBean.class);
        List<String> str = new ArrayList<>();
        for (PurchaseInfoBean list : list_items) {
            // Every stored goods with this id is flagged goods_del and has all size quantities
            // zeroed; it stays in the JSON, so convert hides it on the next bind.
            if (list.getGoods_id().equals(adapter.getData().get(position).getGoods_id())) {
                list.setGoods_del(true);
                List<PurchaseInfoBean.SizeParentListBean> list0 = list.getSizeParentList();
                for (PurchaseInfoBean.SizeParentListBean list1 : list0) {
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean list2 : list1.getSizeList()) {
                        list2.setNum(0);
                    }
                }
                list.setSizeParentList(list0);
            }
            str.add(new Gson().toJson(list));
        }
        PurchaseDepotBean bean = new PurchaseDepotBean();
        // str.toString() yields JSON array text, just as in the delete callback, and it replaces
        // the list column of the matching depot rows.
        bean.setList(str.toString());
        bean.updateAll("depot_id = ? and type = ?", adapter.getData().get(position).getDepot_id(), type);
    }

   //接口回调
    public interface OnListener {
        default void onItemClick(String title, String edit) {
        }

        /**
         * This is the callback the delete flow calls. Its arguments are the outer row position,
         * the removed goods index, the depot id and the JSON of the remaining goods; the empty
         * default lets implementers override only what they use.
         */
        default void onItemClick(int position2, int position1, String depot, String list) {
        }
    }
}
