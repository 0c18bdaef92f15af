// Replacement for BasePopup (razerdp) 2.x API (and the few 1.x calls the app makes), written from the app's calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over the whole activity (or below an anchor view) built on android.widget.PopupWindow:
 * a dimmed background that dismisses on a click, the content view placed by the popup gravity,
 * show / dismiss animations on the content, back key and soft-input handling.
 * Subclasses give the content in onCreateContentView() (or, in the older form, onCreatePopupView()
 * with initAnimaView / getClickToDismissView / initShowAnimation); it is made in the constructor.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND = 0x8f000000;

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnPopupWindowShowListener {
        void onShowing();
    }

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final RootLayout mRoot;
    private final View mContentView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLegacy;

    private int mPopupGravity = Gravity.CENTER;
    private boolean mBackPressEnable = true;
    private boolean mOutSideDismiss = true;
    private boolean mAdjustInputMethod;
    private boolean mAutoShowInputMethod;
    private EditText mAutoShowInputEdit;
    private boolean mDismissing;

    private OnDismissListener mOnDismissListener;
    private OnPopupWindowShowListener mOnPopupWindowShowListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new RootLayout(context);
        mRoot.setBackground(new ColorDrawable(DEFAULT_BACKGROUND));
        mContentView = onCreateContentView();
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        FrameLayout.LayoutParams flp = lp instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : lp != null ? new FrameLayout.LayoutParams(lp)
                : new FrameLayout.LayoutParams(mLegacy ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                mLegacy ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        mRoot.addView(mContentView, flp);

        if (mLegacy) {
            // The older form: the content fills the window, draws its own background and names
            // the view whose click dismisses.
            mRoot.setBackground(null);
            View dismissView = getClickToDismissView();
            if (dismissView != null) {
                dismissView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOutSideDismiss) dismiss();
                    }
                });
            }
        } else {
            // A click on the content stays in it; one on the background around it dismisses.
            mContentView.setClickable(true);
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOutSideDismiss) dismiss();
                }
            });
        }

        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onWindowDismissed();
            }
        });
    }

    // ---- content ----

    /** The content of the popup; the older form gives it in onCreatePopupView(). */
    public View onCreateContentView() {
        mLegacy = true;
        return onCreatePopupView();
    }

    public View onCreatePopupView() {
        throw new IllegalStateException("onCreateContentView() is not implemented");
    }

    /** Inflates a layout as the content, keeping the size its root asks for. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRoot, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    /** The older name of the content view. */
    public View getPopupWindowView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    // ---- animations ----

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Older form: the show animation, played on initAnimaView(). */
    protected Animation initShowAnimation() {
        return null;
    }

    /** Older form: the view the show animation plays on. */
    public View initAnimaView() {
        return null;
    }

    /** Older form: the view whose click dismisses the popup. */
    public View getClickToDismissView() {
        return null;
    }

    /** Older form: a vertical slide by fractions of the view's own height. */
    protected Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
        animation.setDuration(durationMillis);
        return animation;
    }

    // ---- settings ----

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        return this;
    }

    public int getPopupGravity() {
        return mPopupGravity;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        mPopupWindow.setOutsideTouchable(outSideDismiss);
        return this;
    }

    /** Older name of setOutSideDismiss. */
    public BasePopupWindow setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        return setOutSideDismiss(dismissWhenTouchOutside);
    }

    /** 0: no background; else a drawable resource behind the content. */
    public BasePopupWindow setBackground(int drawableResId) {
        mRoot.setBackground(drawableResId == 0 ? null : mContext.getResources().getDrawable(drawableResId));
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mRoot.setBackground(new ColorDrawable(color));
        return this;
    }

    /** The window resizes for the soft keyboard so it does not cover the content. */
    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        mAdjustInputMethod = adjust;
        mPopupWindow.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return this;
    }

    /** A non-zero mode: adjust for the soft keyboard as setAdjustInputMethod(true). */
    public BasePopupWindow setAdjustInputMode(int mode) {
        return setAdjustInputMethod(mode != 0);
    }

    public BasePopupWindow setAutoShowInputMethod(boolean autoShow) {
        return setAutoShowInputMethod(null, autoShow);
    }

    /** On show, focus editText (or the first EditText of the content) and open the soft keyboard. */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean autoShow) {
        mAutoShowInputMethod = autoShow;
        mAutoShowInputEdit = editText;
        if (autoShow && !mAdjustInputMethod) {
            setAdjustInputMethod(true);
        }
        return this;
    }

    /** Older form: the window also covers the status bar. */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener listener) {
        mOnPopupWindowShowListener = listener;
        return this;
    }

    // ---- show / dismiss ----

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows over the whole activity, the content placed by the popup gravity. */
    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // The activity's window is not up yet (shown from onCreate): show once it is.
            decor.post(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow();
                }
            });
            return;
        }
        placeContent(mPopupGravity);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        onShown();
    }

    /** Shows in the space below anchor, the content at its top unless a gravity was given. */
    public void showPopupWindow(View anchor) {
        if (anchor == null) {
            showPopupWindow();
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        if (anchor.getWindowToken() == null) {
            final View a = anchor;
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow(a);
                }
            });
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int below = anchor.getRootView().getHeight() - location[1] - anchor.getHeight();
        placeContent(mPopupGravity == Gravity.CENTER ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : mPopupGravity);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(below > 0 ? below : ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAsDropDown(anchor, 0, 0);
        onShown();
    }

    private void placeContent(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = gravity;
        mContentView.setLayoutParams(lp);
    }

    private void onShown() {
        mDismissing = false;
        mHandler.removeCallbacksAndMessages(null);
        mContentView.clearAnimation();
        Animation show = mLegacy ? initShowAnimation() : onCreateShowAnimation();
        View animated = mLegacy ? initAnimaView() : mContentView;
        if (show != null && animated != null) {
            animated.startAnimation(show);
        }
        mRoot.setFocusableInTouchMode(true);
        mRoot.requestFocus();
        if (mAutoShowInputMethod) {
            EditText edit = mAutoShowInputEdit != null ? mAutoShowInputEdit : firstEditText(mContentView);
            if (edit != null) {
                edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        if (mOnPopupWindowShowListener != null) {
            mOnPopupWindowShowListener.onShowing();
        }
    }

    /** Plays the dismiss animation, then closes the window (at once if there is none). */
    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        Animation exit = mLegacy ? null : onCreateDismissAnimation();
        if (exit == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        mContentView.startAnimation(exit);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDismissing = false;
                mPopupWindow.dismiss();
            }
        }, exit.getDuration());
    }

    /** PopupWindow closed (by dismiss(), the back key or a touch outside). */
    private void onWindowDismissed() {
        mDismissing = false;
        mContentView.clearAnimation();
        View focus = mRoot.findFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The window's root: swallows the back key when back press is off (else the window dismisses on it). */
    private class RootLayout extends FrameLayout {
        RootLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEventPreIme(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !mBackPressEnable) {
                return true;
            }
            return super.dispatchKeyEventPreIme(event);
        }
    }
}
