/*
 * An ImageView that clips its content to a rounded rectangle of 2 dp radius before the normal
 * image drawing, with anti-aliasing and bitmap filtering on.
 */
package com.norrano.news.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.norrano.news.utils.ScreenUtils2;

public class CornerImageView extends ImageView {

	/**
	 * Replaced in every constructor by 2 dp in pixels, for example 6 px at density 3.
	 */
	private int cornerRadius = 6;

	public CornerImageView(Context context) {
		super(context);
		setViewType(context);
	}

	public CornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setViewType(context);
	}

	public CornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setViewType(context);
	}

	@SuppressLint("NewApi")
	private void setViewType(Context context){
        // Canvas.clipPath has no hardware-accelerated support before API 18, so the view draws in
        // software.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){  
        //关闭硬件加速，改用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null); 
        }
		cornerRadius = ScreenUtils2.Dp2Px(context, 2.0F);
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// Any exception while clipping is swallowed, so super.onDraw still draws the image, only
		// unclipped.
		try{
		Path path = new Path();
		int w = this.getWidth();
		int h = this.getHeight();
		RectF rectF = new RectF(0, 0, w, h);
		path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
		path.setFillType(Path.FillType.WINDING);
		canvas.clipPath(path);
		// Adds the anti-alias and filter flags to every Paint used on this canvas, and clears
		// none.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 
                Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));  //抗锯齿与位图过滤
		}catch(Exception e){
		}
		super.onDraw(canvas);
	}
	
}
