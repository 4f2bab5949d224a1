/*
 * Declares a binder interface for reading a device identifier from a system service, with a client
 * proxy that calls it over IPC. Each proxy method writes the service's interface token into a
 * Parcel it obtains, calls transact on the remote binder with a fixed code per method, and checks
 * the reply for a recorded exception before reading the answer. Both Parcels are recycled in
 * finally blocks, on success or failure.
 */
package device.id;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface DeviceIdInterface extends IInterface {
    public String getDeviceId();

    public boolean isSupported();

    public abstract static class DeviceIdStub extends Binder implements DeviceIdInterface {
        public static final int defaultCode = 0;

        public static final class DeviceIdProxy implements DeviceIdInterface {
            public IBinder remote;

            /**
             * The binder is kept as given, and asBinder returns it unchanged.
             */
            public DeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean isSupported() {
                try {
                    boolean _result = false;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                        if (!this.remote.transact(3, _data, _reply, 0)) {
                            int i = defaultCode;
                        }
                        // readException throws if the service wrote an exception into the reply,
                        // so the result is read only after a normal return.
                        _reply.readException();
                        // Any nonzero int means supported; for example, a reply of 1 gives true
                        // and 0 gives false.
                        if (_reply.readInt() != 0) {
                            _result = true;
                        }
                        return _result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final String getDeviceId() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                        if (!this.remote.transact(1, _data, _reply, 0)) {
                            int i = defaultCode;
                        }
                        _reply.readException();
                        // The string is returned as read and is null if the service wrote null.
                        return _reply.readString();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // rethrows checked exceptions (e.g. RemoteException) without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked at runtime, so the original throwable propagates
                // unchanged. The RuntimeException return type lets callers write "throw
                // sneakyThrow(...)", so the compiler sees the method end there.
                throw (T) thrown;
            }
        }
    }
}
