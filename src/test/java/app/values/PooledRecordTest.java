/*
 * Tests a pool of reusable records. obtain hands back a pooled record when one is large enough,
 * recycle returns a record to a pool keyed by capacity, and replayTo passes each set value to a
 * visitor in index order. The pool is a static field, so every test starts by emptying it. The
 * replay helper turns visitor calls into strings such as "2:L9", so a whole record can be compared
 * as one list.
 */
package app.values;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import s0.ValueVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PooledRecordTest {

    @Before
    public void emptyPool() {
        // Without this, records recycled by an earlier test would be handed out here, and the
        // assertSame and size checks would depend on the order the tests run in.
        PooledRecord.pool.clear();
    }

    @Test
    public void replaysEachSetValueInIndexOrder() {
        PooledRecord record = PooledRecord.obtain("q", 5);
        record.setBytes(5, new byte[] {7});
        record.setString(4, "s");
        record.setDouble(3, 2.5);
        record.setLong(2, 9L);
        record.setNull(1);
        assertEquals(Arrays.asList("1:null", "2:L9", "3:D2.5", "4:Ss", "5:B[7]"), replay(record));
        assertEquals("q", record.key());

        record.recycle();
        PooledRecord reused = PooledRecord.obtain("r", 2);
        assertSame(record, reused);
        // The reused record still holds its earlier values. With size 2, only indices 1 and 2 are
        // replayed, and they are still null and 9.
        assertEquals(Arrays.asList("1:null", "2:L9"), replay(reused));

        PooledRecord fresh = PooledRecord.obtain("f", 3);
        fresh.setLong(2, 1L);
        // A record with size 3 and only index 2 set replays just that index, so unset slots are
        // skipped rather than reported as null.
        assertEquals(Arrays.asList("2:L1"), replay(fresh));
    }

    static List<String> replay(PooledRecord record) {
        List<String> got = new ArrayList<>();
        record.replayTo(new ValueVisitor() {
            public void setNull(int i) { got.add(i + ":null"); }
            public void setLong(int i, long v) { got.add(i + ":L" + v); }
            public void setDouble(int i, double v) { got.add(i + ":D" + v); }
            public void setString(int i, String v) { got.add(i + ":S" + v); }
            public void setBytes(int i, byte[] v) { got.add(i + ":B" + Arrays.toString(v)); }
        });
        return got;
    }

    @Test
    public void obtainTakesSmallestPooledRecordThatFits() {
        PooledRecord small = PooledRecord.obtain("a", 4), big = PooledRecord.obtain("b", 16);
        small.recycle();
        big.recycle();
        // The pool holds capacities 4 and 16. Asking for 10 passes over 4 as too small and takes
        // 16, the smallest that fits. Its size becomes 10 while its capacity stays 16.
        PooledRecord got = PooledRecord.obtain("c", 10);
        assertSame(big, got);
        assertEquals(10, got.size);
        assertEquals(16, got.capacity);
        assertEquals(1, PooledRecord.pool.size());
        // No pooled record reaches 20, so a new one is built and the small record stays pooled.
        assertNotSame(small, PooledRecord.obtain("d", 20));
        assertSame(small, PooledRecord.obtain("e", 4));
        assertTrue(PooledRecord.pool.isEmpty());

        PooledRecord.obtain("f", 4).recycle();
        PooledRecord later = PooledRecord.obtain("g", 4);
        PooledRecord.obtain("h", 4).recycle();
        later.recycle();
        // "f" is taken back as "later", and "h" is a new record. After "h" and then "later" are
        // recycled at capacity 4, only "later" remains, so the last one recycled at a capacity
        // wins.
        assertSame(later, PooledRecord.pool.get(4));
        assertEquals(1, PooledRecord.pool.size());
    }

    @Test
    public void poolAboveFifteenIsCutToTenSmallest() {
        // Each obtain finds only smaller capacities pooled, so it builds a new record. Recycling
        // it adds one entry per capacity, which gives 15 entries.
        for (int capacity = 1; capacity <= 15; capacity++) {
            PooledRecord.obtain("x", capacity).recycle();
        }
        assertEquals(15, PooledRecord.pool.size());
        PooledRecord.obtain("x", 16).recycle();
        assertEquals(10, PooledRecord.pool.size());
        assertEquals(1, (int) PooledRecord.pool.firstKey());
        assertEquals(10, (int) PooledRecord.pool.lastKey());
    }
}
