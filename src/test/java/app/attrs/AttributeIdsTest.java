/*
 * Checks that the attribute id array has twelve entries and that NINE, TEN and ELEVEN index its
 * last three slots.
 */
package app.attrs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AttributeIdsTest {

    @Test
    public void namedIndexesPointAtTheLastThreeIds() {
        assertEquals(12, AttributeIds.attributeIds.length);
        assertEquals(9, AttributeIds.NINE);
        assertEquals(10, AttributeIds.TEN);
        assertEquals(11, AttributeIds.ELEVEN);
        assertEquals(2130969074, AttributeIds.attributeIds[AttributeIds.ELEVEN]);
    }
}
