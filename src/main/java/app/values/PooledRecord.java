package app.values;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import s0.SerialRecord;
import s0.ValueVisitor;

/**
 * A very very simple {@link SerialRecord} implementation backed by simple arrays.
 */
public class PooledRecord implements SerialRecord, ValueVisitor {

    /**
     * Pool and helpers
     */
    static final TreeMap<Integer, PooledRecord> pool = new TreeMap<>();

    /**
     * The number of used elements
     */
    int size;

    /**
     * Storage - yes, this is wasteful, but it is backed by a pool so no need to re-allocate each time.
     */
    private final int types[];
    final long longs[];
    final double doubles[];
    final String strings[];
    final byte blobs[][];

    private volatile String tag;

    /**
     * The number of elements this record can hold
     */
    final int capacity;

    private PooledRecord(int capacity) {
        this.capacity = capacity;
        // Arrays are one slot larger than capacity because indices are 1-based. Slot 0 is never
        // read, and replayTo walks 1..size.
        types = new int[capacity + 1];

        longs = new long[capacity + 1];
        doubles = new double[capacity + 1];
        strings = new String[capacity + 1];
        blobs = new byte[capacity + 1][];
    }

    public static PooledRecord obtain(String tag, int size) {
        // look for a record to service
        synchronized (pool) {
            // Takes the smallest pooled record whose capacity is at least size. With pooled
            // capacities 4 and 16, a request for 10 gets the 16 record.
            Map.Entry<Integer, PooledRecord> ceilingEntry = pool.ceilingEntry(size);

            if (ceilingEntry != null) {
                // Removed under the lock, so two callers never receive the same record.
                pool.remove(ceilingEntry.getKey());
                PooledRecord result = ceilingEntry.getValue();
                result.populate(tag, size);
                return result;
            }
        }

        // none avail
        PooledRecord result = new PooledRecord(size);
        result.populate(tag, size);
        return result;
    }

    private static void trimPool() {
        // Above 15 entries the pool is cut back to 10, dropping the largest capacities first. With
        // 16 entries, the 6 largest go.
        if (pool.size() > 15) {
            // trim the pool and remove maximal entries
            int shavedOff = pool.size() - 10;
            Iterator<Integer> maxIt = pool.descendingKeySet().iterator();
            while (shavedOff-- > 0) {
                maxIt.next();
                maxIt.remove();
            }
        }
    }

    @Override
    public void setNull(int index) {
        types[index] = 1;
    }

    @Override
    public void setDouble(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public void setLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
    public void setBytes(int index, byte bytes[]) {
        types[index] = 5;
        blobs[index] = bytes;
    }

    @Override
    public String key() {
        return tag;
    }

    /**
     * Closing a pooled record does nothing.
     */
    @Override
    public void close() {
        // Closing does not return the record to the pool; only recycle does.
        return;
    }

    @Override
    public void replayTo(ValueVisitor consumer) {
        // Only slots 1..size are replayed. Slots not set since obtain keep the type and value they
        // last held.
        for (int i = 1; i <= size; i++)
            switch (types[i]) {
                case 1:
                    consumer.setNull(i);
                    break;
                case 2:
                    consumer.setLong(i, longs[i]);
                    break;
                case 3:
                    consumer.setDouble(i, doubles[i]);
                    break;
                case 4:
                    consumer.setString(i, strings[i]);
                    break;
                case 5:
                    consumer.setBytes(i, blobs[i]);
                    break;
                default:
                    // On a freshly built record, a slot that was never set has type 0 and is
                    // skipped.
                    break; // never
            }
    }

    void populate(String tag, int size) {
        this.tag = tag;
        this.size = size;
    }

    @Override
    public void setString(int index, String string) {
        types[index] = 4;
        strings[index] = string;
    }

    /**
     * Return this to the pool
     */
    public void recycle() {
        synchronized (pool) {
            // Keyed by capacity, so recycling a record whose capacity is already pooled replaces
            // the earlier entry.
            pool.put(capacity, this);
            trimPool();
        }
    }
}
