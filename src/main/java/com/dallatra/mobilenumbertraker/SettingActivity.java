/*
 * The settings screen wires its toggle, duration dialog and toast-position spinner to
 * InfoOnCallPrefs. onCreate loads the banner and interstitial ads first, then finds the views,
 * attaches listeners and restores the stored values, in that order. Because listeners exist before
 * the restore, setChecked and setSelection can fire them and write the restored values back. The
 * interstitial loads in the background, and pressing back shows it only if it has loaded and not
 * yet been shown.
 */
package com.dallatra.mobilenumbertraker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.contacts.AlertFilter;

/**
 * Settings screen. It holds the enable toggle, the duration dialog and the toast-position spinner,
 * each backed by InfoOnCallPrefs, plus a banner ad and an interstitial ad.
 */
public class SettingActivity extends Activity {

	private ToggleButton toggleEnable;
	
	private Button showDurationButton;
	
	private Spinner toastPositionSpinner;

	/**
	 * Null until the load callback delivers an ad, and set back to null on a failed load, a failed
	 * show or a shown ad, so one loaded ad is shown at most once.
	 */
	private InterstitialAd interstitialAd;

	private void loadBannerAd() {
		LinearLayout adContainer = findViewById(R.id.adViewLayout);
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(getString(R.string.ADMOB_BANNER_ID));
		mAdView.setAdSize(AlertFilter.getAdSize(this));

		// Keep the AdView hidden until an ad has loaded
		mAdView.setVisibility(View.GONE);

		// Set the AdListener
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// When the ad is loaded, show the AdView
				mAdView.setVisibility(View.VISIBLE);
				// Asks for a new layout pass so the container measures the view that was GONE and
				// is now visible.
				mAdView.requestLayout();
			}
		});

		// Load an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Add the AdView to the container layout
		adContainer.addView(mAdView);
	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// The load is asynchronous, so interstitialAd stays null until onAdLoaded runs, possibly
		// after onCreate has finished.
		InterstitialAd.load(this, getString(R.string.ADMOB_INTERSTITIAL_ID_HOME), adRequest,
				new InterstitialAdLoadCallback() {

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.i("Ads", loadAdError.getMessage());
						interstitialAd = null;
					}

					@Override
					public void onAdLoaded(InterstitialAd interstitialAdArg) {
						interstitialAd = interstitialAdArg;
						Log.i("Ads", "onAdLoaded");

						// Set the fullscreen content callback for the loaded ad
						interstitialAd
								.setFullScreenContentCallback(new FullScreenContentCallback() {
									@Override
									public void onAdDismissedFullScreenContent() {
										// Called when the ad was dismissed.
										Log.d("TAG", "The ad was dismissed.");
									}

									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
										// Called when the ad failed to show full
										// screen content.
										Log.d("TAG", "The ad failed to show.");
										interstitialAd = null;
									}

									@Override
									public void onAdShowedFullScreenContent() {
										// Called when the ad was shown
										Log.d("TAG", "The ad was shown.");
										// Cleared once shown, so later calls to showInterstitialAd
										// do nothing until another load, and no further load is
										// started here.
										interstitialAd = null;
									}
								});
					}
				});
	}

	private void restoreSettings() {
		// Called after setupListeners, so a change of checked state here fires the toggle
		// listener, which stores the same value again.
		toggleEnable.setChecked(InfoOnCallPrefs.isToggleEnabled(this));
		
		// The stored position is used as a spinner index; this matches what onItemSelected stores
		// because TelecomData.toastPositions[i] equals i.
		toastPositionSpinner.setSelection(InfoOnCallPrefs.getToastPosition(this));
	}

	private void setupListeners() {
		toggleEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				InfoOnCallPrefs.setToggleEnabled(SettingActivity.this, isChecked);
			}
		});
		
		showDurationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDurationDialog("Time Duration", "Enter to show number information for (in seconds)");
			}
		});
		
		toastPositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stores the value at the chosen index of toastPositions rather than the index
				// itself; with {0, 1, 2} the two are the same.
				InfoOnCallPrefs.setToastPosition(SettingActivity.this, TelecomData.toastPositions[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}

	private void showDurationDialog(String title, String msg) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);

		final EditText input = new EditText(this);
		// Adding "" turns the stored int into text for the field.
		input.setText(InfoOnCallPrefs.getDuration(this) + "");
		builder.setView(input);
		// TYPE_CLASS_NUMBER brings up a digit keyboard, but parseInt can still fail, e.g. on
		// "99999999999", which is beyond int range.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				input.getText().toString();
				try {
					InfoOnCallPrefs.setDuration(SettingActivity.this,
							Integer.parseInt(input.getText().toString()));
				} catch (NumberFormatException e) {
					// Keep the previous duration when the input is empty or not a number
				}
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		builder.show();
	}

	public void showInterstitialAd() {
		if (interstitialAd != null) {
			// The show call does not block, and the ad object is cleared in
			// onAdShowedFullScreenContent.
			interstitialAd.show(this);
		}
	}

	@Override
	public void onBackPressed() {
		showInterstitialAd();
		// Runs right after show, without waiting for the ad's dismissed callback.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		loadBannerAd();
		loadInterstitialAd();

		toggleEnable = findViewById(R.id.toggleButtonEnable);
		showDurationButton = findViewById(R.id.btnManageShowDuration);
		toastPositionSpinner = findViewById(R.id.spinnerToastPosition);
		
		setupListeners();

		// Runs last so the views are already found and the listeners attached when the stored
		// values are applied.
		restoreSettings();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
