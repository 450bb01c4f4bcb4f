/*
 * Maps TiKuRecordUpload objects to the TI_KU_RECORD_UPLOAD table for greenDAO's AbstractDao. Most
 * fields are stored as TEXT. id and question_num are primitives with NOT NULL columns. The three
 * question-id lists each pass through their own StringListConverter and are kept as one
 * comma-joined TEXT column apiece. bindValues fills slots 1 to 18 and readEntity reads offsets 0
 * to 17, in the same order as the Properties ordinals and the CREATE TABLE columns, so a new field
 * must go at the same position in all four places.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TI_KU_RECORD_UPLOAD".
*/
public class TiKuRecordUploadDao extends AbstractDao<TiKuRecordUpload, Long> {

    public static final String TABLENAME = "TI_KU_RECORD_UPLOAD";

    /**
     * Properties of entity TiKuRecordUpload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a primitive long, so the key column is NOT NULL and is bound and read without null
         * checks, unlike the Long ids of ErrorAnalysis and ExamPosition.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property User_name = new Property(1, String.class, "user_name", false, "USER_NAME");
        public final static Property Subject = new Property(2, String.class, "subject", false, "SUBJECT");
        public final static Property Practice_type = new Property(3, String.class, "practice_type", false, "PRACTICE_TYPE");
        /**
         * question_num is an int and its column is likewise NOT NULL.
         */
        public final static Property Question_num = new Property(4, int.class, "question_num", false, "QUESTION_NUM");
        public final static Property Practice_time = new Property(5, String.class, "practice_time", false, "PRACTICE_TIME");
        public final static Property School_id = new Property(6, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Question_type = new Property(7, String.class, "question_type", false, "QUESTION_TYPE");
        public final static Property Special_type = new Property(8, String.class, "special_type", false, "SPECIAL_TYPE");
        /**
         * The three question-id properties are typed String because that is their column type. The
         * entity holds them as List<String>, and the converters below translate between the two.
         */
        public final static Property Correct_question_ids = new Property(9, String.class, "correct_question_ids", false, "CORRECT_QUESTION_IDS");
        public final static Property Incorrect_question_ids = new Property(10, String.class, "incorrect_question_ids", false, "INCORRECT_QUESTION_IDS");
        public final static Property Practiced_question_ids = new Property(11, String.class, "practiced_question_ids", false, "PRACTICED_QUESTION_IDS");
        public final static Property Star_time = new Property(12, String.class, "star_time", false, "STAR_TIME");
        public final static Property End_time = new Property(13, String.class, "end_time", false, "END_TIME");
        public final static Property Synchronization = new Property(14, String.class, "synchronization", false, "SYNCHRONIZATION");
        public final static Property Result = new Property(15, String.class, "result", false, "RESULT");
        public final static Property Score = new Property(16, String.class, "score", false, "SCORE");
        public final static Property Create_time = new Property(17, String.class, "create_time", false, "CREATE_TIME");
    }


    /**
     * There is one converter per list column; each joins a list into comma-separated text on write
     * and splits it back on read.
     */
    private final StringListConverter correct_question_idsConverter = new StringListConverter();
    private final StringListConverter incorrect_question_idsConverter = new StringListConverter();
    private final StringListConverter practiced_question_idsConverter = new StringListConverter();

    public TiKuRecordUploadDao(DaoConfig config) {
        super(config);
    }
    
    public TiKuRecordUploadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, matching the primitive long id, while
        // the list columns are plain TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_KU_RECORD_UPLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: user_name
                "\"SUBJECT\" TEXT," + // 2: subject
                "\"PRACTICE_TYPE\" TEXT," + // 3: practice_type
                "\"QUESTION_NUM\" INTEGER NOT NULL ," + // 4: question_num
                "\"PRACTICE_TIME\" TEXT," + // 5: practice_time
                "\"SCHOOL_ID\" TEXT," + // 6: school_id
                "\"QUESTION_TYPE\" TEXT," + // 7: question_type
                "\"SPECIAL_TYPE\" TEXT," + // 8: special_type
                "\"CORRECT_QUESTION_IDS\" TEXT," + // 9: correct_question_ids
                "\"INCORRECT_QUESTION_IDS\" TEXT," + // 10: incorrect_question_ids
                "\"PRACTICED_QUESTION_IDS\" TEXT," + // 11: practiced_question_ids
                "\"STAR_TIME\" TEXT," + // 12: star_time
                "\"END_TIME\" TEXT," + // 13: end_time
                "\"SYNCHRONIZATION\" TEXT," + // 14: synchronization
                "\"RESULT\" TEXT," + // 15: result
                "\"SCORE\" TEXT," + // 16: score
                "\"CREATE_TIME\" TEXT);"); // 17: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_KU_RECORD_UPLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiKuRecordUpload entity) {
        // Clearing first ensures that a null field skipped below leaves its slot NULL instead of
        // the value bound for the previous entity on the reused statement.
        stmt.clearBindings();
        // The id is bound unconditionally since a primitive long cannot be null, so whatever value
        // the entity holds is written as the row key.
        stmt.bindLong(1, entity.getId());
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
 
        String practice_type = entity.getPractice_type();
        if (practice_type != null) {
            stmt.bindString(4, practice_type);
        }
        // question_num is bound directly as a long; an int has no null case.
        stmt.bindLong(5, entity.getQuestion_num());
 
        String practice_time = entity.getPractice_time();
        if (practice_time != null) {
            stmt.bindString(6, practice_time);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(7, school_id);
        }
 
        String question_type = entity.getQuestion_type();
        if (question_type != null) {
            stmt.bindString(8, question_type);
        }
 
        String special_type = entity.getSpecial_type();
        if (special_type != null) {
            stmt.bindString(9, special_type);
        }
 
        // A null list leaves slot 10 NULL. A non-null list, even an empty one, is stored as text:
        // ["3","9"] becomes "3,9" and [] becomes "".
        List<String> correct_question_ids = entity.getCorrect_question_ids();
        if (correct_question_ids != null) {
            // The converter is only called here with a non-null list, so its own null branch is
            // not reached from this DAO.
            stmt.bindString(10, correct_question_idsConverter.convertToDatabaseValue(correct_question_ids));
        }
 
        // Same null and empty handling as the correct ids, in slot 11.
        List<String> incorrect_question_ids = entity.getIncorrect_question_ids();
        if (incorrect_question_ids != null) {
            stmt.bindString(11, incorrect_question_idsConverter.convertToDatabaseValue(incorrect_question_ids));
        }
 
        // Same handling again, in slot 12.
        List<String> practiced_question_ids = entity.getPracticed_question_ids();
        if (practiced_question_ids != null) {
            stmt.bindString(12, practiced_question_idsConverter.convertToDatabaseValue(practiced_question_ids));
        }
 
        String star_time = entity.getStar_time();
        if (star_time != null) {
            stmt.bindString(13, star_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(14, end_time);
        }
 
        String synchronization = entity.getSynchronization();
        if (synchronization != null) {
            stmt.bindString(15, synchronization);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(16, result);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(17, score);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            // Slot 18 is the last parameter and matches the 18th column in createTable.
            stmt.bindString(18, create_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiKuRecordUpload entity) {
        // Delegates to the DatabaseStatement overload so the binding logic exists only once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check because the _id column is NOT NULL, so a stored row always has
        // a key.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TiKuRecordUpload readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so column
        // reading lives in one method.
        TiKuRecordUpload entity = new TiKuRecordUpload();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiKuRecordUpload entity, int offset) {
        // id here and question_num at offset 4 are read with getLong and getInt directly because
        // their columns are NOT NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUser_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPractice_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestion_num(cursor.getInt(offset + 4));
        entity.setPractice_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchool_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuestion_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpecial_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // A NULL column gives a null list, while text is split: "3,9" becomes [3, 9] and ""
        // becomes [].
        entity.setCorrect_question_ids(cursor.isNull(offset + 9) ? null : correct_question_idsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setIncorrect_question_ids(cursor.isNull(offset + 10) ? null : incorrect_question_idsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setPracticed_question_ids(cursor.isNull(offset + 11) ? null : practiced_question_idsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setStar_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEnd_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSynchronization(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setResult(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setScore(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreate_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiKuRecordUpload entity, long rowId) {
        // Stores SQLite's row id in the entity after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiKuRecordUpload entity) {
        // A null entity returns null; otherwise the primitive id is boxed to Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiKuRecordUpload entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() to rewrite stored rows.
        return true;
    }
    
}
