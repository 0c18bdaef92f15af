/*
 * Shows the goods picked for one warehouse and bill type. They are stored as a JSON array inside
 * the list column of a LitePal PurchaseDepotBean row, keyed by depot_id and type taken from shared
 * preferences. Entries flagged goods_del stay in that JSON but are hidden, and the footer total
 * counts only the rest. Deleting an item after confirmation flags it in the JSON, records or
 * removes a matching TransferEditNew1Bean and recomputes totals. Tapping an item opens
 * MarketReturnSelGoods2Activity with its size data. onResume re-reads the row so changes made
 * there show up. Every query assumes at least one matching depot row and reads only the first.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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

public class MarketReturnSelGoods3Activity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_ck)
    LinearLayout mLlCk;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_sum)
    TextView mTvSum;

    /**
     * Depot id and bill type read in initData; every LitePal query in this class filters on them.
     */
    private String mWarehouse_id, mText_type;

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

        mWarehouse_id = RxSPTool.getString(this, "warehouse_id");
        mText_type = RxSPTool.getString(this, "text_type");
        // get(0) requires at least one row for this depot and type; an empty result throws
        // IndexOutOfBoundsException.
        List<PurchaseDepotBean> mLists = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> mLists2 = new ArrayList<>(JSONArray.parseArray(mLists.get(0).getList(), PurchaseInfoBean.class));
        List<PurchaseInfoBean> list = new ArrayList<>();
        // Soft-deleted entries are skipped for display but remain in the stored JSON.
        for (PurchaseInfoBean mLists3 : mLists2) {
            if (!mLists3.isGoods_del()) {
                list.add(mLists3);
            }
        }
        mAdapter = new PurchaseSelect3Adapter(R.layout.item_selected_goods, list);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter);

        // A child click inside an item opens a dialog that can't be dismissed by touching outside
        // or pressing back; only the confirm action deletes.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new QMUIDialog.MessageDialogBuilder(MarketReturnSelGoods3Activity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                setDel(position);
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // A tap on the item itself opens the size and quantity screen for that goods entry.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mAdapter);
            }
        });

        // Computes the footer from the database rather than from the adapter list built above.
        setNum();
    }

    /**
     * Runs in two stages: first it updates the transfer-edit records for the goods, then it flags
     * the goods in the depot JSON, drops the adapter row and refreshes totals. All lookups read
     * the adapter item at position, so removal must stay last.
     */
    private void setDel(int position) {
        String order_id = mAdapter.getData().get(position).getDepot_id();
        List<TransferEditOldBean> mLists = LitePal.where("goods_id = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditOldBean.class);
        if (!mLists.isEmpty()) {
            // Goods already on the original bill: record a deletion entry with its original stock count
            List<TransferEditNew1Bean> mLists1 = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditNew1Bean.class);

            TransferEditNew1Bean bean1 = new TransferEditNew1Bean();
            TransferEditOldBean bean3 = mLists.get(0);
            String dSp = bean3.getDepot();
            // The old record's depot field holds StockBean JSON. goodCount adds up num over every
            // size of every size group; for example, sizes with 2 and 3 give 5.
            StockBean mStockBean = new Gson().fromJson(dSp, StockBean.class);
            int goodCount = 0;
            bean1.setIsDelete(true);
            bean1.setType(mText_type);
            for (StockBean.SizeParentListBean itSpList : mStockBean.getSizeParentList()) {
                for (StockBean.SizeParentListBean.SizeListBean itSl : itSpList.getSizeList()) {
                    goodCount += itSl.getNum();
                }
            }
            bean1.setDepot_id(mAdapter.getData().get(position).getDepot_id());
            bean1.setGoodsCount(goodCount);
            // Amount is count times the old price: 5 × 12.5 gives 62.5 before RxStTool.Twoplaces
            // formats it; a non-numeric price makes Double.valueOf throw.
            bean1.setGoodsSellMoney(RxStTool.Twoplaces(goodCount * Double.valueOf(bean3.getGoods_price())));
            bean1.setGoodsId(bean3.getGoods_id());
            bean1.setRetailPrice(bean3.getGoods_price());
            // A deletion entry carries an empty detail list.
            bean1.setTransferBillGoodsDetailList("[]");

            // A new deletion row is inserted only if none exists for this goods, depot and type;
            // otherwise matching rows are overwritten via updateAll.
            if (mLists1.isEmpty()) {
                bean1.save();
            } else {
                bean1.updateAll("goodsid = ?  and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);
            }
        } else {
            // Goods not on the original bill leave no deletion trace: any pending
            // TransferEditNew1Bean for them is simply removed.
            LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);
        }

        // Re-reads the depot row for the item's own depot id (order_id), not mWarehouse_id, and
        // rewrites its whole JSON list.
        List<PurchaseDepotBean> mDepotLists = LitePal.where("depot_id = ? and type = ?", mAdapter.getData().get(position).getDepot_id(), mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> mLists2 = JSONArray.parseArray(mDepotLists.get(0).getList(), PurchaseInfoBean.class);
        List<String> strings = new ArrayList<>();
        for (PurchaseInfoBean mInfo : mLists2) {
            // Every entry with this goods_id is flagged, so duplicates of one goods are hidden
            // together.
            if (mInfo.getGoods_id().equals(mAdapter.getData().get(position).getGoods_id())) {
                mInfo.setGoods_del(true);
            }
            strings.add(new Gson().toJson(mInfo));
        }
        PurchaseDepotBean bean = new PurchaseDepotBean();
        // List.toString joins the Gson objects as "[{..}, {..}]", which is a valid JSON array that
        // JSONArray.parseArray reads back.
        bean.setList(strings.toString());
        bean.updateAll("depot_id = ? and type = ?", order_id, mText_type);

        // The adapter row is removed only after the database write; setNum then re-reads the
        // database, so the footer follows the stored data.
        mAdapter.remove(position);
        setNum();
    }

    /**
     * Totals quantity and amount over non-deleted entries of the current depot row. Example: goods
     * A at price "10" with sizes 1 and 2 adds 3 pieces and 30; a flagged goods B adds nothing; the
     * footer shows quantity 3 and amount 30 via Twoplaces.
     */
    private void setNum() {
        List<PurchaseDepotBean> mLists = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> mLists2 = new ArrayList<>(JSONArray.parseArray(mLists.get(0).getList(), PurchaseInfoBean.class));
        int sum;
        double mSum = 0;
        if (!mLists2.isEmpty()) {
            sum = 0;
            for (PurchaseInfoBean mInfo : mLists2) {
                if (!mInfo.isGoods_del()) {
                    Double mDouble = Double.valueOf(mInfo.getGoods_price());
                    int mInt = 0;
                    for (PurchaseInfoBean.SizeParentListBean itL1 : mInfo.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean itL2 : itL1.getSizeList()) {
                            if (itL2.getNum() != 0) {
                                mInt = mInt + itL2.getNum();
                                sum = sum + itL2.getNum();
                            }
                        }
                    }
                    // Amount is accumulated per goods as its own quantity times its own price, so
                    // goods with different prices are weighted correctly.
                    mSum = mSum + mInt * mDouble;
                }
            }
        } else {
            sum = 0;
        }
        mTvSum.setText(("已选数量: " + sum + "     金额: ¥" + RxStTool.Twoplaces(mSum)));
    }

    /**
     * Reloads on each return to the foreground, for example after MarketReturnSelGoods2Activity
     * changed quantities, and relies on the depot id and type set in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<PurchaseDepotBean> mLists = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> mLists2 = new ArrayList<>(JSONArray.parseArray(mLists.get(0).getList(), PurchaseInfoBean.class));

        List<PurchaseInfoBean> list = new ArrayList<>();

        // If the stored list is empty, the adapter and footer keep whatever they last showed.
        if (!mLists2.isEmpty()) {
            for (PurchaseInfoBean mLists3 : mLists2) {
                if (!mLists3.isGoods_del()) {
                    list.add(mLists3);
                }
            }

            mAdapter.setNewData(list);
            setNum();
        }
    }

    /**
     * The adapter parameter is the same adapter the item click listener passes in. Extra "type" is
     * set to "2", and the goods fields are copied from the tapped entry.
     */
    private void go_number(int i, PurchaseSelect3Adapter mAdapter) {
        Intent intentTj = new Intent(MarketReturnSelGoods3Activity.this, MarketReturnSelGoods2Activity.class);
        intentTj.putExtra("type", "2");
        intentTj.putExtra("goods_id", "" + mAdapter.getData().get(i).getGoods_id());
        intentTj.putExtra("goodsNo", mAdapter.getData().get(i).getGoods_order());
        intentTj.putExtra("goodsName", mAdapter.getData().get(i).getGoods_name());
        intentTj.putExtra("goodsPrice", mAdapter.getData().get(i).getGoods_price());
        intentTj.putExtra("goodsMainImg", mAdapter.getData().get(i).getGoods_img());
        intentTj.putExtra("colorIsTop", mAdapter.getData().get(i).isColorIsTop());
        intentTj.putExtra("lockColor", mAdapter.getData().get(i).isLock_color());
        intentTj.putExtra("lockSize", mAdapter.getData().get(i).isLock_size());

        // Converts each PurchaseInfoBean size group and its sizes into SelectGoodsBean spec and
        // children beans, keeping id, name, enable, num and select, so the next screen receives
        // the structure it reads.
        List<SelectGoodsBean.ListBean.SpecListBean> specList = new ArrayList<>();
        for (PurchaseInfoBean.SizeParentListBean itL3 : mAdapter.getData().get(i).getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> children = new ArrayList<>();
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean itSl : itL3.getSizeList()) {
                children.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(itSl.getId(), itSl.getSizeName(), itSl.isEnable(), itSl.getNum(), itSl.isSelect()));
            }
            specList.add(new SelectGoodsBean.ListBean.SpecListBean(itL3.getId(), itL3.getName(), children));
        }

        // The list goes into the Intent as a Serializable, so it and its elements are serialized
        // with the extra.
        intentTj.putExtra("specList", (Serializable) specList);
        startActivity(intentTj);
    }

    /**
     * ll_ck closes this screen and the cached size screen. Submit closes the whole selection flow,
     * but only if the stored list has entries.
     */
    @OnClick({R.id.ll_ck, R.id.tv_ck_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck:
                finish();
                // Finishes the cached MarketReturnSelGoods2Activity too, so going back doesn't
                // land on a stale size screen.
                CacheActivityUtils.finishSingleActivityByClass(MarketReturnSelGoods2Activity.class);
                break;
            case R.id.tv_ck_submit:
                List<PurchaseDepotBean> mLists = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
                List<PurchaseInfoBean> mLists2 = new ArrayList<>(JSONArray.parseArray(mLists.get(0).getList(), PurchaseInfoBean.class));
                // This check uses the unfiltered list, so entries flagged goods_del still count as
                // selected here, unlike in setNum.
                if (mLists2.isEmpty()) {
                    ToastTip.show(this, "请选择商品");
                } else {
                    finish();
                    // Closes both earlier selection screens so the user returns past the whole
                    // pick-goods flow.
                    CacheActivityUtils.finishSingleActivityByClass(MarketReturnSelGoods1Activity.class);
                    CacheActivityUtils.finishSingleActivityByClass(MarketReturnSelGoods2Activity.class);
                }
                break;
        }
    }
}
