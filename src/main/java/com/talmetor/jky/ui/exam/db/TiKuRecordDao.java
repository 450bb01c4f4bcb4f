/*
 * Maps TiKuRecord objects to rows of the TI_KU_RECORD SQLite table for greenDAO's AbstractDao,
 * which drives inserts, loads and updates through the overrides here. Each column has one fixed
 * position, shared by the Properties ordinals, the CREATE TABLE column order, the cursor reads
 * (offset plus ordinal) and the statement binds (ordinal plus one, since SQLite parameters count
 * from 1). StringListConverter turns the three question-id lists into TEXT on write and back into
 * lists on read, and SQL NULL maps to a null list in both directions. Adding or moving a column
 * means changing all of these places together, including both bindValues overloads.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_KU_RECORD".
*/
public class TiKuRecordDao extends AbstractDao<TiKuRecord, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, because that SQL is written
     * out rather than built from this constant.
     */
    public static final String TABLENAME = "TI_KU_RECORD";

    /**
     * Properties of entity TiKuRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag. Its column is named _id, while
         * the other properties use upper-case snake forms of the field name.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Subject = new Property(2, String.class, "subject", false, "SUBJECT");
        public final static Property PracticeType = new Property(3, String.class, "practiceType", false, "PRACTICE_TYPE");
        /**
         * QuestionNum is a primitive int and its column is INTEGER NOT NULL, so it is always bound
         * and read without a null check.
         */
        public final static Property QuestionNum = new Property(4, int.class, "questionNum", false, "QUESTION_NUM");
        public final static Property PracticeTime = new Property(5, String.class, "practiceTime", false, "PRACTICE_TIME");
        public final static Property SchoolId = new Property(6, String.class, "schoolId", false, "SCHOOL_ID");
        public final static Property QuestionType = new Property(7, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property SpecialType = new Property(8, String.class, "specialType", false, "SPECIAL_TYPE");
        /**
         * These three properties are List<String> in the entity but are stored as TEXT through
         * StringListConverter. The Property type records the column type.
         */
        public final static Property CorrectQuestionIds = new Property(9, String.class, "correctQuestionIds", false, "CORRECT_QUESTION_IDS");
        public final static Property IncorrectQuestionIds = new Property(10, String.class, "incorrectQuestionIds", false, "INCORRECT_QUESTION_IDS");
        public final static Property PracticedQuestionIds = new Property(11, String.class, "practicedQuestionIds", false, "PRACTICED_QUESTION_IDS");
        /**
         * The time values, like the other text fields, are plain TEXT columns that this class
         * stores and reads back without parsing or checking.
         */
        public final static Property StartTime = new Property(12, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(13, String.class, "endTime", false, "END_TIME");
        public final static Property Synchronization = new Property(14, String.class, "synchronization", false, "SYNCHRONIZATION");
        public final static Property Result = new Property(15, String.class, "result", false, "RESULT");
        public final static Property Score = new Property(16, String.class, "score", false, "SCORE");
    }

    /**
     * There is one converter per list column, and each is used only for its own column in
     * bindValues and readEntity.
     */
    private final StringListConverter correctQuestionIdsConverter = new StringListConverter();
    private final StringListConverter incorrectQuestionIdsConverter = new StringListConverter();
    private final StringListConverter practicedQuestionIdsConverter = new StringListConverter();

    public TiKuRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant also passes the owning DaoSession to AbstractDao.
     */
    public TiKuRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals because readEntity reads columns by
        // position. AUTOINCREMENT on _id stops SQLite from reusing the row ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_KU_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"SUBJECT\" TEXT," + // 2: subject
                "\"PRACTICE_TYPE\" TEXT," + // 3: practiceType
                "\"QUESTION_NUM\" INTEGER NOT NULL ," + // 4: questionNum
                "\"PRACTICE_TIME\" TEXT," + // 5: practiceTime
                "\"SCHOOL_ID\" TEXT," + // 6: schoolId
                "\"QUESTION_TYPE\" TEXT," + // 7: questionType
                "\"SPECIAL_TYPE\" TEXT," + // 8: specialType
                "\"CORRECT_QUESTION_IDS\" TEXT," + // 9: correctQuestionIds
                "\"INCORRECT_QUESTION_IDS\" TEXT," + // 10: incorrectQuestionIds
                "\"PRACTICED_QUESTION_IDS\" TEXT," + // 11: practicedQuestionIds
                "\"START_TIME\" TEXT," + // 12: startTime
                "\"END_TIME\" TEXT," + // 13: endTime
                "\"SYNCHRONIZATION\" TEXT," + // 14: synchronization
                "\"RESULT\" TEXT," + // 15: result
                "\"SCORE\" TEXT);"); // 16: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_KU_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiKuRecord entity) {
        // The statement is reused, so it must be cleared first. A null field skips its bind, and
        // without the clear that parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
        // Parameter indexes are the Property ordinal plus one. The id is always bound, so whatever
        // value the entity carries is written to _id.
        stmt.bindLong(1, entity.getId());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
 
        String practiceType = entity.getPracticeType();
        if (practiceType != null) {
            stmt.bindString(4, practiceType);
        }
        // questionNum is an int widened to long for bindLong. It has no null branch because the
        // column is NOT NULL.
        stmt.bindLong(5, entity.getQuestionNum());
 
        String practiceTime = entity.getPracticeTime();
        if (practiceTime != null) {
            stmt.bindString(6, practiceTime);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(8, questionType);
        }
 
        String specialType = entity.getSpecialType();
        if (specialType != null) {
            stmt.bindString(9, specialType);
        }
 
        // A null list leaves parameter 10 as NULL. A non-null list, even an empty one, goes
        // through the converter and is stored as whatever TEXT it returns.
        List<String> correctQuestionIds = entity.getCorrectQuestionIds();
        if (correctQuestionIds != null) {
            stmt.bindString(10, correctQuestionIdsConverter.convertToDatabaseValue(correctQuestionIds));
        }
 
        List<String> incorrectQuestionIds = entity.getIncorrectQuestionIds();
        if (incorrectQuestionIds != null) {
            stmt.bindString(11, incorrectQuestionIdsConverter.convertToDatabaseValue(incorrectQuestionIds));
        }
 
        List<String> practicedQuestionIds = entity.getPracticedQuestionIds();
        if (practicedQuestionIds != null) {
            stmt.bindString(12, practicedQuestionIdsConverter.convertToDatabaseValue(practicedQuestionIds));
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(13, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(14, endTime);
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
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement. Both must bind
     * the same values at the same indexes, so a change to one needs the same change in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TiKuRecord entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
 
        String practiceType = entity.getPracticeType();
        if (practiceType != null) {
            stmt.bindString(4, practiceType);
        }
        stmt.bindLong(5, entity.getQuestionNum());
 
        String practiceTime = entity.getPracticeTime();
        if (practiceTime != null) {
            stmt.bindString(6, practiceTime);
        }
 
        String schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindString(7, schoolId);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(8, questionType);
        }
 
        String specialType = entity.getSpecialType();
        if (specialType != null) {
            stmt.bindString(9, specialType);
        }
 
        List<String> correctQuestionIds = entity.getCorrectQuestionIds();
        if (correctQuestionIds != null) {
            stmt.bindString(10, correctQuestionIdsConverter.convertToDatabaseValue(correctQuestionIds));
        }
 
        List<String> incorrectQuestionIds = entity.getIncorrectQuestionIds();
        if (incorrectQuestionIds != null) {
            stmt.bindString(11, incorrectQuestionIdsConverter.convertToDatabaseValue(incorrectQuestionIds));
        }
 
        List<String> practicedQuestionIds = entity.getPracticedQuestionIds();
        if (practicedQuestionIds != null) {
            stmt.bindString(12, practicedQuestionIdsConverter.convertToDatabaseValue(practicedQuestionIds));
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(13, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(14, endTime);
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor row, and offset is where
        // that block starts.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TiKuRecord readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before it is read, so SQL NULL becomes a
        // Java null rather than an empty string and the converters never receive NULL. Arguments
        // follow column order. With offset 0, for example, column 9 holds the CORRECT_QUESTION_IDS
        // text, which convertToEntityProperty turns into the correctQuestionIds list.
        TiKuRecord entity = new TiKuRecord(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subject
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // practiceType
            cursor.getInt(offset + 4), // questionNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // practiceTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // schoolId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // questionType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // specialType
            cursor.isNull(offset + 9) ? null : correctQuestionIdsConverter.convertToEntityProperty(cursor.getString(offset + 9)), // correctQuestionIds
            cursor.isNull(offset + 10) ? null : incorrectQuestionIdsConverter.convertToEntityProperty(cursor.getString(offset + 10)), // incorrectQuestionIds
            cursor.isNull(offset + 11) ? null : practicedQuestionIdsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // practicedQuestionIds
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // startTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // endTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // synchronization
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // result
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiKuRecord entity, int offset) {
        // Refills an existing instance instead of creating one. It uses the same column positions
        // and null handling as the constructor form above, so the two must change together.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPracticeType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionNum(cursor.getInt(offset + 4));
        entity.setPracticeTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSchoolId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuestionType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpecialType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCorrectQuestionIds(cursor.isNull(offset + 9) ? null : correctQuestionIdsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setIncorrectQuestionIds(cursor.isNull(offset + 10) ? null : incorrectQuestionIdsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setPracticedQuestionIds(cursor.isNull(offset + 11) ? null : practicedQuestionIdsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setStartTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSynchronization(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setResult(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setScore(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiKuRecord entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. Storing it back lets later
        // update or delete calls on the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiKuRecord entity) {
        // A null entity yields a null key rather than an exception; otherwise the primitive id is
        // boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiKuRecord entity) {
        // Throws UnsupportedOperationException for any argument, including null. The id is a
        // primitive long, so there is never a null key to test for.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
