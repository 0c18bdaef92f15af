/*
 * Shows a centered popup where the user picks a four-level address from cascading lists and types
 * a detailed position, then reports the result as comma-joined labels and codes. Each level has
 * its own RecyclerView, adapter, label and code field. The caller fills the lists through
 * setProvinceData. Through OnItemListener it learns which code was picked and which level needs
 * data next. Picking an entry resets every level below it, and a header row opens its level's list
 * only once the parent level has a code. Save checks the labels and hands OnListener two strings;
 * InitView returns everything to placeholders, and EditData preloads an earlier choice.
 */
package com.calvevia.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.BookAddAddressBean;
import com.calvevia.app.mvp.ui.adapter.AddressPopAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

/**
 * The lists, adapters, labels and code fields are numbered 1 to 4 from the top level down, and the
 * same number always refers to the same level.
 */
@SuppressLint("NonConstantResourceId")
public class BookAddAddressPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Notified after a pick at levels 1 to 3 only; a street pick has no level below it to load.
     */
    private OnItemListener mOnItemListener;
    /**
     * Receives the final address and code strings when save succeeds.
     */
    private OnListener onListener;
    /**
     * Used only to reach the input method service so the soft keyboard can be hidden on clicks.
     */
    private Activity mActivity;
    /**
     * Its visibility decides whether save sends the picked levels or only the typed position.
     */
    private LinearLayout mLl_address_layout;
    private RecyclerView mRv1;
    private RecyclerView mRv2;
    private RecyclerView mRv3;
    private RecyclerView mRv4;
    private AddressPopAdapter mPopAdapter1;
    private AddressPopAdapter mPopAdapter2;
    private AddressPopAdapter mPopAdapter3;
    private AddressPopAdapter mPopAdapter4;
    private TextView mTv_province;
    private TextView mTv_city;
    private TextView mTv_area;
    private TextView mTv_street;
    private EditText mEt_position;
    /**
     * Code of the picked entry at each level, with "" meaning nothing is picked; the header-row
     * guards test these codes, while save tests the labels instead.
     */
    private String mcode1 = "";
    private String mcode2 = "";
    private String mcode3 = "";
    private String mcode4 = "";

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_book_address);
    }

    /**
     * The activity is kept apart from the context because onClick hides the keyboard through the
     * activity's system service.
     */
    public BookAddAddressPopup(Context context, Activity activity) {
        super(context);
        this.mActivity = activity;
        setPopupGravity(Gravity.CENTER);
        // Lets the popup adjust for the soft keyboard while the position field is being edited.
        setAdjustInputMethod(true);
        // Runs after super(context) because it looks up views inside the popup's content.
        initView();
    }

    public void setListener(OnListener listener) {
        this.onListener = listener;
    }

    /**
     * address holds five comma-separated fields (four labels, then the trimmed position), and
     * addressCode holds four codes, with "0" for an unused level.
     */
    public interface OnListener {
        void onItemClick(String address, String addressCode);
    }

    public void setItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    /**
     * id is the code just picked, and level is the next level down, numbered like the cases in
     * setProvinceData, so the caller can answer with setProvinceData(children, level).
     */
    public interface OnItemListener {
        void onItemClick(String id, int level);
    }

    private void initView() {
        findViewById(R.id.ll_ck).setOnClickListener(this);
        findViewById(R.id.ll_province).setOnClickListener(this);
        findViewById(R.id.ll_city).setOnClickListener(this);
        findViewById(R.id.ll_area).setOnClickListener(this);
        findViewById(R.id.ll_street).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        mTv_province = findViewById(R.id.tv_province);
        mLl_address_layout = findViewById(R.id.ll_address_layout);
        TextView tv_show = findViewById(R.id.tv_show);
        ImageView iv_show = findViewById(R.id.iv_show);
        // The address block starts collapsed, and this text and arrow rotation must match the
        // collapsed branch of the ll_show toggle.
        mLl_address_layout.setVisibility(View.GONE);
        tv_show.setText("显示完整地址");
        iv_show.setRotation(0);
        // Collapsing also hides any open list, so no list stays open over a block that is no
        // longer shown.
        findViewById(R.id.ll_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLl_address_layout.getVisibility() == View.GONE) {
                    mLl_address_layout.setVisibility(View.VISIBLE);
                    tv_show.setText("收起完整地址");
                    iv_show.setRotation(180);
                } else {
                    mLl_address_layout.setVisibility(View.GONE);
                    tv_show.setText("显示完整地址");
                    iv_show.setRotation(0);
                    if (mRv1.getVisibility() == View.VISIBLE) {
                        mRv1.setVisibility(View.GONE);
                    }
                    if (mRv2.getVisibility() == View.VISIBLE) {
                        mRv2.setVisibility(View.GONE);
                    }
                    if (mRv3.getVisibility() == View.VISIBLE) {
                        mRv3.setVisibility(View.GONE);
                    }
                    if (mRv4.getVisibility() == View.VISIBLE) {
                        mRv4.setVisibility(View.GONE);
                    }
                }
            }
        });
        mTv_city = findViewById(R.id.tv_city);
        mTv_area = findViewById(R.id.tv_area);
        mTv_street = findViewById(R.id.tv_street);
        mEt_position = findViewById(R.id.et_position);
        mRv1 = findViewById(R.id.rv1);
        mRv2 = findViewById(R.id.rv2);
        mRv3 = findViewById(R.id.rv3);
        mRv4 = findViewById(R.id.rv4);
        // All four adapters use the same item layout and differ only in the data the caller puts
        // into them.
        mPopAdapter1 = new AddressPopAdapter(R.layout.item_address_pop);
        mPopAdapter2 = new AddressPopAdapter(R.layout.item_address_pop);
        mPopAdapter3 = new AddressPopAdapter(R.layout.item_address_pop);
        mPopAdapter4 = new AddressPopAdapter(R.layout.item_address_pop);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv1, mPopAdapter1);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv2, mPopAdapter2);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv3, mPopAdapter3);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv4, mPopAdapter4);
        mPopAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRv1.setVisibility(View.GONE);
                // position indexes the adapter's current data, which is the list the user tapped,
                // so the lookup matches the visible row.
                mcode1 = mPopAdapter1.getData().get(position).getCode();
                mTv_province.setText(mPopAdapter1.getData().get(position).getName());
                if (mOnItemListener != null) {
                    // Level 2 asks the caller for this province's children, which then go into
                    // mPopAdapter2.
                    mOnItemListener.onItemClick(mcode1, 2);
                }
                // The lower lists will be refilled for the new parent, so their scroll goes back
                // to the top. The labels return to placeholders and the lower codes are emptied;
                // tv_save decides what was chosen by comparing these labels.
                mRv2.scrollToPosition(0);
                mRv3.scrollToPosition(0);
                mRv4.scrollToPosition(0);
                mcode2 = "";
                mcode3 = "";
                mcode4 = "";
                mTv_city.setText("请选择市");
                mTv_area.setText("请选择区");
                mTv_street.setText("请选择街道");
            }
        });
        // Same pattern one level down: only the area and street levels are reset.
        mPopAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRv2.setVisibility(View.GONE);
                mcode2 = mPopAdapter2.getData().get(position).getCode();
                mTv_city.setText(mPopAdapter2.getData().get(position).getName());
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(mcode2, 3);
                }
                mRv3.scrollToPosition(0);
                mRv4.scrollToPosition(0);
                mcode3 = "";
                mcode4 = "";
                mTv_area.setText("请选择区");
                mTv_street.setText("请选择街道");
            }
        });
        // Level-3 pick: only the street level below it is reset.
        mPopAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRv3.setVisibility(View.GONE);
                mcode3 = mPopAdapter3.getData().get(position).getCode();
                mTv_area.setText(mPopAdapter3.getData().get(position).getName());
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(mcode3, 4);
                }
                mRv4.scrollToPosition(0);
                mcode4 = "";
                mTv_street.setText("请选择街道");
            }
        });
        // The street is the bottom level, so a pick sets only its own code and label and nothing
        // is reset.
        mPopAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRv4.setVisibility(View.GONE);
                mcode4 = mPopAdapter4.getData().get(position).getCode();
                mTv_street.setText(mPopAdapter4.getData().get(position).getName());
            }
        });
        // Asks the popup library to focus the position field and raise the keyboard when the popup
        // shows.
        setAutoShowInputMethod(mEt_position, true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Every click hides the keyboard first. ll_ck has no case below, so clicking it does only
        // this.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            // Each header toggles its own list and hides the other three, so at most one list is
            // open at a time.
            case R.id.ll_province:
                if (mRv1.getVisibility() == View.VISIBLE) {
                    mRv1.setVisibility(View.GONE);
                } else {
                    mRv1.setVisibility(View.VISIBLE);
                }
                mRv2.setVisibility(View.GONE);
                mRv3.setVisibility(View.GONE);
                mRv4.setVisibility(View.GONE);
                break;

            case R.id.ll_city:
                // Ends before any toggle when the parent level has no code; the city list would
                // otherwise hold no data for a chosen province.
                if (TextUtils.isEmpty(mcode1)) {
                    ToastTip.show(getContext(), "请选择省份");
                    return;
                }
                if (mRv2.getVisibility() == View.VISIBLE) {
                    mRv2.setVisibility(View.GONE);
                } else {
                    mRv2.setVisibility(View.VISIBLE);
                }
                mRv1.setVisibility(View.GONE);
                mRv3.setVisibility(View.GONE);
                mRv4.setVisibility(View.GONE);
                break;

            case R.id.ll_area:
                if (TextUtils.isEmpty(mcode2)) {
                    ToastTip.show(getContext(), "请选择市");
                    return;
                }
                if (mRv3.getVisibility() == View.VISIBLE) {
                    mRv3.setVisibility(View.GONE);
                } else {
                    mRv3.setVisibility(View.VISIBLE);
                }
                mRv1.setVisibility(View.GONE);
                mRv2.setVisibility(View.GONE);
                mRv4.setVisibility(View.GONE);

                break;

            case R.id.ll_street:
                if (TextUtils.isEmpty(mcode3)) {
                    ToastTip.show(getContext(), "请选择区");
                    return;
                }
                if (mRv4.getVisibility() == View.VISIBLE) {
                    mRv4.setVisibility(View.GONE);
                } else {
                    mRv4.setVisibility(View.VISIBLE);
                }
                mRv1.setVisibility(View.GONE);
                mRv2.setVisibility(View.GONE);
                mRv3.setVisibility(View.GONE);
                break;

            // Unused levels default to code "0" and an empty label, and these defaults are what
            // the collapsed branch sends.
            case R.id.tv_save:
                String code1 = "0", code2 = "0", code3 = "0", code4 = "0";
                String text1 = "", text2 = "", text3 = "", text4 = "";
                // Expanded: the position must be typed, and the picked levels are validated and
                // sent.
                if (mLl_address_layout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mEt_position.getText().toString().trim())) {
                        ToastTip.show(getContext(), "请输入具体位置");
                        return;
                    }
                    // An unpicked province leaves level 1 at "0" and an empty label. Once a
                    // province is picked, the city, area and street must all be real labels, or a
                    // toast names the first one missing and save stops.
                    if (mTv_province.getText().toString().equals("请选择省份")) {
                        code1 = "0";
                        text1 = "";
                    } else if (mTv_city.getText().toString().equals("请选择市")) {
                        ToastTip.show(getContext(), "请选择市");
                        return;
                    } else if (mTv_area.getText().toString().equals("请选择区")) {
                        ToastTip.show(getContext(), "请选择区");
                        return;
                    } else if (mTv_street.getText().toString().equals("请选择街道")) {
                        ToastTip.show(getContext(), "请选择街道");
                        return;
                    } else {
                        code1 = mcode1;
                        text1 = mTv_province.getText().toString();
                    }
                    // Each lower level is then mapped on its own: a placeholder label becomes "0"
                    // and an empty label, and a real label sends the stored code.
                    if (mTv_city.getText().toString().equals("请选择市")) {
                        code2 = "0";
                        text2 = "";
                    } else {
                        code2 = mcode2;
                        text2 = mTv_city.getText().toString();
                    }
                    if (mTv_area.getText().toString().equals("请选择区")) {
                        code3 = "0";
                        text3 = "";
                    } else {
                        code3 = mcode3;
                        text3 = mTv_area.getText().toString();
                    }
                    if (mTv_street.getText().toString().equals("请选择街道")) {
                        code4 = "0";
                        text4 = "";
                    } else {
                        code4 = mcode4;
                        text4 = mTv_street.getText().toString();
                    }
                } else {
                    if (TextUtils.isEmpty(mEt_position.getText().toString().trim())) {
                        ToastTip.show(getContext(), "请输入具体位置");
                        return;
                    }
                }
                // Example: province P (code 11), city C (1101), area A (110101), street S
                // (110101001) and position "Room 5" give "P,C,A,S,Room 5" and
                // "11,1101,110101,110101001". The popup is dismissed only when a listener is set.
                if (onListener != null) {
                    onListener.onItemClick(text1 + "," + text2 + "," + text3 + "," + text4 + "," + mEt_position.getText().toString().trim(),
                            code1 + "," + code2 + "," + code3 + "," + code4);
                    dismiss();
                }
                // Clears the form after a save so the next showing starts blank.
                InitView();
                break;
            case R.id.iv_close:
                // Close throws away the current choice before dismissing.
                InitView();
                dismiss();
                break;
        }
    }

    /**
     * level picks the adapter to refill; values outside 1 to 4 are ignored, and setNewData
     * replaces the list rather than appending to it.
     */
    public void setProvinceData(List<BookAddAddressBean.DataBean> list, int level) {
        switch (level) {
            case 1:
                mPopAdapter1.setNewData(list);
                break;
            case 2:
                mPopAdapter2.setNewData(list);
                break;
            case 3:
                mPopAdapter3.setNewData(list);
                break;
            case 4:
                mPopAdapter4.setNewData(list);
                break;
        }
    }

    /**
     * Returns the form to its initial state. The level-1 data is kept and only scrolled to the
     * top, because provinces have no parent, while the lower lists are emptied because their data
     * belonged to the old parent.
     */
    public void InitView() {
        mTv_province.setText("请选择省份");
        mTv_city.setText("请选择市");
        mTv_area.setText("请选择区");
        mTv_street.setText("请选择街道");
        mEt_position.setText("");
        mcode1 = "";
        mcode2 = "";
        mcode3 = "";
        mcode4 = "";
        mRv1.setVisibility(View.GONE);
        mRv2.setVisibility(View.GONE);
        mRv3.setVisibility(View.GONE);
        mRv4.setVisibility(View.GONE);
        mRv1.scrollToPosition(0);
        // Clears each adapter's backing list in place and then notifies it, so the list on screen
        // matches the emptied data.
        mPopAdapter2.getData().clear();
        mPopAdapter2.notifyDataSetChanged();
        mPopAdapter3.getData().clear();
        mPopAdapter3.notifyDataSetChanged();
        mPopAdapter4.getData().clear();
        mPopAdapter4.notifyDataSetChanged();
    }

    /**
     * Preloads an earlier choice. An empty label becomes the placeholder with an empty code, so
     * the header guards and save treat that level as unpicked; a code is stored only when its
     * label is non-empty. The lists themselves are not loaded here.
     */
    public void EditData(String t1, String t2, String t3, String t4, String position, String c1, String c2, String c3, String c4) {
        if (t1.isEmpty()) {
            t1 = "请选择省份";
            mcode1 = "";
        } else {
            mcode1 = c1;
        }
        if (t2.isEmpty()) {
            t2 = "请选择市";
            mcode2 = "";
        } else {
            mcode2 = c2;
        }
        if (t3.isEmpty()) {
            t3 = "请选择区";
            mcode3 = "";
        } else {
            mcode3 = c3;
        }
        if (t4.isEmpty()) {
            t4 = "请选择街道";
            mcode4 = "";
        } else {
            mcode4 = c4;
        }
        mTv_province.setText(t1);
        mTv_city.setText(t2);
        mTv_area.setText(t3);
        mTv_street.setText(t4);
        mEt_position.setText(position);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The popup slides in from the bottom when shown.
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // On dismiss it scales from the top edge toward the bottom.
        return AnimationHelper.asAnimation().withScale(new ScaleConfig().from(Direction.TOP).to(Direction.BOTTOM)).toDismiss();
    }

}
