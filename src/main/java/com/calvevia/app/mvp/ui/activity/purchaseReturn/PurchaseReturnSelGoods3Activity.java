/*
 * Shows the goods already picked for a purchase return in the current warehouse and lets the user
 * review, delete or re-edit them. Everything is keyed by a warehouse id and a type string read
 * from shared preferences; the goods live as a JSON array inside a LitePal PurchaseDepotBean row,
 * and goods flagged deleted stay in that JSON but are hidden. Deleting flags the goods in the JSON
 * and writes or removes a TransferEditNew1Bean edit record, then refreshes the list and the
 * count/amount summary. Tapping a row opens PurchaseReturnSelGoods2Activity with that goods' size
 * grid, and onResume reloads the list so edits made there show up.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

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

public class PurchaseReturnSelGoods3Activity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_ck)
    LinearLayout mLlCk;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_sum)
    TextView mTvSum;

    private PurchaseSelect3Adapter mAdapter;//购物车

    /**
     * Together with mText_type this keys every LitePal query in the screen; both are read once in
     * initData from shared preferences.
     */
    private String mWarehouse_id;//仓库id
    private String mText_type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase_sel_goods3;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "已选商品");

        mWarehouse_id = RxSPTool.getString(this, "warehouse_id");
        mText_type = RxSPTool.getString(this, "text_type");

        // Requires a stored row for this warehouse and type, since get(0) is taken directly; its
        // list field is JSON text parsed into PurchaseInfoBean objects.
        List<PurchaseDepotBean> all_depot = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> list = new ArrayList<>(JSONArray.parseArray(all_depot.get(0).getList(), PurchaseInfoBean.class));
        List<PurchaseInfoBean> data_list = new ArrayList<>();
        for (PurchaseInfoBean bean : list) {
            if (!bean.isGoods_del()) {//true删除 false保留
                data_list.add(bean);
            }
        }
        // The adapter holds only goods not flagged deleted, so adapter positions do not match
        // positions in the stored JSON list.
        mAdapter = new PurchaseSelect3Adapter(R.layout.item_selected_goods, data_list);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog cannot be dismissed by touching outside or pressing back; only the
                // confirm action calls setDel with the tapped position.
                new QMUIDialog.MessageDialogBuilder(PurchaseReturnSelGoods3Activity.this)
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

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                go_number(i, mAdapter);
            }
        });

        // Fills the bottom summary straight away from the stored row, independently of the adapter
        // data.
        setNum();
    }

    //删除商品
    private void setDel(int position) {
        // Captured up front because the row at this position is removed from the adapter only at
        // the end of the method; every getData().get(position) below relies on that order.
        String depot_id = mAdapter.getData().get(position).getDepot_id();//仓库id
        List<TransferEditOldBean> get_depot = LitePal.where("goods_id = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditOldBean.class);
        // An existing TransferEditOldBean means the goods was loaded from an existing bill, so a
        // deletion record is written instead of simply discarding local edits.
        if (!get_depot.isEmpty()) {//如果该商品已经编辑过了  先看是否存在已编辑暂存数据，存在 修改，不存在 新增，再更新就存储
            List<TransferEditNew1Bean> get1 = LitePal.where("goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type).find(TransferEditNew1Bean.class);
            TransferEditNew1Bean new_bean = new TransferEditNew1Bean();
            TransferEditOldBean getdepot = get_depot.get(0);
            String depot = getdepot.getDepot();
            // The old record's stock JSON supplies the quantities; goodsCount sums every size of
            // every colour, e.g. sizes 2 and 3 give 5.
            StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
            new_bean.setIsDelete(true);//改为删除状态
            new_bean.setType(mText_type);
            int goodsCount = 0;//数量
            for (StockBean.SizeParentListBean dataBean : stockBean.getSizeParentList()) {
                for (StockBean.SizeParentListBean.SizeListBean bean : dataBean.getSizeList()) {
                    goodsCount += bean.getNum();
                }
            }
            new_bean.setDepot_id(mAdapter.getData().get(position).getDepot_id());
            new_bean.setGoodsCount(goodsCount);//数量
            // Amount is count times the stored price, e.g. 5 × "10.5" = 52.5, passed through
            // RxStTool.Twoplaces for two decimal places; a non-numeric price string makes
            // Double.valueOf throw.
            new_bean.setGoodsSellMoney(RxStTool.Twoplaces(goodsCount * Double.valueOf(getdepot.getGoods_price())));//金额  2位数字
            new_bean.setGoodsId(getdepot.getGoods_id());
            new_bean.setRetailPrice(getdepot.getGoods_price());//零售价
            new_bean.setTransferBillGoodsDetailList("[]");

            // Saves a new record when none matches goods, depot and type; otherwise LitePal's
            // updateAll writes the fields set on new_bean onto the matching rows.
            if (get1.isEmpty()) {
                new_bean.save();
            } else {
                new_bean.updateAll("goodsid = ?  and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);
            }
        } else {
            // Goods never loaded from an existing bill just lose any pending edit record.
            LitePal.deleteAll(TransferEditNew1Bean.class, "goodsid = ? and depot_id = ? and type = ?", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getDepot_id(), mText_type);
        }

        List<PurchaseDepotBean> get = LitePal.where("depot_id = ? and type = ?", mAdapter.getData().get(position).getDepot_id(), mText_type).find(PurchaseDepotBean.class);
        //该仓库的商品列表
        List<PurchaseInfoBean> all_goods = JSONArray.parseArray(get.get(0).getList(), PurchaseInfoBean.class);

        // Every goods in the stored list is re-serialized, with those whose goods_id matches
        // marked deleted rather than removed, so the JSON keeps the full list.
        List<String> list_del = new ArrayList<>();
        for (PurchaseInfoBean bean : all_goods) {
            if (bean.getGoods_id().equals(mAdapter.getData().get(position).getGoods_id())) {
                bean.setGoods_del(true);//true删除 false保留
            }
            list_del.add(new Gson().toJson(bean));
        }

        PurchaseDepotBean bean = new PurchaseDepotBean();
        // ArrayList.toString joins the JSON object strings as "[a, b]", which is itself a JSON
        // array that JSONArray.parseArray reads back.
        bean.setList(list_del.toString());
        bean.updateAll("depot_id = ? and type = ?", depot_id, mText_type);

        // Removed from the adapter only after the database is updated, then the summary is
        // recomputed from the stored row.
        mAdapter.remove(position);
        setNum();
    }

    //选中数量和金额
    private void setNum() {
        // Counts only goods not flagged deleted; zero quantities are skipped.
        List<PurchaseDepotBean> all_depot = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> query = new ArrayList<>(JSONArray.parseArray(all_depot.get(0).getList(), PurchaseInfoBean.class));
        int count = 0;
        double money = 0;
        if (!query.isEmpty()) {
            for (PurchaseInfoBean bean : query) {
                if (!bean.isGoods_del()) {//true删除 false保留
                    Double goods_price = Double.valueOf(bean.getGoods_price());
                    int goods_num = 0;
                    for (PurchaseInfoBean.SizeParentListBean color : bean.getSizeParentList()) {
                        for (PurchaseInfoBean.SizeParentListBean.SizeListBean size : color.getSizeList()) {
                            if (size.getNum() != 0) {
                                goods_num += size.getNum();
                                count += size.getNum();
                            }
                        }
                    }
                    // Money is accumulated per goods as price times that goods' total quantity,
                    // e.g. price "20" with sizes 1 and 2 adds 3 to count and 60 to money.
                    money += goods_price * goods_num;
                }
            }
        }

        mTvSum.setText("已选数量: " + count + "     金额: ¥" + RxStTool.Twoplaces(money));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning from the size screen, which may have changed quantities; uses
        // mAdapter, so initData must already have created it.
        List<PurchaseDepotBean> all_depot = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
        List<PurchaseInfoBean> list = new ArrayList<>(JSONArray.parseArray(all_depot.get(0).getList(), PurchaseInfoBean.class));
        List<PurchaseInfoBean> data_list = new ArrayList<>();
        // When the stored list is empty the adapter and summary keep their previous contents.
        if (!list.isEmpty()) {
            for (PurchaseInfoBean bean : list) {
                if (!bean.isGoods_del()) {//true删除 false保留
                    data_list.add(bean);
                }
            }
            mAdapter.setNewData(data_list);
            setNum();
        }
    }

    /**
     * Left empty, so this screen has no dependency injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    //打开商品的规格数量页
    private void go_number(int p, PurchaseSelect3Adapter mAdapter) {
        // Type "2" is passed to the size screen along with the goods' fields; the adapter
        // parameter shadows the field of the same name.
        Intent intent = new Intent(this, PurchaseReturnSelGoods2Activity.class);
        intent.putExtra("type", "2");
        intent.putExtra("goods_id", "" + mAdapter.getData().get(p).getGoods_id());
        intent.putExtra("goodsNo", mAdapter.getData().get(p).getGoods_order());//商品货号
        intent.putExtra("goodsName", mAdapter.getData().get(p).getGoods_name());
        intent.putExtra("goodsPrice", mAdapter.getData().get(p).getGoods_price());
        intent.putExtra("goodsMainImg", mAdapter.getData().get(p).getGoods_img());//图片
        intent.putExtra("colorIsTop", mAdapter.getData().get(p).isColorIsTop());//颜色是否提前
        intent.putExtra("lockColor", mAdapter.getData().get(p).isLock_color());//是否锁定颜色
        intent.putExtra("lockSize", mAdapter.getData().get(p).isLock_size());//是否锁定尺码

        List<SelectGoodsBean.ListBean.SpecListBean> value1 = new ArrayList();

        // Converts each colour and its sizes into SelectGoodsBean spec beans (id, name, enable
        // flag, quantity, selected flag), which the intent carries as a Serializable list.
        for (PurchaseInfoBean.SizeParentListBean dateBeanX : mAdapter.getData().get(p).getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> value = new ArrayList();
            for (PurchaseInfoBean.SizeParentListBean.SizeListBean childrenListBeanX : dateBeanX.getSizeList()) {
                value.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(childrenListBeanX.getId(), childrenListBeanX.getSizeName(), childrenListBeanX.isEnable(), childrenListBeanX.getNum(), childrenListBeanX.isSelect()));
            }
            value1.add(new SelectGoodsBean.ListBean.SpecListBean(dateBeanX.getId(), dateBeanX.getName(), value));
        }
        intent.putExtra("specList", (Serializable) value1);
        startActivity(intent);
    }

    @OnClick({R.id.ll_ck, R.id.tv_ck_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes this screen and the size screen, returning to the screen before them.
            case R.id.ll_ck:
                finish();
                CacheActivityUtils.finishSingleActivityByClass(PurchaseReturnSelGoods2Activity.class);
                break;
            case R.id.tv_ck_submit:
                // The emptiness check uses the raw stored list, before goods flagged deleted are
                // filtered out.
                List<PurchaseDepotBean> all_depot = LitePal.where("depot_id = ? and type = ?", mWarehouse_id, mText_type).find(PurchaseDepotBean.class);
                List<PurchaseInfoBean> query = new ArrayList<>(JSONArray.parseArray(all_depot.get(0).getList(), PurchaseInfoBean.class));
                if (query.isEmpty()) {
                    ToastTip.show(this, "请选择商品");
                } else {
                    // On submit this screen and the first and second selection screens are all
                    // finished.
                    finish();
                    CacheActivityUtils.finishSingleActivityByClass(PurchaseReturnSelGoods1Activity.class);
                    CacheActivityUtils.finishSingleActivityByClass(PurchaseReturnSelGoods2Activity.class);
                }
                break;
        }
    }
}
