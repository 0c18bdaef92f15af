/*
 * Supplies the three tabs of a bottom bar. Three parallel arrays hold each tab's unselected icon,
 * selected icon and title. getFragments returns one new fragment per tab in that same order.
 * getTabView builds a tab's view from one index, so position i in every array and in the fragment
 * array must describe the same tab.
 */
package com.calvevia.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.fragment.BookFragment;
import com.calvevia.app.mvp.ui.fragment.CommodityFragment;
import com.calvevia.app.mvp.ui.fragment.MIneFragment;

public class BarUtils {
    /**
     * 底部标签未选中时图片
     */
    public static final int[] mTabRes = new int[] {R.drawable.ic_book, R.drawable.ic_commodity,R.drawable.ic_mine};

    /**
     * 底部标签选中时图片
     */
    public static final int[] mTabResPressed = new int[] {R.drawable.ic_book_sel, R.drawable.ic_commodity_sel, R.drawable.ic_mine_sel};

    /**
     * 底部标签名称
     */
    private static final String mTabTitle[] = new String[] { "客户/供应商","仓库商品","我的"};


    /**
     * 获取Fragment
     */
    public static Fragment[] getFragments(){
        // Each call creates fresh fragment instances, in an order that must match the icon and
        // title arrays.
        Fragment fragments [] = new Fragment[3];
        fragments[0] = BookFragment.newInstance();
        fragments[1] = CommodityFragment.newInstance();
        fragments[2] = MIneFragment.newInstance();
        return fragments;
    }

    /**
     * 获取Tab 显示的内容
     * @param index
     */
    public static View getTabView(Context context, int index) {
        // The layout is inflated with a null parent, so no container layout params are applied.
        // The index must be 0 to 2, or the array lookups throw ArrayIndexOutOfBoundsException.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabIcon = view.findViewById(R.id.tab_content_image);
        tabIcon.setImageResource(mTabRes[index]);
        TextView tabText = view.findViewById(R.id.tab_content_text);
        tabText.setText(mTabTitle[index]);
        return view;
    }
}
