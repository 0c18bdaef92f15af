/*
 * Shows the goods already picked for one depot and order type, lets the user delete a line or open
 * it for editing, and keeps a running quantity and amount total. The picked goods live in the
 * stored PurchaseDepotBean row for the warehouse id and text type read from preferences; its list
 * column is a JSON array of PurchaseInfoBean. initData, onResume and setNum each re-read that row
 * and skip entries flagged goods_del. Deleting goes through setDel, which records the removal in
 * the transfer-edit tables, flags the entry in the stored list, then removes it from the adapter
 * and recomputes totals. Tapping a line opens MarketSelGoods2Activity with that line's data.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.ui.adapter.purchase.PurchaseSelect3Adapter;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MarketSelGoods3Activity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_ck)
    LinearLayout mLlCk;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_sum)
    TextView mTvSum;

    /**
     * Order type key from preferences. Together with mWarehouse_id it filters every stored-row
     * query on this screen.
     */
    private String mText_type;
    private String mWarehouse_id;
    private PurchaseSelect3Adapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods3;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "已选商品");


        // Both keys come from preferences, so the screen shows only what an earlier screen saved
        // under them. The queries below take the first matching row with get(0), so a row for this
        // depot and type must exist before this screen opens.
        mText_type = RxSPTool.getString(this, "text_type");
        mWarehouse_id = RxSPTool.getString(this, "warehouse_id");

        List<PurchaseDepotBean> mPurchaseDepotBeans1 = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        // The list column is parsed as a JSON array and copied into a fresh ArrayList. Entries
        // flagged goods_del are dropped, so deleted lines stay in storage but never reach the
        // adapter.
        List<PurchaseInfoBean> mInfoList = new ArrayList<>(JSONArray.parseArray(mPurchaseDepotBeans1.get(0).getList(), PurchaseInfoBean.class));
        List<PurchaseInfoBean> mInfoList2 = new ArrayList<>();
        for (PurchaseInfoBean purchaseInfoBean : mInfoList) {
            if (!purchaseInfoBean.isGoods_del()) {
                mInfoList2.add(purchaseInfoBean);
            }
        }

        mAdapter = new PurchaseSelect3Adapter(R.layout.item_selected_goods, mInfoList2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter);

        // A registered child click in a row asks for confirmation. The dialog cannot be dismissed
        // by touching outside it or pressing back, so the user must pick confirm or cancel.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(MarketSelGoods3Activity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?");

                builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // position is the index captured when the row was tapped; setDel reads the
                        // row at that index before removing it.
                        setDel(position);
                        dialog.dismiss();
                    }
                });
                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.show();


            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mAdapter);

            }
        });


        // Fills the totals line once at start; setDel and onResume call it again after each
        // change.
        setNum();

    }

    /**
     * Deletes one picked line in steps whose order matters. The transfer-edit records and the
     * stored list are both updated from mAdapter.getData().get(position), so the adapter entry is
     * removed only at the end. setNum runs last so it rereads the updated list.
     */
    private void setDel(int position) {

        String depot_id = mAdapter.getData().get(position).getDepot_id();

        List<TransferEditOldBean> mList_old = LitePal.where("goods_id = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditOldBean.class);
        // If an original TransferEditOldBean exists for this goods, depot and type, the deletion
        // is stored as a TransferEditNew1Bean with isDelete true. Otherwise any new-only record is
        // simply removed.
        if (!mList_old.isEmpty()) {

            List<TransferEditNew1Bean> dataBeanList = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditNew1Bean.class);


            TransferEditNew1Bean bean = new TransferEditNew1Bean();

            TransferEditOldBean transferEditOldBean = mList_old.get(0);
            String stock1 = transferEditOldBean.getDepot();

            StockBean mStockBean = new Gson().fromJson(stock1, StockBean.class);

            bean.setIsDelete(true);


            // Total pieces in the original record: sums num over every size of every parent in its
            // stored StockBean JSON. For example, sizes 2 and 3 under one colour give a = 5.
            int a = 0;
            for (StockBean.SizeParentListBean sizeParentListBean : mStockBean.getSizeParentList()) {
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                    a = a + sizeListBean.getNum();
                }
            }
            bean.setDepot_id(mAdapter.getData().get(position).getDepot_id());

            bean.setGoodsCount(a);
            bean.setType(mText_type);

            // The amount is that count times the original goods price, passed through
            // RxStTool.Twoplaces; for example, 5 × "12.5" gives 62.5. The detail list is reset to
            // an empty JSON array.
            bean.setGoodsSellMoney(RxStTool.Twoplaces(a * Double.valueOf(transferEditOldBean.getGoods_price())));
            bean.setGoodsId(transferEditOldBean.getGoods_id());
            bean.setRetailPrice(transferEditOldBean.getGoods_price());
            bean.setTransferBillGoodsDetailList("[]");

            // Inserts when no record exists yet for this goods, depot and type; otherwise
            // overwrites the matching records with this bean's values.
            if (dataBeanList.isEmpty()) {
                bean.save();
            } else {
                bean.updateAll("goodsid = ?  and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);
            }


        } else {

            LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);

        }


        List<PurchaseDepotBean> depotBeans = LitePal.where("depot_id = ? and type = ?", mAdapter.getData().get(position).getDepot_id(), mText_type).find(PurchaseDepotBean.class);

        List<PurchaseInfoBean> objects = JSONArray.parseArray(depotBeans.get(0).getList(), PurchaseInfoBean.class);
        List<String> infoList = new ArrayList<>();


        // Rewrites the whole stored list. The entry with the deleted goods_id is flagged goods_del
        // and all its size quantities are set to 0. Every entry, including the others, is
        // reserialized with Gson, and infoList.toString() joins them as "[a, b]", which parses
        // back as a JSON array.
        for (PurchaseInfoBean purchaseInfoBean : objects) {

            if (purchaseInfoBean.getGoods_id().equals(mAdapter.getData().get(position).getGoods_id())) {
                purchaseInfoBean.setGoods_del(true);

                List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();
                for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                    List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeLists = sizeParentListBean.getSizeList();
                    for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeLists) {
                        sizeListBean.setNum(0);
                    }

                }
                purchaseInfoBean.setSizeParentList(sizeParentList);
            }

            infoList.add(new Gson().toJson(purchaseInfoBean));
        }


        // The fresh bean carries only the new list, and updateAll writes it to the row for the
        // deleted item's depot and type.
        PurchaseDepotBean depotBean = new PurchaseDepotBean();
        depotBean.setList(infoList.toString());
        depotBean.updateAll("depot_id = ? and type = ?", depot_id, mText_type);


        mAdapter.remove(position);


        setNum();
    }

    /**
     * Recomputes totals from storage, not from the adapter: x is the piece count and y the amount
     * over every entry not flagged goods_del. For example, an entry priced "10" with sizes 2 and 1
     * adds 3 pieces and 30, and one priced "5.5" with size 4 adds 4 and 22, giving 7 pieces and
     * 52.0.
     */
    private void setNum() {
        int x = 0;
        double y = 0;

        List<PurchaseDepotBean> mPurchaseDepotBeans1 = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> mInfoList = new ArrayList<>(JSONArray.parseArray(mPurchaseDepotBeans1.get(0).getList(), PurchaseInfoBean.class));


        if (!mInfoList.isEmpty()) {
            for (PurchaseInfoBean purchaseInfoBean : mInfoList) {
                if (!purchaseInfoBean.isGoods_del()) {
                    //零售价
                    Double goods_price = Double.valueOf(purchaseInfoBean.getGoods_price());

                    List<PurchaseInfoBean.SizeParentListBean> sizeParentList = purchaseInfoBean.getSizeParentList();

                    int a = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : sizeParentList) {
                        List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeLists = sizeParentListBean.getSizeList();
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeLists) {
                            // Sizes with num 0 are skipped; they would add nothing either way.
                            if (sizeListBean.getNum() != 0) {
                                a = a + sizeListBean.getNum();
                                x = x + sizeListBean.getNum();
                            }
                        }
                    }

                    //价格 * 数量


                    y = y + goods_price * a;
                }
            }

        }

        mTvSum.setText("已选数量: " + x + "     金额: ¥" + RxStTool.Twoplaces(y));


    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the list from storage when the screen returns to the foreground, such as after
        // the edit screen opened by go_number closes, so its changes show up. If the stored list
        // is empty, the adapter and totals are left as they were.
        List<PurchaseDepotBean> mPurchaseDepotBeans1 = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> mInfoList = new ArrayList<>(JSONArray.parseArray(mPurchaseDepotBeans1.get(0).getList(), PurchaseInfoBean.class));
        List<PurchaseInfoBean> mInfoList2 = new ArrayList<>();

        if (!mInfoList.isEmpty()) {

            for (PurchaseInfoBean purchaseInfoBean : mInfoList) {
                if (!purchaseInfoBean.isGoods_del()) {
                    mInfoList2.add(purchaseInfoBean);
                }
            }

            mAdapter.setNewData(mInfoList2);

            setNum();

        }
    }

    /**
     * Opens MarketSelGoods2Activity in type "2" with the tapped line's goods fields as extras.
     */
    private void go_number(int position, final PurchaseSelect3Adapter mPurchaseSel3Adapter) {

        Intent in = new Intent(MarketSelGoods3Activity.this, MarketSelGoods2Activity.class);
        in.putExtra("type", "2");
        in.putExtra("goods_id", "" + mPurchaseSel3Adapter.getData().get(position).getGoods_id());
        in.putExtra("goodsNo", mPurchaseSel3Adapter.getData().get(position).getGoods_order());
        in.putExtra("goodsName", mPurchaseSel3Adapter.getData().get(position).getGoods_name());
        in.putExtra("goodsPrice", mPurchaseSel3Adapter.getData().get(position).getGoods_price());
        in.putExtra("goodsMainImg", mPurchaseSel3Adapter.getData().get(position).getGoods_img());
        in.putExtra("levelMoney1", mPurchaseSel3Adapter.getData().get(position).getLevelMoney1());
        in.putExtra("levelMoney2", mPurchaseSel3Adapter.getData().get(position).getLevelMoney2());
        in.putExtra("levelMoney3", mPurchaseSel3Adapter.getData().get(position).getLevelMoney3());
        in.putExtra("lastPrice", mPurchaseSel3Adapter.getData().get(position).getLastPrice());
        in.putExtra("colorIsTop", mPurchaseSel3Adapter.getData().get(position).isColorIsTop());
        in.putExtra("lockColor", mPurchaseSel3Adapter.getData().get(position).isLock_color());
        in.putExtra("lockSize", mPurchaseSel3Adapter.getData().get(position).isLock_size());


        // Converts the line's colour-to-size tree from PurchaseInfoBean nesting into
        // SelectGoodsBean spec entries. Each size keeps its id, name, enabled flag, quantity and
        // selected flag, and the list is passed as one Serializable extra.
        List<SelectGoodsBean.ListBean.SpecListBean> jsList = new ArrayList<>();
        //颜色
        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : mPurchaseSel3Adapter.getData().get(position).getSizeParentList()) {


            //尺码
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> sizeList = new ArrayList<>();
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                sizeList.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(
                        sizeListBean.getId(),
                        sizeListBean.getSizeName(),
                        sizeListBean.isEnable(),
                        sizeListBean.getNum(),
                        sizeListBean.isSelect()));
            }

            jsList.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), sizeList));

        }

        in.putExtra("specList", (Serializable) jsList);

        startActivity(in);
    }


    @OnClick({R.id.ll_ck, R.id.tv_ck_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping ll_ck ends this screen and also closes any MarketSelGoods2Activity instance
            // through CacheActivityUtils.
            case R.id.ll_ck:
                finish();
                CacheActivityUtils.finishSingleActivityByClass(MarketSelGoods2Activity.class);
                break;
            case R.id.tv_ck_submit:
                List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);

                List<PurchaseInfoBean> infoList = new ArrayList<>(JSONArray.parseArray(purchaseDepotBeans.get(0).getList(), PurchaseInfoBean.class));

                // The empty check is on the raw stored list, so a list holding only goods_del
                // entries still counts as having goods. When it is not empty, this screen and both
                // earlier selection screens are closed.
                if (infoList.isEmpty()) {

                    ToastTip.show(this, "请选择商品");

                } else {
                    finish();
                    CacheActivityUtils.finishSingleActivityByClass(MarketSelGoods1Activity.class);
                    CacheActivityUtils.finishSingleActivityByClass(MarketSelGoods2Activity.class);
                }
                break;
            default:
        }
    }
}
