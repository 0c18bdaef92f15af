/*
 * Edits a list of group names in place. Every row but the last shows an editable field and a close
 * icon, while the last row shows only the add view. Typed text is written straight back into the
 * bound DepotGroupBean list, so the data list holds the current names without a separate save
 * step.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotGroupBean;

public class DepotGroupAdapter extends BaseQuickAdapter<DepotGroupBean, BaseViewHolder> {


    public DepotGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotGroupBean item) {
        // setGone takes a visibility flag here, so true shows the view and false removes it from
        // the layout.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.tv_add, true);
            helper.setGone(R.id.et_size, false);
            helper.setGone(R.id.iv_close, false);

        } else {
            helper.setGone(R.id.tv_add, false);
            helper.setGone(R.id.et_size, true);
            helper.setGone(R.id.iv_close, true);
        }

        EditText etSize = helper.getView(R.id.et_size);
        // The previous watcher is kept in the view's tag and removed before setText; otherwise,
        // filling a recycled field would write this item's name into the row that field showed
        // before.
        if (etSize.getTag(R.id.et_size) instanceof TextWatcher) {
            etSize.removeTextChangedListener((TextWatcher) etSize.getTag(R.id.et_size));
        }

        etSize.setText(item.getName());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not written back, so clearing a field keeps the last non-empty
                // name in the bean.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Finds the row by its current layout position at edit time, not by the item
                    // captured at bind.
                    getData().get(helper.getLayoutPosition()).setName(s.toString());
                }
            }
        };
        etSize.addTextChangedListener(textWatcher);
        etSize.setTag(R.id.et_size, textWatcher);

        helper.addOnClickListener(R.id.iv_close);
    }
}
