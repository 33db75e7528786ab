package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.AnimationType;

/**
 * Stand-in for the page indicator library, which no registry serves: a row of dots, one per page of
 * the ViewPager, the current one filled white.
 */
public class PageIndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    public int radius = 5;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void setRadius(int radiusDp) {
        radius = radiusDp;
        invalidate();
    }

    /**
     * The type is ignored in this stub, so the dots change at once, unlike the library, which
     * animates each page change in the chosen style.
     */
    public void setAnimationType(AnimationType type) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        float r = radius * getResources().getDisplayMetrics().density;
        int count = viewPager.getAdapter().getCount();
        float x = getWidth() / 2f - (count - 1) * 1.5f * r;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * 3 * r, getHeight() / 2f, r, paint);
        }
    }
}
