package com.google.android.gms.internal.ads;

import java.util.Map;

import m2.ExceptionReporter;

/**
 * The success result is passed on to OpenGmsgHandler.openAttributedUrl together with the captured
 * values. A failure is only reported under the given tag.
 */
final class AttributionResultCallback implements FutureCallback {
    final OpenGmsgHandler owner;
    final n2.AttributionReportingManager attribution;
    final Map params;
    final String key;

    AttributionResultCallback(OpenGmsgHandler owner, n2.AttributionReportingManager attribution, Map params, String key) {
        this.owner = owner;
        this.attribution = attribution;
        this.params = params;
        this.key = key;
    }

    @Override
    public final void onFailure(Throwable th) {
        ExceptionReporter.instance().report(th, "OpenGmsgHandler.attributionReportingManager");
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to String, so a result of any other type throws ClassCastException
        // here.
        OpenGmsgHandler.openAttributedUrl(this.owner, (String) obj, this.attribution, this.params, this.key);
    }
}
