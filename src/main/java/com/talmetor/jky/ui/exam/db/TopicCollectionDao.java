/*
 * Moves TopicCollection objects between Java and the TOPIC_COLLECTION table for greenDAO.
 * createTable and dropTable manage the schema, including a unique index over question, user,
 * subject and car type. bindValues writes fields to slots 1 to 9, and the readEntity pair reads
 * them back from a cursor at a given offset. The same column order runs through Properties, the
 * CREATE TABLE text, the bind slots and the cursor offsets, so all four must change together.
 * After an insert, updateKeyAfterInsert puts the generated row id into the entity.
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
 * DAO for table "TOPIC_COLLECTION".
*/
public class TopicCollectionDao extends AbstractDao<TopicCollection, Long> {

    public static final String TABLENAME = "TOPIC_COLLECTION";

    /**
     * Properties of entity TopicCollection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n and bind slot n+1; Id maps to column _id while the rest use
         * upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property CollectionSubject = new Property(3, String.class, "collectionSubject", false, "COLLECTION_SUBJECT");
        public final static Property CollectionCarType = new Property(4, String.class, "collectionCarType", false, "COLLECTION_CAR_TYPE");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(7, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property State = new Property(8, int.class, "state", false, "STATE");
    }


    public TopicCollectionDao(DaoConfig config) {
        super(config);
    }
    
    public TopicCollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag feeds both the table and the index statements, so with ifNotExists true a
        // second call leaves an existing schema in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but STATE allows NULL, matching the fields that bindValues may leave
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_COLLECTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"COLLECTION_SUBJECT\" TEXT," + // 3: collectionSubject
                "\"COLLECTION_CAR_TYPE\" TEXT," + // 4: collectionCarType
                "\"TYPE\" TEXT," + // 5: type
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"UPDATE_TIME\" TEXT," + // 7: updateTime
                "\"STATE\" INTEGER NOT NULL );"); // 8: state
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TOPIC_COLLECTION_QUESTION_ID_USER_ID_COLLECTION_SUBJECT_COLLECTION_CAR_TYPE ON \"TOPIC_COLLECTION\"" +
                " (\"QUESTION_ID\" ASC,\"USER_ID\" ASC,\"COLLECTION_SUBJECT\" ASC,\"COLLECTION_CAR_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; SQLite drops
        // the unique index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_COLLECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicCollection entity) {
        // Clears the previous entity's values on a reused statement; without it a null field here
        // would insert the last row's value rather than NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite inserts NULL into the INTEGER PRIMARY KEY and
        // assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        // A null userId stays NULL in the database; SQLite treats NULLs in a unique index as
        // distinct, so such rows never collide on the index.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String collectionSubject = entity.getCollectionSubject();
        if (collectionSubject != null) {
            stmt.bindString(4, collectionSubject);
        }
 
        String collectionCarType = entity.getCollectionCarType();
        if (collectionCarType != null) {
            stmt.bindString(5, collectionCarType);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(8, updateTime);
        }
        // State is an int and always bound, which keeps the NOT NULL STATE column satisfied.
        stmt.bindLong(9, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicCollection entity) {
        // Wraps the raw Android statement so both bind paths share one body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; a NULL key column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TopicCollection readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+8 in constructor order; each nullable column is checked
        // with isNull first, and state is read directly because its column is NOT NULL.
        TopicCollection entity = new TopicCollection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // collectionSubject
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // collectionCarType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updateTime
            cursor.getInt(offset + 8) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TopicCollection entity, int offset) {
        // Fills an existing entity in place from the same nine columns, overwriting every field,
        // with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCollectionSubject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCollectionCarType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TopicCollection entity, long rowId) {
        // Example: inserting an entity with a null id that becomes row 12 leaves getId() at 12, so
        // a later update or delete finds the row by that key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TopicCollection entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicCollection entity) {
        // False when the entity was never inserted or was built without an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
