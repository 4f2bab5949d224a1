/*
 * Supplies the advertising identifier from Google Play services by binding to its identifier
 * service and reading the ID over binder. isSupported only checks that the Play Store package is
 * installed. requestOaid builds an explicit intent for the service and hands it, together with the
 * caller's callback, to ServiceBinder, whose parse callback turns the connected IBinder into the
 * ID string. With a null context, isSupported returns false and requestOaid returns without
 * binding.
 */
package oaid.provider;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import d.f.a.a.n.AdvertisingIdInterface;
import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.IOAID;
import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.IGetter;

public final class GoogleOaidSupplier implements IOAID {
    public final Context context;

    public GoogleOaidSupplier(Context context2) {
        context = context2;
    }

    @Override
    public final boolean isSupported() {
        boolean z = false;
        if (context == null) {
            return false;
        }
        try {
            // A missing package throws NameNotFoundException, which the empty catch absorbs so the
            // method falls through to false.
            if (context.getPackageManager().getPackageInfo("com.android.vending", 0) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return z;
    }

    @Override
    public final void requestOaid(IGetter oaidCallback) {
        if (context != null && oaidCallback != null) {
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            // Naming the package makes the intent explicit, which Android requires when binding to
            // a service.
            intent.setPackage("com.google.android.gms");
            ServiceBinder.bind(context, intent, oaidCallback, new ServiceBinder.Callback() {
                @Override
                public final String parse(IBinder iBinder) {
                    int i = AdvertisingIdInterface.Stub.transactionCode;
                    AdvertisingIdInterface advertisingIdInterface;
                    if (iBinder == null) {
                        advertisingIdInterface = null;
                    } else {
                        // A local interface exists only when the service runs in this process;
                        // otherwise a Proxy sends the calls over the remote binder.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        if (queryLocalInterface != null && (queryLocalInterface instanceof AdvertisingIdInterface)) {
                            advertisingIdInterface = (AdvertisingIdInterface) queryLocalInterface;
                        } else {
                            advertisingIdInterface = new AdvertisingIdInterface.Stub.Proxy(iBinder);
                        }
                    }
                    // setEnabled(true) is sent before getId, and the ID string returned here is
                    // the value passed back through ServiceBinder.
                    advertisingIdInterface.setEnabled(true);
                    return advertisingIdInterface.getId();
                }
            });
        }
    }
}
