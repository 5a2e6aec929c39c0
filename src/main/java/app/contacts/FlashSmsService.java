/*
 * Flashes the camera LED in a blink pattern when an SMS arrives. The Service registers an
 * SmsReceiver in onCreate and unregisters it in onDestroy. On each message the receiver reloads
 * the on/off times and flash mode from SettingsStore and checks the ringer mode through
 * shouldFlash. It then flashes for any sender, or only when the sender's digits match the phone
 * book or the saved contact groups. toggleFlash and blinkTask share isFlashOn, blinkCount and the
 * open camera, and post each other on the handler until the count runs out and the camera is
 * released.
 */
package app.contacts;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.util.Vector;

public class FlashSmsService extends Service {

	private Camera camera = null;
	private Camera.Parameters cameraParameters;

	private boolean isFlashOn = false;
	private Handler handler = new Handler();

	private Vector<String> selectedNumbers = new Vector<>();
	private Vector<String> allPhoneBookNumbers = new Vector<>();
	private int blinkCount = 0;
	private SmsReceiver smsReceiver;

	/**
	 * Delays in milliseconds for postDelayed; both are overwritten from settings on every received
	 * SMS.
	 */
	private int onTime = 200;
	private int offTime = 1000;
	/**
	 * True selects FLASH_MODE_TORCH in toggleFlash, false selects FLASH_MODE_ON.
	 */
	private boolean isFlashModeTorch = true;


	
	private class SmsReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){

				Bundle bundle = intent.getExtras();
				SmsMessage[] smsMessages = null;
				String smsSender = null;
				// The store returns 9999 for an unset key, so an unset time becomes 500 ms rather
				// than a 9999 ms delay.
				onTime = SettingsStore.getInstance(getApplicationContext()).readInt("flashOnTime2");
				onTime = (onTime == 9999) ? 500 : onTime;
				offTime = SettingsStore.getInstance(getApplicationContext()).readInt("flashOffTime2");
				offTime = (offTime == 9999) ? 500 : offTime;
				if(SettingsStore.getInstance(getApplicationContext()).readBoolean("isMedium1_2"))
					isFlashModeTorch = true;
				else
					isFlashModeTorch = false;

				if(bundle!=null){
					// Each PDU becomes one SmsMessage, and the sender kept is that of the last
					// one; it stays null when the intent carries no extras.
					Object[] pdus = (Object[])bundle.get("pdus");
					smsMessages = new SmsMessage[pdus.length];
					for(int i =0;i<smsMessages.length;i++){
						smsMessages[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
						smsSender = smsMessages[i].getOriginatingAddress();
					}
				}

				// Stripping non-digits lets "+1 (555) 123-4567" and "15551234567" compare equal
				// below.
				String num = digitsOnly(smsSender);

				if(shouldFlash()) {
					// Setting 112, or no setting at all (read as 9999), flashes for every sender
					// without consulting contacts.
					if(SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2") == 112 || SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2") == 9999) {
						try {
							camera = Camera.open();
							cameraParameters = camera.getParameters();
							try {
								// A throwaway SurfaceTexture gives the camera a preview target,
								// since toggleFlash calls startPreview.
								camera.setPreviewTexture(new SurfaceTexture(0));
							} catch (IOException e) {
								e.printStackTrace();
							}
							toggleFlash();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Vector<String> numbersToMatch;

						if(SettingsStore.getInstance(getApplicationContext()).readInt("allContacts2") == 102) {
							// Cleared first so that each message does not append the phone book
							// again.
							allPhoneBookNumbers.clear();
							ContentResolver cr = context.getContentResolver();
							Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

							if(phones.moveToFirst()) {
								while(phones.isAfterLast() == false) {
									allPhoneBookNumbers.add(digitsOnly(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
									phones.moveToNext();
								}
							}
							phones.close();
							numbersToMatch = allPhoneBookNumbers;
						}
						else {
							loadSelectedContacts();
							numbersToMatch = selectedNumbers;
						}

						// A number shorter than ten digits needs an exact match. Longer ones are
						// compared below on their last ten digits only, so a leading country code
						// is ignored: sender 15551234567 matches stored 5551234567 because both
						// end in 5551234567.
						if(num.length() < 10) {
							boolean foundMatch = false;
							for(int i=0; i<numbersToMatch.size(); ++i) {
								if(num.equals(numbersToMatch.get(i))) {
									foundMatch = true;
									break;
								}
							}
							if(foundMatch) {
								try {
									camera = Camera.open();
									cameraParameters = camera.getParameters();
									toggleFlash();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						else {
							// Compare the last 10 digits of both numbers
							String num10Digits = num.substring(num.length() - 10);
							boolean foundMatch = false;
							for(int i=0; i<numbersToMatch.size(); ++i) {
								// Stored numbers under ten digits are skipped so that the
								// substring index cannot go negative.
								if(numbersToMatch.get(i).length() >= 10 && num10Digits.equals(numbersToMatch.get(i).substring(numbersToMatch.get(i).length() - 10))) {
									foundMatch = true;
									break;
								}
							}
							if(foundMatch) {
								try {
									camera = Camera.open();
									cameraParameters = camera.getParameters();
									toggleFlash();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		}

		/**
		 * registerReceiver and unregisterReceiver belong to the enclosing Service. The receiver
		 * passed is the service's smsReceiver field, which onCreate assigns before calling this.
		 */
		public void register() {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, intentFilter);
		}

		public void unregister() {
			unregisterReceiver(smsReceiver);
		}
	}
	
	/**
	 * Rebuilds selectedNumbers from every file in the Selected_Contacts_List folder on external
	 * storage, each holding one serialized ContactGroup. Nothing is loaded if storage is not
	 * mounted or the folder is absent. A file that fails to read is logged and skipped, and the
	 * remaining files are still read.
	 */
	private void loadSelectedContacts() {
		selectedNumbers.clear();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory().toString();
			File dir = new File(path, "System_Data/Flash_For_CM_Data/Selected_Contacts_List");
			if (dir.exists()) {
				String[] files = dir.list();
				for (int i = 0; i < files.length; i++) {
					File f = new File(dir, files[i]);
					try (ObjectInputStream cgIn = new ObjectInputStream(new FileInputStream(f)) {
							@Override
							protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
								Class<?> c = super.resolveClass(desc);
								if (!isContactGroupType(c)) {
									throw new InvalidClassException(desc.getName(), "Unexpected class in contact group data");
								}
								return c;
							}
						}) {
						ContactGroup group = (ContactGroup)cgIn.readObject();
						for (int k = 0; k < group.getNumbers().size(); ++k) {
							selectedNumbers.add(digitsOnly(group.getNumbers().get(k)));
						}
					} catch(StreamCorruptedException e) {
						e.printStackTrace();
					} catch(FileNotFoundException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Accepts a class when its innermost array component is primitive or belongs to java.lang,
	 * java.util or this class's own package. For example, String[][] reduces to java.lang.String
	 * and passes; a class with no dot in its name gets an empty package.
	 */
	private static boolean isContactGroupType(Class<?> c) {
		Class<?> base = c;
		while (base.isArray()) {
			base = base.getComponentType();
		}
		if (base.isPrimitive()) {
			return true;
		}
		String name = base.getName();
		int dot = name.lastIndexOf('.');
		String pkg = dot < 0 ? "" : name.substring(0, dot);
		String ownPkg = FlashSmsService.class.getName().substring(0, FlashSmsService.class.getName().lastIndexOf('.'));
		return pkg.equals("java.lang") || pkg.equals("java.util") || pkg.equals(ownPkg);
	}

	/**
	 * Keeps only the characters Character.isDigit accepts; an input with no digits yields an empty
	 * string.
	 */
	private String digitsOnly(String num) {
        String numOnly = "";
        for(int i=0; i<num.length(); ++i) {
            if(Character.isDigit(num.charAt(i))) {
                numOnly += num.charAt(i);
            }
        }
        return numOnly;
    }

	private boolean shouldFlash() {
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Each ringer mode reads its own setting, which reads as true when unset; a mode outside
		// these three also returns true.
		switch(am.getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT:
				if(SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnSilent2"))
					return true;
				return false;
			case AudioManager.RINGER_MODE_VIBRATE:
				if(SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnVibration2"))
					return true;
				return false;
			case AudioManager.RINGER_MODE_NORMAL:
				if(SettingsStore.getInstance(getApplicationContext()).readBoolean("isFlashOnNormal2"))
					return true;
				return false;
		}
		return true;
	}

	/**
	 * Each run counts one step: counts 1 to 14 toggle again, and count 15 ends the sequence. With
	 * the first toggle turning the LED on, odd counts turn it off and even counts turn it on. That
	 * gives 8 on phases and 7 off phases before release.
	 */
	private Runnable blinkTask = new Runnable() {
		@Override
		public void run() {
			++blinkCount;
			if(blinkCount < 15) {
				toggleFlash();
			}
			else {
				// Resets the shared state so that the next SMS starts a fresh sequence with the
				// flash treated as off.
				handler.removeCallbacks(blinkTask);
				blinkCount = 0;
				isFlashOn  = false;
				if(camera != null) {
					Log.d("Camera Released ...", "Camera Released ...");
					camera.release();
					camera = null;

				}
			}
		}
	};

	/**
	 * Alternates the LED and posts blinkTask after onTime when turning it on, or after offTime
	 * when turning it off. Without an open camera it still flips isFlashOn and posts, so the timer
	 * sequence runs to its end.
	 */
	private void toggleFlash() {
		if(isFlashOn == false){
			if(camera != null) {
				if(isFlashModeTorch) {
					Log.d("FLASH_MODE_TORCH ...", "FLASH_MODE_TORCH ...");
					cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				}
				else{
					Log.d("FLASH_MODE_ON ...", "FLASH_MODE_ON ...");
					cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}
				try{
					// Errors from setParameters, such as a rejected flash mode, are swallowed, and
					// startPreview still runs.
					camera.setParameters(cameraParameters);
				}catch(Exception e){}
				camera.startPreview();
			}
			isFlashOn = true;
			handler.postDelayed(blinkTask, onTime);
		}else {
			try
			{
				if(camera != null) {
					Log.d("Flash Off ...", "Flash Off ...");
					cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(cameraParameters);
				}
			}catch(Exception e){

			}

			isFlashOn = false;
			handler.postDelayed(blinkTask, offTime);
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returns null because the service is only started, never bound.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		smsReceiver = new SmsReceiver();
		smsReceiver.register();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops SMS callbacks from reaching the destroyed service.
		smsReceiver.unregister();
	}
}
