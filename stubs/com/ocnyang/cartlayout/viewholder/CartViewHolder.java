// Replacement for cartlayout (com.ocnyang.cartlayout) 1.x API, written from the app's calls.
package com.ocnyang.cartlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/** A CartAdapter row; checkBoxId names its check box (-1: none). */
public class CartViewHolder extends RecyclerView.ViewHolder {

    public CheckBox mCheckBox;

    public CartViewHolder(View itemView, int checkBoxId) {
        super(itemView);
        if (checkBoxId != -1) {
            mCheckBox = itemView.findViewById(checkBoxId);
        }
    }

    /** Called after the check of this child row changed: the totals that depend on it may be recounted. */
    public void onNeedCalculate() {
    }
}
