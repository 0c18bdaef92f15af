/*
 * Shows either the customer list or the supplier list, chosen by the type string given to
 * newInstance ("1" for customers, any other value for suppliers). initData sets up
 * pull-to-refresh, an alphabetic index bar with sticky section headers over the main list, and a
 * footer holding a collapsible list of deactivated entries. It also shows the add and count
 * buttons according to the user's authority string. Each reload comes from onResume,
 * pull-to-refresh or a matching EventBus message, and calls the presenter; loadData then splits
 * the returned records by status between the main list and the footer list. Row clicks open the
 * detail screen for the type and first store a book_status flag telling which list the row came
 * from.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerBookComponent;
import com.calvevia.app.di.module.BookModule;
import com.calvevia.app.mvp.contract.BookContract;
import com.calvevia.app.mvp.model.bean.CityBean;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.presenter.BookPresenter;
import com.calvevia.app.mvp.ui.activity.AddClientActivity;
import com.calvevia.app.mvp.ui.activity.ClientCountActivity;
import com.calvevia.app.mvp.ui.activity.ClientDetailsActivity;
import com.calvevia.app.mvp.ui.activity.SearchActivity;
import com.calvevia.app.mvp.ui.activity.SupplierDetailsActivity;
import com.calvevia.app.mvp.ui.adapter.CityAdapter;
import com.calvevia.app.mvp.ui.adapter.DeactivateAdapter;
import com.calvevia.app.utils.MessageEvent;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.widget.BookIndexBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookClientFragment extends BaseFragment<BookPresenter> implements BookContract.View, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView mRv;
    BookIndexBar mIndexBar;
    TextView mTvSeach;
    RecyclerView mRvData;
    FrameLayout mLlFk;
    ImageView mIvBack;
    TextView mtv_clear;
    LinearLayout tv_ck_count;
    LinearLayout mll_search;
    SwipeRefreshLayout mSrlRefreshlayout;
    RelativeLayout mRlNoData;
    FrameLayout mFlData;
    ImageView iv_ck_add;
    Unbinder unbinder;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    private CityAdapter mAdapter;
    private List<CityBean> mDatas1 = new ArrayList<>();
    private List<CityBean> mDatas2 = new ArrayList<>();
    TextView mTvSideBarHint;

    private int hideKey = 0;
    private List<CustomerBean> mCustomerBeans;
    private int search = 0;
    private String mType;
    private LinearLayout mLl_no_book;
    private DeactivateAdapter mDeactivateAdapter;


    /**
     * Stores the type under extra_item, the key initData reads back. Every reload passes the value
     * to Integer.valueOf, so it must be a decimal string such as "1" or "2".
     */
    public static BookClientFragment newInstance(String type) {
        BookClientFragment fragment = new BookClientFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Builds the injection component with this fragment as the view, which supplies the inherited
     * presenter used by every reload.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBookComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bookModule(new BookModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_book_client, container, false);
        return inflate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化 UI
        reuseView(false);
        this.mSrlRefreshlayout.setOnRefreshListener(this);
        this.mSrlRefreshlayout.setColorSchemeResources(R.color.colorPrimary);

        // For customers, ALL shows both the count and add buttons while 1002 shows only add. For
        // suppliers, ALL or 1102 shows add, and the count button keeps its layout visibility.
        String authority = BaseActivity.getAuthority(getActivity());
        mType = getArguments().getString("extra_item");
        if (mType.equals("1"))//展示客户的数据
        {
            if (authority.contains("ALL")) {
                this.tv_ck_count.setVisibility(View.VISIBLE);
                this.iv_ck_add.setVisibility(View.VISIBLE);
            }
            if (authority.contains("1002")) {
                this.iv_ck_add.setVisibility(View.VISIBLE);
            }
            mTvSeach.setHint("请输入客户名称 / 名称首字母 / 手机号查询");
        } else//展示供应商的数据
        {
            if (authority.contains("ALL")) {
                this.iv_ck_add.setVisibility(View.VISIBLE);
            }
            if (authority.contains("1102")) {
                this.iv_ck_add.setVisibility(View.VISIBLE);
            }
            mTvSeach.setHint("请输入供应商名称 / 名称首字母 / 手机号查询");

        }
        this.mManager = new LinearLayoutManager(this.getActivity());
        this.mRv.setLayoutManager(this.mManager);
        this.mAdapter = new CityAdapter(R.layout.item_city);
        this.mRv.setAdapter(this.mAdapter);

        //添加列表尾巴
        View view = View.inflate(getActivity(), R.layout.item_footer_book, null);
        // The footer is a separately inflated view. Its no-book block, arrow and inner list are
        // looked up here, before addFooterView, and mLl_no_book is kept so loadData can show or
        // hide it.
        mLl_no_book = view.findViewById(R.id.ll_no_book);

        ImageView iv_show = view.findViewById(R.id.iv_show);
        RecyclerView book_rv = view.findViewById(R.id.rv);

        TextView textView = view.findViewById(R.id.tv_title);
        if (mType.equals("1")) {
            textView.setText("已停用客户列表");
        } else {
            textView.setText("已停用供应商列表");

        }
        //展开或收起已停用列表
        view.findViewById(R.id.ll_ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the deactivated list; the arrow is turned to 180 degrees while
                // the list is open and back to 0 when it closes.
                if (book_rv.getVisibility() == View.VISIBLE) {
                    book_rv.setVisibility(View.GONE);
                    iv_show.setRotation(0);
                } else {
                    iv_show.setRotation(180);
                    book_rv.setVisibility(View.VISIBLE);
                }
            }
        });
        mDeactivateAdapter = new DeactivateAdapter(R.layout.item_deactivate);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), book_rv, mDeactivateAdapter);
        mDeactivateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows here are deactivated entries, so book_status is stored as false before the
                // detail screen opens, whereas the main list stores true.
                RxSPTool.putBoolean(getActivity(), "book_status", false);
                if (mType.equals("1")) {
                    Intent intent = new Intent(getActivity(), ClientDetailsActivity.class);
                    intent.putExtra("type", "1");
                    // The id comes from the tapped CityBean and is sent as a string, e.g. id 42
                    // becomes "42".
                    intent.putExtra("id", mDeactivateAdapter.getData().get(position).getId() + "");
                    ArmsUtils.startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SupplierDetailsActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("id", mDeactivateAdapter.getData().get(position).getId() + "");
                    ArmsUtils.startActivity(intent);
                }
            }
        });


        // Adding the footer to the main adapter puts the deactivated block below the active rows
        // so it scrolls with them.
        this.mAdapter.addFooterView(view);

        //使用indexBar
        this.mDecoration = new SuspensionDecoration(Objects.requireNonNull(this.getActivity()), this.mDatas1);

        //头部颜色、字体、高度
        this.mDecoration.setColorTitleBg(getResources().getColor(R.color.color_f7));
        this.mDecoration.setmTitleHeight(66);
        this.mDecoration.setTitleFontSize(35);
        this.mDecoration.setColorTitleFont(getResources().getColor(R.color.color_9));
        // The decoration is built over the initial empty mDatas1. loadData assigns a new list and
        // passes it again through setmDatas, so the headers follow the loaded rows.
        this.mRv.addItemDecoration(this.mDecoration);
        // The index bar shows the pressed letter in mTvSideBarHint and is given mManager, the same
        // layout manager attached to mRv.
        this.mIndexBar
                .setmPressedShowTextView(this.mTvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(this.mManager); //设置RecyclerView的LayoutManager

        this.mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    //纵向滑动时清除indexBar的选中位置
                    BookClientFragment.this.mIndexBar.setIndex(-1);
                }
            }
        });

        this.mAdapter.setListener(new CityAdapter.OnListener() {
            @Override
            public void onItemClick(int id) {
                // Active rows store book_status true before opening details. The type extra is "1"
                // with ClientDetailsActivity and "2" with SupplierDetailsActivity, matching the
                // extras used by the footer list.
                RxSPTool.putBoolean(getActivity(), "book_status", true);
                if (mType.equals("1"))//客户
                {
                    Intent intent = new Intent(getActivity(), ClientDetailsActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", id + "");
                    ArmsUtils.startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SupplierDetailsActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("id", id + "");
                    ArmsUtils.startActivity(intent);
                }
            }
        });

        this.mSrlRefreshlayout.setOnRefreshListener(this);
        this.mSrlRefreshlayout.setColorSchemeResources(R.color.colorPrimary);

        isJudgeTime(getActivity(), this.getClass().toString());

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for the current type's records; the spinner is
        // switched off again in loadData.
        mPresenter.customerAndSuppliers(Integer.valueOf(mType), false);
    }


    @Override
    public void setData(Object data) {

    }

    /**
     * Handles the clicks wired by the view binding. Search sends the type and the last loaded
     * records to SearchActivity, which are null before the first loadData. Add opens
     * AddClientActivity with the type as an int, and tv_clear only hides mRvData.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_seach:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("list", (Serializable) mCustomerBeans);
                startActivity(intent);
                break;
            case R.id.iv_ck_add:
                AddClientActivity.open(getActivity(), Integer.valueOf(mType));

                break;
            case R.id.tv_ck_count:
                ArmsUtils.startActivity(ClientCountActivity.class);

                break;
            case R.id.tv_clear:
                mRvData.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the soft keyboard only when the back icon is bound and visible; BookFragment forwards
     * its own hideKey here for the customer tab.
     */
    void hideKey() {
        if (this.mIvBack != null) {
            if ((this.mIvBack.getVisibility() == View.VISIBLE)) {
                ShowKeyUtil.hideKeyboard(getActivity());
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 正常数据1,异常数据2
     *
     * @param mCustomerBeans
     */
    @Override
    public void loadData(List<CustomerBean> mCustomerBeans) {
        // Keeps the full record list for search, stops the refresh spinner and rebuilds both lists
        // from scratch. Records with status true go to the main list and index, the rest to the
        // footer; e.g. statuses true, false, true give two main rows and one deactivated row, and
        // the footer block is shown.
        this.mCustomerBeans = mCustomerBeans;

        this.mSrlRefreshlayout.setRefreshing(false);
        // New list objects are created on each load, so every consumer below has to be handed the
        // new reference again.
        this.mDatas1 = new ArrayList<>();
        this.mDatas2 = new ArrayList<>();
        // An empty result shows the no-data view and skips the rebuild, so the adapters keep
        // whatever the previous load gave them.
        if (mCustomerBeans.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mFlData.setVisibility(View.GONE);
        } else {
            mFlData.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
            for (CustomerBean bean : mCustomerBeans) {
                CityBean cityBean = new CityBean();
                cityBean.setCity(bean.getCustomerSuppliersName());//名称
                cityBean.setId(bean.getId());
                cityBean.setHasTempBill(bean.isHasTempBill());//是否是临客
                if (mType.equals("1"))//客户
                {
                    cityBean.setCustomerLevel(bean.getCustomerLevel());//等级，供应商固定为3
                } else
                    cityBean.setCustomerLevel(3);
                if (bean.isStatus()) {
                    this.mDatas1.add(cityBean);
                } else {
                    this.mDatas2.add(cityBean);

                }
            }
            // The adapter, the index bar (redrawn by invalidate) and the sticky headers all read
            // from mDatas1, so all three receive the same list.
            this.mAdapter.setNewData(this.mDatas1);
            this.mAdapter.notifyDataSetChanged();
            this.mIndexBar.setmSourceDatas(this.mDatas1).invalidate();
            this.mDecoration.setmDatas(this.mDatas1);
            // An empty deactivated list hides the whole footer block, including its expandable
            // header row.
            if (!mDatas2.isEmpty()) {
                mLl_no_book.setVisibility(View.VISIBLE);
                mDeactivateAdapter.setNewData(this.mDatas2);
            } else {
                mLl_no_book.setVisibility(View.GONE);

            }
        }
    }


    /**
     * 判断是否是数字
     *
     * @param thiz
     * @return boolean
     */
    private boolean isNumeric(String thiz) {
        // Matches the whole string, so "0138" gives true and "12a" gives false; the pattern is
        // compiled again on every call.
        return Pattern.compile("[0-9]*").matcher(thiz).matches();
    }

    /**
     * 判断是否是字母
     *
     * @param thiz
     * @return boolean
     */
    private boolean isLetter(String thiz) {
        // Accepts only the ASCII letters a–z and A–Z across the whole string: "Li" gives true, and
        // "Li3" gives false.
        return Pattern.compile("[a-zA-Z]*").matcher(thiz).matches();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, including after returning from a detail, add
        // or search screen it opened.
        mPresenter.customerAndSuppliers(Integer.valueOf(mType), false);

    }

    /**
     * 接受EventBus
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. An event whose message equals this class's toString name
        // triggers a reload; because the customer and supplier tabs share this class, each
        // instance that receives such an event reloads its own type. The mType check skips events
        // that arrive before initData has set the type.
        if (mType != null) {//不为空时
            if (event.getMessage().equals(this.getClass().toString())) {
                mPresenter.customerAndSuppliers(Integer.valueOf(mType), false);
            }
        }
    }


    @Override
    public void loadSearchData(List<CustomerBean> data) {

    }
}
