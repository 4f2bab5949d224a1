/*
 * Gets an advertising id from a supplier's bound service. The static bind opens the connection,
 * and the system then calls onServiceConnected on the new instance. There the supplier's Callback
 * reads the id from the binder. Each connected service leads to exactly one getter outcome,
 * complete or error, followed by an unbind.
 */
package oaid.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.IGetter;
import com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid.YTOAIDException;

/**
 * Binds a supplier's id service, reads the id through the supplier's parser once connected, hands
 * it to the getter and unbinds.
 */
public final class ServiceBinder implements ServiceConnection {

    /** Reads the id from the bound service's binder. */
    public interface Callback {
        /**
         * May throw; any exception reaches the getter as an error.
         */
        String parse(IBinder iBinder) throws Exception;
    }

    private final Context context;
    private final IGetter getter;
    private final Callback callback;

    private ServiceBinder(Context context, IGetter getter, Callback callback) {
        this.context = context;
        this.getter = getter;
        this.callback = callback;
    }

    /**
     * Errors go to the getter at once when bindService throws or returns false; otherwise the
     * result arrives later through onServiceConnected.
     */
    public static void bind(Context context, Intent intent, IGetter getter, Callback callback) {
        ServiceBinder connection = new ServiceBinder(context, getter, callback);
        boolean bound;
        try {
            // BIND_AUTO_CREATE starts the supplier's service if it is not running.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            getter.onOAIDGetError(e);
            return;
        }
        if (!bound) {
            getter.onOAIDGetError(new YTOAIDException("Service binding failed"));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            String id = callback.parse(service);
            // A null or empty id counts as a failure, so the getter never receives an empty id.
            if (id == null || id.length() == 0) {
                throw new YTOAIDException("OAID/AAID acquire failed");
            }
            // If onOAIDGetComplete itself throws, the catch below also reports that exception
            // through onOAIDGetError.
            getter.onOAIDGetComplete(id);
        } catch (Exception e) {
            getter.onOAIDGetError(e);
        } finally {
            // The unbind runs on success and on failure alike; its own exceptions are dropped so
            // they cannot reach the getter.
            try {
                context.unbindService(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
