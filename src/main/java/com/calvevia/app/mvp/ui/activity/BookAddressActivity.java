/*
 * Manages addresses stored in the local LitePal database. AddAddressBean rows are read with the
 * highest id first and shown in a list, and a placeholder view replaces the list when there are
 * none. A popup collects province, city, area, street and detail. Its region lists are requested
 * through the presenter, and the results come back in loadData, which hands them to the popup by
 * level. The id field decides whether confirming the popup inserts a new row or updates the row
 * being edited. After every save the list is reloaded from the database, and after a delete the
 * row is removed from the adapter; the empty view is updated in both cases.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerBookAddressComponent;
import com.calvevia.app.di.module.BookAddressModule;
import com.calvevia.app.mvp.contract.BookAddressContract;
import com.calvevia.app.mvp.model.bean.AddAddressBean;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.model.bean.BookEditAddressBean;
import com.calvevia.app.mvp.presenter.BookAddressPresenter;
import com.calvevia.app.mvp.ui.adapter.BookAddressAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.BookAddAddressPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

/**
 * 地址
 */
public class BookAddressActivity extends BaseActivity<BookAddressPresenter> implements BookAddressContract.View {

    QMUITopBar mTopbar;
    RecyclerView mRv;
    LinearLayout mLlNoData;
    private BookAddressAdapter mAdapter;
    private BookAddAddressPopup mBookAddAddressPopup;
    /**
     * Zero means the popup's confirm creates a new address; any other value is the database id of
     * the address being edited. The edit action sets it, and only onViewClicked resets it to zero.
     */
    private int id = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_book_address;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBookAddressComponent
                .builder()
                .appComponent(appComponent)
                .bookAddressModule(new BookAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "地址");
        mAdapter = new BookAddressAdapter(R.layout.item_address);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // Requests the top-level region list (type 1, empty parent code) so the popup already has
        // provinces when it first opens.
        mPresenter.getData("", 1);
        initPop();
        // Descending id order puts the newest address first; the same query runs again after each
        // save.
        List<AddAddressBean> addAddressBeans = LitePal.where().order("id desc").find(AddAddressBean.class);
        mAdapter.setNewData(addAddressBeans);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_edit:
                        // Keeping this id makes the popup's confirm update this row instead of
                        // inserting a new one.
                        id = mAdapter.getData().get(position).getId();
                        //回显地址
                        mPresenter.getData(mAdapter.getData().get(position).getProvinceCode(), 2);
                        mPresenter.getData(mAdapter.getData().get(position).getCityCode(), 3);
                        mPresenter.getData(mAdapter.getData().get(position).getAreaCode(), 4);
                        mBookAddAddressPopup.EditData(mAdapter.getData().get(position).getProvince(), mAdapter.getData().get(position).getCity(),
                                mAdapter.getData().get(position).getArea(), mAdapter.getData().get(position).getStreet(), mAdapter.getData().get(position).getLocation(),
                                mAdapter.getData().get(position).getProvinceCode(), mAdapter.getData().get(position).getCityCode(), mAdapter.getData().get(position).getAreaCode(), mAdapter.getData().get(position).getStreetCode());
                        //显示弹框
                        mBookAddAddressPopup.showPopupWindow();
                        break;
                    case R.id.ll_del:
                        new QMUIDialog.MessageDialogBuilder(BookAddressActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setMessage("删除地址?")
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The row is deleted by its id, and the adapter entry at
                                        // the clicked position is removed, so the list matches the
                                        // database without a reload.
                                        LitePal.deleteAll(AddAddressBean.class, "id = ?", mAdapter.getData().get(position).getId() + "");
                                        mAdapter.remove(position);
                                        ToastTip.show(BookAddressActivity.this, "删除地址成功");
                                        dialog.dismiss();
                                        // This runs after the removal, so deleting the last
                                        // address shows the empty view.
                                        setNoData();
                                    }
                                })
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        setNoData();
    }

    /**
     * Shows the placeholder when the adapter has no rows and the list otherwise; exactly one of
     * the two is visible.
     */
    private void setNoData() {
        if (mAdapter.getData().isEmpty()) {
            mLlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化popup
     */
    private void initPop() {
        mBookAddAddressPopup = new BookAddAddressPopup(this, this);
        mBookAddAddressPopup.setListener(new BookAddAddressPopup.OnListener() {
            @Override
            public void onItemClick(String str1, String str2) {
                // str1 holds comma-separated names (province, city, area, street, detail), and
                // str2 holds comma-separated codes (province, city, area, street). Example:
                // "P,C,A,S,D" gives array[4] = "D". String.split drops trailing empty parts, so an
                // empty last name yields only four elements, and reading array[4] throws
                // ArrayIndexOutOfBoundsException.
                String[] array = str1.split(",");
                String[] array1 = str2.split(",");
                if (id == 0) {
                    AddAddressBean addAddressBean = new AddAddressBean();
                    addAddressBean.setId(100);
                    addAddressBean.setProvince(array[0]);
                    addAddressBean.setCity(array[1]);
                    addAddressBean.setArea(array[2]);
                    addAddressBean.setStreet(array[3]);
                    addAddressBean.setLocation(array[4]);
                    //插入数据
                    addAddressBean.setProvinceCode(array1[0]);
                    addAddressBean.setCityCode(array1[1]);
                    addAddressBean.setAreaCode(array1[2]);
                    addAddressBean.setStreetCode(array1[3]);
                    addAddressBean.save();
                    if (addAddressBean.save()){
                        ToastTip.show(BookAddressActivity.this, "新增地址成功");
                    }else {
                        ToastTip.show(BookAddressActivity.this, "新增地址失败");
                    }
                } else {
                    // Loads the row stored under id; its fields are overwritten in place, so
                    // saving updates that row.
                    AddAddressBean addAddressBean = LitePal.find(AddAddressBean.class, id);
                    addAddressBean.setProvince(array[0]);
                    addAddressBean.setCity(array[1]);
                    addAddressBean.setArea(array[2]);
                    addAddressBean.setStreet(array[3]);
                    addAddressBean.setLocation(array[4]);
                    //插入数据
                    addAddressBean.setProvinceCode(array1[0]);
                    addAddressBean.setCityCode(array1[1]);
                    addAddressBean.setAreaCode(array1[2]);
                    addAddressBean.setStreetCode(array1[3]);
                    addAddressBean.save();
                    if (addAddressBean.save()){
                        ToastTip.show(BookAddressActivity.this, "编辑地址成功");
                    }else {
                        ToastTip.show(BookAddressActivity.this, "编辑地址失败");
                    }
                }
                // Reloads from the database after an insert or an edit, so the list shows the
                // stored state, including the ids that LitePal assigned.
                List<AddAddressBean> addAddressBeans = LitePal.where().order("id desc").find(AddAddressBean.class);
                mAdapter.setNewData(addAddressBeans);
                setNoData();
            }
        });
        // When the user picks an entry in the popup, its string and level go unchanged to the
        // presenter's getData, and the answer returns through loadData.
        mBookAddAddressPopup.setItemListener(new BookAddAddressPopup.OnItemListener() {
            @Override
            public void onItemClick(String str, int type) {
                mPresenter.getData(str, type);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadClientData(List<BookEditAddressBean> data) {

    }

    /**
     * Runs on a tv_address click. Resetting id makes the next confirm insert a new address instead
     * of editing the one edited last.
     */
    public void onViewClicked() {
        id = 0;
        mBookAddAddressPopup.showPopupWindow();
    }

    /**
     * Forwards each region list to the popup with its level: 1 from initData, and 2 to 4 from the
     * edit action or from popup selections.
     */
    @Override
    public void loadData(List<BookAddAddressBean.DataBean> data, int type) {
        mBookAddAddressPopup.setProvinceData(data, type);
    }
}
