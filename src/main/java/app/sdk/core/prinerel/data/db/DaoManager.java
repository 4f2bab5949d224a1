/*
 * Opens prinerel_events.db through the DaoMaster helper and returns a new session on a writable
 * connection. The application context is kept when there is one; otherwise the given context is
 * used.
 */
package app.sdk.core.prinerel.data.db;

import android.content.Context;

import com.cs.bd.prinerel.data.db.dao.DaoMaster;
import com.cs.bd.prinerel.data.db.dao.DaoSession;

/**
 * Holds the tracker's event database ("prinerel_events.db") and its session.
 */
public class DaoManager {
    public static volatile DaoManager instance;

    public final Context context;
    public DaoSession daoSession;

    public DaoManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DaoSession createDaoSession() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "prinerel_events.db");
        return new DaoMaster(helper.getWritableDb()).newSession();
    }
}
