/*
 * Main menu screen that sends the user to the SMS, caller-name and speech settings screens.
 * onCreate requests runtime permissions, loads a banner ad, wires the buttons, and launches a
 * text-to-speech data check. When call confirmation is enabled in CallerNamePrefs, it also starts
 * CallStateService. The check's answer comes back through onActivityResult, which offers to
 * install voice data or closes the screen. A small popup opened from the options layout links to
 * rating, other apps and the privacy policy.
 */
package app.sms;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.dallatra.mobilenumbertraker.MainMenuActivity;
import com.dallatra.mobilenumbertraker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.permission.PermissionHelper;
import app.util.ServiceLauncher;

public class HomeActivity extends Activity {

	private ImageButton callButton, smsButton, audioButton;
	private LinearLayout optionsLayout;

	private boolean firstRun = true;

	/**
	 * The answer arrives in onActivityResult under request code 1111, so both places must use the
	 * same number.
	 */
	private void checkTtsData() {
		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkTTSIntent, 1111);
	}

	/**
	 * Started without a request code, so nothing here re-runs the check after installing.
	 */
	private void installTtsData() {
		Intent installTTSIntent = new Intent();
		installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		startActivity(installTTSIntent);
	}

	/**
	 * Relies on the four view fields being assigned first; onCreate calls it only after its
	 * findViewById lookups.
	 */
	private void bindClicks() {
		smsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivity(SmsSettingsActivity.class);
			}
		});

		callButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivity(CallerNameSettingsActivity.class);
			}
		});

		audioButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivity(SpeechSettingsActivity.class);
			}
		});

		optionsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showOptionsPopup(v);
			}
		});

	}

	/**
	 * Builds a fresh popup on every tap and anchors it below the tapped view. Outside-touchable
	 * plus focusable lets a touch elsewhere or the back key close it.
	 */
	private void showOptionsPopup(View view){

		final PopupWindow popupWindow = new PopupWindow(this);

		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		LayoutInflater inflater = LayoutInflater.from(HomeActivity.this.getApplicationContext());
		View layout = inflater.inflate(
				R.layout.cns_home_option_popup, null);
		popupWindow.setContentView(layout);

		LinearLayout rateLayout = layout.findViewById(R.id.homePopupRateApp);
		LinearLayout moreLayout = layout.findViewById(R.id.homePopupMoreApp);
		LinearLayout privacyPolicyLayout = layout.findViewById(R.id.homePopupPrivacyPolicy);

		rateLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each store action runs first and then dismisses the popup, so the window does
				// not stay over the launched screen.
				rateApp(v);

				popupWindow.dismiss();
			}
		});

		moreLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				moreApps(v);

				popupWindow.dismiss();
			}
		});

		privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/2017/02/privacy-policy.html"));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		});

		// A background drawable is set so the window can react to outside touches; a transparent
		// one keeps the inflated layout's own look.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.showAsDropDown(view);
	}

	private void openActivity(Class activity) {
		Intent intent = new Intent(HomeActivity.this, activity);
		startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * The market: URI resolves only if an app-store app is installed; otherwise startActivity
	 * throws ActivityNotFoundException and a short toast is shown instead.
	 */
	public void moreApps(View clickedbutton) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than CHECK_VOICE_DATA_PASS, including a cancelled check, opens the
		// dialog: Install launches the engine's installer, Cancel finishes this activity.
		if (requestCode == 1111) {// TTS
			if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("TTS ERROR");
				alert.setMessage("Please insall \"Text To Speech\" for this app to work properly!");

				alert.setPositiveButton("Install", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						installTtsData();
					}
				});

				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						finish();
					}
				});

				alert.show();
			}
		}
	}

	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cns_activity_main_menu);

		// All five permissions go to PermissionHelper in one call on every onCreate, together with
		// a message string.
		String[] perms = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA,
				Manifest.permission.READ_CONTACTS,
				Manifest.permission.RECEIVE_SMS,
				Manifest.permission.READ_PHONE_STATE
		};

		PermissionHelper.requestPermissions(this,
				perms,
				"Permission required");

		final AdView adView = findViewById(R.id.adView);
		// The ad view is made visible only once an ad actually loads, so a failed request leaves
		// it as the layout declared it.
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				adView.setVisibility(View.VISIBLE);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();


		adView.loadAd(adRequest);
		smsButton = findViewById(R.id.btnSms);
		callButton = findViewById(R.id.btnCall);
		audioButton = findViewById(R.id.btnAudio);
		optionsLayout = findViewById(R.id.optionButtonLayout);
		bindClicks();

		// onCreate already runs on the UI thread, so runOnUiThread executes the check immediately
		// rather than posting it.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				checkTtsData();
			}
		});

		// The call-state service is started only when the call-confirm preference is on.
		if(CallerNamePrefs.isEnableCallConfirm(this)) ServiceLauncher.startService(getApplicationContext(), CallStateService.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void rateApp(View clickedbutton) {
		try {
			// The store page is addressed by the package name of MainMenuActivity's class, not of
			// this activity's package.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainMenuActivity.class.getPackage().getName())));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shares plain text through ACTION_SEND, building a web store link from the same package name
	 * that rateApp uses.
	 */
	public void shareApp(View clickedbutton) {
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_TEXT, "Check out this cool Mobile Number Tracker App at: https://play.google.com/store/apps/details?id="
				+ MainMenuActivity.class.getPackage().getName());
		share.setType("text/plain");
		startActivity(share);
	}
}
