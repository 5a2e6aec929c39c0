/*
 * Robolectric tests that drive the flash-alert screens and services the way a user would: from the
 * main menu into HomeActivity, then through the call, SMS and app-notification switches, contact
 * management, app picking and settings. A fake contacts provider answers both the picked-contact
 * query and the phone query. Picked or saved contacts live as serialized files under one
 * external-storage folder. The shadow camera's single Parameters object is the only light sensor.
 * The ring, sms and post helpers each reset its flash mode to "none", trigger one event and read
 * the mode at once. They then idle the main looper long enough that any blinking ends before the
 * next event.
 */
package app.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dallatra.mobilenumbertraker.MainMenuActivity;
import com.dallatra.mobilenumbertraker.R;
import com.dallatra.mobilenumbertraker.flashoncallsms.FlashTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class FlashAlertsTest {

    /** The contacts provider: a contact named by the picked URI's id, with the phones below. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates sees whatever a test assigns; setUp
         * reassigns it, so no test inherits another's numbers.
         */
        static String[] phones = {};

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The picked-contact URI, e.g. Contacts.CONTENT_URI plus "7", has the path
            // "/contacts/7" and gets the contact row; every other URI, such as the phone query,
            // falls through to the phone cursor.
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER,
                        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI});
                // The row's id is the URI's last segment, so picking ".../7" yields id "7".
                // HAS_PHONE_NUMBER is "1", so the app goes on to query phones.
                c.addRow(new Object[] {uri.getLastPathSegment(), "Asha Rao", "1", null});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {Phone.NUMBER, Phone.TYPE});
            // Selection and arguments are ignored, so every contact gets both numbers, each typed
            // TYPE_MOBILE; the "Mobile" label in the detail dialog comes from this type.
            for (String n : phones) c.addRow(new Object[] {n, Phone.TYPE_MOBILE});
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private SettingsStore store;
    /**
     * The camera parameters the app's torch calls change; tests read getFlashMode() here to see
     * whether the light was switched.
     */
    private Camera.Parameters flash;
    /**
     * Folder of saved contacts, one serialized file per contact, named by contact id.
     */
    private File dir;

    @Before
    public void setUp() {
        // Drops the cached singleton so getInstance binds a new store to this test's application
        // instead of a previous test's.
        SettingsStore.instance = null;
        app = RuntimeEnvironment.getApplication();
        store = SettingsStore.getInstance(app);
        // Granted up front so no screen stops at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE);
        // AsyncTasks run inline on the calling thread, so background loads finish before setup()
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Mounted storage is needed for the contact folder to be written and read; one test
        // overrides this.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = new File(Environment.getExternalStorageDirectory(), "System_Data/Flash_For_CM_Data/Selected_Contacts_List");
        // Routes every ContactsContract URI to the fake provider above.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // The dashed, spaced number exercises digit normalisation; "5555" exercises short-number
        // matching in flashFollowsRingerAndContactMode.
        ContactsProvider.phones = new String[] {"+91 98765-43210", "5555"};
        // The shadow camera keeps one Parameters object for camera 0: it shows the flash mode the app sets.
        flash = Camera.open().getParameters();
        // Starting from "none" means a later "torch" can only come from the app.
        flash.setFlashMode("none");
    }

    /**
     * Asserts the last click started cls and builds that activity from the very intent sent, so
     * extras carry over; a click that started nothing fails here on a null intent.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /**
     * Enters HomeActivity through the main menu's flash-alert button rather than building it
     * directly.
     */
    private ActivityController<HomeActivity> home() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.sideFlashAlertBtn).performClick();
        return open(menu, HomeActivity.class);
    }

    /**
     * Switch state is judged by the drawable resource the icon was built from, on_button or
     * off_button.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Advances the main looper's clock by ms, running every callback that falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lists the app's listener as "package/class" in the secure setting of enabled notification
     * listeners, which HomeActivity treats as access granted.
     */
    private void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + FlashAlertService.class.getName());
    }

    /**
     * Writes o with Java serialization to a file named name in the contact folder, the same place
     * the app saves picked contacts.
     */
    private void save(String name, Object o) throws Exception {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, name)))) {
            out.writeObject(o);
        }
    }

    /**
     * The raw Vector lets the Object argument go in unchecked; the ids vector holds one label per
     * number.
     */
    private static ContactGroup group(Object number) {
        ContactGroup g = new ContactGroup();
        g.setTitle("Ravi");
        g.setNumbers(new Vector(Collections.singletonList(number)));
        g.setIds(new Vector<>(Collections.singletonList(" Mobile")));
        return g;
    }

    private TelephonyManager phone() {
        // Creating and starting CallAlertService registers its call-state listener, so shadow
        // call-state changes on the returned manager reach it.
        Robolectric.buildService(CallAlertService.class).create().startCommand(0, 1);
        return app.getSystemService(TelephonyManager.class);
    }

    /** Rings, tells whether the light went on, then hangs up. */
    private boolean ring(TelephonyManager tm, String number) {
        flash.setFlashMode("none");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        // Read before any looper time passes, so only a switch made synchronously on ringing
        // counts.
        boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(flash.getFlashMode());
        // Hanging up returns the line to idle so the next ring is a fresh call.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        return on;
    }

    /** Delivers an SMS from the international number (an even count of digits). */
    private void sendSms(String digits) {
        // Two digits per byte: 12 digits make 6 address bytes and a 20-byte PDU.
        int n = digits.length() / 2;
        byte[] pdu = new byte[n + 14];
        pdu[1] = 4;
        // The count of digits, not of bytes, goes here.
        pdu[2] = (byte) digits.length();
        pdu[3] = (byte) 0x91;
        for (int i = 0; i < n; i++) {
            // Digits are packed in swapped pairs, the second digit in the high nibble:
            // "919876543210" gives 0x19, 0x89, 0x67, 0x45, 0x23, 0x01.
            pdu[4 + i] = (byte) ((digits.charAt(2 * i + 1) - '0') << 4 | (digits.charAt(2 * i) - '0'));
        }
        pdu[n + 6] = 0x42;
        pdu[n + 7] = pdu[n + 8] = 0x10;
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu}));
        // Runs the queued broadcast delivery so the receiver has handled the SMS before the flash
        // mode is read.
        idle(0);
    }

    private boolean sms(String digits) {
        flash.setFlashMode("none");
        sendSms(digits);
        boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(flash.getFlashMode());
        // Ten seconds outlasts the 7.5-second blink run seen in
        // smsBlinksThenStopsAndNotOnceAlertsAreOff, so no blinking spills into the next call.
        idle(10000);
        return on;
    }

    /** The flash mode's first letter at each half second: t(orch), o(ff) or n when unchanged. */
    private String blinks(int steps) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < steps; i++) {
            // The first sample shows whatever state the event left, before any looper time passes.
            seen.append(flash.getFlashMode().charAt(0));
            // Resetting after each read means every later letter shows only the change made in the
            // half second just idled.
            flash.setFlashMode("none");
            idle(500);
        }
        return seen.toString();
    }

    /**
     * Calls the listener callback directly with a notification from pkg and reports whether the
     * torch went on; 20 seconds of idling then lets any flashing end.
     */
    private boolean post(FlashAlertService service, String pkg) {
        flash.setFlashMode("none");
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 1000, 0,
                new Notification(), Process.myUserHandle(), null, 0));
        boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(flash.getFlashMode());
        idle(20000);
        return on;
    }

    @Test
    public void homeSwitchesAlertServicesAndOpensItsScreens() {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        // First click starts CallAlertService and shows the on icon; the second stops it and shows
        // off.
        home.findViewById(R.id.callAlertsOnOff).performClick();
        assertEquals(CallAlertService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.on_button, icon(home, R.id.callAlertsOnOff));
        home.findViewById(R.id.callAlertsOnOff).performClick();
        assertEquals(CallAlertService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.off_button, icon(home, R.id.callAlertsOnOff));
        home.findViewById(R.id.messageAlertsOnOff).performClick();
        assertEquals(FlashSmsService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        // The store keeps switch state as the string "on2", not as a boolean.
        assertEquals("on2", store.readString("messageAlert2"));

        // Without notification access, selectApps opens nothing; the app switch instead shows an
        // explanation dialog whose OK leads to the listener settings screen.
        home.selectApps(null);
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.appEnableDisable).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.accessibilityDetails));
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
        grantNotificationAccess();
        // The resume step re-checks access, finds it granted and starts FlashAlertService.
        controller.pause().resume();
        assertEquals(FlashAlertService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.on_button, icon(home, R.id.appEnableDisable));

        // With access granted, the same call now opens the app picker.
        home.selectApps(null);
        open(home, SelectAppsActivity.class);
        home.manageContacts(null);
        open(home, ManageContactsActivity.class);
        home.settings(null);
        open(home, SettingsActivity.class);
        home.rate(null);
        // Rating opens a store URI that names the app's package id.
        assertEquals("market://details?id=com.dallatra.mobilenumbertraker", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void ringingCallBlinksUntilAnsweredAndNotOnceAlertsAreOff() {
        HomeActivity home = home().get();
        home.findViewById(R.id.callAlertsOnOff).performClick();
        // The service is started from the exact intent HomeActivity sent, as the system would
        // start it.
        ServiceController<CallAlertService> service = Robolectric.buildService(CallAlertService.class,
                shadowOf(home).getNextStartedService()).create().startCommand(0, 1);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "+91 98765 43210");
        // Ringing alternates torch and off every half second.
        assertEquals("toto", blinks(4));
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        // Clears any switch-off made on answering, so "nnnn" shows that blinking stopped.
        flash.setFlashMode("none");
        assertEquals("nnnn", blinks(4));

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A second HomeActivity's start request reaches the running service as start id 2.
        // Clicking its switch then turns alerts off and stops the service.
        service.withIntent(shadowOf(again).getNextStartedService()).startCommand(0, 2);
        again.findViewById(R.id.callAlertsOnOff).performClick();
        assertNotNull(shadowOf(again).getNextStoppedService());
        service.destroy();
        // Once the service is destroyed, a ring leaves the light untouched.
        assertFalse(ring(tm, "9876543210"));
    }

    @Test
    public void smsBlinksThenStopsAndNotOnceAlertsAreOff() {
        HomeActivity home = home().get();
        home.findViewById(R.id.messageAlertsOnOff).performClick();
        ServiceController<FlashSmsService> service = Robolectric.buildService(FlashSmsService.class,
                shadowOf(home).getNextStartedService()).create().startCommand(0, 1);
        HomeActivity again = home().get();
        // The service gets a second start command before the SMS, and the pattern below still
        // holds.
        service.withIntent(shadowOf(again).getNextStartedService()).startCommand(0, 2);
        sendSms("919876543210");
        // Eight torch and seven off switches alternate over 7.5 seconds; the last five samples
        // then see no change.
        assertEquals("tototototototot" + "nnnnn", blinks(20));

        again.findViewById(R.id.messageAlertsOnOff).performClick();
        assertEquals(FlashSmsService.class.getName(), shadowOf(again).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // With the switch off and the service destroyed, an SMS leaves the light untouched.
        assertFalse(sms("919876543210"));
    }

    @Test
    public void appNotificationFlashesForSelectedAppsOnly() {
        grantNotificationAccess();
        HomeActivity home = home().get();
        home.findViewById(R.id.appEnableDisable).performClick();
        Intent intent = shadowOf(home).getNextStartedService();
        FlashAlertService service = Robolectric.buildService(FlashAlertService.class, intent).create().get();
        store.writeStringSet("selectedApps2", new HashSet<>(Arrays.asList("com.example.notes", app.getPackageName())));
        assertTrue(post(service, "com.example.notes"));
        assertFalse(post(service, "com.example.other"));
        assertFalse(post(service, app.getPackageName()));
        // Silent ringer plus flash-on-silent off suppresses even a selected app.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        store.writeBoolean("isFlashOnSilent2", false);
        assertFalse(post(service, "com.example.notes"));
    }

    @Test
    public void manageContactsModesAndPickedContact() {
        HomeActivity home = home().get();
        home.manageContacts(null);
        ManageContactsActivity manage = open(home, ManageContactsActivity.class).get();
        manage.findViewById(R.id.allContacts).performClick();
        // Stored code 102 for all contacts; in this mode addContacts starts no picker.
        assertEquals(102, store.readInt("allContacts2"));
        manage.addContacts(null);
        assertNull(shadowOf(manage).getNextStartedActivity());
        manage.findViewById(R.id.selectedContacts).performClick();
        // Stored code 122 for selected contacts; the covering layout is hidden, so the list shows.
        assertEquals(122, store.readInt("allContacts2"));
        assertEquals(R.drawable.on_button, icon(manage, R.id.selectedContacts));
        assertEquals(View.GONE, manage.findViewById(R.id.hideContactListLayout).getVisibility());

        manage.addContacts(null);
        Intent pick = shadowOf(manage).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the contact URI makes the app query the fake provider and save a file named by
        // the id, "7".
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        File file = new File(dir, "7");
        assertTrue(file.exists());
        ViewGroup list = manage.findViewById(R.id.listSelectedContacts);
        assertEquals("Asha Rao", ((TextView) list.getChildAt(0).findViewById(R.id.contactName)).getText().toString());
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewNumber).performClick();
        TextView details = ShadowDialog.getLatestDialog().findViewById(R.id.detailBox);
        // The detail text pairs the type label with the number exactly as the provider gave it,
        // dashes kept.
        assertTrue(details.getText().toString(), details.getText().toString().contains("Mobile : +91 98765-43210"));
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.removeContct).performClick();
        // Removing deletes the contact's file and its row.
        assertFalse(file.exists());
        assertEquals(0, list.getChildCount());
    }

    /** Unmounted storage is told from the background load, which runs off the UI thread. */
    @Test
    public void manageContactsToldOfUnmountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Each task runs on a new thread, and join() blocks until it ends. The load therefore
        // leaves the main thread yet still finishes before setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread worker = new Thread(task);
            worker.start();
            try { worker.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
        });
        HomeActivity home = home().get();
        home.manageContacts(null);
        ManageContactsActivity manage = open(home, ManageContactsActivity.class).get();
        assertEquals("Failed to load contacts ..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) manage.findViewById(R.id.listSelectedContacts)).getChildCount());
    }

    @Test
    public void selectAppsListsInstalledAppsAndSavesChecks() {
        // A package whose non-localised label "Notes" is what the all-apps row shows.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(notes);
        grantNotificationAccess();
        // With access and the stored app-alert switch both set, selectApps opens the picker
        // directly.
        store.writeString("appAlerts2", "on2");
        HomeActivity home = home().get();
        home.selectApps(null);
        SelectAppsActivity select = open(home, SelectAppsActivity.class).get();

        // Each list container holds its ListView as first child; the social tab lists none of the
        // installed packages here.
        ListView social = (ListView) ((ViewGroup) select.findViewById(R.id.listSocialApps)).getChildAt(0);
        assertEquals(0, social.getAdapter().getCount());
        View allTab = select.findViewById(R.id.fontsAllApps);
        // The tab reacts to a touch down and up pair, so both events are dispatched.
        allTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        allTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, select.findViewById(R.id.listAllApps).getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.listSocialApps).getVisibility());

        ListView all = (ListView) ((ViewGroup) select.findViewById(R.id.listAllApps)).getChildAt(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < all.getAdapter().getCount(); i++) {
            // getView with no recycled view builds a fresh row each time, so ticking Notes here
            // must reach the adapter's state for saving to see it.
            View row = all.getAdapter().getView(i, null, all);
            labels.add(((TextView) row.findViewById(R.id.appName)).getText().toString());
            if (labels.get(i).equals("Notes")) ((CheckBox) row.findViewById(R.id.checkBoxApp)).performClick();
        }
        assertTrue(labels.toString(), labels.contains("Notes"));
        select.findViewById(R.id.saveApp).performClick();
        // Saving stores just the ticked packages as a set and closes the picker.
        assertEquals(Collections.singleton("com.example.notes"), store.readStringSet("selectedApps2"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void flashSettingsTogglesPersistAndOpenFlashTest() {
        HomeActivity home = home().get();
        home.settings(null);
        SettingsActivity settings = open(home, SettingsActivity.class).get();
        // Flash on vibration starts on; one click turns it off, and two clicks leave flash on
        // silent as it was.
        assertEquals(R.drawable.on_button, icon(settings, R.id.flashOnVibrationOnOff));
        settings.findViewById(R.id.flashOnVibrationOnOff).performClick();
        settings.findViewById(R.id.flashOnSilentOnOff).performClick();
        settings.findViewById(R.id.flashOnSilentOnOff).performClick();
        assertFalse(store.readBoolean("isFlashOnVibration2"));
        assertTrue(store.readBoolean("isFlashOnSilent2"));
        // A new screen reads the stored values back, so icons reflect persisted state, not the
        // first screen's views.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.drawable.off_button, icon(again, R.id.flashOnVibrationOnOff));
        assertEquals(R.drawable.on_button, icon(again, R.id.flashOnNormalOnOff));
        again.flashTest(null);
        open(again, FlashTestActivity.class);
    }

    /** Ringer mode and contact mode decide, for calls and SMS alike; long numbers match on their last ten digits. */
    @Test
    public void flashFollowsRingerAndContactMode() throws Exception {
        TelephonyManager tm = phone();
        Robolectric.buildService(FlashSmsService.class).create().startCommand(0, 1);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // File "3" holds the spaced ten-digit number "98765 43210".
        save("3", group("98765 43210"));
        // The same checks run once with calls and once with SMS.
        for (Predicate<String> alert : Arrays.<Predicate<String>>asList(n -> ring(tm, n), this::sms)) {
            // Under mode 112 the unknown number 123456 can still flash, so only the ringer rules
            // decide these three cases.
            store.writeInt("allContacts2", 112);
            audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            store.writeBoolean("isFlashOnVibration2", false);
            assertFalse(alert.test("123456"));
            audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            assertTrue(alert.test("123456"));
            store.writeBoolean("isFlashOnSilent2", false);
            assertFalse(alert.test("123456"));
            // Flash on silent is switched back on, and the ringer stays silent for the
            // contact-mode checks below.
            store.writeBoolean("isFlashOnSilent2", true);

            store.writeInt("allContacts2", 102);
            // In mode 102 numbers come from the provider. "+91 98765-43210" and "009876543210"
            // share the last ten digits 9876543210, while "5555" must match whole: "555555" does
            // not.
            assertTrue(alert.test("009876543210"));
            assertTrue(alert.test("5555"));
            assertFalse(alert.test("555555"));
            assertFalse(alert.test("9876500000"));

            // In mode 122 only saved files count: "919876543210" matches file 3's last ten digits,
            // while the provider's "5555" no longer flashes.
            store.writeInt("allContacts2", 122);
            assertTrue(alert.test("919876543210"));
            assertFalse(alert.test("5555"));
        }
    }

    /** A contact file holding any other class is refused: not listed, no flash, no crash; the row keeps its own file. */
    @Test
    public void contactFileHoldingAnotherClassIsRefused() throws Exception {
        // File "3" holds a serializable java.io.File whose path reads like a phone number; file
        // "5" holds a real group.
        save("3", new File("1112223333"));
        save("5", group("9876543210"));
        store.writeInt("allContacts2", 122);
        ManageContactsActivity manage = Robolectric.buildActivity(ManageContactsActivity.class).setup().get();
        ViewGroup list = manage.findViewById(R.id.listSelectedContacts);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewNumber).performClick();
        TextView details = ShadowDialog.getLatestDialog().findViewById(R.id.detailBox);
        assertNotNull("the row read a refused file", details);
        // The details show the group's title from file 5.
        assertTrue(details.getText().toString().contains("Ravi"));

        TelephonyManager tm = phone();
        Robolectric.buildService(FlashSmsService.class).create().startCommand(0, 1);
        for (Predicate<String> alert : Arrays.<Predicate<String>>asList(n -> ring(tm, n), this::sms)) {
            // The number inside file 3 never flashes, for calls or SMS.
            assertFalse(alert.test("1112223333"));
            assertTrue(alert.test("9876543210"));
        }
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.removeContct).performClick();
        assertFalse(new File(dir, "5").exists());
    }
}
