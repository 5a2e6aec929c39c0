package com.dallatra.mobilenumbertraker.codedirectory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dallatra.mobilenumbertraker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.contacts.AlertFilter;

/**
 * Home screen. Its public handlers taking a View are meant for onClick attributes in the layout.
 * Each code button opens AreaCodeSearchActivity with its CodeType.
 */
public class CodeDirectoryHomeActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inflate Layout
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_home);
		
		loadBannerAd();
	}
		
	@Override
	protected void onResume(){
		super.onResume();
		
	}
	
	private void loadBannerAd(){
		final LinearLayout	layout = findViewById(R.id.adViewLayout);
		// Banner
		final AdView adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ADMOB_BANNER_ID_CODE));
		adView.setAdSize((AlertFilter.getAdSize(this)));
		
		// The banner stays GONE until the listener's onAdLoaded() makes it visible.
		adView.setVisibility(View.GONE);
		  adView.setAdListener(new AdListener(){
              
              @Override
              public void onAdLoaded() {
              super.onAdLoaded();
              adView.setVisibility(View.VISIBLE);
              adView.requestLayout();
              }
              });
		
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		layout.addView(adView);
		
	}
	
	/**
	 * The suppression covers the deprecated FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET.
	 */
	@SuppressWarnings("deprecation")
	public void moreApps(View v){
		
		Intent intent;
		String url;
		
		try{
			// getPackageInfo throws when the store app is not installed, and the catch then falls
			// back to a web URL that a browser can open.
			this.getPackageManager().getPackageInfo("com.android.vending", 0);
			// check if the market:// url scheme is supported, eg to avoid "No application can perform this action" when clicking on the link
			url = "market://search?q=pub:Example+Studio";
		}catch(Exception e){
			url = "http://play.google.com/store/search?q=pub:Example+Studio";
		}
		
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivity(intent);
	}
	
	@SuppressWarnings("deprecation")
	public void rateApp(View v){
		Intent intent;
		String url;
		
		try{
			this.getPackageManager().getPackageInfo("com.android.vending", 0);
			// check if the market:// url scheme is supported, eg to avoid "No application can perform this action" when clicking on the link
			url = "market://details?id=" + getPackageName();
		}catch(Exception e){
			// Both URLs use the application id as the listing id.
			url = "https://play.google.com/store/apps/details?id=" + getPackageName();
		}
		
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivity(intent);	
	}
	
	public void shareApp(View v){
		
		 Intent sendIntent = new Intent();
		 
		    sendIntent.setAction(Intent.ACTION_SEND);
		    // Uses the application id, as rateApp does.
		    sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this cool Indian Code Directory App at: https://play.google.com/store/apps/details?id=" + getPackageName());
		    sendIntent.setType("text/plain");
		    startActivity(sendIntent);		   
	}
	
	public void onSTDClick(View v){
		Intent intent=new Intent(this,AreaCodeSearchActivity.class);
		intent.putExtra("CodeType", 1);
		startActivity(intent);
		// onNavigated is an empty hook called after every launch.
		onNavigated();
	}
	
	public void onISDClick(View v){
		Intent intent=new Intent(this,AreaCodeSearchActivity.class);
		intent.putExtra("CodeType", 2);
		startActivity(intent);
		onNavigated();
	}
	
	public void onNumberPlateClick(View v){
		Intent intent=new Intent(this,AreaCodeSearchActivity.class);
		intent.putExtra("CodeType", 4);
		startActivity(intent);
		onNavigated();
	}
	
	public void onPINClick(View v){
		Intent intent=new Intent(this,AreaCodeSearchActivity.class);
		intent.putExtra("CodeType", 3);
		startActivity(intent);
		onNavigated();
	}
	
	public void onNavigated(){
	}
	
}
