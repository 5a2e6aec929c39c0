/*
 * Flashes the camera light while the phone rings, for callers chosen by stored settings.
 * startListening registers a call-state listener; on ringing it reads timings, flash mode and
 * per-ringer-mode switches, then matches the caller against every caller, the device contacts, or
 * numbers from serialized contact group files. A match opens the camera and starts toggleFlash,
 * which reschedules itself through a Handler to alternate on and off. Idle or off-hook ends that
 * loop and releases the shared camera.
 */
package app.contacts;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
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

public class FlashOnCallController {
	private TelephonyManager telephonyManager;
	private CallStateListener callListener;
	private Context context;
	private Camera camera = null;
	private Camera.Parameters cameraParameters;
	/**
	 * True during the on phase; toggleFlash flips it, and the IDLE/OFFHOOK branch resets it so the
	 * next ring starts by turning the light on.
	 */
	private boolean flashOn = false;
	private Vector<String> selectedNumbers = new Vector<String>();
	private Vector<String> contactNumbers = new Vector<String>();
	/**
	 * Milliseconds on, then off; both are replaced from settings on each ring. With 200 and 1000
	 * one blink cycle lasts 1.2 seconds.
	 */
	private int flashOnTime = 200;
	private int flashOffTime = 1000;
	/**
	 * Chooses FLASH_MODE_TORCH over FLASH_MODE_ON when lighting; set from the isMedium1_2 flag on
	 * each ring.
	 */
	private boolean useTorch=true;
	/**
	 * Created without a Looper argument, so it posts to the Looper of the thread that builds the
	 * controller, where blinkRunnable then runs.
	 */
	private Handler handler = new Handler();
	// toggles the flash on each run, rescheduling itself
	private Runnable blinkRunnable = new Runnable() {
		@Override
		public void run() {
			
			toggleFlash();
		}
	};
	public FlashOnCallController(Context context) {
		this.context = context;
		this.callListener = new CallStateListener();
	}
	/**
	 * Expects digits-only input. Under 10 digits the number must equal a stored entry exactly;
	 * otherwise the last 10 digits are compared, so 919876543210 matches a stored 09876543210 as
	 * both end in 9876543210. A match opens the camera and starts blinking; if opening fails the
	 * exception is logged and nothing blinks.
	 */
	private void blinkIfListed(String number, Vector<String> numbers) {
		boolean foundMatch = false;
		
		if(number.length()<10){
			for (int i = 0; i < numbers.size(); i++) {
				if (number.equals(numbers.get(i))) {
					foundMatch = true;
					break;
				}
			}
			if (foundMatch == true) {
				try {
					camera = Camera.open();
					
					cameraParameters = camera.getParameters();
					
					try {
						// Gives the preview a throwaway texture as output for startPreview in
						// toggleFlash; an IOException here is only logged and blinking still
						// starts.
						camera.setPreviewTexture(new SurfaceTexture(0));
					} catch (IOException e) { e.printStackTrace(); }
					
					toggleFlash();
				} catch (Exception e) { e.printStackTrace(); }
			}
		}else{
			String lastDigits=number.substring(number.length()-10);
			
			for (int i = 0; i < numbers.size(); i++) {
				// stored numbers shorter than 10 digits cannot match the last 10 digits
				if (numbers.get(i).length() < 10) continue;
				String last10Digits=numbers.get(i).substring(numbers.get(i).length()-10);
				
				if (lastDigits.equals(last10Digits)) {
					foundMatch = true;
					break;
				}
			}
			if (foundMatch == true) {
				try {
					
					camera = Camera.open();
					
					cameraParameters = camera.getParameters();
					
					try {
						camera.setPreviewTexture(new SurfaceTexture(0));
					} catch (IOException e) { e.printStackTrace(); }
					
					toggleFlash();
				} catch (Exception e) { e.printStackTrace(); }
			}
		}
		
		
	}
	/**
	 * Keeps the characters Character.isDigit accepts, e.g. "+1 (555) 010-2030" becomes
	 * "15550102030"; caller and stored numbers both pass through here so their formats match.
	 */
	private String digitsOnly(String mobileNumber) {
		String digits = "";

		for (int i = 0; i < mobileNumber.length(); i++) {
			if (Character.isDigit(mobileNumber.charAt(i))) {
				digits = digits + mobileNumber.charAt(i);
			}
		}
		return digits;
	}
	/**
	 * Each ringer mode has its own stored foundMatch. A mode not listed here always allows flashing.
	 */
	private boolean isFlashAllowedForRinger(){
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		
		// Silent, vibrate and normal modes read isFlashOnSilent2, isFlashOnVibration2 and
		// isFlashOnNormal2, the flags SettingsActivity toggles.
		switch (audioManager.getRingerMode()) {
	        case AudioManager.RINGER_MODE_SILENT:
	        	Log.d("Ringer mode silent ..", "Ringer mode silent ..");
	            
	            if (SettingsStore.getInstance(context).readBoolean("isFlashOnSilent2")) {
	    			
	    			return true;
	    		}else{
	    			
	    			return false;
	    		}
	        case AudioManager.RINGER_MODE_VIBRATE:
	        	Log.d("Ringer mode vibrate ..", "Ringer mode vibrate ..");
	        	if (SettingsStore.getInstance(context).readBoolean("isFlashOnVibration2")) {
	    			
	    			return true;
	    		}else{
	    			
	    			return false;
	    		}
	        case AudioManager.RINGER_MODE_NORMAL:
	        	Log.d("Ringer mode Normal ..", "Ringer mode Normal ..");
	        	if (SettingsStore.getInstance(context).readBoolean("isFlashOnNormal2")) {
	        		
	    			return true;
	    		}else{
	    			
	    			return false;
	    		}
	        default:
	        	Log.d("Ringer mode other ..", "Ringer mode other ..");
	    		return true;
	    }
	}
	/**
	 * Each call flips the phase and posts blinkRunnable, which calls back here, after flashOnTime
	 * when turning on or flashOffTime when turning off, so the loop runs until removeCallbacks in
	 * the IDLE/OFFHOOK branch. With no camera the phases still alternate, only without light.
	 */
	private void toggleFlash() {
		
		if (!flashOn) {
			
			if (camera != null) {
				if(useTorch){
					Log.d("FLASH_MODE_TORCH ...", "FLASH_MODE_TORCH ...");
					cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				}else{
					Log.d("FLASH_MODE_ON ...", "FLASH_MODE_ON ...");
					cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}
				
				
				// A rejected flash mode is ignored and the preview is still started.
				try { camera.setParameters(cameraParameters); }
				catch (Exception e) { }
				camera.startPreview();
			}
			
			flashOn = true;
			handler.postDelayed(blinkRunnable, flashOnTime);
		} else {
			
			try {
				if (camera != null) {
					Log.d("Flash Off ..."+flashOnTime, "Flash Off ..."+flashOffTime);
					cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(cameraParameters);
				}
			} catch (Exception e) {  }
			
			
			
			flashOn = false;
			handler.postDelayed(blinkRunnable, flashOffTime);
		}
	}
	
	/***** Load selected contacts */
	private void loadSelectedContacts() {
		// Cleared first so numbers from an earlier ring do not stay in the list.
		selectedNumbers.clear();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String sdCardPath = Environment.getExternalStorageDirectory().toString();
			File dir = new File(sdCardPath, "System_Data/Flash_For_CM_Data/Selected_Contacts_List");
			if (dir.exists()) {
				// Each file is read as one serialized ContactGroup; a file that fails to open,
				// parse or pass the class filter is logged and skipped while the rest are still
				// read.
				File files[] = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					try (ObjectInputStream input = openContactGroupStream(new File(dir, files[i].getName()))) {
						
						ContactGroup group = (ContactGroup) input.readObject();
						for (int j=0; j<group.getNumbers().size(); j++) {
							selectedNumbers.add(digitsOnly(group.getNumbers().get(j)));
						}

					} catch (StreamCorruptedException e) {
						e.printStackTrace();
					} catch (FileNotFoundException e) {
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
	 * resolveClass accepts only ContactGroup, Vector, String and Object arrays, the type of
	 * Vector's backing array; any other class throws InvalidClassException, an IOException that
	 * loadSelectedContacts catches.
	 */
	private ObjectInputStream openContactGroupStream(File file) throws IOException {
		return new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!name.equals(ContactGroup.class.getName()) && !name.equals(Vector.class.getName())
						&& !name.equals(String.class.getName()) && !name.equals("[Ljava.lang.Object;")) {
					throw new InvalidClassException(name, "Unexpected class in contact group file");
				}
				return super.resolveClass(desc);
			}
		};
	}
	
	/**
	 * Must run before stopListening, which uses the telephonyManager assigned here.
	 */
	public void startListening() {
		
		telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
		
		this.telephonyManager.listen(this.callListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	public void stopListening() {
		telephonyManager.listen(this.callListener, PhoneStateListener.LISTEN_NONE);
	}
	/**
	 * CallListener Class
	 */
	private class CallStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING: // Ringing state
				
				// Reread on each ring so changed settings apply to the next call; a stored 9999 is
				// swapped for 500 ms.
				flashOnTime = SettingsStore.getInstance(context).readInt("flashOnTime2");
				flashOnTime = flashOnTime == 9999 ? 500 : flashOnTime;

				flashOffTime = SettingsStore.getInstance(context).readInt("flashOffTime2");
				flashOffTime = flashOffTime == 9999 ? 500 : flashOffTime;
				
				// parse caller number
				String callerNumber = digitsOnly(incomingNumber);
				
				if (SettingsStore.getInstance(context).readBoolean("isMedium1_2")) {
					useTorch=true;
				}else{
					useTorch=false;
				}
				
				// check whether the ringer mode allows flashing
				if(isFlashAllowedForRinger()){
					// 112 or unset: flash for every caller
					if (SettingsStore.getInstance(context).readInt("allContacts2") == 112 || SettingsStore.getInstance(context).readInt("allContacts2") == 9999) {
						// Every caller qualifies: open the camera and start blinking with no
						// number check.
						try {
							
							camera = Camera.open();
							
							cameraParameters = camera.getParameters();
							
							try {
								camera.setPreviewTexture(new SurfaceTexture(0));
							} catch (IOException e) { e.printStackTrace(); }
							
							toggleFlash();
						} catch (Exception e) { 
							e.printStackTrace();
						}
					} else if(SettingsStore.getInstance(context).readInt("allContacts2") == 102){
						// Value 102: all phone numbers in the contacts provider are queried anew
						// on each ring, reduced to digits and matched against the caller.
						contactNumbers.clear();
						Cursor phones= context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
						
						if(phones.moveToFirst()) {
				            while (!phones.isAfterLast()) {
				            	
				            	contactNumbers.add(digitsOnly(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
				            	phones.moveToNext();
				            }
				          }
						phones.close();
							blinkIfListed(callerNumber, contactNumbers);
					}else{
						// Any other value: match against the numbers from the selected contact
						// group files.
						loadSelectedContacts();
						blinkIfListed(callerNumber, selectedNumbers);
					}
				}
				
				break;
			case TelephonyManager.CALL_STATE_IDLE: // Call End
			case TelephonyManager.CALL_STATE_OFFHOOK: // Off hook
				// Removing the pending runnable ends the blink loop; the camera is then released
				// and nulled so the next ring opens it again.
				handler.removeCallbacks(blinkRunnable);
				flashOn = false;
				if (camera != null) {
					Log.d("Camera Released ...", "Camera Released ...");
					camera.release();
					camera = null;
				}
				break;
			}
		}
	}
}
