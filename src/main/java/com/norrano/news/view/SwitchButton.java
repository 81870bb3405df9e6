package com.norrano.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.norrano.news.R;

/**
 * An on/off switch: a track that is blue when checked and grey when not, with the thumb on the
 * matching side; a click toggles it (CompoundButton). Reads the SwitchButton attributes thumb,
 * track, textOn, textOff and switchMinWidth.
 */
public class SwitchButton extends CompoundButton {

	private static final int COLOR_ON = 0xFF3A8EE6;
	private static final int COLOR_OFF = 0xFFCCCCCC;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private Drawable thumbDrawable;
	private Drawable trackDrawable;
	private CharSequence textOn;
	private CharSequence textOff;
	private int minWidth;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.switchStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyle, 0);
		thumbDrawable = a.getDrawable(R.styleable.SwitchButton_thumb);
		trackDrawable = a.getDrawable(R.styleable.SwitchButton_track);
		textOn = a.getText(R.styleable.SwitchButton_textOn);
		textOff = a.getText(R.styleable.SwitchButton_textOff);
		float density = getResources().getDisplayMetrics().density;
		minWidth = a.getDimensionPixelSize(R.styleable.SwitchButton_switchMinWidth, (int) (48 * density));
		a.recycle();
		setClickable(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int w = resolveSize(minWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int h = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float top = getPaddingTop();
		float right = getWidth() - getPaddingRight();
		float bottom = getHeight() - getPaddingBottom();
		float h = bottom - top;
		boolean on = isChecked();
		rect.set(left, top, right, bottom);
		if (trackDrawable != null) {
			trackDrawable.setState(getDrawableState());
			trackDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
			trackDrawable.draw(canvas);
		} else {
			paint.setColor(on ? COLOR_ON : COLOR_OFF);
			canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		}
		float thumbLeft = on ? right - h : left;
		if (thumbDrawable != null) {
			thumbDrawable.setState(getDrawableState());
			thumbDrawable.setBounds((int) thumbLeft, (int) top, (int) (thumbLeft + h), (int) bottom);
			thumbDrawable.draw(canvas);
		} else {
			paint.setColor(Color.WHITE);
			canvas.drawCircle(thumbLeft + h / 2, top + h / 2, h / 2 - 2, paint);
		}
		CharSequence label = on ? textOn : textOff;
		if (label != null && label.length() > 0) {
			paint.setColor(on ? Color.WHITE : Color.DKGRAY);
			paint.setTextSize(h / 2.5f);
			paint.setTextAlign(Paint.Align.CENTER);
			float textX = on ? (left + thumbLeft) / 2 : (thumbLeft + h + right) / 2;
			canvas.drawText(label.toString(), textX, top + h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}
}
