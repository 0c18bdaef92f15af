/*
 * Lets the user enter a delivery name, phone, region and street address, and saves them before
 * moving on to the hardware payment screen. On start it reads the last saved address string and
 * picker indexes from preferences and fills the fields with them. It also loads the region tree
 * from the bundled region.json into an AreaPickerView. The picker callback updates both the region
 * label and address_index. The save click checks the fields, writes the same "-"-joined format
 * that initData parses, and forwards this screen's intent extras to HardwarePayActivity.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.utils.RxRegTool;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.widget.seladdress.AddressBean;
import com.calvevia.app.widget.seladdress.AreaPickerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * 硬件预约-填写地址
 */
public class PayAddressActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_ck_sel)
    TextView mTvCkSel;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_ck_save)
    TextView mTvCkSave;

    /**
     * Region tree parsed from region.json; the picker's index triples point into it as province,
     * child, grandchild.
     */
    private List<AddressBean> addressBeans;
    /**
     * Picker position as three indexes, restored from preferences or set by the picker callback;
     * it is written back on save.
     */
    private int[] address_index;
    private AreaPickerView areaPickerView;

    /**
     * Starts this screen with title and url extras, which the save step later copies onward to
     * HardwarePayActivity.
     */
    public static void open(Activity activity, String title, String url) {
        Intent intent = new Intent(activity,PayAddressActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String payaddress = RxSPTool.getString(this,"payaddress");
        if (TextUtils.isEmpty(payaddress)){
            initTopBar(mTopbar,"收货地址");
        } else {
            initTopBar(mTopbar,"收货地址");
            // The saved address is name, phone, three region labels and the detail line joined by
            // "-"; the phone part anchors the read: name before it, then three region labels,
            // then the rest as the detail line. Without a phone match the name is the first part.
            String [] addressArray = payaddress.split("-", -1);
            int p = 1;
            // The loop bound stops p at length-5, so three region labels and at least one detail
            // part still follow the phone. Example: "a-b-PHONE-r1-r2-r3-d" has 7 parts, the loop
            // runs while p<3, and it stops at p=2. That gives name "a-b", regions r1..r3 and
            // detail "d".
            while (p < addressArray.length - 4 && !RxRegTool.isMobileExact(addressArray[p].trim())) {
                p++;
            }
            if (!RxRegTool.isMobileExact(addressArray[p].trim())) {
                p = 1;
            }
            // Rejoining with "-" restores any dashes the name itself contained, which the split
            // separated.
            mEtName.setText(TextUtils.join("-", Arrays.copyOfRange(addressArray, 0, p)));
            mEtPhone.setText(addressArray[p]);
            mTvCkSel.setText(addressArray[p+1]+"-"+addressArray[p+2]+"-"+addressArray[p+3]);
            // The same rejoining restores dashes inside the detail address.
            mEtAddress.setText(TextUtils.join("-", Arrays.copyOfRange(addressArray, p + 4, addressArray.length)));
        }
        Gson gson = new Gson();
        addressBeans = gson.fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        String addressIndex = RxSPTool.getString(this,"addressIndex");
        if (!TextUtils.isEmpty(addressIndex)){
            // Stored as "i,j,k", the form produced by the save step, and parsed back into three
            // ints.
            String [] indexs = addressIndex.split(",");
            address_index = new int[]{Integer.valueOf(indexs[0]),Integer.valueOf(indexs[1]),Integer.valueOf(indexs[2])};
        }
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {//设置回调，当选定后回调此方法
            @Override
            public void callback(int[] aimAddress_index) {
                address_index = aimAddress_index;
                // The label is only rebuilt for a full three-level pick; address_index is stored
                // whatever the length.
                if (aimAddress_index.length == 3){
                    PayAddressActivity.this.mTvCkSel.setText(addressBeans.get(aimAddress_index[0]).getLabel()+"-"+addressBeans.get(aimAddress_index[0]).getChildren().get(aimAddress_index[1]).getLabel()+ "-" + addressBeans.get(aimAddress_index[0]).getChildren().get(aimAddress_index[1]).getChildren().get(aimAddress_index[2]).getLabel());
                }
                // Feeds the chosen indexes back so the picker opens at this position next time.
                areaPickerView.setSelect(address_index);//调用这个方法来回显数据位置
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_ck_sel, R.id.tv_ck_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_sel:
                areaPickerView.show();
                break;
            case R.id.tv_ck_save:
                if (verify()){
                    // Uses the same "-"-joined order that initData splits apart, so the fields can
                    // be filled in again later.
                    String address = mEtName.getText().toString()+"-"+mEtPhone.getText().toString().trim()+"-"+mTvCkSel.getText().toString()+"-"+mEtAddress.getText().toString();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i : address_index){
                        stringBuilder.append(i);
                        stringBuilder.append(",");
                    }
                    // The loop leaves a trailing comma, which substring drops. Example: [2,0,5]
                    // builds "2,0,5," and "2,0,5" is stored.
                    RxSPTool.putString(this,"addressIndex", stringBuilder.substring(0, stringBuilder.length() - 1));
                    RxSPTool.putString(this,"payaddress",address);
                    Intent intent = new Intent(this,HardwarePayActivity.class);
                    // Copies every extra of this screen's intent, including title and url, to the
                    // next screen.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Checks the fields in order and stops at the first one that fails, showing its own toast.
     * Name, phone and detail are trimmed first, and the phone must also pass
     * RxRegTool.isMobileExact.
     */
    private boolean verify(){
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())){
            Toast.makeText(this,"请填写收货人姓名",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())){
            Toast.makeText(this,"请填写收货人手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!RxRegTool.isMobileExact(mEtPhone.getText().toString().trim())){
            Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        // An unpicked region still shows this placeholder text, so matching it means nothing was
        // chosen.
        if (mTvCkSel.getText().toString().equals("省市区县、乡镇等")){
            Toast.makeText(this,"请选择所在地区",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtAddress.getText().toString().trim())){
            Toast.makeText(this,"请输入详细地址",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Concatenates region.json line by line without newlines. On an IOException it returns
     * whatever was read before the failure, which may be empty.
     */
    private String getCityJson() {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("region.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
