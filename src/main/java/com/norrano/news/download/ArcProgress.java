package com.norrano.news.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.norrano.news.R;

/**
 * A download's progress as an open arc: the finished part in arc_finished_color over the rest in
 * arc_unfinished_color, the value with its suffix in the middle and arc_bottom_text below.
 */
public class ArcProgress extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int progress;
	private int max;
	private float arcAngle;
	private float strokeWidth;
	private int finishedColor;
	private int unfinishedColor;
	private float textSize;
	private int textColor;
	private String suffixText;
	private float suffixTextSize;
	private float suffixTextPadding;
	private String bottomText;
	private float bottomTextSize;

	public ArcProgress(Context context) {
		this(context, null);
	}

	public ArcProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ArcProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float sp = getResources().getDisplayMetrics().scaledDensity;
		float dp = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyle, 0);
		progress = a.getInteger(R.styleable.ArcProgress_arc_progress, 0);
		max = Math.max(1, a.getInteger(R.styleable.ArcProgress_arc_max, 100));
		arcAngle = a.getFloat(R.styleable.ArcProgress_arc_angle, 288f);
		strokeWidth = a.getDimension(R.styleable.ArcProgress_arc_stroke_width, 4 * dp);
		finishedColor = a.getColor(R.styleable.ArcProgress_arc_finished_color, 0xFF3A8EE6);
		unfinishedColor = a.getColor(R.styleable.ArcProgress_arc_unfinished_color, 0xFFDDDDDD);
		textSize = a.getDimension(R.styleable.ArcProgress_arc_text_size, 18 * sp);
		textColor = a.getColor(R.styleable.ArcProgress_arc_text_color, 0xFF3A8EE6);
		suffixText = a.getString(R.styleable.ArcProgress_arc_suffix_text);
		if (suffixText == null) {
			suffixText = "%";
		}
		suffixTextSize = a.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, 10 * sp);
		suffixTextPadding = a.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding, 2 * dp);
		bottomText = a.getString(R.styleable.ArcProgress_arc_bottom_text);
		bottomTextSize = a.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, 10 * sp);
		a.recycle();
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(max, progress));
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (64 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = strokeWidth / 2;
		float side = Math.min(getWidth(), getHeight());
		rect.set(half, half, side - half, side - half);
		float start = 270 - arcAngle / 2;
		float done = arcAngle * progress / max;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(unfinishedColor);
		canvas.drawArc(rect, start, arcAngle, false, paint);
		if (done > 0) {
			paint.setColor(finishedColor);
			canvas.drawArc(rect, start, done, false, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.LEFT);
		String value = String.valueOf(progress);
		paint.setTextSize(textSize);
		float valueWidth = paint.measureText(value);
		paint.setTextSize(suffixTextSize);
		float suffixWidth = paint.measureText(suffixText);
		float x = (side - valueWidth - suffixTextPadding - suffixWidth) / 2;
		paint.setTextSize(textSize);
		float baseline = side / 2 - (paint.descent() + paint.ascent()) / 2;
		canvas.drawText(value, x, baseline, paint);
		paint.setTextSize(suffixTextSize);
		canvas.drawText(suffixText, x + valueWidth + suffixTextPadding, baseline, paint);
		if (!TextUtils.isEmpty(bottomText)) {
			paint.setTextSize(bottomTextSize);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(bottomText, side / 2, side - half - paint.descent(), paint);
		}
	}
}
