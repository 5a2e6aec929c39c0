/*
 * Keeps one CallStateListener subscribed to call-state changes while the service is started:
 * onStart registers it with TelephonyManager for LISTEN_CALL_STATE, and onDestroy unregisters the
 * same instance with LISTEN_NONE.
 */
package app.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.call.CallStateListener;

public class CallStateService extends Service {

	/**
	 * Created once per service instance, so onDestroy removes exactly the listener that onStart
	 * registered.
	 */
	private CallStateListener phoneListener = new CallStateListener(this);

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (telephony != null) {
			telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	@Override
	public void onStart(Intent aIntent, int aStartId) {
		super.onStart(aIntent, aStartId);
		
		TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (telephony != null) {
			telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}
}
