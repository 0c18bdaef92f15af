// Replacement for cartlayout (com.ocnyang.cartlayout) 1.x API, written from the app's calls.
package com.ocnyang.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over a flat list of normal rows, groups and the children that follow each
 * group, with check boxes kept consistent through a CartOnCheckChangeListener. With collapsing on,
 * groups start folded and a group click (onGroupItemClickCollapsibleChild) folds or unfolds its
 * children. mData holds the rows shown; getData() gives every row, folded children included.
 */
public abstract class CartAdapter<T extends CartViewHolder> extends RecyclerView.Adapter<T> {

    protected Context mContext;
    protected List<ICartItem> mData;
    protected CartOnCheckChangeListener onCheckChangeListener;
    private boolean canCollapsing;
    private final Map<ICartItem, List<ICartItem>> folded = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List datas) {
        mContext = context;
        mData = datas == null ? new ArrayList<ICartItem>() : (List<ICartItem>) datas;
    }

    protected abstract int getNormalItemLayout();

    protected abstract int getGroupItemLayout();

    protected abstract int getChildItemLayout();

    protected abstract T getNormalViewHolder(View rootView);

    protected abstract T getGroupViewHolder(View rootView);

    protected abstract T getChildViewHolder(View rootView);

    public void setOnCheckChangeListener(CartOnCheckChangeListener listener) {
        onCheckChangeListener = listener;
    }

    /** With collapsing on, every group's children are folded away until the group is clicked. */
    public void setCanCollapsing(boolean canCollapsing) {
        this.canCollapsing = canCollapsing;
        if (canCollapsing) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getItemType() == ICartItem.TYPE_GROUP) {
                    fold(i);
                }
            }
        } else {
            for (int i = 0; i < mData.size(); i++) {
                unfold(i);
            }
        }
        notifyDataSetChanged();
    }

    /** Every row in order, the folded children after their groups. */
    public List<ICartItem> getData() {
        List<ICartItem> all = new ArrayList<>();
        for (ICartItem item : mData) {
            all.add(item);
            List<ICartItem> children = folded.get(item);
            if (children != null) all.addAll(children);
        }
        return all;
    }

    public List<ICartItem> getFoldedChildren(ICartItem group) {
        List<ICartItem> children = folded.get(group);
        return children == null ? Collections.<ICartItem>emptyList() : children;
    }

    /** Folds the children of the group at position if they show, else unfolds them. */
    public void onGroupItemClickCollapsibleChild(List data, int position) {
        if (!canCollapsing || position < 0 || position >= mData.size()) return;
        if (!unfold(position)) {
            fold(position);
        }
        notifyDataSetChanged();
    }

    private void fold(int groupPosition) {
        List<ICartItem> children = ParseHelper.getChildList(mData, groupPosition);
        if (children.isEmpty()) return;
        mData.subList(groupPosition + 1, groupPosition + 1 + children.size()).clear();
        List<ICartItem> before = folded.get(mData.get(groupPosition));
        if (before != null) children.addAll(before);
        folded.put(mData.get(groupPosition), children);
    }

    private boolean unfold(int groupPosition) {
        List<ICartItem> children = folded.remove(mData.get(groupPosition));
        if (children == null || children.isEmpty()) return false;
        mData.addAll(groupPosition + 1, children);
        return true;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ICartItem.TYPE_GROUP:
                return getGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
            case ICartItem.TYPE_CHILD:
                return getChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
            default:
                return getNormalViewHolder(inflater.inflate(getNormalItemLayout(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final T holder, int position) {
        if (holder.mCheckBox == null) return;
        final ICartItem item = mData.get(position);
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(item.isChecked());
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCheckedChanged(mData, pos, isChecked, item.getItemType());
                } else {
                    item.setChecked(isChecked);
                }
                if (item.getItemType() == ICartItem.TYPE_CHILD) {
                    holder.onNeedCalculate();
                }
            }
        });
    }
}
