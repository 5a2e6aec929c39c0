// Stand-in for the ads SDK's parcel helpers: writing interface arguments of binder calls.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the interface as its binder, or a null binder for null. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
