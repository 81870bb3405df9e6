/*
 * Small working replacement of the HackyViewPager that PhotoView's sample app ships (not part of
 * the photoview 1.2.4 library): a support ViewPager that ignores the IllegalArgumentException
 * a zoomed PhotoView's multi-touch can raise in onInterceptTouchEvent.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
