/*
 * Shows the value-added service items for one membership plan, lets the user raise or lower each
 * quantity, and then moves on to RenewVip2Activity. initData reads the plan item, the service list
 * and the expiry flag from the launching intent, sets up two adapters and asks the presenter for
 * the service list by rateId. The reply arrives in loadData, which seeds the quantity fields and
 * gives the same list to both adapters. The click handlers change those list items in place and
 * refresh the views. onViewClicked turns the final quantities into selectNum values and passes
 * them on.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerVipCentreComponent;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.api.AUrl;
import com.calvevia.app.mvp.model.bean.RenewVip2Bean;
import com.calvevia.app.mvp.model.bean.VipCentreBean;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;
import com.calvevia.app.mvp.ui.activity.EmployeeActivity;
import com.calvevia.app.mvp.ui.adapter.IncreaseAdapter;
import com.calvevia.app.mvp.ui.adapter.IncreaseAdapter2;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 增值服务
 */
public class IncreaseActivity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View  {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    /**
     * Grid-style list of service items; its data is what the click handlers and onViewClicked read
     * and change.
     */
    private IncreaseAdapter mAdapter;
    /**
     * Second view over the same items, given the list again after every quantity change so both
     * lists stay in step.
     */
    private IncreaseAdapter2 mAdapter2;
    /**
     * Plan item passed in by open; only its id is used, as the rateId of the service request.
     */
    private VipCentreBean.RenewalList.DataBean.ListBean mList;
    private int mPosition;
    /**
     * Server reply kept by loadData; the decrement handler reads its expiry flag, so it is only
     * set once the request has returned.
     */
    private VipCentreBean.RenewalList mRenewalList;
    /**
     * Service entries from the intent; onViewClicked writes each one's selectNum and forwards the
     * list.
     */
    private List<VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean> mList_size;
    /**
     * Earlier selections read from the "increase_list" extra; loadData adds their counts onto the
     * fresh server list.
     */
    private List<RenewVip2Bean> mRenewVip2Beans;

    /**
     * @param bean
     * @param goodsLevel       传入会员等级
     * @param time             传入时间
     * @param isExpire         用于判断是否过期
     * @param serviceListBeans //增值服务
     */
    public static void open(Activity contest, VipCentreBean.RenewalList.DataBean.ListBean bean, int goodsLevel, String time, boolean isExpire, List<VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean> serviceListBeans) {
        // Every extra uses a key that initData reads, except upYearRateLevel and time; those reach
        // RenewVip2Activity because onViewClicked copies all of this intent's extras.
        Intent intent = new Intent(contest, IncreaseActivity.class);
        intent.putExtra("list", bean);
        intent.putExtra("upYearRateLevel", goodsLevel);
        intent.putExtra("time", time);
        intent.putExtra("vipIsExpire", isExpire);
        intent.putExtra("serviceListBeans", (Serializable) serviceListBeans);
        contest.startActivity(intent);


    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipCentreComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar,"增值服务");
        mRenewVip2Beans = (List<RenewVip2Bean>) getIntent().getSerializableExtra("increase_list");
        mAdapter = new IncreaseAdapter(R.layout.item_increase);
        mAdapter2 = new IncreaseAdapter2(R.layout.item_increase1);
        mList_size = (List<VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean>) getIntent().getSerializableExtra("serviceListBeans");
        mList = (VipCentreBean.RenewalList.DataBean.ListBean) getIntent().getSerializableExtra("list");
        boolean isExpire =getIntent().getBooleanExtra("vipIsExpire",false);
        // Both views show the same items, the first through the grid helper with argument 2 and
        // the second through the vertical helper.
        RecyclerViewHelper.initRecyclerViewG(this, mRv, mAdapter, 2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, mAdapter2);
        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition=position;
                // Every case except an early return in the decrement branch falls through to the
                // selection code after the switch, so a click on any child view also marks that
                // item as selected.
                switch (view.getId()) {
                    case R.id.tv_ck_buy:
                        PayImageActivity.open(IncreaseActivity.this, mAdapter.getData().get(position));
                        break;
                    case R.id.tv_substruction:
                        // An item already at zero is left unchanged, and the method returns before
                        // the selection refresh.
                        if (mAdapter.getData().get(position).getHasNum1() ==0){
                            return;
                        }
                        // hasNum1 is the quantity being edited, count is how many sit above what
                        // is already owned, and count1 counts decrements; e.g. hasNum1 4 and count
                        // 1 become 3 and 0, and a second tap gives 2 while count stays 0.
                        int m= mAdapter.getData().get(position).getHasNum1();
                        mAdapter.getData().get(position).setHasNum1(m-1);
                        int c=  mAdapter.getData().get(position).getCount();
                        if (c!=0){
                            mAdapter.getData().get(position).setCount(c-1);
                        }
                        int c1=  mAdapter.getData().get(position).getCount1();
                        mAdapter.getData().get(position).setCount1(c1+1);
                        //总数减1
                        mAdapter.getData().get(position).setAllNum(mAdapter.getData().get(position).getAllNum()-1);
                        int num1= mAdapter.getData().get(position).getAllNum();
                        KLog.e(num1);
                        // Sets the unit label used in the dialog text: type 2 and type 3 each have
                        // their own wording, and any other type leaves the label empty.
                        int type=mAdapter.getData().get(position).getType();
                        String uType="";
                        if (type==2){
                            uType= "商品位";
                        }
                        if (type==3){
                            uType= "仓库";
                        }
                        //是不是过期用户
                        if (isExpire){
                            //减的数量是不是低于使用的数量
                            if (num1<mAdapter.getData().get(position).getUseNum()){
                                // Only reached for an expired member whose new total is below
                                // useNum: past the renewal fee date only a notice is shown,
                                // otherwise the dialog offers to open EmployeeActivity. Either way
                                // the decrement has already been applied.
                                if (mRenewalList.getData().isExpireRenewalFeeDate()){
                                    new QMUIDialog.MessageDialogBuilder(IncreaseActivity.this)
                                            .setTitle("提示")
                                            .setMessage("您所使用的"+uType+"数已超出您当前所配置的"+uType+"数,请重新进行调整")
                                            .setCanceledOnTouchOutside(false)
                                            .setCancelable(false)
                                            .addAction("确认", new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                                else {
                                    new QMUIDialog.MessageDialogBuilder(IncreaseActivity.this)
                                            .setTitle("提示")
                                            .setMessage("您要从"+(num1+1)+"个"+uType+"减到"+num1+"个"+uType+",请前往员工管理进行端口设置!")
                                            .setCanceledOnTouchOutside(false)
                                            .setCancelable(false)
                                            .addAction("前往", new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    ArmsUtils.startActivity(EmployeeActivity.class);
                                                    dialog.dismiss(); }
                                            })
                                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }

                            }

                        }

                        // Pushes the changed items to the second list so the two views agree.
                        mAdapter2.setNewData(mAdapter.getData());
                        KLog.e(mAdapter.getData().get(position).getCount());
                        break;

                    case R.id.tv_add:
                        // count only grows once the edited quantity passes the owned hasNum; e.g.
                        // hasNum 3 and hasNum1 3 become hasNum1 4 and count 1, and allNum goes up
                        // by one each time.
                        int m1= mAdapter.getData().get(position).getHasNum1();
                        int c2=  mAdapter.getData().get(position).getCount();
                        mAdapter.getData().get(position).setHasNum1(m1+1);
                        mAdapter.getData().get(position).setAllNum(mAdapter.getData().get(position).getAllNum()+1);
                        if (mAdapter.getData().get(position).getHasNum1() >mAdapter.getData().get(position).getHasNum() ){
                            mAdapter.getData().get(position).setCount(c2+1);
                        }
                        mAdapter2.setNewData(mAdapter.getData());
                        KLog.e(mAdapter.getData().get(position).getCount());
                        break;
                }
                // Only one item is selected at a time; type 1 items can never be selected, and
                // clicking one still clears the current selection.
                for (VipCentreBean.RenewalList.DataBean.ListBean bean : mAdapter.getData()) {
                    bean.setCk(false);
                }
                // Selecting an eligible item also switches the buy button to its active background
                // with white text; nothing here switches it back.
                if (mAdapter.getData().get(position).getType() != 1) {
                    mAdapter.getData().get(position).setCk(true);
                    mTvBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.mine_btn10));
                    mTvBuy.setTextColor(Color.WHITE);
                }
                mAdapter.notifyDataSetChanged();

            }
        });
        // A tap on the row itself runs the same single-selection logic without changing any
        // quantity.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (VipCentreBean.RenewalList.DataBean.ListBean bean : mAdapter.getData()) {
                    bean.setCk(false);
                }
                if (mAdapter.getData().get(position).getType() != 1) {
                    mAdapter.getData().get(position).setCk(true);
                    mTvBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.mine_btn10));
                    mTvBuy.setTextColor(Color.WHITE);
                }

                mAdapter.notifyDataSetChanged();

            }
        });
        // The reply is delivered to loadData; the list stays empty until then.
        HashMap<String, Object> param = new HashMap<>();
        param.put("rateId", mList.getId());
        mPresenter.get_centre_vip(AUrl.valueAddedService, param, VipCentreBean.RenewalList.class);
    }

    @OnClick(R.id.tv_buy)
    public void onViewClicked() {
        //计算 增值服务是否存在
        int m=0;
        // m counts the items that are not type 1 and have a non-zero count; it decides below
        // whether count is taken off hasNum1.
        for (VipCentreBean.RenewalList.DataBean.ListBean datum : mAdapter2.getData()) {
            if (datum.getType()!=1&&datum.getCount()!=0){
                m++;
            }
        }
        KLog.e(m);
        //处理增值服务数据
        List<VipCentreBean.RenewalList.DataBean.ListBean> data=new ArrayList<>();
        // data keeps only the items that are not type 1 and have extra units (count not zero), and
        // these go out as "increase_list".
        for (VipCentreBean.RenewalList.DataBean.ListBean listBean : mAdapter.getData()) {
            if (listBean.getType()!=1&&listBean.getCount()!=0){
             data.add(listBean);
            }
            for (VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean b : mList_size) {
                if (b.getId()==listBean.getId()){
                    KLog.e(listBean.getHasNum1());
                    KLog.e(b.getSelectNum());
                    // With no extra units anywhere, selectNum is the full edited quantity;
                    // otherwise count is taken off, e.g. hasNum1 5 and count 2 give selectNum 3.
                    if (m==0){
                        b.setSelectNum(listBean.getHasNum1());
                    }else {
                        b.setSelectNum(listBean.getHasNum1()-listBean.getCount());
                    }

                }
            }

        }
        Intent intent=new Intent(this,RenewVip2Activity.class);
        // Copies all original extras first, then overrides "increase_list" and "serviceListBeans"
        // with the values built here.
        intent.putExtras(getIntent());
        intent.putExtra("increase_list", (Serializable) data);
        intent.putExtra("serviceListBeans", (Serializable) mList_size);
        startActivity(intent);
    }

    @Override
    public void loadData(Object o) {
        // Results of any other type are ignored.
        if (o instanceof VipCentreBean.RenewalList) {
            mRenewalList = (VipCentreBean.RenewalList) o;
           List<VipCentreBean.RenewalList.DataBean.ListBean> list= mRenewalList.getData().getList();
            for (VipCentreBean.RenewalList.DataBean.ListBean bean : list) {
                // Starts each edit from the owned quantity, so that before any earlier selection
                // is applied hasNum1 equals hasNum.
                bean.setHasNum1(bean.getHasNum());
            }
            if (mRenewVip2Beans!=null){
                if (!mRenewVip2Beans.isEmpty()){
                    // Earlier selections are added on by matching goods_id to item id; e.g. hasNum
                    // 2 with a saved count of 3 becomes hasNum 5, hasNum1 5 and count 3.
                    for (RenewVip2Bean bean : mRenewVip2Beans) {
                       for ( VipCentreBean.RenewalList.DataBean.ListBean bean1 : list) {
                            if (bean.getGoods_id()==bean1.getId()){
                                bean1.setHasNum(bean1.getHasNum()+bean.getCount());
                                bean1.setHasNum1(bean1.getHasNum());
                                KLog.e(bean1.getHasNum());
                                bean1.setCount(bean.getCount());
                            }
                        }
                    }
                }
            }
            // Both adapters get the same list, so the click handlers change data that both views
            // show.
            mAdapter.setNewData(list);
            mAdapter2.setNewData(list);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the stored "image_type" is "1", the first item's hasNum is set to 1 and only that
        // row is redrawn; this runs on every resume.
        if (RxSPTool.getString(this,"image_type").equals("1")){
            if (mAdapter!=null){
                mAdapter.getData().get(0).setHasNum(1);
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_increase;
    }
}
