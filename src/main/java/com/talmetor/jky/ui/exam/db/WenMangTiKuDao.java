/*
 * Maps WenMangTiKu objects to and from rows of the WEN_MANG_TI_KU SQLite table for greenDAO's
 * AbstractDao. The Properties table fixes each field's column position and name. The two
 * bindValues methods write an entity's fields into statement parameters in that same order, and
 * the two readEntity methods read a cursor row back by the same positions. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, and getKey and hasKey let the base
 * class find that id again. The numbering is shared by all four mapping methods, so a column added
 * or moved in one place must be changed in every one.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEN_MANG_TI_KU".
 */
public class WenMangTiKuDao extends AbstractDao<WenMangTiKu, Long> {

    /**
     * Table name used by the base class when it builds its SQL; every Property column name below
     * belongs to this table.
     */
    public static final String TABLENAME = "WEN_MANG_TI_KU";

    /**
     * Properties of entity WenMangTiKu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; its boxed Long type lets an
         * unsaved entity carry a null id, which hasKey and bindValues rely on. Each Property's
         * ordinal equals the cursor column index relative to the read offset and is one less than
         * its statement parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ask_img = new Property(1, String.class, "ask_img", false, "ASK_IMG");
        public final static Property Explain_ = new Property(2, String.class, "explain_", false, "EXPLAIN_");
        /**
         * questionId uses primitive long, so unlike the String columns it is never null:
         * bindValues always binds it and readEntity reads it without an isNull check.
         */
        public final static Property QuestionId = new Property(3, long.class, "questionId", false, "QUESTION_ID");
        public final static Property Question = new Property(4, String.class, "question", false, "QUESTION");
        public final static Property MediaContent = new Property(5, String.class, "mediaContent", false, "MEDIA_CONTENT");
        /**
         * content_type, subject, culture, false_num, list, mediaType and optionType are primitive
         * ints and follow the same always-bound, never-null rule as questionId.
         */
        public final static Property Content_type = new Property(6, int.class, "content_type", false, "CONTENT_TYPE");
        public final static Property Subject = new Property(7, int.class, "subject", false, "SUBJECT");
        public final static Property Culture = new Property(8, int.class, "culture", false, "CULTURE");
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
         * falseCount, trueCount and wrongRate are declared as String, so they are stored and read
         * back as text and any numeric handling happens outside this DAO.
         */
        public final static Property FalseCount = new Property(34, String.class, "falseCount", false, "FALSE_COUNT");
        public final static Property TrueCount = new Property(35, String.class, "trueCount", false, "TRUE_COUNT");
        public final static Property WrongRate = new Property(36, String.class, "wrongRate", false, "WRONG_RATE");
        public final static Property CityId = new Property(37, String.class, "cityId", false, "CITY_ID");
        public final static Property CityName = new Property(38, String.class, "cityName", false, "CITY_NAME");
        /**
         * Last ordinal is 39, so a full row has 40 columns; readEntity reads offsets 0 to 39 and
         * bindValues binds parameters 1 to 40.
         */
        public final static Property TypeTiku = new Property(39, String.class, "typeTiku", false, "TYPE_TIKU");
    }


    /**
     * Creates the DAO without a session; the base class takes table and column metadata from the
     * config.
     */
    public WenMangTiKuDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session form, which hands the owning DaoSession to the base class along with the config.
     */
    public WenMangTiKuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WenMangTiKu entity) {
        // Statements can be reused across entities, and null fields below are skipped rather than
        // bound, so clearing first resets every parameter to NULL; without it a null field would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, parameter 1 stays NULL after clearBindings instead of being
            // bound to a number.
            stmt.bindLong(1, id);
        }
 
        String ask_img = entity.getAsk_img();
        if (ask_img != null) {
            // Parameter index is the Property ordinal plus one, because SQL parameters count from
            // 1; ask_img has ordinal 1 and so binds to 2.
            stmt.bindString(2, ask_img);
        }
 
        String explain_ = entity.getExplain_();
        if (explain_ != null) {
            stmt.bindString(3, explain_);
        }
        // Bound unconditionally because a primitive getter cannot return null; questionId has
        // ordinal 3 and binds to parameter 4.
        stmt.bindLong(4, entity.getQuestionId());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
 
        String mediaContent = entity.getMediaContent();
        if (mediaContent != null) {
            stmt.bindString(6, mediaContent);
        }
        // The four int fields bind as longs to parameters 7 through 10, matching ordinals 6
        // through 9; the int value widens to long without loss.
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
        // list has ordinal 17 and is primitive, so it is always bound to parameter 18 even between
        // nullable neighbours.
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
        // mediaType and optionType, ordinals 21 and 22, are bound unconditionally to parameters 22
        // and 23.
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
            // Final parameter 40 matches the last ordinal 39; a new column would need a parameter
            // 41 here, a matching Property, and reads at offset + 40 in both readEntity methods.
            stmt.bindString(40, typeTiku);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WenMangTiKu entity) {
        // Same mapping as the DatabaseStatement overload above but for a raw Android
        // SQLiteStatement; the two must bind identical indexes, or rows written through different
        // statement types would store fields in different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ask_img = entity.getAsk_img();
        if (ask_img != null) {
            stmt.bindString(2, ask_img);
        }
 
        String explain_ = entity.getExplain_();
        if (explain_ != null) {
            stmt.bindString(3, explain_);
        }
        // Primitive questionId is always bound, exactly as in the other overload.
        stmt.bindLong(4, entity.getQuestionId());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
 
        String mediaContent = entity.getMediaContent();
        if (mediaContent != null) {
            stmt.bindString(6, mediaContent);
        }
        // Same unconditional int binds to parameters 7 through 10 as in the DatabaseStatement
        // version.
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
        // list is bound unconditionally to parameter 18, as in the other overload.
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
        // mediaType and optionType go to parameters 22 and 23 unconditionally, matching the other
        // overload.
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
            // Last bind in this overload; keep it aligned with parameter 40 in the
            // DatabaseStatement version.
            stmt.bindString(40, typeTiku);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key from column offset + 0 and returns null for a NULL column, so
        // callers can recognise a row with no key without building the whole entity. The offset
        // lets the same code read from a cursor whose entity columns start later, for example at
        // 40 when another entity's 40 columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WenMangTiKu readEntity(Cursor cursor, int offset) {
        // Arguments must follow the WenMangTiKu constructor's parameter order, which here matches
        // the ordinal order; each nullable column is checked with isNull so SQL NULL becomes Java
        // null. Example: with offset 0, typeTiku comes from column 39; with offset 40 it comes
        // from column 79.
        WenMangTiKu entity = new WenMangTiKu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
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
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // typeTiku
        );
        // Returns a new object each time; the overload below fills an existing instance instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WenMangTiKu entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor form, so fields missing from the row are not kept from the old object: NULL
        // String columns become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAsk_img(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExplain_(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read without an isNull check because the setter takes a primitive; whatever the cursor
        // returns for this column is stored directly.
        entity.setQuestionId(cursor.getLong(offset + 3));
        entity.setQuestion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The int columns at offsets 6 to 9 are likewise read directly with getInt, with no null
        // handling.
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
        // Last column, offset + 39; a new Property must get a matching setter call here and a
        // constructor argument in the other readEntity.
        entity.setTypeTiku(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WenMangTiKu entity, long rowId) {
        // Writes the row id the database returned for the insert into the entity, so after saving,
        // hasKey returns true and getKey gives the value the base class needs to find the row
        // again. The same number is returned to the base class as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WenMangTiKu entity) {
        // Null-tolerant: a null entity yields a null key instead of an exception, and an unsaved
        // entity also yields null because its id is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WenMangTiKu entity) {
        // Requires a non-null entity, since it calls getId directly; returns false for an unsaved
        // entity whose id has not yet been set by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base class that WenMangTiKu objects are mutable, in line with the
        // setter-based readEntity overload and with updateKeyAfterInsert writing the id into the
        // entity.
        return true;
    }
    
}
