package com.norrano.news.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norrano.news.R;

/**
 * A slide selector (the text-size slider): a line with circleCount stops, a label above each
 * stop and a thumb that is dragged or tapped to a stop; on release it slides to the nearest
 * stop and reports it to the OnSelectListener.
 */
public class SlideSelectView extends View {

	public interface OnSelectListener {
		void onSelect(int position);
	}

	private static final int LINE_COLOR = 0xFFBBBBBB;
	private static final int THUMB_COLOR = 0xFF3A8EE6;
	private static final int TEXT_COLOR = 0xFF333333;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int circleCount;
	private float textSize;
	private String[] labels;
	private int currentPosition;
	private OnSelectListener onSelectListener;
	/** The thumb's x offset from the first stop; SlideSelectAnimatorListener moves it. */
	float currentOffset;
	/** Where the thumb's slide ends. */
	float targetOffset;

	public SlideSelectView(Context context) {
		this(context, null);
	}

	public SlideSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideSelectView);
		circleCount = a.getInteger(R.styleable.SlideSelectView_circleCount, 5);
		textSize = a.getDimension(R.styleable.SlideSelectView_sstextSize,
				14 * getResources().getDisplayMetrics().scaledDensity);
		a.recycle();
	}

	public void setString(String[] strings) {
		labels = strings;
		if (strings != null && strings.length > 1) {
			circleCount = strings.length;
		}
		invalidate();
	}

	public void setOnSelectListener(OnSelectListener listener) {
		onSelectListener = listener;
	}

	public void setCurrentPosition(int position) {
		currentPosition = Math.max(0, Math.min(circleCount - 1, position));
		currentOffset = targetOffset = currentPosition * step();
		invalidate();
	}

	private float lineLeft() {
		return getPaddingLeft() + textSize * 1.5f;
	}

	private float step() {
		float width = getWidth() - getPaddingRight() - textSize * 1.5f - lineLeft();
		return circleCount > 1 ? width / (circleCount - 1) : 0;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		currentOffset = targetOffset = currentPosition * step();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = (int) (textSize * 4) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = lineLeft();
		float step = step();
		float lineY = getPaddingTop() + textSize * 2.8f;
		float dot = textSize / 4;
		paint.setColor(LINE_COLOR);
		paint.setStrokeWidth(dot / 2);
		canvas.drawLine(left, lineY, left + step * (circleCount - 1), lineY, paint);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < circleCount; i++) {
			float x = left + step * i;
			paint.setColor(LINE_COLOR);
			canvas.drawCircle(x, lineY, dot, paint);
			if (labels != null && i < labels.length) {
				paint.setColor(i == currentPosition ? THUMB_COLOR : TEXT_COLOR);
				canvas.drawText(labels[i], x, getPaddingTop() + textSize * 1.2f, paint);
			}
		}
		paint.setColor(THUMB_COLOR);
		canvas.drawCircle(left + currentOffset, lineY, dot * 2.5f, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float step = step();
		float offset = Math.max(0, Math.min(step * (circleCount - 1), event.getX() - lineLeft()));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			currentOffset = offset;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			int position = step > 0 ? Math.round(offset / step) : 0;
			currentPosition = position;
			targetOffset = position * step;
			// The animated value runs from the remaining distance down to 0.
			ValueAnimator animator = ValueAnimator.ofFloat(targetOffset - offset, 0f);
			animator.setDuration(150);
			animator.addUpdateListener(new SlideSelectAnimatorListener(this));
			animator.start();
			if (onSelectListener != null) {
				onSelectListener.onSelect(position);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
