// Replacement for cartlayout (com.ocnyang.cartlayout) 1.x API, written from the app's calls.
package com.ocnyang.cartlayout;

import com.ocnyang.cartlayout.bean.ICartItem;

import java.util.ArrayList;
import java.util.List;

/** Reads the group / child structure of a CartAdapter's flat list. */
public final class ParseHelper {

    private ParseHelper() {
    }

    /** The children shown after the group at groupPosition (the child rows up to the next non-child). */
    public static List<ICartItem> getChildList(List<? extends ICartItem> data, int groupPosition) {
        List<ICartItem> children = new ArrayList<>();
        for (int i = groupPosition + 1; i < data.size() && data.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
            children.add(data.get(i));
        }
        return children;
    }

    /** The position of the group the child at childPosition belongs to, or -1. */
    public static int getGroupPosition(List<? extends ICartItem> data, int childPosition) {
        for (int i = childPosition; i >= 0; i--) {
            if (data.get(i).getItemType() == ICartItem.TYPE_GROUP) return i;
            if (data.get(i).getItemType() != ICartItem.TYPE_CHILD) return -1;
        }
        return -1;
    }
}
