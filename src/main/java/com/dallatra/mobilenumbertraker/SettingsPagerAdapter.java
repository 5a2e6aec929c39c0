package com.dallatra.mobilenumbertraker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Vector;

import app.data.SpeechConstants;

/**
 * Pages of the caller-name speaker settings screens. Page i is the i-th given layout, filled with
 * the picture SpeechConstants.pageResIds[i] above the text SpeechConstants.pageTexts[i], both
 * sized from the screen.
 */
public class SettingsPagerAdapter extends PagerAdapter {
    private Context context;
    private Vector<LinearLayout> pages;
    private int screenWidth;
    private int screenHeight;

    public SettingsPagerAdapter(Context context, Vector<LinearLayout> pages, int screenWidth, int screenHeight) {
        this.context = context;
        this.pages = pages;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = pages.get(position);
        // A page keeps its children when the pager destroys and later re-creates it.
        if (page.getChildCount() == 0) {
            fillPage(page, position);
        }
        container.addView(page);
        // The screens' pagers take the height of their pages, which they measure before the
        // pages are added; once the pages are in, the pager is measured again.
        container.post(container::requestLayout);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The picture takes a fifth of the screen height, the text is a 22nd of the screen width high.
     */
    private void fillPage(LinearLayout page, int position) {
        page.setGravity(Gravity.CENTER);
        int padding = screenWidth / 20;
        page.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(context);
        image.setImageResource(SpeechConstants.pageResIds[position]);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        page.addView(image, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 5));

        TextView text = new TextView(context);
        text.setText(SpeechConstants.pageTexts[position]);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 22f);
        text.setPadding(0, padding / 2, 0, 0);
        page.addView(text, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
