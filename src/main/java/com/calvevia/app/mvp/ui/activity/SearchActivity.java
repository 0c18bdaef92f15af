/*
 * Shows a list of customers or suppliers passed in the launching intent and filters it live as the
 * user types. initData reads the list and a "type" extra, sets the title, and makes each item tap
 * open the matching detail screen. A text watcher rebuilds the shown list on each change and
 * switches between the list view and an empty-state view. The full list in mCustomerBeans is not
 * changed; each filter pass builds a new list from it.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.ui.adapter.BookSearchAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    EditText mEtName;
    TextView mTvCkCancel;
    TextView mTvTitle;
    RecyclerView mRv1;
    LinearLayout mLltShow;
    LinearLayout mRlNoData;

    /**
     * Full list from the intent. Each filter pass starts again from all of its entries.
     */
    private List<CustomerBean> mCustomerBeans;

    private BookSearchAdapter mSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unchecked cast: the caller must put a List<CustomerBean> under "list". The list must be
        // non-null, because the filter loop iterates it on the first keystroke.
        mCustomerBeans = (List<CustomerBean>) getIntent().getSerializableExtra("list");
        // The "type" extra must be present, since getStringExtra returns null without it and
        // equals would then throw. "1" means customers, and any other value is treated as
        // suppliers.
        if (getIntent().getStringExtra("type").equals("1")) {
            mTvTitle.setText("所有客户");
        } else {
            mTvTitle.setText("所有供应商");
        }
        mSearchAdapter = new BookSearchAdapter(R.layout.item_deactivate1);
        RecyclerViewHelper.initRecyclerViewV(SearchActivity.this, mRv1, mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the filtered list, not
                // mCustomerBeans. The id becomes a string by concatenation, so 42 becomes "42".
                if (getIntent().getStringExtra("type").equals("1")) {
                    Intent mIntent = new Intent(SearchActivity.this, ClientDetailsActivity.class);
                    mIntent.putExtra("type", "1");
                    mIntent.putExtra("id", "" + mSearchAdapter.getData().get(position).getId());
                    ArmsUtils.startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(SearchActivity.this, SupplierDetailsActivity.class);
                    mIntent.putExtra("type", "2");
                    mIntent.putExtra("id", "" + mSearchAdapter.getData().get(position).getId());
                    ArmsUtils.startActivity(mIntent);
                }
            }
        });
        mSearchAdapter.setNewData(mCustomerBeans);


        mEtName.requestFocus();
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list and always shows the list view.
                if (s.toString().isEmpty()) {
                    mLltShow.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);
                    mSearchAdapter.setNewData(mCustomerBeans);
                } else {
                    List<CustomerBean> mBeans = new ArrayList<>();


                    // Case-insensitive substring match on getSearchStr. For example, typing "Li"
                    // keeps an entry whose search string is "BLIND", because "li" occurs in
                    // "blind".
                    for (CustomerBean bean : mCustomerBeans) {
                        if (bean.getSearchStr().toLowerCase().contains(s.toString().toLowerCase())) {
                            mBeans.add(bean);
                        }
                    }
                    // No match hides the list and shows the empty state; any match does the
                    // reverse.
                    if (mBeans.isEmpty()) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mLltShow.setVisibility(View.GONE);

                    } else{
                        mRlNoData.setVisibility(View.GONE);
                        mLltShow.setVisibility(View.VISIBLE);
                    }
                    mSearchAdapter.setNewData(mBeans);
                }
            }
        });
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // setText("") also triggers the watcher's empty branch, which restores the full list
            // and shows the list view.
            case R.id.iv_ck_clean:
                mEtName.setText("");
                mSearchAdapter.setNewData(mCustomerBeans);
                break;
            case R.id.tv_ck_cancel:
                finish();
                break;
        }
    }
}
