/*
 * Shows a popup menu of actions on a category at a given level: add a child category, rename, or
 * delete. mType, the level from 1 to 3, sets the add label to second- or third-level wording and
 * hides it at level 3. Each tap hands an action code plus that level to the OnListener before
 * closing. The menu slides in from the bottom and scales out from top to bottom.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.calvevia.app.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class DepotCategoryPop extends BasePopupWindow implements View.OnClickListener {
    /**
     * Category level; values outside 1 to 3 leave the add label as the layout sets it.
     */
    private int mType;
    private String mText;
    private OnListener onListener;
    private View popupView;

    public void setListener(OnListener listener) {
        onListener = listener;
    }

    public DepotCategoryPop(Context context, int type, String text) {
        super(context);
        mType = type;
        mText = text;
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_depot_category);
    }

    /**
     * 出场动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }


    /**
     * 退场动画
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig().from(Direction.TOP).to(Direction.BOTTOM))
                .toDismiss();
    }

    private void initView() {
        TextView tv_add_type = findViewById(R.id.tv_add_type);
        findViewById(R.id.tv_add_type).setOnClickListener(this);
        findViewById(R.id.tv_edit_name).setOnClickListener(this);
        findViewById(R.id.tv_del).setOnClickListener(this);
        switch (mType) {
            case 1:
                tv_add_type.setText("添加二级类别");
                break;
            case 2:
                tv_add_type.setText("添加三级类别");
                break;
            case 3:
                // The deepest level has no child level to add, so the add entry is blanked and
                // hidden.
                tv_add_type.setText("");
                tv_add_type.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Action codes sent with the level: 1 add, 2 rename, 3 delete; e.g. tapping delete at
        // level 2 calls onItemClick(3, 2).
        switch (view.getId()) {
            case R.id.tv_add_type:
                if (onListener != null) {
                    onListener.onItemClick(1, mType);
                }
                break;
            case R.id.tv_del:
                if (onListener != null) {
                    onListener.onItemClick(3, mType);
                }
                break;
            case R.id.tv_edit_name:
                if (onListener != null) {
                    onListener.onItemClick(2, mType);
                }
                break;

        }
        // Every tap closes the menu, whether or not a listener is set.
        dismiss();
    }

    public interface OnListener {
        void onItemClick(int type, int level);
    }
}
