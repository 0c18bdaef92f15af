/*
 * Shows fifty generated strings in a list that the user can reorder by dragging, plus a button
 * that fires a fixed deep-link intent. initData builds the RecyclerView and wraps the adapter in a
 * drag-and-swipe callback. It attaches that callback through an ItemTouchHelper, then hands the
 * same helper back to the adapter before installing it. The button's click listener does not
 * depend on the list. A private helper also builds two small bean lists and logs their
 * intersection, both differences and the union through streams.
 */
package com.calvevia.app.test;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TestActivity extends BaseActivity {


    /**
     * No dependency injection is set up for this screen, so the component is ignored.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * 返回一个用于显示界面的布局id
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain views with ids rv and bt, since initData looks both up by id.
        return R.layout.activity_test;
    }

    /**
     * 初始化页面
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(TestActivity.this));

        // All three drag hooks are empty; the reordering itself is done by the callback and
        // adapter, so this listener only marks where to react to drag start, move and end.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        };

        // Fifty rows labelled item 0 through item 49.
        List<String> mData = generateData(50);

        DragAndSwipeAdapter adapter = new DragAndSwipeAdapter(mData);

        // The callback is built on the adapter, so drags detected by the ItemTouchHelper made from
        // it act on the adapter's own list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);

        final ItemTouchHelper touchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Attaching hooks the helper's gesture detection into rv; the same helper is then passed
        // to the adapter so a long press on the handle view can start a drag through it.
        touchHelper.attachToRecyclerView(rv);


        // enable item drag when long press view(R.id.textView)
        adapter.enableDragItem(touchHelper, R.id.textView, true);
        adapter.setOnItemDragListener(onItemDragListener);
        rv.setAdapter(adapter);

        findViewById(R.id.bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the deep link with ACTION_VIEW; the ActivityNotFoundException thrown
                // when no installed app handles the scheme is caught and logged.
                Uri uri = Uri.parse("baiduboxapp://swan/FE3YZ6IyELq8yRdIqOiXZfWP43gM7Pz8/?_baiduboxapp=%7B%22from%22%3A%221180000000000000%22%2C%22ext%22%3A%7B%22token%22%3A%22swanubc%22%2C%22share_source%22%3A%221024177o%22%2C%22token_ext%22%3A%22DseslELD%22%7D%7D");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    KLog.e(e.getMessage());
                }
            }
        });
    }


    /**
     * Builds count labels, "item 0" through "item count-1", presizing the list to count; zero
     * gives an empty list, and a negative count makes the ArrayList constructor throw
     * IllegalArgumentException.
     */
    private List<String> generateData(int count) {

        List<String> items = new ArrayList<String>(count);
        for (int i = 0; i < count; i++) {
            items.add("item " + i);
        }

        return items;
    }

    /**
     * Logs set operations on two bean lists: list1 holds ids 10 and 20, list2 holds id 15.
     */
    private void test() {
        List<TransferEditOldBean> list1 = new ArrayList<>();

        TransferEditOldBean transferEditOldBean2 = new TransferEditOldBean();
        transferEditOldBean2.setId(10);

        TransferEditOldBean transferEditOldBean3 = new TransferEditOldBean();
        transferEditOldBean3.setId(20);

        list1.add(transferEditOldBean2);
        list1.add(transferEditOldBean3);

        List<TransferEditOldBean> list2 = new ArrayList<>();

        TransferEditOldBean transferEditOldBean = new TransferEditOldBean();
        transferEditOldBean.setId(15);

        list2.add(transferEditOldBean);

        // 交集
        List<TransferEditOldBean> intersection = list1.stream().filter(list2::contains).collect(Collectors.toList());
        // contains here and distinct below rely on TransferEditOldBean.equals, so whether the id
        // 15 bean matches either bean in list1 is decided by that method, not by comparing ids
        // here.
        KLog.e("---交集 intersection---");
        // parallelStream().forEach logs in no fixed order; the later blocks use forEachOrdered to
        // keep list order.
        intersection.parallelStream().forEach(v -> KLog.e(v.getId()));

        // 差集 (list1 - list2)
        List<TransferEditOldBean> reduce1 = list1.stream().filter(item -> !list2.contains(item)).collect(Collectors.toList());
        // Keeps the beans of list1 that list2 does not contain; reduce2 below is the same test
        // with the lists swapped.
        KLog.e("---差集 reduce1 (list1 - list2)---");
        reduce1.parallelStream().forEach(v -> KLog.e(v.getId()));

        // 差集 (list2 - list1)
        List<TransferEditOldBean> reduce2 = list2.stream().filter(item -> !list1.contains(item)).collect(Collectors.toList());
        KLog.e("---差集 reduce2 (list2 - list1)---");
        reduce2.parallelStream().forEach(v -> KLog.e(v.getId()));

        // 并集
        List<TransferEditOldBean> listAll = list1.parallelStream().collect(Collectors.toList());
        // Both collects produce new lists, so the addAll below appends into a copy and leaves
        // list1 unchanged.
        List<TransferEditOldBean> listAll2 = list2.parallelStream().collect(Collectors.toList());
        // Union with duplicates kept: three entries, list1's two followed by list2's one.
        listAll.addAll(listAll2);
        KLog.e("---并集 listAll---");
        listAll.parallelStream().forEachOrdered(v -> KLog.e(v.getId()));

        // distinct drops each element equal to an earlier one and keeps first-occurrence order,
        // judging equality by the bean's equals and hashCode.
        List<TransferEditOldBean> listAllDistinct = listAll.stream().distinct().collect(Collectors.toList());

        KLog.e("---得到去重并集 listAllDistinct---");
        listAllDistinct.parallelStream().forEachOrdered(v -> KLog.e(v.getId()));

        // The originals are logged last to show that none of the stream operations changed them.
        KLog.e("---原来的List1---");
        list1.parallelStream().forEachOrdered(v -> KLog.e(v.getId()));

        KLog.e("---原来的List2---");
        list2.parallelStream().forEachOrdered(v -> KLog.e(v.getId()));
    }
}
