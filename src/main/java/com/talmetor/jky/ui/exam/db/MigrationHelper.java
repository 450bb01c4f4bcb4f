/*
 * Upgrades the schema for the given DAO classes without losing their rows. migrate first copies
 * each existing table into a temporary table. The listener then drops and recreates all tables,
 * and only the columns shared by the copy and the new definition are copied back before the copy
 * is dropped. The copies must exist before the drop, and restoreData finds them through the _TEMP
 * suffix that generateTempTables appends.
 */
package com.talmetor.jky.ui.exam.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：先把旧表的数据存到临时表，删表重建后再把新旧表都有的列的数据导回来
 */
public class MigrationHelper {

    /**
     * Supplied by the caller to drop and rebuild the whole schema between the backup and restore
     * steps.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String SQLITE_MASTER = "sqlite_master";
    private static final String SQLITE_TEMP_MASTER = "sqlite_temp_master";

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateTempTables(db, daoClasses);
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, true);
        restoreData(db, daoClasses);
    }

    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig supplies the table name here and, in restoreData, the column list of the
            // DAO class.
            String tableName = new DaoConfig(db, daoClass).tablename;
            // A table that does not exist yet, such as one new in this upgrade, gets no backup and
            // is simply created empty.
            if (!isTableExists(db, false, tableName)) {
                continue;
            }
            String tempTableName = tableName + "_TEMP";
            // Removes a leftover temporary table of the same name so that CREATE ... AS SELECT
            // does not fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\";");
            db.execSQL("CREATE TEMPORARY TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\";");
        }
    }

    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = tableName + "_TEMP";
            // The copy lives in the temp schema, so it is looked up in sqlite_temp_master; classes
            // with no copy are skipped.
            if (!isTableExists(db, true, tempTableName)) {
                continue;
            }
            // 只导回新表里还有的列
            List<String> oldColumns = getColumns(db, tempTableName);
            List<String> columns = new ArrayList<>();
            // Example: with copy columns _id, PER, OLD_COL and new columns _id, PER, ERROR_NUM,
            // only "_id" and "PER" are copied. Old row ids are kept, ERROR_NUM gets its column
            // default and OLD_COL is dropped.
            for (String column : daoConfig.allColumns) {
                if (oldColumns.contains(column)) {
                    columns.add("\"" + column + "\"");
                }
            }
            // With no shared columns nothing is inserted, but the temporary table is still
            // dropped.
            if (columns.size() > 0) {
                String columnSQL = TextUtils.join(",", columns);
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + columnSQL + ") SELECT " + columnSQL + " FROM \"" + tempTableName + "\";");
            }
            db.execSQL("DROP TABLE \"" + tempTableName + "\";");
        }
    }

    private static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        Cursor cursor = null;
        try {
            // Counts matching entries in the chosen master table, passing the type and name as
            // bound arguments.
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + (isTemp ? SQLITE_TEMP_MASTER : SQLITE_MASTER)
                    + " WHERE type = ? AND name = ?", new String[]{"table", tableName});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still reports the column names.
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
