/*
 * Maps WenMangTiKuError objects to rows of the SQLite table WEN_MANG_TI_KU_ERROR through
 * greenDAO's AbstractDao, with a long primary key stored in "_id". createTable and dropTable
 * manage the table itself, the two bindValues overloads copy an entity's 43 fields into statement
 * parameters for writes, and readKey and the two readEntity overloads turn cursor rows back into
 * entities. One column order ties all of this together: the Properties ordinals, the CREATE TABLE
 * column list, the bind indexes (ordinal plus one) and the cursor offsets (offset plus ordinal)
 * must all agree. If a column is added, moved or retyped in one place and not the others, values
 * land in the wrong fields.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEN_MANG_TI_KU_ERROR".
*/
public class WenMangTiKuErrorDao extends AbstractDao<WenMangTiKuError, Long> {

    /**
     * Table name exposed for callers, for example raw queries; createTable and dropTable write the
     * same name directly into their SQL rather than reading this constant.
     */
    public static final String TABLENAME = "WEN_MANG_TI_KU_ERROR";

    /**
     * Properties of entity WenMangTiKuError.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the entity field name, whether it is the
         * primary key and the SQL column name. Id is the only entry flagged as key and maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Ask_img = new Property(1, String.class, "ask_img", false, "ASK_IMG");
        public final static Property Explain_ = new Property(2, String.class, "explain_", false, "EXPLAIN_");
        /**
         * QuestionId is a primitive long, so it can never hold null; createTable declares its
         * column NOT NULL to match.
         */
        public final static Property QuestionId = new Property(3, long.class, "questionId", false, "QUESTION_ID");
        public final static Property Question = new Property(4, String.class, "question", false, "QUESTION");
        public final static Property MediaContent = new Property(5, String.class, "mediaContent", false, "MEDIA_CONTENT");
        /**
         * Every int-typed property here (Content_type, Subject, Culture, False_num, List,
         * MediaType, OptionType, MakeRightNum) becomes an INTEGER NOT NULL column, while every
         * String property becomes a nullable TEXT column.
         */
        public final static Property Content_type = new Property(6, int.class, "content_type", false, "CONTENT_TYPE");
        public final static Property Subject = new Property(7, int.class, "subject", false, "SUBJECT");
        public final static Property Culture = new Property(8, int.class, "culture", false, "CULTURE");
        /**
         * False_num is an int while FalseCount at ordinal 34 is a String; they are separate
         * columns, and the code here never links one to the other.
         */
        public final static Property False_num = new Property(9, int.class, "false_num", false, "FALSE_NUM");
        public final static Property Free = new Property(10, String.class, "free", false, "FREE");
        public final static Property OptionA = new Property(11, String.class, "optionA", false, "OPTION_A");
        public final static Property OptionB = new Property(12, String.class, "optionB", false, "OPTION_B");
        public final static Property OptionC = new Property(13, String.class, "optionC", false, "OPTION_C");
        public final static Property OptionD = new Property(14, String.class, "optionD", false, "OPTION_D");
        public final static Property Answer = new Property(15, String.class, "answer", false, "ANSWER");
        public final static Property Key_words = new Property(16, String.class, "key_words", false, "KEY_WORDS");
        public final static Property List = new Property(17, int.class, "list", false, "LIST");
        public final static Property Movie_url = new Property(18, String.class, "movie_url", false, "MOVIE_URL");
        public final static Property Audio_url = new Property(19, String.class, "audio_url", false, "AUDIO_URL");
        public final static Property Title = new Property(20, String.class, "title", false, "TITLE");
        public final static Property MediaType = new Property(21, int.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property OptionType = new Property(22, int.class, "optionType", false, "OPTION_TYPE");
        public final static Property Type_ = new Property(23, String.class, "type_", false, "TYPE_");
        public final static Property ChapterId = new Property(24, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property Difficulty = new Property(25, String.class, "difficulty", false, "DIFFICULTY");
        public final static Property IdNumber = new Property(26, String.class, "idNumber", false, "ID_NUMBER");
        public final static Property Label_ = new Property(27, String.class, "label_", false, "LABEL_");
        public final static Property MediaHeight = new Property(28, String.class, "mediaHeight", false, "MEDIA_HEIGHT");
        public final static Property MediaWidth = new Property(29, String.class, "mediaWidth", false, "MEDIA_WIDTH");
        public final static Property OptionE = new Property(30, String.class, "optionE", false, "OPTION_E");
        public final static Property OptionF = new Property(31, String.class, "optionF", false, "OPTION_F");
        public final static Property OptionG = new Property(32, String.class, "optionG", false, "OPTION_G");
        public final static Property OptionH = new Property(33, String.class, "optionH", false, "OPTION_H");
        /**
         * FalseCount, TrueCount and WrongRate are stored as TEXT, so any arithmetic or ordering on
         * them in SQL works on strings unless the caller converts them.
         */
        public final static Property FalseCount = new Property(34, String.class, "falseCount", false, "FALSE_COUNT");
        public final static Property TrueCount = new Property(35, String.class, "trueCount", false, "TRUE_COUNT");
        public final static Property WrongRate = new Property(36, String.class, "wrongRate", false, "WRONG_RATE");
        public final static Property CityId = new Property(37, String.class, "cityId", false, "CITY_ID");
        public final static Property CityName = new Property(38, String.class, "cityName", false, "CITY_NAME");
        public final static Property TypeTiku = new Property(39, String.class, "typeTiku", false, "TYPE_TIKU");
        public final static Property UserId = new Property(40, String.class, "userId", false, "USER_ID");
        public final static Property Time = new Property(41, String.class, "time", false, "TIME");
        /**
         * Highest ordinal, 42, which makes 43 properties in all; it matches the last column in
         * createTable, bind index 43 and cursor offset + 42.
         */
        public final static Property MakeRightNum = new Property(42, int.class, "makeRightNum", false, "MAKE_RIGHT_NUM");
    }


    /**
     * The DaoConfig carries the table and column metadata that the base class uses to build its
     * SQL statements.
     */
    public WenMangTiKuErrorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form but also links the DAO to a DaoSession, which the base class
     * keeps for session-level operations.
     */
    public WenMangTiKuErrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "WEN_MANG_TI_KU_ERROR" (...), so a second call on an existing table does nothing. With
        // false, the CREATE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, 0 through 42, and the trailing comments give each
        // ordinal. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates an id whenever no
        // value is supplied for it. Primitive fields get NOT NULL and String fields are left
        // nullable, which is what lets readEntity read primitives without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"WEN_MANG_TI_KU_ERROR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"ASK_IMG\" TEXT," + // 1: ask_img
                "\"EXPLAIN_\" TEXT," + // 2: explain_
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 3: questionId
                "\"QUESTION\" TEXT," + // 4: question
                "\"MEDIA_CONTENT\" TEXT," + // 5: mediaContent
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," + // 6: content_type
                "\"SUBJECT\" INTEGER NOT NULL ," + // 7: subject
                "\"CULTURE\" INTEGER NOT NULL ," + // 8: culture
                "\"FALSE_NUM\" INTEGER NOT NULL ," + // 9: false_num
                "\"FREE\" TEXT," + // 10: free
                "\"OPTION_A\" TEXT," + // 11: optionA
                "\"OPTION_B\" TEXT," + // 12: optionB
                "\"OPTION_C\" TEXT," + // 13: optionC
                "\"OPTION_D\" TEXT," + // 14: optionD
                "\"ANSWER\" TEXT," + // 15: answer
                "\"KEY_WORDS\" TEXT," + // 16: key_words
                "\"LIST\" INTEGER NOT NULL ," + // 17: list
                "\"MOVIE_URL\" TEXT," + // 18: movie_url
                "\"AUDIO_URL\" TEXT," + // 19: audio_url
                "\"TITLE\" TEXT," + // 20: title
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," + // 21: mediaType
                "\"OPTION_TYPE\" INTEGER NOT NULL ," + // 22: optionType
                "\"TYPE_\" TEXT," + // 23: type_
                "\"CHAPTER_ID\" TEXT," + // 24: chapterId
                "\"DIFFICULTY\" TEXT," + // 25: difficulty
                "\"ID_NUMBER\" TEXT," + // 26: idNumber
                "\"LABEL_\" TEXT," + // 27: label_
                "\"MEDIA_HEIGHT\" TEXT," + // 28: mediaHeight
                "\"MEDIA_WIDTH\" TEXT," + // 29: mediaWidth
                "\"OPTION_E\" TEXT," + // 30: optionE
                "\"OPTION_F\" TEXT," + // 31: optionF
                "\"OPTION_G\" TEXT," + // 32: optionG
                "\"OPTION_H\" TEXT," + // 33: optionH
                "\"FALSE_COUNT\" TEXT," + // 34: falseCount
                "\"TRUE_COUNT\" TEXT," + // 35: trueCount
                "\"WRONG_RATE\" TEXT," + // 36: wrongRate
                "\"CITY_ID\" TEXT," + // 37: cityId
                "\"CITY_NAME\" TEXT," + // 38: cityName
                "\"TYPE_TIKU\" TEXT," + // 39: typeTiku
                "\"USER_ID\" TEXT," + // 40: userId
                "\"TIME\" TEXT," + // 41: time
                "\"MAKE_RIGHT_NUM\" INTEGER NOT NULL );"); // 42: makeRightNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the SQL becomes DROP TABLE IF EXISTS "WEN_MANG_TI_KU_ERROR", so
        // dropping a table that does not exist is not an error. With false, that case fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEN_MANG_TI_KU_ERROR\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO's database-abstraction overload, called when a statement must be filled from an
     * entity before an insert or update. It must stay identical to the SQLiteStatement overload
     * below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WenMangTiKuError entity) {
        // Statements are compiled once and reused across entities. Clearing first ensures that a
        // null field, which skips its bind below, reaches SQLite as NULL and not as the value
        // bound for the previous entity.
        stmt.clearBindings();
        // Statement parameters are 1-based, so each index is the property ordinal plus one: Id,
        // ordinal 0, binds to 1, and MakeRightNum, ordinal 42, binds to 43. The id is a primitive
        // long and is bound on every call.
        stmt.bindLong(1, entity.getId());
 
        String ask_img = entity.getAsk_img();
        if (ask_img != null) {
            // A null String is simply not bound; after clearBindings above, that leaves the
            // parameter as SQL NULL.
            stmt.bindString(2, ask_img);
        }
 
        String explain_ = entity.getExplain_();
        if (explain_ != null) {
            stmt.bindString(3, explain_);
        }
        // Primitive fields such as questionId cannot be null, so they are bound unconditionally,
        // which satisfies the NOT NULL column.
        stmt.bindLong(4, entity.getQuestionId());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
 
        String mediaContent = entity.getMediaContent();
        if (mediaContent != null) {
            stmt.bindString(6, mediaContent);
        }
        // The int fields are widened to long for bindLong; SQLite stores them as INTEGER either
        // way.
        stmt.bindLong(7, entity.getContent_type());
        stmt.bindLong(8, entity.getSubject());
        stmt.bindLong(9, entity.getCulture());
        stmt.bindLong(10, entity.getFalse_num());
 
        String free = entity.getFree();
        if (free != null) {
            stmt.bindString(11, free);
        }
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(12, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(13, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(14, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(15, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(16, answer);
        }
 
        String key_words = entity.getKey_words();
        if (key_words != null) {
            stmt.bindString(17, key_words);
        }
        // list is an int and is bound unconditionally at index 18 (ordinal 17 + 1).
        stmt.bindLong(18, entity.getList());
 
        String movie_url = entity.getMovie_url();
        if (movie_url != null) {
            stmt.bindString(19, movie_url);
        }
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(20, audio_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
        // Indexes 22 and 23 carry mediaType and optionType, both ints bound on every call.
        stmt.bindLong(22, entity.getMediaType());
        stmt.bindLong(23, entity.getOptionType());
 
        String type_ = entity.getType_();
        if (type_ != null) {
            stmt.bindString(24, type_);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(25, chapterId);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(26, difficulty);
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(27, idNumber);
        }
 
        String label_ = entity.getLabel_();
        if (label_ != null) {
            stmt.bindString(28, label_);
        }
 
        String mediaHeight = entity.getMediaHeight();
        if (mediaHeight != null) {
            stmt.bindString(29, mediaHeight);
        }
 
        String mediaWidth = entity.getMediaWidth();
        if (mediaWidth != null) {
            stmt.bindString(30, mediaWidth);
        }
 
        String optionE = entity.getOptionE();
        if (optionE != null) {
            stmt.bindString(31, optionE);
        }
 
        String optionF = entity.getOptionF();
        if (optionF != null) {
            stmt.bindString(32, optionF);
        }
 
        String optionG = entity.getOptionG();
        if (optionG != null) {
            stmt.bindString(33, optionG);
        }
 
        String optionH = entity.getOptionH();
        if (optionH != null) {
            stmt.bindString(34, optionH);
        }
 
        String falseCount = entity.getFalseCount();
        if (falseCount != null) {
            stmt.bindString(35, falseCount);
        }
 
        String trueCount = entity.getTrueCount();
        if (trueCount != null) {
            stmt.bindString(36, trueCount);
        }
 
        String wrongRate = entity.getWrongRate();
        if (wrongRate != null) {
            stmt.bindString(37, wrongRate);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(38, cityId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(39, cityName);
        }
 
        String typeTiku = entity.getTypeTiku();
        if (typeTiku != null) {
            stmt.bindString(40, typeTiku);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(41, userId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(42, time);
        }
        // Last parameter: makeRightNum at index 43, which matches the 43rd column of the table.
        stmt.bindLong(43, entity.getMakeRightNum());
    }

    /**
     * Android SQLiteStatement overload of the binding above, used when greenDAO works on the
     * platform statement directly. The index-to-field mapping is the same as the DatabaseStatement
     * version, so any column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WenMangTiKuError entity) {
        // As above, clearing prevents a reused statement from carrying a previous entity's value
        // into a parameter that is skipped because its field is null.
        stmt.clearBindings();
        // Index 1 is the key column _id; the rest follow in ordinal-plus-one order exactly as in
        // the other overload.
        stmt.bindLong(1, entity.getId());
 
        String ask_img = entity.getAsk_img();
        if (ask_img != null) {
            // Null strings are skipped, leaving SQL NULL in the cleared parameter.
            stmt.bindString(2, ask_img);
        }
 
        String explain_ = entity.getExplain_();
        if (explain_ != null) {
            stmt.bindString(3, explain_);
        }
        // questionId is a primitive and is always bound, keeping the NOT NULL column filled.
        stmt.bindLong(4, entity.getQuestionId());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
 
        String mediaContent = entity.getMediaContent();
        if (mediaContent != null) {
            stmt.bindString(6, mediaContent);
        }
        // Four consecutive int fields fill indexes 7 to 10: content_type, subject, culture and
        // false_num.
        stmt.bindLong(7, entity.getContent_type());
        stmt.bindLong(8, entity.getSubject());
        stmt.bindLong(9, entity.getCulture());
        stmt.bindLong(10, entity.getFalse_num());
 
        String free = entity.getFree();
        if (free != null) {
            stmt.bindString(11, free);
        }
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(12, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(13, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(14, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(15, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(16, answer);
        }
 
        String key_words = entity.getKey_words();
        if (key_words != null) {
            stmt.bindString(17, key_words);
        }
        stmt.bindLong(18, entity.getList());
 
        String movie_url = entity.getMovie_url();
        if (movie_url != null) {
            stmt.bindString(19, movie_url);
        }
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(20, audio_url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
        // mediaType and optionType are primitives and are bound without a null check.
        stmt.bindLong(22, entity.getMediaType());
        stmt.bindLong(23, entity.getOptionType());
 
        String type_ = entity.getType_();
        if (type_ != null) {
            stmt.bindString(24, type_);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(25, chapterId);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(26, difficulty);
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(27, idNumber);
        }
 
        String label_ = entity.getLabel_();
        if (label_ != null) {
            stmt.bindString(28, label_);
        }
 
        String mediaHeight = entity.getMediaHeight();
        if (mediaHeight != null) {
            stmt.bindString(29, mediaHeight);
        }
 
        String mediaWidth = entity.getMediaWidth();
        if (mediaWidth != null) {
            stmt.bindString(30, mediaWidth);
        }
 
        String optionE = entity.getOptionE();
        if (optionE != null) {
            stmt.bindString(31, optionE);
        }
 
        String optionF = entity.getOptionF();
        if (optionF != null) {
            stmt.bindString(32, optionF);
        }
 
        String optionG = entity.getOptionG();
        if (optionG != null) {
            stmt.bindString(33, optionG);
        }
 
        String optionH = entity.getOptionH();
        if (optionH != null) {
            stmt.bindString(34, optionH);
        }
 
        String falseCount = entity.getFalseCount();
        if (falseCount != null) {
            stmt.bindString(35, falseCount);
        }
 
        String trueCount = entity.getTrueCount();
        if (trueCount != null) {
            stmt.bindString(36, trueCount);
        }
 
        String wrongRate = entity.getWrongRate();
        if (wrongRate != null) {
            stmt.bindString(37, wrongRate);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(38, cityId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(39, cityName);
        }
 
        String typeTiku = entity.getTypeTiku();
        if (typeTiku != null) {
            stmt.bindString(40, typeTiku);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(41, userId);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(42, time);
        }
        // makeRightNum closes the parameter list at index 43.
        stmt.bindLong(43, entity.getMakeRightNum());
    }

    /**
     * Reads only the primary key from a row whose entity columns start at offset. The offset lets
     * this entity's columns begin after other columns, for example in a joined cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, matching Id's ordinal of 0; with offset 5, the key is read
        // from cursor column 5.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WenMangTiKuError readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row whose columns begin at offset. The arguments are in
        // ordinal order, so they must match the parameter order of the entity's full constructor.
        WenMangTiKuError entity = new WenMangTiKuError( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ask_img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // explain_
            cursor.getLong(offset + 3), // questionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // question
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mediaContent
            cursor.getInt(offset + 6), // content_type
            cursor.getInt(offset + 7), // subject
            cursor.getInt(offset + 8), // culture
            cursor.getInt(offset + 9), // false_num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // free
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // optionA
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // optionB
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // optionC
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // optionD
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // answer
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // key_words
            cursor.getInt(offset + 17), // list
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // movie_url
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // audio_url
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // title
            cursor.getInt(offset + 21), // mediaType
            cursor.getInt(offset + 22), // optionType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // type_
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // chapterId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // difficulty
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // idNumber
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // label_
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // mediaHeight
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // mediaWidth
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // optionE
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // optionF
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // optionG
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // optionH
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // falseCount
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // trueCount
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // wrongRate
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // cityId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // cityName
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // typeTiku
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // userId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // time
            cursor.getInt(offset + 42) // makeRightNum
        );
        // The caller receives a fully populated instance; cursor position and lifetime remain the
        // caller's responsibility.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WenMangTiKuError entity, int offset) {
        // Overwrites every field of an existing instance from the current row, using the same
        // offset-plus-ordinal positions as the constructor-based readEntity. This keeps the object
        // identity, for example for an instance that is already cached, while replacing its state.
        entity.setId(cursor.getLong(offset + 0));
        // As in the constructor version, NULL text becomes null, so stale values on the instance
        // are cleared rather than kept.
        entity.setAsk_img(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExplain_(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionId(cursor.getLong(offset + 3));
        entity.setQuestion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // ints are read with getInt from the NOT NULL columns created for them.
        entity.setContent_type(cursor.getInt(offset + 6));
        entity.setSubject(cursor.getInt(offset + 7));
        entity.setCulture(cursor.getInt(offset + 8));
        entity.setFalse_num(cursor.getInt(offset + 9));
        entity.setFree(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOptionA(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOptionB(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOptionC(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOptionD(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAnswer(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKey_words(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setList(cursor.getInt(offset + 17));
        entity.setMovie_url(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAudio_url(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMediaType(cursor.getInt(offset + 21));
        entity.setOptionType(cursor.getInt(offset + 22));
        entity.setType_(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setChapterId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDifficulty(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIdNumber(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLabel_(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMediaHeight(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMediaWidth(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOptionE(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOptionF(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOptionG(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setOptionH(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setFalseCount(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTrueCount(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setWrongRate(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCityId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCityName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTypeTiku(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUserId(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTime(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // Final column, offset + 42; every one of the 43 fields has now been rewritten.
        entity.setMakeRightNum(cursor.getInt(offset + 42));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WenMangTiKuError entity, long rowId) {
        // Called after an insert with the row id SQLite returned. Because _id is an INTEGER
        // PRIMARY KEY, that row id is the key. For example, if the insert returns 7, the entity's
        // id becomes 7 and 7 is returned as the key.
        entity.setId(rowId);
        // The returned key is what the base class uses to identify this entity after the insert.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WenMangTiKuError entity) {
        // A null entity yields a null key instead of an exception. Otherwise the primitive id is
        // boxed into a Long, so a non-null entity never yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WenMangTiKuError entity) {
        // Any call, for any entity, ends in an UnsupportedOperationException; the base-class
        // operations that ask whether an entity already has a key will throw when they reach this
        // method.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Tells the base class that entities of this type can be modified. The setter-based readEntity
     * and updateKeyAfterInsert both write into an existing instance rather than building a new
     * one.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // A constant answer, independent of any entity or configuration.
        return true;
    }
    
}
