/*
 * Runs the checkout screen for renewing or upgrading a VIP plan and paying for it with diamonds,
 * Alipay, WeChat or diamonds plus one of the two. open() packs the chosen plan, the target level,
 * a time label, the expiry flag and the already chosen value-added services into the Intent.
 * initData reads them back and builds the shared line-item list mPopLists and the running
 * BigDecimal total shown in mTvPrice and in the breakdown popup. Checkbox clicks fold the selected
 * methods into payType, and go_pay sends the line items and payType through the presenter's
 * createOrder. loadData receives the order, hands it to Alipay on a worker thread or to the WeChat
 * SDK, and the Alipay result returns to the main thread through mHandler.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerVipCentreComponent;
import com.calvevia.app.di.module.VipCentreModule;
import com.calvevia.app.mvp.contract.VipCentreContract;
import com.calvevia.app.mvp.model.bean.PayResultBean;
import com.calvevia.app.mvp.model.bean.PayVipZfbBean;
import com.calvevia.app.mvp.model.bean.RenewVip2Bean;
import com.calvevia.app.mvp.model.bean.VipCentreBean;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;
import com.calvevia.app.mvp.ui.adapter.RenewVip2Adapter;
import com.calvevia.app.mvp.ui.adapter.RenewVip3Adapter;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.wxapi.WXPayEntryActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RenewVip2Activity extends BaseActivity<VipCentrePresenter> implements VipCentreContract.View {
    @BindView(R.id.iv_img)
    ImageView mIvImg2;
    @BindView(R.id.tv_time)
    TextView mTvTime1;
    @BindView(R.id.tv_time3)
    TextView mTvTime2;
    @BindView(R.id.tv_time2)
    TextView mTvTime3;
    @BindView(R.id.tv_title)
    TextView mTvTitle1;
    @BindView(R.id.tv_diamond_num)
    TextView tv_diamond_num;
    @BindView(R.id.tv_title3)
    TextView mTvTitle2;
    @BindView(R.id.tv_left)
    TextView mTvYjBuy1;
    @BindView(R.id.tv_title_left)
    TextView mTvYjBuy2;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.llt_backcolor)
    LinearLayout mLltBuy;
    @BindView(R.id.llt_ck_service)
    LinearLayout llt_ck_service;
    @BindView(R.id.llt_backcolor_0)
    LinearLayout mLltAddBuy;
    @BindView(R.id.tv_zs_first_price)
    TextView mTvFirstPrice;
    @BindView(R.id.tv_ck_pay)
    TextView mTvPrice;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.iv_show)
    ImageView mIvShow1;
    @BindView(R.id.iv_show2)
    ImageView mIvShow2;
    @BindView(R.id.ck_ck_ali)
    CheckBox mCkCkAli;
    @BindView(R.id.ck_ck_wx)
    CheckBox mCkCkWx;
    @BindView(R.id.ck_ck_zs)
    CheckBox mCkCkZs;
    @BindView(R.id.llt_ck_pay)
    LinearLayout mLltCkPay;
    @BindView(R.id.ck_ty)
    CheckBox mCkTy;

    /**
     * Services already selected before reaching this screen, one bean per service whose selected
     * number is non-zero; shown in mRv1.
     */
    private List<RenewVip2Bean> mBeanList1;
    /**
     * Extra purchases passed back under "increase_list"; shown in mRv2. Stays null when that extra
     * is missing or empty.
     */
    private List<RenewVip2Bean> mBeanList2;
    /**
     * Line items for the price breakdown popup and for the order body. Entries whose count is 0
     * are shown but skipped by go_pay.
     */
    private List<VipCentreBean.PopList> mPopLists;
    private boolean mVipIsExpire;
    private RenewVip2Adapter mAdapter1;
    private RenewVip3Adapter mAdapter2;
    /**
     * Encodes the checked boxes: 0 none, 1 diamonds only, 2 Alipay, 3 WeChat, 4 diamonds plus
     * Alipay, 5 diamonds plus WeChat. Alipay and WeChat are never both counted, because checking
     * one unchecks the other.
     */
    private int payType = 0;
    private boolean zs_count = false;
    private boolean mCkCkAli1 = false;
    private boolean mCkCkWx1 = false;
    private RenewVipPopup mRenewVipPopup;
    /**
     * Order total, built up across initData from the renewal fee, the level difference and the
     * service amounts, then formatted into mTvPrice.
     */
    private BigDecimal price;
    /**
     * The what code that marks an Alipay result message on mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Every extra written here is read back in initData under the same key. The service list is
     * cast to Serializable, so the List instance passed in must itself be serializable for the
     * Intent to carry it. The key "increase_list" is not set here, so a screen started this way
     * has no extra purchases.
     */
    public static void open(Activity activity, VipCentreBean.RenewalList.DataBean.ListBean list, int uplevel, String time, boolean expire,List<VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean> serviceListBeans) {
        Intent intent1 = new Intent(activity, RenewVip2Activity.class);
        intent1.putExtra("list", list);
        intent1.putExtra("upYearRateLevel", uplevel);
        intent1.putExtra("time", time);
        intent1.putExtra("vipIsExpire", expire);
        intent1.putExtra("serviceListBeans", (Serializable) serviceListBeans);
        activity.startActivity(intent1);
    }

    /**
     * The handler is created when the activity is constructed on the main thread, so it is bound
     * to the main looper. This lets the Alipay thread post its result here and lets the Toasts and
     * activity starts run on the UI thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        // The payV2 result map posted by the worker thread in loadData is wrapped
                        // here. Any exception while reading it, such as a missing status, falls
                        // into the catch and shows the generic failure Toast.
                        PayResultBean payResult = new PayResultBean((Map<String, String>) msg.obj);
                        /**
                         *对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        KLog.e(resultInfo);
                        if (TextUtils.equals(resultInfo, "9000")) {

                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            WXPayEntryActivity.open(RenewVip2Activity.this, 0, 0);
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultInfo, "8000")) {
                                Toast.makeText(RenewVip2Activity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                Toast.makeText(RenewVip2Activity.this, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // This check is separate from the 9000/8000 branch above, so a 6001 status
                        // first shows the memo Toast and then also opens the result screen with
                        // arguments 1, 0.
                        if (resultInfo.equals("6001")) {
                            WXPayEntryActivity.open(RenewVip2Activity.this, 1, 0);
                        }
                    } catch (Exception e) {
                        Toast.makeText(RenewVip2Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects the
        // presenter used as mPresenter in go_pay.
        DaggerVipCentreComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .vipCentreModule(new VipCentreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_renew_vip2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list is created before any item is added, because the renewal, upgrade and service
        // branches below all append to it.
        mPopLists = new ArrayList<>();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        VipCentreBean.RenewalList.DataBean.ListBean list = (VipCentreBean.RenewalList.DataBean.ListBean) getIntent().getSerializableExtra("list");
        KLog.e(list);
        // Shows the cached diamond balance stored under "diamond". A missing entry is shown as
        // whatever RxSPTool returns for it, followed by the unit.
        String diamond = RxSPTool.getString(RenewVip2Activity.this, "diamond");
        tv_diamond_num.setText(diamond + "钻");
        mVipIsExpire = getIntent().getBooleanExtra("vipIsExpire", false);
        // Only level-2 plans show the button that leads to the extra-service screen.
        if (list.getLevel() == 2){
            llt_ck_service.setVisibility(View.VISIBLE);
        }
        // The renewal fee goes into the total only when the VIP has expired. An unexpired user
        // pays only for the upgrade and services. Copying through toPlainString gives price its
        // own BigDecimal taken from the fee's exact digits.
        if (mVipIsExpire) {
            String string = list.getRenewalFee().toPlainString();
            price = new BigDecimal(string);
        } else {
            price = new BigDecimal(0);
        }
        // Number of levels being jumped: the plan level minus the current level. For example, plan
        // 3 from current level 1 gives 2, so the two-level difference price is charged and the
        // label s becomes "基础版". A difference of 0 adds nothing.
        int i = list.getLevel() - getIntent().getIntExtra("upYearRateLevel", 0);
        int upYearRateLevel = getIntent().getIntExtra("upYearRateLevel", 0);
        KLog.e(i);
        String s = "";
        if (upYearRateLevel == 1) {
            s = "基础版";
        }
        if (upYearRateLevel == 2) {
            s = "标准版";
        }
        if (upYearRateLevel == 3) {
            s = "尊享版";
        }
        String s1 = "";
        // s1 is the description text from the first "续费" onward. It is used only as the renewal
        // line's subtitle, which is never built for level 2.
        if (list.getLevel() != 2) {
            s1 = list.getContent().substring(list.getContent().indexOf("续费"));
        }
        if (i != 0) {
            if (i == 1) {
                price = price.add(list.getOneLevelDiifPrice());
            }
            if (i == 2) {
                price = price.add(list.getTwoLevelDiffPrice());
            }
        }
        // Expired users of levels other than 2 get a renewal line with count 1, so the renewal is
        // sent as a goods entry in go_pay.
        if (mVipIsExpire) {
            if (list.getLevel() == 2) {

            } else {
                mPopLists.add(new VipCentreBean.PopList("续费" + list.getTitle(), s1, list.getRenewalFee(), list.getId(), 1));
            }
        }
        // The upgrade difference line gets count 0 when the VIP has expired and 1 otherwise. With
        // count 0 it still appears in the popup and its amount is still in the total, but go_pay
        // leaves it out of goodsList.
        if (i == 1) {
            if (mVipIsExpire) {
                mPopLists.add(new VipCentreBean.PopList("升级差价费", s + "-" + list.getTitle(), list.getOneLevelDiifPrice(), list.getId(), 0));
            } else {
                mPopLists.add(new VipCentreBean.PopList("升级差价费", s + "-" + list.getTitle(), list.getOneLevelDiifPrice(), list.getId(), 1));
            }
        }
        if (i == 2) {
            if (mVipIsExpire) {
                mPopLists.add(new VipCentreBean.PopList("升级差价费", s + "-" + list.getTitle(), list.getTwoLevelDiffPrice(), list.getId(), 0));
            } else {
                mPopLists.add(new VipCentreBean.PopList("升级差价费", s + "-" + list.getTitle(), list.getTwoLevelDiffPrice(), list.getId(), 1));
            }
        }

        List<VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean> serviceListBeans = (List<VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean>) getIntent().getSerializableExtra("serviceListBeans");
        // This list comes only from the IncreaseActivity hand-off. Starting from open() leaves the
        // extra absent, so getSerializableExtra returns null and the null checks below hide that
        // section.
        List<VipCentreBean.RenewalList.DataBean.ListBean> company_buy = (List<VipCentreBean.RenewalList.DataBean.ListBean>) getIntent().getSerializableExtra("increase_list");

        // The two tags depend on the plan and its state. Level 2 marks services as "已购". Expired
        // users see "已选". Otherwise the first tag reads "已购买" only when the plan level equals the
        // current level. The later "已选" check on mTvYjBuy2 uses this text as a state flag.
        if (serviceListBeans.size() != 0) {
            if (list.getLevel() == 2) {
                mTvYjBuy1.setText("已购");
                mTvYjBuy2.setText("已购");
            } else {
                if (mVipIsExpire) {
                    mTvYjBuy1.setText("已选");
                    mTvYjBuy2.setText("已选");
                } else {
                    if (upYearRateLevel == list.getLevel()) {
                        mTvYjBuy1.setText("已购买");
                    } else {
                        mTvYjBuy1.setText("");
                    }
                    mTvYjBuy2.setText("已购买");
                }
            }
            mTvYjBuy1.setVisibility(View.VISIBLE);
            mTvYjBuy2.setVisibility(View.VISIBLE);
        }
        mTvTitle1.setText(list.getTitle());
        mTvTitle2.setText(list.getTitle());
        mTvContent.setText(list.getContent());
        // "###.##" drops trailing zeros and keeps at most two decimals. For example, 300.50 is
        // shown as "300.5" and 300 as "300".
        mTvFirstPrice.setText(new DecimalFormat("###.##").format(list.getRenewalFee()) + "钻/年");
        mTvTime1.setText(getIntent().getStringExtra("time"));
        mTvTime2.setText(getIntent().getStringExtra("time"));
        mTvTime3.setText(getIntent().getStringExtra("time"));
        // Levels outside 1 to 3 keep whatever image the layout defines.
        switch (list.getLevel()) {
            case 1:
                mIvImg2.setImageDrawable(getResources().getDrawable(R.drawable.ic_zs1));
                break;
            case 2:
                mIvImg2.setImageDrawable(getResources().getDrawable(R.drawable.ic_zs2));
                break;
            case 3:
                mIvImg2.setImageDrawable(getResources().getDrawable(R.drawable.ic_zs3));
                break;
        }
        mAdapter1 = new RenewVip2Adapter(R.layout.item_renewal_vip);
        RecyclerViewHelper.initRecyclerViewG(RenewVip2Activity.this, mRv1, mAdapter1, 2);
        mAdapter2 = new RenewVip3Adapter(R.layout.item_renewal_vip);
        RecyclerViewHelper.initRecyclerViewG(RenewVip2Activity.this, mRv2, mAdapter2, 2);
        mBeanList1 = new ArrayList<>();
        if (!serviceListBeans.isEmpty()) {
            RenewVip2Bean bean = null;
            // Only services with a non-zero selected number become beans. The price is stored as
            // the string form of getAllMoney, and the count is kept separately.
            for (VipCentreBean.RenewalList.DataBean.ValueAddedServiceListBean valueAddedServiceListBean : serviceListBeans) {
                if (valueAddedServiceListBean.getSelectNum() != 0) {
                    bean = new RenewVip2Bean();
                    bean.setPrice(valueAddedServiceListBean.getAllMoney() + "");
                    bean.setGoods_id(valueAddedServiceListBean.getId());
                    bean.setCount(valueAddedServiceListBean.getSelectNum());
                    bean.setService_type(valueAddedServiceListBean.getType());
                    mBeanList1.add(bean);
                }
            }
        }

        if (!mBeanList1.isEmpty()) {
            mLltBuy.setVisibility(View.VISIBLE);
        } else {
            mLltBuy.setVisibility(View.GONE);
        }
        mAdapter1.setNewData(mBeanList1);
        // The "已选" tag is set only when services exist, the plan is not level 2 and the VIP has
        // expired. In that case, and when the level is not 3, each selected service is added to
        // the total. For example, a bean priced "50" with count 2 adds 100, so a renewal fee of
        // 300 with a one-level difference of 100 reaches 500.
        if (mTvYjBuy2.getText().toString().equals("已选")) {
            if (list.getLevel() == 3) {

            } else {
                for (RenewVip2Bean renewVip2Bean : mAdapter1.getData()) {
                    BigDecimal bigDecimal = new BigDecimal(renewVip2Bean.getPrice());
                    BigDecimal count = bigDecimal.multiply(new BigDecimal(renewVip2Bean.getCount() + ""));
                    // Service type 2 is described in units of 1000 goods slots, and other types as
                    // warehouses. The bean count is passed as the line count, so go_pay sends it
                    // as goodsNum.
                    mPopLists.add(new VipCentreBean.PopList("增加服务", renewVip2Bean.getService_type() == 2 ? renewVip2Bean.getCount() * 1000 + "个商品位" : renewVip2Bean.getCount() + "个仓库", count, renewVip2Bean.getGoods_id(), renewVip2Bean.getCount()));
                    price = price.add(count);
                    KLog.a(price);
                }
            }

        }
        if (company_buy != null && !company_buy.isEmpty()) {
            mLltAddBuy.setVisibility(View.VISIBLE);
            mBeanList2 = new ArrayList<>();
            RenewVip2Bean bean2;
            for (VipCentreBean.RenewalList.DataBean.ListBean listBean : company_buy) {
                bean2 = new RenewVip2Bean();
                // Each extra purchase's displayed price is its unit price times its count. The
                // same product is added to the total and used as the popup line amount.
                bean2.setPrice(listBean.getPrice().multiply(new BigDecimal(listBean.getCount() + "")).toPlainString());
                bean2.setGoods_id(listBean.getId());
                bean2.setCount(listBean.getCount());
                bean2.setService_type(listBean.getType());
                price = price.add(listBean.getPrice().multiply(new BigDecimal(listBean.getCount() + "")));
                BigDecimal count = listBean.getPrice().multiply(new BigDecimal(listBean.getCount() + ""));
                mPopLists.add(new VipCentreBean.PopList("增加服务", listBean.getType() == 2 ? listBean.getCount() * 1000 + "个商品位" : listBean.getCount() + "个仓库", count, listBean.getId(), listBean.getCount()));
                mBeanList2.add(bean2);
                KLog.a(price);
            }
        } else {
            mLltAddBuy.setVisibility(View.GONE);
        }
        // mBeanList2 is still null when there are no extra purchases, and that null is what the
        // adapter receives.
        mAdapter2.setNewData(mBeanList2);
        // The pay button gets the enabled background and becomes clickable here only when extra
        // purchases exist. Otherwise it keeps its layout state.
        if(company_buy != null && !company_buy.isEmpty()){
            mLltCkPay.setClickable(true);
            mLltCkPay.setEnabled(true);
            mLltCkPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.mine_btn10));
        }
        // The formatted total is the value checked against "0" before paying, so a zero total
        // blocks the pay click.
        mTvPrice.setText(new DecimalFormat("###.##").format(price));

        // The popup receives the finished line list and the total text, so it must be built after
        // every addition above.
        mRenewVipPopup = new RenewVipPopup(this, mPopLists, mTvPrice.getText().toString());
        mRenewVipPopup.setListener(new RenewVipPopup.OnListener() {
            @Override
            public void onItemClick() {

            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Re-enables the pay button that go_pay disabled, so a failed order request reported
        // through this view callback can be retried.
        mLltCkPay.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers in this class to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_ck_show1, R.id.tv_ck_show2, R.id.llt_ck_pay, R.id.llt_ck_service, R.id.ck_ck_ali, R.id.ck_ck_wx, R.id.ck_ck_zs, R.id.tv_ck_pay_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ck_pay_info:
                mRenewVipPopup.showPopupWindow();
                break;
            // Checking Alipay unchecks WeChat; setChecked does not fire this click handler, so
            // payType is computed here from the diamond box. Unchecking Alipay leaves 1 or 0
            // depending on diamonds.
            case R.id.ck_ck_ali:
                if (mCkCkAli.isChecked()) {
                    mCkCkWx.setChecked(false);
                    if (mCkCkZs.isChecked()) {
                        payType = 4;
                    } else {
                        payType = 2;
                    }
                } else {
                    if (mCkCkZs.isChecked()) {
                        payType = 1;
                    } else {
                        payType = 0;
                    }
                }
                break;
            // Mirrors the Alipay case: checking WeChat unchecks Alipay and gives 5 with diamonds
            // or 3 without.
            case R.id.ck_ck_wx:
                if (mCkCkWx.isChecked()) {
                    mCkCkAli.setChecked(false);
                    if (mCkCkZs.isChecked()) {
                        payType = 5;
                    } else {
                        payType = 3;
                    }
                } else {
                    if (mCkCkZs.isChecked()) {
                        payType = 1;
                    } else {
                        payType = 0;
                    }
                }
                break;
            // When diamonds are checked, an already checked Alipay or WeChat box upgrades payType
            // to 4 or 5. When diamonds are unchecked, payType falls back to 2, 3 or 0.
            case R.id.ck_ck_zs:
                if (mCkCkZs.isChecked()) {
                    payType = 1;
                    if (mCkCkAli.isChecked()) {
                        payType = 4;
                    }
                    if (mCkCkWx.isChecked()) {
                        payType = 5;
                    }
                } else {
                    if (mCkCkAli.isChecked()) {
                        payType = 2;
                    } else if (mCkCkWx.isChecked()) {
                        payType = 3;
                    } else {
                        payType = 0;
                    }
                }
                break;
            // The arrow is rotated 180 degrees while the list is collapsed and reset to 0 when it
            // is shown again.
            case R.id.tv_ck_show1:
                if (mRv1.getVisibility() == View.VISIBLE) {
                    mIvShow1.setRotation(180);
                    mRv1.setVisibility(View.GONE);
                } else {
                    mIvShow1.setRotation(0);
                    mRv1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_ck_show2:
                if (mRv2.getVisibility() == View.VISIBLE) {
                    mIvShow2.setRotation(180);
                    mRv2.setVisibility(View.GONE);
                } else {
                    mIvShow2.setRotation(0);
                    mRv2.setVisibility(View.VISIBLE);
                }
                break;
            // Any existing IncreaseActivity is closed first. The new one gets all of this screen's
            // extras plus the current extra purchases, and this screen finishes. The user returns
            // to a fresh instance that reads "increase_list" in initData.
            case R.id.llt_ck_service:
                CacheActivityUtils.finishSingleActivityByClass(IncreaseActivity.class);
                Intent intent = new Intent(this, IncreaseActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("increase_list", (Serializable) mAdapter2.getData());
                startActivity(intent);
                finish();
                break;
            case R.id.llt_ck_pay:
                KLog.e(payType);
                // A zero total or no selected method stops the payment. Diamond payments (1, 4, 5)
                // ask for confirmation before go_pay, while plain Alipay or WeChat (2, 3) go
                // straight to go_pay.
                if (mTvPrice.getText().equals("0")) {
                    return;
                }
                if (payType == 0) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (payType == 1) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(false)
                            .setMessage("确定使用[钻石]购买?")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    go_pay();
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
                }
                if (payType == 4) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(false)
                            .setMessage("确定使用[钻石+支付宝]购买?")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    go_pay();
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
                }
                if (payType == 5) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(false)
                            .setMessage("确定使用[钻石+微信]购买?")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    go_pay();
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
                }
                if (payType == 3 || payType == 2) {
                    go_pay();
                }
                break;
        }
    }


    private void go_pay() {
        // The button stays disabled while the order request is in flight. It is re-enabled by
        // showMessage or by loadData when the order carries a temp value.
        mLltCkPay.setEnabled(false);

        JSONObject params = new JSONObject();
        JSONArray goodsList = new JSONArray();
        // Only lines with a non-zero count become goods. Titles containing "续费" or "升级" are sent
        // as goods type 1, and service lines as type 2. For example, an expired level-1 renewal
        // with one service sends the renewal with count 1 and the service with its count, but
        // skips the upgrade line with count 0.
        for (VipCentreBean.PopList pop : mPopLists) {
            if (pop.getCount() != 0) {
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("goodsId", pop.getId());
                jsonObject3.put("goodsNum", pop.getCount());
                jsonObject3.put("goodsType", (pop.getTitle().contains("续费") || pop.getTitle().contains("升级")) ? 1 : 2);
                goodsList.add(jsonObject3);
            }
        }
        params.put("goodsList", goodsList);
        params.put("payType", payType);
        KLog.e(params.toString());
        // The response arrives in loadData as a PayVipZfbBean.
        mPresenter.createOrder(params, PayVipZfbBean.class);
    }

    @Override
    public void loadData(Object data) {
        if (data != null) {
            if (data instanceof PayVipZfbBean) {
                PayVipZfbBean responseBean = (PayVipZfbBean) data;
                // A null temp opens the result screen with arguments 0, 0 and skips both SDK
                // paths. The pay button stays disabled in that case.
                if (responseBean.getTemp() == null) {
                    WXPayEntryActivity.open(this, 0, 0);
                    return;
                }
                mLltCkPay.setEnabled(true);
                // The order value from temp is cached under "pay_order" before either SDK is
                // started.
                RxSPTool.putString(this, "pay_order", (String) responseBean.getTemp());
                final String orderInfo = responseBean.getData();
                // Alipay handles both the plain and the diamond-combined type. payV2 blocks, so it
                // runs on a new thread, and its result map is posted to mHandler with
                // SDK_PAY_FLAG.
                if (payType == 2 || payType == 4) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(RenewVip2Activity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payType == 3 || payType == 5) {
                    // The WeChat API is created and registered with the same app id that is set on
                    // the request below.
                    String APP_ID = "YOUR_WECHAT_APP_ID";
                    IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
                    api.registerApp(APP_ID);
                    try {
                        // orderInfo must be a JSON object carrying mchId, prepayId, packages,
                        // nonceStr, timeStamp and sign as strings. A parse error is only printed,
                        // and no request is sent.
                        org.json.JSONObject object = new org.json.JSONObject(orderInfo);
                        String mchId = (String) object.get("mchId");
                        String prepayId = (String) object.get("prepayId");
                        String packages = (String) object.get("packages");
                        String nonceStr = (String) object.get("nonceStr");
                        String timeStamp = (String) object.get("timeStamp");
                        String sign = (String) object.get("sign");
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = mchId;
                        request.prepayId = prepayId;
                        request.packageValue = packages;
                        request.nonceStr = nonceStr;
                        request.timeStamp = timeStamp;
                        request.sign = sign;
                        api.sendReq(request);
                        // "wx_status" is reset to 0 in preferences right after the request is
                        // sent.
                        RxSPTool.putInt(this, "wx_status", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The install check runs after sendReq, so the request is attempted first and
                    // the Toast only explains why nothing opened.
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
