/*
 * The app's main menu screen, which routes the user to the lookup, contacts, area-code, settings
 * and other screens from both a button grid and a left-side drawer. onCreate runs in a fixed
 * order: it checks the contacts permission, sets the layout, reads the screen size, shows the
 * rating prompt, wires the buttons, builds the drawer, and finally starts the consent flow.
 * Consent moves from requestConsent to loadConsentForm to onConsentUpdated, and both paths end in
 * initializeAdsSdk, which a shared AtomicBoolean lets run only once. Pressing back opens
 * ExitActivity, and only its exit result sends the task to the background.
 */
package com.dallatra.mobilenumbertraker;

import static android.Manifest.permission.READ_CONTACTS;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.sms.HomeActivity;
import com.dallatra.mobilenumbertraker.codedirectory.CodeDirectoryHomeActivity;
import app.permission.PermissionHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainMenuActivity extends Activity {

    private DrawerLayout drawerLayout;
    private LinearLayout sideLayout;
    private ImageButton searchButton;
    private ImageButton contactsButton;
    private ImageButton areaCodeButton;
    private ImageButton settingsButton;
    private ImageButton moreAppsButton;
    private ImageButton helpButton;
    private ImageView sideMenuIcon;
    /**
     * Filled in onCreate before setupSideMenu runs, because the drawer panel is sized from these
     * width and height values.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private int screenWidth;
    private int screenHeight;
    private ViewPager viewPager;
    private ConsentInformation consentInformation;
    /**
     * Shared by both consent paths, so whichever path reaches initializeAdsSdk first does the work
     * and any later call returns early.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * showInterstitialAd does nothing while this is null.
     */
    private InterstitialAd interstitialAd;

    private void requestConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update finishes later through one of two callbacks: on success it may show the
        // consent form, and on failure it only logs the FormError.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> loadConsentForm(),
                consentError -> logConsentError(consentError));

        // canRequestAds reflects consent already stored on the device, so this check can pass
        // before the update above finishes; onConsentUpdated repeats the check after the form.
        if (consentInformation.canRequestAds()) {
            initializeAdsSdk();
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    private void initializeAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and continues,
        // while every later caller sees true and returns.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        Log.d("initializeAdsSDK","initializeAdsSDK");
    }

    /**
     * Runs once the form is dismissed or turns out not to be needed; a null error means the step
     * succeeded.
     */
    private void onConsentUpdated(FormError consentError) {
        if (consentError != null) {
            Log.w("consent", String.format("%s: %s",
                    consentError.getErrorCode(),
                    consentError.getMessage()));
        }

        if (consentInformation.canRequestAds()) {
            initializeAdsSdk();
        }
    }

    private void loadConsentForm() {
        // Shows the form only when the stored consent status requires it; either way the callback
        // runs onConsentUpdated.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                consentError -> onConsentUpdated(consentError));
    }

    private static void logConsentError(FormError consentError) {
        Log.w("consent", String.format("%s: %s",
                consentError.getErrorCode(),
                consentError.getMessage()));
    }

    /**
     * Public and taking a View so a layout onClick or another listener can call it; if no app
     * handles the market scheme, it shows a toast instead of crashing.
     */
    public void moreApps(View view){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Sample+Studio")));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ExitActivity.RESULT_OTHER is the request code that onBackPressed uses; only an exit
        // answer moves the task back, while the activity itself stays alive instead of finishing.
        if (requestCode == ExitActivity.RESULT_OTHER && resultCode == ExitActivity.RESULT_EXIT) {
            this.moveTaskToBack(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes an open drawer first so it is not still showing when the user returns from the
        // exit screen.
        drawerLayout.closeDrawers();
        Intent i = new Intent(this, ExitActivity.class);
        startActivityForResult(i, ExitActivity.RESULT_OTHER);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks the permission before the layout is set, using the first permission message.
        PermissionHelper.checkPermissions(this,
                new String[]{READ_CONTACTS},
                getString(R.string.permission_msg_one));
        setContentView(R.layout.activity_main_menu);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Display metrics are in pixels. On a 1080 x 2340 screen, for example, screenWidth is 1080
        // and screenHeight is 2340.
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        AppRater.showRateDialogIfDue(this);
        sideLayout = findViewById(R.id.homeScreen_sideLayout);

        searchButton = findViewById(R.id.btnSearch);
        contactsButton = findViewById(R.id.btnContacts);
        areaCodeButton = findViewById(R.id.btnAreaCode);
        settingsButton = findViewById(R.id.btnSettings);
        // These two fields are bound to the ids as they stand; their listeners below decide what
        // they do.
        helpButton = findViewById(R.id.btnFlashAlert);
        moreAppsButton = findViewById(R.id.btnCallerNameSpeaker);
        setupButtonListeners();
        // setupSideMenu assigns drawerLayout, which the drawer icon listener, onBackPressed and
        // sideBtnClicked all use, so it must run before any of them can fire.
        setupSideMenu();

        sideMenuIcon = findViewById(R.id.home_screen_open_side_menu_icon);

        sideMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the left drawer, so one icon both opens and closes it.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        final ImageView optionButton = findViewById(R.id.optionButtonLayout);
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsPopup(view);
            }
        });

        // Pager that wraps its height to the tallest child
        viewPager = new ViewPager(this) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Measuring each child with an UNSPECIFIED height lets it report its natural
                    // height instead of being squeezed by the parent's limit.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if (h > height) height = h;
                }
                // Passes the tallest height as EXACTLY. With children 300 px and 450 px tall, for
                // example, the pager measures 450 px high.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        };
        setupPlaceholder();
        // Runs last so the consent form appears over a screen that is already fully built.
        requestConsent();
    }

    private void setupButtonListeners(){

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search and settings go through openActivityWithAd, while contacts and area codes
                // use plain openActivity.
                openActivityWithAd(MoblieTrakerMainActivity.class);
            }
        });

        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens contacts only when READ_CONTACTS is already granted; otherwise it asks for
                // the permission with the second message, and the user has to tap again after
                // granting it.
                if (ContextCompat.checkSelfPermission(MainMenuActivity.this, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    openActivity(ContactsActivity.class);
                }
                else{
                    PermissionHelper.requestPermissions(MainMenuActivity.this,
                            new String[]{READ_CONTACTS},
                            MainMenuActivity.this.getString(R.string.permission_msg_two));
                }
            }
        });

        areaCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(CodeDirectoryHomeActivity.class);
            }
        });


        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivityWithAd(SettingActivity.class);
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpDialog();
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreApps(view);
            }
        });
    }

    private void showHelpDialog(){

        // Uses a full-screen translucent theme with no title bar, so the help layout covers the
        // menu; the close button is the way out that this code wires.
        final Dialog helpDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        helpDialog.setContentView(R.layout.help_dialog);
        Button btnClose = helpDialog.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpDialog.dismiss();
            }
        });

        helpDialog.show();

    }

    private void setupSideMenu(){

        drawerLayout = findViewById(R.id.home_screen_sliding_panel_layout);

        drawerLayout.closeDrawers();
        // Inflated with no parent, so layout params are set by hand: 70% of the screen width at
        // full height. On a 1080 px wide screen, for example, that is 756 px.
        View sideMenuLayout = LayoutInflater.from(this).inflate(R.layout.main_slide_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (displayMetrics.widthPixels * 0.7F), displayMetrics.heightPixels);
        sideMenuLayout.setLayoutParams(params);
        sideLayout.addView(sideMenuLayout);

    }

    private void setupPlaceholder(){
    }

    private void showOptionsPopup(View clickView){

        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        popupWindow.setFocusable(true);

        View optionView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.cns_home_option_popup, null);
        popupWindow.setContentView(optionView);

        // The rate and more-apps entries dismiss the popup after acting; the privacy entry leaves
        // it open.
        LinearLayout rateBtn = optionView.findViewById(R.id.homePopupRateApp);
        LinearLayout moreAppBtn = optionView.findViewById(R.id.homePopupMoreApp);
        LinearLayout privacyPolicyBtn = optionView.findViewById(R.id.homePopupPrivacyPolicy);

        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp(view);
                popupWindow.dismiss();
            }
        });

        moreAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreApps(view);
                popupWindow.dismiss();
            }
        });

        privacyPolicyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio-blog.example/2017/02/privacy-policy.html"));
                // FLAG_ACTIVITY_NEW_TASK starts the browser in its own task.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchors the popup just below the option icon that was tapped.
        popupWindow.showAsDropDown(clickView);
    }

    private void openActivityWithAd(Class cls){
        Intent nextIntent = new Intent(MainMenuActivity.this, cls);
        this.startActivity(nextIntent);
        // Starts the target screen first, then shows an interstitial on top of it if one is
        // loaded.
        showInterstitialAd();
    }

    private void openActivity(Class cls){
        Intent nextIntent = new Intent(MainMenuActivity.this, cls);
        this.startActivity(nextIntent);
    }


    @Override
    protected void onResume(){
        super.onResume();
    }

    public void rateApp(View view){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + MainMenuActivity.class.getPackage().getName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app store found", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareApp(View view){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares plain text, so the system offers any app that accepts ACTION_SEND with
        // text/plain.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this cool Mobile Number Tracker App at: https://play.google.com/store/apps/details?id=" + MainMenuActivity.class.getPackage().getName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Public and taking a View so drawer items can bind to it from the layout. It matches the id
     * of the tapped view, and the drawer is closed afterwards for every id, including ids that
     * match nothing.
     */
    public void sideBtnClicked(View clickView){
        if(clickView.getId() == R.id.sideSearchBtn){
            openActivityWithAd(MoblieTrakerMainActivity.class);
        }
        else if(clickView.getId() == R.id.sideContactBtn){
            if (ContextCompat.checkSelfPermission(this, READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(this,
                        new String[]{READ_CONTACTS},
                        getString(R.string.permission_msg_two));
            }
            else {
                openActivity(ContactsActivity.class);
            }

        }
        else if(clickView.getId() == R.id.sideSettingBtn){
            openActivityWithAd(SettingActivity.class);
        }
        else if(clickView.getId() == R.id.sideAreaCodeBtn){
            openActivity(CodeDirectoryHomeActivity.class);
        }
        else if(clickView.getId() == R.id.sideCallerNameBtn){
            openActivity(HomeActivity.class);
        }
        else if(clickView.getId() == R.id.sideFlashAlertBtn){
            // Written with its full name because the imported HomeActivity refers to the app.sms
            // class, which the caller-name entry opens.
            openActivity(app.contacts.HomeActivity.class);
        }
        else if(clickView.getId() == R.id.sideRateBtn){
            rateApp(clickView);
        }
        else if(clickView.getId() == R.id.sidePrivacyBtn){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio-blog.example/2017/02/privacy-policy.html"));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        }
        drawerLayout.closeDrawers();
    }

}
