/*
 * Binds each CustomizeInfoBean row of an editable list: an icon that shows the selection state, a
 * link text with a clear button, and a node text field whose edits are written straight back into
 * the bean. The clear button and an emptied node field both reset the bean and the icon together.
 * Rows are recycled, so the field's TextWatcher is kept in the view tag and swapped on each bind.
 * Clicks on three child views are passed to the adapter's item-child click listener for the owning
 * screen to handle.
 */
package com.calvevia.app.print.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.print.CustomizeInfoBean;
import com.socks.library.KLog;

public class CustomizeInfoAdapter extends BaseQuickAdapter<CustomizeInfoBean, BaseViewHolder> {

    public CustomizeInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomizeInfoBean item) {

        if(item.isSelected()){
            helper.setImageResource(R.id.ic_img, R.drawable.ic_code_sel);
        }else{
            helper.setImageResource(R.id.ic_img, R.drawable.ic_code);
        }
        helper.setText(R.id.et_cord_link, item.getCode_link());
        // setGone with true means visible, so the clear button appears only when a link is
        // present; an empty or null link hides it.
        helper.setGone(R.id.iv_ck_img, !TextUtils.isEmpty(item.getCode_link()));
        helper.setOnClickListener(R.id.iv_ck_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views are reset here as well as the bean, so the row looks cleared without
                // waiting for a notify call.
                helper.setText(R.id.et_cord_link, "");
                helper.setGone(R.id.iv_ck_img, false);
                helper.setImageResource(R.id.ic_img, R.drawable.ic_code);
                item.setCode_link("");
                item.setSelected(false);
            }
        });

        EditText editText = helper.getView(R.id.et_cord_node);
        // drop the watcher left over from a previous binding of this recycled view
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        // The text is set before the new watcher is added, so filling the field during binding
        // does not run afterTextChanged and cannot clear the selection.
        editText.setText(item.getCode_node());

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                KLog.e("FirstAdapter afterTextChanged name---"+item.getCode_link()+",---"+s);
                // Any non-empty text is stored as it stands; an emptied field also deselects the
                // item and resets its icon, so deleting the last character turns a selected row
                // back to unselected.
                if (!TextUtils.isEmpty(s)) {
                    item.setCode_node(s + "");
                }else{
                    item.setCode_node("");
                    item.setSelected(false);
                    helper.setImageResource(R.id.ic_img, R.drawable.ic_code);
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Kept in the tag so that the next bind of this recycled view can find this watcher and
        // remove it.
        editText.setTag(textWatcher);


        helper.addOnClickListener(R.id.iv_ck_cord).addOnClickListener(R.id.iv_ck_del).addOnClickListener(R.id.ic_img);

    }

}
