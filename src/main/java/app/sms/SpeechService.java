package app.sms;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.data.SpeechConstants;

/**
 * Speaks the text passed in the start intent after a delay. In call mode it can repeat every 5
 * seconds after each utterance. The ring volume read at the first start is restored after each
 * utterance and on destroy.
 */
public class SpeechService extends Service implements TextToSpeech.OnInitListener {
	public TextToSpeech tts;
	private String speechText;
	private boolean callMode;
	private Timer timer = new Timer();
	private AudioManager audioManager;
	private int savedVolume = -1;
	public static String nameKey = "NAME_KEY", callOrSmsKey = "CallOrSms";

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		// Don't forget to shutdown tts!
		tts.stop();
		tts.shutdown();
		timer.cancel();
		audioManager.setStreamVolume(AudioManager.STREAM_RING, savedVolume, AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			if (tts.isLanguageAvailable(Locale.US) >= TextToSpeech.LANG_AVAILABLE) {
				tts.setLanguage(Locale.US);
			}

			AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			// Raises the music stream to its maximum. Only the ring volume is saved and restored.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);

			tts.setSpeechRate(SpeechConstants.speechRates[CallerNamePrefs.getVoiceSpeed(getBaseContext())]);
			tts.setPitch(SpeechConstants.pitches[CallerNamePrefs.getVoicePitch(getBaseContext())]);
			tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {

				@Override
				public void onUtteranceCompleted(String utteranceId) {
					Log.d("speak compleate", "speak cmplete");
					// Uses the audioManager field set in onStart, not the local one declared in
					// onInit.
					SpeechService.this.audioManager.setStreamVolume(AudioManager.STREAM_RING, savedVolume, AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
					
					if (callMode && CallerNamePrefs.isRepeatSpeaker(SpeechService.this)) {
						// Speaks again 5 seconds after each completion, until onDestroy cancels
						// the timer.
						scheduleSpeak(5);
					}
					
				}
			});
			
			int time = 1;
			if(callMode){
				// The initial delay from preferences is in seconds.
				time = CallerNamePrefs.getInitialDelay(this);
			}
			
			scheduleSpeak(time);
			
		} else if (status == TextToSpeech.ERROR) {
			Toast.makeText(this, "Unable to initialize Text-To-Speech engine", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onStart(Intent aIntent, int aStartId) {
		// A repeat start replaces the engine, so the one it replaces is released first.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		tts = new TextToSpeech(this, this);
		// Without an intent, speechText stays null and callMode stays false.
		if (aIntent != null) {
			speechText = aIntent.getStringExtra(nameKey);
			callMode = aIntent.getBooleanExtra(callOrSmsKey, false);
		}
		super.onStart(aIntent, aStartId);
		
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Read at the first start only: a repeat start may find the ring already lowered to 1.
		if (savedVolume == -1) {
			savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
		}
	}

	private void scheduleSpeak(int time_sec) {
		TimerTask t = new TimerTask() {
			@Override
			public void run() {
				HashMap<String, String> params = new HashMap();
				// An utterance id is required for the completion listener to be called.
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "stringId");

				// Turn the ringer down to its lowest level while speaking
				if (CallerNamePrefs.isLowerRingtone(getBaseContext())) {
					// Lowers the ring only when the saved level is above 1, so levels 0 and 1 are
					// left as they are.
					if (savedVolume > 1) {
						audioManager.setStreamVolume(AudioManager.STREAM_RING, 1, AudioManager.FLAG_ALLOW_RINGER_MODES | AudioManager.FLAG_PLAY_SOUND);
					}
				}
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, params);
			}
		};
		// Seconds to milliseconds, e.g. 5 becomes 5000.
		try {
			timer.schedule(t, time_sec*1000);
		} catch (IllegalStateException e) {
			// An utterance completed after onDestroy cancelled the timer: nothing more is spoken.
		}
	}

}
