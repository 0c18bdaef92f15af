/*
 * Shows a preview of the business name and phone, read from stored preferences, above a two-column
 * grid of the entries marked selected in the list passed in the intent. The top-bar save button
 * hands the name, phone and the full intent list to the presenter. setupActivityComponent supplies
 * mPresenter, initView returns the layout, and initData fills the views that the binding class
 * assigned to the package-private fields.
 */
package com.calvevia.app.print;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPrintTestComponent;
import com.calvevia.app.di.module.PrintTestModule;
import com.calvevia.app.mvp.contract.PrintTestContract;
import com.calvevia.app.mvp.presenter.PrintTestPresenter;
import com.calvevia.app.print.adapter.CustomizePreviewAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CustomizePreviewActivity extends BaseActivity<PrintTestPresenter> implements PrintTestContract.View {

    // Bound by CustomizePreviewActivity_ViewBinding
    QMUITopBar mTopbar;
    TextView mTvName;
    TextView mTvPhone;
    TextView tv_msg;
    RecyclerView mRv;

    private CustomizePreviewAdapter mAdapter;
    private List<CustomizeInfoBean> mBeans;
    private String mName;
    private String mPhone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrintTestComponent
                .builder()
                .appComponent(appComponent)
                .printTestModule(new PrintTestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_customize_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Button changeButton = mTopbar.addRightTextButton("保存", R.id.topbar_right_change_button);
        changeButton.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));
        changeButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        changeButton.setTextSize(14);
        changeButton.setOnClickListener(v -> {
            // The lambda reads the fields when it is clicked, so it posts the values set later in
            // initData; mBeans is the whole list, unselected entries included.
            mPresenter.postData(mName, mPhone, mBeans);
        });
        initTopBar(mTopbar, "预览信息");

        // The unchecked cast needs the "list" extra to be a serializable List of
        // CustomizeInfoBean.
        mBeans = (List<CustomizeInfoBean>) getIntent().getSerializableExtra("list");
        // The hint is shown when the intent list has any entries, even if none of them is
        // selected.
        if (!mBeans.isEmpty()) {
            tv_msg.setVisibility(View.VISIBLE);
        }
        mName = RxSPTool.getString(this, "business_name");
        mTvName.setText("商家名称:" + mName);
        mPhone = RxSPTool.getString(this, "business_phone");
        mTvPhone.setText("商家电话:" + mPhone);
        mAdapter = new CustomizePreviewAdapter(R.layout.item_customize_preview);
        // Filtering into a new list leaves mBeans whole for the save button.
        List<CustomizeInfoBean> beans = new ArrayList<>();
        for (CustomizeInfoBean bean : mBeans) {
            if (bean.isSelected()) {
                beans.add(bean);
            }
        }
        // Pad a single entry with a blank one at the front of the two-column grid
        if (beans.size()==1){
            // With one selected entry the list becomes [blank, entry], so the real entry fills the
            // second cell of the single row; lists of zero or two or more entries are not padded.
            beans.add(0,new CustomizeInfoBean("","",false));
        }
        KLog.e(beans.size());
        // The grid uses 2 as its column count; the padding above depends on that value.
        RecyclerViewHelper.initRecyclerViewG(this, mRv, mAdapter, 2);
        mAdapter.setNewData(beans);

    }

    @Override
    public void loadData(PrintBeanTwo str) {

    }

    @Override
    public void showMessage(String message) {

    }

}
