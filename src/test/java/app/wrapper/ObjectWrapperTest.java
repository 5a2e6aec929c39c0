/*
 * Checks how ObjectWrapper.Stub.asInterface chooses its result: null gives null, a stub's own
 * binder gives back that same local object, and any other binder is wrapped in an
 * ObjectWrapperProxy that keeps that binder.
 */
package app.wrapper;

import static org.junit.Assert.*;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        assertNull(ObjectWrapper.Stub.asInterface(null));
        ObjectWrapper local = new ObjectWrapper.Stub() {};
        assertSame(local, ObjectWrapper.Stub.asInterface(local.asBinder()));
        // A bare Binder has no local ObjectWrapper attached, so the proxy path is taken.
        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
    }
}
