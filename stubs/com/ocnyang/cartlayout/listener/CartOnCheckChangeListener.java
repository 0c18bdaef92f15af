// Replacement for cartlayout (com.ocnyang.cartlayout) 1.x API, written from the app's calls.
package com.ocnyang.cartlayout.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.ParseHelper;
import com.ocnyang.cartlayout.bean.ICartItem;

import java.util.List;

/**
 * Keeps group and child checks consistent when one is checked: a group checks or unchecks all of
 * its children, a child checks its group when all of the group's children are checked. Then the
 * list is redrawn and onCalculateChanged is told.
 */
public abstract class CartOnCheckChangeListener {

    protected final RecyclerView recyclerView;
    protected final CartAdapter<?> adapter;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void onCheckedChanged(List<ICartItem> beans, int position, boolean isChecked, int itemType) {
        ICartItem item = beans.get(position);
        item.setChecked(isChecked);
        if (itemType == ICartItem.TYPE_GROUP) {
            for (ICartItem child : ParseHelper.getChildList(beans, position)) {
                child.setChecked(isChecked);
            }
            for (ICartItem child : adapter.getFoldedChildren(item)) {
                child.setChecked(isChecked);
            }
        } else if (itemType == ICartItem.TYPE_CHILD) {
            int groupPosition = ParseHelper.getGroupPosition(beans, position);
            if (groupPosition >= 0) {
                boolean all = true;
                for (ICartItem child : ParseHelper.getChildList(beans, groupPosition)) {
                    all &= child.isChecked();
                }
                beans.get(groupPosition).setChecked(all);
            }
        }
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        onCalculateChanged(item);
    }

    public abstract void onCalculateChanged(ICartItem cartItemBean);
}
