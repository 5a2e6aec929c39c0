/*
 * Shows an exit prompt with four pulsing promo images plus exit and cancel buttons. Each launch
 * advances a stored offset and uses it to pick a window of four consecutive entries from the image
 * and package arrays. Tapping an image opens the store page for the package at the same index. The
 * zoom-in and zoom-out animations restart each other through onAnimationEnd, so the images pulse
 * until the screen closes. Exit and cancel finish with RESULT_EXIT or RESULT_CANCEL for the
 * caller.
 */
package com.dallatra.mobilenumbertraker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

public class ExitActivity extends Activity implements Animation.AnimationListener {
	
	private ImageView adImageOne, adImageTwo, adImageThree, adImageFour;
	
	private int[] adImages;
	private Animation zoomInAnimation, zoomOutAnimation;
	
	private ImageView exitImage, cancelImage;
	
	/**
	 * Indexed in step with adImages, so package i is the app pictured by image i; both arrays hold
	 * ten entries.
	 */
	private String appPackages[] = {"com.example.photopencilsketchfree",
									"com.example.game2048",
									"com.example.powerfulcalculatorunitconvertor",
									"com.example.colorstriplivewallpaper",
									"com.example.sokoban",
									"com.example.photobackground",
									"com.example.analogclock",
									"com.example.photopencilsketchfree",
									"com.example.lovelivewallpaper",
									"com.example.photobackground"};
	
	private long adOffset = 1;
	
	/**
	 * These are result codes passed to setResult; this class never sets RESULT_OTHER.
	 */
	public static int RESULT_EXIT = 52441;
    public static int RESULT_CANCEL = 52442;
    public static int RESULT_OTHER = 52443;
	
	private void openMarket(String appPackage)
	{
		// When no activity handles the market: URI, a toast is shown instead of an uncaught
		// exception.
		Intent openPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
		try {
			startActivity(openPlayStore);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void setClickListeners()
	{
		adImageOne.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// adOffset plus the image's slot, 0 to 3, gives the same index used for its
				// picture in onCreate.
				openMarket(appPackages[(int)adOffset + 0]);
			}
		});
		
		adImageTwo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				openMarket(appPackages[(int)adOffset + 1]);
			}
		});
		
		adImageThree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				openMarket(appPackages[(int)adOffset + 2]);
			}
		});
		
		adImageFour.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				openMarket(appPackages[(int)adOffset + 3]);
			}
		});
		
		
		exitImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResult(ExitActivity.RESULT_EXIT);
				finish();
			}
		});
		
		cancelImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResult(ExitActivity.RESULT_CANCEL);
				finish();
			}
		});
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The end of zoom-in starts zoom-out on all four images, and the end of zoom-out starts
		// zoom-in. All four views share both Animation objects, so they stay in step.
		if(animation == zoomInAnimation)
		{
			adImageOne.startAnimation(zoomOutAnimation);
			adImageTwo.startAnimation(zoomOutAnimation);
			adImageThree.startAnimation(zoomOutAnimation);
			adImageFour.startAnimation(zoomOutAnimation);
		}
		
		if(animation == zoomOutAnimation)
		{
			adImageOne.startAnimation(zoomInAnimation);
			adImageTwo.startAnimation(zoomInAnimation);
			adImageThree.startAnimation(zoomInAnimation);
			adImageFour.startAnimation(zoomInAnimation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		
		// Portrait is locked only below Android O.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
	        //noinspection ResourceType
	        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    }
		
		adImages = new int[] {R.drawable.ad_pencil_sketch, 
									R.drawable.ad_2048,
									R.drawable.ad_calculator,
									R.drawable.ad_color_strip,
									R.drawable.ad_pengben,
									R.drawable.ad_photo_back,
									R.drawable.ad_analog_clock,
									R.drawable.ad_pencil_sketch,
									R.drawable.ad_my_name,
									R.drawable.ad_photo_back};
		
		SharedPreferences sharedPref = getSharedPreferences("ExitActivity", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// The offset cycles 2, 4, 6, 0. A first run reads the default 0 and stores 2. After 6,
		// adding 2 gives 8, which exceeds 7 and resets to 0. The highest index used is therefore 6
		// + 3 = 9, the last array slot.
		adOffset = sharedPref.getLong("exit_ad_count", 0);
	    adOffset += 2;
		if(adOffset <= 7)
		{
			editor.putLong("exit_ad_count", adOffset);
		}
		else
		{
	       	adOffset = 0;
			editor.putLong("exit_ad_count", adOffset);
		}	
		
		// commit writes synchronously, before the views are set up.
		editor.commit();
		
		zoomInAnimation = AnimationUtils.loadAnimation(ExitActivity.this, R.anim.zoom_in);
		zoomInAnimation.setAnimationListener(ExitActivity.this);
		zoomOutAnimation = AnimationUtils.loadAnimation(ExitActivity.this, R.anim.zoom_out);
		zoomOutAnimation.setAnimationListener(ExitActivity.this);
		
		adImageOne = findViewById(R.id.imageViewAdOne);
		adImageTwo = findViewById(R.id.imageViewAdTwo);
		adImageThree = findViewById(R.id.imageViewAdThree);
		adImageFour = findViewById(R.id.imageViewAdFour);
		
		adImageOne.setImageResource(adImages[(int)adOffset + 0]);
	    adImageTwo.setImageResource(adImages[(int)adOffset + 1]);
	    adImageThree.setImageResource(adImages[(int)adOffset + 2]);
	    adImageFour.setImageResource(adImages[(int)adOffset + 3]);	
	    
	    adImageOne.startAnimation(zoomInAnimation);
	    adImageTwo.startAnimation(zoomInAnimation);
	    adImageThree.startAnimation(zoomInAnimation);
	    adImageFour.startAnimation(zoomInAnimation);
	    
	    exitImage = findViewById(R.id.imageViewExit);
	    cancelImage = findViewById(R.id.imageViewCancel);
		
		setClickListeners();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}
}
