// Stand-in for the ads SDK's ad result callback: the app's listener for ad results.
package ads;

public interface AdResultCallback {
    void onAdResult(AdResult result);
}
