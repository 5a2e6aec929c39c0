/*
 * Runs ContactsActivity against a fake contacts provider backed by an in-memory SQLite database,
 * reaching the screen from the main menu as a user would. It checks that only contacts with
 * numbers are listed, that each row shows number type, location, network and network type, and
 * that text in the number box filters the list. open seeds the tables, grants READ_CONTACTS,
 * follows the menu's intent and then waits for the adapter, which arrives asynchronously.
 */
package com.dallatra.mobilenumbertraker;

import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /** The device's contacts: a contacts table and a data table of phone rows (data1 number, data2 type). */
    public static class ContactsProvider extends ContentProvider {
        /**
         * A null path gives an in-memory database that lives as long as this provider instance.
         * Tests write rows straight into it through this field.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override public boolean onCreate() {
            db.execSQL("CREATE TABLE contacts(_id INTEGER, display_name TEXT, has_phone_number INTEGER)");
            db.execSQL("CREATE TABLE data(contact_id INTEGER, data1 TEXT, data2 INTEGER)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The first path segment of the query URI picks the table, so contacts URIs read the
            // contacts table and data URIs read the data table. The grouping and having arguments
            // are left null.
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }
        /**
         * The provider is read-only: inserts return null, and deletes and updates report zero
         * rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Set by open and read by text, so open must run first.
     */
    private ListView list;

    private Activity open(String... sql) throws Exception {
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // The rows are inserted before the activity starts, so they are already present at its
        // first query.
        for (String s : sql) provider.db.execSQL(s);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS);
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.btnContacts).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the menu's own intent, so it starts with whatever that intent
        // carries.
        Activity screen = Robolectric.buildActivity(ContactsActivity.class, next).setup().get();
        list = screen.findViewById(R.id.contactList);
        // Polls up to 500 times with 10 ms sleeps, about five seconds. Each pass idles the main
        // looper so results posted back from background work are delivered, and the loop stops as
        // soon as an adapter is set.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private String text(int position, int id) {
        // Asks the adapter for a fresh row view, passing no recycled view, and reads one
        // TextView's text from it.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void contactsWithNumbersAreListedWithLocationAndFilteredByNumber() throws Exception {
        Activity screen = open(
                "INSERT INTO contacts VALUES (1, 'Ravi', 1), (2, 'Ann', 1), (3, 'Zed', 0)",
                "INSERT INTO data VALUES (1, '+91 98100 12345', 2), (2, '+1 212 555 0100', 1), (3, '9811012345', 2)");
        // Zed has has_phone_number 0, so only two contacts are listed. Ann comes first even though
        // Ravi has the lower id.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ann", text(0, R.id.contact_name));
        // Type 1 is shown as HOME and type 2 as MOBILE. This number gets a location but empty
        // network lines.
        assertEquals("HOME : +1 212 555 0100\nLocation : New York, New York, United States\nNetwork : \nNetwork Type : \n",
                text(0, R.id.numberExtra));
        assertEquals("Ravi", text(1, R.id.contact_name));
        // The expected network name is read from TelecomData's operator table rather than written
        // out.
        assertEquals("MOBILE : +91 98100 12345\nLocation : Delhi NCR\nNetwork : " + TelecomData.findOperator("AT")[1] + "\nNetwork Type : GSM\n",
                text(1, R.id.numberExtra));

        ((EditText) screen.findViewById(R.id.editTextNumber)).setText(" 98100 ");
        // Only Ravi's number contains 98100. The spaces around the typed text do not stop the
        // match.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Ravi", text(0, R.id.contact_name));
    }

    @Test
    public void shortOrDigitPoorNumbersAreListedWithoutLookupAndCustomTypesAreSkipped() throws Exception {
        // Types 3 and 7 show as WORK and OTHER. The number with type 0 must not appear at all.
        open("INSERT INTO contacts VALUES (4, 'Mo', 1)",
                "INSERT INTO data VALUES (4, '12345', 3), (4, '98-100-123', 7), (4, '9000000000', 0),"
                        + " (4, '0 98200 12345', 2)");
        String shown = text(0, R.id.numberExtra);   // numbers come in hash order
        assertTrue(shown.contains("WORK : 12345\n") && shown.contains("OTHER : 98-100-123\n"));
        assertTrue(shown.contains("MOBILE : 0 98200 12345\nLocation : Mumbai\nNetwork : " + TelecomData.findOperator("VF")[1] + "\nNetwork Type : GSM\n"));
        // There are six lines: WORK, OTHER, and MOBILE with its three lookup lines. 12345 and
        // 98-100-123 get no lookup lines, and 9000000000 is absent.
        assertEquals(6, shown.split("\n").length);
    }
}
