/*
 * Lets the parent take touches from this pager only when a drag is vertical or starts at the left
 * edge. dispatchTouchEvent keeps the down point and touchState across one gesture's events and
 * sets the parent's interception flag before normal dispatch. setIsSlide separately turns off the
 * pager's own touch handling.
 */
package com.norrano.news.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The type My view pager.
 */
public class MyViewPager extends ViewPager {
    private static final int STATE_IDLE = 0;// 空闲
    private static final int STATE_HORIZONTAL = 1;// 横向滑动
    private static final int STATE_VERTICAL = 2;// 纵向滑动
    private int touchState = STATE_IDLE;

    private float downX;
    private float downY;

    private boolean isSlide;

    /**
     * Instantiates a new My view pager.
     *
     * @param context the context
     */
    public MyViewPager(Context context) {
        super(context);
    }

    /**
     * Instantiates a new My view pager.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Touches starting within 50 pixels of the left edge leave the parent free to
            // intercept; all others block it until the drag is classified.
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                touchState = STATE_IDLE;
                if(downX < 50){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 只要有任意一个方向的位移距离达到某个阈值才开始拦截
                if ((touchState == STATE_IDLE && Math.abs(ev.getX() - downX) > 30)
                        || Math.abs(ev.getY() - downY) > 10) {
                    // Classified by the larger offset once a threshold is met: dx 40, dy 12 is
                    // horizontal; dx 8, dy 15 is vertical, through the 10-pixel vertical test.
                    if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY))
                        touchState = STATE_HORIZONTAL;
                    else
                        touchState = STATE_VERTICAL;
                    getParent().requestDisallowInterceptTouchEvent(touchState == STATE_HORIZONTAL);
                }
                break;
            // ACTION_UP is not handled, so touchState stays as it is until the next ACTION_DOWN.
            case MotionEvent.ACTION_CANCEL:
                touchState = STATE_IDLE;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With isSlide set, the pager declines every touch event of its own, while
        // dispatchTouchEvent still sets the parent flag.
        return isSlide ? false : super.onTouchEvent(ev);
    }

    /**
     * Sets is slide.
     *
     * @param isSlide the is slide
     */
    public void setIsSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }

	
}
