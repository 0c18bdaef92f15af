/*
 * Edits a name, a phone and a list of scanned QR-code rows, then opens a preview screen with the
 * rows. The "name", "phone" and "list" intent extras fill two header fields and the adapter's
 * data. A footer appends blank rows and is hidden once the list reaches three rows. Each row's
 * icons toggle its selection (at most two), start a camera scan, or delete the row. mPosition is
 * shared by the row click handler and onActivityResult, so a scan result is written into the row
 * clicked last.
 */
package com.calvevia.app.print;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.contract.PrintTestContract;
import com.calvevia.app.mvp.presenter.PrintTestPresenter;
import com.calvevia.app.mvp.ui.activity.MyScanActivity;
import com.calvevia.app.print.adapter.CustomizeInfoAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ShowKeyUtil;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yxing.ScanCodeConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The contract's loadData and showMessage callbacks are empty; all work happens in initData and
 * the scan result handler.
 */
public class CustomizeInfoActivity extends BaseActivity<PrintTestPresenter> implements PrintTestContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private CustomizeInfoAdapter mAdapter;

    private EditText mEt_name;
    private EditText mEt_phone;
    /**
     * Index of the row whose child view was clicked last; onActivityResult writes the scanned code
     * into this row.
     */
    private int mPosition;

    @Override
    public void loadData(PrintBeanTwo printBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_customize_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //沉浸式设置
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        initTopBar(mTopbar, "自定义信息");

        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        // The caller must supply "list": it is cast without a type check and dereferenced below
        // with no null check.
        List<CustomizeInfoBean> serializableExtra = (List<CustomizeInfoBean>) getIntent().getSerializableExtra("list");

        Button button = mTopbar.addRightTextButton("预览", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.colorAccent));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        button.setOnClickListener(v -> {

            // The rows are copied into a fresh ArrayList so that the intent always carries a
            // Serializable list, whatever list type the adapter holds.
            List<CustomizeInfoBean> dataList = new ArrayList<>();
            if (!mAdapter.getData().isEmpty()) {
                dataList.addAll(mAdapter.getData());
            }
            Intent intent = new Intent(this, CustomizePreviewActivity.class);
            intent.putExtra("list", (Serializable) dataList);
            startActivity(intent);
        });

        mAdapter = new CustomizeInfoAdapter(R.layout.item_customize_info);
        // This header holds the name and phone inputs, prefilled from the intent extras.
        View head_inflate = View.inflate(this, R.layout.head_customize_info, null);
        mEt_name = head_inflate.findViewById(R.id.et_name);
        mEt_name.setText(name);
        mEt_phone = head_inflate.findViewById(R.id.et_phone);
        mEt_phone.setText(phone);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        // The decor view is passed only so the footer gets layout params; attachToRoot false keeps
        // it out of the window until the adapter adds it.
        View footr_inflate = getLayoutInflater().inflate(R.layout.footr_customize_info, rootView, false);
        footr_inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends one blank, unselected row; for example, going from 2 rows to 3
                // hides the footer, which caps additions made through it at three.
                List<CustomizeInfoBean> addlist = new ArrayList<>();
                addlist.add(new CustomizeInfoBean("", "", false));

                mAdapter.addData(addlist);
                mAdapter.notifyDataSetChanged();
                // The target position equals the data size, which is the slot just past the new
                // last row, where the footer sits.
                mRv.smoothScrollToPosition(mAdapter.getData().size());

                if (mAdapter.getData().size() == 3) {
                    footr_inflate.setVisibility(View.GONE);
                }

            }
        });
        // An empty incoming list gets one blank row so that there is always an input row; this
        // changes the list taken from the intent.
        if (serializableExtra.isEmpty()) {
            serializableExtra.add(new CustomizeInfoBean("", "", false));
        }
        // A list that arrives already holding three rows starts with the add footer hidden.
        if (serializableExtra.size() == 3) {
            footr_inflate.setVisibility(View.GONE);
        }
        mAdapter.addFooterView(footr_inflate);

        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        mAdapter.setNewData(serializableExtra);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before the switch, so a scan started from this row later
                // writes its result here.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.ic_img:
                        // A row with no link cannot be selected; the user is told to scan a code
                        // first.
                        if (TextUtils.isEmpty(mAdapter.getData().get(position).getCode_link())) {
                            if (TextUtils.isEmpty(mAdapter.getData().get(position).getCode_link())) {
                                ToastTip.show(CustomizeInfoActivity.this,"请扫码获取二维码信息");
                            }
                        } else {

                            // Selections are counted only when turning one on, so deselecting
                            // always succeeds; with rows A and B already selected, clicking C
                            // counts i = 2 and is refused.
                            if (!mAdapter.getData().get(position).isSelected()) {
                                int i = 0;
                                for (CustomizeInfoBean datum : mAdapter.getData()) {
                                    if (datum.isSelected()) {
                                        i++;
                                    }
                                }
                                if (i == 2) {
                                    ToastTip.show(CustomizeInfoActivity.this,"最多可选择2个二维码");
                                    return;
                                }
                            }

                            ShowKeyUtil.hideKeyboard(CustomizeInfoActivity.this);
                            // The keyboard is hidden first, then the flag is flipped and the whole
                            // list redrawn.
                            mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());
                            mAdapter.notifyDataSetChanged();
                        }

                        break;
                    case R.id.iv_ck_cord:

                        go_SendCode();

                        break;
                    case R.id.iv_ck_del:

                        // Deleting takes the row count below the cap, so the add footer is shown
                        // again.
                        if (footr_inflate.getVisibility() == View.GONE) {
                            footr_inflate.setVisibility(View.VISIBLE);
                        }
                        mAdapter.remove(position);
                        ShowKeyUtil.hideKeyboard(CustomizeInfoActivity.this);


                        break;
                }
            }
        });
    }

    private void go_SendCode() {

        // Camera permission is requested first; the scanner starts only when it is granted, and a
        // denial does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {

                            // The scanner's result returns through onActivityResult below under
                            // ScanCodeConfig.QUESTCODE.
                            ScanCodeConfig.create(CustomizeInfoActivity.this).setStyle(1003)
                                    .setPlayAudio(false)
                                    .setScanSize(650, 0, -150)
                                    .setShowFrame(true)
                                    .setFrameColor(R.color.colorAccent)
                                    .setFrameRaduis(2)
                                    .setFrameWith(4)
                                    .setFrameLenth(15)
                                    .setShowShadow(true)
                                    .setScanMode(2)
                                    .setScanDuration(3000L)
                                    .setScanBitmapId(R.mipmap.scan_wechatline).buidler()
                                    .start(MyScanActivity.class);


                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result with request code ScanCodeConfig.QUESTCODE is handled, and its "code" string becomes
        // the link of row mPosition.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                if (requestCode == ScanCodeConfig.QUESTCODE) {
                    Bundle bundle = data.getExtras();
                    //显示扫描到的内容
                    if (bundle != null) {
                        String result = bundle.getString("code");

                        // A null "code" leaves the link empty, so TextUtils.isEmpty still blocks
                        // selecting that row.
                        mAdapter.getData().get(mPosition).setCode_link(result);
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
            break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

}
