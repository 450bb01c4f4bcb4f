/*
 * Handles schema upgrades for the greenDAO database: on a version change it hands
 * MigrationHelper.migrate a listener that creates or drops all tables through DaoMaster, plus the
 * DAO classes to migrate.
 */
package com.talmetor.jky.ui.exam.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper  extends DaoMaster.OpenHelper{
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the DAO classes listed after the listener are passed to the migration.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag is forwarded unchanged from MigrationHelper.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ExamPositionDao.class
                , WenMangTiKuErrorDao.class,
                TiKuRecordDao.class,
                WenMangTiKuCollectDao.class,
                TiKuRecordUploadDao.class,
                TopicCollectionDao.class,
                ErrorAnalysisDao.class);
    }
}
