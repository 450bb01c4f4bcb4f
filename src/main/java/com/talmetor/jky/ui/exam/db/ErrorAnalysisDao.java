/*
 * Maps ErrorAnalysis objects to rows of the ERROR_ANALYSIS SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when inserting, updating and loading. createTable and
 * dropTable define the schema. Properties gives each column an ordinal that matches both the
 * CREATE TABLE column order and the cursor offsets used by readEntity. bindValues writes an entity
 * into a statement and readEntity turns a cursor row back into one. When a field is added,
 * Properties, createTable, bindValues and both readEntity methods must all place it at the same
 * position.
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
 * DAO for table "ERROR_ANALYSIS".
*/
public class ErrorAnalysisDao extends AbstractDao<ErrorAnalysis, Long> {

    public static final String TABLENAME = "ERROR_ANALYSIS";

    /**
     * Properties of entity ErrorAnalysis.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the "_id" column and is the only property flagged as primary key, by the
         * boolean true. Ordinals 0 to 7 give each column's position in cursors.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PracticeName = new Property(1, String.class, "practiceName", false, "PRACTICE_NAME");
        public final static Property PracticeType = new Property(2, String.class, "practiceType", false, "PRACTICE_TYPE");
        public final static Property Per = new Property(3, String.class, "per", false, "PER");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Cartype = new Property(5, String.class, "cartype", false, "CARTYPE");
        public final static Property Subject = new Property(6, String.class, "subject", false, "SUBJECT");
        public final static Property ErrorNum = new Property(7, String.class, "errorNum", false, "ERROR_NUM");
    }


    public ErrorAnalysisDao(DaoConfig config) {
        super(config);
    }
    
    public ErrorAnalysisDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQLite error. AUTOINCREMENT
        // keeps SQLite from reusing ids of deleted rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_ANALYSIS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRACTICE_NAME\" TEXT," + // 1: practiceName
                "\"PRACTICE_TYPE\" TEXT," + // 2: practiceType
                "\"PER\" TEXT," + // 3: per
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"CARTYPE\" TEXT," + // 5: cartype
                "\"SUBJECT\" TEXT," + // 6: subject
                "\"ERROR_NUM\" TEXT);"); // 7: errorNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is silently ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_ANALYSIS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorAnalysis entity) {
        // Clearing first matters because the statement is reused. A null field below is simply not
        // bound, and only a cleared slot reads as NULL rather than the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound so SQLite assigns the next AUTOINCREMENT value; a set id is
        // written or matched as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Statement slots are 1-based, one above the Property ordinal: practiceName has ordinal 1
        // and binds to slot 2.
        String practiceName = entity.getPracticeName();
        if (practiceName != null) {
            stmt.bindString(2, practiceName);
        }
 
        String practiceType = entity.getPracticeType();
        if (practiceType != null) {
            stmt.bindString(3, practiceType);
        }
 
        String per = entity.getPer();
        if (per != null) {
            stmt.bindString(4, per);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String cartype = entity.getCartype();
        if (cartype != null) {
            stmt.bindString(6, cartype);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(7, subject);
        }
 
        String errorNum = entity.getErrorNum();
        if (errorNum != null) {
            stmt.bindString(8, errorNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorAnalysis entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset + 0 is the _id column, and a NULL there comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ErrorAnalysis readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor. Each column is
        // tested with isNull so that NULL columns become null fields.
        ErrorAnalysis entity = new ErrorAnalysis( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // practiceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // practiceType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // per
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cartype
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subject
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // errorNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ErrorAnalysis entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor-based
        // readEntity and overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPracticeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPracticeType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCartype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubject(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setErrorNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ErrorAnalysis entity, long rowId) {
        // Copies SQLite's row id into the entity after an insert, so hasKey and later updates see
        // it as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ErrorAnalysis entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorAnalysis entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changed fields back to the existing row.
        return true;
    }
    
}
