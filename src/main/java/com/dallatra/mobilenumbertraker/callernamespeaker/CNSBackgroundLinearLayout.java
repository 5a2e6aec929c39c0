/*
 * Paints a rounded, filled rectangle behind a LinearLayout's children, in a colour read from the
 * layout attributes. The constructor reads the colour once, and dispatchDraw fills the shape on
 * each draw pass before the children are drawn over it.
 */
package com.dallatra.mobilenumbertraker.callernamespeaker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dallatra.mobilenumbertraker.Styleable;

public class CNSBackgroundLinearLayout extends LinearLayout {
	
	private Paint paint;
	// White with zero alpha unless the layout attribute sets a colour
	private int backgroundColor=0xFFFFFF;

	public CNSBackgroundLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint=new Paint();
		TypedArray typedArray=context.obtainStyledAttributes(attrs, Styleable.backgroundLinearLayout);
		// Reads the first entry of Styleable.backgroundLinearLayout. With no colour set, the fill
		// is fully transparent.
		backgroundColor=typedArray.getColor(0, 0xFFFFFF);
		typedArray.recycle();
	}
	
	@Override
	public void draw(Canvas c){
		super.draw(c);
	}
	@Override
	protected void dispatchDraw(Canvas canvas) {
		
		paint.setAlpha(0xFF);
		paint.setAntiAlias(true);
		// The rectangle to fill, inset by 2 pixels
		 RectF outlineRect = new RectF(2,2,getWidth()-2,getHeight()-2); 

		 paint.setStyle(Paint.Style.STROKE);
		 paint.setColor(Color.BLACK);
		
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(5.0f);
		// setColor also replaces the alpha set above with the colour's own alpha.
		paint.setColor(backgroundColor);
		
        // Round rectangle drawing
		canvas.drawRoundRect(outlineRect, 15, 15, paint);
		
		 // Runs after the fill, so the children appear on top of it.
		 super.dispatchDraw(canvas);

	}

	
	
}
