/*
 * Maps EventInfo objects to rows of EVENT_INFO in a fixed column order: id, type, event time,
 * attributes and a delayed flag. The bind methods write an entity into a statement in that order,
 * and readEntity reads a cursor row back in the same order, so Properties, createTable, the binds
 * and the reads must change together. updateKeyAfterInsert copies the new row id into the entity.
 */
package com.cs.bd.prinerel.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cs.bd.prinerel.data.db.entities.EventInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EVENT_INFO" (as greenDAO generates it for the EventInfo entity).
 */
public class EventInfoDao extends AbstractDao<EventInfo, Long> {

    public static final String TABLENAME = "EVENT_INFO";

    public static class Properties {
        /**
         * Property ordinals are the column positions: binds use ordinal + 1 and reads use offset +
         * ordinal; Id is the only primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property EventTime = new Property(2, long.class, "eventTime", false, "EVENT_TIME");
        public final static Property Attributes = new Property(3, String.class, "attributes", false, "ATTRIBUTES");
        public final static Property IsDelayed = new Property(4, boolean.class, "isDelayed", false, "IS_DELAYED");
    }

    public EventInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Event time and the delayed flag are NOT NULL, matching their primitive types, while type
        // and attributes may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" TEXT," +
                "\"EVENT_TIME\" INTEGER NOT NULL ," +
                "\"ATTRIBUTES\" TEXT," +
                "\"IS_DELAYED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EventInfo entity) {
        // Bindings are cleared first so that a null id, type or attributes leaves its slot NULL
        // instead of keeping a value from the previous entity; a NULL id lets SQLite assign one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String type = entity.getType();
        if (type != null) stmt.bindString(2, type);
        stmt.bindLong(3, entity.getEventTime());
        String attributes = entity.getAttributes();
        if (attributes != null) stmt.bindString(4, attributes);
        stmt.bindLong(5, entity.getIsDelayed() ? 1L : 0L);
    }

    /**
     * Same bindings for the platform SQLiteStatement; the two methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EventInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String type = entity.getType();
        if (type != null) stmt.bindString(2, type);
        stmt.bindLong(3, entity.getEventTime());
        String attributes = entity.getAttributes();
        if (attributes != null) stmt.bindString(4, attributes);
        stmt.bindLong(5, entity.getIsDelayed() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public EventInfo readEntity(Cursor cursor, int offset) {
        // The null check keeps a NULL id as null instead of 0, and any nonzero stored flag reads
        // back as true.
        return new EventInfo(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getShort(offset + 4) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, EventInfo entity, int offset) {
        // Reuses the allocating read and copies every field into the given entity.
        EventInfo read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setType(read.getType());
        entity.setEventTime(read.getEventTime());
        entity.setAttributes(read.getAttributes());
        entity.setIsDelayed(read.getIsDelayed());
    }

    @Override
    protected final Long updateKeyAfterInsert(EventInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EventInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(EventInfo entity) {
        // Stays false until an insert has set the id through updateKeyAfterInsert or the caller
        // has set it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
