// Stand-in for the ads SDK's binder stub base: the local side of a remote interface. It checks
// the interface token of each incoming call (as BaseStub does) and hands the call to x5.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

import aidl.BaseStub;

public abstract class dl extends BaseStub {
    protected dl(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean dispatch(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return x5(code, data, reply, flags);
    }

    /** Handles one call of the interface; false when the code is not one of its calls. */
    protected abstract boolean x5(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
