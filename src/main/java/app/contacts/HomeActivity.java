/*
 * Home screen that switches the three alert services on and off and keeps the stored "on2"/"off2"
 * flags, the service states and the toggle icons in step. Call and message alerts toggle directly.
 * App alerts also need notification listener access. Without it, the screen shows a dialog, sends
 * the user to system settings, and finishes the switch in onResume through the two flag fields.
 * onCreate starts every service whose flag is on. onResume sets the app alert icon each time the
 * screen returns, and turns the flag off whenever access is missing.
 */
package app.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallatra.mobilenumbertraker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeActivity extends Activity {

	private ImageView callAlertIcon = null, messageAlertIcon = null, appAlertIcon = null;

	/**
	 * awaitingSettings is set when an app alert switch is blocked by missing access.
	 * returnedFromSettings is set when the user chooses to open settings. onResume completes the
	 * switch only when both are true, then clears both.
	 */
	private boolean awaitingSettings = false, returnedFromSettings = false;

	/**
	 * Looks for this package name in the secure setting that lists enabled notification listeners.
	 * If the setting is absent, getString returns null and the resulting exception is caught, so
	 * the answer is false.
	 */
	private boolean isNotificationAccessEnabled() {
		try {
			String enabledListeners = Settings.Secure
					.getString(getContentResolver(),
							"enabled_notification_listeners");

			if (enabledListeners.contains(getPackageName())) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Full-screen dialog that cannot be dismissed by back or by touching outside, so the user must
	 * pick Ok or Cancel.
	 */
	private void showNotificationAccessDialog() {
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.diilog_enable_accessibility_settings);
		Button btnOk = dialog.findViewById(R.id.ok);
		Button btnCancel = dialog.findViewById(R.id.Cancle);
		TextView tvServiceDetails = dialog.findViewById(R.id.accessibilityDetails);
		tvServiceDetails.setMovementMethod(new ScrollingMovementMethod());

		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				// Marks the trip to settings so that the onResume on return can turn app alerts on
				// if access was granted.
				returnedFromSettings = true;
				Intent intent = new Intent(
						"android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
				startActivity(intent);
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancelling drops the pending switch. onResume then leaves app alerts off.
				awaitingSettings = false;
				dialog.dismiss();
			}
		});

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Starts each service whose stored flag is exactly "on2". Any other value, including "off2",
	 * leaves that service alone.
	 */
	private void startEnabledServices() {
		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"callAlert2").equals("on2")) {
			startService(new Intent(getApplicationContext(),
					CallAlertService.class));
		}

		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"messageAlert2").equals("on2")) {
			startService(new Intent(getApplicationContext(),
					FlashSmsService.class));
		}

		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"appAlerts2").equals("on2")) {
			startService(new Intent(getApplicationContext(),
					FlashAlertService.class));
		}
	}

	/**
	 * Three cases. If the flag is on, stop the service and store "off2". If it is off and access
	 * is missing, show the dialog and return without touching the flag or the icon. Otherwise
	 * start the service and store "on2".
	 */
	public void appEnableDisable(View view) {

		Intent serviceIntent = new Intent(getApplicationContext(),
				FlashAlertService.class);

		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"appAlerts2").equals("on2")) {
			stopService(serviceIntent);
			SettingsStore.getInstance(getApplicationContext()).writeString(
					"appAlerts2", "off2");
			appAlertIcon.setImageResource(R.drawable.off_button);

			Toast.makeText(getApplicationContext(), "App Alerts Off ..",
					Toast.LENGTH_SHORT).show();
		} else if (!isNotificationAccessEnabled()) {
			awaitingSettings = true;
			showNotificationAccessDialog();
			return;
		} else {
			startService(serviceIntent);
			SettingsStore.getInstance(getApplicationContext()).writeString(
					"appAlerts2", "on2");
			appAlertIcon.setImageResource(R.drawable.on_button);
			Toast.makeText(getApplicationContext(), "App Alerts On ..",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Flips call alerts: stops or starts CallAlertService, stores the opposite flag, and updates
	 * the icon and toast to match.
	 */
	public void callAlertsOnOff(View view) {

		Intent serviceIntent = new Intent(getApplicationContext(),
				CallAlertService.class);

		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"callAlert2").equals("on2")) {
			stopService(serviceIntent);
			SettingsStore.getInstance(getApplicationContext()).writeString(
					"callAlert2", "off2");
			callAlertIcon.setImageResource(R.drawable.off_button);

			Toast.makeText(getApplicationContext(), "Call Alerts Off ..",
					Toast.LENGTH_SHORT).show();
		} else {
			startService(serviceIntent);
			SettingsStore.getInstance(getApplicationContext()).writeString(
					"callAlert2", "on2");
			callAlertIcon.setImageResource(R.drawable.on_button);
			Toast.makeText(getApplicationContext(), "Call Alerts On ..",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void manageContacts(View view) {
		Intent manageContactsIntent = new Intent(getApplicationContext(),
				ManageContactsActivity.class);

		startActivity(manageContactsIntent);
	}

	/**
	 * Same flip as callAlertsOnOff, applied to FlashSmsService and the "messageAlert2" flag.
	 */
	public void messageAlertsOnOff(View view) {

		Intent serviceIntent = new Intent(getApplicationContext(),
				FlashSmsService.class);

		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"messageAlert2").equals("on2")) {
			stopService(serviceIntent);
			SettingsStore.getInstance(getApplicationContext()).writeString(
					"messageAlert2", "off2");
			messageAlertIcon.setImageResource(R.drawable.off_button);

			Toast.makeText(getApplicationContext(), "Message Alerts Off ..",
					Toast.LENGTH_SHORT).show();
		} else {
			startService(serviceIntent);
			SettingsStore.getInstance(getApplicationContext()).writeString(
					"messageAlert2", "on2");
			messageAlertIcon.setImageResource(R.drawable.on_button);
			Toast.makeText(getApplicationContext(), "Message Alerts On ..",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens a store search through a market URI. If no installed app handles the URI,
	 * ActivityNotFoundException is caught and a toast is shown instead.
	 */
	public void moreApp(View view) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://search?q=pub:Example+Studio")));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flash_alert_home_screen);
		// Requests the five runtime permissions the alert features rely on, including camera for
		// the flash and phone state and SMS for the call and message services.
		app.permission.PermissionHelper.requestPermissions(this, new String[] {
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.CAMERA,
				android.Manifest.permission.READ_CONTACTS,
				android.Manifest.permission.RECEIVE_SMS,
				android.Manifest.permission.READ_PHONE_STATE },
				"Permission required");

		final AdView adView = findViewById(R.id.adView);
		// The ad view stays hidden until an ad loads, so a failed load leaves no empty space.
		// onAdLoaded makes it visible and re-lays it out.
		adView.setVisibility(View.GONE);

		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				adView.requestLayout();
			}

		});
		adView.loadAd(new AdRequest.Builder().build());

		Typeface.createFromAsset(getAssets(), "header.ttf");
		Typeface.createFromAsset(getAssets(), "body.ttf");

		callAlertIcon = findViewById(R.id.callAlertsOnOff);
		messageAlertIcon = findViewById(R.id.messageAlertsOnOff);
		appAlertIcon = findViewById(R.id.appEnableDisable);

		// Only the call and message icons are set here. The app alert icon is left to onResume,
		// which always runs after onCreate and also checks notification access.
		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"callAlert2").equals("on2")) {
			callAlertIcon.setImageResource(R.drawable.on_button);
		} else {
			callAlertIcon.setImageResource(R.drawable.off_button);
		}

		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"messageAlert2").equals("on2")) {
			messageAlertIcon.setImageResource(R.drawable.on_button);
		} else {
			messageAlertIcon.setImageResource(R.drawable.off_button);
		}

		// Runs on every creation of this screen, so each enabled service is started again even if
		// it is already running.
		startEnabledServices();

		findViewById(R.id.appAlertsLLMain).setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Both flags true means the user was blocked, tapped Ok, and has now come back from
		// settings. Alerts are turned on only if access was actually granted.
		if (awaitingSettings && returnedFromSettings) {
			if (isNotificationAccessEnabled()) {
				startService(new Intent(getApplicationContext(),
						FlashAlertService.class));
				SettingsStore.getInstance(getApplicationContext()).writeString(
						"appAlerts2", "on2");
				Toast.makeText(getApplicationContext(), "App Alerts On ..",
						Toast.LENGTH_SHORT).show();
			}
		}

		// On is shown only when access is enabled and the flag is "on2". In every other case the
		// flag is rewritten to "off2", so revoking access elsewhere turns app alerts off the next
		// time this screen resumes.
		if (isNotificationAccessEnabled()
				&& SettingsStore.getInstance(getApplicationContext())
						.readString("appAlerts2").equals("on2")) {
			appAlertIcon.setImageResource(R.drawable.on_button);
		} else {
			appAlertIcon.setImageResource(R.drawable.off_button);
			SettingsStore.getInstance(getApplicationContext()).writeString(
					"appAlerts2", "off2");
		}

		// Cleared on every resume, so a pending switch never carries over past one return to this
		// screen.
		awaitingSettings = false;
		returnedFromSettings = false;
	}

	/**
	 * Opens this app's own store page, built from getPackageName. A toast replaces it when no
	 * store app can handle the URI.
	 */
	public void rate(View view) {
		Intent rateIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?"
						+ "id="
						+ getPackageName()));
		try {
			startActivity(rateIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The selection screen opens only while app alerts are "on2". Otherwise a toast asks the user
	 * to enable them first.
	 */
	public void selectApps(View view) {
		if (SettingsStore.getInstance(getApplicationContext()).readString(
				"appAlerts2").equals("on2")) {
			startActivity(new Intent(getApplicationContext(),
					SelectAppsActivity.class));
		} else {
			Toast.makeText(getApplicationContext(),
					"Enable App alerts first ..", Toast.LENGTH_SHORT).show();
		}
	}

	public void settings(View view) {
		startActivity(new Intent(getApplicationContext(),
				SettingsActivity.class));
	}
}
