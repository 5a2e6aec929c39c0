// Stand-in for the ads SDK's object wrapper proxy: an ObjectWrapper living in another process,
// reached through its binder.
package app.wrapper;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
