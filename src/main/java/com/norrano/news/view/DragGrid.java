/*
 * A GridView whose items can be dragged to new slots. Each ACTION_DOWN installs a fresh long-click
 * listener. startDrag puts a scaled bitmap copy of an item into its own window above the screen.
 * While that floating view exists, onTouchEvent moves it with the finger, and OnMove slides the
 * items between the dragged slot and the hovered slot with translate animations. On ACTION_UP the
 * window is removed and the adapter, which must be a ChannelDragAdapter, is told to show the drop
 * item again. Positions, item sizes and grab offsets are package fields, readable by the listener
 * classes that are built with this grid.
 */
package com.norrano.news.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import com.norrano.news.adapter.ChannelDragAdapter;
import com.norrano.news.utils.ScreenUtils2;

public class DragGrid extends GridView {

    /**
     * Position of the last ACTION_DOWN in the grid's own coordinates; startX and startY always get
     * the same values.
     */
    public int downX;
    public int downY;
    public int startX;
    public int startY;
    /**
     * Adapter position of the dragged item; onTouchEvent runs its drag handling only while this is
     * not -1.
     */
    public int dragPosition;
    /**
     * Slot under the finger, set by OnMove for each new hovered slot and by showDropItem on
     * release, where it may be INVALID_POSITION.
     */
    int dropPosition;
    /**
     * OnMove resets dragPosition to this value before counting slots, so every shift is measured
     * from the slot the drag began in.
     */
    int startPosition;
    private int moveIndex;
    /**
     * Cell size in pixels; OnMove divides the spacing by these, so they need non-zero values
     * before a drag moves.
     */
    int itemWidth;
    int itemHeight;
    String lastMoveAnimation;
    Vibrator vibrator;
    /**
     * Floating ImageView shown in a separate window during a drag; null when no drag is under way.
     */
    private View dragView = null;
    ViewGroup dragParent = null;
    /**
     * Subtracted from the touch point when placing the floating view, so the finger keeps its grab
     * point inside it.
     */
    int dragOffsetX;
    int dragOffsetY;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams dragLayoutParams = null;
    /**
     * OnMove treats two positions as one row when position / columnCount is equal.
     */
    int columnCount = 4;
    /**
     * When true, the floating view still follows the finger, but OnMove is skipped, so
     * neighbouring items stay put.
     */
    boolean moveDisabled = false;
    /**
     * The floating view is this many times the bitmap size, e.g. a 100x80 bitmap is shown at
     * 120x96.
     */
    private double dragScale = 1.2D;
    /**
     * Given in dp here and converted to pixels in init.
     */
    private int horizontalSpacing = 15;
    private int verticalSpacing = 15;
    int spareU;
    int spareT;
    int spareF;
    int spareR;
    int unusedCounter;

    public DragGrid(Context context) {
        super(context);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Converts the spacing values in place, so it must run once per instance; each constructor
     * calls it exactly once.
     */
    public void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        horizontalSpacing = ScreenUtils2.Dp2Px(context, horizontalSpacing);
        verticalSpacing = ScreenUtils2.Dp2Px(context, verticalSpacing);
    }

    /**
     * Records each press and installs a long-click listener built from that event, then leaves
     * interception to the superclass.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                setOnItemClickListener(ev);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * Drag handling runs only while a floating view exists and dragPosition is valid; in that case
     * the superclass receives the event here and again in the return.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragView != null && dragPosition != -1) {
            super.onTouchEvent(ev);
            int moveX = (int) ev.getX();
            int moveY = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    startX = (int) ev.getX();
                    downY = (int) ev.getY();
                    startY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The floating window follows raw screen coordinates, while OnMove finds the
                    // hovered slot from grid coordinates.
                    updateDragView(moveX, moveY, (int) ev.getRawX(), (int) ev.getRawY());
                    if (!moveDisabled) {
                        OnMove(moveX, moveY);
                    }
                    if (pointToPosition(moveX, moveY) != INVALID_POSITION) {
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, remove the floating window, record the slot under the finger and
                    // redraw with the drop item shown, then let ancestors intercept touches again.
                    removeDragView();
                    showDropItem(moveX, moveY);
                    requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Puts the window's top-left at the raw touch point minus the grab offset, e.g. raw (300, 500)
     * with offsets (40, 30) gives (260, 470), at 60% opacity.
     */
    private void updateDragView(int x, int y, int rawX, int rawY) {
        if (dragView != null) {
            dragLayoutParams.alpha = 0.6f;
            dragLayoutParams.x = rawX - dragOffsetX;
            dragLayoutParams.y = rawY - dragOffsetY;
            windowManager.updateViewLayout(dragView, dragLayoutParams);
        }
    }

    /**
     * The cast throws ClassCastException unless the adapter is a ChannelDragAdapter.
     */
    private void showDropItem(int moveX, int moveY) {
        dropPosition = pointToPosition(moveX, moveY);
        ChannelDragAdapter mDragAdapter = (ChannelDragAdapter) getAdapter();
        mDragAdapter.setShowDropItem(true);
        mDragAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(MotionEvent ev) {
        setOnItemLongClickListener(new DragGridLongClickListener(this,ev));
    }

    /**
     * Replaces any current floating view. It opens a window at (x, y) minus the grab offset with
     * TOP|LEFT gravity, so x and y are screen coordinates like the raw ones updateDragView uses.
     */
    public void startDrag(Bitmap dragBitmap, int x, int y) {
        removeDragView();
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragLayoutParams.x = x - dragOffsetX;
        dragLayoutParams.y = y - dragOffsetY;

        dragLayoutParams.width = (int) (dragScale * dragBitmap.getWidth());
        dragLayoutParams.height = (int) (dragScale * dragBitmap.getHeight());

        // The window takes neither focus nor touches, so the finger's events keep reaching this
        // grid while the copy draws above it; the screen also stays on during the drag.
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.windowAnimations = 0;

        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(dragBitmap);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(iv, dragLayoutParams);
        dragView = iv;
    }

    /**
     * Does nothing when no floating view exists; otherwise it uses the WindowManager saved by
     * startDrag.
     */
    private void removeDragView() {
        if (dragView != null) {
            windowManager.removeView(dragView);
            dragView = null;
        }
    }


    /**
     * A very large AT_MOST height lets the grid measure every row and report its full content
     * height, so it can sit inside a scrolling parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST));
    }

    /**
     * Unlike showDropItem, it does not call notifyDataSetChanged.
     */
    final void hideDropItem() {
        ChannelDragAdapter adapter = (ChannelDragAdapter) this.getAdapter();
        adapter.setShowDropItem(false);
    }

    /**
     * A 300 ms move from the view's own place to (to_x, to_y), measured in multiples of its own
     * width and height and held at the end; e.g. to_x -1.1 moves it 1.1 widths left.
     */
    public Animation getMoveAnimation(float to_x, float to_y) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF,
                to_x, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF,
                to_y);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300L);

        return translateAnimation;
    }

    // 拖动经过新位置时，为拖动项与目标位置之间的子项播放位移动画
    public void OnMove(int x, int y) {

        // Positions 0 and 1, points off every item and the dragged slot itself are ignored, so the
        // first two items never become drop targets.
        int dropTmp = pointToPosition(x, y);
        if (dropTmp <= 1 || dropTmp == INVALID_POSITION || dropTmp == dragPosition) {
            return;
        }
        dropPosition = dropTmp;
        if (dragPosition == startPosition) {

        } else {
            dragPosition = startPosition;
        }
        int i = -1;
        if (dragPosition != startPosition && dragPosition == dropPosition) {
            i = 0;
        } else {
            // Signed slot distance from drag to drop; positive means the target lies after the
            // dragged item, e.g. 5 to 9 gives 4.
            i = dropPosition - dragPosition;
        }
        if (i == 0) {
            return;
        }

        int count = Math.abs(i);
        if (dropTmp != dragPosition) {

            // The real item is hidden while the floating copy stands in for it; getChildAt counts
            // visible children, so it matches adapter positions only while item 0 is the first
            // visible child.
            ViewGroup dragViewGroup = (ViewGroup) getChildAt(dragPosition);
            dragViewGroup.setVisibility(INVISIBLE);

            // One cell step as a fraction of the item size, e.g. 30 px spacing over 200 px width
            // gives 1.15.
            float to_x = (horizontalSpacing / (float) itemWidth) + 1;
            float to_y = (verticalSpacing / (float) itemHeight) + 1;
            for (int j = 0; j < count; j++) {
                float from_x = 0;
                float from_y = 0;

                if (i > 0) {
                    // Items after the drag slot move one cell left, and an item at a row start
                    // wraps to the last column of the row above. E.g. dragging 2 to 5 with 4
                    // columns: item 3 moves left, item 4 goes to slot 3, item 5 moves left.
                    moveIndex = dragPosition + j + 1;
                    if (dragPosition / columnCount == moveIndex / columnCount) {
                        from_x = -(to_x);
                        from_y = 0;
                    } else {
                        if (moveIndex % 4 == 0) {
                            from_x = 3 * (to_x);
                            from_y = -(to_y);
                        } else {
                            from_x = -(to_x);
                            from_y = 0;
                        }
                    }
                } else {
                    // Items before the drag slot move one cell right, and an item in the last
                    // column wraps to the next row's start. E.g. dragging 6 to 3: items 5 and 4
                    // move right, and item 3 goes to slot 4.
                    moveIndex = dragPosition - j - 1;
                    if (dragPosition / columnCount == moveIndex / columnCount) {
                        from_x = to_x;
                        from_y = 0;
                    } else {
                        if ((moveIndex + 1) % 4 == 0) {
                            from_x = -3 * (to_x);
                            from_y = to_y;
                        } else {
                            from_x = to_x;
                            from_y = 0;
                        }
                    }
                }

                ViewGroup moveViewGroup = (ViewGroup) getChildAt(moveIndex);
                Animation moveAnimation = getMoveAnimation(from_x, from_y);
                moveViewGroup.startAnimation(moveAnimation);
                if (moveIndex == dropPosition) {
                    lastMoveAnimation = moveAnimation.toString();
                }
                moveAnimation.setAnimationListener(new DragAnimationListener(this));
            }
        }
    }

}
