/*
 * Robolectric tests for the caller-name feature, reached from the main menu: the home screen's
 * permission request and voice-data check, and the SMS, caller-name and speech settings screens.
 * They also cover the quick templates kept in SmsPrefs and the ring-to-speech flow. On ringing,
 * CallStateService looks the caller up in a fake contacts provider and starts SpeechService with a
 * spoken line. SpeechService speaks through TextToSpeech and lowers the ring volume while it does.
 * Speech happens off the test thread, so tests poll the spoken-text list instead of idling.
 */
package app.sms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.dallatra.mobilenumbertraker.AddDotsView;
import com.dallatra.mobilenumbertraker.MainMenuActivity;
import com.dallatra.mobilenumbertraker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CallerNameSpeakerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Activity from, int buttonId, Class<T> cls) {
        // Clearing first means the intent read next is the one this click started, not one left
        // over.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(buttonId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private HomeActivity home() {
        return open(Robolectric.setupActivity(MainMenuActivity.class), R.id.sideCallerNameBtn, HomeActivity.class);
    }

    private TemplatesActivity templates() {
        // Path to the templates screen: menu, home, SMS settings, templates.
        return open(open(home(), R.id.btnSms, SmsSettingsActivity.class), R.id.manageQuickTempButton, TemplatesActivity.class);
    }

    private static void answer(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Dialog templateDialog(String text, int buttonId) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A null text clicks the button without touching the entry field.
        if (text != null) ((EditText) d.findViewById(R.id.editFieldAddTemplates)).setText(text);
        d.findViewById(buttonId).performClick();
        shadowOf(getMainLooper()).idle();
        // Returned so a caller can check whether the dialog stayed open.
        return d;
    }

    @Test
    public void homeChecksVoiceDataOpensSettingsAndStartsCallWatch() {
        HomeActivity home = home();
        // Home asks for exactly these five permissions, in this order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        // With call confirm at its default, home starts CallStateService; setting it false below
        // stops that.
        assertEquals(CallStateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Intent check = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        // A passing check shows no dialog; a failing one offers to install voice data.
        shadowOf(home).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(home).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        // Cleared so the next started activity is the install intent.
        shadowOf(home).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(home).getNextStartedActivity().getAction());

        open(home, R.id.btnSms, SmsSettingsActivity.class);
        open(home, R.id.btnCall, CallerNameSettingsActivity.class);
        open(home, R.id.btnAudio, SpeechSettingsActivity.class);
        home.findViewById(R.id.optionButtonLayout).performClick();
        // The rate item opens the store page and closes the popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.homePopupRateApp).performClick();
        assertEquals("market://details?id=com.dallatra.mobilenumbertraker",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        shadowOf(home).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        // Declining the install finishes home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());

        CallerNamePrefs.setEnableCallConfirm(app, false);
        shadowOf(app).clearStartedServices();
        home();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void smsSettingsPersistOpenTemplatesAndDotsFollowPager() {
        SmsSettingsActivity s = open(home(), R.id.btnSms, SmsSettingsActivity.class);
        // One click each turns all five SMS options off.
        for (int id : new int[]{R.id.enableButton, R.id.checkBoxenableVibration, R.id.checkBoxMarkRead,
                R.id.checkReadSMSsender, R.id.checkReadSMSContent}) {
            s.findViewById(id).performClick();
        }
        assertFalse(SmsPrefs.isEnablePopup(app));
        assertFalse(SmsPrefs.isVibrate(app));
        assertFalse(SmsPrefs.isMarkRead(app));
        assertFalse(SmsPrefs.isReadSender(app));
        assertFalse(SmsPrefs.isReadContent(app));
        open(s, R.id.manageQuickTempButton, TemplatesActivity.class);

        LinearLayout holder = s.findViewById(R.id.llForPager);
        // The pager is the container's last child; idling lets layout give it a height.
        ViewPager pager = (ViewPager) holder.getChildAt(holder.getChildCount() - 1);
        shadowOf(getMainLooper()).idle();
        assertTrue("the pages show", pager.getHeight() > 0);
        pager.setCurrentItem(2);
        // Paging to item 2 moves the dot indicator to page 2.
        assertEquals(2, ((AddDotsView) s.findViewById(R.id.addDotsView1)).getCurrentPage());
    }

    @Test
    public void quickTemplatesDefaultsAddAndDeletePersist() {
        TemplatesActivity t = templates();
        ListView list = t.findViewById(R.id.listTemplates);
        // Saved templates start as SmsTemplates.phrases, ten items.
        assertEquals(Arrays.asList(SmsTemplates.phrases), Arrays.asList(SmsPrefs.getQuickTemplates(app)));
        assertEquals(10, list.getCount());

        t.findViewById(R.id.btnAddTemplates).performClick();
        templateDialog("On my way", R.id.btnAddTemplates);
        // An added template goes to the end, index 10.
        assertEquals(11, list.getCount());
        assertEquals("On my way", SmsPrefs.getQuickTemplates(app)[10]);

        list.performItemClick(null, 0, 0);
        // Deleting item 0 shifts the rest up: phrases[1] becomes first and the added text moves to
        // index 9.
        templateDialog(null, R.id.btnCloseTemplates);
        List<String> saved = Arrays.asList(SmsPrefs.getQuickTemplates(app));
        assertEquals(10, saved.size());
        assertEquals(SmsTemplates.phrases[1], saved.get(0));
        assertEquals("On my way", saved.get(9));
        assertEquals(10, list.getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quickTemplateEmptyEntryRefusedAndEditKeepsPosition() {
        TemplatesActivity t = templates();
        ListView list = t.findViewById(R.id.listTemplates);
        View card = (View) list.getParent();
        Bitmap drawn = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(drawn));
        // The pixel sampled, six pixels in at mid-height, is the card's background. It must be
        // dark, below 0.18 luminance.
        assertTrue("white template text reads on the list", Color.luminance(drawn.getPixel(6, card.getHeight() / 2)) < 0.18f);
        t.findViewById(R.id.btnAddTemplates).performClick();
        // Empty text is refused: the dialog stays open, a toast is shown and the list keeps ten
        // items.
        Dialog d = templateDialog("", R.id.btnAddTemplates);
        assertTrue(d.isShowing());
        assertEquals("Please Enter Some Text..", ShadowToast.getTextOfLatestToast());
        d.dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(10, list.getCount());

        // Item 3 opens an edit dialog whose second button reads "Delete".
        list.performItemClick(null, 3, 3);
        shadowOf(getMainLooper()).idle();
        Button delete = ShadowDialog.getLatestDialog().findViewById(R.id.btnCloseTemplates);
        assertEquals("Delete", delete.getText().toString());
        assertEquals("the button's word stands whole on one line", 1, delete.getLineCount());
        // Saving the edit replaces item 3 in place; item 4 and the count stay unchanged.
        templateDialog("Back soon", R.id.btnAddTemplates);
        String[] saved = SmsPrefs.getQuickTemplates(app);
        assertEquals(10, saved.length);
        assertEquals("Back soon", saved[3]);
        assertEquals(SmsTemplates.phrases[4], saved[4]);
        assertEquals("Back soon", list.getItemAtPosition(3));
    }

    @Test
    public void callerNameSettingsToggleServiceAndDialogs() {
        HomeActivity home = home();
        shadowOf(app).clearStartedServices();
        CallerNameSettingsActivity s = open(home, R.id.btnCall, CallerNameSettingsActivity.class);
        ToggleButton toggle = s.findViewById(R.id.toggleButtonEnable);
        // The toggle starts unchecked because no running service was reported, even though the
        // call-confirm preference is on by default.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(CallerNamePrefs.isEnableCallConfirm(app));
        assertEquals(CallStateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        toggle.performClick();
        assertFalse(CallerNamePrefs.isEnableCallConfirm(app));
        assertEquals(CallStateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CallStateService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // A new screen shows the toggle checked once ActivityManager lists CallStateService as
        // running, so its state follows running services, not the preference.
        assertTrue(((ToggleButton) Robolectric.buildActivity(CallerNameSettingsActivity.class, s.getIntent())
                .setup().get().findViewById(R.id.toggleButtonEnable)).isChecked());

        s.findViewById(R.id.checkBoxRepeat).performClick();
        // Repeat and lower-ring both start on; one click each turns them off.
        s.findViewById(R.id.checkBoxLowerRing).performClick();
        assertFalse(CallerNamePrefs.isRepeatSpeaker(app));
        assertFalse(CallerNamePrefs.isLowerRingtone(app));

        s.findViewById(R.id.btnManageMsgBefore).performClick();
        answer("Call from");
        s.findViewById(R.id.btnManageMsgAfter).performClick();
        answer("is ringing");
        s.findViewById(R.id.btnManageInitialDelay).performClick();
        answer("7");
        s.findViewById(R.id.btnManageInitialDelay).performClick();
        // An empty delay answer is ignored, so 7 stays.
        answer("");
        assertEquals("Call from", CallerNamePrefs.getMsgBefore(app));
        assertEquals("is ringing", CallerNamePrefs.getMsgAfter(app));
        assertEquals(7, CallerNamePrefs.getInitialDelay(app));
    }

    @Test
    public void speechSettingsStoreAndApplySpeedPitchAndSpeakTest() {
        // Makes US English available so the engine's language can be set.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        SpeechSettingsActivity s = open(home(), R.id.btnAudio, SpeechSettingsActivity.class);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ((Spinner) s.findViewById(R.id.spinnerVoiceSpeed)).setSelection(4);
        ((Spinner) s.findViewById(R.id.spinnerVoicePitch)).setSelection(0);
        shadowOf(getMainLooper()).idle();
        // Spinner positions are stored as indices.
        assertEquals(4, CallerNamePrefs.getVoiceSpeed(app));
        assertEquals(0, CallerNamePrefs.getVoicePitch(app));
        Bundle engine = ReflectionHelpers.getField(tts, "mParams");
        // The engine keeps rate and pitch scaled by 100: speed index 4 gives 200 and pitch index 0
        // gives 50.
        assertEquals(200, engine.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(50, engine.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));

        ((EditText) s.findViewById(R.id.editTextTesting)).setText("Testing one two");
        s.findViewById(R.id.btnSpeakTest).performClick();
        assertEquals("Testing one two", shadowOf(tts).getLastSpokenText());

        Robolectric.buildActivity(SpeechSettingsActivity.class, s.getIntent()).setup();
        TextToSpeech again = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Stored speed and pitch are applied again when a new engine reports successful init.
        shadowOf(again).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Bundle applied = ReflectionHelpers.getField(again, "mParams");
        assertEquals(200, applied.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(50, applied.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
    }

    /**
     * Answers a phone lookup by its last path segment, giving one row only for 5551234. It uses
     * the caller's projection, so the column is whichever one the app asked for.
     */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.getLastPathSegment().equals("5551234")) c.addRow(new Object[]{"Rahul"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void waitForSpoken(ShadowTextToSpeech tts, int count) throws InterruptedException {
        // Polls every 100 ms for up to 20 s, then requires the exact count, so extra speech also
        // fails.
        for (int i = 0; i < 200 && tts.getSpokenTextList().size() < count; i++) Thread.sleep(100);
        assertEquals(count, tts.getSpokenTextList().size());
    }

    @Test
    public void callerNameSpokenRepeatedWithRingLoweredUntilAnswered() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CallerNamePrefs.setMsgBefore(app, "Call from");
        // No delay, so speaking starts right after engine init.
        CallerNamePrefs.setInitialDelay(app, 0);
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        home();
        Robolectric.buildService(CallStateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // Ringing makes CallStateService build the line from the stored prefix, the contact name
        // and "Calling".
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        Intent speak = shadowOf(app).getNextStartedService();
        assertEquals(SpeechService.class.getName(), speak.getComponent().getClassName());
        assertEquals("Call from Rahul Calling", speak.getStringExtra(SpeechService.nameKey));

        ServiceController<SpeechService> speech = Robolectric.buildService(SpeechService.class, speak).create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(speech.get().tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitForSpoken(tts, 1);
        assertEquals("Call from Rahul Calling", tts.getLastSpokenText());
        // Speaking drops the ring from 5 to 1; idling the main looper runs the restore back to 5.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
        shadowOf(getMainLooper()).idle();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        // The repeat speaks again and lowers the ring again.
        waitForSpoken(tts, 2);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
        shadowOf(getMainLooper()).idle();

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        // Answering stops SpeechService, and so does going idle.
        assertEquals(SpeechService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(SpeechService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        speech.destroy();
        // Destroying restores the ring level and shuts the engine down.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertTrue(tts.isShutdown());
    }

    /** A second start while the ring is lowered: the first engine is released and the ring level from before comes back. */
    @Test
    public void secondStartReleasesFirstEngineAndRestoresTheRingLevelFromBefore() throws Exception {
        CallerNamePrefs.setInitialDelay(app, 0);
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        Intent speak = new Intent(app, SpeechService.class).putExtra(SpeechService.nameKey, "Rahul")
                .putExtra(SpeechService.callOrSmsKey, true);
        ServiceController<SpeechService> speech = Robolectric.buildService(SpeechService.class, speak).create().startCommand(0, 1);
        ShadowTextToSpeech first = shadowOf(speech.get().tts);
        first.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitForSpoken(first, 1);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));

        // The second start shuts down the first engine and replaces the service's tts field with a
        // new one.
        speech.startCommand(0, 2);
        assertTrue(first.isShutdown());
        ShadowTextToSpeech second = shadowOf(speech.get().tts);
        second.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitForSpoken(second, 1);
        speech.destroy();
        // The ring returns to 5, the level from before the first lowering, not the lowered 1.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
    }
}
