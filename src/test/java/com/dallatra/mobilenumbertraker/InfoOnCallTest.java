/*
 * Tests the on-call info feature from end to end. Settings are reached through the main menu, and
 * the enable toggle starts CallStateService. A ringing call reported through the shadow
 * TelephonyManager then leads to InfoOnCallActivity being started. The helpers run in order:
 * openSettings yields the settings screen, enterDuration and the position spinner store
 * preferences, and ring drives the service so the info screen can be built from the intent it
 * started. The tests check the stored duration, the operator, type and circle shown, the
 * placement, and the timed finish.
 */
package com.dallatra.mobilenumbertraker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.sms.CallStateService;

@RunWith(RobolectricTestRunner.class)
public class InfoOnCallTest {

    /**
     * Preferences written by the settings screen and services started from it are both read back
     * through this application, so each test sees the state its own clicks produced.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Goes through the menu's settings button so the intent it sends is checked too, and the
     * settings screen is then built from that exact intent.
     */
    private Activity openSettings() {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.btnSettings).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /**
     * Idling the main looper after the positive click lets any work the click posted run before
     * the caller reads the stored duration.
     */
    private void enterDuration(Activity settings, String text) {
        settings.findViewById(R.id.btnManageShowDuration).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The service is created and started before the shadow reports CALL_STATE_RINGING with the
     * number, so whatever the service sets up in create or startCommand exists when the state
     * changes.
     */
    private void ring(Intent service, String number) {
        Robolectric.buildService(CallStateService.class, service).create().startCommand(0, 1);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
    }

    @Test
    public void ringingCallShowsNumberDetailsAtChosenPlaceForChosenTime() {
        Activity settings = openSettings();
        // The first click turns the feature off, which shows it starts on. Clearing started
        // services then ensures the next service read comes from the second click, which turns it
        // back on.
        settings.findViewById(R.id.toggleButtonEnable).performClick();
        assertFalse(InfoOnCallPrefs.isToggleEnabled(app));
        shadowOf(app).clearStartedServices();
        settings.findViewById(R.id.toggleButtonEnable).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CallStateService.class.getName(), service.getComponent().getClassName());
        enterDuration(settings, "3");
        ((Spinner) settings.findViewById(R.id.spinnerToastPosition)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        ring(service, "+91 98100 12345");
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoOnCallActivity.class.getName(), shown.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(InfoOnCallActivity.class, shown).setup().get();
        // The expected network text is fields 1 and 2 of TelecomData's operator row for "AT",
        // joined by a newline.
        assertEquals(TelecomData.findOperator("AT")[1] + "\n" + TelecomData.findOperator("AT")[2],
                ((TextView) info.findViewById(R.id.textViewResultNetwork)).getText().toString());
        assertEquals("GSM", ((TextView) info.findViewById(R.id.textViewResulNetworkType)).getText().toString());
        assertEquals("Delhi Metro Telecom Circle (includes NCR, Faridabad, Ghaziabad, Gurgaon and Noida).",
                ((TextView) info.findViewById(R.id.textViewResultLocation)).getText().toString());
        // The chosen place is applied as a RelativeLayout rule on the movable layout, so spinner
        // index 2 must give ALIGN_PARENT_BOTTOM set to TRUE.
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) info.findViewById(R.id.mainLayoutToMove).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, place.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // With a duration of "3", the screen must still be open at 2900 ms and finishing by 3000
        // ms, so the entry counts whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(info.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(info.isFinishing());
    }

    @Test
    public void emptyDurationEntryKeepsTheOldValue() {
        Activity settings = openSettings();
        enterDuration(settings, "7");
        // A blank entry confirmed with the positive button must leave the stored 7 in place rather
        // than clear or reset it.
        enterDuration(settings, "");
        assertEquals(7, InfoOnCallPrefs.getDuration(app));
    }

    @Test
    public void ringingWithTheToggleOffShowsNothing() {
        Activity settings = openSettings();
        // Opening settings with the feature on already starts the service, so its intent is
        // captured before the click below turns the toggle off.
        Intent service = shadowOf(app).getNextStartedService();
        settings.findViewById(R.id.toggleButtonEnable).performClick();
        // Drops activities recorded so far, so a null result below can only mean the ringing call
        // started nothing.
        shadowOf(app).clearNextStartedActivities();
        ring(service, "+91 98100 12345");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
