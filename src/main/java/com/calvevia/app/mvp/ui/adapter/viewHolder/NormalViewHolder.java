/*
 * Plain row holder that passes the view and view type straight through to CartViewHolder.
 */
package com.calvevia.app.mvp.ui.adapter.viewHolder;

import android.view.View;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class NormalViewHolder extends CartViewHolder {
    public NormalViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }
}
