/*
 * Settings screen with two choices, each opening BleLinkActivity with its own fixed title string.
 * ButterKnife.bind in onCreate fills the bound fields and wires onViewClicked. initData only sets
 * the top bar title. setupActivityComponent is empty, so no injection happens for this screen.
 */
package com.calvevia.app.mvp.ui.activity.ble;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BleSelectActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.llt_item1)
    LinearLayout mLltItem1;
    @BindView(R.id.llt_item2)
    LinearLayout mLltItem2;

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind runs after super.onCreate so the bound fields and click handler refer to this
        // activity's current views.
        ButterKnife.bind(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ble_select;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick({R.id.llt_item1, R.id.llt_item2})
    public void onViewClicked(View view) {
        // Chooses the title by the clicked view's id. Any other id does nothing because there is
        // no default branch.
        switch (view.getId()) {
            case R.id.llt_item1:
                BleLinkActivity.open(this, "打印机");
                break;
            case R.id.llt_item2:
                BleLinkActivity.open(this, "扫码枪");
                break;
        }
    }
}
