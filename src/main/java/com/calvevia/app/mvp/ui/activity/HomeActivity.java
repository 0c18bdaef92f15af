/*
 * Builds the bottom-tab home screen and routes scanner input and the back key through it. initData
 * reads an authority string and takes either the BarUtils or the BarUtils2 fragment array; the
 * array's length sets how many tabs are added. Selecting a tab swaps fragments in
 * R.id.home_container and recolours every tab. The same "100"/"110"/"ALL" test decides which
 * fragment each position opens, which icon arrays are read and which position counts as the
 * commodity tab, so those places must change together. Scans arrive through the BleLinkUtils
 * listener set in onResume, and onKeyDown clears the stored barcode and search text before the
 * double-back exit can run.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.ui.fragment.BookFragment;
import com.calvevia.app.mvp.ui.fragment.CommodityFragment;
import com.calvevia.app.mvp.ui.fragment.FastFragment;
import com.calvevia.app.mvp.ui.fragment.MIneFragment;
import com.calvevia.app.utils.BarUtils;
import com.calvevia.app.utils.BarUtils2;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.CacheActivityUtils;
import com.calvevia.app.widget.FreeLoginPopup;
import com.socks.library.KLog;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    public static Activity UserActivity;
    TabLayout mTabLayout;
    BookFragment mBookFragment;
    CommodityFragment mCommodityFragment;
    FastFragment mFastFragment;
    MIneFragment mMIneFragment;
    /**
     * Position of the tab selected last, written by both selection methods and read by
     * isCommodityTab; the same number means a different fragment in each layout.
     */
    public int mCurrentPosition;
    private int mHideKey = 1;
    /**
     * Timestamp of the last "press again to exit" prompt on the commodity tab. Other tabs use
     * currentTimeMillis1, so the two 3 s windows run separately.
     */
    long currentTimeMillis = 0;
    long currentTimeMillis1 = 0;

    /**
     * A "type" of "1" makes initData show FreeLoginPopup once the tab layout is attached.
     */
    public static void open(Activity activity, String type) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Read once in initData, before any tab is added, because the tab listener and isCommodityTab
     * test it later; the checks are substring matches, so for example "1100" contains "110" and
     * selects the full layout.
     */
    private String mAuthority;

    @Override
    public void initData(Bundle savedInstanceState) {

        mAuthority = getAuthority(this);

        String type = getIntent().getStringExtra("type");

        // A missing or empty extra skips the popup, and only the exact string "1" shows it.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {

            // Posting to the tab layout runs the popup after the view is attached, so the popup
            // has a window to attach to; with back-press disabled it cannot be dismissed with the
            // back key.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    //调用显示PopWindow窗口
                    FreeLoginPopup popup = new FreeLoginPopup(HomeActivity.this);
                    popup.setBackPressEnable(false);
                    popup.showPopupWindow();
                }
            });
        }


        Fragment[] mFragments;
        // The fragment array is used here only for its length, which fixes the tab count; the
        // fragments actually shown are created lazily in the selection methods.
        if (mAuthority.contains("100") || mAuthority.contains("110") || mAuthority.contains("ALL")) {
            mFragments = BarUtils.getFragments();
        } else {
            mFragments = BarUtils2.getFragments();
        }

        // The listener must be registered before the loop below adds tabs, because TabLayout
        // selects the first tab added: adding tab 0 fires onTabSelected(0), which commits the
        // first fragment and highlights tab 0 while it is still the only tab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mAuthority.contains("100") || mAuthority.contains("110") || mAuthority.contains("ALL")) {
                    onTabItemSelected(tab.getPosition());
                } else {
                    onTabItemSelected1(tab.getPosition());
                }
                // Every tab is redrawn on each selection, with the pressed icon and colorPrimary
                // for the selected index and the normal icon and color_9a for the rest. Index i
                // reads mTabResPressed and mTabRes directly, so each array needs at least as many
                // entries as there are tabs.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View customView = mTabLayout.getTabAt(i).getCustomView();
                    ImageView tabIconIv = customView.findViewById(R.id.tab_content_image);
                    TextView tabTextTv = customView.findViewById(R.id.tab_content_text);
                    if (i == tab.getPosition()) {
                        if (mAuthority.contains("100") || mAuthority.contains("110") || mAuthority.contains("ALL")) {
                            tabIconIv.setImageResource(BarUtils.mTabResPressed[i]);
                        } else {
                            tabIconIv.setImageResource(BarUtils2.mTabResPressed[i]);
                        }
                        tabTextTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        if (mAuthority.contains("100") || mAuthority.contains("110") || mAuthority.contains("ALL")) {
                            tabIconIv.setImageResource(BarUtils.mTabRes[i]);
                        } else {
                            tabIconIv.setImageResource(BarUtils2.mTabRes[i]);
                        }
                        tabTextTv.setTextColor(getResources().getColor(R.color.color_9a));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each tab gets a custom view from the same BarUtils class that supplied the fragments,
        // which is why getCustomView in the listener finds the image and text views.
        for (int i = 0; i < mFragments.length; i++) {
            if (mAuthority.contains("100") || mAuthority.contains("110") || mAuthority.contains("ALL")) {
                mTabLayout.addTab(mTabLayout.newTab().setCustomView(BarUtils.getTabView(this, i)));
            } else {
                mTabLayout.addTab(mTabLayout.newTab().setCustomView(BarUtils2.getTabView(this, i)));
            }
        }

    }

    /**
     * Full layout: 0 is books, 1 is commodities and 2 is mine. Each fragment is created and added
     * on its first selection, then only shown afterwards. Because all others are hidden in the
     * same transaction, one fragment is visible at a time, and an unknown position leaves the
     * container empty.
     */
    private void onTabItemSelected(int position) {
        mCurrentPosition = position;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideAllFragment(transaction);
        switch (position) {
            case 0:
                if (mBookFragment == null) {
                    mBookFragment = BookFragment.newInstance();
                    transaction.add(R.id.home_container, mBookFragment);
                } else {
                    transaction.show(mBookFragment);
                }
                break;
            case 1:
                if (mCommodityFragment == null) {
                    mCommodityFragment = CommodityFragment.newInstance();
                    transaction.add(R.id.home_container, mCommodityFragment);
                } else {
                    transaction.show(mCommodityFragment);
                }
                break;
            case 2:
                if (mMIneFragment == null) {
                    mMIneFragment = MIneFragment.newInstance();
                    transaction.add(R.id.home_container, mMIneFragment);
                } else {
                    transaction.show(mMIneFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Reduced layout: 0 is commodities and 1 is mine, so the book fragment is never created on
     * this path and result forwarding skips it.
     */
    private void onTabItemSelected1(int position) {
        mCurrentPosition = position;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideAllFragment(transaction);
        switch (position) {
            case 0:
                if (mCommodityFragment == null) {
                    mCommodityFragment = CommodityFragment.newInstance();
                    transaction.add(R.id.home_container, mCommodityFragment);
                } else {
                    transaction.show(mCommodityFragment);
                }
                break;
            case 1:
                if (mMIneFragment == null) {
                    mMIneFragment = MIneFragment.newInstance();
                    transaction.add(R.id.home_container, mMIneFragment);
                } else {
                    transaction.show(mMIneFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Fragments not created yet are skipped, because hide needs an existing instance.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mBookFragment != null) {
            transaction.hide(mBookFragment);
        }
        if (mCommodityFragment != null) {
            transaction.hide(mCommodityFragment);
        }
        if (mMIneFragment != null) {
            transaction.hide(mMIneFragment);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    /**
     * The commodity tab is position 1 in the three-tab layout and position 0 in the two-tab one.
     */
    private boolean isCommodityTab() {
        boolean full = mAuthority.contains("100") || mAuthority.contains("110") || mAuthority.contains("ALL");
        return mCurrentPosition == (full ? 1 : 0);
    }

    /**
     * Last barcode accepted by onScanSuccess; onKeyDown empties it, and while it is null or empty
     * the back key may exit the app.
     */
    private String mBarcode;

    /**
     * On the commodity tab with a commodity fragment, every key event is consumed and never reaches
     * super. If the search text or a scanned barcode is present, any key clears both. Only when
     * both are empty does back follow the double-press exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCommodityTab()) {
            if (mCommodityFragment != null) {
                // Returns the commodity fragment's search EditText, whose text is both tested and
                // cleared here.
                EditText clearData = mCommodityFragment.setClearData();
                KLog.e(clearData.getText().toString());
                KLog.e(mBarcode);
                if (clearData.getText().toString().isEmpty() && TextUtils.isEmpty(mBarcode)) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Example: a toast at t=10000 ms and a second press at 12500 gives 2500 ≤
                        // 3000, so the app finishes. A press at 14000 gives 4000 > 3000, which
                        // shows the toast again and starts a new window.
                        if ((System.currentTimeMillis() - currentTimeMillis) > 3000) {
                            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                            currentTimeMillis = System.currentTimeMillis();
                        } else {
                            CacheActivityUtils.finishActivity();
                        }
                        return true;
                    }
                } else {
                    clearData.setText("");
                    mBarcode = "";
                }
                // A non-back key pressed while both fields are empty is also consumed here.
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - currentTimeMillis1) > 3000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                currentTimeMillis1 = System.currentTimeMillis();
            } else {
                CacheActivityUtils.finishActivity();
            }
            return true;
        }
        // Reached for non-back keys off the commodity tab, and for any key on the commodity tab
        // before its fragment exists.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go only to fragments that have been created, and the mine fragment never
        // receives them.
        if (mBookFragment != null) {
            mBookFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (mCommodityFragment != null) {
            mCommodityFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置监听
        BleLinkUtils.getInstance(this).setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String value) {
                onScanSuccess(value);
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration configuration = getResources().getConfiguration();
        // Only logs the keyboard fields of the current configuration; nothing in the layout is
        // changed here.
        KLog.e("text", "onConfigurationChanged configuration.keyboard ==" + configuration.keyboard + " configuration.keyboardHidden ==" + configuration.keyboardHidden);

    }

    /**
     * 扫描结果监听
     *
     * @param value
     */
    public void onScanSuccess(String value) {
        // A scan is taken only on the commodity tab, with non-empty text and a visible commodity
        // fragment. mBarcode keeps it so onKeyDown can clear it later.
        if (isCommodityTab() && !value.isEmpty() && mCommodityFragment != null && mCommodityFragment.getUserVisibleHint()) {
            mBarcode = value;
            mCommodityFragment.setCodeData(value);
        }

    }
}
