/*
 * Maps TiKuVersion objects to and from rows of TI_KU_VERSION for greenDAO's AbstractDao. Writes go
 * through bindValues, which fills statement slots 1 to 3 in column order. Reads go through readKey
 * and the two readEntity forms, which take columns at offset, offset+1 and offset+2. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, so getKey and hasKey then
 * see it.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TI_KU_VERSION".
*/
public class TiKuVersionDao extends AbstractDao<TiKuVersion, Long> {

    public static final String TABLENAME = "TI_KU_VERSION";

    /**
     * Properties of entity TiKuVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the cursor offsets below and, plus one, the bind slots;
         * reordering one without the others mixes up columns.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Version = new Property(1, int.class, "version", false, "version");
        public final static Property LastUpdateTime = new Property(2, String.class, "lastUpdateTime", false, "lastUpdateTime");
    }


    public TiKuVersionDao(DaoConfig config) {
        super(config);
    }
    
    public TiKuVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiKuVersion entity) {
        // Clears slots left from a previous entity on a reused statement, so a null id or time
        // stays unbound and is written as NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Always bound, since an int has no null case.
        stmt.bindLong(2, entity.getVersion());
 
        String lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindString(3, lastUpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiKuVersion entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiKuVersion readEntity(Cursor cursor, int offset) {
        // Columns 0 and 2 are null-checked; column 1 goes straight to getInt because the field is
        // an int.
        TiKuVersion entity = new TiKuVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // lastUpdateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiKuVersion entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setLastUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiKuVersion entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 5 ends with
        // get_id() returning 5.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiKuVersion entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiKuVersion entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
