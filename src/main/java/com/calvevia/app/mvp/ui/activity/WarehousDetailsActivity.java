/*
 * Shows one bill. On every resume it asks the presenter for the bill with the id passed to open,
 * and loadDetailsData fills the header texts, the goods list adapter and the image grid, and keeps
 * the bill in mData. Except for the expand-all toggle, click handlers act on mData, so they do
 * nothing until the bill has arrived. go_print builds a PrintBean from mData and from the shown
 * texts for PrintActivity; it is started either from the print button or from the dialog shown at
 * start when the print_type extra is true. Deletion calls the presenter's order_is_del, and a
 * showMessage of order_del opens a confirmation whose OK calls delInBill.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerWarehousComponent;
import com.calvevia.app.di.module.WarehousModule;
import com.calvevia.app.mvp.contract.WarehousContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;
import com.calvevia.app.mvp.presenter.WarehousPresenter;
import com.calvevia.app.mvp.ui.adapter.ImageAdapter;
import com.calvevia.app.mvp.ui.adapter.TransferDetailsAdapter;
import com.calvevia.app.print.PrintActivity;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 入库单详情
 */
public class WarehousDetailsActivity extends BaseActivity<WarehousPresenter> implements WarehousContract.View {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_cz_time)
    TextView mTvCzTime;
    @BindView(R.id.tv_yw_time)
    TextView mTvYwTime;
    @BindView(R.id.tv_number_on)
    TextView mTvNumberOn;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_node)
    TextView mTvNode;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.llt_show_del)
    LinearLayout llt_show_del;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    @BindView(R.id.tv_ck_all_show)
    TextView tv_ck_all_show;

    /**
     * Adapter for the bill's goods lines. The expand-all button flips the show flag of each of its
     * items.
     */
    private TransferDetailsAdapter mAdapter;
    /**
     * The loaded bill, null until loadDetailsData runs. Click handlers and go_print read it.
     */
    private TransferDetailsBean.DataBean mData;
    private ImageAdapter mImageAdapter;
    @BindView(R.id.tv_operating)
    TextView mTvOperating;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;

    /**
     * Launches this screen with two extras. The bill id is read again on each resume. print_type,
     * when true, opens the print dialog as soon as initData runs.
     */
    public static void open(Activity activity, String id,boolean type) {
        Intent intent = new Intent(activity, WarehousDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("print_type",type);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent component) {
        // Builds the component with a module holding this activity as the contract view, and
        // injects the presenter before any presenter call.
        DaggerWarehousComponent.builder()
                .appComponent(component)
                .warehousModule(new WarehousModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_warehous_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "入库单明细");
        //初始化rv
        String authority = getAuthority(this);
        mAdapter = new TransferDetailsAdapter(R.layout.item_transfer_details);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        //判断权限
        if (authority.contains("1402")||authority.contains("ALL"))llt_show.setVisibility(View.VISIBLE);
        if (authority.contains("1403")||authority.contains("ALL"))llt_show_del.setVisibility(View.VISIBLE);

        // The print dialog can appear before the bill is loaded; its print button then ignores
        // taps until mData is set.
        if (getIntent().getBooleanExtra("print_type",false))go_to_print();
        //初始化图片
        mImageAdapter = new ImageAdapter(R.layout.item_images);
        RecyclerViewHelper.initRecyclerViewG(this, mImageRv, mImageAdapter, 3);
        // Preview needs LocalMedia items, so each stored image path is wrapped in one, and the
        // clicked position is passed as the start index.
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 List<LocalMedia> list=new ArrayList<>();
                 for(String path:mImageAdapter.getData()){
                     LocalMedia lm=new LocalMedia();
                     lm.setPath(path);
                     list.add(lm);
                 }
                startPreview(list, position);
            }
        });
    }

    @Override
    public void loadData(WarehousHistoryBean bean) {

    }

    @Override
    public void loadMoreData(List<WarehousHistoryBean.PageInfoBean.ListBean> data) {

    }

    @Override
    public void loadDepotData(List<InventoryBean> data) {

    }

    //加载详情数据
    @Override
    public void loadDetailsData(TransferDetailsBean orderBean,String qx) {
        // The count and the business time written here are read back as text by go_print, so their
        // formats must stay parseable.
        mData = orderBean.getData();
        mTvOperating.setText(mData.getStorehouseName());
        mTvCzTime.setText("创建时间: " + mData.getCreateTime());
        mTvYwTime.setText("业务时间: " + mData.getBusinessTime());
        mTvNum.setText(mData.getNum() + "");
        mTvNumberOn.setText(mData.getBillNo());
        // An empty remark shows a placeholder text instead of a blank line.
        mTvNode.setText(mData.getBillRemark().equals("") ? "无" : mData.getBillRemark());
        mAdapter.setNewData(mData.getGoodsMainList());

        // billImgs holds a JSON array of path strings. A null result or an empty array hides the
        // image grid; otherwise the paths replace the adapter's data.
        List<String> images = JSONArray.parseArray(orderBean.getData().getBillImgs(), String.class);
        if (images == null || images.isEmpty())mImageRv.setVisibility(View.GONE);
        else{mImageRv.setVisibility(View.VISIBLE);mImageAdapter.setNewData(images);}
    }

    @Override
    public void showMessage(String msg) {
        // Only the order_del message is handled, and any other text is ignored. Confirming sends
        // the bill id, as a string, to delInBill.
        if (msg.equals("order_del")) {
            new QMUIDialog.MessageDialogBuilder(WarehousDetailsActivity.this)
                    .setMessage("单据商品库存会发生变化，确定要删除吗?")
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            mPresenter.delInBill(mData.getId() + "");
                            dialog.dismiss();
                        }
                    })
                    .addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_ck_formal_print, R.id.tv_ck_edit, R.id.llt_show_del,R.id.ll_ck_list,R.id.tv_ck_all_show})
    public void onViewClicked(View view) {
        // Every action except the expand-all toggle needs the loaded bill, so each of them returns
        // early while mData is null.
        if (mData == null && view.getId() != R.id.tv_ck_all_show) return;
        switch (view.getId()) {
            case R.id.tv_ck_all_show:
                List<TransferDetailsBean.DataBean.GoodsMainListBean> list = mAdapter.getData();
                for (TransferDetailsBean.DataBean.GoodsMainListBean bean : list){
                    bean.setShow(true);
                }
                // The button text doubles as the state. The expand label means the lines are
                // collapsed, so every line is shown and the text switches to the collapse label.
                // Otherwise every line is hidden and the text switches back.
                if (tv_ck_all_show.getText().toString().equals("展开全部商品明细")) {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean bean : list){
                        bean.setShow(true);
                    }
                    tv_ck_all_show.setText("收起全部商品明细");
                } else {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean bean : list){
                        bean.setShow(false);
                    }
                    tv_ck_all_show.setText("展开全部商品明细");
                }
                // The items were changed in place, so a full refresh is needed for the adapter to
                // redraw them.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_ck_list:
                  OperatingActivity.open(this,"入库单","" + mData.getId());
                break;
            case R.id.tv_ck_formal_print://正式打印
                PrintBean printBean =go_print();
                Intent intent = new Intent(this, PrintActivity.class);
                // PrintActivity gets the built bill, its id and type 1. The dialog's print button
                // sends the same three extras.
                intent.putExtra("print_list", printBean);
                intent.putExtra("id", "" + mData.getId());
                intent.putExtra("type",1);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_ck_edit://编辑
                // The three deletions use the tag stored before this click. The tag is then
                // replaced with the edit tag, so rows under the previous tag are gone before the
                // edit screen opens.
                LitePal.deleteAll(TransferBean.class, "type = ?", RxSPTool.getString(this, "text_type"));
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", RxSPTool.getString(this, "text_type"));
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", RxSPTool.getString(this, "text_type"));
                RxSPTool.putString(this, "text_type", "入库-编辑");
                WarehousEditActivity.open(this, mData.getId() + "",mData.getBillImgs());
                break;
            case R.id.llt_show_del:
                // Passes the bill id and a fixed 9 to the presenter; this handler deletes nothing
                // itself.
                mPresenter.order_is_del(mData.getId() + "", 9);
                break;
            default:
                break;
        }
    }

    /**
     * Turns each goods line into a print line, keeping only children that are enabled and
     * selected. For example, specs Red and Blue, each with the single child S, give one group S
     * whose entries are Red and Blue with their selected counts. A spec with several children
     * becomes its own group, named by the spec, with one entry per child.
     */
    private PrintBean go_print(){
        List<PrintBean.ListBean> order_list = new ArrayList<>();
        BigDecimal price = BigDecimal.ZERO;
        for (TransferDetailsBean.DataBean.GoodsMainListBean bean : mData.getGoodsMainList()) {
            // The LinkedHashMap keeps merged groups in the order their child name first appears.
            // These groups are appended after all multi-child groups.
            Map<String,PrintBean.ListBean.SpecListBean> map=new LinkedHashMap<>();
            //只有一个子规格的按子规格名称合并
            List<PrintBean.ListBean.SpecListBean> specListBeans=new ArrayList<>();
            for (int i = 0; i < bean.getSpecList().size(); i++) {
                TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean ls = bean.getSpecList().get(i);
                List<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean> list1 = bean.getSpecList().get(i).getChildrenList();
                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
                if (bean.getSpecList().get(i).getChildrenList().size() == 1) {
                    // An existing group is extended in place, with entries carrying the spec's
                    // parent name; in the example, the S group gains Red and then Blue.
                    if (map.get(ls.getChildrenList().get(0).getChildrenlName()) != null) {
                        PrintBean.ListBean.SpecListBean lb = map.get(ls.getChildrenList().get(0).getChildrenlName());
                        List<PrintBean.ListBean.SpecListBean.ChildrenListBean> lb_list=lb.getChildrenList();
                        for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean cbean : list1) {
                            if (cbean.isIsEnable() && cbean.isSelect())
                                lb_list.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(ls.getParentName(), cbean.getSelectNum()));
                        }
                        lb.setChildrenList(lb_list);
                        map.put(ls.getChildrenList().get(0).getChildrenlName(),lb);
                    } else {
                        for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean cbean : list1) {
                            if (cbean.isIsEnable() && cbean.isSelect())
                                childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(ls.getParentName(), cbean.getSelectNum()));
                        }
                        // Like the multi-child branch, a merged group is only created when one
                        // of its children is enabled and selected.
                        PrintBean.ListBean.SpecListBean slb = new PrintBean.ListBean.SpecListBean(ls.getChildrenList().get(0).getChildrenlName(), childrenListBeans);
                        slb.setChildrenList(childrenListBeans);
                        if (!childrenListBeans.isEmpty()) map.put(ls.getChildrenList().get(0).getChildrenlName(), slb);
                        KLog.e(map.toString());
                    }
                } else {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean cbean : list1) {
                        if (cbean.isIsEnable() && cbean.isSelect()) {
                            childrenListBeans.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(cbean.getChildrenlName(), cbean.getSelectNum()));
                        }
                    }
                    // A multi-child spec with no enabled and selected child adds no group.
                    if (!childrenListBeans.isEmpty())specListBeans.add(new PrintBean.ListBean.SpecListBean(ls.getParentName(), childrenListBeans));
                }
            }
            KLog.e(map.toString());
            if (!map.isEmpty()){
                for (Object key : map.keySet()) {
                    specListBeans.add(map.get(key));
                }
            }
            // The line count is the sum of selected counts over every kept entry. For example, Red
            // 2 and Blue 3 in group S give 5.
            int sum_bean=0;
            for (PrintBean.ListBean.SpecListBean sl:specListBeans){
               for (PrintBean.ListBean.SpecListBean.ChildrenListBean cb:sl.getChildrenList()){
                      sum_bean+=cb.getSelectNum();
               }
            }
            PrintBean.ListBean ListBean = new PrintBean.ListBean();
            ListBean.setSpecList(specListBeans);
            ListBean.setOrder_name(bean.getGoodsName());
            ListBean.setOrder_num(bean.getGoodsNo());
            ListBean.setOrder_count(sum_bean);
            // Building from the string form makes BigDecimal keep the price's digits as written.
            ListBean.setOrder_prcie(new BigDecimal(bean.getRetailPrice().toString()));
            // The line total is count times retail price in decimal. For example, 5 × 12.5 =
            // 62.5. The same value is added to the bill total.
            BigDecimal line_total = new BigDecimal(bean.getRetailPrice().toString()).multiply(new BigDecimal(sum_bean));
            price = price.add(line_total);
            ListBean.setOrder_total(line_total);
            order_list.add(ListBean);
        }
       // The header reuses the shown texts. It takes the bill number and the business time with
       // its label prefix removed. The count is parsed from the number text, which must be an
       // integer string. The bill total is passed both as plain text and as a BigDecimal.
       return  new PrintBean(mTvNumberOn.getText().toString(), "入库单", mData.getStorehouseName(), "", mTvYwTime.getText().toString().replaceAll("业务时间: ", ""), Integer.valueOf(mTvNum.getText().toString()), price.toPlainString(), price, new BigDecimal(0), order_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the bill is requested again after returning
        // from another screen.
        mPresenter.inBillDetail(getIntent().getStringExtra("id"));
    }
    private void go_to_print(){
        // The dialog layout must contain tv_print and tv_clear, because their listeners are set
        // without null checks.
        QMUIDialog dialog=new QMUIDialog.CustomDialogBuilder(this)
                .setLayout(R.layout.popupwindow_print)
                .setCanceledOnTouchOutside(true).create();
        dialog.findViewById(R.id.tv_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded bill the tap is ignored and the dialog stays open.
                if (mData == null) return;
                 dialog.dismiss();
                PrintBean list =go_print();
                Intent intent = new Intent(WarehousDetailsActivity.this, PrintActivity.class);
                intent.putExtra("print_list", list);
                intent.putExtra("id", "" + mData.getId());
                intent.putExtra("type",1);
                ArmsUtils.startActivity(intent);
            }
        });
        dialog.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing finishes the cached DraftActivity first, then this screen, then the
                // dialog.
                CacheActivityUtils.finishSingleActivityByClass(DraftActivity.class);
               finish();
               dialog.dismiss();
            }
        });
        dialog.show();
    }
}
