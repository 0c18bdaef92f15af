/*
 * Shows sales or purchase statistics for one customer or supplier: totals at the top and a
 * day-by-day list of bills below, filtered by bill type, a date range and an "only unfinished"
 * toggle. The current filter lives in the fields pop_type, startDate, endDate and onlyShowUnOver.
 * Every change to a filter, and every onResume, sends all of them together to mPresenter.getlist.
 * loadData then rebuilds the totals and the flat list shown by ItemClickAdapter. Tapping a bill
 * row opens a detail screen picked by bill type, after a check against the authority string.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerReconciliationComponent;
import com.calvevia.app.di.module.ReconciliationModule;
import com.calvevia.app.mvp.contract.ReconciliationContract;
import com.calvevia.app.mvp.model.bean.ClickEntity;
import com.calvevia.app.mvp.model.bean.ReconciliationBean;
import com.calvevia.app.mvp.presenter.ReconciliationPresenter;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.mvp.ui.adapter.ItemClickAdapter;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.ReceiptTypePopup;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ReconciliationActivity extends BaseActivity<ReconciliationPresenter> implements ReconciliationContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ck_type)
    TextView mTvCkType;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.llt_item1)
    LinearLayout mLlt1CkItem;
    @BindView(R.id.llt_item2)
    LinearLayout mLlt2CkItem;
    @BindView(R.id.llt_item3)
    LinearLayout mLlt3CkItem;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_num_1)
    TextView mTvNum1;
    @BindView(R.id.tv_num_2)
    TextView mTvNum2;
    @BindView(R.id.tv_num_3)
    TextView mTvNum3;
    @BindView(R.id.tv_num_4)
    TextView mTvNum4;
    @BindView(R.id.tv_num_5)
    TextView mTvNum5;
    @BindView(R.id.tv_num_6)
    TextView mTvNum6;
    @BindView(R.id.llt_card)
    CardView llt_card;
    @BindView(R.id.iv_re_sel)
    ImageView iv_re_sel;
    @BindView(R.id.ll_re_ck)
    LinearLayout ll_re_ck;
    @BindView(R.id.tv_ck_time1)
    TextView tv_ck_time1;
    @BindView(R.id.tv_ck_time2)
    TextView tv_ck_time2;

    private ItemClickAdapter mAdapter;
    /**
     * Only the value 1 takes the sales branches; every other value takes the purchase branches,
     * both for labels and for the detail screens opened.
     */
    private int mCustomerSuppliersType;//1销售  2采购
    private ReceiptTypePopup mPopup;
    /**
     * Starts false and is reset to false whenever a new bill type is picked, so the filter never
     * carries over from one type to another.
     */
    private boolean onlyShowUnOver=false;// 是否仅显示未完成   默认显示所有
    /**
     * Holds the position last picked in ReceiptTypePopup (0 to 4). It is sent to getlist and
     * copied into every ClickEntity built in loadData.
     */
    private int pop_type=0;// 单据类型
    /**
     * Read from the launching intent and passed unchanged as "canjump" to every detail screen
     * opened from the list.
     */
    private int mCanjump;

    /**
     * Kept in "yyyy-MM-dd" form, because the date-picker handlers split it on "-" and parse three
     * integers from it.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间

    private String mAuthority;
    /**
     * Seed values for the two DatePickerDialogs. The month fields are zero-based, as Calendar and
     * DatePicker use them, and a 1 is added only when text is formatted.
     */
    private int mYear1,mYear2;
    private int mMonth1,mMonth2;
    private int mDay1,mDay2;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the annotated view fields; any handler that reaches a view before this
        // call would find it null.
        ButterKnife.bind(this);

    }


    /**
     * Builds the Dagger component with a ReconciliationModule that wraps this view and injects
     * this activity's fields, including the presenter behind every getlist call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReconciliationComponent.builder()
                .appComponent(appComponent)
                .reconciliationModule(new ReconciliationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reconciliation;

    }

    /**
     * Reads the intent extras, sets the title, shows the filter rows the authority string allows,
     * prepares the bill-type popup and sets the default range from three months ago to today.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 1, the sales branch, when the extra is missing.
        mCustomerSuppliersType = getIntent().getIntExtra("customerSuppliersType", 1);
        mCanjump = getIntent().getIntExtra("canjump",0);
        // The title joins the stored "sales_name" value with a sales or purchase label picked from
        // mCustomerSuppliersType.
        initTopBar(mTopbar, RxSPTool.getString(this, "sales_name") + "-" + (mCustomerSuppliersType ==1 ? "销售":"采购") + "统计");

        Button toolbar_right_change_button = this.mTopbar.addRightTextButton("对账",R.id.topbar_right_change_button);
        toolbar_right_change_button.setTextColor(ArmsUtils.getColor(this,R.color.color_6));
        toolbar_right_change_button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        toolbar_right_change_button.setTextSize(14);
        toolbar_right_change_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        toolbar_right_change_button.setVisibility(View.GONE);
        // Every permission test in this class is a substring check on this string; "ALL" passes
        // each of them.
        mAuthority = getAuthority(this);

        // Sales checks "1904" and purchase checks "1704". Without a match, the rows keep whatever
        // visibility the layout gives them.
        if(mCustomerSuppliersType==1){
            if (mAuthority.contains("1904")||mAuthority.contains("ALL")){
                tv_title.setText("筛选未结清销售单");
                mLlt1CkItem.setVisibility(View.VISIBLE);
                mLlt2CkItem.setVisibility(View.VISIBLE);
            }
        }else{
            if (mAuthority.contains("1704")||mAuthority.contains("ALL")){
                tv_title.setText("筛选未结清采购单");
                mLlt1CkItem.setVisibility(View.VISIBLE);
                mLlt2CkItem.setVisibility(View.VISIBLE);
            }
        }

        // The card is made visible only for sales with "ALL" in the authority string; otherwise it
        // keeps the layout's visibility.
        if(mCustomerSuppliersType==1&&mAuthority.contains("ALL")){
            llt_card.setVisibility(View.VISIBLE);
        }

        // The popup is told whether it serves sales or purchase so it can build its list of bill
        // types.
        mPopup = new ReceiptTypePopup(ReconciliationActivity.this,mCustomerSuppliersType);
        mPopup.setListener(new ReceiptTypePopup.OnListener() {
            @Override
            public void onItemClick(String text, int postion) {
                // Picking a type resets the arrow and the "only unfinished" toggle before the
                // layout for that type is set up.
                mTvCkType.setText("单据-"+text);
                iv_type.setRotation(0);
                onlyShowUnOver = false;
                iv_re_sel.setImageDrawable(getResources().getDrawable(R.drawable.ic_re_ck));

                // pop_type is updated whether or not the authority check below passes, so the
                // fetch at the end always uses the new type.
                pop_type = postion;

                // Each position shows a different set of rows. 0 shows items 1 and 2 with both
                // num5 and num6. 1 shows item 3 with num5 only. 2 shows item 1 plus the unfinished
                // toggle. 3 shows item 3 with num6 only. 4 shows item 2 only. Position 2 is the
                // one branch that makes ll_re_ck visible.
                switch (postion){
                    case 0:
                        if(mCustomerSuppliersType==1){
                            if (mAuthority.contains("1904")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.VISIBLE);
                                mLlt2CkItem.setVisibility(View.VISIBLE);
                                mLlt3CkItem.setVisibility(View.GONE);
                                mTvNum5.setVisibility(View.VISIBLE);
                                mTvNum6.setVisibility(View.VISIBLE);
                                ll_re_ck.setVisibility(View.GONE);
                            }

                        }else{
                            if (mAuthority.contains("1704")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.VISIBLE);
                                mLlt2CkItem.setVisibility(View.VISIBLE);
                                mLlt3CkItem.setVisibility(View.GONE);
                                mTvNum5.setVisibility(View.VISIBLE);
                                mTvNum6.setVisibility(View.VISIBLE);
                                ll_re_ck.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1:
                        if(mCustomerSuppliersType==1){
                            if (mAuthority.contains("1904")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.GONE);
                                mLlt2CkItem.setVisibility(View.GONE);
                                mLlt3CkItem.setVisibility(View.VISIBLE);
                                mTvNum6.setVisibility(View.GONE);
                                mTvNum5.setVisibility(View.VISIBLE);
                                ll_re_ck.setVisibility(View.GONE);
                            }

                        }else{
                            if (mAuthority.contains("1704")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.GONE);
                                mLlt2CkItem.setVisibility(View.GONE);
                                mLlt3CkItem.setVisibility(View.VISIBLE);
                                mTvNum6.setVisibility(View.GONE);
                                mTvNum5.setVisibility(View.VISIBLE);
                                ll_re_ck.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2:
                        if(mCustomerSuppliersType==1){
                            if (mAuthority.contains("1904")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.VISIBLE);
                                mLlt2CkItem.setVisibility(View.GONE);
                                mLlt3CkItem.setVisibility(View.GONE);
                                ll_re_ck.setVisibility(View.VISIBLE);
                            }

                        }else{
                            if (mAuthority.contains("1704")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.VISIBLE);
                                mLlt2CkItem.setVisibility(View.GONE);
                                mLlt3CkItem.setVisibility(View.GONE);
                                ll_re_ck.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 3:
                        if(mCustomerSuppliersType==1){
                            if (mAuthority.contains("1904")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.GONE);
                                mLlt2CkItem.setVisibility(View.GONE);
                                mLlt3CkItem.setVisibility(View.VISIBLE);
                                mTvNum6.setVisibility(View.VISIBLE);
                                mTvNum5.setVisibility(View.GONE);
                                ll_re_ck.setVisibility(View.GONE);
                            }

                        }else{
                            if (mAuthority.contains("1704")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.GONE);
                                mLlt2CkItem.setVisibility(View.GONE);
                                mLlt3CkItem.setVisibility(View.VISIBLE);
                                mTvNum6.setVisibility(View.VISIBLE);
                                mTvNum5.setVisibility(View.GONE);
                                ll_re_ck.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 4:
                        if(mCustomerSuppliersType==1){
                            if (mAuthority.contains("1904")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.GONE);
                                mLlt2CkItem.setVisibility(View.VISIBLE);
                                mLlt3CkItem.setVisibility(View.GONE);
                                ll_re_ck.setVisibility(View.GONE);
                            }

                        }else{
                            if (mAuthority.contains("1704")||mAuthority.contains("ALL")){
                                mLlt1CkItem.setVisibility(View.GONE);
                                mLlt2CkItem.setVisibility(View.VISIBLE);
                                mLlt3CkItem.setVisibility(View.GONE);
                                ll_re_ck.setVisibility(View.GONE);
                            }
                        }
                        break;
                }

                // Reloads with the new type and the current date range, with onlyShowUnOver
                // already false, then closes the popup.
                mPresenter.getlist(RxSPTool.getString(ReconciliationActivity.this,"sales_id"),mCustomerSuppliersType,pop_type,startDate,endDate,onlyShowUnOver);
                mPopup.dismiss();
            }

        });

        // Puts the arrow back to 0 degrees when the popup closes by any route; opening it turns
        // the arrow to 180.
        mPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_type.setRotation(0);
            }

        });

        // Calendar.add rolls the year back when needed and clamps the day to the target month's
        // length, so the start is always a real date.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3); // 当前月份加上-3就是3个月前的月份
        mYear1 = calendar.get(Calendar.YEAR);    //3个月前 年份
        mMonth1 = calendar.get(Calendar.MONTH);     //3个月前 月份
        mDay1 = calendar.get(Calendar.DAY_OF_MONTH);  //3个月前 日
        Calendar c = Calendar.getInstance();//获取系统日期
        //年
        mYear2 = c.get(Calendar.YEAR);
        //月
        mMonth2 = c.get(Calendar.MONTH);
        //日
        mDay2 = c.get(Calendar.DAY_OF_MONTH);

        // Pads month and day to two digits. A zero-based month of 2 becomes "3" and then "03"; a
        // day of 7 becomes "07".
        String _month = String.valueOf(mMonth1+1);
        if(_month.length()==1){
            _month  = "0"+_month;
        }

        String _day = String.valueOf(mDay1);
        if(_day.length()==1){
            _day  = "0"+_day;
        }
        tv_ck_time1.setText(mYear1 + "-" + _month + "-" + _day);
        // startDate is read back from the view so the field and the label always hold the same
        // "yyyy-MM-dd" text.
        startDate = tv_ck_time1.getText().toString();

        String _month2 = String.valueOf(mMonth2+1);
        if(_month2.length()==1){
            _month2  = "0"+_month2;
        }

        String _day2 = String.valueOf(mDay2);
        if(_day2.length()==1){
            _day2  = "0"+_day2;
        }

        tv_ck_time2.setText(mYear2 + "-" + _month2 + "-" + _day2);
        endDate = tv_ck_time2.getText().toString();
        
    }

    /**
     * The argument is cast to ReconciliationBean.DataBean, so any caller must pass that type or
     * the cast throws ClassCastException.
     */
    @Override
    public void loadData(Object data) {

        ReconciliationBean.DataBean mData = (ReconciliationBean.DataBean)data;

        // An empty day list swaps the RecyclerView for the no-data panel. The totals below are
        // still filled in, and the adapter is still set.
        if(mData.getDayList().isEmpty()){
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }else{
            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        }

        // Flattens the nested data into one list. Each day adds a header entity, then one child
        // entity per bill. If hasStart is true, a single start-balance entity is appended after
        // all the days.
        List<ClickEntity> data2 = new ArrayList<>();
        for (ReconciliationBean.DataBean.DayListBean dayListBean:mData.getDayList()){

            // Header rows carry bill id 0, bill type 0 and null amounts. Their type matches no
            // case in the click switch below, so tapping them does nothing.
            ClickEntity dataerBean1 = new ClickEntity(ClickEntity.CLICK_ITEM_VIEW,dayListBean.getDay(),dayListBean.getYear(),dayListBean.getAccumulativeType(),dayListBean.getAccumulativeAccount(),0,"",0,0,null,null,null,null,pop_type);
            data2.add(dataerBean1);

            // A new list of related bills is built for each bill, so no bill shares a list with
            // another.
            for(ReconciliationBean.DataBean.DayListBean.BillListBean billListBean:dayListBean.getBillList()){
                List<ClickEntity.RelevanceBillListBean> data3 = new ArrayList<>();
                for (ReconciliationBean.DataBean.DayListBean.BillListBean.RelevanceBillListBean relevanceListBean:billListBean.getRelevanceBillList()){
                    ClickEntity.RelevanceBillListBean dataerBean2 = new ClickEntity.RelevanceBillListBean(relevanceListBean.isRelevanceBillIsOver(),relevanceListBean.getRelevanceBillNo(),relevanceListBean.getRelevanceBillType());
                    data3.add(dataerBean2);
                }
                // A non-zero discount on a bill whose type is not 2 adds one extra related-bill
                // entry. Its text is the discount followed by the count of real related bills; a
                // discount of 5.00 with 2 related bills gives "5.00(2)". The comparison is on
                // text, so only the exact string "0.00" counts as zero.
                if(!billListBean.getPreferential().toString().equals("0.00")&&!(billListBean.getBillType()==2)){
                    String text = billListBean.getPreferential().toString()+"("+data3.size()+")";
                    ClickEntity.RelevanceBillListBean dataerBean3 = new ClickEntity.RelevanceBillListBean(false,text,0);
                    data3.add(dataerBean3);
                }
                
                // Bill rows repeat the day and year of their header, so each row holds all it
                // needs for display and for the click handler.
                ClickEntity billBean = new ClickEntity(ClickEntity.CLICK_ITEM_CHILD_VIEW,dayListBean.getDay(),dayListBean.getYear(),dayListBean.getAccumulativeType(),dayListBean.getAccumulativeAccount(),billListBean.getBillId(),billListBean.getBillNo(),billListBean.getBillType(),billListBean.getSellOrPurchaseNum(),billListBean.getSellOrPurchaseMoney(),billListBean.getAmountReal(),billListBean.getPreferential(),data3,pop_type);
                data2.add(billBean);
            }
        }

        // The start-balance row uses the CLICK_ITEM_CHILD_VIEW1 type and bill type 0, so it never
        // opens a detail screen.
        if(mData.isHasStart()){
            ClickEntity dataerBean1 = new ClickEntity(ClickEntity.CLICK_ITEM_CHILD_VIEW1,"","",mData.getStartStatus(),mData.getStartMoney(),0,"",0,0,null,null,null,null,pop_type);
            data2.add(dataerBean1);
        }

        // replaceAll removes every ".00" in the text: "1200.00" shows as "1200", while "12.50"
        // stays "12.50".
        mTvNum1.setText((mCustomerSuppliersType ==1 ? "销售额: ¥"+mData.getSellOrPurchaseMoney().toString().replaceAll("\\.00",""): "采购额: ¥"+mData.getSellOrPurchaseMoney().toString().replaceAll("\\.00","")));
        mTvNum2.setText((mCustomerSuppliersType ==1 ? "销售量: "+mData.getSellOrPurchaseCount(): "采购量: "+mData.getSellOrPurchaseCount()));
        mTvNum3.setText("退货额: ¥"+mData.getRefundMoney().toString().replaceAll("\\.00",""));
        mTvNum4.setText("退货量: "+mData.getRefundCount());
        mTvNum5.setText((mCustomerSuppliersType ==1 ? "收款额: ¥"+mData.getReceiptOrPaymentMoney().toString().replaceAll("\\.00",""): "付款额: ¥"+mData.getReceiptOrPaymentMoney().toString().replaceAll("\\.00","")));
        mTvNum6.setText("退款额: ¥"+mData.getRefundmentMoney().toString().replaceAll("\\.00",""));

        // A new adapter and layout manager are made on each load, so the list always shows the
        // newest data and nothing from earlier loads.
        mAdapter = new ItemClickAdapter(data2,mCustomerSuppliersType);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

        // The click uses the row's bill type to choose a target. 1 opens a receipt or payment
        // detail, 2 a sale or purchase detail, 3 a reduce detail and 4 a return detail.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (mAdapter.getData().get(position).getBillType()){
                    case 1:
                        if(mCustomerSuppliersType==1){
                            if (mAuthority.contains("2101")||mAuthority.contains("ALL")){
                                Intent intent = new Intent(ReconciliationActivity.this, CollectionDetailsActivity.class);
                                // For receipts the bill id goes as a String, while the payment
                                // branch below passes getBillId() as it is; each receiving screen
                                // has to read the extra with the matching type.
                                intent.putExtra("receiptBillId", mAdapter.getData().get(position).getBillId()+"");
                                intent.putExtra("receiptBillNo", mAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump",mCanjump);//是否可以跳转
                                startActivity(intent);
                            }else{
                                ToastTip.show(ReconciliationActivity.this,"权限不足,无法查看");
                            }

                        }else{
                            if (mAuthority.contains("2102")||mAuthority.contains("ALL")){
                                Intent intent = new Intent(ReconciliationActivity.this, PayMentDetailsActivity.class);
                                intent.putExtra("paymentBillId", mAdapter.getData().get(position).getBillId());
                                intent.putExtra("paymentBillNo", mAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump",mCanjump);//是否可以跳转

                                ArmsUtils.startActivity(intent);
                            }else{
                                ToastTip.show(ReconciliationActivity.this,"权限不足,无法查看");
                            }
                        }
                        break;
                    // This case runs no authority check. Before starting the screen it stores
                    // "text_type" in shared preferences, and the detail screen gets the bill
                    // number as "id".
                    case 2:
                        if(mCustomerSuppliersType==1){
                            RxSPTool.putString(ReconciliationActivity.this,"text_type","销售-多人-编辑");
                            Intent intent = new Intent(ReconciliationActivity.this, MarketDetailActivity.class);
                            intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump",mCanjump);//是否可以跳转
                            intent.putExtra("type","2");
                            ArmsUtils.startActivity(intent);
                        }else{
                            RxSPTool.putString(ReconciliationActivity.this,"text_type","采购-多人-编辑");
                            Intent intent = new Intent(ReconciliationActivity.this, PurchaseDetailActivity.class);
                            intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump",mCanjump);//是否可以跳转
                            intent.putExtra("type", "2");
                            ArmsUtils.startActivity(intent);
                        }
                        break;
                    // Sales checks "2103" and purchase checks "2104". Both open
                    // ReduceDetailsActivity and tell it the side through the "type" extra.
                    case 3:
                        if(mCustomerSuppliersType==1){
                            if (mAuthority.contains("2103")||mAuthority.contains("ALL")){
                                Intent intent = new Intent(ReconciliationActivity.this, ReduceDetailsActivity.class);
                                intent.putExtra("id", mAdapter.getData().get(position).getBillId()+"");
                                intent.putExtra("order", mAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump",mCanjump);//是否可以跳转
                                intent.putExtra("type", "销售");
                                startActivity(intent);
                            }else{
                                ToastTip.show(ReconciliationActivity.this,"权限不足,无法查看");
                            }
                        }else{
                            if (mAuthority.contains("2104")||mAuthority.contains("ALL")){
                                Intent intent = new Intent(ReconciliationActivity.this, ReduceDetailsActivity.class);
                                intent.putExtra("id", mAdapter.getData().get(position).getBillId()+"");
                                intent.putExtra("order", mAdapter.getData().get(position).getBillNo());
                                intent.putExtra("canjump",mCanjump);//是否可以跳转
                                intent.putExtra("type", "采购");
                                startActivity(intent);
                            }else{
                                ToastTip.show(ReconciliationActivity.this,"权限不足,无法查看");
                            }
                        }
                        break;
                    // Like case 2, this case runs no authority check and writes "text_type" before
                    // opening the return detail by bill number.
                    case 4:
                        if(mCustomerSuppliersType==1){
                            RxSPTool.putString(ReconciliationActivity.this,"text_type","销售退货-多人-编辑");
                            Intent intent = new Intent(ReconciliationActivity.this, MarketReturnDetailActivity.class);
                            intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump",mCanjump);//是否可以跳转
                            intent.putExtra("type","2");
                            startActivity(intent);
                        }else{
                            RxSPTool.putString(ReconciliationActivity.this,"text_type","采购退货-多人-编辑");
                            Intent intent = new Intent(ReconciliationActivity.this, PurchaseReturnDetailActivity.class);
                            intent.putExtra("id", mAdapter.getData().get(position).getBillNo());
                            intent.putExtra("canjump",mCanjump);//是否可以跳转
                            intent.putExtra("type","2");
                            ArmsUtils.startActivity(intent);
                        }
                        break;
                }
            }
        });
    }


    /**
     * One handler for the filter controls: the unfinished toggle, the three summary rows, the type
     * selector and the two date labels.
     */
    @OnClick({R.id.tv_ck_type,R.id.llt_item1,R.id.llt_item2,R.id.llt_item3,
            R.id.ll_re_ck,R.id.tv_ck_time1,R.id.tv_ck_time2,})
    public void onViewClicked(View view) {
         switch (view.getId()) {
             case R.id.ll_re_ck:

                 // Flips the filter and its icon together, so the icon always shows the value that
                 // will be sent.
                 if(!onlyShowUnOver){
                     iv_re_sel.setImageDrawable(getResources().getDrawable(R.drawable.ic_re_ck_sel));
                     onlyShowUnOver = true;
                 }else{
                     iv_re_sel.setImageDrawable(getResources().getDrawable(R.drawable.ic_re_ck));
                     onlyShowUnOver = false;
                 }

                 // Reloads at once with the flipped filter and all other filters as they stand.
                 mPresenter.getlist(RxSPTool.getString(ReconciliationActivity.this,"sales_id"),mCustomerSuppliersType,pop_type,startDate,endDate,onlyShowUnOver);

                 break;
            // The three summary rows open ClientSalesActivity, differing only in the "item" extra:
            // 0, 1 or 2.
            case R.id.llt_item1:
                Intent intent1 = new Intent(ReconciliationActivity.this, ClientSalesActivity.class);
                intent1.putExtra("item", 0);
                startActivity(intent1);
                break;
            case R.id.llt_item2:
                Intent intent2 = new Intent(ReconciliationActivity.this, ClientSalesActivity.class);
                intent2.putExtra("item", 1);
                startActivity(intent2);
                break;
            case R.id.llt_item3:
                Intent intent3 = new Intent(ReconciliationActivity.this, ClientSalesActivity.class);
                intent3.putExtra("item", 2);
                startActivity(intent3);
                break;

            // The arrow is turned before the popup shows; the dismiss listener turns it back.
            case R.id.tv_ck_type:
                iv_type.setRotation(180);
                mPopup.showPopupWindow();
                break;

            case R.id.tv_ck_time1: {

                // Opens the picker on the start date now shown. A label of "2023-04-09" gives year
                // 2023, month index 3 and day 9. The parse relies on the "yyyy-MM-dd" form written
                // everywhere in this class.
                if(!startDate.isEmpty()){
                    String s[] = startDate.split("-");
                    mYear1 = Integer.valueOf(s[0]);
                    mMonth1 = Integer.valueOf(s[1])-1;
                    mDay1 = Integer.valueOf(s[2]);
                }


                // Picking a date rewrites the label and startDate in the same padded form, then
                // reloads with the new range.
                DatePickerDialog dialog2 = new DatePickerDialog(ReconciliationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String _month = String.valueOf(monthOfYear+1);
                        if(_month.length()==1){
                            _month  = "0"+_month;
                        }
                        String _day = String.valueOf(dayOfMonth);
                        if(_day.length()==1){
                            _day  = "0"+_day;
                        }
                        tv_ck_time1.setText(year + "-" + _month + "-" + _day);
                        startDate = year + "-" + _month + "-" + _day;

                        mPresenter.getlist(RxSPTool.getString(ReconciliationActivity.this,"sales_id"), mCustomerSuppliersType,pop_type,startDate,endDate,onlyShowUnOver);

                    }
                }, mYear1,mMonth1,mDay1);
                dialog2.show();
            }

            break;


            case R.id.tv_ck_time2: {

                // Same as the start-date case, seeding the picker from endDate so it opens on the
                // end date now shown.
                if(!endDate.isEmpty()){
                    String s[] = endDate.split("-");
                    mYear2 = Integer.valueOf(s[0]);
                    mMonth2 = Integer.valueOf(s[1])-1;
                    mDay2 = Integer.valueOf(s[2]);
                }


                // The chosen date becomes the new endDate and a reload follows. The start date is
                // not compared with it here.
                DatePickerDialog dialog2 = new DatePickerDialog(ReconciliationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String _month = String.valueOf(monthOfYear+1);
                        if(_month.length()==1){
                            _month  = "0"+_month;
                        }
                        String _day = String.valueOf(dayOfMonth);
                        if(_day.length()==1){
                            _day  = "0"+_day;
                        }

                        tv_ck_time2.setText(year + "-" + _month + "-" + _day);
                        endDate = year + "-" + _month + "-" + _day;
                        mPresenter.getlist(RxSPTool.getString(ReconciliationActivity.this,"sales_id"), mCustomerSuppliersType, pop_type, startDate, endDate, onlyShowUnOver);
                    }
                }, mYear2,mMonth2,mDay2);
                dialog2.show();
            }

            break;
        }

    }

    /**
     * Reloads on every resume, including the first and every return from a detail screen, using
     * the filters as they stand, so edits made elsewhere show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getlist(RxSPTool.getString(ReconciliationActivity.this,"sales_id"),mCustomerSuppliersType,pop_type,startDate,endDate,onlyShowUnOver);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
