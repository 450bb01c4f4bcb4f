/*
 * Maps KaoLaTiKu objects to and from rows of table KAO_LA_TI_KU_ALL for greenDAO, whose
 * AbstractDao calls these overrides when it inserts, updates, loads and refreshes entities. The 33
 * columns follow one fixed order, kept in four places: the Properties ordinals, the 1-based bind
 * indexes in both bindValues methods, the 0-based cursor offsets in readKey and both readEntity
 * methods, and the argument order of the KaoLaTiKu constructor. A column at ordinal n is bound at
 * index n+1 and read at offset+n. Adding, removing or moving a column therefore means editing all
 * of these together, or values land in the wrong fields with no error. The key is the nullable
 * Long _id, and a null _id marks an entity that has not been inserted yet.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KAO_LA_TI_KU_ALL".
*/

public class KaoLaTiKuDao extends AbstractDao<KaoLaTiKu, Long> {

    /**
     * Table name used for this entity; the DAO reads and writes only this table.
     */
    public static final String TABLENAME = "KAO_LA_TI_KU_ALL";

    /**
     * Properties of entity KaoLaTiKu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true); it is boxed Long so that null can
         * mean "no row yet", which bindValues and hasKey both test for.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * For every property the Java name and the column name are the same string. QueryBuilder
         * conditions built from these constants resolve to those column names.
         */
        public final static Property Ask_img = new Property(1, String.class, "ask_img", false, "ask_img");
        public final static Property Explain_ = new Property(2, String.class, "explain_", false, "explain_");
        /**
         * Declared as primitive long, so unlike the String columns it is never null on the Java
         * side; bindValues always binds it and readEntity reads it with no isNull check.
         */
        public final static Property QuestionId = new Property(3, long.class, "questionId", false, "questionId");
        public final static Property Question = new Property(4, String.class, "question", false, "question");
        public final static Property MediaContent = new Property(5, String.class, "mediaContent", false, "mediaContent");
        /**
         * Primitive int like questionId, mediaType and optionType: always bound, and read straight
         * from the cursor without a null test.
         */
        public final static Property Subject = new Property(6, int.class, "subject", false, "subject");
        public final static Property OptionA = new Property(7, String.class, "optionA", false, "optionA");
        public final static Property OptionB = new Property(8, String.class, "optionB", false, "optionB");
        public final static Property OptionC = new Property(9, String.class, "optionC", false, "optionC");
        public final static Property OptionD = new Property(10, String.class, "optionD", false, "optionD");
        public final static Property Answer = new Property(11, String.class, "answer", false, "answer");
        public final static Property Key_words = new Property(12, String.class, "key_words", false, "key_words");
        public final static Property Movie_url = new Property(13, String.class, "movie_url", false, "movie_url");
        public final static Property Audio_url = new Property(14, String.class, "audio_url", false, "audio_url");
        /**
         * mediaType and optionType are plain ints; their meaning is not fixed here, only that each
         * is stored as one integer column.
         */
        public final static Property MediaType = new Property(15, int.class, "mediaType", false, "mediaType");
        public final static Property OptionType = new Property(16, int.class, "optionType", false, "optionType");
        public final static Property Type_ = new Property(17, String.class, "type_", false, "type_");
        public final static Property ChapterId = new Property(18, String.class, "chapterId", false, "chapterId");
        public final static Property Difficulty = new Property(19, String.class, "difficulty", false, "difficulty");
        public final static Property IdNumber = new Property(20, String.class, "idNumber", false, "idNumber");
        public final static Property Label_ = new Property(21, String.class, "label_", false, "label_");
        public final static Property MediaHeight = new Property(22, String.class, "mediaHeight", false, "mediaHeight");
        public final static Property MediaWidth = new Property(23, String.class, "mediaWidth", false, "mediaWidth");
        public final static Property OptionE = new Property(24, String.class, "optionE", false, "optionE");
        public final static Property OptionF = new Property(25, String.class, "optionF", false, "optionF");
        public final static Property OptionG = new Property(26, String.class, "optionG", false, "optionG");
        public final static Property OptionH = new Property(27, String.class, "optionH", false, "optionH");
        /**
         * The counts and the rate are typed String, not numbers, so code that does arithmetic on
         * falseCount, trueCount or wrongRate must parse them first.
         */
        public final static Property FalseCount = new Property(28, String.class, "falseCount", false, "falseCount");
        public final static Property TrueCount = new Property(29, String.class, "trueCount", false, "trueCount");
        public final static Property WrongRate = new Property(30, String.class, "wrongRate", false, "wrongRate");
        public final static Property CityId = new Property(31, String.class, "cityId", false, "cityId");
        public final static Property CityName = new Property(32, String.class, "cityName", false, "cityName");
    }


    /**
     * Builds a DAO without a session; greenDAO supplies the DaoConfig that holds the table and
     * column metadata.
     */
    public KaoLaTiKuDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the DaoSession to AbstractDao.
     */
    public KaoLaTiKuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an insert or update statement from the entity, through greenDAO's DatabaseStatement
     * wrapper. Parameter index n+1 carries the property with ordinal n; for example optionE has
     * ordinal 24 and is bound at 25.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KaoLaTiKu entity) {
        // The statement object is reused for many entities. Clearing first makes every parameter
        // that is skipped below bind as SQL NULL; without it, a null field would silently keep the
        // value left over from the previous entity.
        stmt.clearBindings();
 
        // A null _id is left unbound, so the row is inserted with NULL there; after the insert,
        // updateKeyAfterInsert copies the returned rowId back into the entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String ask_img = entity.getAsk_img();
        if (ask_img != null) {
            // Each String field follows the same pattern: bound only when non-null, otherwise left
            // NULL by the clearBindings call above.
            stmt.bindString(2, ask_img);
        }
 
        String explain_ = entity.getExplain_();
        if (explain_ != null) {
            stmt.bindString(3, explain_);
        }
        // questionId is primitive, so it is bound on every call; 0 is written as 0, never as NULL.
        stmt.bindLong(4, entity.getQuestionId());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
 
        String mediaContent = entity.getMediaContent();
        if (mediaContent != null) {
            stmt.bindString(6, mediaContent);
        }
        // subject is bound as a long even though it is an int, since the statement offers bindLong
        // for all integer types.
        stmt.bindLong(7, entity.getSubject());
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(8, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(9, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(10, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(11, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(12, answer);
        }
 
        String key_words = entity.getKey_words();
        if (key_words != null) {
            stmt.bindString(13, key_words);
        }
 
        String movie_url = entity.getMovie_url();
        if (movie_url != null) {
            stmt.bindString(14, movie_url);
        }
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(15, audio_url);
        }
        // mediaType and optionType are primitives and always bound, at indexes 16 and 17 (ordinals
        // 15 and 16).
        stmt.bindLong(16, entity.getMediaType());
        stmt.bindLong(17, entity.getOptionType());
 
        String type_ = entity.getType_();
        if (type_ != null) {
            stmt.bindString(18, type_);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(19, chapterId);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(20, difficulty);
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(21, idNumber);
        }
 
        String label_ = entity.getLabel_();
        if (label_ != null) {
            stmt.bindString(22, label_);
        }
 
        String mediaHeight = entity.getMediaHeight();
        if (mediaHeight != null) {
            stmt.bindString(23, mediaHeight);
        }
 
        String mediaWidth = entity.getMediaWidth();
        if (mediaWidth != null) {
            stmt.bindString(24, mediaWidth);
        }
 
        String optionE = entity.getOptionE();
        if (optionE != null) {
            stmt.bindString(25, optionE);
        }
 
        String optionF = entity.getOptionF();
        if (optionF != null) {
            stmt.bindString(26, optionF);
        }
 
        String optionG = entity.getOptionG();
        if (optionG != null) {
            stmt.bindString(27, optionG);
        }
 
        String optionH = entity.getOptionH();
        if (optionH != null) {
            stmt.bindString(28, optionH);
        }
 
        String falseCount = entity.getFalseCount();
        if (falseCount != null) {
            stmt.bindString(29, falseCount);
        }
 
        String trueCount = entity.getTrueCount();
        if (trueCount != null) {
            stmt.bindString(30, trueCount);
        }
 
        String wrongRate = entity.getWrongRate();
        if (wrongRate != null) {
            stmt.bindString(31, wrongRate);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(32, cityId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(33, cityName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement. The
     * two bodies must stay identical in index order and null handling, or rows written through one
     * path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KaoLaTiKu entity) {
        // Cleared for the same reason as in the other overload: it stops values from a previous
        // entity carrying over into skipped parameters.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // As in the other overload, a null _id stays NULL so that the database assigns the row
            // id.
            stmt.bindLong(1, _id);
        }
 
        String ask_img = entity.getAsk_img();
        if (ask_img != null) {
            stmt.bindString(2, ask_img);
        }
 
        String explain_ = entity.getExplain_();
        if (explain_ != null) {
            stmt.bindString(3, explain_);
        }
        stmt.bindLong(4, entity.getQuestionId());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
 
        String mediaContent = entity.getMediaContent();
        if (mediaContent != null) {
            stmt.bindString(6, mediaContent);
        }
        // subject is always bound at index 7, the same as in the DatabaseStatement version.
        stmt.bindLong(7, entity.getSubject());
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(8, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(9, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(10, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(11, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(12, answer);
        }
 
        String key_words = entity.getKey_words();
        if (key_words != null) {
            stmt.bindString(13, key_words);
        }
 
        String movie_url = entity.getMovie_url();
        if (movie_url != null) {
            stmt.bindString(14, movie_url);
        }
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(15, audio_url);
        }
        stmt.bindLong(16, entity.getMediaType());
        // optionType at index 17 matches ordinal 16 and cursor offset+16 in readEntity.
        stmt.bindLong(17, entity.getOptionType());
 
        String type_ = entity.getType_();
        if (type_ != null) {
            stmt.bindString(18, type_);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(19, chapterId);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(20, difficulty);
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(21, idNumber);
        }
 
        String label_ = entity.getLabel_();
        if (label_ != null) {
            stmt.bindString(22, label_);
        }
 
        String mediaHeight = entity.getMediaHeight();
        if (mediaHeight != null) {
            stmt.bindString(23, mediaHeight);
        }
 
        String mediaWidth = entity.getMediaWidth();
        if (mediaWidth != null) {
            stmt.bindString(24, mediaWidth);
        }
 
        String optionE = entity.getOptionE();
        if (optionE != null) {
            stmt.bindString(25, optionE);
        }
 
        String optionF = entity.getOptionF();
        if (optionF != null) {
            stmt.bindString(26, optionF);
        }
 
        String optionG = entity.getOptionG();
        if (optionG != null) {
            stmt.bindString(27, optionG);
        }
 
        String optionH = entity.getOptionH();
        if (optionH != null) {
            stmt.bindString(28, optionH);
        }
 
        String falseCount = entity.getFalseCount();
        if (falseCount != null) {
            stmt.bindString(29, falseCount);
        }
 
        String trueCount = entity.getTrueCount();
        if (trueCount != null) {
            stmt.bindString(30, trueCount);
        }
 
        String wrongRate = entity.getWrongRate();
        if (wrongRate != null) {
            stmt.bindString(31, wrongRate);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(32, cityId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(33, cityName);
        }
    }

    /**
     * Reads only the primary key. The offset is where this entity's columns begin in the cursor,
     * which lets the row sit after other columns in a joined query; with offset 5, _id is read
     * from column 5 and cityName from column 37.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null Long, not 0, so callers can tell a missing key from a
        // real id of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KaoLaTiKu readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the KaoLaTiKu constructor's parameter order
        // exactly. Two adjacent String columns in the wrong order would compile and run while
        // swapping their values. Nullable columns turn NULL into null. The primitive columns
        // (offsets 3, 6, 15 and 16) go straight to getLong or getInt, so what a NULL there becomes
        // is left to the Cursor.
        KaoLaTiKu entity = new KaoLaTiKu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ask_img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // explain_
            cursor.getLong(offset + 3), // questionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // question
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mediaContent
            cursor.getInt(offset + 6), // subject
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // optionA
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // optionB
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // optionC
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // optionD
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // answer
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // key_words
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // movie_url
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // audio_url
            cursor.getInt(offset + 15), // mediaType
            cursor.getInt(offset + 16), // optionType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // type_
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // chapterId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // difficulty
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // idNumber
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // label_
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // mediaHeight
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mediaWidth
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // optionE
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // optionF
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // optionG
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // optionH
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // falseCount
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // trueCount
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // wrongRate
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // cityId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // cityName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KaoLaTiKu entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor-based readEntity. Each field is set, including to null, so no value from the
        // entity's earlier state survives.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAsk_img(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExplain_(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Primitive setters receive the cursor value directly, matching the constructor path, so
        // both readEntity methods give the same result for the same row.
        entity.setQuestionId(cursor.getLong(offset + 3));
        entity.setQuestion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubject(cursor.getInt(offset + 6));
        entity.setOptionA(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOptionB(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOptionC(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOptionD(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAnswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKey_words(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMovie_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAudio_url(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMediaType(cursor.getInt(offset + 15));
        entity.setOptionType(cursor.getInt(offset + 16));
        entity.setType_(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setChapterId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDifficulty(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIdNumber(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLabel_(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMediaHeight(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMediaWidth(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOptionE(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOptionF(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOptionG(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOptionH(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setFalseCount(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTrueCount(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setWrongRate(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCityId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCityName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KaoLaTiKu entity, long rowId) {
        // Called after an insert with the database's row id. The id is stored into the entity so
        // that later updates and deletes through this DAO find the row, and it is returned boxed
        // as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KaoLaTiKu entity) {
        // A null entity yields a null key instead of throwing, so callers may pass null here.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KaoLaTiKu entity) {
        // Unlike getKey, this dereferences the entity at once, so the entity must be non-null; it
        // reports true once an id was set by the caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that KaoLaTiKu objects may be written to in place, which the setter-based
        // readEntity and updateKeyAfterInsert above do.
        return true;
    }
}
