package com.calvevia.app.test;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

import java.util.List;

/**
 * The rows of the drag test screen: one text a row, dragged by its text view.
 */
public class DragAndSwipeAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public DragAndSwipeAdapter(List<String> data) {
        super(R.layout.item_drag_and_swipe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView, item);
    }
}
