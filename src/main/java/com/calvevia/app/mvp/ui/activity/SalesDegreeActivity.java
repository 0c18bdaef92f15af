/*
 * Shows sales or purchase totals for a date range, together with two lists: one grouped by date
 * and one grouped by customer or supplier. initData picks the mode from the "type" extra, fills
 * both date labels with a range running from three months ago to today, wires both adapters and
 * asks the presenter for data. The presenter answers through loadData, which fills six total
 * labels and both lists. Tapping either date label opens a DatePickerDialog, and each choice
 * updates that label and reruns the same query.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerReconciliationComponent;
import com.calvevia.app.di.module.ReconciliationModule;
import com.calvevia.app.mvp.contract.ReconciliationContract;
import com.calvevia.app.mvp.model.bean.SalesDegreeBean;
import com.calvevia.app.mvp.presenter.ReconciliationPresenter;
import com.calvevia.app.mvp.ui.adapter.SalesDegreeAdapter1;
import com.calvevia.app.mvp.ui.adapter.SalesDegreeAdapter2;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Calendar;

public class SalesDegreeActivity extends BaseActivity<ReconciliationPresenter> implements
	ReconciliationContract.View {

    QMUITopBar mTopbar;
    TextView mTvCkTime1;
    TextView mTvCkTime2;
    TextView mTvNum1;
    TextView mTvNum2;
    TextView mTvNum3;
    TextView mTvNum4;
    TextView mTvNum5;
    TextView mTvNum6;
    RecyclerView mRv1;
    RecyclerView mRv2;
    RelativeLayout mRlNoData;
    /**
     * Seed values for the start-date picker. The month is zero-based, as Calendar and
     * DatePickerDialog use it.
     */
    private int mYear1;
    private int mMonth1;
    private int mDay1;
    private int mYear2;
    private int mMonth2;
    private int mDay2;
    //开始时间
    private String startDate = "";
    //结束时间
    private String endDate = "";
    /**
     * 1 selects the sales labels, and any other value selects the purchase labels. The value is
     * also passed unchanged to both adapters, ExpensesActivity and the presenter.
     */
    private int mCustomerSuppliersType = 1;
    private SalesDegreeAdapter1 mAdapter1;
    private SalesDegreeAdapter2 mAdapter2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
	DaggerReconciliationComponent
	    .builder()
	    .appComponent(appComponent)
	    .reconciliationModule(new ReconciliationModule(this))
	    .build()
	    .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
	return R.layout.activity_sales_degree;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
	// Falls back to 1, the sales mode, when the intent has no "type" extra.
	mCustomerSuppliersType = getIntent().getIntExtra("type", 1);
	if (mCustomerSuppliersType == 1) {
	    initTopBar(mTopbar, "销售额");
	} else {
	    initTopBar(mTopbar, "采购额");
	}
	Calendar calendar1 = Calendar.getInstance();
	// Calendar.add clamps the day to the target month's length, so on the 31st of a month whose
	// month three back has 30 days, the start becomes the 30th.
	calendar1.add(Calendar.MONTH, -3);
	mYear1 = calendar1.get(Calendar.YEAR);
	mMonth1 = calendar1.get(Calendar.MONTH);
	mDay1 = calendar1.get(Calendar.DAY_OF_MONTH);
	Calendar calendar2 = Calendar.getInstance();
	mYear2 = calendar2.get(Calendar.YEAR);
	mMonth2 = calendar2.get(Calendar.MONTH);
	mDay2 = calendar2.get(Calendar.DAY_OF_MONTH);
	// The zero-based month gets 1 added and is then padded to two digits, so month index 2 becomes
	// "03" and day 5 becomes "05", giving yyyy-MM-dd labels.
	String month1 = String.valueOf(mMonth1 + 1);
	if (month1.length() == 1) {
	    month1 = "0" + month1;
	}
	String day1 = String.valueOf(mDay1);
	if (day1.length() == 1) {
	    day1 = "0" + day1;
	}
	mTvCkTime1.setText(mYear1 + "-" + month1 + "-" + day1);
	String month2 = String.valueOf(mMonth2 + 1);
	if (month2.length() == 1) {
	    month2 = "0" + month2;
	}
	String day2 = String.valueOf(mDay2);
	if (day2.length() == 1) {
	    day2 = "0" + day2;
	}
	mTvCkTime2.setText(mYear2 + "-" + month2 + "-" + day2);
	mAdapter1 = new SalesDegreeAdapter1(R.layout.item_sales_degree, mCustomerSuppliersType);
	RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter1);
	// A child click in the date list hides that list and shows the customer or supplier list.
	// Which child views react depends on SalesDegreeAdapter1.
	mAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
	    @Override
	    public void onItemChildClick(BaseQuickAdapter adapter, View view,
		int position) {
		mRv2.setVisibility(View.VISIBLE);
		mRv1.setVisibility(View.GONE);
	    }
	});
	// A row click opens ExpensesActivity with the mode as a string and the row's date string taken
	// from the adapter's current data.
	mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
	    @Override
	    public void onItemClick(BaseQuickAdapter adapter, View view,
		int position) {
		//type=1销售  type=2采购
		ExpensesActivity.open(SalesDegreeActivity.this, mCustomerSuppliersType + "",
		    mAdapter1.getData()
			.get(position).getDataStr(), 1);

	    }
	});
	mAdapter2 = new SalesDegreeAdapter2(R.layout.item_sales_degree, mCustomerSuppliersType);
	RecyclerViewHelper.initRecyclerViewV(this, mRv2, mAdapter2);
	// The mirror of the handler above: a child click in the second list switches back to the date
	// list.
	mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
	    @Override
	    public void onItemChildClick(BaseQuickAdapter adapter, View view,
		int position) {
		mRv1.setVisibility(View.VISIBLE);
		mRv2.setVisibility(View.GONE);
	    }
	});
	mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
	    @Override
	    public void onItemClick(BaseQuickAdapter adapter, View view,
		int position) {
		// Saves the chosen row's id and name under "sales_id" and "sales_name" before opening
		// ReconciliationActivity. The extras pass the mode and canjump = 2.
		RxSPTool.putString(SalesDegreeActivity.this, "sales_id",
		    mAdapter2.getData().get(position).getCustomerSuppliersId() + "");
		RxSPTool.putString(SalesDegreeActivity.this, "sales_name",
		    mAdapter2.getData().get(position)
			.getCustomerSuppliersName());
		ArmsUtils.startActivity(
		    new Intent(SalesDegreeActivity.this, ReconciliationActivity.class)
			.putExtra("customerSuppliersType", mCustomerSuppliersType)
			.putExtra("canjump", 2));

	    }
	});
	// Resets the "edit_authority" preference to false each time this screen initializes.
	RxSPTool.putBoolean(this, "edit_authority", false);
	// The first query reads the label texts, so it sends the padded yyyy-MM-dd strings built
	// above.
	mPresenter.getSellBillIncome(mTvCkTime1.getText().toString(),
	    mTvCkTime2.getText().toString(),
	    mCustomerSuppliersType);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
	// checkNotNull throws on a null message before the snackbar is shown.
	Preconditions.checkNotNull(message);
	ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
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
	ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
	switch (view.getId()) {
	    case R.id.tv_ck_time1:
		// Reopens the picker at the last chosen date. It parses startDate back from yyyy-MM-dd,
		// and subtracting 1 turns "03" into month index 2 for the dialog.
		if (!startDate.isEmpty()) {
		    String[] date = startDate.split("-");
		    mYear1 = Integer.valueOf(date[0]);
		    mMonth1 = Integer.valueOf(date[1]) - 1;
		    mDay1 = Integer.valueOf(date[2]);
		}
		DatePickerDialog dlg1 = new DatePickerDialog(this,
		    (v, year, month, dayOfMonth) -> {
			// The dialog reports a zero-based month, so month 0 becomes "01" after the +1 and the
			// padding.
			String sMonth = month + 1 + "";
			if (sMonth.length() == 1) {
			    sMonth = "0" + sMonth;
			}
			String sDay = dayOfMonth + "";
			if (sDay.length() == 1) {
			    sDay = "0" + sDay;
			}
			// Label and startDate change together, and then the query reruns with startDate and
			// the displayed end date.
			mTvCkTime1.setText(year + "-" + sMonth + "-" + sDay);
			startDate = year + "-" + sMonth + "-" + sDay;
			mPresenter
			    .getSellBillIncome(startDate, mTvCkTime2.getText().toString(),
				mCustomerSuppliersType);
		    }, mYear1, mMonth1, mDay1);
		dlg1.show();
		break;
	    case R.id.tv_ck_time2:
		if (!endDate.isEmpty()) {
		    String[] date = endDate.split("-");
		    mYear2 = Integer.valueOf(date[0]);
		    mMonth2 = Integer.valueOf(date[1]) - 1;
		    mDay2 = Integer.valueOf(date[2]);
		}
		DatePickerDialog dlg2 = new DatePickerDialog(this,
		    (v, year, month, dayOfMonth) -> {
			String sMonth = month + 1 + "";
			if (sMonth.length() == 1) {
			    sMonth = "0" + sMonth;
			}
			String sDay = dayOfMonth + "";
			if (sDay.length() == 1) {
			    sDay = "0" + sDay;
			}
			mTvCkTime2.setText(year + "-" + sMonth + "-" + sDay);
			endDate = year + "-" + sMonth + "-" + sDay;
			// The query pairs endDate with the start label's text, which also holds the initial
			// start date until the user picks one.
			mPresenter
			    .getSellBillIncome(mTvCkTime1.getText().toString(), endDate,
				mCustomerSuppliersType);
		    }, mYear2, mMonth2, mDay2);
		dlg2.show();
		break;
	}
    }

    @Override
    public void loadData(Object data) {
	// The cast assumes the presenter passes a SalesDegreeBean.DataBean; any other object throws
	// ClassCastException.
	SalesDegreeBean.DataBean dataBean = (SalesDegreeBean.DataBean) data;

	// replaceAll("\\.00", "") removes ".00" from the amount's text, so "120.00" shows as ¥120
	// while "120.50" is left as is.
	mTvNum1.setText(
	    (mCustomerSuppliersType == 1 ? "销售额: ¥" : "采购额: ¥")
		+ dataBean.getSellPurchaseMoney().toString().replaceAll("\\.00", ""));
	mTvNum2.setText(
	    (mCustomerSuppliersType == 1 ? "销售量: " : "采购量: ")
		+ dataBean.getSellPurchaseNum());
	mTvNum3.setText(
	    "退货额: ¥" + dataBean.getRefundMoney().toString().replaceAll("\\.00", ""));
	mTvNum4.setText(
	    "退货量: " + dataBean.getRefundNum());
	mTvNum5.setText(
	    (mCustomerSuppliersType == 1 ? "收款额: ¥" : "付款额: ¥")
		+ dataBean.getReceiptPaymentMoney().toString().replaceAll("\\.00", ""));
	mTvNum6.setText("退款额: ¥" + dataBean.getRefundmentMoney().toString().replaceAll(
	    "\\.00", ""));
	// setNewData replaces each adapter's contents, so every new query result fully overwrites both
	// lists.
	mAdapter1.setNewData(dataBean.getDateTypeList());
	mAdapter2.setNewData(dataBean.getCustomerSuppliersTypeList());
    }
}
