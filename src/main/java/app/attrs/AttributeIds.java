/*
 * Holds a table of attribute identifiers along with named index constants into it.
 */
package app.attrs;

public final class AttributeIds {
    public static final int ELEVEN;
    public static final int NINE;
    public static final int TEN;
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968864, 2130969035, 2130969059, 2130969074};
    /**
     * Index of the first entry.
     */
    public static final int ZERO = 0;

    // Indexes of the last three entries of attributeIds
    static {
        // With twelve entries these are 9, 10 and 11, and they move if entries are added or
        // removed.
        NINE = attributeIds.length - 3;
        TEN = attributeIds.length - 2;
        ELEVEN = attributeIds.length - 1;
    }
}
