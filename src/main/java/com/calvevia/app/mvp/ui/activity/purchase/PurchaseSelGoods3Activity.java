/*
 * Shows the goods chosen for one warehouse and order type, read from a LitePal PurchaseDepotBean
 * row whose list column holds a JSON array of PurchaseInfoBean entries. initData reads the two
 * keys through RxSPTool, and every later query reuses them. onResume reloads the same row, so
 * returning from PurchaseSelGoods2Activity refreshes the list. Deleting never removes a JSON
 * entry: setDel flags it goods_del, writes the array back and records a matching
 * TransferEditNew1Bean, while the list and the totals skip flagged entries. setNum recomputes the
 * total pieces and amount from the stored row after each change, and the two click handlers close
 * this screen along with earlier selection screens.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description: 已选商品
 */
@SuppressLint("NonConstantResourceId")
public class PurchaseSelGoods3Activity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_ck)
    LinearLayout mLlCk;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    /**
     * Depot id key for the PurchaseDepotBean row. It is read once in initData and used by setNum,
     * onResume and the submit check, while setDel takes the depot id from the clicked item
     * instead.
     */
    private String mWarehouse_id;
    /**
     * Order type value that scopes every LitePal query in this screen together with the depot id.
     */
    private String mText_type;
    /**
     * Holds only the entries not flagged goods_del, so adapter positions do not match indexes in
     * the stored JSON array.
     */
    private PurchaseSelect3Adapter mAdapter;


    /**
     * Left empty: this screen takes nothing from the dependency graph.
     */
    @Override
    public void setupActivityComponent(AppComponent component) {
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods3;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "已选商品");
        // Both keys must be set before the queries below and before setNum or onResume run, since
        // each query filters on them.
        mText_type = RxSPTool.getString(this, "text_type");
        mWarehouse_id = RxSPTool.getString(this, "warehouse_id");

        // Expects a stored row for this depot and type; get(0) on an empty result throws
        // IndexOutOfBoundsException, and only the first row is read if several match.
        List<PurchaseDepotBean> purchaseDepotBeans1 = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);

        List<PurchaseInfoBean> purchaseInfoBeans1 = new ArrayList<>(JSONArray.parseArray(purchaseDepotBeans1.get(0).getList(), PurchaseInfoBean.class));

        // Entries flagged goods_del stay in the stored JSON but are dropped here, so a deleted
        // item does not reappear in the list.
        List<PurchaseInfoBean> purchaseInfoBeans = new ArrayList<>();
        for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans1) {
            if (!purchaseInfoBean.isGoods_del()) {
                purchaseInfoBeans.add(purchaseInfoBean);
            }
        }

        mAdapter = new PurchaseSelect3Adapter(R.layout.item_selected_goods, purchaseInfoBeans);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter);

        // Any child view click the adapter registers asks for confirmation first. The dialog
        // cannot be closed by back or an outside touch, so one of its two actions must be chosen.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new QMUIDialog.MessageDialogBuilder(PurchaseSelGoods3Activity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // position is the adapter position captured when the child was
                                // clicked.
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

        // Tapping the row itself opens PurchaseSelGoods2Activity to edit that item's sizes.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mAdapter);
            }
        });

        //计算商品数量和金额
        setNum();

    }

    /**
     * Deletes the item at an adapter position in three steps: it records a TransferEditNew1Bean
     * for the goods, flags the goods' entry goods_del in the stored PurchaseDepotBean JSON, then
     * removes the row from the adapter and refreshes the totals. The item is read from mAdapter
     * throughout, so mAdapter.remove must stay last.
     */
    private void setDel(int position) {
        // Captured before any change so the final updateAll targets the same depot row; it comes
        // from the item, not from mWarehouse_id.
        String depotId= mAdapter.getData().get(position).getDepot_id();

        // 获取库存商品信息
        List<TransferEditOldBean> transferEditOldBeans1 = LitePal.where("goods_id = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditOldBean.class);
        // When a stock snapshot exists for this goods, a delete marker is stored carrying its full
        // quantity and amount. Otherwise any earlier TransferEditNew1Bean for it is simply
        // removed.
        if (!transferEditOldBeans1.isEmpty()) {
            // This table's goods column is goodsid, unlike goods_id in TransferEditOldBean.
            List<TransferEditNew1Bean> transferEditNew1Beans = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditNew1Bean.class);

            TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();

            //初始化
            TransferEditOldBean transferEditOldBean = transferEditOldBeans1.get(0);
            String depotList = transferEditOldBean.getDepot();
            // The snapshot's depot column is a JSON object parsed with Gson into StockBean.
            StockBean stockBean2 = new Gson().fromJson(depotList, StockBean.class);

            //标记为删除
            transferEditNew1Bean.setIsDelete(true);
            transferEditNew1Bean.setType(mText_type);

            // Sums every size quantity in the snapshot; for example, sizes holding 2 and 3 give
            // num 5.
            int num = 0;
            for (StockBean.SizeParentListBean sizeParentListBean : stockBean2.getSizeParentList()) {
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                    num += sizeListBean.getNum();
                }
            }

            //保存缓存
            transferEditNew1Bean.setDepot_id(mAdapter.getData().get(position).getDepot_id());
            transferEditNew1Bean.setGoodsCount(num);
            // The amount is quantity times the snapshot price parsed from text; for example, 5 ×
            // "12.5" gives 62.5 before RxStTool.Twoplaces handles it. A non-numeric price throws
            // NumberFormatException.
            transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(num * Double.valueOf(transferEditOldBean.getGoods_price())));
            transferEditNew1Bean.setGoodsId(transferEditOldBean.getGoods_id());
            transferEditNew1Bean.setRetailPrice(transferEditOldBean.getGoods_price());
            transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
            // Inserts when no marker exists yet; otherwise it overwrites every marker row for this
            // goods, depot and type.
            if (transferEditNew1Beans.isEmpty()) {
                transferEditNew1Bean.save();
            } else {
                transferEditNew1Bean.updateAll("goodsid = ?  and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);
            }

        } else {
            LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);
        }

        List<PurchaseDepotBean> purchaseDepotBeans3 = LitePal.where("depot_id = ? and type = ?", mAdapter.getData().get(position).getDepot_id(), mText_type).find(PurchaseDepotBean.class);

        // Reparsed from the database rather than taken from the adapter, because the stored array
        // also holds flagged entries that must be kept.
        List<PurchaseInfoBean> purchaseInfoBeans6 = JSONArray.parseArray(purchaseDepotBeans3.get(0).getList(), PurchaseInfoBean.class);


        List<String> strList = new ArrayList<>();
        //标记删除的商品
        for (PurchaseInfoBean purchaseInfoBeans7 : purchaseInfoBeans6) {
            // Every entry with this goods id is flagged, not only the first; the rest are
            // rewritten unchanged.
            if (purchaseInfoBeans7.getGoods_id().equals(mAdapter.getData().get(position).getGoods_id())) {
                purchaseInfoBeans7.setGoods_del(true);
            }
            Gson gson = new Gson();
            String strs = gson.toJson(purchaseInfoBeans7);
            strList.add(strs);

        }
        PurchaseDepotBean purchaseDepotBean = new PurchaseDepotBean();
        // ArrayList.toString joins the JSON objects as "[a, b]", which is valid JSON array text;
        // with no entries it gives "[]".
        purchaseDepotBean.setList(strList.toString());
        purchaseDepotBean.updateAll("depot_id = ? and type = ?", depotId, mText_type);
        // Removing the row last keeps position valid for every lookup above.
        mAdapter.remove(position);
        setNum();
    }

    /**
     * Recomputes the totals from the stored row rather than the adapter, skipping goods_del
     * entries. For example, an item priced "10" with sizes 1 and 2, plus a flagged item, gives num
     * 3 and money 30.0.
     */
    private void setNum() {
        List<PurchaseDepotBean> templateBeans1 = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> purchaseInfoBeans1 = new ArrayList<>(JSONArray.parseArray(templateBeans1.get(0).getList(), PurchaseInfoBean.class));
        int num = 0;//选择数量
        double money = 0;//金额
        if (!purchaseInfoBeans1.isEmpty()) {
            for (PurchaseInfoBean menu : purchaseInfoBeans1) {
                if (!menu.isGoods_del()) {
                    // The price is parsed per item; a null or non-numeric price throws.
                    double goods_price = Double.valueOf(menu.getGoods_price());
                    int goods_num = 0;
                    for (PurchaseInfoBean.SizeParentListBean sizeParentListBean1 : menu.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean sizeListBean1 : sizeParentListBean1.getSizeList()) {
                            if (sizeListBean1.getNum() != 0) {
                                goods_num += sizeListBean1.getNum();
                                num += sizeListBean1.getNum();
                            }
                        }
                    }
                    money += goods_price * goods_num;
                }
            }
        }
        mTvSum.setText("已选数量: " + num + "     金额: ¥" + RxStTool.Twoplaces(money));
    }


    @Override
    protected void onResume() {
        // Relies on initData having run first, since it uses mAdapter and the two keys set there.
        super.onResume();
        //查表本地缓存
        List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> purchaseInfoBeans = new ArrayList<>(JSONArray.parseArray(purchaseDepotBeans.get(0).getList(), PurchaseInfoBean.class));
        // When the stored array is empty, the adapter keeps its old rows and the totals are not
        // recomputed.
        if (!purchaseInfoBeans.isEmpty()) {

            List<PurchaseInfoBean> purchaseInfoBeans1 = new ArrayList<>();
            for (PurchaseInfoBean purchaseInfoBean : purchaseInfoBeans) {
                if (!purchaseInfoBean.isGoods_del()) {
                    purchaseInfoBeans1.add(purchaseInfoBean);
                }

            }
            mAdapter.setNewData(purchaseInfoBeans1);
            //计算商品数量和金额
            setNum();
        }

    }


    /**
     * Opens PurchaseSelGoods2Activity with type "2" for the chosen item. It copies each size group
     * into a SelectGoodsBean spec bean that keeps every size's id, name, enabled flag, quantity
     * and selected flag.
     */
    private void go_number(int position, PurchaseSelect3Adapter purchaseSelect3Adapter) {
        Intent intent = new Intent(this, PurchaseSelGoods2Activity.class);
        intent.putExtra("type", "2");
        //商品ID
        intent.putExtra("goods_id", purchaseSelect3Adapter.getData().get(position).getGoods_id() + "");
        //款号
        intent.putExtra("goodsNo", purchaseSelect3Adapter.getData().get(position).getGoods_order());
        //商品名称
        intent.putExtra("goodsName", purchaseSelect3Adapter.getData().get(position).getGoods_name());
        //商品价格
        intent.putExtra("goodsPrice", purchaseSelect3Adapter.getData().get(position).getGoods_price());
        //商品主图
        intent.putExtra("goodsMainImg", purchaseSelect3Adapter.getData().get(position).getGoods_img());
        //色码表是否颜色为主
        intent.putExtra("colorIsTop", purchaseSelect3Adapter.getData().get(position).isColorIsTop());
        intent.putExtra("lockColor", purchaseSelect3Adapter.getData().get(position).isLock_color());
        intent.putExtra("lockSize", purchaseSelect3Adapter.getData().get(position).isLock_size());

        List<SelectGoodsBean.ListBean.SpecListBean> listBeans = new ArrayList<>();

        for (PurchaseInfoBean.SizeParentListBean sizeParentListBean : purchaseSelect3Adapter.getData().get(position).getSizeParentList()) {


            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();


            for (PurchaseInfoBean.SizeParentListBean.SizeListBean chilBean : sizeParentListBean.getSizeList()) {

                SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean bean = new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(chilBean.getId(), chilBean.getSizeName(), chilBean.isEnable(), chilBean.getNum(), chilBean.isSelect());
                childrenListBeans.add(bean);
            }

            SelectGoodsBean.ListBean.SpecListBean bean = new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenListBeans);
            listBeans.add(bean);
        }

        // The cast selects the Serializable overload of putExtra; the ArrayList and every bean
        // inside it must be serializable for the intent to be delivered.
        intent.putExtra("specList", (Serializable) listBeans);

        startActivity(intent);

    }


    /**
     * Both views reach this method through the binding's debounced listeners.
     */
    @OnClick({R.id.ll_ck, R.id.tv_ck_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ck:
                // Leaving closes this screen and the PurchaseSelGoods2Activity instance tracked by
                // CacheActivityUtils.
                finish();
                CacheActivityUtils.finishSingleActivityByClass(PurchaseSelGoods2Activity.class);
                break;
            case R.id.tv_ck_submit:
                List<PurchaseDepotBean> purchaseDepotBeans = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);

                List<PurchaseInfoBean> purchaseInfoBeans = new ArrayList<>(JSONArray.parseArray(purchaseDepotBeans.get(0).getList(), PurchaseInfoBean.class));

                // The check counts every stored entry, including ones flagged goods_del, so a list
                // whose items were all deleted still passes.
                if (purchaseInfoBeans.isEmpty()) {
                    ToastTip.show(this, "请选择商品");
                } else {
                    finish();
                    // Submitting closes the whole selection flow: this screen plus the tracked
                    // PurchaseSelGoods1Activity and PurchaseSelGoods2Activity.
                    CacheActivityUtils.finishSingleActivityByClass(PurchaseSelGoods1Activity.class);
                    CacheActivityUtils.finishSingleActivityByClass(PurchaseSelGoods2Activity.class);
                }
                break;
        }
    }
}
