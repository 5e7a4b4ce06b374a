package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The home screen's pager. Its pages are chosen from the tabs (setCurrentItem) and never by
 * swiping, so touches go to the page content.
 */
public class CinepolisViewPager extends ViewPager {

    public CinepolisViewPager(Context context) {
        super(context);
    }

    public CinepolisViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
