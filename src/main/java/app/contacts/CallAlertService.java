/*
 * Runs FlashOnCallController for exactly the service's lifetime, starting it in onCreate and
 * stopping it in onDestroy; onBind returns null, so the service can only be started, never bound.
 */
package app.contacts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CallAlertService extends Service {

	private FlashOnCallController monitor;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// monitor is assigned in onCreate.
		monitor.stopListening();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		monitor = new FlashOnCallController(getApplicationContext());
		monitor.startListening();
	}

}
