/*
 * Defines a two-method binder contract for asking a device service whether an identifier is
 * available and fetching it as a string. Proxy is the client side: it wraps the IBinder of a bound
 * service and turns each call into one Parcel transaction. Each call writes the interface token,
 * sends its transaction code, checks the reply for a remote exception and then reads the result.
 * Both Parcels are recycled in finally blocks, and any Throwable, including the checked
 * RemoteException, is rethrown unchecked.
 */
package d.f.a.a.k;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IdInterface extends IInterface {

    abstract class Stub extends Binder implements IdInterface {
        public static final int transactionCode;

        /**
         * Client-side implementation whose only state is the remote binder; each call builds its
         * own Parcels, so one instance can serve repeated calls.
         */
        public static final class Proxy implements IdInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getOaid() {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        // The receiving stub verifies this token before dispatching, so it must be
                        // written first and must match the service's descriptor exactly.
                        obtain.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                        // Code 3 is the code this method sends; flag 0 makes a blocking two-way
                        // call that fills obtain2 with the reply.
                        if (!this.remote.transact(3, obtain, obtain2, 0)) {
                            int code = Stub.transactionCode;
                        }
                        // Must come before the result is read: it rethrows any exception the
                        // service wrote into the reply, and otherwise advances past that header.
                        obtain2.readException();
                        return obtain2.readString();
                    } finally {
                        // Recycling in finally returns the pooled Parcels even when transact or
                        // readException throws; the string has already been read by then.
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public final boolean isSupported() {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                        IBinder remote = this.remote;
                        boolean z = false;
                        if (!remote.transact(1, obtain, obtain2, 0)) {
                            int code = Stub.transactionCode;
                        }
                        obtain2.readException();
                        // The boolean travels as an int: any nonzero value, such as 1 or -1, gives
                        // true, and 0 gives false.
                        return obtain2.readInt() != 0 ? true : z;
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions (such as RemoteException) without declaring them.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original Throwable propagates
                // unchanged; the RuntimeException return type only lets callers write throw
                // sneakyThrow(...) so the compiler sees the branch end.
                throw (T) thrown;
            }
        }

        static {
            transactionCode = 0;
        }
    }

    boolean isSupported();

    String getOaid();
}
