/*
 * Screen shown after a depot item is saved. The top-bar "跳过" button and three text views each
 * close this screen; depending on the choice they also close the NewsDepotActivity cached by
 * CacheActivityUtils, start a new one, or store a "goods_copy" flag first. A checkbox writes
 * "remind" as "1" or "0" through RxSPTool. The three text views reach onViewClicked through the
 * binding that ButterKnife.bind attaches in onCreate.
 */
package com.calvevia.app.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AddDepotSuccessActivity extends BaseActivity {


    QMUITopBar mTopbar;
    CheckBox mCkRemind;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_depot;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "新增商品成功");
        // The right-hand text button gets explicit color, normal weight and 14 size, overriding
        // the top bar's defaults.
        Button btn = mTopbar.addRightTextButton("跳过", R.id.topbar_right_change_button);
        btn.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn.setTextSize(14f);
        // Same effect as tv_ck_look: closes this screen and the cached NewsDepotActivity.
        btn.setOnClickListener(v -> {
            finish();
            CacheActivityUtils.finishSingleActivityByClass(NewsDepotActivity.class);
        });
        // Stored as the strings "1" and "0" rather than a boolean, so readers of "remind" must
        // compare strings.
        mCkRemind.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                RxSPTool.putString(this,"remind","1");
            } else {
                RxSPTool.putString(this,"remind","0");
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Closes both screens and then starts NewsDepotActivity again, so a new instance
            // replaces the one that was open.
            case R.id.tv_ck_add:
                finish();
                CacheActivityUtils.finishSingleActivityByClass(NewsDepotActivity.class);
                ArmsUtils.startActivity(NewsDepotActivity.class);
                break;
            // Only this screen closes, leaving NewsDepotActivity in place, with "goods_copy" set
            // to "1" before finishing.
            case R.id.tv_ck_copy:
                RxSPTool.putString(this,"goods_copy","1");
                finish();
                break;
            case R.id.tv_ck_look:
                finish();
                CacheActivityUtils.finishSingleActivityByClass(NewsDepotActivity.class);
                break;
        }
    }
}
