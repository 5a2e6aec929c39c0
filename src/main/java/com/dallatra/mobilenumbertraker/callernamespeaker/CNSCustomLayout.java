/*
 * Lays out three children as a header, a footer and a scroll area between them, and caps the
 * bottom edge at 95% of the screen height. The superclass places the children first so that their
 * sizes are known. Child 0 is then pinned to the top, child 1 to the bottom, and child 2 fills the
 * space between.
 */
package com.dallatra.mobilenumbertraker.callernamespeaker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class CNSCustomLayout extends LinearLayout {

	public CNSCustomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
		DisplayMetrics metrics=this.getContext().getResources().getDisplayMetrics();
		
		int maxHeight=(int)(.95f*metrics.heightPixels);
		
        // Needs at least three children, because getChildAt returns null past the last one.
        View header = getChildAt(0);
        View footer = getChildAt(1);
        View scrollLayout=getChildAt(2);
        // Example: heightPixels 2000 gives maxHeight 1900, so a b of 2100 becomes 1900.
        if(b>maxHeight){
			Log.d("Greater " ,maxHeight+"");
			
			this.setMeasuredDimension(r-l,maxHeight-t);
			
			super.onLayout(changed, l, t, r, maxHeight);
	
			b=maxHeight;
		
		}
		else{
			super.onLayout(changed, l, t, r-100, b);
			
		}
		
        header.layout(0,0,header.getWidth(),header.getHeight());
        
        // Children are placed in this view's own coordinates, so its bottom edge is b - t.
        footer.layout(0,b-t-footer.getHeight(),footer.getWidth(),b-t);
        // The scroll area fills the space between header and footer
        int y = (b - t - footer.getHeight());
        
        // With a header of 100, a footer of 150 and b - t of 1900, the scroll area spans 100 to
        // 1750.
        scrollLayout.layout(0, header.getHeight(), scrollLayout.getWidth(), y);
        Log.d("on layout","l " + l + " t " + t + " r " + r + " b " + b);
        
     }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	
    	Log.d("On Measure",widthMeasureSpec+" "+heightMeasureSpec);
    	
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
}
