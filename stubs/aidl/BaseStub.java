// Stand-in for the ads SDK's AIDL stub base: a local Binder for an interface, with no calls of
// its own. It answers the system transactions and checks the interface token of the others.
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {
    private final String descriptor;

    protected BaseStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System transactions (interface query, dump, ping) are the Binder's own.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote another interface's token.
        data.enforceInterface(descriptor);
        return dispatch(code, data, reply, flags);
    }

    /** Handles one call of the interface; this base has no calls, so no code is handled. */
    protected boolean dispatch(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
