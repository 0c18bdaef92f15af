package com.calvevia.app.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Sets up a RecyclerView with a vertical, horizontal or grid layout and its adapter. The boolean
 * of the overloads that take one says whether the list scrolls on its own (nested scrolling); a
 * list inside a scrolling page passes false.
 */
public class RecyclerViewHelper {

    public static void initRecyclerViewV(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        initRecyclerViewV(context, view, true, adapter);
    }

    public static void initRecyclerViewV(Context context, RecyclerView view, boolean nestedScrolling, RecyclerView.Adapter adapter) {
        init(view, new LinearLayoutManager(context, RecyclerView.VERTICAL, false), nestedScrolling, adapter);
    }

    /**
     * A vertical list whose adapter asks the listener for the next page when its end is reached.
     */
    public static void initRecyclerViewV(Context context, RecyclerView view, BaseQuickAdapter adapter,
                                         BaseQuickAdapter.RequestLoadMoreListener listener) {
        initRecyclerViewV(context, view, true, adapter);
        adapter.setOnLoadMoreListener(listener, view);
    }

    public static void initRecyclerViewH(Context context, RecyclerView view, boolean nestedScrolling, RecyclerView.Adapter adapter) {
        init(view, new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false), nestedScrolling, adapter);
    }

    public static void initRecyclerViewG(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        initRecyclerViewG(context, view, true, adapter, column);
    }

    public static void initRecyclerViewG(Context context, RecyclerView view, boolean nestedScrolling, RecyclerView.Adapter adapter, int column) {
        init(view, new GridLayoutManager(context, column), nestedScrolling, adapter);
    }

    private static void init(RecyclerView view, RecyclerView.LayoutManager layoutManager, boolean nestedScrolling,
                             RecyclerView.Adapter adapter) {
        view.setLayoutManager(layoutManager);
        view.setNestedScrollingEnabled(nestedScrolling);
        view.setAdapter(adapter);
    }
}
