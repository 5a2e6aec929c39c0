// Stand-in for the ads SDK's ad result: the type, unit and value handed to an AdResultCallback.
package ads;

public final class AdResult {
    public final int type;
    public final String unit;
    public final long value;

    private AdResult(int type, String unit, long value) {
        this.type = type;
        this.unit = unit;
        this.value = value;
    }

    public static AdResult of(int type, String unit, long value) {
        return new AdResult(type, unit, value);
    }
}
