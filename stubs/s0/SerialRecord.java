// Stand-in for the ads SDK's serial record: a keyed set of values that can be replayed
// into a ValueVisitor.
package s0;

public interface SerialRecord {
    /** The record's key. */
    String key();

    /** Hands each value to the visitor. */
    void replayTo(ValueVisitor visitor);

    void close();
}
