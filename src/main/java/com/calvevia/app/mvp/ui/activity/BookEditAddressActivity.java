/*
 * Shows the addresses of the customer whose id arrives in the intent's "id" extra, and lets the
 * user delete one or add or edit one through a BookAddAddressPopup. initData asks the presenter
 * for the customer's addresses and for the top region list. The presenter answers through
 * loadClientData, loadData and showMessage, which fill the address list, fill the popup's region
 * lists, or react to delete and reload signals. The int field id tells the popup callback whether
 * it saves a new address (0) or an existing one, and mPosition remembers which row a confirmed
 * delete removes.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.BookAddAddressPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

public class BookEditAddressActivity extends BaseActivity<BookAddressPresenter> implements BookAddressContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Customer id read from the intent's "id" extra; it is used again whenever the address list is
     * reloaded.
     */
    private String mId;
    BookAddressAdapter mAdapter;
    private BookAddAddressPopup mBookAddAddressPopup;
    /**
     * 0 while the popup adds a new address; otherwise it holds the id of the row being edited,
     * which is sent along when saving.
     */
    private int id = 0;
    /**
     * Adapter position of the last clicked child view, read later when the presenter confirms a
     * delete.
     */
    private int mPosition;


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
        mId = getIntent().getStringExtra("id");
        mPresenter.getClientData(mId, true);
        mAdapter = new BookAddressAdapter(R.layout.item_address);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        // Level 1 with an empty parent code asks for the top region list, which loadData passes
        // into the popup.
        mPresenter.getData("", 1);
        initPop();


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            switch (view.getId()) {
                case R.id.ll_del:
                    // The dialog cannot be dismissed by touching outside or pressing back, so the
                    // user has to pick one of the two actions.
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setMessage("删除地址?")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Only the server request is made here; the row leaves the
                                    // list in showMessage("delData"), at mPosition.
                                    mPresenter.delCustomerAddress(mAdapter.getData().get(position).getId());
                                    dialog.dismiss();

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
                case R.id.ll_edit:
                    id = mAdapter.getData().get(position).getId();
                    // Child region lists for levels 2 to 4 are requested from the saved province,
                    // city and area codes only when a province code exists, so the popup can show
                    // the current choice in context.
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getProvinceCode())) {
                        mPresenter.getData(mAdapter.getData().get(position).getProvinceCode(), 2);
                        mPresenter.getData(mAdapter.getData().get(position).getCityCode(), 3);
                        mPresenter.getData(mAdapter.getData().get(position).getAreaCode(), 4);

                    }
                    // Prefills the popup with the row's names and codes; area and location come
                    // from the district and detail fields copied in loadClientData.
                    mBookAddAddressPopup.EditData(mAdapter.getData().get(position).getProvince(), mAdapter.getData().get(position).getCity(),
                            mAdapter.getData().get(position).getArea(), mAdapter.getData().get(position).getStreet(), mAdapter.getData().get(position).getLocation(),
                            mAdapter.getData().get(position).getProvinceCode(), mAdapter.getData().get(position).getCityCode(),
                            mAdapter.getData().get(position).getAreaCode(), mAdapter.getData().get(position).getStreetCode());

                    mBookAddAddressPopup.showPopupWindow();


                    break;
            }

        });

    }

    private void initPop() {
        mBookAddAddressPopup = new BookAddAddressPopup(this, this);
        mBookAddAddressPopup.setBackPressEnable(false);

        mBookAddAddressPopup.setListener(new BookAddAddressPopup.OnListener() {

            @Override
            public void onItemClick(String name, String ids) {
                // name holds five comma-separated parts (province, city, area, street, detail) and
                // ids holds four codes. For example, "P,C,A,S,Room 1" with "11,22,33,44" sends
                // P/11, C/22, A/33, S/44 and "Room 1", in that order.
                String[] result = name.split(",");
                String[] id1 = ids.split(",");
                // The two calls differ only in the first argument: empty for a new address, the
                // edited row's id otherwise.
                if (id == 0) {
                    mPresenter.editCustomerAddress("", getIntent().getStringExtra("id") + "", result[0], id1[0], result[1], id1[1], result[2], id1[2], result[3], id1[3], result[4]);
                } else {
                    mPresenter.editCustomerAddress(id + "", getIntent().getStringExtra("id") + "", result[0], id1[0], result[1], id1[1], result[2], id1[2], result[3], id1[3], result[4]);
                }

            }

        });
        // Each region choice in the popup asks the presenter for the next level's list, which
        // comes back through loadData with the same index.
        mBookAddAddressPopup.setItemListener((id, index) -> mPresenter.getData(id, index));

    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // "loadData" fetches the addresses again for the same customer, and "delData" removes the
        // confirmed row. Any other message is ignored.
        switch (message) {
            default:
                break;
            case "loadData":
                mPresenter.getClientData(mId, false);
                break;
            case "delData":
                mAdapter.remove(mPosition);
                ToastTip.show(this, "删除地址成功");
                // After the removal, an empty list switches the screen to the no-data view.
                if (mAdapter.getData().isEmpty()) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                } else {
                    mRv.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_address)
    public void onViewClicked() {
        // Resetting id makes the next save from the popup create a new address rather than update
        // the last edited one.
        id = 0;
        mBookAddAddressPopup.showPopupWindow();
    }

    @Override
    public void loadData(List<BookAddAddressBean.DataBean> data, int index) {
        mBookAddAddressPopup.setProvinceData(data, index);


    }

    @Override
    public void loadClientData(List<BookEditAddressBean> data) {
        List<AddAddressBean> list = new ArrayList<>();
        // Copies each server address into the adapter's bean, renaming district to area and
        // detailAddress to location.
        for (BookEditAddressBean item :
                data) {
            AddAddressBean addAddressBean = new AddAddressBean();
            addAddressBean.setId(item.getId());
            addAddressBean.setProvince(item.getProvince());
            addAddressBean.setProvinceCode(item.getProvinceCode());
            addAddressBean.setCity(item.getCity());
            addAddressBean.setCityCode(item.getCityCode());
            addAddressBean.setArea(item.getDistrict());
            addAddressBean.setAreaCode(item.getDistrictCode());
            addAddressBean.setStreet(item.getStreet());
            addAddressBean.setStreetCode(item.getStreetCode());
            addAddressBean.setLocation(item.getDetailAddress());
            list.add(addAddressBean);
        }

        // With no addresses, only the visibility changes; the adapter is given new data only when
        // the list is non-empty.
        if (list.isEmpty()) {
            mLlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mAdapter.setNewData(list);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the @BindView fields and the tv_address
        // click handler.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_book_address;
    }
}
