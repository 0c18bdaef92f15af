package com.calvevia.app.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvevia.app.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择九宫格: the picked images of a bill or goods item, each with a delete mark, followed by an
 * add cell while fewer than selectMax are picked. The list given to setList is the caller's own
 * list, so a delete here removes the image from it too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加图片 / 删除图片 / 列表为空的回调
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        /**
         * @param position where the image was
         * @param path     its path (a server URL for an image already uploaded)
         */
        void onDel(int position, String path);

        /**
         * Called after each delete with the images left.
         */
        void onIsBlank(List<LocalMedia> list);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageDrawable(null);
            holder.mAdd.setVisibility(View.VISIBLE);
            holder.mDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) mOnAddPicClickListener.onAddPicClick();
            });
            return;
        }
        holder.mAdd.setVisibility(View.GONE);
        holder.mDel.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        Glide.with(holder.itemView.getContext())
                .load(media.getPath())
                .apply(new RequestOptions().centerCrop().error(R.drawable.ic_no_img))
                .into(holder.mImg);
        holder.mDel.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= list.size()) return;
            LocalMedia removed = list.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, list.size() + 1);
            if (mOnAddPicClickListener != null) {
                mOnAddPicClickListener.onDel(index, removed.getPath());
                mOnAddPicClickListener.onIsBlank(list);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mAdd;
        TextView mDel;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_img);
            mAdd = view.findViewById(R.id.tv_add);
            mDel = view.findViewById(R.id.iv_del);
        }
    }
}
