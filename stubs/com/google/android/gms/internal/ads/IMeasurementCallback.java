// Stand-in for the ads SDK's measurement-manager callback interface: the callback handed to
// IMeasurementManager.sendWrappedObject, sent across the binder as its own binder.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface IMeasurementCallback extends IInterface {
}
