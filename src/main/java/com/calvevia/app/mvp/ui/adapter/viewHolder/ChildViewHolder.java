/*
 * Base holder for child rows of a cart-style list: it finds a name text, a message text and a
 * checkbox in the row view, and leaves subclasses to define onNeedCalculate.
 */
package com.calvevia.app.mvp.ui.adapter.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.calvevia.app.R;

public abstract class ChildViewHolder
        extends CartViewHolder {
    public TextView name;
    public TextView tv_msg;
    public CheckBox mCheckBox;

    protected ChildViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        this.name = itemView.findViewById(R.id.tv);
        this.tv_msg = itemView.findViewById(R.id.tv_msg);
        this.mCheckBox = itemView.findViewById(R.id.checkbox);
    }

    public abstract void onNeedCalculate();
}
