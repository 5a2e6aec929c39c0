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
		// monitor is only assigned in onStartCommand.
		monitor.stopListening();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A new controller is created on every start command, including repeat starts.
		monitor = new FlashOnCallController(getApplicationContext());
		monitor.startListening();
		return super.onStartCommand(intent, flags, startId);
	}

}
