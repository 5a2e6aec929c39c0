/*
 * Flashes the camera LED when a notification arrives from a package the user has selected. The
 * ringer mode decides whether to react, and stored settings supply the on and off durations and
 * the flash mode. onNotificationPosted opens the camera and makes the first toggleFlash call. From
 * then on toggleFlash and toggleTask hand control back and forth through the shared Handler, using
 * the flashOn and toggleCount fields, until the camera is released.
 */
package app.contacts;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.io.IOException;
import java.util.Set;

public class FlashAlertService extends NotificationListenerService {
	Context context;
	private Camera camera = null;
	private Camera.Parameters cameraParams;
	/**
	 * Durations in milliseconds. onNotificationPosted overwrites them from settings before each
	 * flash sequence starts.
	 */
	private int flashOnTime = 200, flashOffTime = 1000;
	private boolean torchMode = true;
	private boolean flashOn = false;
	private int toggleCount = 0;
	private Handler handler = new Handler();
	/**
	 * Each run advances the sequence one step. Tracing it: the initial call turns the light on,
	 * and runs 1 to 13 toggle it (off, on, ... off). That gives 7 flashes. Run 14 releases the
	 * camera and resets the state, so the next notification starts from zero.
	 */
	private Runnable toggleTask = new Runnable() {
		@Override
		public void run() {
			toggleCount++;
			if (toggleCount < 14) {
				toggleFlash();
			} else {
				// reset
				handler.removeCallbacks(toggleTask);
				toggleCount = 0;
				flashOn = false;
				// release the camera
				if (camera != null) {
					Log.d("Camera Released ...", "Camera Released ...");
					camera.release();
					camera = null;
				}
			}
		}
	};

	/**
	 * Maps the current ringer mode to its stored boolean setting: normal, silent or vibrate. Any
	 * other mode returns true without checking settings.
	 */
	private boolean shouldFlash() {
		AudioManager audioManager;
		audioManager = (AudioManager) getApplicationContext().getSystemService(
				Context.AUDIO_SERVICE);

		switch (audioManager.getRingerMode()) {
		case AudioManager.RINGER_MODE_NORMAL:
			Log.d("Ringer mode Normal ..", "Ringer mode Normal ..");
			if (SettingsStore.getInstance(getApplicationContext()).readBoolean(
					"isFlashOnNormal2")) {
				return true;
			}

			break;
		case AudioManager.RINGER_MODE_SILENT:
			Log.d("Ringer mode silent ..", "Ringer mode silent ..");
			if (SettingsStore.getInstance(getApplicationContext()).readBoolean(
					"isFlashOnSilent2")) {
				return true;
			}

			break;
		case AudioManager.RINGER_MODE_VIBRATE:

			Log.d("Ringer mode vibrate ..", "Ringer mode vibrate ..");
			if (SettingsStore.getInstance(getApplicationContext()).readBoolean(
					"isFlashOnVibration2")) {
				return true;
			}

			break;
		default:
			Log.d("Ringer mode other ..", "Ringer mode other ..");
			return true;

		}

		return false;
	}

	/**
	 * Alternates the light and always schedules toggleTask again, after flashOnTime when turning
	 * on and after flashOffTime when turning off. flashOn flips and the timing continues even when
	 * camera is null or setParameters throws, so the step count still runs out and ends the
	 * sequence.
	 */
	private void toggleFlash() {
		if (!flashOn) {
			if (camera != null) {
				if (torchMode) {
					Log.d("FLASH_MODE_TORCH ...", "FLASH_MODE_TORCH ...");
					cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				} else
				{
					Log.d("FLASH_MODE_ON ...", "FLASH_MODE_ON ...");
					cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}

				try {
					camera.setParameters(cameraParams);
				} catch (Exception e) {

				}
				// The flash mode set above takes effect only while the preview is running.
				camera.startPreview();
			}

			flashOn = true;
			handler.postDelayed(toggleTask, flashOnTime);
		} else {
			try {
				if (camera != null) {
					Log.d("Flash Off ...", "Flash Off ...");
					cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(cameraParams);
				}
			} catch (Exception e) {

			}
			flashOn = false;
			handler.postDelayed(toggleTask, flashOffTime);

		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		String packageName = sbn.getPackageName();

		// Three gates in order: the ringer mode allows flashing, the package is in the
		// "selectedApps2" set, and app alerts are "on2" with AlertFilter not excluding the
		// package.
		if (shouldFlash()) {
			Set<String> selectedApps = SettingsStore.getInstance(
					getApplicationContext()).readStringSet("selectedApps2");

			if (selectedApps != null
					&& selectedApps.contains(packageName + "")) {
				Log.d("selected app .", "......" + packageName);

				if (SettingsStore.getInstance(getApplicationContext())
						.readString("appAlerts2").equals("on2")
						&& !AlertFilter.isExcluded(getApplicationContext(),
								packageName + "")) {
					flashOnTime = SettingsStore.getInstance(
							getApplicationContext()).readInt("flashOnTime2");
					// A stored value of 9999 is replaced with 500 ms. Any other value is used as
					// is.
					flashOnTime = flashOnTime == 9999 ? 500 : flashOnTime;
					flashOffTime = SettingsStore
							.getInstance(getApplicationContext()).readInt(
									"flashOffTime2");
					flashOffTime = flashOffTime == 9999 ? 500 : flashOffTime;

					// "isMedium1_2" chooses torch mode (steady light) when true, and FLASH_MODE_ON
					// otherwise.
					if (SettingsStore.getInstance(getApplicationContext())
							.readBoolean("isMedium1_2")) {
						torchMode = true;
					} else {
						torchMode = false;
					}

					// If Camera.open throws, for example because the camera is in use, the
					// exception is logged and no flashing happens for this notification.
					try {
						camera = Camera.open();
						cameraParams = camera.getParameters();

						try {
							// Gives the preview a target texture so that startPreview in
							// toggleFlash can run without a visible surface.
							camera.setPreviewTexture(new SurfaceTexture(0));
						} catch (IOException e) {
							e.printStackTrace();
						}
						// turn the flash on
						toggleFlash();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		Log.i("Msg", "Notification Removed");
	}
}
