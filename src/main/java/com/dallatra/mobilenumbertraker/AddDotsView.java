package com.dallatra.mobilenumbertraker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.data.SpeechConstants;
import app.util.ServiceLauncher;

/**
 * A row of dots, one per entry in SpeechConstants.pageResIds, with the dot at currentPage drawn filled
 * and the rest empty.
 */
public class AddDotsView extends View {

    private Bitmap filledDot, emptyDot;
    private Rect dotBounds = null;

    private int currentPage = 0;
    private int dotRadius = 0;
    private int dotSpacing = 0;
    private int dotCount = 0;

    public AddDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Init resources
     */
    private void init() {
    	
        // The count is read once here, so a later change to SpeechConstants.pageResIds is not reflected
        // in this view.
        dotCount = SpeechConstants.pageResIds.length;

        filledDot = BitmapFactory.decodeResource(getResources(), R.drawable.dot_main_fill);
        emptyDot = BitmapFactory.decodeResource(getResources(), R.drawable.dot_main_empty);

        dotBounds = new Rect();
        dotRadius = ServiceLauncher.dpToPixels(getContext(), 3.5f);
        dotSpacing = ServiceLauncher.dpToPixels(getContext(), 3.5f);

    }

    /**
     * Get the current page
     */
    public int getCurrentPage()
    {
        return currentPage;
    }

    /**
     * Set the current page and then invalidate() to force a call to
     * onDraw().
     */
    public void setCurrentPage(int currentPage)
    {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (isInEditMode())
        {
            // Fill with a plain color in edit mode, since we can't see the
            // real thing
            canvas.drawColor(0x00ff0000);
        }
        else
        {
            // The first dot's centre sits one radius in, so its left edge lands at x = 0.
            int left = dotRadius;

            for (int i = 0; i < dotCount; ++i)
            {

                dotBounds.set(left - dotRadius, 0, left + dotRadius,
                        getHeight());
                // currentPage is not range-checked; a value outside 0..dotCount-1 leaves every dot
                // empty.
                canvas.drawBitmap(currentPage == i ? filledDot : emptyDot, null,
                        dotBounds, null);

                // Centre-to-centre step is two radii plus the spacing.
                left += (dotRadius * 2) + dotSpacing;

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is all dot diameters plus the gaps between them. With radius and spacing both 7 px
        // and 4 dots, that is 56 + 21 = 77 px wide and 14 px tall.
        setMeasuredDimension((dotRadius * dotCount * 2)
                + (dotSpacing * (dotCount - 1)), dotRadius * 2);
    }


}
