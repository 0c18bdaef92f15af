/*
 * Lists the goods picked for the current document type and shows their total count and, except for
 * stocktaking, their amount. Rows are TransferBean records whose goods_del is "0" and whose type
 * equals the "text_type" preference. initData loads them into SelectedGoodsAdapter and wires two
 * row actions: a tap opens the quantity screen, and a child-view click asks before deleting.
 * onResume reloads the rows, and setNum re-reads the database to rebuild the summary each time. A
 * delete marks the TransferBean deleted with a zeroed depot, then updates the TransferEditNew1Bean
 * rows for that goods according to whether a TransferEditOldBean exists.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.ui.adapter.SelectedGoodsAdapter;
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

/**
 * 已选商品
 */
public class SelectedGoodsActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_ck)
    LinearLayout mLlCk;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    /**
     * Adapter over the non-deleted rows; both click handlers read goods data from its list by
     * position.
     */
    private SelectedGoodsAdapter mAdapter;
    /**
     * Document type read from the "text_type" preference; every query here filters on it, so it
     * must be set before any of them run.
     */
    private String mText_type;

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "已选商品");
        mText_type = RxSPTool.getString(this, "text_type");
        // Comparing goods_del with "0" keeps out the rows that a delete marks true.
        final List<TransferBean> transferBeans1 = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        mAdapter = new SelectedGoodsAdapter(R.layout.item_selected_goods, transferBeans1);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter);

        // A child-view click on a row starts a delete, which runs only after the user confirms in
        // a dialog that cannot be dismissed by touching outside it.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                QMUIDialog.MessageDialogBuilder mDialog = new QMUIDialog.MessageDialogBuilder(SelectedGoodsActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除商品?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                // Reads the stored depot JSON of the first row matching this goods
                                // and type; the full size breakdown is rebuilt from it.
                                List<TransferBean> transferBeans1 = LitePal.where("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferBean.class);
                                String depot = transferBeans1.get(0).getDepot();//商品的全部明细
                                Gson gson = new Gson();
                                StockBean stockBean = gson.fromJson(depot, StockBean.class);
                                // Zeroes every parent num and every size's stock and num, so the
                                // stored depot keeps its colour and size structure but holds no
                                // quantities.
                                for (StockBean.SizeParentListBean stockBean1 : stockBean.getSizeParentList()) {
                                    stockBean1.setNum(0);
                                    for (StockBean.SizeParentListBean.SizeListBean stockBean2 : stockBean1.getSizeList()) {
                                        stockBean2.setStock(0);
                                        stockBean2.setNum(0);
                                    }
                                }
                                // A fresh bean carrying only goods_del, type and depot; updateAll
                                // writes these to every row matching goods_id and type, so
                                // duplicate rows are all marked deleted.
                                TransferBean transferBean = new TransferBean();
                                transferBean.setGoods_del(true);
                                transferBean.setType(mText_type);
                                transferBean.setDepot(gson.toJson(stockBean));
                                transferBean.updateAll("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type);

                                // A TransferEditOldBean for this goods means it belonged to the
                                // bill before editing, so the deletion has to be recorded rather
                                // than simply dropped.
                                List<TransferEditOldBean> transferEditOldBeans = LitePal.where("goods_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferEditOldBean.class);
                                if (!transferEditOldBeans.isEmpty()) {
                                    // This table keys the goods as "goodsid", unlike the
                                    // "goods_id" column of the other two tables.
                                    List<TransferEditNew1Bean> transferEditNew1Beans = LitePal.where("goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type).find(TransferEditNew1Bean.class);
                                    TransferEditNew1Bean transferEditNew1Bean = new TransferEditNew1Bean();
                                    TransferEditOldBean oldBean = transferEditOldBeans.get(0);
                                    String depot1 = oldBean.getDepot();
                                    Gson gson1 = new Gson();
                                    StockBean stockBean1 = gson1.fromJson(depot1, StockBean.class);
                                    transferEditNew1Bean.setIsDelete(true);
                                    transferEditNew1Bean.setType(mText_type);
                                    // Totals the old per-size quantities; for example, old sizes
                                    // holding 2 and 3 give num 5, and a price of "10" gives 50.0
                                    // before formatting.
                                    int num = 0;
                                    for (StockBean.SizeParentListBean stockBean3 : stockBean1.getSizeParentList()) {
                                        for (StockBean.SizeParentListBean.SizeListBean stockBean4 : stockBean3.getSizeList()) {
                                            num += stockBean4.getNum();
                                        }
                                    }
                                    transferEditNew1Bean.setGoodsCount(num);
                                    // Double.valueOf throws if goods_price is null or not numeric.
                                    transferEditNew1Bean.setGoodsSellMoney(RxStTool.Twoplaces(num * Double.valueOf(oldBean.getGoods_price())));
                                    transferEditNew1Bean.setGoodsId(oldBean.getGoods_id());
                                    transferEditNew1Bean.setRetailPrice(oldBean.getGoods_price());
                                    transferEditNew1Bean.setTransferBillGoodsDetailList("[]");
                                    // Inserts the deletion record when none exists for this goods
                                    // and type, and otherwise overwrites the existing ones.
                                    if (transferEditNew1Beans.isEmpty()) {
                                        transferEditNew1Bean.save();
                                    } else {
                                        transferEditNew1Bean.updateAll("goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mText_type);

                                    }
                                } else {
                                    // Goods absent from the old bill leave no trace, so any
                                    // pending TransferEditNew1Bean for it is removed.
                                    LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and type = ?", mAdapter.getData().get(position).getGoods_id() + "", mText_type);
                                }

                                // The database writes above read the goods id by position, so they
                                // must run before remove shifts the list; setNum then re-queries
                                // and no longer counts this goods.
                                mAdapter.remove(position);
                                setNum();


                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                mDialog.show();
            }
        });
        // A row tap opens the quantity editor for that goods.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mAdapter);
            }
        });
        setNum();
    }

    /**
     * Starts SelectGoodsNumber1Activity with the goods' id, code, name, price, image, cost price
     * and colour flag. The depot JSON is converted into the SpecListBean list that screen receives
     * as "specList".
     */
    private void go_number(int position, SelectedGoodsAdapter adapte) {
        Intent intent = new Intent(this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "2");//从已选商品进去
        intent.putExtra("goods_id", "" + adapte.getData().get(position).getGoods_id());
        intent.putExtra("goodsNo", "" + adapte.getData().get(position).getGoods_code());
        intent.putExtra("goodsName", adapte.getData().get(position).getGoods_name());
        intent.putExtra("levelMoney", "" + adapte.getData().get(position).getGoods_price());
        intent.putExtra("goodsMainImg", adapte.getData().get(position).getGoods_img());
        intent.putExtra("costPrice", adapte.getData().get(position).getCostPrice());
        intent.putExtra("colorIsTop", adapte.getData().get(position).isColorIsTop());

        String depot = adapte.getData().get(position).getDepot();
        final StockBean stockBean = new Gson().fromJson(depot, StockBean.class);

        final List<SelectGoodsBean.ListBean.SpecListBean> specListBeans = new ArrayList<SelectGoodsBean.ListBean.SpecListBean>();
        // Each size parent becomes one SpecListBean carrying its id and name; each of its sizes
        // becomes a child carrying id, name, enable flag, num and select flag.
        for (StockBean.SizeParentListBean parentListBean : stockBean.getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBean = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                childrenListBean.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
            }
            specListBeans.add(new SelectGoodsBean.ListBean.SpecListBean(parentListBean.getId(), parentListBean.getName(), childrenListBean));
        }
        intent.putExtra("specList", (Serializable) specListBeans);
        startActivity(intent);

    }

    /**
     * Recomputes the summary from the database instead of the adapter. Each goods contributes
     * price times the sum of its size nums, and every num is added to the overall count. For
     * example, a goods at 10 with nums 1 and 2 plus a goods at 5.5 with num 4 give count 7 and
     * amount 52.0. With no rows, both stay zero.
     */
    private void setNum() {
        final List<TransferBean> transferBeans = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        double money = 0.0;//总金额
        int num1 = 0;//总件数
        if (!transferBeans.isEmpty()) {
            for (TransferBean transferBean : transferBeans) {
                int num = 0;//每个款式数量
                // The price is parsed for every row, even one whose quantities are all zero.
                double money1 = Double.valueOf(transferBean.getGoods_price());//单价
                String depot = transferBean.getDepot();
                Gson gson = new Gson();
                final StockBean stockBean = gson.fromJson(depot, StockBean.class);
                for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        if (sizeListBean.getNum() != 0) {
                            num += sizeListBean.getNum();
                            num1 += sizeListBean.getNum();
                        }
                    }
                }
                money += (money1 * num);
            }
        }
        // For the "盘点" type only the quantity is shown, with no amount.
        if (mText_type.equals("盘点")) {
            mTvSum.setText("已选数量: " + num1);
        } else {
            mTvSum.setText("已选数量: " + num1 + "     金额: ¥" + RxStTool.Twoplaces(money));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning from the quantity screen, also when no goods is left.
        final List<TransferBean> transferBeans1 = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);

        // setNewData replaces the adapter's list, so the positions used by later clicks refer to
        // the reloaded rows.
        mAdapter.setNewData(transferBeans1);
        setNum();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_selected_goods;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_ck, R.id.tv_ck_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Going back closes this screen and any open SelectGoodsNumber1Activity.
            case R.id.ll_ck:
                finish();
                CacheActivityUtils.finishSingleActivityByClass(SelectGoodsNumber1Activity.class);
                break;
            // Submitting needs at least one non-deleted row of this type; otherwise a toast is
            // shown and every screen stays open.
            case R.id.tv_ck_submit:
                List<TransferBean> transferBeans = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
                if (transferBeans.isEmpty()) {
                    ToastTip.show(SelectedGoodsActivity.this, "请选择商品");
                    return;
                }
                // On success, closes this screen along with the quantity screen and both
                // goods-selection screens.
                finish();
                CacheActivityUtils.finishSingleActivityByClass(SelectGoodsNumber1Activity.class);
                CacheActivityUtils.finishSingleActivityByClass(SelectGoods1Activity.class);
                CacheActivityUtils.finishSingleActivityByClass(SelectGoods2Activity.class);
                break;
        }
    }
}
