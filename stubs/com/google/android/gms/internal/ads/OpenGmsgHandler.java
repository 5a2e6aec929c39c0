// Stand-in for the ads SDK's open-GMSG handler (OpenGmsgHandler): opens the URL an ad's "open"
// message asks for, once the attribution-reporting step has produced it.
package com.google.android.gms.internal.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public final class OpenGmsgHandler {
    private final Context context;

    public OpenGmsgHandler(Context context) {
        this.context = context;
    }

    /**
     * Continues an open message with the URL the attribution step returned: the URL replaces the
     * message's value under {@code key} and is opened in a viewer activity. The attribution
     * manager has done its part once its result is here.
     */
    static void openAttributedUrl(OpenGmsgHandler handler, String url, n2.AttributionReportingManager attribution, Map<String, String> params, String key) {
        if (TextUtils.isEmpty(url)) {
            ClientLog.warn("Open GMSG did not contain a URL.");
            return;
        }
        params.put(key, url);
        handler.open(url);
    }

    private void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ClientLog.warn("No activity can open " + url);
        }
    }
}
