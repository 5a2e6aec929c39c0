// Stand-in for the ads SDK's ad result data: a result as reported to the listener.
package ads.client;

public final class AdResultData {
    public final int type;
    public final String unit;
    public final long value;

    public AdResultData(int type, String unit, long value) {
        this.type = type;
        this.unit = unit;
        this.value = value;
    }
}
