/*
 * Supplies a two-tab bottom bar. Parallel arrays hold each tab's unselected icon, selected icon
 * and title, and a fragment array is built in the matching order. getTabView builds one tab's view
 * from an index. Compared with the three-tab arrays there is no first tab, so index 0 here is the
 * commodity tab.
 */
package com.calvevia.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.fragment.CommodityFragment;
import com.calvevia.app.mvp.ui.fragment.MIneFragment;

public class BarUtils2 {
    /**
     * 底部标签未选中时图片
     */
    public static final int[] mTabRes = new int[] {R.drawable.ic_commodity, R.drawable.ic_mine};

    /**
     * 底部标签选中时图片
     */
    public static final int[] mTabResPressed = new int[] {R.drawable.ic_commodity_sel, R.drawable.ic_mine_sel};

    /**
     * 底部标签名称
     */
    private static final String mTabTitle[] = new String[] { "仓库商品","我的"};


    /**
     * 获取Fragment
     */
    public static Fragment[] getFragments(){
        // Positions 0 and 1 must stay aligned with the two entries of each array above.
        Fragment fragments [] = new Fragment[2];
        fragments[0] = CommodityFragment.newInstance();
        fragments[1] = MIneFragment.newInstance();
        return fragments;
    }

    /**
     * 获取Tab 显示的内容
     * @param index
     */
    public static View getTabView(Context context, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabIcon = view.findViewById(R.id.tab_content_image);
        // Valid indexes are only 0 and 1; any other value throws ArrayIndexOutOfBoundsException.
        tabIcon.setImageResource(mTabRes[index]);
        TextView tabText = view.findViewById(R.id.tab_content_text);
        tabText.setText(mTabTitle[index]);
        return view;
    }
}
