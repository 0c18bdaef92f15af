/*
 * Shows a ranked, paged list for one statistics category chosen by the searchType and title
 * extras. Users can sort it, filter it by keyword and by date range, and pull it to refresh. Every
 * change of sort column, keyword search, date pick or refresh calls the presenter's getList with
 * the current startDate, endDate, keywords, searchType and sort. The presenter answers through
 * loadData, which replaces the list, or loadMoreData, which appends a page. Failures come back
 * through showMessage as fixed message strings. Scrolling to the end triggers getMoreList with the
 * same filters, so the filter fields are shared state between the first page and later pages.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerCompositeComponent;
import com.calvevia.app.di.module.CompositeModule;
import com.calvevia.app.mvp.contract.CompositeContract;
import com.calvevia.app.mvp.model.bean.CompositeBean;
import com.calvevia.app.mvp.presenter.CompositePresenter;
import com.calvevia.app.mvp.ui.adapter.CompositeAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Calendar;
import java.util.List;

public class CompositeDetailsActivity extends BaseActivity<CompositePresenter> implements CompositeContract.View, SwipeRefreshLayout.OnRefreshListener {
  QMUITopBar mTopbar;
  EditText mEtNum;
  TextView tv_num;
  TextView tv_time1;
  TextView tv_time2;
  LinearLayout mLlCkQuotaNum;
  TextView mTvName1;
  ImageView mIvUp1;
  ImageView mIvDown1;
  LinearLayout mLlCkStockNum;
  TextView mTvName2;
  ImageView mIvUp2;
  ImageView mIvDown2;
  RecyclerView mRv;
  SwipeRefreshLayout mSwiperefresh;
  RelativeLayout mRlNoData;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the Dagger component with this activity as the contract view and injects it, which
    // fills mPresenter. This has to happen before initData uses the presenter.
    DaggerCompositeComponent //如找不到该类,请编译一下项目
      .builder()
      .appComponent(appComponent)
      .compositeModule(new CompositeModule(this))
      .build()
      .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_composite_details;
  }

  private CompositeAdapter mAdapter;
  private String mTitle;
  private String mSearchType;
  /**
   * Sort-toggle state for the two columns: 1 means the next tap sorts ascending and 2 means the
   * next tap sorts descending. type1 belongs to the quantity column and type2 to the amount
   * column.
   */
  int type1 = 1;
  int type2 = 1;
  /**
   * The order clause sent to the presenter, such as "sell_num desc". It starts as quantity
   * descending and changes to the purchase_* fields for the supplier title.
   */
  private String sort = "sell_num desc";
  private String mTime;
  /**
   * Both dates start empty, meaning no date limit, until the user picks a date in setData.
   */
  private String startDate = "";
  private String endDate = "";
  /**
   * Holds the search box text, updated on every edit. It starts null and is passed unchanged to
   * the presenter until the user first types.
   */
  private String keywords;

  @Override
  public void initData(Bundle savedInstanceState) {
    mSearchType = getIntent().getStringExtra("searchType");
    mTitle = getIntent().getStringExtra("title");
    initTopBar(mTopbar, mTitle + "排行");
    // The hint depends on the exact title text. Any title not listed keeps the layout's default
    // hint.
    switch (mTitle) {
      case "客户":
      case "品牌":
      case "大类":
      case "供应商":
        mEtNum.setHint("请输入" + mTitle + "名称");
        break;
      case "单品":
        mEtNum.setHint("请输入货号、商品名称、客户姓名");
        break;
      case "订单":
        mEtNum.setHint("请输入客户姓名、订单编号");
        break;
      case "销售单":
        mEtNum.setHint("请输入客户姓名、销售单号");
        break;
      default:
        break;
    }
    // For suppliers, the columns show purchase quantity and amount and sort on the purchase_*
    // fields instead of the sell_* fields.
    if (mTitle.equals("供应商")) {
      mTvName1.setText("货量");
      mTvName2.setText("货额");
      sort = "purchase_num desc";
    }
    mAdapter = new CompositeAdapter(R.layout.item_composite, mTitle);

    mSwiperefresh.setOnRefreshListener(this);//刷新监听
    //主题颜色
    mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
    // The load-more listener reuses the current filters and sort, so the next page follows the
    // same query as the first.
    RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        mPresenter.getMoreList("", "", "", startDate, endDate, keywords, mSearchType, sort);
      }
    });
    //默认调接口
    mPresenter.getList("", "", "", startDate, endDate, keywords, mSearchType, sort);

    // Only afterTextChanged does work. The search button is not the only place keywords take
    // effect: any later sort, date or refresh request also uses the current text.
    mEtNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        keywords = s.toString();
      }
    });
  }

  @Override
  public void showMessage(String message) {
    // Messages are matched by exact text. "No data" hides the list and stops the spinner, a
    // network failure only stops the spinner, and the two load-more cases update the adapter's
    // footer state. Any other message is ignored.
    switch (message) {
      case "接口没有返回数据":
        mRlNoData.setVisibility(View.VISIBLE);
        mRv.setVisibility(View.GONE);
        mSwiperefresh.setRefreshing(false);
        break;
      case "网络连接不可用":
        mSwiperefresh.setRefreshing(false);
        break;
      case "加载更多数据连接网络失败":
        mAdapter.loadMoreFail();
        break;
      case "没有更多数据":
        mAdapter.loadMoreEnd();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Handles the two sort headers, the search button and the two date fields.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_ck_quota_num:

        // Tapping the amount column resets the quantity column to its neutral icons and type1 = 1,
        // so only one column shows a direction at a time.
        type1 = 1;
        mTvName2.setTextColor(getResources().getColor(R.color.colorAccent));
        mTvName1.setTextColor(getResources().getColor(R.color.black));
        mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
        mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
        // Alternates the direction on each tap. Starting from type2 = 1, the first tap sends
        // "sell_money asc" and sets type2 = 2, and the second tap sends "sell_money desc" and
        // resets type2 to 1.
        if (type2 == 1) {
          type2 = 2;
          //升序
          if (mTitle.equals("供应商")) {
            sort = "purchase_money asc";
          } else{
            sort = "sell_money asc";
          }
          mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
          mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
        } else {
          type2 = 1;
          //降序
          if (mTitle.equals("供应商")) {
            sort = "purchase_money desc";
          } else{
            sort = "sell_money desc";
          }
          mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
          mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));
        }
        mPresenter.getList("", "", "", startDate, endDate, keywords, mSearchType, sort);
        break;
      case R.id.ll_ck_stock_num:
        // Mirrors the amount-column case: it resets the amount column and alternates the quantity
        // sort between asc and desc.
        type2 = 1;
        mTvName1.setTextColor(getResources().getColor(R.color.colorAccent));
        mTvName2.setTextColor(getResources().getColor(R.color.black));
        mIvUp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
        mIvDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
        if (type1 == 1) {
          type1 = 2;
          //升序
          if (mTitle.equals("供应商")) {
            sort = "purchase_num asc";
          } else{
            sort = "sell_num asc";
          }
          mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
          mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
        } else {
          type1 = 1;
          //降序
          if (mTitle.equals("供应商")) {
            sort = "purchase_num desc";
          } else{
            sort = "sell_num desc";
          }
          mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
          mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));
        }
        mPresenter.getList("", "", "", startDate, endDate, keywords, mSearchType, sort);
        break;
      case R.id.tv_ck_search:
        // The emptiness check uses the box's live text, while the request sends the keywords field
        // that the text watcher keeps in step with it.
        if (TextUtils.isEmpty(mEtNum.getText().toString())) {
          ToastTip.show(this, "请输入搜索内容");
          return;
        }
        mPresenter.getList("", "", "", startDate, endDate, keywords, mSearchType, sort);
        break;
      case R.id.tv_time1:
        setData(1, tv_time1);
        break;
      case R.id.tv_time2:
        setData(2, tv_time2);
        break;
    }
  }

  /**
   * Opens a date picker for the start date (type 1) or the end date (type 2). The picker starts at
   * the date already shown in tv, or at today.
   */
  private void setData(int type, TextView tv) {
    //使用Calendar
    Calendar calendar = Calendar.getInstance();
    int mYear = calendar.get(Calendar.YEAR);
    int mMonth = calendar.get(Calendar.MONTH);
    int mDay = calendar.get(Calendar.DAY_OF_MONTH);
    // Text containing "时间" is treated as the unset placeholder. Any other text must be in
    // yyyy-MM-dd form, which the callback below writes; otherwise parsing throws.
    if (!tv.getText().toString().contains("时间")) {
      String[] split = tv.getText().toString().split("-");
      mYear = Integer.valueOf(split[0]);
      // Calendar and DatePickerDialog count months from 0, so the displayed month is decreased by
      // 1 here and increased by 1 in the callback.
      mMonth = Integer.valueOf(split[1]) - 1;
      mDay = Integer.valueOf(split[2]);
    }
    DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
      // Pads the month and day to two digits. For example, month index 2 and day 5 become "03" and
      // "05", which keeps the text parseable by the split above.
      String monthNew = String.valueOf(month + 1);
      if (monthNew.length() == 1) {
        monthNew = "0" + monthNew;
      }
      String dayNew = String.valueOf(dayOfMonth);
      if (dayNew.length() == 1) {
        dayNew = "0" + dayNew;
      }
      tv.setText(year + "-" + monthNew + "-" + dayNew);
      //对该条数据进行操作
      if (type == 1) {
        startDate = year + "-" + monthNew + "-" + dayNew;
      } else {
        endDate = year + "-" + monthNew + "-" + dayNew;
      }
      // Re-queries straight away with the new date; the other date may still be empty, which means
      // no limit on that side.
      mPresenter.getList("", "", "", startDate, endDate, keywords, mSearchType, sort);
    }, mYear, mMonth, mDay);
    datePickerDialog.show();
  }

  @Override
  public void loadData(CompositeBean beans) {
    // Stops the pull-to-refresh spinner on every successful first-page load, whichever action
    // started it.
    mSwiperefresh.setRefreshing(false);
    tv_num.setText("总数据:" + beans.getPageInfo().getTotal() + "条");
    // An empty first page swaps the list for the no-data view. A non-empty page switches back,
    // undoing an earlier no-data state.
    if (beans.getPageInfo().getList().isEmpty()) {
      mRlNoData.setVisibility(View.VISIBLE);
      mRv.setVisibility(View.GONE);
    } else {
      mRlNoData.setVisibility(View.GONE);
      mRv.setVisibility(View.VISIBLE);
    }
    // Replaces all rows, so sort and filter changes never mix with rows from a previous query.
    mAdapter.setNewData(beans.getPageInfo().getList());
  }

  @Override
  public void loadMoreData(List<CompositeBean.PageInfoBean.ListBean> data) {
    // Marks the pending load-more as finished before appending, so the adapter can request the
    // next page.
    mAdapter.loadMoreComplete();
    mAdapter.addData(data);
  }

  /**
   * Pull-to-refresh reloads the first page with the current filters and sort.
   */
  @Override
  public void onRefresh() {
    //下拉刷新
    mPresenter.getList("", "", "", startDate, endDate, keywords, mSearchType, sort);
  }
}
