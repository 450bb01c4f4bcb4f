/*
 * Maps ExamPosition objects to the EXAM_POSITION table for greenDAO's AbstractDao. createTable
 * builds the table plus a unique index on USER_ID and CODE. bindValues writes the four fields into
 * statement slots 1 to 4, and the two readEntity methods read them back from cursor offsets 0 to 3
 * in that same order. The key is the nullable id, which updateKeyAfterInsert fills in once SQLite
 * assigns a row id.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXAM_POSITION".
*/
public class ExamPositionDao extends AbstractDao<ExamPosition, Long> {

    public static final String TABLENAME = "EXAM_POSITION";

    /**
     * Properties of entity ExamPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * Position is typed int, so its column is NOT NULL and it is bound and read without null
         * checks.
         */
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
    }


    public ExamPositionDao(DaoConfig config) {
        super(config);
    }
    
    public ExamPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index statement uses the same constraint prefix, so with ifNotExists true both the
        // table and the index are skipped when they already exist.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_POSITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CODE\" TEXT," + // 2: code
                "\"POSITION\" INTEGER NOT NULL );"); // 3: position
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_POSITION_USER_ID_CODE ON \"EXAM_POSITION\"" +
                " (\"USER_ID\" ASC,\"CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_POSITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamPosition entity) {
        // Clearing first keeps a null userId or code from inheriting the previous entity's binding
        // on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite assign one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamPosition entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 is _id; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamPosition readEntity(Cursor cursor, int offset) {
        // Offsets follow the Properties ordinals. position is read with getInt directly because
        // its column cannot hold NULL.
        ExamPosition entity = new ExamPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.getInt(offset + 3) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamPosition entity, int offset) {
        // Uses the same column layout as the method above, but writes into an existing instance
        // instead of constructing one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamPosition entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamPosition entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamPosition entity) {
        // True only once an id is set, that is after an insert or when the entity was loaded from
        // a row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored rows.
        return true;
    }
    
}
