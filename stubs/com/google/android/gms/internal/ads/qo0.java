// Stand-in for the ads SDK's measurement-manager interface
// (com.google.android.gms.ads.measurement.IMeasurementManager), implemented by the proxy oo0.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

public interface qo0 extends IInterface {
    /** Transaction 2: hands the wrapped object and the callback to the measurement manager. */
    void X4(ObjectWrapper objectWrapper, no0 callback);
}
