// Stand-in for the ads SDK's measurement-manager callback interface: the callback handed to
// qo0.X4, sent across the binder as its own binder.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface no0 extends IInterface {
}
