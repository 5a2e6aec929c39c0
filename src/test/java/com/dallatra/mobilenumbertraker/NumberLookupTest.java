/*
 * Tests the number lookup screen reached through the main menu's search button, where typing a
 * number fills in the location, operator and network-type fields. assertShown sets the text, or
 * keeps the current one when given null, and then reads all three fields. net builds the expected
 * operator text from TelecomData. The cases cover Indian mobile prefixes, a few international
 * numbers, and the length rules under which a result is kept or cleared.
 */
package com.dallatra.mobilenumbertraker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberLookupTest {

    private static final String DELHI =
            "Delhi Metro Telecom Circle (includes NCR, Faridabad, Ghaziabad, Gurgaon and Noida).";
    /**
     * These fields are only set by openFromMenu, so each test calls it first.
     */
    private EditText input;
    private Activity screen;

    private void openFromMenu() {
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.btnSearch).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MoblieTrakerMainActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(MoblieTrakerMainActivity.class, next).setup().get();
        input = screen.findViewById(R.id.editTextNumber);
    }

    private void assertShown(String number, String location, String network, String type) {
        // The fields are read right after setText with no idle, so the screen must update
        // synchronously while the text changes.
        if (number != null) input.setText(number);
        assertEquals(location, ((TextView) screen.findViewById(R.id.textViewResultLocation)).getText().toString());
        assertEquals(network, ((TextView) screen.findViewById(R.id.textViewResultNetwork)).getText().toString());
        assertEquals(type, ((TextView) screen.findViewById(R.id.textViewResulNetworkType)).getText().toString());
    }

    private static String net(String code) {
        String[] operator = TelecomData.findOperator(code);
        // For example, "AT" gives its row's fields 1 and 2 separated by a newline. Numbers with no
        // operator show just "\n".
        return operator[1] + "\n" + operator[2];
    }

    @Test
    public void typedNumberShowsLocationOperatorAndType() {
        openFromMenu();
        assertShown("+91 98100 12345", DELHI, net("AT"), "GSM");
        assertShown("9300012345", "Madhya Pradesh and Chhattisgarh Telecom Circle.", net("RC"), "CDMA");
        assertShown("7008012345", "Odisha Telecom Circle.", net("RJ"), "GSM");
        assertShown("8008012345", "Andhra Pradesh Telecom Circle.", net("AT"), "GSM");
        assertShown("6002012345", "Assam Telecom Circle.", net("RJ"), "GSM");
        // International numbers yield a city and country but no operator, so the network field is
        // a lone newline and the type is empty.
        assertShown("+1 (212) 555-0100", "New York, New York, United States", "\n", "");
        assertShown("+90 232 123 4567", "İzmir, Turkey", "\n", "");
        assertShown("+90 324 123 4567", "Mersin, Turkey", "\n", "");
        assertShown("98", "", "", "");

        // With activity checking on, starting an intent that nothing resolves fails, which makes
        // the more-apps button show its no-store toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.btnMoreApps).performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongLengthKeepsTheResultWhileShortOrUnknownNumbersClearIt() {
        openFromMenu();
        assertShown("9810012345", DELHI, net("AT"), "GSM");
        // Lengths 9, 10 and 11 that do not fit the expected form leave the previous Delhi result
        // on screen.
        assertShown("98100123456", DELHI, net("AT"), "GSM");   // 11 digits, not starting 1
        assertShown("+1 212 555 010", DELHI, net("AT"), "GSM");   // 10 digits starting 1
        assertShown("981001234", DELHI, net("AT"), "GSM");   // 9 digits
        // Eight digits is short enough to clear all three fields.
        assertShown("98100123", "", "", "");   // 8 digits
        // Resetting to a known number first ensures the clearing below comes from the unmatched
        // prefix, not from the previous state.
        input.setText("9810012345");
        assertShown("9012012345", "", "", "");   // no row
        input.setText("9810012345");
        assertShown("+90 532 123 4567", "", "", "");   // no table for 5
    }
}
