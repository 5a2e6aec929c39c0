package com.dallatra.mobilenumbertraker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import app.util.ServiceLauncher;

/**
 * The splash screen's loading view: a "Loading..." caption under an arc that fills while it waits.
 * LOADING_TIME ms after it is attached to a window it calls onLoadingFinished, once.
 */
public class LoadingView extends View {

    private static final long LOADING_TIME = 1500;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private long attachedAt;
    private boolean finished;

    private final Runnable finishLoading = new Runnable() {
        @Override
        public void run() {
            if (!finished) {
                finished = true;
                onLoadingFinished();
            }
        }
    };

    public LoadingView(Context context) {
        super(context);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ServiceLauncher.dpToPixels(context, 4));
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ServiceLauncher.dpToPixels(context, 16));
        setMinimumWidth(ServiceLauncher.dpToPixels(context, 120));
        setMinimumHeight(ServiceLauncher.dpToPixels(context, 100));
    }

    /**
     * Called once when loading is over. Does nothing unless overridden.
     */
    public void onLoadingFinished() {
    }

    /**
     * Takes its minimum size unless the parent asks for an exact one.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedAt = SystemClock.uptimeMillis();
        if (!finished) {
            postDelayed(finishLoading, LOADING_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(finishLoading);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress = finished ? 1f
                : Math.min(1f, (SystemClock.uptimeMillis() - attachedAt) / (float) LOADING_TIME);

        // A circle in the upper part of the view, the caption below it.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f - textPaint.getTextSize();
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, -90, 360 * progress, false, arcPaint);
        canvas.drawText("Loading...", cx, cy + radius + textPaint.getTextSize() * 1.5f, textPaint);

        if (progress < 1f) {
            postInvalidateOnAnimation();
        }
    }
}
