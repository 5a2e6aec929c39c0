/*
 * Robolectric tests of three ad binder helpers: a click listener stub that handles transaction 1
 * only, a metadata listener that sends transaction 1 to a remote binder, and a result forwarder
 * that passes results to a listener or drops them. Each test builds its own parcels and binders.
 */
package ads.client;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import ads.AdResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdClientTest {
    static final String CLICK = "com.google.android.gms.ads.internal.client.IAdClickListener";

    @Test
    public void clickTransactionCallsOnAdClickedOthersAreNotHandled() throws Exception {
        // A one-element array lets the anonymous class change the count, since captured locals
        // must be effectively final.
        int[] clicks = {0};
        AdClickListenerStub stub = new AdClickListenerStub() {
            @Override
            public void onAdClicked() {
                clicks[0]++;
            }
        };
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(CLICK);
        assertTrue(stub.transact(1, data, reply, 0));
        // A non-empty reply, read from position 0, must hold a no-exception header; readException
        // throws if the stub wrote an exception instead.
        assertTrue(reply.dataSize() > 0);
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(1, clicks[0]);

        // Rewinding reuses the same token for code 2, which transact reports as unhandled by
        // returning false, leaving the count at 1.
        data.setDataPosition(0);
        assertFalse(stub.transact(2, data, Parcel.obtain(), 0));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void metadataChangeSendsTransactionOne() {
        int[] code = {0};
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the sent token names this descriptor, so the test
                // also checks what the listener writes.
                data.enforceInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
                code[0] = c;
                reply.writeNoException();
                return true;
            }
        };
        new AdMetadataListenerStub(remote).onAdMetadataChanged();
        assertEquals(1, code[0]);
    }

    @Test
    public void forwarderPassesResultOnOrDropsItWithoutListener() {
        List<AdResult> got = new ArrayList<>();
        AdResultForwarder forwarder = new AdResultForwarder(got::add);
        assertFalse(forwarder.isEmpty());
        forwarder.onResult(new AdResultData(3, "EUR", 1250L));
        assertEquals(1, got.size());
        assertEquals(3, got.get(0).type);
        assertEquals("EUR", got.get(0).unit);
        assertEquals(1250L, got.get(0).value);

        AdResultForwarder none = new AdResultForwarder(null);
        assertTrue(none.isEmpty());
        // No assertion follows: forwarding with a null listener only has to not throw.
        none.onResult(new AdResultData(1, "USD", 5L));
    }
}
