package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class oo0 extends cl implements qo0 {
    oo0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void X4(app.wrapper.ObjectWrapper objectWrapper, no0 callback) {
        Parcel parcel = n0();
        el.f(parcel, objectWrapper);
        el.f(parcel, callback);
        // Transaction code 2. The wrapper must be written before the callback, in the order the
        // remote side reads them.
        L0(2, parcel);
    }
}
