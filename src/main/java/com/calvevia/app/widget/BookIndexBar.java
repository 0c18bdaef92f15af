package com.calvevia.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvevia.app.mvp.model.bean.CityBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录字母索引条: a vertical A–Z / # bar beside the book's list. setmSourceDatas gives each row its
 * index letter (the first letter of its name's pinyin; "#" for anything else), sorts the rows by
 * letter and pinyin in place, and touching a letter scrolls the list to the first row of that
 * letter while the hint view shows the letter. Written from BookClientFragment's calls.
 */
public class BookIndexBar extends View {
    private static final List<String> ALL = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private static Transliterator sToLatin;

    private List<String> mIndexDatas = new ArrayList<>(ALL);
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<CityBean> mSourceDatas = new ArrayList<>();
    private int mIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BookIndexBar(Context context) {
        this(context, null);
    }

    public BookIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * the view that shows the touched letter (hidden again when the touch ends)
     */
    public BookIndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /**
     * true: show only the letters the rows use; false: always A–Z and #
     */
    public BookIndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public BookIndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Fills each row's index letter and sorts the list itself, so the adapter and the suspension
     * headers that hold the same list follow.
     */
    public BookIndexBar setmSourceDatas(List<CityBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        List<String> keys = new ArrayList<>();
        for (CityBean bean : sourceDatas) {
            String py = pinyin(bean.getCity());
            String tag = py.isEmpty() ? "#" : py.substring(0, 1);
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        Collections.sort(sourceDatas, (a, b) -> {
            boolean aHash = "#".equals(a.getBaseIndexTag());
            boolean bHash = "#".equals(b.getBaseIndexTag());
            if (aHash != bHash) {
                return aHash ? 1 : -1;
            }
            return pinyin(a.getCity()).compareTo(pinyin(b.getCity()));
        });
        if (isNeedRealIndex) {
            for (CityBean bean : sourceDatas) {
                if (!keys.contains(bean.getBaseIndexTag())) {
                    keys.add(bean.getBaseIndexTag());
                }
            }
            mIndexDatas = keys;
            requestLayout();
        }
        return this;
    }

    /**
     * the highlighted letter; -1 for none
     */
    public void setIndex(int index) {
        if (mIndex != index) {
            mIndex = index;
            invalidate();
        }
    }

    /**
     * the letters of a name's pinyin, upper case, without spaces (e.g. 张三 → ZHANGSAN)
     */
    static String pinyin(String text) {
        if (text == null) {
            return "";
        }
        if (sToLatin == null) {
            sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sToLatin.transliterate(text).replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            mPaint.setColor(i == mIndex ? Color.BLACK : Color.GRAY);
            float y = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(1, mIndexDatas.size());
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.min(mIndexDatas.size() - 1, Math.max(0, index));
                if (index >= 0) {
                    setIndex(index);
                    String letter = mIndexDatas.get(index);
                    if (mPressedShowTextView != null) {
                        mPressedShowTextView.setVisibility(View.VISIBLE);
                        mPressedShowTextView.setText(letter);
                    }
                    int position = getPosByTag(letter);
                    if (mLayoutManager != null && position != -1) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
                return true;
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    /**
     * the position of the first row under this letter, or -1
     */
    private int getPosByTag(String tag) {
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }
}
