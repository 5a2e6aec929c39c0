/*
 * Looks up a mobile number as it is typed. Each edit of the input runs lookupNumber, which strips
 * a country prefix and any non-digits, and once the digit count matches, it asks AreaCodeFinder
 * and TelecomData for the location, network and network type, then fills three text views. An
 * interstitial ad is loaded in onCreate and shown on back, just before the screen finishes.
 */
package com.dallatra.mobilenumbertraker;

import static android.Manifest.permission.READ_CONTACTS;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.phone.areacodes.AreaCodeFinder;
import app.permission.PermissionHelper;

public class MoblieTrakerMainActivity extends  Activity {

    private EditText numberInput;
    private TextView locationView;
    private TextView networkView;
    private TextView networkTypeView;
    private Button moreAppsButton;
    /**
     * Set when a load succeeds and cleared on load failure, on show failure, or once shown, so
     * each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background, and the callbacks assign or clear interstitialAd later,
        // so back may be pressed before any ad is ready.
        InterstitialAd.load(this,getString(R.string.ADMOB_INTERSTITIAL_ID_SEARCH), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Ads",loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("Ads", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }

    private void lookupNumber(String mobileNumber){

        Log.d("Number ************ " , ""+mobileNumber);
        String digits;
        // Trims first so the prefix checks below see a leading "+" even when spaces come before
        // it.
        mobileNumber = mobileNumber.trim();

        if(mobileNumber.startsWith("+91") ||  mobileNumber.startsWith("+90")){
            // Drops three characters. For example, "+91 98765 43210" becomes " 98765 43210", which
            // the cleanup below turns into 10 digits.
            digits = mobileNumber.substring(3, mobileNumber.length());
        }
        else if(mobileNumber.startsWith("+1")){
            // Drops only the "+", so the leading 1 stays. For example, "+1 (555) 123-4567" becomes
            // "15551234567", which has 11 digits.
            digits = mobileNumber.substring(1, mobileNumber.length());
        }
        else{
            digits = mobileNumber;
        }
        Log.d("Number ********trim " , " sss "+ digits);
        // Removes every non-digit, such as spaces, brackets and dashes, left after the prefix
        // step.
        digits = digits.replaceAll("[^\\d]", "");

        Log.d("Number ********digit " , " sss "+ digits);
        int length = 10;
        // Any digit string starting with 1 needs 11 digits, whether or not it came with "+1";
        // every other string needs 10.
        if(digits.startsWith("1")){
            length = 11;
        }

        // Only an exact length triggers a lookup. A count under 9 clears the views, while 9 digits
        // or any other wrong length leaves the last results on screen.
        if(digits.length() == length){
            String[] cityInfo = AreaCodeFinder.findCity(digits);
            // More than two entries means index 2 can be read. For numbers starting with 1, that
            // entry is shown as the location directly, and otherwise it is the key passed to
            // TelecomData.findCircle.
            if(cityInfo != null && cityInfo.length > 2) {
                String[] circleInfo;

                if (digits.startsWith("1"))
                    circleInfo = new String[]{"", cityInfo[2]};
                else
                    circleInfo = TelecomData.findCircle(cityInfo[2]);

                // Index 1 of the city result is the key for the operator lookup, whose entries 1
                // and 2 fill the network view on two lines and entry 3 fills the type.
                String[] operatorInfo = TelecomData.findOperator(cityInfo[1]);

                locationView.setText(circleInfo[1]);

                String oprInfo = operatorInfo[1] + "\n" + operatorInfo[2];
                networkView.setText(oprInfo);

                networkTypeView.setText(operatorInfo[3]);
            } else if (cityInfo != null && cityInfo.length == 2) {

                String[] operatorInfo = TelecomData.findOperator(cityInfo[1]);

                String oprInfo = operatorInfo[1] + "\n" + operatorInfo[2];
                networkView.setText(oprInfo);
                networkTypeView.setText(operatorInfo[3]);
                locationView.setText("Unknown");
            }
            else{
                // A null result, or one with fewer than two entries, clears all three views.
                locationView.setText("");
                networkView.setText("");
                networkTypeView.setText("");
            }
        }
        else if(digits.length() < 9){
                locationView.setText("");
                networkView.setText("");
                networkTypeView.setText("");
        }
    }

    private void setupListeners(){
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 // Runs after every single edit, so a lookup happens as soon as the digit count
                 // reaches the needed length.
                 lookupNumber(editable.toString());
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same store search as MainMenuActivity.moreApps, showing a toast when
                // no app handles the market link.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample+Studio")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(MoblieTrakerMainActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Shows the ad, if one is loaded, and then finishes the screen whether or not an ad was
        // shown.
        showInterstitialAd();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moblie_traker_main);

        PermissionHelper.checkPermissions(this,
                new String[]{READ_CONTACTS}, "Permission required");

        numberInput  = findViewById(R.id.editTextNumber);
        locationView  = findViewById(R.id.textViewResultLocation);
        networkView = findViewById(R.id.textViewResultNetwork);
        networkTypeView = findViewById(R.id.textViewResulNetworkType);
        moreAppsButton = findViewById(R.id.btnMoreApps);
        setupListeners();
        // Starts loading when the screen is created, so an ad may be ready by the time the user
        // presses back.
        loadInterstitialAd();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
