/*
 * Declares a binder interface for a wrapped object, with a Stub base tied to one descriptor string
 * and a converter from a raw IBinder.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import aidl.BaseStub;

public interface ObjectWrapper extends IInterface {
    public static abstract class Stub extends BaseStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Null stays null, and an in-process implementation is returned directly; any other binder
         * is wrapped in a proxy.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof ObjectWrapper) return (ObjectWrapper) local;
            return new ObjectWrapperProxy(binder);
        }
    }
}
