/*
 * Splash screen flow: a LoadingView subclass is added to llLoadingViewStart in onCreate. When it
 * reports that loading has finished, the work moves to the UI thread, the main menu activity is
 * started, and MyApplication is asked to show an ad if one is available. The ad's completion
 * listener does nothing, and the splash activity is not finished here.
 */
package com.dallatra.mobilenumbertraker;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Splash screen. It hosts a LoadingView and opens the main menu when loading
 * finishes.
 */
public class SplashActivity extends AppCompatActivity {
    private void setupLoadingView() {
        LoadingView loadingView = new LoadingView(this) {
            @Override
            public void onLoadingFinished() {
                // runOnUiThread makes sure that starting an activity and showing an ad both happen
                // on the main thread, whatever thread onLoadingFinished is called from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Application app = getApplication();
                        // The instanceof check guards the cast; either way the main menu opens,
                        // and only the MyApplication branch also asks for an ad after the menu is
                        // started.
                        if (app instanceof MyApplication) {
                            openMainMenu();
                            ((MyApplication) app).showAdIfAvailable(SplashActivity.this, new MyApplication.AdCompleteListener() {
                                @Override
                                public void onComplete() {
                                }
                            });
                        } else {
                            Log.e("SplashActivity", "Failed to cast application to MyApplication.");
                            openMainMenu(); // Fallback to open main menu if cast fails
                        }
                    }
                });
            }
        };

        LinearLayout ll = findViewById(R.id.llLoadingViewStart);
        // LoadingView is a View, placed inside llLoadingViewStart.
        ll.addView(loadingView);
    }

    public void openMainMenu(){
        Intent openMainMenu = new Intent(this, MainMenuActivity.class);
        startActivity(openMainMenu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setupLoadingView();
    }
}
