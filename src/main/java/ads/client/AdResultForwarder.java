/*
 * Hands incoming ad result data to an AdResultCallback, building an AdResult from its type, unit
 * and value; with a null callback, results are dropped.
 */
package ads.client;

import ads.AdResult;
import ads.AdResultCallback;

public final class AdResultForwarder extends AdResultListenerBase {
    private final AdResultCallback listener;

    public AdResultForwarder(AdResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(AdResultData adResultData) {
        if (this.listener != null) {
            this.listener.onAdResult(AdResult.of(adResultData.type, adResultData.unit, adResultData.value));
        }
    }

    @Override
    public final boolean isEmpty() {
        // True only when built with a null callback, so onResult would discard everything.
        return this.listener == null;
    }
}
