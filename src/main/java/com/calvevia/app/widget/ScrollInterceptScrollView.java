/*
 * Takes over a touch gesture from child views once the finger has moved vertically past the system
 * touch slop, so the ScrollView scrolls instead of a child handling the drag. The down event
 * stores raw screen coordinates, and each later move compares only its raw Y against the stored Y.
 */
package com.calvevia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 描述：纵向滑动超过阈值时拦截触摸事件的ScrollView
 */
public class ScrollInterceptScrollView  extends ScrollView {
    private int downX;
    private int downY;
    private int mTouchSlop;

    public ScrollInterceptScrollView(Context context) {
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is scaled for screen density, so the threshold in pixels is larger on denser
        // screens.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            // Raw coordinates are screen-relative, so scrolling of the content under the finger
            // does not change the measured distance.
            case MotionEvent.ACTION_MOVE:
                //计算移动的距离
                int moveY = (int) ev.getRawY();
                //纵向移动超过滑动阈值时拦截，由ScrollView自己处理
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    // Returning true hands the rest of the gesture to the ScrollView, and the
                    // child that was receiving it gets a cancel event.
                    return true;
                }
        }

        // Other actions, and moves still within the slop, fall through to ScrollView's own
        // interception logic.
        return super.onInterceptTouchEvent(ev);
    }
}
