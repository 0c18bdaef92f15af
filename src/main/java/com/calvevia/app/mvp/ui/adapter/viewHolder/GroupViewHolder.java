package com.calvevia.app.mvp.ui.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevia.app.R;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

/**
 * Cart group row (a permission group in AuthorityAdapter): its check box, its name and the arrow
 * that shows whether the group is expanded.
 */
public class GroupViewHolder extends CartViewHolder {
    public TextView textView;
    public ImageView img;

    public GroupViewHolder(View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
        textView = itemView.findViewById(R.id.tv);
        img = itemView.findViewById(R.id.iv_img);
    }
}
