/*
 * Shows the details of one receipt bill and offers edit and delete actions, with every server call
 * made through CollectionDetailsPresenter. initData reads the bill number and id from the intent
 * and sets up the edit button, the list and control visibility. onResume then requests the details
 * each time the screen is shown. loadDetails fills the views and records mBeanId, the id later
 * sent by the edit, delete, cancel and log actions. Presenter replies arrive in showMessage as
 * fixed words or "code--payload" strings that pick the next step, and the local SalesAddBean table
 * is refilled to hand the linked bills to SalesWaitPayActivity.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerCollectionDetailsComponent;
import com.calvevia.app.di.module.CollectionDetailsModule;
import com.calvevia.app.mvp.contract.CollectionDetailsContract;
import com.calvevia.app.mvp.model.bean.PayMentBean;
import com.calvevia.app.mvp.model.bean.RelatedBean;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.mvp.presenter.CollectionDetailsPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.adapter.PayMentDetailsAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.RelatedPop;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 详情
 */
public class CollectionDetailsActivity extends BaseActivity<CollectionDetailsPresenter> implements CollectionDetailsContract.View {
    QMUITopBar mTopbar;
    TextView mTvGys;
    TextView mTvCzTime;
    TextView mTvFkTime;
    TextView mTvMlPrice;
    TextView mTvFkPrice;
    TextView mTvFkPriceInfo;
    RecyclerView mRv1;
    TextView mTvNode;
    LinearLayout ll_guanlian;
    LinearLayout llt_show_del;

    /**
     * These intent extras identify the bill. Both are passed to receiptBillDetails, and
     * receiptBillId is also passed to the edit check.
     */
    private String receiptBillNo;
    private String receiptBillId;
    /**
     * Holds the id from the last loaded details and stays 0 until loadDetails runs, so an action
     * taken before then sends "0".
     */
    private int mBeanId;

    /**
     * Rows are the bill's linked bills; the edit branch of showMessage copies them into
     * SalesAddBean.
     */
    private PayMentDetailsAdapter mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionDetailsComponent
                .builder()
                .appComponent(appComponent)
                .collectionDetailsModule(new CollectionDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        receiptBillNo = getIntent().getStringExtra("receiptBillNo");
        receiptBillId = getIntent().getStringExtra("receiptBillId");
        initTopBar(mTopbar, "收款单详情");
        String authority = getAuthority(this);
        // Removes SalesAddBean rows left over from earlier use before this bill's edit flow can
        // fill the table.
        LitePal.deleteAll(SalesAddBean.class);
        Button rightBtn = mTopbar.addRightTextButton("修改", R.id.topbar_right_change_button);
        rightBtn.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightBtn.setTextSize(14);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply is handled in showMessage, where "edit" starts the edit flow.
                mPresenter.checkReceiptBillCanChange(receiptBillId);
            }
        });
        mAdapter = new PayMentDetailsAdapter(R.layout.item_pay_ment_details);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CollectionDetailsActivity.this, MarketDetailActivity.class);
                // Opens the linked bill by its bill number with type "2", the same pair the
                // pop-up's link uses.
                intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                intent.putExtra("type", "2");
                ArmsUtils.startActivity(intent);
            }
        });
        // The checks below override this one: canjump 1 shows the button regardless, any other
        // value hides it, and a false stop_status hides it again.
        if (authority.contains("2101") || authority.contains("ALL")) {
            rightBtn.setVisibility(View.VISIBLE);
        }
        // A missing extra reads as 0, the case where no changes are allowed.
        int canjump = getIntent().getIntExtra("canjump", 0);
        //0不能修改1能修改
        if (canjump == 1) {
            rightBtn.setVisibility(View.VISIBLE);
            // With canjump 1 the delete row appears only for 2301 or ALL; otherwise it keeps the
            // visibility set in the layout.
            if (authority.contains("2301") || authority.contains("ALL")) {
                llt_show_del.setVisibility(View.VISIBLE);
            }
        } else {
            rightBtn.setVisibility(View.GONE);
            llt_show_del.setVisibility(View.GONE);
        }
        // This runs last, so a false stop_status hides both controls whatever canjump and the
        // authority allow.
        if(!RxSPTool.getBoolean(this, "stop_status")){
            rightBtn.setVisibility(View.GONE);
            llt_show_del.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so any change made in a screen opened from here appears when
        // the user returns.
        mPresenter.receiptBillDetails(receiptBillId, receiptBillNo);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only the final branch reads the split parts, which it treats as "code--payload".
        String[] split = message.split("--");
        // This exact word only reloads the details.
        if (message.equals("销售单")) {
            mPresenter.receiptBillDetails(receiptBillId, receiptBillNo);
        } else if (message.equals("edit")) {
            // Replaces the table with one SalesAddBean per bill now listed, so
            // SalesWaitPayActivity starts from exactly these bills; all amounts are stored as
            // strings.
            LitePal.deleteAll(SalesAddBean.class);
            for (PayMentBean.RelevancePurchaseBillListBean bean : mAdapter.getData()) {
                SalesAddBean cartBean = new SalesAddBean();
                cartBean.setSales_id(bean.getBillId());
                cartBean.setBillId(bean.getBillId());
                cartBean.setBillNo(bean.getBillNo());
                cartBean.setUnOverMoney(bean.getUnOverMoney().toString());
                cartBean.setAmountReal(bean.getAmountReal().toString());
                cartBean.setSellOrPurchaseNum(bean.getSellOrPurchaseNum() + "");
                cartBean.setSellOrPurchaseMoney(bean.getSellOrPurchaseMoney().toString());
                cartBean.setPreferential(bean.getPreferential().toString());
                cartBean.save();
            }
            // The amount is the displayed paid total with the ¥ sign removed; for example,
            // "¥120.50" becomes 120.5.
            SalesWaitPayActivity.open(this, "" + mBeanId, Double.valueOf(mTvFkPrice.getText().toString().replaceAll("¥", "")));
        } else {
            // Example: "0--ok" splits into ["0","ok"] and opens the delete confirmation.
            if (split[0].equals("0")) {
                show_del();
            } else if (split[0].contains("1203")) {
                String[] strings = JSONArray.parseArray(split[1], String.class).toArray(new String[]{});
                List<RelatedBean> del = new ArrayList<>();
                for (String string : strings) {
                    del.add(new RelatedBean(string, string));
                }
                RelatedPop pop = new RelatedPop(this, 1203, del);
                pop.setBackPressEnable(false);
                pop.isDel(true);
                pop.showPopupWindow();
                // The single-argument callback sends cancel2 for this bill with 2; the
                // two-argument callback opens the bill passed as order_id.
                pop.setListener(new RelatedPop.OnListener() {
                    @Override
                    public void onItemClick(String order_id) {
                        mPresenter.cancel2(mBeanId + "", 2);
                    }

                    @Override
                    public void onItemClick(String bar_code, String order_id) {
                        Intent intent = new Intent(CollectionDetailsActivity.this, MarketDetailActivity.class);
                        intent.putExtra("id", order_id);
                        intent.putExtra("type", "2");
                        ArmsUtils.startActivity(intent);
                    }
                });
            } else {
                // Any other code shows its payload as a toast.
                ToastTip.show(this, split[1]);
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers through CollectionDetailsActivity_ViewBinding once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void loadDetails(PayMentBean bean) {
        // Stored first, because every later action on this screen sends this id.
        mBeanId = bean.getId();
        mTvGys.setText("客户:" + bean.getCustomerName());
        mTvCzTime.setText("操作日期:" + bean.getAuditTime());
        mTvFkTime.setText(bean.getMoneyDate());
        mTvMlPrice.setText(bean.getPreferential());
        mTvFkPrice.setText(bean.getAmountReal());
        StringBuilder sb = new StringBuilder();
        // A payment channel is listed only when its text is not exactly "¥0.00", and every channel
        // after WeChat has three leading spaces. For example, WeChat ¥0.00, Alipay ¥10.00 and cash
        // ¥5.00 give "   支付宝: ¥10.00   现金: ¥5.00".
        if (!bean.getWxPay().equals("¥0.00")) {
            sb.append("微信: ").append(bean.getWxPay());
        }
        if (!bean.getAliPay().equals("¥0.00")) {
            sb.append("   支付宝: ").append(bean.getAliPay());
        }
        if (!bean.getBankPay().equals("¥0.00")) {
            sb.append("   银行卡: ").append(bean.getBankPay());
        }
        if (!bean.getCashPay().equals("¥0.00")) {
            sb.append("   现金: ").append(bean.getCashPay());
        }
        if (!bean.getOtherPay().equals("¥0.00")) {
            sb.append("   其他: ").append(bean.getOtherPay());
        }
        // When all five channels are ¥0.00 the breakdown is empty and its line is hidden.
        if (sb.toString().isEmpty()) {
            mTvFkPriceInfo.setVisibility(View.GONE);
        } else {
            mTvFkPriceInfo.setVisibility(View.VISIBLE);
        }
        mTvFkPriceInfo.setText(sb.toString());
        // A null or empty remark shows the placeholder text.
        if (TextUtils.isEmpty(bean.getBillRemark())) {
            mTvNode.setText("无");
        } else {
            mTvNode.setText(bean.getBillRemark());
        }
        // Linked bills are shown in the list. With none, the list is emptied, the section hidden
        // and the SalesAddBean table cleared so no earlier rows remain.
        if (!bean.getReceivablesSellBillList().isEmpty()) {
            ll_guanlian.setVisibility(View.VISIBLE);
            mAdapter.setNewData(bean.getReceivablesSellBillList());
        } else {
            mAdapter.setNewData(new ArrayList<>());
            ll_guanlian.setVisibility(View.GONE);
            LitePal.deleteAll(SalesAddBean.class);
        }
    }

    /**
     * Only the confirm action deletes, by calling order_del with 5 for mBeanId; cancel, an outside
     * tap or back just close the dialog.
     */
    private void show_del() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("账目信息会发生变化，确定要删除吗?")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.order_del(mBeanId + "", 5);
                        dialog.dismiss();
                    }
                })
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * Handles clicks from both bound views. The delete row only calls order_is_del, and the real
     * delete waits for show_del's confirmation; the other row opens OperatingActivity for this
     * bill.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llt_show_del:
                mPresenter.order_is_del(mBeanId + "", 5);
                break;
            case R.id.ll_ck_list:
                OperatingActivity.open(this, "收款单", mBeanId + "");
                break;
            default:
                break;
        }
    }
}
