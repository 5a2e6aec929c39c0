package com.dallatra.mobilenumbertraker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/** Application class that initializes ads and shows an app open ad when the app moves to foreground. */
public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private AppOpenAdManager appOpenAdManager;
    /**
     * Last started activity, used as the host for the app open ad. It is not updated while that ad
     * is showing, so activities started during the ad are not recorded.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // The empty init callback means ad loading never waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Application.onCreate runs before any activity is created, so this exists before
        // onActivityStarted first reads showingAd.
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Shows an app open ad.
     *
     * @param activity the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
     */
    public void showAdIfAvailable(
            final Activity activity,
            AdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!appOpenAdManager.showingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        Log.d("onMOveToForeground","onMoveToForeground");
        // The ad is shown after a 300 ms delay, using whatever currentActivity holds at that time
        // rather than at the event. onTick does nothing because the interval equals the duration.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                appOpenAdManager.showAdIfAvailable(currentActivity);
            }
        }.start();
    }

    /** Inner class that loads and shows app open ads. */
    private class AppOpenAdManager {



        private AppOpenAd appOpenAd = null;
        private boolean loadingAd = false;
        private boolean showingAd = false;

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private long loadTime = 0;

        /**
         * Load an ad.
         *
         * @param context the context of the activity that loads the ad
         */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (loadingAd || isAdAvailable()) {
                return;
            }

            // Set before the request so overlapping calls return early. Both load callbacks clear
            // it.
            loadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, getString(R.string.ADMOB_APP_OPEN_ID), request, 1,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            loadingAd = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadingAd = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /** Check if ad exists and can be shown. */
        private boolean isAdAvailable() {
            // An ad counts as available for 4 hours after loading, which is 14,400,000 ms.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Show the ad if one isn't already showing.
         *
         * @param activity the activity that shows the app open ad
         */
        private void showAdIfAvailable(final Activity activity) {
            // Uses a no-op listener for callers that need no completion signal.
            showAdIfAvailable(
                    activity,
                    new MyApplication.AdCompleteListener() {
                        @Override
                        public void onComplete() {
                        }
                    });
        }

        /**
         * Show the ad if one isn't already showing.
         *
         * @param activity the activity that shows the app open ad
         * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
         */
        private void showAdIfAvailable(
                final Activity activity,
                MyApplication.AdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (showingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            // The callback is attached before showing. The dismiss and fail paths each clear the
            // ad, reset showingAd, notify the listener and start the next load.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            showingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                            onShowAdCompleteListener.onComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            showingAd = false;

                            Log.d(
                                    "AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before the ad is shown, so onActivityStarted calls during the ad see it and
            // leave currentActivity alone.
            showingAd = true;
            appOpenAd.show(activity);
        }

        /** Utility method to check if ad was loaded less than n hours ago. */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Wall-clock difference since the last load. loadTime starts at 0, but isAdAvailable
            // checks the ad for null before reaching here.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface AdCompleteListener {
        /**
         * Called once per showAdIfAvailable call that finds no ad showing, either at once or on
         * dismiss or failure. It is never called when an ad is already showing.
         */
        void onComplete();
    }
}
