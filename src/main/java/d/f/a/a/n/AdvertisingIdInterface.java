/*
 * Talks to the advertising id service through a raw binder. A Proxy wraps the service's IBinder,
 * writes the interface token, sends one transaction code per call, and reads the reply after
 * rethrowing any remote exception. Call 1 returns the id string; call 2 sends a boolean as an int
 * and reads one back. RemoteException becomes IllegalStateException, so callers handle no checked
 * exception.
 */
package d.f.a.a.n;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client side of Google Play services' advertising id service, the same binder client shape as
 * d.f.a.a.k.IdInterface. Only the Proxy has a body here, and each call goes over IPC.
 */
public interface AdvertisingIdInterface extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    abstract class Stub extends Binder implements AdvertisingIdInterface {
        public static final int transactionCode = 0;

        public static final class Proxy implements AdvertisingIdInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /** Call 1: the advertising id. */
            @Override
            public final String getId() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The service checks this token against its descriptor before it reads any
                    // arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply; this must come
                    // before the result is read, because the reply starts with that exception
                    // header.
                    reply.readException();
                    return reply.readString();
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                } finally {
                    // Both parcels go back to the pool on every path, including the throw.
                    reply.recycle();
                    data.recycle();
                }
            }

            /** Call 2: the limit-ad-tracking flag, asked with the given default. */
            @Override
            public final boolean setEnabled(boolean enabled) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as an int, 1 for true and 0 for false. The reply is read
                    // back the same way, with any non-zero int meaning true.
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String getId();

    boolean setEnabled(boolean enabled);
}
