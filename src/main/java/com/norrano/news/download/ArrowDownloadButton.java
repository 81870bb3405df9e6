package com.norrano.news.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download button: a ring with a down arrow before the download starts; then the ring fills
 * clockwise with the progress (0 to 100) and shows the percentage.
 */
public class ArrowDownloadButton extends View {

	private static final int RING_COLOR = 0xFFDDDDDD;
	private static final int PROGRESS_COLOR = 0xFF3A8EE6;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final Path arrow = new Path();
	private int progress;

	public ArrowDownloadButton(Context context) {
		super(context);
	}

	public ArrowDownloadButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ArrowDownloadButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float side = Math.min(getWidth(), getHeight());
		float stroke = side / 12;
		float c = side / 2;
		rect.set(stroke, stroke, side - stroke, side - stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(RING_COLOR);
		canvas.drawOval(rect, paint);
		paint.setColor(PROGRESS_COLOR);
		if (progress == 0) {
			// The arrow: a shaft and a head pointing down.
			arrow.reset();
			arrow.moveTo(c, side * 0.28f);
			arrow.lineTo(c, side * 0.68f);
			arrow.moveTo(side * 0.34f, side * 0.52f);
			arrow.lineTo(c, side * 0.68f);
			arrow.lineTo(side * 0.66f, side * 0.52f);
			canvas.drawPath(arrow, paint);
			return;
		}
		canvas.drawArc(rect, -90, 360f * progress / 100, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(side / 4);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(progress + "%", c, c - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
