// Stand-in for the ads SDK's value visitor: receives the values of a record, by 1-based index.
package s0;

public interface ValueVisitor {
    void setNull(int index);

    void setLong(int index, long value);

    void setDouble(int index, double value);

    void setString(int index, String value);

    void setBytes(int index, byte[] value);
}
