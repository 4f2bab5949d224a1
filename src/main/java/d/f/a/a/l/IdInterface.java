/*
 * Declares a binder interface for checking support for an identifier and reading it, with Proxy
 * marshalling each call into a Parcel transaction on a remote IBinder. Calls carry the interface
 * token "com.bun.lib.MsaIdInterface", send transaction code 1 for the support check or 3 for the
 * identifier, and read the reply only after readException has cleared it. Request and reply
 * Parcels are always recycled, and failures surface as unchecked rethrows of the original
 * Throwable.
 */
package d.f.a.a.l;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IdInterface extends IInterface {

    abstract class Stub extends Binder implements IdInterface {

        /**
         * Holds only the remote binder passed in, so asBinder returns exactly that object.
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
                        // A token that differs from the service's descriptor makes the receiving
                        // stub refuse the call before any result is written.
                        obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                        if (!this.remote.transact(3, obtain, obtain2, 0)) {
                            int code = Stub.transactionCode;
                        }
                        // Reading the exception header first keeps the stream aligned; skipping it
                        // would make readString read the header instead of the identifier.
                        obtain2.readException();
                        return obtain2.readString();
                    } finally {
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
                        obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                        IBinder remote = this.remote;
                        boolean z = false;
                        // Code 1 asks for support; the reply carries a single int after the
                        // exception header.
                        if (!remote.transact(1, obtain, obtain2, 0)) {
                            int code = Stub.transactionCode;
                        }
                        obtain2.readException();
                        // Nonzero means supported: a reply of 1 returns true, 0 returns false.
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
                // Erasure turns the cast into a no-op, so checked exceptions such as
                // RemoteException escape without a throws clause.
                throw (T) thrown;
            }
        }

        public static final int transactionCode;

        static {
            transactionCode = 0;
        }
    }

    boolean isSupported();

    String getOaid();
}
