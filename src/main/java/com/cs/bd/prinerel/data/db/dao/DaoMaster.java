/*
 * Ties the single EventInfo table to schema version 1. The constructor registers EventInfoDao so
 * that its config lands in daoConfigMap, and each newSession builds a DaoSession from that map.
 * createAllTables and dropAllTables delegate to the DAO's static SQL, and DevOpenHelper opens the
 * database by name at this version.
 */
package com.cs.bd.prinerel.data.db.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the tracker database schema (as greenDAO generates it).
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        EventInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        EventInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(EventInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller chooses the identity scope here; the no-argument form uses a session-wide
        // scope.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; drops and recreates them on a schema change. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any version change discards all stored events before the table is recreated.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
