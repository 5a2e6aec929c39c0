/*
 * Plain JUnit tests of AreaCodeFinder.findCity and TelecomData's code lookups. One test feeds
 * numbers outside every table and expects null. Another reflects over each table class, pads each
 * row's prefix to a full number and expects that same row back. It also checks that the row's
 * codes resolve. The third checks case-insensitive operator and circle lookups and blank results
 * on misses.
 */
package app.phone.areacodes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dallatra.mobilenumbertraker.TelecomData;

import java.lang.reflect.Method;

import org.junit.Test;

public class AreaCodeFinderTest {

    @Test
    public void numbersOutsideTheTablesMatchNothing() {
        assertNull(AreaCodeFinder.findCity("9012000000"));   // gap between RegionNineTable rows
        assertNull(AreaCodeFinder.findCity("3131234567"));   // no Turkish code 313
        assertNull(AreaCodeFinder.findCity("6100000000"));   // only 600x is known
        assertNull(AreaCodeFinder.findCity("600"));          // rows are four digits
        assertNull(AreaCodeFinder.findCity("1012555010"));   // "10" falls to the 9xx table
        assertNull(AreaCodeFinder.findCity("5123456789"));
        assertNull(AreaCodeFinder.findCity("0123456789"));
        assertNull(AreaCodeFinder.findCity("+919810012345"));
        assertNull(AreaCodeFinder.findCity(""));
        assertNull(AreaCodeFinder.findCity("9"));
    }

    /**
     * Every row of every table is the one findCity returns for its own prefix; the Turkish cities and
     * RegionNineTable's codes resolve in TelecomData (the 7xxx/8xxx tables have gaps).
     */
    @Test
    public void everyTableRowIsFoundByItsPrefixAndItsCodesResolve() throws Exception {
        Class<?>[] tables = {AreaCodeTable.class, CityCodes.class, TelecomCodes.class,
                PhonePrefixTable.class, RegionNineTable.class};
        int rows = 0;
        for (Class<?> table : tables) {
            for (Method m : table.getDeclaredMethods()) {
                // Only static no-argument methods returning String[][] are taken as tables;
                // invoke(null) needs them static.
                if (m.getReturnType() != String[][].class || m.getParameterCount() != 0) continue;
                for (String[] row : (String[][]) m.invoke(null)) {
                    rows++;
                    String where = m.getName() + " " + row[0];
                    // Seven zeros pad the prefix to a number; the row must come back with equal
                    // contents.
                    assertArrayEquals(where, row, AreaCodeFinder.findCity(row[0] + "0000000"));
                    char lead = row[0].charAt(0);
                    // Rows starting with 1 have four-digit prefixes and a non-empty third column.
                    // Rows starting with 2 to 4 name a Turkish city whose circle entry is that
                    // name plus ", Turkey".
                    if (lead == '1') {
                        assertEquals(where, 4, row[0].length());
                        assertNotEquals(where, "", row[2]);
                    } else if (lead >= '2' && lead <= '4') {
                        assertEquals(where, row[2] + ", Turkey", TelecomData.findCircle(row[2])[1]);
                    } else if (table == RegionNineTable.class) {
                        assertNotEquals(where, "", TelecomData.findOperator(row[1])[1]);
                        assertNotEquals(where, "", TelecomData.findCircle(row[2])[1]);
                    }
                }
            }
        }
        // A floor on the row count fails the test if reflection found no tables.
        assertTrue(rows > 1500);
    }

    @Test
    public void codesMatchIgnoringCaseAndMissesGiveEmptyColumns() {
        // assertSame shows either case returns the same array instance.
        assertSame(TelecomData.findOperator("AT"), TelecomData.findOperator("at"));
        assertSame(TelecomData.findCircle("KA"), TelecomData.findCircle("ka"));
        assertArrayEquals(new String[]{"", "", "", ""}, TelecomData.findOperator("XX"));
        // A null code behaves like any miss: four empty strings for operators, three for circles.
        assertArrayEquals(new String[]{"", "", "", ""}, TelecomData.findOperator(null));
        assertArrayEquals(new String[]{"", "", ""}, TelecomData.findCircle(""));
    }
}
