/*
 * Drives the two-tab activity under Robolectric. Each tab click must swap the tab icons and the
 * colors of the upper selection bars. The call-log tab must put a CallLogFragment into the
 * fragment container, and the contact tab must remove it and start ContactsActivity. The state
 * helper joins all four indicators into one comma-separated string, so a whole tab state is
 * checked in one assertion.
 */
package com.dallatra.mobilenumbertraker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactCallLogFragmentActivityTest {

    /**
     * Icons are identified by the drawable resource they were inflated from. Bars are identified
     * by their ColorDrawable color in hex, where ff007efe is the opaque blue and 7efe is 00007efe,
     * the same blue at zero alpha with its leading zeros dropped.
     */
    private static String state(ContactCallLogFragmentActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.contact_tab_icon)).getDrawable()).getCreatedFromResId() + ","
                + shadowOf(((ImageView) a.findViewById(R.id.call_log_tab_icon)).getDrawable()).getCreatedFromResId() + ","
                + Integer.toHexString(((ColorDrawable) a.findViewById(R.id.contact_tab_upper_selection).getBackground()).getColor()) + ","
                + Integer.toHexString(((ColorDrawable) a.findViewById(R.id.call_log_tab_upper_selection).getBackground()).getColor());
    }

    @Test
    public void tabsSwitchIconsAndCallLogTabShowsTheCallLog() {
        ContactCallLogFragmentActivity a = Robolectric.buildActivity(ContactCallLogFragmentActivity.class).setup().get();
        String contactSelected = R.drawable.contact_tab_selected_icon + "," + R.drawable.call_log_tab_icon + ",ff007efe,7efe";
        assertEquals(contactSelected, state(a));
        // At start the contact tab is selected and the container holds no fragment.
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        a.findViewById(R.id.tab_call_log).performClick();
        // The fragment transaction runs through the main looper, so it is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.contact_tab_icon + "," + R.drawable.call_log_tab_selected_icon + ",7efe,ff007efe", state(a));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CallLogFragment);
        assertNotNull(a.findViewById(R.id.fragment_container).findViewById(R.id.linearLayoutMain));

        a.findViewById(R.id.tab_contact).performClick();
        // The icons and bars switch right away on the click, but the fragment is only gone after
        // the looper is idled.
        assertEquals(contactSelected, state(a));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // The contact tab also starts ContactsActivity, read from the intent Robolectric recorded.
        assertEquals(ContactsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
