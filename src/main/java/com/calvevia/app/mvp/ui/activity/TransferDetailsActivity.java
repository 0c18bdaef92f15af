/*
 * Shows one transfer bill. On each resume it asks the presenter for the bill named by the id
 * extra, and loadDetailsData stores the result in mData, fills the header text views and gives the
 * goods list to the adapter. onViewClicked dispatches taps by view id to the operation log, the
 * expand and collapse of all goods rows, printing, editing and deletion. Deletion starts with a
 * presenter call, and delTransferBill is reached only from the confirm dialog that showMessage
 * opens for order_del. Printing builds a PrintBean from mData and from the header texts, so it
 * depends on a completed loadDetailsData.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerTransferComponent;
import com.calvevia.app.di.module.TransferModule;
import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;
import com.calvevia.app.mvp.presenter.TransferPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferDetailsAdapter;
import com.calvevia.app.print.PrintActivity;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.LitePal;

public class TransferDetailsActivity extends BaseActivity<TransferPresenter> implements TransferContract.View {
    QMUITopBar mTopbar;
    TextView mTvCk1;
    TextView mTvCk2;
    TextView mTvCzTime;
    TextView mTvYwTime;
    RecyclerView mRv;
    TextView mTvNum1;
    TextView mTvPrice1;
    TextView mTvNum2;
    TextView mTvOperating;
    TextView mTvNode;
    TextView tv_ck_all_show;
    LinearLayout llt_show;
    LinearLayout llt_show_del;
    private TransferDetailsAdapter mAdapter;
    /**
     * The bill from the latest loadDetailsData; it stays null until the first response, and the
     * print, edit and delete paths read its id.
     */
    private TransferDetailsBean.DataBean mData;

    /**
     * Opens this screen for a bill id; when type is true, the print prompt appears as soon as
     * initData runs.
     */
    public static void open(Activity activity, String id, boolean type) {
        Intent intent = new Intent(activity, TransferDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("print_type", type);
        activity.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component gets a module built with this view, and inject sets mPresenter through
        // TransferDetailsActivity_MembersInjector.
        DaggerTransferComponent
                .builder()
                .appComponent(appComponent)
                .transferModule(new TransferModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_transfer_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The edit path reads text_type back as the type filter for deleting local LitePal rows,
        // so both places rely on this same stored value.
        RxSPTool.putString(TransferDetailsActivity.this, "text_type", "调拨-编辑");
        initTopBar(mTopbar, "调拨单明细");
        String authority = getAuthority(this);
        // With print_type set, the dialog opens before any bill has loaded, and its print button
        // does nothing until mData is set.
        if (getIntent().getBooleanExtra("print_type", false)) {
            go_to_print();

        }
        mAdapter = new TransferDetailsAdapter(R.layout.item_transfer_details);
        RecyclerViewHelper.initRecyclerViewV(TransferDetailsActivity.this, mRv, mAdapter);
        // The authority string is tested with contains, so the row appears whenever the code or
        // ALL occurs anywhere in it.
        if (authority.contains("1502") || authority.contains("ALL") || authority.contains("ALL"))
            llt_show.setVisibility(View.VISIBLE);
        if (authority.contains("1503") || authority.contains("ALL") || authority.contains("ALL"))
            llt_show_del.setVisibility(View.VISIBLE);
    }

    private void go_to_print() {
        // The dialog is built from popupwindow_print, and a touch outside it closes it without
        // taking either action.
        QMUIDialog dialog = new QMUIDialog.CustomDialogBuilder(TransferDetailsActivity.this)
                .setLayout(R.layout.popupwindow_print)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog.findViewById(R.id.tv_print).setOnClickListener(v -> {
            // While the bill is still loading the tap is ignored and the dialog stays open.
            if (mData == null) return;
            dialog.dismiss();
            PrintBean bean = go_print();
            Intent intent = new Intent(TransferDetailsActivity.this, PrintActivity.class);
            intent.putExtra("print_list", bean);
            intent.putExtra("id", mData.getId() + "");
            // PrintActivity receives the payload, the bill id and a type value of 2, the same
            // extras the formal print button sends.
            intent.putExtra("type", 2);
            ArmsUtils.startActivity(intent);
        });
        dialog.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            // Closing the dialog also finishes any open DraftActivity and then this screen.
            CacheActivityUtils.finishSingleActivityByClass(DraftActivity.class);
            finish();
            dialog.dismiss();//点击关闭
        });
        dialog.show();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only the order_del message is acted on and any other text is dropped; message must be
        // non-null, because equals is called on it.
        if (message.equals("order_del")) {
            new QMUIDialog.MessageDialogBuilder(TransferDetailsActivity.this)
                    .setMessage("单据商品库存会发生变化，确定要删除吗?")
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The id is read from mData when the user confirms, not when the
                            // dialog was opened.
                            mPresenter.delTransferBill(mData.getId() + "");
                            dialog.dismiss();
                        }
                    })
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This screen does not use the history callbacks of the shared transfer contract.
     */
    @Override
    public void loadData(TransferHistoryBean bean) {

    }

    @Override
    public void loadMoreData(List<TransferHistoryBean.PageInfoBean.ListBean> bean) {

    }

    public void onViewClicked(View view) {
        // Every case except the expand toggle reads mData, so those taps are ignored until the
        // bill has loaded.
        if (mData == null && view.getId() != R.id.tv_ck_all_show) return;
        switch (view.getId()) {
            case R.id.ll_ck_list:
                OperatingActivity.open(TransferDetailsActivity.this, "调拨单", mData.getId() + "");
                break;
            case R.id.tv_ck_all_show:
                List<TransferDetailsBean.DataBean.GoodsMainListBean> data = mAdapter.getData();

                for (TransferDetailsBean.DataBean.GoodsMainListBean datum : data) {
                    datum.setShow(true);
                }
                // The label text serves as the toggle state: while it shows the expand text, every
                // row is marked shown and the label switches to the collapse text; otherwise every
                // row is hidden and the expand text returns.
                if (tv_ck_all_show.getText().toString().equals("展开全部商品明细")) {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean datum : data) {
                        datum.setShow(true);
                    }
                    tv_ck_all_show.setText("收起全部商品明细");
                } else {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean datum : data) {
                        datum.setShow(false);
                    }
                    tv_ck_all_show.setText("展开全部商品明细");
                }
                // A full refresh is used because the show flag of every row may have changed.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ck_formal_print:
                PrintBean bean = go_print();
                Intent intent = new Intent(TransferDetailsActivity.this, PrintActivity.class);
                intent.putExtra("print_list", bean);
                intent.putExtra("id", mData.getId() + "");
                intent.putExtra("type", 2);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_ck_edit:
                // Local transfer rows tagged with the stored text_type value are removed before
                // the editor opens, so it starts from this bill alone.
                LitePal.deleteAll(TransferBean.class, "type = ?", RxSPTool.getString(TransferDetailsActivity.this, "text_type"));
                LitePal.deleteAll(TransferEditOldBean.class, "type = ?", RxSPTool.getString(TransferDetailsActivity.this, "text_type"));
                LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", RxSPTool.getString(TransferDetailsActivity.this, "text_type"));
                TransferEditActivity.open(TransferDetailsActivity.this, mData.getId() + "");
                break;
            case R.id.llt_show_del:
                // Nothing is deleted here: this call goes to the presenter, and deletion itself
                // waits for the confirm dialog in showMessage.
                mPresenter.order_is_del(mData.getId() + "", 10);
                break;

        }
    }

    /**
     * Builds the print payload from mData and the header TextViews. Only children that are both
     * enabled and selected contribute lines. For a spec with several children, the lines are
     * grouped under the spec's parentName and labelled by child name; a group with no selected
     * lines is dropped. Specs with exactly one child are merged by that child's name, and each
     * line is labelled by the spec's parentName. For example, specs Red→[S] and Blue→[S] become
     * one group S with lines Red and Blue. A merged group with no selected lines is dropped too.
     * Merged groups come after the multi-child groups, in first-seen order.
     */
    private PrintBean go_print() {
        List<PrintBean.ListBean> list = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        for (TransferDetailsBean.DataBean.GoodsMainListBean goodsMainListBean : mData.getGoodsMainList()) {
            // For each goods item, map collects the merged single-child groups keyed by child name
            // in insertion order, while specList collects the multi-child groups.
            LinkedHashMap<String, PrintBean.ListBean.SpecListBean> map = new LinkedHashMap<>();
            List<PrintBean.ListBean.SpecListBean> specList = new ArrayList<>();
            for (int i = 0; i < goodsMainListBean.getSpecList().size(); i++) {
                TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean specListBean = goodsMainListBean.getSpecList().get(i);
                List<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean> childrenList = goodsMainListBean.getSpecList().get(i).getChildrenList();
                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> ChildrenListBean = new ArrayList<>();
                // getChildrenList must be non-null; a spec with no children takes the else branch
                // and adds nothing.
                if (goodsMainListBean.getSpecList().get(i).getChildrenList().size() == 1) {
                    // A later spec that shares this child name appends its lines to the stored
                    // group. A name that was never stored, because its first group had no lines,
                    // goes through the else branch again.
                    if (map.get(specListBean.getChildrenList().get(0).getChildrenlName()) != null) {
                        PrintBean.ListBean.SpecListBean specListBean1 = map.get(specListBean.getChildrenList().get(0).getChildrenlName());
                        List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenList2 = specListBean1.getChildrenList();
                        for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean child : childrenList) {
                            if (child.isIsEnable() && child.isSelect()) {
                                childrenList2.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(specListBean.getParentName(), child.getSelectNum()));
                            }
                        }
                        // childrenList2 is the group's own list, already changed in place, so the
                        // set and put here keep the same objects.
                        specListBean1.setChildrenList(childrenList2);
                        map.put(specListBean.getChildrenList().get(0).getChildrenlName(), specListBean1);
                    } else {
                        for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean child : childrenList) {
                            if (child.isIsEnable() && child.isSelect()) {
                                ChildrenListBean.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(specListBean.getParentName(), child.getSelectNum()));
                            }
                        }
                        // zz is built for the child name even when it has no lines, but it is
                        // stored only if it has some.
                        PrintBean.ListBean.SpecListBean zz = new PrintBean.ListBean.SpecListBean(specListBean.getChildrenList().get(0).getChildrenlName(), ChildrenListBean);
                        zz.setChildrenList(ChildrenListBean);
                        if (!ChildrenListBean.isEmpty()) map.put(specListBean.getChildrenList().get(0).getChildrenlName(), zz);
                        KLog.e(map.toString());
                    }
                } else {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean child : childrenList) {
                        if (child.isIsEnable() && child.isSelect()) {
                            ChildrenListBean.add(new PrintBean.ListBean.SpecListBean.ChildrenListBean(child.getChildrenlName(), child.getSelectNum()));
                        }
                    }
                    if (!ChildrenListBean.isEmpty())
                        specList.add(new PrintBean.ListBean.SpecListBean(specListBean.getParentName(), ChildrenListBean));
                }
            }

            KLog.e(map.toString());
            if (!map.isEmpty()) {
                for (String aim : map.keySet()) {
                    PrintBean.ListBean.SpecListBean specListBean1 = map.get(aim);
                    specList.add(specListBean1);
                }
            }
            // Sums selectNum over every printed line of this item. For example, lines of 2 and 3
            // at a retail price of 19.9 give order_count 5 and a total of 99.5.
            int order_count = 0;
            for (PrintBean.ListBean.SpecListBean specListBean : specList) {
                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenList1 = specListBean.getChildrenList();
                for (PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : childrenList1) {
                    order_count += childrenListBean.getSelectNum();
                }
            }
            PrintBean.ListBean listBean = new PrintBean.ListBean();
            listBean.setSpecList(specList);
            listBean.setOrder_name(goodsMainListBean.getGoodsName());
            listBean.setOrder_num(goodsMainListBean.getGoodsNo());
            listBean.setOrder_count(order_count);
            // The retail price is parsed from its string form, so it must print as a plain decimal
            // number; a null price throws.
            listBean.setOrder_prcie(new BigDecimal(goodsMainListBean.getRetailPrice().toString()));
            // The line total is computed in decimal from the same string-parsed unit price.
            BigDecimal total = new BigDecimal(goodsMainListBean.getRetailPrice().toString()).multiply(new BigDecimal(order_count));
            money = money.add(total);
            listBean.setOrder_total(total);
            list.add(listBean);
        }

        // Header values are read from the on-screen text views, not from mData, and the
        // business-time prefix is stripped back off. mTvNum1 must hold an integer string, so this
        // works only after loadDetailsData. The total is passed both as a plain string and as a
        // BigDecimal, followed by a zero amount.
        PrintBean printBean = new PrintBean(mTvNum2.getText().toString(), "调拨单",
                mTvCk1.getText().toString(), mTvCk2.getText().toString(), mTvYwTime.getText().toString().replaceAll("业务时间:", ""),
                Integer.valueOf(mTvNum1.getText().toString()), money.toPlainString(), money,
                new BigDecimal(0), list);
        return printBean;
    }

    @Override
    public void loadDetailsData(TransferDetailsBean bean, String type) {
        // The bill is stored before the views are filled, because the print, edit and delete paths
        // all read it.
        mData = bean.getData();
        mTvCk1.setText(mData.getOutStorehouseName());
        mTvCk2.setText(mData.getInStorehouseName());
        mTvCzTime.setText("操作时间:" + mData.getCreateTime());
        mTvYwTime.setText("业务时间:" + mData.getBusinessTime());
        mTvNum1.setText(mData.getNum() + "");
        // getMoney is cast to Double, so the value must arrive as a Double; Twoplaces formats it
        // for display after the currency sign.
        mTvPrice1.setText("¥" + RxStTool.Twoplaces((Double) mData.getMoney()));
        mTvNum2.setText(mData.getBillNo());
        mTvOperating.setText(mData.getSalesPeoperName());
        // An empty remark is shown as a placeholder text instead; a null remark throws.
        mTvNode.setText(mData.getBillRemark().equals("")?"无":mData.getBillRemark());
        // The adapter rows are replaced, but tv_ck_all_show keeps its current text.
        mAdapter.setNewData(mData.getGoodsMainList());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bill is fetched again on every resume, so returning from the edit or print screens
        // shows the current data.
        mPresenter.transferBillDetail(getIntent().getStringExtra("id"));
    }
}
