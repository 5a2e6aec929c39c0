/*
 * Client side of a binder interface: sendWrappedObject writes an interface token, then the wrapped
 * object and the callback, into a parcel and sends it as transaction code 2.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class MeasurementManagerProxy extends BaseProxy implements IMeasurementManager {
    MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void sendWrappedObject(app.wrapper.ObjectWrapper objectWrapper, IMeasurementCallback callback) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The remote side reads these values in the order they are written, so the object must
        // stay ahead of the callback.
        ParcelWriter.writeInterface(parcel, objectWrapper);
        ParcelWriter.writeInterface(parcel, callback);
        transactAndReadException(2, parcel);
    }
}
