// Stand-in for the ads SDK's ad result listener base: receives the results an ad reports.
package ads.client;

public abstract class AdResultListenerBase {
    /** One result reported by the ad. */
    public abstract void onResult(AdResultData adResultData);

    /** True when nothing is listening, so results need not be sent. */
    public abstract boolean isEmpty();
}
