/*
 * Runs a strobe test of the camera flash: the start/stop button opens the camera, and a
 * main-thread Handler then switches the flash on for flashOnTime ms and off for flashOffTime ms,
 * over and over, until the test is stopped. Two custom sliders set those two times in 10 ms steps.
 * Two buttons choose torch mode or on mode for the lit phase. Times and mode are loaded from
 * SettingsStore at creation; the mode is saved on each button press, but the times only when
 * leaving through back. Pausing the activity stops the cycle and releases the camera.
 */
package com.dallatra.mobilenumbertraker.flashoncallsms;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallatra.mobilenumbertraker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import app.contacts.SettingsStore;

public class FlashTestActivity extends Activity {

    private ImageView medium1Button, medium2Button, startStopButton;
    private SeekBaarCustom seekFlashOnTime, seekFlashOffTime;
    private TextView flashOnTimeDisplay, flashOffTimeDisplay;

    /**
     * Defaults only; onCreate overwrites both from the settings before any test can start.
     */
    public int flashOnTime = 200, flashOffTime = 1000;

    private Camera camera = null;
    /**
     * useMedium1 picks torch mode (true) or on mode (false) for each lit phase; testRunning
     * decides whether the start/stop button starts or stops the test.
     */
    private boolean useMedium1 = true, testRunning = false;

    private Camera.Parameters cameraParameters;

    private Handler handler = new Handler();
    /**
     * True while the flash is in its lit phase; toggleFlash reads it to decide which phase to run
     * next.
     */
    private boolean cycleOn = false;

    private Runnable toggleTask = new Runnable() {
        public void run() {
            toggleFlash();
        }
    };

    /**
     * Each call runs one phase and posts itself again on the handler, so the strobe continues
     * until stopFlashTest removes the pending task. Example with 200 ms on and 1000 ms off: on at
     * t=0, off at 200, on at 1200, off at 1400.
     */
    private void toggleFlash() {
        if (!cycleOn) {
            if (camera != null) {
                // The mode is read on every lit phase, so pressing medium1 or medium2 during a
                // test changes the next flash.
                if (useMedium1) {
                    Log.d("FLASH_MODE_TORCH ...", "FLASH_MODE_TORCH ...");
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    Log.d("FLASH_MODE_ON ...", "FLASH_MODE_ON ...");
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                }
                // The parameters object fetched once at start is reused; only its flash mode
                // changes between phases.
                camera.setParameters(cameraParameters);
                camera.startPreview();
            }
            // Set before scheduling so the next run takes the off branch.
            cycleOn = true;
            handler.postDelayed(toggleTask, flashOnTime);
        } else {
            try {
                if (camera != null) {
                    Log.d("Flash Off ...", "Flash Off ...");
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(cameraParameters);
                }
            } catch (Exception ex) {

            }
            cycleOn = false;
            handler.postDelayed(toggleTask, flashOffTime);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_test);

        final AdView adView = findViewById(R.id.adView);

        adView.setVisibility(View.GONE);
        // The ad stays GONE until the listener's onAdLoaded() callback shows it and lays it out again.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                adView.requestLayout();

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Typeface.createFromAsset(getAssets(), "header.ttf");
        Typeface.createFromAsset(getAssets(), "body.ttf");

        medium1Button = findViewById(R.id.medium1);
        medium2Button = findViewById(R.id.medium2);

        seekFlashOnTime = findViewById(R.id.seekFlashOnTime);
        seekFlashOffTime = findViewById(R.id.seekFlashOffTime);
        flashOnTimeDisplay = findViewById(R.id.flashOnTimeDisplay);
        flashOffTimeDisplay = findViewById(R.id.flashOffTimeDisplay);
        startStopButton = findViewById(R.id.startStopFlashTest);

        showHelpDialog();

        flashOnTime = SettingsStore.getInstance(getApplicationContext()).readInt("flashOnTime2");
        // A stored value of 9999 is replaced by 500 ms; any other stored value is used as it is.
        flashOnTime = (flashOnTime == 9999) ? 500 : flashOnTime;

        flashOffTime = SettingsStore.getInstance(getApplicationContext()).readInt("flashOffTime2");
        flashOffTime = (flashOffTime == 9999) ? 500 : flashOffTime;

        // Slider progress holds tenths of the millisecond value, so 500 ms gives progress 50.
        // setProgress does not call the listener, so the labels are filled in directly below.
        seekFlashOnTime.setProgress(flashOnTime / 10);
        seekFlashOffTime.setProgress(flashOffTime / 10);

        flashOnTimeDisplay.setText(flashOnTime + "");
        flashOffTimeDisplay.setText(flashOffTime + "");

        // Restores the saved flash mode and lights the matching button.
        if (SettingsStore.getInstance(getApplicationContext()).readBoolean("isMedium1_2")) {
            useMedium1 = true;
            medium1Button.setImageResource(R.drawable.on_button);
            medium2Button.setImageResource(R.drawable.off_button);
        }
        else {
            useMedium1 = false;
            medium2Button.setImageResource(R.drawable.on_button);
            medium1Button.setImageResource(R.drawable.off_button);
        }

        seekFlashOnTime.setOnProgressChangedListener(new SeekBaarCustom.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Maps progress 0 to 100 onto 10 ms steps with a 100 ms floor: progress 37 gives
                // 370 ms and progress 5 gives 100 ms. A running test uses the new value from its
                // next scheduled phase.
                flashOnTime = (progress >= 10) ? progress * 10 : 100;
                flashOnTimeDisplay.setText(flashOnTime + "");
            }
        });

        seekFlashOffTime.setOnProgressChangedListener(new SeekBaarCustom.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                flashOffTime = (progress >= 10) ? progress * 10 : 100;
                flashOffTimeDisplay.setText(flashOffTime + "");
            }
        });
    }

    /**
     * Only the two times are saved here; medium1 and medium2 save the mode as soon as they are
     * pressed.
     */
    private void saveSettings() {
        SettingsStore.getInstance(getApplicationContext()).writeInt("flashOnTime2", flashOnTime);
        SettingsStore.getInstance(this.getApplicationContext()).writeInt("flashOffTime2", flashOffTime);
    }

    /**
     * Shows the help overlay 250 ms after the call. Back and outside taps cannot cancel it, so
     * only the OK button closes it.
     */
    private void showHelpDialog() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(FlashTestActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.diilog_flash_test);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                TextView helpText = dialog.findViewById(R.id.helpFlashTest);
                Button okButton = dialog.findViewById(R.id.ok);
                helpText.setMovementMethod(new ScrollingMovementMethod());

                okButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }, 250);
    }

    /**
     * Click handler for the start/stop button: while a test runs it stops it; otherwise it opens
     * the default camera and begins with the lit phase.
     */
    public void startStopFlashTest(View view) {
        if (testRunning) {
            stopFlashTest();
        } else {
            try {
                camera = Camera.open();
                cameraParameters = camera.getParameters();
                try {
                    // Attaches a throwaway SurfaceTexture as the preview target, so the
                    // startPreview call in toggleFlash has a surface to render to.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                testRunning = true;
                startStopButton.setImageResource(R.drawable.flash_test_stop_test);
                toggleFlash();
            } catch (Exception e) {
                e.printStackTrace();
                // Releases a camera opened before the failure, and tells the user.
                stopFlashTest();
                Toast.makeText(getApplicationContext(), "Flash not available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Stops the test and releases the camera whenever the activity leaves the foreground; the
        // times are not saved on this path.
        stopFlashTest();
    }

    /**
     * Resets all test state so the next start begins with a lit phase. It also works when no test
     * is running: the camera null check skips the release, and removeCallbacks finds nothing to
     * remove.
     */
    private void stopFlashTest() {
        testRunning = false;
        startStopButton.setImageResource(R.drawable.flash_test_start_test);
        // Removing the pending toggle task is what ends the strobe loop, since toggleFlash always
        // posts itself again.
        handler.removeCallbacks(toggleTask);
        this.cycleOn = false;
        if (camera != null) {
            Log.d("Camera Released ...", "Camera Released ...");
            camera.release();
            camera = null;
        }
    }

    /**
     * Click handler for the on-screen back control; it does the same as onBackPressed.
     */
    public void back(View view) {
        saveSettings();
        stopFlashTest();
        finish();
    }

    /**
     * Click handler that selects torch mode for the lit phase and saves the choice at once.
     */
    public void medium1(View view) {
        SettingsStore.getInstance(getApplicationContext()).writeBoolean("isMedium1_2",true);
        medium1Button.setImageResource(R.drawable.on_button);
        medium2Button.setImageResource(R.drawable.off_button);
        useMedium1 = true;
        Toast.makeText(getApplicationContext(),"Medium #1 selected ..",Toast.LENGTH_SHORT).show();

    }

    /**
     * Click handler that selects FLASH_MODE_ON for the lit phase and saves the choice at once.
     */
    public void medium2(View view) {
        SettingsStore.getInstance(getApplicationContext()).writeBoolean("isMedium1_2",false);
        medium2Button.setImageResource(R.drawable.on_button);
        medium1Button.setImageResource(R.drawable.off_button);
        useMedium1 = false;
        Toast.makeText(getApplicationContext(),"Medium #2 selected ..", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        saveSettings();
        stopFlashTest();
        finish();
    }

}
