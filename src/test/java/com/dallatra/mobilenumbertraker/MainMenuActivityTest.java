/*
 * Tests the main menu screen: every button and drawer entry, the overflow popup, the help dialog,
 * the back-button exit flow, the contacts permission gate, and the rate prompt kept by a launch
 * counter. launch builds the menu and drains the main looper. tap clicks a view and reports what
 * it started: the class name for an explicit intent, the data string for an address, or null when
 * nothing started. settle plays the drawer's slide to its end so open or closed state can be
 * asserted. The tests combine these helpers and read their results from the activity's and the
 * application's shadows.
 */
package com.dallatra.mobilenumbertraker;

import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dallatra.mobilenumbertraker.codedirectory.CodeDirectoryHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /**
     * Permissions granted on this application apply to the menu, and its shared preferences hold
     * the launch counter read in the rate-prompt test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the addresses that the rate, more-apps and privacy entries must open, compared
     * against tap's data string.
     */
    private static final String RATE = "market://details?id=com.dallatra.mobilenumbertraker";
    private static final String MORE = "market://search?q=pub:Sample+Studio";
    private static final String PRIVACY = "http://studio-blog.example/2017/02/privacy-policy.html";

    /**
     * Idling after setup lets work posted during start, such as the rate dialog or ads setup, run
     * before any assertion.
     */
    private MainMenuActivity launch() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class,
                new Intent(app, MainMenuActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** Plays the frames that run the drawer's slide to its end. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's scroller to its final position, and the last idle runs
        // the callbacks that follow, so isDrawerOpen reports the settled state.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and names what was started: the screen's class, else the intent's address. */
    private static String tap(Activity activity, View view) {
        view.performClick();
        Intent i = shadowOf(activity).getNextStartedActivity();
        // An intent with a component gives its class name. Otherwise the URI string is returned,
        // for example the market address for the rate entry.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    @Test
    public void menuButtonsDrawerPopupHelpAndBack() {
        // The grant comes before launch so both contacts entries open ContactsActivity instead of
        // showing the permission toast.
        shadowOf(app).grantPermissions(READ_CONTACTS);
        MainMenuActivity menu = launch();
        // Exactly one log line under this tag shows the ads SDK was initialised once during
        // launch.
        assertEquals(1, ShadowLog.getLogsForTag("initializeAdsSDK").size());

        // Each row pairs a view id with tap's expected result. Activity rows name a class, and
        // store or web rows use the address constants.
        Object[][] buttons = {{R.id.btnSearch, MoblieTrakerMainActivity.class.getName()},
                {R.id.btnContacts, ContactsActivity.class.getName()},
                {R.id.btnAreaCode, CodeDirectoryHomeActivity.class.getName()},
                {R.id.btnSettings, SettingActivity.class.getName()},
                {R.id.btnCallerNameSpeaker, MORE},
                {R.id.sideSearchBtn, MoblieTrakerMainActivity.class.getName()},
                {R.id.sideContactBtn, ContactsActivity.class.getName()},
                {R.id.sideSettingBtn, SettingActivity.class.getName()},
                {R.id.sideAreaCodeBtn, CodeDirectoryHomeActivity.class.getName()},
                {R.id.sideCallerNameBtn, app.sms.HomeActivity.class.getName()},
                {R.id.sideFlashAlertBtn, app.contacts.HomeActivity.class.getName()},
                {R.id.sideRateBtn, RATE},
                {R.id.sidePrivacyBtn, PRIVACY}};
        DrawerLayout drawer = menu.findViewById(R.id.home_screen_sliding_panel_layout);
        View menuIcon = menu.findViewById(R.id.home_screen_open_side_menu_icon);
        for (Object[] b : buttons) {
            // The resource entry name decides whether the drawer is opened first, so a drawer
            // entry is only tested this way if its id starts with "side".
            boolean side = menu.getResources().getResourceEntryName((int) b[0]).startsWith("side");
            if (side) {
                menuIcon.performClick();
                settle(drawer);
                assertTrue(drawer.isDrawerOpen(Gravity.START));
            }
            assertEquals(b[1], tap(menu, menu.findViewById((int) b[0])));
            // After every tap, from the top buttons as well as drawer entries, the drawer must end
            // up closed.
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }

        int[] items = {R.id.homePopupRateApp, R.id.homePopupMoreApp, R.id.homePopupPrivacyPolicy};
        String[] opens = {RATE, MORE, PRIVACY};
        // The popup is reopened for each of its three items, and each item must open the matching
        // address in opens.
        for (int k = 0; k < 3; k++) {
            menu.findViewById(R.id.optionButtonLayout).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            assertEquals(opens[k], tap(menu, popup.getContentView().findViewById(items[k])));
            // Only the rate and more-apps items are required to dismiss the popup.
            if (k < 2) assertFalse(popup.isShowing());
        }

        // The flash-alert button starts no activity. Instead it shows a help dialog, which its own
        // close button dismisses.
        assertNull(tap(menu, menu.findViewById(R.id.btnFlashAlert)));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btnClose).performClick();
        assertFalse(help.isShowing());

        // Back starts ExitActivity for a result with request code RESULT_OTHER. A RESULT_CANCEL
        // reply leaves the task in front, and a RESULT_EXIT reply moves the task to the back
        // without finishing the menu.
        menu.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(ExitActivity.RESULT_OTHER, exit.requestCode);
        shadowOf(menu).receiveResult(exit.intent, ExitActivity.RESULT_CANCEL, null);
        assertFalse(shadowOf(menu).isTaskMovedToBack());
        shadowOf(menu).receiveResult(exit.intent, ExitActivity.RESULT_EXIT, null);
        assertTrue(shadowOf(menu).isTaskMovedToBack());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void contactsOpenOnlyWithReadContactsGranted() {
        MainMenuActivity menu = launch();
        // Without a grant, launching asks for READ_CONTACTS.
        assertEquals(READ_CONTACTS, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        String askAgain = menu.getString(R.string.permission_msg_two);
        // Until the grant, both contacts entries start nothing and show the same toast. Resetting
        // between them ensures the second check reads a fresh toast.
        assertNull(tap(menu, menu.findViewById(R.id.btnContacts)));
        assertEquals(askAgain, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(tap(menu, menu.findViewById(R.id.sideContactBtn)));
        assertEquals(askAgain, ShadowToast.getTextOfLatestToast());

        // Granting afterwards, with no relaunch, unlocks both entries, so the permission is
        // checked at click time.
        shadowOf(app).grantPermissions(READ_CONTACTS);
        assertEquals(ContactsActivity.class.getName(), tap(menu, menu.findViewById(R.id.btnContacts)));
        assertEquals(ContactsActivity.class.getName(), tap(menu, menu.findViewById(R.id.sideContactBtn)));
    }

    @Test
    public void ratePromptFromSecondLaunchUntilRated() {
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        for (int n = 2; n <= 3; n++) {
            MainMenuActivity menu = launch();
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            // The first child of the dialog's content view holds the buttons. Child 2 closes it
            // without starting anything, and child 1 opens the store's rate address.
            ViewGroup buttons = (ViewGroup) ((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0);
            if (n == 2) {
                assertNull(tap(menu, buttons.getChildAt(2)));
            } else {
                assertEquals(RATE, tap(menu, buttons.getChildAt(1)));
            }
            assertFalse(rate.isShowing());
            // The reset ensures the next loop's getLatestDialog can only find a dialog from that
            // launch.
            ShadowDialog.reset();
        }
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
    }
}
