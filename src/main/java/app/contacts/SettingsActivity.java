/*
 * Settings screen with three switches deciding whether calls flash in normal, vibrate and silent
 * ringer modes, plus a button opening the flash test screen. Each switch flips a boolean in
 * SettingsStore, the value FlashOnCallController reads on ringing, then updates its image and
 * shows a toast. onCreate sets each image from the stored flag so the screen matches the settings
 * when opened.
 */
package app.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dallatra.mobilenumbertraker.R;
import com.dallatra.mobilenumbertraker.flashoncallsms.FlashTestActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingsActivity extends Activity {
	/**
	 * Each image shows on_button or off_button for one ringer-mode flag.
	 */
	private ImageView normalFlashImage,vibrationFlashImage, silentFlashImage;
	
	/**
	 * Reads isFlashOnNormal2 and writes its opposite; the image and toast follow the new value.
	 * The other two toggles work the same way on their own keys.
	 */
	public void flashOnNormalOnOff(View view) {
		if (SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnNormal2")) {
			SettingsStore.getInstance(getApplicationContext()).writeBoolean("isFlashOnNormal2", false);
			normalFlashImage.setImageResource(R.drawable.off_button);
			Toast.makeText(getApplicationContext(), "Flash on Normal disable ..", Toast.LENGTH_SHORT).show();
		} else {
			SettingsStore.getInstance(getApplicationContext()).writeBoolean("isFlashOnNormal2", true);
			normalFlashImage.setImageResource(R.drawable.on_button);
			Toast.makeText(getApplicationContext(), "Flash on Normal enable ..", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Toggles isFlashOnSilent2, the flag consulted when the ringer is silent.
	 */
	public void flashOnSilentOnOff(View view) {
		if (SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnSilent2")) {
			SettingsStore.getInstance(getApplicationContext()).writeBoolean("isFlashOnSilent2", false);
			silentFlashImage.setImageResource(R.drawable.off_button);
			Toast.makeText(getApplicationContext(), "Flash on Silent disable ..", Toast.LENGTH_SHORT).show();
		} else {
			SettingsStore.getInstance(getApplicationContext()).writeBoolean("isFlashOnSilent2", true);
			silentFlashImage.setImageResource(R.drawable.on_button);
			Toast.makeText(getApplicationContext(), "Flash on Silent enable ..", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Toggles isFlashOnVibration2, the flag consulted when the ringer is in vibrate mode.
	 */
	public void flashOnVibrationOnOff(View view) {
		if (SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnVibration2")) {
			SettingsStore.getInstance(getApplicationContext()).writeBoolean("isFlashOnVibration2", false);
			vibrationFlashImage.setImageResource(R.drawable.off_button);
			Toast.makeText(getApplicationContext(), "Flash on Vibration disable ..", Toast.LENGTH_SHORT).show();
		} else {
			SettingsStore.getInstance(getApplicationContext()).writeBoolean("isFlashOnVibration2", true);
			vibrationFlashImage.setImageResource(R.drawable.on_button);
			Toast.makeText(getApplicationContext(), "Flash on Vibration enable ..", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Opens FlashTestActivity; nothing is saved here.
	 */
	public void flashTest(View view) {
		startActivity(new Intent(getApplicationContext(), FlashTestActivity.class));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_screen);
		
		// The banner stays hidden until an ad has loaded, then is shown and laid out again.
		final AdView mAdView = findViewById(R.id.adView);
		mAdView.setVisibility(View.GONE);
		// Set an AdListener.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mAdView.setVisibility(View.VISIBLE);
				mAdView.requestLayout();
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		Typeface headerTypeface = Typeface.createFromAsset(getAssets(), "header.ttf");
		Typeface bodyTypeface = Typeface.createFromAsset(getAssets(), "body.ttf");

		normalFlashImage = findViewById(R.id.flashOnNormalOnOff);
		vibrationFlashImage = findViewById(R.id.flashOnVibrationOnOff);
		silentFlashImage = findViewById(R.id.flashOnSilentOnOff);
		// Initial images come from the stored flags; afterwards only the toggle methods change
		// them, so images and flags stay in step.
		if (SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnNormal2")) {
			normalFlashImage.setImageResource(R.drawable.on_button);
		} else {
			normalFlashImage.setImageResource(R.drawable.off_button);
		}
		if (SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnVibration2")) {
			vibrationFlashImage.setImageResource(R.drawable.on_button);
		} else {
			vibrationFlashImage.setImageResource(R.drawable.off_button);
		}
		if (SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnSilent2")) {
			silentFlashImage.setImageResource(R.drawable.on_button);
		} else {
			silentFlashImage.setImageResource(R.drawable.off_button);
		}
	}
}
