/*
 * Tests the code directory. Its home screen's four buttons open AreaCodeSearchActivity with
 * CodeType 1 to 4, headed STD, ISD, PIN and RTO. There the search box and search button filter the
 * list, and a second tab lists states, or capitals for ISD. The home screen's more, rate and share
 * buttons build store, web and share intents. Helpers find views by their visible label, click
 * them and return the started intent, and render every adapter row as "first|second;" so a whole
 * list compares as one string. search builds a fresh list screen through the home screen.
 */
package com.dallatra.mobilenumbertraker.codedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallatra.mobilenumbertraker.MainMenuActivity;
import com.dallatra.mobilenumbertraker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CodeDirectoryTest {

    private static View find(Activity a, int textId) {
        ArrayList<View> out = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case, and the
        // first match is taken. If none match, get(0) throws.
        a.getWindow().getDecorView().findViewsWithText(out, a.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    private static Intent click(Activity a, int textId) {
        find(a, textId).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The rows the list shows, each as "first|second". */
    private static String rows(Activity a) {
        ListView list = a.findViewById(R.id.mainlistView);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh from the adapter, so only rows the current filter keeps
            // are included, and an empty list gives "".
            View row = list.getAdapter().getView(i, null, list);
            s.append(((TextView) row.findViewById(R.id.listTextFirst)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.listTextSecond)).getText()).append(';');
        }
        return s.toString();
    }

    private static void tapRow(Activity a, int i) {
        ListView list = a.findViewById(R.id.mainlistView);
        // The click goes to listMainView inside a freshly built row, so the handler the adapter
        // attaches to that view runs.
        list.getAdapter().getView(i, null, list).findViewById(R.id.listMainView).performClick();
    }

    private static Activity search(int codeType) {
        Activity home = Robolectric.buildActivity(CodeDirectoryHomeActivity.class).setup().get();
        int[] buttons = {R.string.std_codes, R.string.isd_codes, R.string.pin_codes, R.string.number_plates};
        // codeType is 1-based like the CodeType extra, so 1 picks the STD button.
        return Robolectric.buildActivity(AreaCodeSearchActivity.class, click(home, buttons[codeType - 1])).setup().get();
    }

    @Test
    public void mainMenuOpensTheDirectoryAndEachButtonListsItsTable() {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.btnAreaCode).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(CodeDirectoryHomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(CodeDirectoryHomeActivity.class, next).setup().get();

        int[] buttons = {R.string.std_codes, R.string.isd_codes, R.string.pin_codes, R.string.number_plates};
        String[] headings = {"STD", "ISD CODE", "PIN CODE", "RTO CODE"};
        // These are the first row and row count each table must show before any search.
        String[] firstRows = {"Ahmedabad|079;", "Australia|+61;", "110001|Connaught Place\nNew Delhi\nDelhi;",
                "DL-01|Mall Road\nDelhi;"};
        int[] counts = {18, 15, 13, 16};
        for (int t = 0; t < 4; t++) {
            Intent open = click(home, buttons[t]);
            assertEquals(AreaCodeSearchActivity.class.getName(), open.getComponent().getClassName());
            // Button t must send CodeType t + 1, the same value search relies on.
            assertEquals(t + 1, open.getIntExtra("CodeType", 0));
            Activity list = Robolectric.buildActivity(AreaCodeSearchActivity.class, open).setup().get();
            assertTrue(((TextView) list.findViewById(R.id.textViewHeading)).getText().toString().startsWith(headings[t]));
            assertEquals(counts[t], ((ListView) list.findViewById(R.id.mainlistView)).getAdapter().getCount());
            assertTrue(rows(list).startsWith(firstRows[t]));
        }
    }

    @Test
    public void searchFindsMatchesOnEachTableAndClearingRestoresTheList() {
        Activity std = search(1);
        EditText box = std.findViewById(R.id.serachText);
        // Search trims spaces and ignores case, so " pune " finds Pune, and "080" shows that codes
        // match too. "it's" must return no rows without failing.
        box.setText(" pune ");
        assertEquals("Pune|020;", rows(std));
        box.setText("080");
        assertEquals("Bangalore|080;", rows(std));
        box.setText("Zzz");
        assertEquals("", rows(std));
        box.setText("it's");
        assertEquals("", rows(std));
        box.setText("");
        assertEquals(18, ((ListView) std.findViewById(R.id.mainlistView)).getAdapter().getCount());
        // On the state tab, pressing the search button filters the states, so "guj" leaves only
        // GJ.
        std.findViewById(R.id.tabTwo).performClick();
        box.setText("guj");
        find(std, R.string.search).performClick();
        assertEquals("GJ|Gujarat;", rows(std));

        Activity isd = search(2);
        box = isd.findViewById(R.id.serachText);
        box.setText("+44");
        assertEquals("United Kingdom|+44;", rows(isd));
        // For ISD the second tab lists capitals with their codes, and "ottawa" filters that list.
        isd.findViewById(R.id.tabTwo).performClick();
        assertTrue(rows(isd).startsWith("Canberra|+61;"));
        box.setText("ottawa");
        assertEquals("Ottawa|+1;", rows(isd));

        Activity pin = search(3);
        ((EditText) pin.findViewById(R.id.serachText)).setText("Pune");
        assertEquals("411001|Pune H.O.\nPune\nMaharashtra;", rows(pin));

        Activity rto = search(4);
        box = rto.findViewById(R.id.serachText);
        // RTO search matches "mh-" against codes regardless of case but does not match place
        // names, so "Pune" finds nothing although MH-12 shows Pune.
        box.setText("mh-");
        assertEquals("MH-01|Mumbai Central, Tardeo\nMaharashtra;MH-02|Mumbai West, Andheri\nMaharashtra;"
                + "MH-12|Pune\nMaharashtra;", rows(rto));
        box.setText("Pune");
        assertEquals("", rows(rto));
    }

    @Test
    public void stateTabListsTheChosenStatesRowsOnlyAndBackReturnsToTheStates() {
        // These are the rows expected after tapping Gujarat for each type. The ISD slot is null
        // because ISD is not in the loop.
        String[] gujarat = {"Ahmedabad|079;Surat|0261;", null, "380001|Ahmedabad G.P.O.\nAhmedabad\nGujarat;",
                "GJ-01|Ahmedabad\nGujarat;GJ-05|Surat\nGujarat;"};
        for (int t : new int[] {1, 3, 4}) {
            Activity a = search(t);
            a.findViewById(R.id.tabTwo).performClick();
            String states = rows(a);
            assertTrue(states.startsWith("DL|Delhi;GJ|Gujarat;"));
            // Row 1 is Gujarat because the states list starts with DL then GJ.
            tapRow(a, 1);
            assertEquals(gujarat[t - 1], rows(a));
            // The first back returns to the unchanged states list without finishing, and only the
            // second back finishes.
            a.onBackPressed();
            assertFalse(a.isFinishing());
            assertEquals(states, rows(a));
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void moreRateAndShareOpenTheStoreOrTheWeb() {
        Activity home = Robolectric.buildActivity(CodeDirectoryHomeActivity.class).setup().get();
        String id = "com.dallatra.mobilenumbertraker";
        Uri more = click(home, R.string.more_apps).getData();
        Uri rate = click(home, R.string.rate).getData();
        // Without a store app installed, both buttons open web addresses, http for more apps and
        // https for rate, with the package as the id parameter.
        assertEquals("http", more.getScheme());
        assertEquals("https", rate.getScheme());
        assertEquals(id, rate.getQueryParameter("id"));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Once the store package is installed, both buttons switch to market addresses, and the
        // rate intent also carries FLAG_ACTIVITY_NEW_TASK.
        shadowOf(home.getPackageManager()).installPackage(store);
        more = click(home, R.string.more_apps).getData();
        Intent rateIntent = click(home, R.string.rate);
        assertEquals("market://search?q=pub:Example+Studio", more.toString());
        assertEquals("market://details?id=" + id, rateIntent.getDataString());
        assertTrue((rateIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Intent share = click(home, R.string.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared plain text must end with the store details path for this package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + id));
    }
}
