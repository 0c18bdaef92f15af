// Replacement for cartlayout (com.ocnyang.cartlayout) 1.x API, written from the app's calls.
package com.ocnyang.cartlayout.bean;

import java.io.Serializable;

/** The plain ICartItem the app's rows extend. */
public class CartItemBean implements ICartItem, Serializable {
    private long itemId;
    private int itemType = TYPE_NORMAL;
    private boolean checked;

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
