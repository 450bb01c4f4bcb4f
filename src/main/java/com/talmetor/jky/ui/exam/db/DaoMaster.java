/*
 * Sets up the greenDAO database behind the DAOs in this package. It fixes the schema version at 19
 * and provides static helpers that create or drop seven tables. Its open helpers run those helpers
 * when Android creates or upgrades the database file. The constructor registers ten DAO classes,
 * each adding a DaoConfig to the shared map that newSession hands to a fresh DaoSession. The usual
 * path runs from open helper to writable Database, then DaoMaster, then session, and newDevSession
 * does all of it in one call.
 */
package com.talmetor.jky.ui.exam.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Every open helper passes this value to Android; raising it makes Android call onUpgrade on
     * databases built with a lower version, and in DevOpenHelper that wipes these tables.
     */
    public static final int SCHEMA_VERSION = 19;

    /**
     * Creates seven tables in the order listed; the three DAOs that the constructor also registers
     * but that are not listed here get no table from this method. With ifNotExists false, a table
     * that already exists raises an SQLite error.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ErrorAnalysisDao.createTable(db, ifNotExists);
        ExamPositionDao.createTable(db, ifNotExists);
        TiKuRecordDao.createTable(db, ifNotExists);
        TiKuRecordUploadDao.createTable(db, ifNotExists);
        TopicCollectionDao.createTable(db, ifNotExists);
        WenMangTiKuCollectDao.createTable(db, ifNotExists);
        WenMangTiKuErrorDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ErrorAnalysisDao.dropTable(db, ifExists);
        ExamPositionDao.dropTable(db, ifExists);
        TiKuRecordDao.dropTable(db, ifExists);
        TiKuRecordUploadDao.dropTable(db, ifExists);
        TopicCollectionDao.dropTable(db, ifExists);
        WenMangTiKuCollectDao.dropTable(db, ifExists);
        WenMangTiKuErrorDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false works here because Android calls onCreate only for a new database
            // file, and DevOpenHelper calls it right after dropping every listed table.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // With ifExists true, the drop succeeds even when a table is missing. An upgrade from
            // any older version, for example 18 to 19, therefore deletes every row in these tables
            // before they are recreated empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call adds a DaoConfig for that DAO to daoConfigMap; DaoSession
        // later looks up all ten entries, so every DAO it builds must be registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ErrorAnalysisDao.class);
        registerDaoClass(ExamPositionDao.class);
        registerDaoClass(KaoLaTiKuDao.class);
        registerDaoClass(TiKuRecordDao.class);
        registerDaoClass(TiKuRecordUploadDao.class);
        registerDaoClass(TiKuVersionDao.class);
        registerDaoClass(TopicCollectionDao.class);
        registerDaoClass(WenMangTiKuDao.class);
        registerDaoClass(WenMangTiKuCollectDao.class);
        registerDaoClass(WenMangTiKuErrorDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope gives each session its own cache of loaded entities by key, so
        // repeated loads of one row return the same object until the session is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper, DaoMaster and session; because the helper is a
        // DevOpenHelper, a schema version change erases the stored data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
