/*
 * Builds this session's EventInfoDao from the config the master registered, and registers it so
 * that the base session's generic calls route EventInfo to it.
 */
package com.cs.bd.prinerel.data.db.dao;

import com.cs.bd.prinerel.data.db.entities.EventInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session over the tracker database (as greenDAO generates it).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig eventInfoDaoConfig;
    private final EventInfoDao eventInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that each session gets its own identity scope without touching
        // the master's map entry; if EventInfoDao were not registered, the lookup would return
        // null and this line would throw.
        eventInfoDaoConfig = daoConfigMap.get(EventInfoDao.class).clone();
        eventInfoDaoConfig.initIdentityScope(type);
        eventInfoDao = new EventInfoDao(eventInfoDaoConfig, this);
        registerDao(EventInfo.class, eventInfoDao);
    }

    public EventInfoDao getEventInfoDao() {
        return eventInfoDao;
    }
}
