// Stand-in for the ads SDK's binder proxy base: the client side of a remote interface, sending
// each call to the remote IBinder as a transaction that carries the interface's descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A data parcel with the interface token already written. */
    protected final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends transaction {@code code} and waits for the reply. An exception the remote side wrote
     * is thrown here; a failed transport is thrown as a RuntimeException. Both parcels are recycled.
     */
    protected final void transactAndReadException(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
