/*
 * Custom view that draws pageCount equal-width bars across its width and turns a finger lift into
 * a page index. The owner sets the page count and the current page, and each setter triggers a
 * redraw. It also registers a listener, which receives the index of the tapped bar. Taps report
 * nothing until a positive page count and a listener are both set.
 */
package com.elrimex.saint_michel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of page marks, one per page, with the current page's mark in a darker colour. A tap on a
 * mark reports its position to the OnPageSelectedListener.
 */
public class StepPagerStrip extends View {

    public interface OnPageSelectedListener {
        void onPageStripSelected(int position);
    }

    private int pageCount;
    private int currentPage;
    private OnPageSelectedListener onPageSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        pageCount = count;
        invalidate();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        onPageSelectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) return;
        // Example: 400 px wide with 4 pages gives 100 px slots and 10 px gaps, so bar 1 spans x
        // 110 to 190; a currentPage outside 0 to pageCount-1 leaves every bar pale.
        float width = (float) getWidth() / pageCount;
        float gap = width / 10;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.rgb(0x30, 0x3F, 0x9F) : Color.rgb(0xC5, 0xCA, 0xE9));
            canvas.drawRect(i * width + gap, 0, (i + 1) * width - gap, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && pageCount > 0 && onPageSelectedListener != null) {
            performClick();
            // The lift x is scaled to a slot index: x 250 on a 400 px strip with 4 pages gives
            // 250*4/400 = 2.5, truncated to 2.
            onPageSelectedListener.onPageStripSelected((int) (event.getX() * pageCount / getWidth()));
        }
        // It returns true for every event, ACTION_DOWN included, so the view keeps receiving the
        // gesture through to ACTION_UP.
        return true;
    }
}
