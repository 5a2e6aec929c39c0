// Stand-in for the ads SDK's binder stub base: the local side of a remote interface. It checks
// the interface token of each incoming call (as BaseStub does) and hands the call to dispatchTransaction.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

import aidl.BaseStub;

public abstract class InterfaceStub extends BaseStub {
    protected InterfaceStub(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean dispatch(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles one call of the interface; false when the code is not one of its calls. */
    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
