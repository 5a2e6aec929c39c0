// Stand-in for the ads SDK's measurement-manager interface
// (com.google.android.gms.ads.measurement.IMeasurementManager), implemented by the proxy MeasurementManagerProxy.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

public interface IMeasurementManager extends IInterface {
    /** Transaction 2: hands the wrapped object and the callback to the measurement manager. */
    void sendWrappedObject(ObjectWrapper objectWrapper, IMeasurementCallback callback);
}
