/*
 * Drives a collapsible permission tree on the cartlayout CartAdapter: the base class picks normal,
 * group or child layouts and view holders through the overridden factory methods, then
 * onBindViewHolder adds names, a message hint for certain child ids and group expand/collapse
 * handling. Group and child holders receive R.id.checkbox as their checkbox id. A child's
 * recalculation request is reported through onCheckChangeListener with a null argument.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.ParseHelper;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ChildBean;
import com.calvevia.app.mvp.model.bean.GroupBean;
import com.calvevia.app.mvp.ui.adapter.viewHolder.ChildViewHolder;
import com.calvevia.app.mvp.ui.adapter.viewHolder.GroupViewHolder;
import com.calvevia.app.mvp.ui.adapter.viewHolder.NormalViewHolder;

import java.util.List;

/*
 *  @描述：    授权适配器
 */
public class AuthorityAdapter extends CartAdapter<CartViewHolder> {

    public AuthorityAdapter(Context context,List data){
        super(context,data);
    }

    @Override
    protected int getNormalItemLayout() {
        return R.layout.activity_main_item_normal;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected CartViewHolder getNormalViewHolder(View rootView) {
        // Passes -1 where the group and child holders pass R.id.checkbox.
        return new NormalViewHolder(rootView,-1);
    }

    @Override
    protected CartViewHolder getGroupViewHolder(View rootView) {
        return new GroupViewHolder(rootView,R.id.checkbox);
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.activity_main_item_child;
    }

    @Override
    protected CartViewHolder getChildViewHolder(View rootView) {
        // The anonymous subclass hooks onNeedCalculate so a child toggle notifies the listener
        // when one is set.
        return new ChildViewHolder(rootView,R.id.checkbox) {
            @Override
            public void onNeedCalculate() {
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCalculateChanged(null);
                }

            }
        };
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, final int position) {
        // Base binding runs first, then the row-specific text and visibility below.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChildViewHolder){
            ((ChildViewHolder) holder).name.setText(((ChildBean) mData.get(position)).getName());
            // tv_msg shows only for children whose id is one of ten fixed values and is hidden
            // otherwise, since a recycled holder keeps its last visibility.
            if (((ChildBean) mData.get(position)).getId()==1403||((ChildBean) mData.get(position)).getId()==1503||
                    ((ChildBean) mData.get(position)).getId()==1705||((ChildBean) mData.get(position)).getId()==1804
                    ||((ChildBean) mData.get(position)).getId()==1908||((ChildBean) mData.get(position)).getId()==2004
                    ||((ChildBean) mData.get(position)).getId()==2301||((ChildBean) mData.get(position)).getId()==2302
                    ||((ChildBean) mData.get(position)).getId()==2303||((ChildBean) mData.get(position)).getId()==2304){
                ((ChildViewHolder) holder).tv_msg.setVisibility(View.VISIBLE);
            }else {
                ((ChildViewHolder) holder).tv_msg.setVisibility(View.GONE);
            }
        }else if (holder instanceof GroupViewHolder){
            final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.textView.setText(((GroupBean) mData.get(position)).getName());
            // A listener is attached on each bind; it flips the group's show flag, turns the arrow
            // to 0° when shown or 180° when hidden, then lets the base collapse or expand the
            // children.
            groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((GroupBean) mData.get(position)).setShow(!((GroupBean) mData.get(position)).isShow());
                    if (((GroupBean) mData.get(position)).isShow()) {
                        groupViewHolder.img.setRotation(0f);
                    }else {
                        groupViewHolder.img.setRotation(180f);
                    }
                    //折叠/展开点击事件
                    onGroupItemClickCollapsibleChild(mData,position);
                }
            });
            ParseHelper.getChildList(mData, position);
            // Sets the arrow from the stored flag so a recycled holder matches this group's state.
            if (((GroupBean) mData.get(position)).isShow()) {
                groupViewHolder.img.setRotation(0f);
            }else {
                groupViewHolder.img.setRotation(180f);
            }
        }
    }
}
