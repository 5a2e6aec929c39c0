/*
 * Draws a horizontal slider from three images and reports a 0 to 100 progress value while the user
 * drags it. The thumb's left edge, thumbX, and progress are kept in step: touch input derives
 * progress from thumbX, while setProgress and layout derive thumbX from progress. The listener is
 * called only from touch events, never from setProgress.
 */
package com.dallatra.mobilenumbertraker.flashoncallsms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dallatra.mobilenumbertraker.R;

public class SeekBaarCustom extends View {

    private NinePatchDrawable notFilledDrawable, filledDrawable;
    private Bitmap thumbBitmap;
    private float thumbX = 0;
    private int progress = 0;
    private int max = 100;
    private OnProgressChangedListener listener;

    public SeekBaarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables();
    }

    private void loadDrawables() {
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flash_test_slider_thumb);
        notFilledDrawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.flash_test_slider_not_filled);
        filledDrawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.flash_test_slider_filled);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The empty track fills the middle band of the height (33% to 67%). The filled part is a
        // little thinner (35% to 65%) and runs from the left edge to the thumb's centre.
        notFilledDrawable.setBounds(0,(int)(33f * getHeight()) / 100,getWidth(),(int)(67f * getHeight()) / 100);
        notFilledDrawable.draw(canvas);

        filledDrawable.setBounds(0,(int)(35f * getHeight()) / 100,(int)(thumbX + (thumbBitmap.getWidth() / 2)),(int)(65f * getHeight()) / 100);
        filledDrawable.draw(canvas);

        canvas.drawBitmap(thumbBitmap, thumbX, 0, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes thumbX from the stored progress once the width is known, so a value set
        // before layout, as in onCreate, lands in the right place.
        int thumbRange = getWidth() - thumbBitmap.getWidth();
        thumbX = progress * thumbRange / max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full width offered and the thumb image's height, so the track band percentages
        // in onDraw are shares of the thumb height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), thumbBitmap.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // The touch x becomes the thumb's left edge, clamped to 0 through width minus thumb
            // width. Example: width 520, thumb 20 and a touch at 250 give progress 100*250/500 =
            // 50.
            thumbX = event.getX();
            if (thumbX < 0) {
                thumbX = 0;
            } else if (thumbX > getWidth() - thumbBitmap.getWidth()) {
                thumbX = getWidth() - thumbBitmap.getWidth();
            }
            progress = (int)(max * thumbX / (getWidth() - thumbBitmap.getWidth()));
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
            invalidate();
        }
        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        int thumbRange = getWidth() - thumbBitmap.getWidth();
        // Integer math: progress 50 on a 500 px range puts the thumb at 250.
        thumbX = progress * thumbRange / max;
        invalidate();
    }
}
