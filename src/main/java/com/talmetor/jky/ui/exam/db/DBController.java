/*
 * Data layer for the exam screens, built on greenDAO over two SQLite files: AllTiKu.db holds the
 * question banks and a bank-version table, and YjjTiKu.db holds per-user data such as favourites,
 * wrong-answer records, practice and exam records, an upload queue, saved positions and error
 * analysis. One shared instance opens both at construction, first initDao and then checkVersion,
 * and the other methods read or write through the DAOs bound there. Bank imports run in a
 * background AsyncTask that parses a raw JSON resource and inserts one question at a time through
 * the same instance. If the first insert fails, the task drops and rebuilds the table. Mock-exam
 * papers are drawn by shuffling a bank query and filling per-chapter and per-option-type quotas.
 */
package com.talmetor.jky.ui.exam.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.exam.KaoLaQuestionBank;
import com.talmetor.jky.ui.exam.WenMangQuestionBank;
import com.talmetor.jky.view.CustomProgress;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class DBController {

    /**
     * Set by the constructor. Both getInstance paths pass the application context here.
     */
    private Context context;
    /**
     * Open helper for YjjTiKu.db. getWritableDatabase(String) and getReadableDatabase build it
     * lazily if initDao has not.
     */
    private MySQLiteOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private KaoLaTiKuDao kaoLaTiKuDao;
    private WenMangTiKuErrorDao wenMangTiKuErrorDao;
    private TiKuVersionDao tiKuVersionDao;
    private WenMangTiKuDao wenMangTiKuDao;
    private ExamPositionDao examPositionDao;

    private TiKuRecordDao tiKuRecordDao;
    private WenMangTiKuCollectDao wenMangTiKuCollectDao;
    /**
     * Shared instance, created on the first getInstance call. The background import also reaches
     * it through getInstance.
     */
    private static DBController mDbController;
    private TiKuRecordUploadDao tiKuRecordUploadDao;

    /**
     * User-data file. It is kept apart from the bank file, so rebuilding or recopying the bank
     * leaves favourites, error records and history alone.
     */
    private String dbName = "YjjTiKu.db";
    /**
     * Bank file, copied from the asset of the same name by copyDbFile.
     */
    private String tiKuDataBaseName = "AllTiKu.db";
    /**
     * Writable handle on AllTiKu.db. The bank session and the raw DROP/CREATE statements in the
     * create*Table methods share it, so the DAOs bound to it see the rebuilt tables.
     */
    private SQLiteDatabase tiKuwritableDatabase;
    private DaoMaster mTiKuDaoMaster;
    private DaoMaster.DevOpenHelper mTiKuHelper;
    private DaoSession mTiKuDaoSession;
    private ErrorAnalysisDao errorAnalysisDao;
    private TopicCollectionDao topicCollectionDao;

    /**
     * initDao must run before checkVersion, because checkVersion reads mDaoMaster and the
     * collection DAOs that initDao binds. Construction copies the bank file if it is absent and
     * opens both databases, so it does disk I/O on the calling thread.
     */
    public DBController(Context context) {
        this.context = context;
        initDao();
        checkVersion();
    }

    /**
     * 使用单例模式获得操作数据库的Helper对象
     *
     * @param context
     * @return
     */
    public static DBController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DBController.class) {
                if (mDbController == null) {
                    // The argument is ignored and the application context is used, so the shared
                    // instance never holds a passed-in Activity. The second null check inside the
                    // lock stops two racing threads from each building an instance and opening the
                    // databases twice.
                    mDbController = new DBController(BaseApplication.getAppContext());
                }
            }
        }
        return mDbController;
    }

    /**
     * Same lazy creation as the Context overload, for callers that have no Context.
     */
    public static DBController getInstance() {
        if (mDbController == null) {
            synchronized (DBController.class) {
                if (mDbController == null) {
                    mDbController = new DBController(BaseApplication.getAppContext());
                }
            }
        }
        return mDbController;
    }

    /**
     * Binds two greenDAO sessions: one over AllTiKu.db for the question banks and bank version,
     * and one over YjjTiKu.db for user data. Each DAO field keeps the session it came from, until
     * upDateTiKuDatabase rebinds the two question DAOs.
     */
    public void initDao() {
        // The bank tables (KAO_LA_TI_KU_ALL, WEN_MANG_TI_KU, TI_KU_VERSION) ship in the AllTiKu.db
        // asset, since DaoMaster creates none of them; an existing file is kept.
        copyDbFile(context, tiKuDataBaseName, false);
        mTiKuHelper = new DaoMaster.DevOpenHelper(context,
                tiKuDataBaseName, null);
        tiKuwritableDatabase = mTiKuHelper.getWritableDatabase();
        mTiKuDaoMaster = new DaoMaster(tiKuwritableDatabase);
        mTiKuDaoSession = mTiKuDaoMaster.newSession();
        kaoLaTiKuDao = mTiKuDaoSession.getKaoLaTiKuDao();
        wenMangTiKuDao = mTiKuDaoSession.getWenMangTiKuDao();
        tiKuVersionDao = mTiKuDaoSession.getTiKuVersionDao();

        // The helper is created here, so getWritableDatabase(dbName) reuses it, because that
        // method builds a helper only when mHelper is null.
        mHelper = new MySQLiteOpenHelper(context,
                dbName, null);
        mDaoMaster = new DaoMaster(getWritableDatabase(dbName));
        mDaoSession = mDaoMaster.newSession();
        examPositionDao = mDaoSession.getExamPositionDao();

        wenMangTiKuErrorDao = mDaoSession.getWenMangTiKuErrorDao();
        tiKuRecordDao = mDaoSession.getTiKuRecordDao();
        wenMangTiKuCollectDao = mDaoSession.getWenMangTiKuCollectDao();
        topicCollectionDao = mDaoSession.getTopicCollectionDao();
        tiKuRecordUploadDao = mDaoSession.getTiKuRecordUploadDao();
        errorAnalysisDao = mDaoSession.getErrorAnalysisDao();
    }

    /**
     * Copies the asset of the same name into the app's databases directory, where the open helpers
     * look for it (Context.getDatabasePath). With overlay false, an existing file is kept and true
     * is returned without copying. With overlay true, the old file is deleted first. Returns false
     * if the asset cannot be opened or the copy fails.
     */
    public static boolean copyDbFile(Context context, String dbName, boolean overlay) {
        // getDatabasePath is where SQLiteOpenHelper opens a database of that name, so
        // DevOpenHelper in initDao finds the copied file there.
        String databaseFilename = context.getDatabasePath(dbName).getPath();
        File dbfile = new File(databaseFilename);
        // 获取应用程序data/data目录下的databases文件夹
        File f = dbfile.getParentFile();
        // On a fresh install the databases directory may not exist yet, because no helper has
        // opened a database. The FileOutputStream below could not be created without it.
        if (!f.exists()) {
            f.mkdirs();
        }
        if (dbfile.exists()) {
            // 判断是否需要覆盖已有数据库文件
            if (!overlay) {
                return true;
            } else {
                // The delete result is only logged. If the delete fails, the FileOutputStream
                // below still truncates the existing file and writes over it.
                boolean b = dbfile.delete();
                if (b) {
                    dbfile = new File(databaseFilename);
                }
                Log.e("copyDbFile: ", b + "");
            }
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(dbName);
            // Copies in 1 KB chunks until read returns -1. Any failure, such as a missing asset or
            // a full disk, is printed and falls through to return false, and a partly written file
            // can stay behind.
            fos = new FileOutputStream(dbfile);
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether the copy succeeded or not. A failure while closing
            // is only printed.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Opens YjjTiKu.db for reading, building the helper first if initDao has not.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new MySQLiteOpenHelper(context,
                    dbName, null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    /**
     * The dbName parameter matters only when mHelper is still null. Otherwise the existing
     * helper's database is returned, whatever name is passed.
     */
    private SQLiteDatabase getWritableDatabase(String dbName) {
        if (mHelper == null) {
            mHelper = new MySQLiteOpenHelper(context,
                    dbName, null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    /**
     * Starts a new session on AllTiKu.db, reusing the open helper and database, and rebinds the two
     * question DAOs. A new greenDAO session starts with an empty entity cache, so rows read after a
     * table rebuild come from the file. tiKuVersionDao keeps its earlier session.
     */
    private void upDateTiKuDatabase() {
        if (mTiKuHelper == null) {
            mTiKuHelper = new DaoMaster.DevOpenHelper(context,
                    tiKuDataBaseName, null);
        }
        tiKuwritableDatabase = mTiKuHelper.getWritableDatabase();
        mTiKuDaoMaster = new DaoMaster(tiKuwritableDatabase);
        mTiKuDaoSession = mTiKuDaoMaster.newSession();
        kaoLaTiKuDao = mTiKuDaoSession.getKaoLaTiKuDao();
        wenMangTiKuDao = mTiKuDaoSession.getWenMangTiKuDao();
    }

    /**
     * Lazily opens AllTiKu.db and caches the handle in tiKuwritableDatabase. upDateTiKuDatabase
     * also reassigns that handle.
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mTiKuHelper == null) {
            mTiKuHelper = new DaoMaster.DevOpenHelper(context,
                    tiKuDataBaseName, null);
        }
        if (tiKuwritableDatabase == null) {
            tiKuwritableDatabase = mTiKuHelper.getWritableDatabase();
        }
        return tiKuwritableDatabase;
    }

    /***************************
     * 以下是针对题目的表的增删改查方法的封装
     ****************************
     */
    // 插入失败后重新建表的次数
    private int num = 0;

    /**
     * Run on the UI thread from MyTask.onPostExecute, and only when the launching Activity is
     * still alive at the end of the import.
     */
    public interface CallBackTask {
        void returnSuccess();
    }

    //批量更新考拉题库数据
    public void insertOrReplaceKaoLaTiku(Activity activity, CallBackTask mCallBackTask) {
        // The flag is written before the task starts, so it reads true even when the import is
        // later cut short by the Activity finishing.
        SharePreferencesUtils.putBoolean("isInitKaoLaTiKu", true);
        // Unlike the WenMang path, the KaoLa table is not dropped first. Each record is upserted
        // with _id set to its question id, so a re-import overwrites matching rows and leaves
        // other rows in place.
        new MyTask(activity, R.raw.tk, mCallBackTask).execute();
    }

    public void insertOrReplaceKaoLaTiku(Activity activity) {
        // Same import, without a callback and without setting isInitKaoLaTiku.
        new MyTask(activity, R.raw.tk, null).execute();
    }

    //批量更新文盲题库数据
    public void insertOrReplaceWenMang(Activity activity, CallBackTask mCallBackTask) {
        // createWenMangTable runs on the calling thread before the task starts and drops every
        // WenMang row. The bank stays empty until the background import refills it, and an
        // interrupted import leaves it partly filled.
        createWenMangTable();
        new MyTask(activity, R.raw.wenmangtk, mCallBackTask).execute();
    }

    /**
     * Called once per record from MyTask. The field num counts table rebuilds across all calls on
     * the shared instance and is not reset here, so after two rebuilds every later insert returns
     * without writing. Only a failure on the first record (i == 0) rebuilds the table and retries
     * that record; a failure on a later record is printed and that record is skipped.
     */
    private void insertOrReplaceWenMang(WenMangTiKu wenMangTiKu, int i) {
        if (num >= 2) {
            return;
        }
        try {
            wenMangTiKuDao.insertOrReplaceInTx(wenMangTiKu);
        } catch (Exception e) {
            e.printStackTrace();
            // The retry passes the same i, so a first insert that keeps failing gets two insert
            // attempts and two rebuilds. The third call then finds num at 2 and returns.
            if (i == 0) {
                num++;
                createWenMangTable();
                Log.e("insertOrRep: ", "建表");
                insertOrReplaceWenMang(wenMangTiKu, i);
            }
        }
    }

    /**
     * Same retry rule as insertOrReplaceWenMang, and it shares the same num counter. Rebuilds
     * during one bank's import therefore also count against the other bank.
     */
    private void insertOrReplaceKaoLaTiku(KaoLaTiKu kaoLaTiKu, int i) {
        if (num >= 2) {
            return;
        }
        try {
            // _id is forced to the question id, so the upsert is keyed on question id. Importing
            // question 1024 twice leaves one row with _id 1024.
            kaoLaTiKu.set_id(kaoLaTiKu.getQuestionId());
            kaoLaTiKuDao.insertOrReplaceInTx(kaoLaTiKu);
        } catch (Exception e) {
            e.printStackTrace();
            if (i == 0) {
                num++;
                createKaoLaTable();
                Log.e("insertOrRep: ", "建表");
                insertOrReplaceKaoLaTiku(kaoLaTiKu, i);
            }
        }
    }

    /**
     * Bulk upsert of bank questions in one transaction. The session is refreshed first so the read
     * and the write start from a new session. Any exception is logged and swallowed, so the caller
     * cannot tell whether the batch was written.
     */
    public void insertOrReplaceInTxKaoLaTikus(List<KaoLaTiKu> kaoLaTiKus) {
        try {
            upDateTiKuDatabase();
            List<KaoLaTiKu> servetakaoLaList = new ArrayList<>();
            List<KaoLaTiKu> sqlList = new ArrayList<>();

            sqlList.addAll(kaoLaTiKuDao.queryBuilder().list());
            for (int k = 0; k < kaoLaTiKus.size(); k++) {
                KaoLaTiKu kaoLaTiKu = kaoLaTiKus.get(k);
                // Uses the same _id = questionId keying as the single-record insert. An incoming
                // question overwrites the row with its question id, and a new id adds a row.
                kaoLaTiKu.set_id(kaoLaTiKu.getQuestionId());
            }
            kaoLaTiKuDao.insertOrReplaceInTx(kaoLaTiKus);

            // Starts a new session again so later reads go through it.
            upDateTiKuDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("insertOrReplac", "插入报错");
        }
    }



    /**
     * One-time move of old WenMangTiKuCollect favourites into TopicCollection. Rows are copied
     * only when the user schema version is at least 9 and isImport is unset. isImport is then set
     * to true whatever the version, so every later launch skips the copy.
     */
    public void checkVersion() {
        int schemaVersion = mDaoMaster.getSchemaVersion();
        if (schemaVersion >= 9) {
            //已经导入过的不需要再迁移了
            if (!SharePreferencesUtils.getBoolean(BaseApplication.getAppContext(), "isImport", false)) {
                List<WenMangTiKuCollect> wenMangTiKuCollects = wenMangTiKuCollectDao.queryBuilder().orderAsc(WenMangTiKuCollectDao.Properties.QuestionId).list();
                for (int i = 0; i < wenMangTiKuCollects.size(); i++) {
                    String type = wenMangTiKuCollects.get(i).getType_();
                    Long questionId = wenMangTiKuCollects.get(i).getQuestionId();
                    String typeTiku = wenMangTiKuCollects.get(i).getTypeTiku();
                    // The old row's TypeTiku is passed as the collection type and its Type_ as the
                    // car type. The subject is turned into a string with + "".
                    insertCollection(wenMangTiKuCollects.get(i).getSubject() + "", typeTiku, questionId, type);
                }
            }
        }
        SharePreferencesUtils.putBoolean("isImport", true);
    }

    /**
     * 插入一条【收藏】数据
     *
     * @param subject
     * @param type         收藏的类型
     * @param questionId   收藏题目的ID
     * @param collectionCarType 收藏的车型
     */
    private void insertCollection(String subject, String type, long questionId, String collectionCarType) {
        // Without a logged-in user the row is stored under "noLogin". The lookup methods use the
        // same fallback, so these favourites are found only while no user id is stored.
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        userId = StringUtils.isEmpty(userId) ? "noLogin" : userId;
        TopicCollection topicCollection = new TopicCollection();
        topicCollection.setQuestionId(questionId + "");
        topicCollection.setUserId(userId);
        // Create time and update time are two separate clock reads in milliseconds, stored as
        // strings.
        topicCollection.setCreateTime(System.currentTimeMillis() + "");
        topicCollection.setUpdateTime(System.currentTimeMillis() + "");
        // -1：已删除，0：收藏未删除
        topicCollection.setState(0);
        topicCollection.setType(type);
        topicCollection.setCollectionSubject(subject);
        topicCollection.setCollectionCarType(collectionCarType);
        topicCollectionDao.insertOrReplace(topicCollection);
    }

    /**
     * 插入一条【收藏】数据
     *
     * @param type       收藏的类型
     * @param questionId 收藏题目的ID
     */
    public void insertCollection(String subject, String type, long questionId) {
        // The car type comes from the TK_VEHICLE_TYPE preference at call time, so a favourite is
        // tied to the vehicle type selected when it was made. The subject comes from the argument.
        String carCollisionType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        userId = StringUtils.isEmpty(userId) ? "noLogin" : userId;
        TopicCollection topicCollection = new TopicCollection();
        topicCollection.setQuestionId(questionId + "");
        topicCollection.setUserId(userId);
        topicCollection.setCreateTime(System.currentTimeMillis() + "");
        topicCollection.setUpdateTime(System.currentTimeMillis() + "");
        // -1：已删除，0：收藏未删除
        topicCollection.setState(0);
        topicCollection.setType(type);
        topicCollection.setCollectionSubject(subject);
        topicCollection.setCollectionCarType(carCollisionType);
        topicCollectionDao.insertOrReplace(topicCollection);
    }


    /**
     * 删除一条【收藏】数据（标记为已删除）
     *
     * @param questionId 收藏题目的ID
     */
    public void deleteCollection(Long questionId) {
        String carCollisionType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        String currseSubjects = SharePreferencesUtils.getString(CustomeString.USER_CURRENT_SUBJECTS);
        userId = StringUtils.isEmpty(userId) ? "noLogin" : userId;
        // The row is matched on the stored user, the car type and the subject saved in
        // USER_CURRENT_SUBJECTS, not on a passed subject. unique() expects at most one matching
        // row and throws when there are more.
        TopicCollection topicCollection = topicCollectionDao.queryBuilder().where(
                TopicCollectionDao.Properties.QuestionId.eq(questionId + ""),
                TopicCollectionDao.Properties.QuestionId.eq(questionId),
                TopicCollectionDao.Properties.UserId.eq(userId),
                TopicCollectionDao.Properties.CollectionCarType.eq(carCollisionType),
                TopicCollectionDao.Properties.CollectionSubject.eq(currseSubjects)).unique();
        // The row is kept, with state -1, instead of being removed. isCollection and the
        // searchCollection methods filter on state 0, so they stop returning it.
        topicCollection.setState(-1);
        topicCollectionDao.update(topicCollection);
    }

    /**
     * 判断当前题目是否已经收藏
     *
     * @param questionId 收藏题目的ID
     */
    public boolean isCollection(Long questionId) {
        String carCollisionType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        userId = StringUtils.isEmpty(userId) ? "noLogin" : userId;
        String currseSubjects = SharePreferencesUtils.getString(CustomeString.USER_CURRENT_SUBJECTS);
        // A question counts as favourited only for the current user, vehicle type and current
        // subject, and only with state 0. A soft-deleted row therefore gives false, and unique()
        // throws if two live rows match.
        TopicCollection topicCollection = topicCollectionDao.queryBuilder().where(
                TopicCollectionDao.Properties.QuestionId.eq(questionId),
                TopicCollectionDao.Properties.UserId.eq(userId),
                TopicCollectionDao.Properties.State.eq(0),
                TopicCollectionDao.Properties.CollectionCarType.eq(carCollisionType),
                TopicCollectionDao.Properties.CollectionSubject.eq(currseSubjects)).unique();
        return topicCollection != null;
    }


    /**
     * 获取所有【收藏】数据
     */
    public List<KaoLaTiKu> searchCollectionAll(String subject) {
        String carCollisionType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        userId = StringUtils.isEmpty(userId) ? "noLogin" : userId;
        List<KaoLaTiKu> kaoLaTiKuList = new ArrayList<>();
        // The subject here is the argument, while the vehicle type and the user come from
        // preferences.
        List<TopicCollection> topicCollectionList = topicCollectionDao.queryBuilder().where(
                TopicCollectionDao.Properties.UserId.eq(userId),
                TopicCollectionDao.Properties.State.eq(0),
                TopicCollectionDao.Properties.CollectionSubject.eq(subject),
                TopicCollectionDao.Properties.CollectionCarType.eq(carCollisionType)).list();
        // One bank query per favourite. Results are appended in the order the collection rows come
        // back, so the whole list is not sorted by question id. A favourite whose question is
        // missing from the bank adds nothing.
        for (int i = 0; i < topicCollectionList.size(); i++) {
            String questionId = topicCollectionList.get(i).getQuestionId();
            kaoLaTiKuList.addAll(kaoLaTiKuDao.queryBuilder().where(KaoLaTiKuDao.Properties.QuestionId.eq(questionId)).orderAsc(KaoLaTiKuDao.Properties.QuestionId).list());
        }
        return kaoLaTiKuList;
    }


    /**
     * 获取所有【收藏】数据
     */
    public List<WenMangTiKu> searchCollectionAllWenMang(String subject) {
        String carCollisionType = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        userId = StringUtils.isEmpty(userId) ? "noLogin" : userId;
        List<WenMangTiKu> wenMangTiKuList = new ArrayList<>();
        List<TopicCollection> topicCollectionList = topicCollectionDao.queryBuilder().where(
                TopicCollectionDao.Properties.UserId.eq(userId),
                TopicCollectionDao.Properties.State.eq(0),
                TopicCollectionDao.Properties.CollectionSubject.eq(subject),
                TopicCollectionDao.Properties.CollectionCarType.eq(carCollisionType)).list();
        for (int i = 0; i < topicCollectionList.size(); i++) {
            String questionId = topicCollectionList.get(i).getQuestionId();
            // Same per-favourite lookup, but questions whose MEDIA_CONTENT contains ".gif" are
            // left out. A row whose MEDIA_CONTENT is NULL also fails NOT LIKE in SQLite, so it is
            // left out too.
            wenMangTiKuList.addAll(wenMangTiKuDao.queryBuilder().where(
                    WenMangTiKuDao.Properties.QuestionId.eq(questionId),
                    new WhereCondition.StringCondition("MEDIA_CONTENT NOT LIKE '%.gif%'")).orderAsc(WenMangTiKuDao.Properties.QuestionId).list());
        }
        return wenMangTiKuList;
    }


    /**
     * 搜索文盲题库,根据题目ID
     *
     * @param questionId
     */
    public WenMangTiKu searchByQuestionId(String questionId) {
        // The value is matched only against QuestionId; unique() throws when more than one row
        // has that id.
        WenMangTiKu wenMangTiKu = wenMangTiKuDao.queryBuilder().where(WenMangTiKuDao.Properties.QuestionId.eq(questionId)).build().unique();
        return wenMangTiKu;
    }

    /**
     * 搜索文盲全部题目,根据科目&对应的类别
     *
     * @param subject 考试题目的科目
     * @param type    题目的类型
     */
    public List<WenMangTiKu> searchAllWenMang(String subject, String type) {
        List<WenMangTiKu> list = new ArrayList<>();
        try {
            // Type_ is matched as a substring: type "car" matches a Type_ of "bus,car,truck" and
            // any other value that contains those letters. Errors, such as a missing table, are
            // printed and give an empty list.
            list.addAll(wenMangTiKuDao.queryBuilder()
                    .where(
                            WenMangTiKuDao.Properties.Subject.eq(subject),
                            WenMangTiKuDao.Properties.Type_.like("%" + type + "%"),
                            new WhereCondition.StringCondition("MEDIA_CONTENT NOT LIKE '%.gif%'"))
                    .orderAsc(WenMangTiKuDao.Properties.QuestionId).list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 搜索考拉全部题目,根据科目&对应的类别
     *
     * @param subject 考试题目的科目
     * @param type    题目的类型
     */
    public List<KaoLaTiKu> searchKaoLaAll(String subject, String type) {
        List<KaoLaTiKu> list = new ArrayList<>();
        try {
            // Only rows whose CityName is shijiazhuang are returned, so every mock paper drawn
            // through this method comes from that city's rows. Errors give an empty list.
            list.addAll(kaoLaTiKuDao.queryBuilder()
                    .where(
                            KaoLaTiKuDao.Properties.Subject.eq(subject),
                            KaoLaTiKuDao.Properties.Type_.like("%" + type + "%"),
                            KaoLaTiKuDao.Properties.CityName.eq("shijiazhuang")
                    ).orderAsc(KaoLaTiKuDao.Properties.QuestionId).list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 搜索文盲题库中相同章ID的题目
     *
     * @param chapterId
     */
    public List<WenMangTiKu> searchQuestionByChapterId(String chapterId) {
        List<WenMangTiKu> list = new ArrayList<>();
        list.addAll(wenMangTiKuDao.queryBuilder().where(
                WenMangTiKuDao.Properties.ChapterId.eq(chapterId),
                new WhereCondition.StringCondition("MEDIA_CONTENT NOT LIKE '%.gif%'")).orderAsc(WenMangTiKuDao.Properties.QuestionId).list());
        return list;
    }

    /**
     * 搜索考拉题库中相同的章ID的题目
     *
     * @param chapterId
     */
    public List<KaoLaTiKu> searchKaoLaByChapterId(String chapterId) {
        List<KaoLaTiKu> list = new ArrayList<>();
        // notEq excludes only rows whose Type_ is exactly "moto", so a combined value like
        // "car,moto" stays in. Rows whose Type_ is NULL drop out, because a comparison with NULL
        // is not true in SQL.
        list.addAll(
                kaoLaTiKuDao.queryBuilder()
                        .where(
                                KaoLaTiKuDao.Properties.ChapterId.eq(chapterId),
                                KaoLaTiKuDao.Properties.Type_.notEq("moto")
                        )
                        .orderAsc(KaoLaTiKuDao.Properties.QuestionId)
                        .list());
        return list;
    }

    /**
     * 按科目、类型和标签搜索考拉题目
     *
     * @param practiceType 题目类型
     * @param number       标签
     */
    public List<KaoLaTiKu> searchKaoLaSpecicalByChapterId(String subject, String practiceType, String number) {
        List<KaoLaTiKu> list = new ArrayList<>();
        // The label pattern needs a comma on both sides of number. For number 5, a Label_ of
        // ",3,5,8," matches, but "5,8" and ",15," do not. Type_ is again a substring match.
        list.addAll(
                kaoLaTiKuDao.queryBuilder()
                        .where(
                                KaoLaTiKuDao.Properties.Subject.eq(subject),
                                KaoLaTiKuDao.Properties.Type_.like("%" + practiceType + "%"),
                                KaoLaTiKuDao.Properties.Label_.like("%," + number + ",%")
                        )
                        .orderAsc(KaoLaTiKuDao.Properties.QuestionId)
                        .list());
        return list;
    }


    /**
     * 添加一条错题的情况
     *
     * @param wenMangTiKuError
     */
    public void insertOrReplaceError(WenMangTiKuError wenMangTiKuError) {
        // Plain upsert by the entity's key, with no duplicate check.
        wenMangTiKuErrorDao.insertOrReplace(wenMangTiKuError);
    }

    /**
     * The id is set to the current time in milliseconds. The row is written only if no record yet
     * exists for the same user, subject, type substring and question, so an existing record keeps
     * its MakeRightNum. setType_ and setId change the passed object even when nothing is written.
     */
    public void insertOrReplaceError(WenMangTiKuError wenMangTiKuError, String userId, String subject, String type) {
        long questionId = wenMangTiKuError.getQuestionId();
        wenMangTiKuError.setType_(type);
        wenMangTiKuError.setId(System.currentTimeMillis());
        List<WenMangTiKuError> list = searchErrorByUserId(userId, subject, type, questionId + "");
        if (list.isEmpty()) {
            wenMangTiKuErrorDao.insertOrReplace(wenMangTiKuError);
        }
    }

    /**
     * 搜索所有的错题情况
     *
     * @param userId
     * @param subject
     * @return
     */
    public List<WenMangTiKuError> searchErrorByUserId(String userId, String subject, String type) {
        // Type_ is matched as a substring of the stored value. The user id is used as given,
        // without the noLogin fallback of the collection methods.
        List<WenMangTiKuError> list = new ArrayList<>();
        list.addAll(wenMangTiKuErrorDao.queryBuilder().where(
                WenMangTiKuErrorDao.Properties.UserId.eq(userId),
                WenMangTiKuErrorDao.Properties.Type_.like("%" + type + "%"),
                WenMangTiKuErrorDao.Properties.Subject.eq(subject)
        ).orderAsc(WenMangTiKuErrorDao.Properties.QuestionId).list());
        return list;
    }

    /**
     * 搜索某道题目的错题情况
     *
     * @param userId
     * @param subject
     * @return
     */
    private List<WenMangTiKuError> searchErrorByUserId(String userId, String subject, String type, String questionId) {
        // Used as the duplicate check before an insert, and to find the row that
        // updateErrorQuestion changes.
        List<WenMangTiKuError> list = new ArrayList<>();
        list.addAll(wenMangTiKuErrorDao.queryBuilder().where(
                WenMangTiKuErrorDao.Properties.UserId.eq(userId),
                WenMangTiKuErrorDao.Properties.QuestionId.eq(questionId),
                WenMangTiKuErrorDao.Properties.Type_.like("%" + type + "%"),
                WenMangTiKuErrorDao.Properties.Subject.eq(subject)
        ).orderAsc(WenMangTiKuErrorDao.Properties.QuestionId).list());
        return list;
    }

    /**
     * 根据题目的ID和用户的ID，科目的类型进行错题作答信息的更新
     * 答对更新正确次数数量+1
     * 答错直接将答对的正确次数置0
     *
     * @param userId
     * @param subject
     * @param isError
     */
    public void updateErrorQuestion(String userId, String subject, String practiceType, String questionId, boolean isError) {
        // Only the first matching row is updated. Example: with MakeRightNum at 2, a correct
        // answer gives 3 and a wrong answer resets it to 0. The local num hides the import retry
        // field of the same name.
        List<WenMangTiKuError> wenMangTiKuErrors = searchErrorByUserId(userId, subject, practiceType, questionId);
        if (wenMangTiKuErrors.size() == 0) {
            return;
        }
        WenMangTiKuError wenMangTiKuError = wenMangTiKuErrors.get(0);
        int num = isError ? 0 : wenMangTiKuError.getMakeRightNum() + 1;
        wenMangTiKuError.setMakeRightNum(num);
        wenMangTiKuErrorDao.update(wenMangTiKuError);
        return;
    }

    /**
     * 移除错题的记录
     *
     * @param userId
     * @param subject
     * @param mode    1：删除答对一次及以上的题目，2：删除答对三次及以上的题目，3：清空全部的错题，其他：不删除
     */
    public void removeErrorQuestion(String userId, String subject, String type, int mode) {
        // Mode 1 deletes records answered right at least once and mode 2 those answered right at
        // least three times. Mode 3 deletes every record for this user, subject and type
        // substring, and any other value deletes nothing.
        switch (mode) {
            case 1:
                deleteError(userId, subject, type, 1);
                break;
            case 2:
                deleteError(userId, subject, type, 3);
                break;
            case 3:
                wenMangTiKuErrorDao.deleteInTx(searchErrorByUserId(userId, subject, type));
                break;
            default:
        }
        return;
    }


    /**
     * 搜素错题并进行删除操作
     *
     * @param user_id
     * @param subject
     * @param rightNum
     */
    private void deleteError(String user_id, String subject, String practiceType, int rightNum) {
        // ge(rightNum) is inclusive: with rightNum 3, a record at 3 or more is deleted and one at
        // 2 stays. The ordering does not change which rows are deleted.
        List<WenMangTiKuError> tikuError = wenMangTiKuErrorDao.queryBuilder().where(
                WenMangTiKuErrorDao.Properties.UserId.eq(user_id),
                WenMangTiKuErrorDao.Properties.Type_.like("%" + practiceType + "%"),
                WenMangTiKuErrorDao.Properties.Subject.eq(subject),
                WenMangTiKuErrorDao.Properties.MakeRightNum.ge(rightNum)).orderAsc(WenMangTiKuErrorDao.Properties.QuestionId).list();
        wenMangTiKuErrorDao.deleteInTx(tikuError);
    }

    public void insertOrReplaceExamPosition(ExamPosition examPosition) {
        // Upsert by the entity's key. getExamPositonByCode reads the rows back by user and code.
        examPositionDao.insertOrReplace(examPosition);
    }

    public int getExamPositonByCode(String userId, String code) {
        // Returns 0 when no row matches, so a first visit starts at position 0. unique() throws if
        // two rows share the same user and code.
        ExamPosition unique = examPositionDao.queryBuilder().where(ExamPositionDao.Properties.UserId.eq(userId), ExamPositionDao.Properties.Code.eq(code)).unique();
        if (unique == null || StringUtils.isEmpty(unique.getPosition() + "")) {
            return 0;
        } else {
            return unique.getPosition();
        }
    }

    /**
     * 新增一条考试总记录
     *
     * @param tiKuRecord
     */
    public void insertTiKuRecord(TiKuRecord tiKuRecord) {
        // The key is the current time in milliseconds. getLastTiKuRecord relies on this: ordering
        // by Id descending gives the most recently inserted record.
        tiKuRecord.setId(System.currentTimeMillis());
        tiKuRecordDao.insertOrReplace(tiKuRecord);
    }

    /**
     * 获取最新的一条考试总记录
     */
    public TiKuRecord getLastTiKuRecord() {
        // Loads every record to take the first one. Returns null when the table is empty.
        List<TiKuRecord> list = tiKuRecordDao.queryBuilder().orderDesc(TiKuRecordDao.Properties.Id).list();
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 根据考试结束时间获取这条考试记录
     */
    public TiKuRecord getTiKuRecordByTime(String time) {
        // EndTime must match exactly as a string. unique() returns null when no row matches and
        // throws if several share that end time.
        TiKuRecord unique = tiKuRecordDao.queryBuilder().where(TiKuRecordDao.Properties.EndTime.eq(time)).unique();
        return unique;
    }

    public void updateTiKuRecord(TiKuRecord tiKuRecord) {
        // update writes by key, so the record must already be stored (for example by
        // insertTiKuRecord) and must keep its Id.
        tiKuRecordDao.update(tiKuRecord);
    }

    /**
     * 获取练习记录表中的考试记录
     *
     * @param username
     * @param subject
     * @param practiceType
     * @param questionType
     */
    public List<TiKuRecord> searchTiKuRecords(String username,
                                              String subject,
                                              String practiceType,
                                              String questionType) {
        List<TiKuRecord> list = new ArrayList<>();
        // All four filters are exact matches. Results run oldest first by StartTime.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.Subject.eq(subject),
                TiKuRecordDao.Properties.PracticeType.eq(practiceType),
                TiKuRecordDao.Properties.QuestionType.eq(questionType)).orderAsc(TiKuRecordDao.Properties.StartTime)
                .list());
        return list;
    }

    /**
     * 考试相关的记录数据
     * 按结束时间进行排序，方便显示
     *
     * @param username
     * @param subject
     * @return
     */
    public List<TiKuRecord> searchTiKuRecordsByUserName(String username, String subject) {
        List<TiKuRecord> list = new ArrayList<>();
        // Exact user and subject match, with the earliest end time first.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderAsc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }

    /**
     * 考试相关的记录数据
     * 按结束时间进行排序，方便显示
     *
     * @param username
     * @param subject
     * @return
     */
    public List<TiKuRecord> searchTiKuRecordsByUserNameSyn(String username, String subject, String condition) {
        List<TiKuRecord> list = new ArrayList<>();
        // Same as the two-argument search, narrowed to records whose Synchronization equals
        // condition. Oldest end time first.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.Synchronization.eq(condition),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderAsc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }

    /**
     * 考试相关的记录数据
     * 按结束时间进行排序，方便显示
     *
     * @param username
     * @param subject
     * @return
     */
    public List<TiKuRecord> searchTiKuRecordsByUserName(String username, String subject, String type) {
        List<TiKuRecord> tikuRecordList = new ArrayList<>();
        // type is compared with the QuestionType column. Earliest end time first.
        tikuRecordList.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.QuestionType.eq(type),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderAsc(TiKuRecordDao.Properties.EndTime)
                .list());
        return tikuRecordList;
    }


    public List<TiKuRecord> searchTiKuRecordsByUserNameAndPracticeType(String username, String subject, String practiceType) {
        List<TiKuRecord> list = new ArrayList<>();
        // Newest end time first, unlike the earlier searches, which sort in ascending order.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq(practiceType),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderDesc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }


    //获取指定题库类型中非该练习类型的记录
    public List<TiKuRecord> searchTiKuRecordsByUserNameAndNoPracticeType(String username, String subject, String questionType, String practiceType) {
        List<TiKuRecord> list = new ArrayList<>();
        // Keeps records of the given question type whose practice type differs from practiceType.
        // Rows whose PracticeType is NULL are also dropped, because notEq with NULL is not true in
        // SQL.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.QuestionType.eq(questionType),
                TiKuRecordDao.Properties.PracticeType.notEq(practiceType),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderDesc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }


    public void delAllMNTiKuRecord(List<TiKuRecord> delAllMNTiKuRecord) {
        // Deletes exactly the passed records in one transaction.
        tiKuRecordDao.deleteInTx(delAllMNTiKuRecord);
    }

    public void delMNTiKuRecord(TiKuRecord tiKuRecord) {
        // Deletes by key alone, so only the record's Id has to be set.
        tiKuRecordDao.deleteByKey(tiKuRecord.getId());
    }

    //删除指定练习类型和题库类型的记录
    public void delTiKuRecordDaoByUserNameAndPracticeType(String username,
                                                          String subject,
                                                          String practiceType,
                                                          String questionType) {
        List<TiKuRecord> list = new ArrayList<>();
        // Matches the same rows as the four-argument search below. The ordering has no effect on
        // which rows are deleted.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq(practiceType),
                TiKuRecordDao.Properties.QuestionType.eq(questionType),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderDesc(TiKuRecordDao.Properties.EndTime)
                .list());
        tiKuRecordDao.deleteInTx(list);
    }


    //获取指定练习类型和题库类型的记录
    public List<TiKuRecord> searchTiKuRecordsByUserNameAndPracticeType(String username,
                                                                       String subject,
                                                                       String practiceType,
                                                                       String questionType) {
        List<TiKuRecord> list = new ArrayList<>();
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq(practiceType),
                TiKuRecordDao.Properties.QuestionType.eq(questionType),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderDesc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }

    //获取指定专项类型的练习记录
    public List<TiKuRecord> searchTiKuRecordsByUserNameAndPracticeType(String username,
                                                                       String subject,
                                                                       String practiceType,
                                                                       String questionType,
                                                                       String planType) {
        List<TiKuRecord> list = new ArrayList<>();
        // planType is compared with the SpecialType column. Newest end time first.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq(practiceType),
                TiKuRecordDao.Properties.QuestionType.eq(questionType),
                TiKuRecordDao.Properties.Subject.eq(subject),
                TiKuRecordDao.Properties.SpecialType.eq(planType)).orderDesc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }


    public List<TiKuRecord> searchTiKuRecordsByUserNameAndPracticeType(String username, String subject) {
        List<TiKuRecord> list = new ArrayList<>();
        // Only simulation records, lowest score first, so the last element holds the best score.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq("simulation"),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderAsc(TiKuRecordDao.Properties.Score)
                .list());
        return list;
    }


    /**
     * 获取用户模拟考试成绩在90分及以上的记录，按成绩倒序排列
     *
     * @param username
     */
    public List<TiKuRecord> searchSimulationTiKuRecordsArray(String username, String subject) {
        List<TiKuRecord> list = new ArrayList<>();
        // Score ge(90) is inclusive, so a record scoring exactly 90 is returned. Highest score
        // first.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq("simulation"),
                TiKuRecordDao.Properties.Score.ge(90),
                TiKuRecordDao.Properties.Subject.eq(subject)
        ).orderDesc(TiKuRecordDao.Properties.Score)
                .list());
        return list;
    }

    public List<TiKuRecord> searchSimulationTiKuRecordsArray(String username, String subject, String type) {
        List<TiKuRecord> list = new ArrayList<>();
        // Same threshold of 90 and over, narrowed to one question type.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq("simulation"),
                TiKuRecordDao.Properties.Score.ge(90),
                TiKuRecordDao.Properties.QuestionType.eq(type),
                TiKuRecordDao.Properties.Subject.eq(subject)
        ).orderDesc(TiKuRecordDao.Properties.Score)
                .list());
        return list;
    }

    public List<TiKuRecord> searchExamRecordsArray(String username, String subject, String type) {
        List<TiKuRecord> list = new ArrayList<>();
        // All simulation records of the given question type, highest score first, with no score
        // threshold.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq("simulation"),
                TiKuRecordDao.Properties.QuestionType.eq(type),
                TiKuRecordDao.Properties.Subject.eq(subject)
        ).orderDesc(TiKuRecordDao.Properties.Score)
                .list());
        return list;
    }

    public List<TiKuRecord> searchTiKuRecordsByUserNameSpecialType(String username,
                                                                   String subject,
                                                                   String practiceType,
                                                                   String QuestionType) {
        List<TiKuRecord> list = new ArrayList<>();
        // The fourth argument, named QuestionType, is compared with the SpecialType column. The
        // record's own QuestionType is not filtered here.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq(practiceType),
                TiKuRecordDao.Properties.SpecialType.eq(QuestionType),
                TiKuRecordDao.Properties.Subject.eq(subject)).orderAsc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }

    /**
     * @param username     ：用户名
     * @param subject      ：科目
     * @param practiceType :练习类型，模拟考试为simulation
     * @param specialType  :专项类型
     * @param QuestionType :考试类型,考试科目属于哪种类型，考拉，文盲
     * @return 符合条件的练习记录，按结束时间排序
     */
    public List<TiKuRecord> searchTiKuRecordsByUserNameSpecialType(String username,
                                                                   String subject,
                                                                   String practiceType,
                                                                   String specialType,
                                                                   String QuestionType) {
        List<TiKuRecord> list = new ArrayList<>();
        // Filters on both QuestionType and SpecialType. Earliest end time first.
        list.addAll(tiKuRecordDao.queryBuilder().where(
                TiKuRecordDao.Properties.Username.eq(username),
                TiKuRecordDao.Properties.PracticeType.eq(practiceType),
                TiKuRecordDao.Properties.QuestionType.eq(QuestionType),
                TiKuRecordDao.Properties.SpecialType.eq(specialType),
                TiKuRecordDao.Properties.Subject.eq(subject)
        ).orderAsc(TiKuRecordDao.Properties.EndTime)
                .list());
        return list;
    }


    /**
     * (题目)获取模拟考试的题目，按章节比例抽取
     *
     * @param subject
     * @param vehicleType 题目类别
     * @return 按比例抽取并排序后的题目
     */
    public List<KaoLaTiKu> getMNQuestionByType(String subject, String vehicleType) {
        // Only the exact value "moto" goes to the one-argument paper. A list such as "car,moto"
        // takes the chapter-quota path below.
        if (vehicleType.equals("moto")) {
            return getMNQuestionByType(subject);
        }
        List<KaoLaTiKu> kaoLaTiKuList = new ArrayList<>();
        // The pool is every question whose Type_ contains vehicleType, limited to the fixed city
        // by searchKaoLaAll. The method shuffles this new list.
        List<KaoLaTiKu> kaoLaTiKuList1 = searchKaoLaAll(subject, vehicleType);
        // Per-chapter quotas. Row 0 is for subject 1 with bus or truck, row 1 for subject 1 with
        // car, and row 3 for subject 4. Row 0 sums to 33+17+22+11+17 = 100 and row 3 to
        // 3+11+4+10+9+7+6 = 50, matching the paper sizes.
        int[][] ks = new int[][]{{33, 17, 22, 11, 17}, {33, 33, 22, 12}, {}, {3, 11, 4, 10, 9, 7, 6}};
        int index = 0;
        // index is set by each token in turn, so the last token decides: "car,bus" ends on bus and
        // gets row 0. The checks are substring tests, so "bus" and "truck" both give 0. With no
        // matching token, index stays 0.
        for (String s : vehicleType.split(",")) {
            if ("1".equals(subject)) {
                if ("bus,truck".contains(s)) {
                    index = 0;
                } else if ("car".contains(s)) {
                    index = 1;
                }
            } else if ("4".equals(subject)) {
                index = 3;
            }
        }

        // Shuffling before the quota pass makes the pick random: the first questions met in each
        // chapter fill that chapter's quota.
        Collections.shuffle(kaoLaTiKuList1);

        //optionType为1的题目数量
        int yiPanNum = 0;
        //optionType为0的题目数量
        int erPanNum = 0;
        //optionType为2的题目数量
        int sanPanNum = 0;
        int addNum1 = 0;
        int addNum2 = 0;
        int addNum3 = 0;
        int addNum4 = 0;
        int addNum5 = 0;
        int addNum6 = 0;
        int addNum7 = 0;
        int addNum8 = 0;
        int addNum9 = 0;
        int addNum10 = 0;
        int addNum11 = 0;
        int addNum12 = 0;
        int addNum13 = 0;
        int addNum14 = 0;
        int addNum15 = 0;
        int addNum16 = 0;
        int addNum17 = 0;
        int addNum18 = 0;
        int addNum19 = 0;
        int addNum20 = 0;
        // Walks the shuffled pool once. A question is added only if its option type still has room
        // and its chapter quota is not yet full, and questions from other chapters are skipped.
        // The pass ends at the paper size, when the type counts are full, or when the pool runs
        // out. A subject other than 1 or 4 adds nothing, and a small pool can give a shorter
        // paper.
        for (int j = 0; j < kaoLaTiKuList1.size(); j++) {
            //科目一达到100道或科目四达到50道时跳出循环
            Debug.debugByTag("num", "总数据" + kaoLaTiKuList1.size() + "显示的数据" + j);
            if (("1".equals(subject) && kaoLaTiKuList.size() >= 100) || ("4".equals(subject) && kaoLaTiKuList.size() >= 50)) {
                break;
            }
            // Subject 1 caps option type 1 at 60 and type 0 at 40; other option types pass the
            // check and count against neither cap. Example: with yiPanNum at 60 a type-1 question
            // is skipped, while a type-0 question is still taken while erPanNum is below 40.
            if ("1".equals(subject)) {
                //该题型的数量未达到上限时才处理
                if (kaoLaTiKuList1.get(j).getOptionType() == 1 ? yiPanNum < 60 : (kaoLaTiKuList1.get(j).getOptionType() != 0 || erPanNum < 40)) {
                    //按章ID限制每章抽取的数量
                    if ("121".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum1 < ks[index][0]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum1++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            }
                        }
                    } else if ("122".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum2 < ks[index][1]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum2++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            }
                        }
                    } else if ("123".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum3 < ks[index][2]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum3++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            }
                        }
                    } else if ("124".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum4 < ks[index][3]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum4++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            }
                        }
                    } else if ("125".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum5 < ks[index][4]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum5++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            }
                        }
                    } else if ("126".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        // Chapter 126 uses ks[index][4], the same quota as chapter 125, but keeps
                        // its own counter, addNum6.
                        if (addNum6 < ks[index][4]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum6++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            }
                        }
                    }
                    // With 60 type-1 and 40 type-0 questions the paper is exactly 100, so the scan
                    // stops without waiting for the size check.
                    if (yiPanNum == 60 && erPanNum == 40) {
                        break;
                    }
                }
            } else if ("4".equals(subject)) {
                // Subject 4 caps option type 1 at 20, type 0 at 20 and type 2 at 10, giving 50.
                // Other option types are not capped.
                if (kaoLaTiKuList1.get(j).getOptionType() == 1 ? yiPanNum < 20 : (kaoLaTiKuList1.get(j).getOptionType() == 0 ? erPanNum < 20 : (kaoLaTiKuList1.get(j).getOptionType() != 2 || sanPanNum < 10))) {
                    // Unlike the subject 1 chain, these are separate if blocks. A question has
                    // only one chapter id, so at most one block adds it.
                    if ("127".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum7 < ks[index][0]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum7++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("128".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum8 < ks[index][1]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum8++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("129".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum9 < ks[index][2]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum9++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("130".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum10 < ks[index][3]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum10++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("131".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum11 < ks[index][4]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum11++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("132".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum12 < ks[index][5]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum12++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("133".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum13 < ks[index][6]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum13++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    // Chapters 134 to 140 reuse the column order of 127 to 133. With index 3,
                    // chapter 134 gets ks[3][0], which is 3 questions, and so on up to chapter
                    // 140, which gets ks[3][6], which is 6.
                    if ("134".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum14 < ks[index][0]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum14++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("135".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum15 < ks[index][1]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum15++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("136".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum16 < ks[index][2]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum16++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("137".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum17 < ks[index][3]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum17++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("138".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum18 < ks[index][4]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum18++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("139".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum19 < ks[index][5]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum19++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    if ("140".equals(kaoLaTiKuList1.get(j).getChapterId())) {
                        if (addNum20 < ks[index][6]) {
                            kaoLaTiKuList.add(kaoLaTiKuList1.get(j));
                            addNum20++;
                            if (kaoLaTiKuList1.get(j).getOptionType() == 1) {
                                yiPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 0) {
                                erPanNum++;
                            } else if (kaoLaTiKuList1.get(j).getOptionType() == 2) {
                                sanPanNum++;
                            }
                        }
                    }
                    // Full type counts give 50 questions, the size of a subject 4 paper.
                    if (yiPanNum == 20 && erPanNum == 20 && sanPanNum == 10) {
                        break;
                    }
                }
            }
        }
        // Sorted by KaoLaTiKu's natural ordering, so the paper does not appear in the random draw
        // order.
        Collections.sort(kaoLaTiKuList);
        return kaoLaTiKuList;
    }


    /**
     * Paper for the "moto" question type. It takes 100 questions of the shuffled list for subject
     * "1" or 50 for subject "4" in turn, so a question repeats only when the list is shorter than
     * the paper. Other subjects get an empty list.
     */
    public List<KaoLaTiKu> getMNQuestionByType(String subject) {
        List<KaoLaTiKu> kaoLaTiKuList = new ArrayList<>();
        List<KaoLaTiKu> kaoLaTiKuList1 = searchKaoLaAll(subject, "moto");
        Collections.shuffle(kaoLaTiKuList1);
        // The outer loop runs at most twice. The first pass adds the whole paper, and the second
        // pass meets the size limit and breaks. With an empty pool the loop never runs, so the k %
        // count below is never reached with a count of 0.
        for (int j = 0; j < kaoLaTiKuList1.size(); j++) {
            //科目一达到100道或科目四达到50道时跳出循环
            Debug.debugByTag("num", "总数据" + kaoLaTiKuList1.size() + "显示的数据" + j);
            if (("1".equals(subject) && kaoLaTiKuList.size() >= 100) || ("4".equals(subject) && kaoLaTiKuList.size() >= 50)) {
                break;
            }
            if ("1".equals(subject)) {
                // 总数
                int count = kaoLaTiKuList1.size();
                int k;
                for (k = 0; k < 100; k++) {
                    // Takes the shuffled questions in turn, starting over only when all are used.
                    kaoLaTiKuList.add(kaoLaTiKuList1.get(k % count));
                }
            } else if ("4".equals(subject)) {
                int count = kaoLaTiKuList1.size();
                int k;
                for (k = 0; k < 50; k++) {
                    kaoLaTiKuList.add(kaoLaTiKuList1.get(k % count));
                }
            }
        }
        Collections.sort(kaoLaTiKuList);
        return kaoLaTiKuList;
    }

    /**
     * (题目)随机获取模拟考试的题目
     *
     * @param subject
     * @param vehicleType 题目类别
     * @return 随机抽取并排序后的题目
     */
    public List<KaoLaTiKu> getMNQuestionByRandom(String subject, String vehicleType) {
        // Same draw scheme as the "moto" paper, but over the questions whose
        // Type_ contains vehicleType and whose city is the fixed one in searchKaoLaAll.
        List<KaoLaTiKu> kaoLaTiKuList = new ArrayList<>();
        List<KaoLaTiKu> kaoLaTiKuList1 = searchKaoLaAll(subject, vehicleType);
        Collections.shuffle(kaoLaTiKuList1);
        for (int j = 0; j < kaoLaTiKuList1.size(); j++) {
            //科目一达到100道或科目四达到50道时跳出循环
            Debug.debugByTag("num", "总数据" + kaoLaTiKuList1.size() + "显示的数据" + j);
            if (("1".equals(subject) && kaoLaTiKuList.size() >= 100) || ("4".equals(subject) && kaoLaTiKuList.size() >= 50)) {
                break;
            }
            if ("1".equals(subject)) {
                // 总数
                int count = kaoLaTiKuList1.size();
                int k;
                // Example: 80 questions for subject 1 give indices 0 to 79 and then 0 to 19 again,
                // so 20 questions appear twice. With 300 questions, only the first 100 of the
                // shuffle are used.
                for (k = 0; k < 100; k++) {
                    kaoLaTiKuList.add(kaoLaTiKuList1.get(k % count));
                }
            } else if ("4".equals(subject)) {
                int count = kaoLaTiKuList1.size();
                int k;
                for (k = 0; k < 50; k++) {
                    kaoLaTiKuList.add(kaoLaTiKuList1.get(k % count));
                }
            }
        }
        Collections.sort(kaoLaTiKuList);
        return kaoLaTiKuList;
    }

    /**
     * Drops duplicate strings through a HashSet, so the returned order is not the input order.
     */
    public List<String> getUniqueList(List<String> data) {
        HashSet<String> set = new HashSet<String>(data);
        List<String> numUnique = new ArrayList<String>(set);
        return numUnique;
    }


    /**
     * 0 counts the KaoLa bank and any other value counts the WenMang bank. All rows are loaded to
     * count them, and an error such as a missing table gives 0.
     */
    public int getTiKuSize(int TiKuWay) {
        int number = 0;
        if (TiKuWay == 0) {
            try {
                number = kaoLaTiKuDao.queryBuilder().list().size();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            try {
                number = wenMangTiKuDao.queryBuilder().list().size();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return number;
    }

    public void createWenMangTable() {
        upDateTiKuDatabase();
        // Every existing WenMang question is lost here. The import in MyTask, or the retry in
        // insertOrReplaceWenMang, refills the table afterwards.
        tiKuwritableDatabase.execSQL(" DROP TABLE IF EXISTS \"WEN_MANG_TI_KU\"");
        // The raw MEDIA_CONTENT conditions in the WenMang search methods name one of these columns
        // directly, so renaming a column means changing them too.
        tiKuwritableDatabase.execSQL("CREATE TABLE IF NOT EXISTS \"WEN_MANG_TI_KU\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ASK_IMG\" TEXT," +
                "\"EXPLAIN_\" TEXT," +
                "\"QUESTION_ID\" INTEGER NOT NULL ," +
                "\"QUESTION\" TEXT," +
                "\"MEDIA_CONTENT\" TEXT," +
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," +
                "\"SUBJECT\" INTEGER NOT NULL ," +
                "\"CULTURE\" INTEGER NOT NULL ," +
                "\"FALSE_NUM\" INTEGER NOT NULL ," +
                "\"FREE\" TEXT," +
                "\"OPTION_A\" TEXT," +
                "\"OPTION_B\" TEXT," +
                "\"OPTION_C\" TEXT," +
                "\"OPTION_D\" TEXT," +
                "\"ANSWER\" TEXT," +
                "\"KEY_WORDS\" TEXT," +
                "\"LIST\" INTEGER NOT NULL ," +
                "\"MOVIE_URL\" TEXT," +
                "\"AUDIO_URL\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," +
                "\"OPTION_TYPE\" INTEGER NOT NULL ," +
                "\"TYPE_\" TEXT," +
                "\"CHAPTER_ID\" TEXT," +
                "\"DIFFICULTY\" TEXT," +
                "\"ID_NUMBER\" TEXT," +
                "\"LABEL_\" TEXT," +
                "\"MEDIA_HEIGHT\" TEXT," +
                "\"MEDIA_WIDTH\" TEXT," +
                "\"OPTION_E\" TEXT," +
                "\"OPTION_F\" TEXT," +
                "\"OPTION_G\" TEXT," +
                "\"OPTION_H\" TEXT," +
                "\"FALSE_COUNT\" TEXT," +
                "\"TRUE_COUNT\" TEXT," +
                "\"WRONG_RATE\" TEXT," +
                "\"CITY_ID\" TEXT," +
                "\"CITY_NAME\" TEXT," +
                "\"TYPE_TIKU\" TEXT);");
    }

    public void createKaoLaTable() {
        upDateTiKuDatabase();
        // Drops every KaoLa question. The import retry calls this after a failed first insert and
        // then inserts again from that record onward.
        tiKuwritableDatabase.execSQL(" DROP TABLE IF EXISTS \"KAO_LA_TI_KU_ALL\"");
        // Unlike WEN_MANG_TI_KU, these columns are quoted camelCase names, and _id defaults to 0.
        // The inserts in this class set _id to the question id.
        tiKuwritableDatabase.execSQL("CREATE TABLE IF NOT EXISTS \"KAO_LA_TI_KU_ALL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT (0)," +
                "\"questionId\" BIGINT, " +
                "\"question\" TEXT, " +
                "\"ask_img\" TEXT, " +
                "\"explain_\" TEXT, " +
                "\"mediaContent\" TEXT, " +
                "\"subject\" TEXT, " +
                "\"optionA\" TEXT, " +
                "\"optionB\" TEXT, " +
                "\"optionC\" TEXT, " +
                "\"optionD\" TEXT, " +
                "\"answer\" TEXT," +
                "\"key_words\" TEXT, " +
                "\"movie_url\" TEXT, " +
                "\"audio_url\" TEXT, " +
                "\"mediaType\" TEXT, " +
                "\"optionType\" TEXT," +
                "\"type_\" TEXT, " +
                "\"chapterId\" TEXT, " +
                "\"difficulty\" TEXT, " +
                "\"idNumber\" TEXT, " +
                "\"label_\" TEXT, " +
                "\"mediaHeight\" TEXT, " +
                "\"mediaWidth\" TEXT, " +
                "\"optionE\" TEXT, " +
                "\"optionF\" TEXT, " +
                "\"optionG\" TEXT, " +
                "\"optionH\" TEXT, " +
                "\"falseCount\" TEXT, " +
                "\"trueCount\" TEXT, " +
                "\"wrongRate\" TEXT, " +
                "\"cityId\" TEXT, " +
                "\"cityName\" TEXT);");
    }


    private void createTiKuVersionTable() {
        upDateTiKuDatabase();
        // Rebuilding drops all earlier version rows, so getTiKuVersion falls back to 1 until a
        // version is written again.
        tiKuwritableDatabase.execSQL(" DROP TABLE IF EXISTS \"TI_KU_VERSION\"");
        tiKuwritableDatabase.execSQL("CREATE TABLE IF NOT EXISTS \"TI_KU_VERSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT (0)," +
                "\"version\" BIGINT, " +
                "\"lastUpdateTime\" TEXT);");
    }


    /**
     * Parses the whole WenMang raw JSON only to count its RECORDS. Returns 0 when Gson gives null.
     */
    public static int getLastQuestionNumForWenMang(Context context) {
        int questionNum = 0;
        String json = readTextFileFromRawResourceId(context, R.raw.wenmangtk);//读取本地的json数据--题库的json数据
        Gson mGson = new Gson();//创建一个gson
        WenMangQuestionBank wenMangQuestionBank = mGson.fromJson(json, WenMangQuestionBank.class);
        if (wenMangQuestionBank != null) {
            questionNum = wenMangQuestionBank.getRECORDS().size();
        }
        return questionNum;
    }

    /**
     * Same count for the KaoLa raw bank. Returns 0 when Gson gives null.
     */
    public static int getLastQuestionNum(Context context) {
        String json = readTextFileFromRawResourceId(context, R.raw.tk);//读取本地的json数据--题库的json数据
        int questionNum = 0;
        Gson mGson = new Gson();//创建一个gson
        KaoLaQuestionBank questionBank = mGson.fromJson(json, KaoLaQuestionBank.class);
        if (questionBank != null) {
            questionNum = questionBank.getRECORDS().size();
        }
        return questionNum;
    }

    /**
     * 读取raw资源文件中的文本内容
     *
     * @param context
     * @param resourceId
     * @return
     */
    public static String readTextFileFromRawResourceId(final Context context, final int resourceId) {
        // The reader uses the platform default charset. Every line, including the last, gets a
        // trailing newline. A read error is rethrown as a RuntimeException, and closing the
        // BufferedReader also closes the underlying stream.
        final java.io.InputStream inputStream = context.getResources().openRawResource(resourceId);
        final java.io.InputStreamReader inputStreamReader = new java.io.InputStreamReader(inputStream);
        final java.io.BufferedReader bufferedReader = new java.io.BufferedReader(inputStreamReader);
        String nextLine;
        final StringBuilder stringBuilder = new StringBuilder();
        try {
            while ((nextLine = bufferedReader.readLine()) != null) {
                stringBuilder.append(nextLine);
                stringBuilder.append('\n');
            }
        } catch (final Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 按本地json中列出的题目ID搜索考拉题目
     *
     * @param subject 考试题目的科目
     * @param type    题目的类型
     */
    public List<KaoLaTiKu> searchNewKaoLaAll(String subject, String type) {
        List<KaoLaTiKu> list = new ArrayList<>();

        // The question ids come from this bundled asset, not from the subject and type arguments.
        String fileToJsonName = "xiaoche1911_125.json";

        String json = DBController.fileToJsonString(fileToJsonName);//读取本地的json数据

        Gson mGson = new Gson();
        XiaoChe1911_125Bean beanJson = mGson.fromJson(json, XiaoChe1911_125Bean.class);
        List<XiaoChe1911_125Bean.JiaXiao> examTag = beanJson.getTKListData();//tk的集合
        int size = examTag.size();
        // One query per id listed in the asset. A failing query is logged and that id is skipped,
        // and an id absent from the bank adds nothing.
        for (int i = 0; i < size; i++) {
            String questionId = examTag.get(i).getId();
            try {
                list.addAll(kaoLaTiKuDao.queryBuilder().where(KaoLaTiKuDao.Properties.QuestionId.eq(questionId)).orderAsc(KaoLaTiKuDao.Properties.QuestionId).list());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("searchKaoLaAll", e.getMessage() + "dd");
            }
        }

        // Ascending question id: ids 300, 12 and 45 end up as 12, 45, 300.
        Collections.sort(list, new Comparator<KaoLaTiKu>() { //按照题目ID升序排列
            public int compare(KaoLaTiKu a, KaoLaTiKu b) {
                long idA = a.getQuestionId();
                long idB = b.getQuestionId();
                if (idA > idB) {
                    return 1;
                } else if (idA == idB) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return list;
    }

    /**
     * @param fileName 读取本地json数据
     * @return
     */
    public static String fileToJsonString(String fileName) {
        String jsonString = "";
        try {
            // Reads from the assets folder through the static application context. On an I/O
            // failure the stack trace is printed and the initial empty value is returned.
            InputStream inputStream = BaseApplication._context.getAssets().open(fileName);//加载assets中的文件
            jsonString = inputStream2String(inputStream);//将输入流转化为字符串
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * @param is 将输入流转化为字符串
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String inputStream2String(InputStream is) throws UnsupportedEncodingException {
        // Decodes as UTF-8 and appends a newline after each line. A read error is printed and the
        // text read so far is returned, and the input stream is closed in either case.
        BufferedReader in = new BufferedReader(new InputStreamReader(is, "utf-8"));
        StringBuffer buffer = new StringBuffer();
        String line = "";
        try {
            while ((line = in.readLine()) != null) {
                buffer.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }


    /**
     * Appends a version row stamped with the current time. On failure the table is rebuilt, which
     * drops older rows, and the write is tried once more.
     */
    public void setTiKuVersion(int version) {
        try {
            TiKuVersion tiKuVersion = new TiKuVersion();
            tiKuVersion.setLastUpdateTime(System.currentTimeMillis() + "");
            tiKuVersion.setVersion(version);
            tiKuVersionDao.insertOrReplaceInTx(tiKuVersion);
        } catch (Exception e) {
            createTiKuVersionTable();
            setNoCatchTiKuVersion(version);
        }
    }

    /**
     * Second and last attempt. A failure here only rebuilds the table, so the version is not
     * stored.
     */
    private void setNoCatchTiKuVersion(int version) {
        try {
            TiKuVersion tiKuVersion = new TiKuVersion();
            tiKuVersion.setLastUpdateTime(System.currentTimeMillis() + "");
            tiKuVersion.setVersion(version);
            tiKuVersionDao.insertOrReplaceInTx(tiKuVersion);
        } catch (Exception e) {
            createTiKuVersionTable();
        }
    }


    public int getTiKuVersion() {
        // A retry count of 5 allows at most four read attempts, because each call decrements the
        // count before checking it for zero.
        return getNoCatchTiKuVersion(5);
    }

    /**
     * Reads the version of the newest row by _id. Returns 1 when the table is empty or the read
     * fails. On a failure the table is rebuilt and the read is retried with one fewer try, and the
     * last call returns 1 without querying.
     */
    private int getNoCatchTiKuVersion(int retryCount) {
        int version = 1;
        --retryCount;
        if (retryCount == 0) return version;
        try {
            List<TiKuVersion> list = tiKuVersionDao.queryBuilder().orderDesc(TiKuVersionDao.Properties._id).list();
            if (list.size() != 0) {
                version = list.get(0).getVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
            createTiKuVersionTable();
            getNoCatchTiKuVersion(retryCount);
        }
        return version;
    }

    //插入上传题目记录表表中的数据
    public void addTiKuRecordUpload(TiKuRecord tiKuRecord) {
        // Copies the record's fields into the upload queue, with the current time as the last
        // value. Clearing the queue with delAllTiKuRecordUpload leaves TiKuRecord rows untouched.
        TiKuRecordUpload tiKuRecordUpload = new TiKuRecordUpload(
                tiKuRecord.getUsername(),
                tiKuRecord.getSubject(),
                tiKuRecord.getPracticeType(),
                tiKuRecord.getQuestionNum(),
                tiKuRecord.getPracticeTime(),
                tiKuRecord.getSchoolId(),
                tiKuRecord.getQuestionType(),
                tiKuRecord.getSpecialType(),
                tiKuRecord.getCorrectQuestionIds(),
                tiKuRecord.getIncorrectQuestionIds(),
                tiKuRecord.getPracticedQuestionIds(),
                tiKuRecord.getStartTime(),
                tiKuRecord.getEndTime(),
                tiKuRecord.getSynchronization(),
                tiKuRecord.getResult(),
                tiKuRecord.getScore(),
                System.currentTimeMillis() + ""
        );
        // The key is the current time in milliseconds, so getAllTiKuRecordUpload's ascending Id
        // order is insertion order.
        tiKuRecordUpload.setId(System.currentTimeMillis());
        tiKuRecordUploadDao.insertOrReplace(tiKuRecordUpload);
    }

    //获取上传题目记录表中的所有数据
    public List<TiKuRecordUpload> getAllTiKuRecordUpload() {
        List<TiKuRecordUpload> list = tiKuRecordUploadDao.queryBuilder().orderAsc(TiKuRecordUploadDao.Properties.Id).list();
        return list;
    }

    public void delAllTiKuRecordUpload() {
        // Empties the whole queue, for every user.
        tiKuRecordUploadDao.deleteAll();
    }

    public void addErrorAnalysis(ErrorAnalysis errorAnalysis) {
        // Plain upsert by the entity's key.
        errorAnalysisDao.insertOrReplace(errorAnalysis);
    }


    /**
     * Background import of one bundled bank. The task is static and holds the Activity only
     * through a WeakReference, so a running import does not keep a finished Activity in memory.
     * Each step checks that reference, and the import stops, or the UI work is skipped, once the
     * Activity is gone.
     */
    private static class MyTask extends AsyncTask<String, String, String> {
        private final CustomProgress show;
        private WeakReference<Activity> weakActivity;
        private final int resId;
        private CallBackTask mCallBackTask;

        @Override
        protected void onPreExecute() {//运行在用户界面线程中
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The interrupted flag does not change the result. onPostExecute checks the Activity
            // itself.
            boolean interrupted = insertKaoLaOrWenMang(resId);
            if (interrupted) {
                return "";
            }
            return "";
        }

        /**
         * @param resId 资源id
         * @return activity已失效而中断时返回true
         */
        private boolean insertKaoLaOrWenMang(int resId) {
            // R.raw.tk selects the KaoLa bank; any other resource id is parsed as a WenMang bank.
            if (resId == R.raw.tk) {//考拉的题库
                String json = DBController.readTextFileFromRawResourceId(BaseApplication._context, resId);//读取本地的json数据--题库的json数据
                Gson mGson = new Gson();//创建一个gson
                KaoLaQuestionBank questionBank = mGson.fromJson(json, KaoLaQuestionBank.class);

                // The whole file is parsed into memory before the first insert.
                List<KaoLaTiKu> records = questionBank.getRECORDS();
                int size = records.size();
                for (int i = 0; i < size; i++) {
                    KaoLaTiKu kaoLaTiKu = records.get(i);
                    // TypeTiku "0" marks a KaoLa question, and the WenMang branch below uses "1".
                    kaoLaTiKu.setTypeTiku("0");
                    // Checked before every record, so leaving the screen stops the import between
                    // two inserts, and the table keeps what was written so far.
                    Activity activity = weakActivity.get();
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {//判断activity是否有效--weakActivity.get()
                        return true;
                    }
                    Log.e("insertOrRep: ", "插入第" + i);
                    // Each record is its own upsert transaction through the shared instance.
                    // getInstance ignores the Activity argument.
                    DBController.getInstance(activity).insertOrReplaceKaoLaTiku(kaoLaTiKu, i);
                    // The progress message shows the index just written: for 3 records the
                    // messages are 0/3, 1/3 and 2/3.
                    publishProgress(i + "/" + size);  //显示当前执行的位置
                }
            } else {//文盲的题库
                // Same parse-then-insert loop for the WenMang bank, with the same per-record
                // Activity check.
                String json = DBController.readTextFileFromRawResourceId(BaseApplication._context, resId);//本地的json数据
                Gson mGson = new Gson();
                WenMangQuestionBank QuestionBank = mGson.fromJson(json, WenMangQuestionBank.class);
                List<WenMangTiKu> WenMangRecords = QuestionBank.getRECORDS();
                int size = WenMangRecords.size();
                for (int i = 0; i < size; i++) {
                    WenMangTiKu wenMangTiKu = WenMangRecords.get(i);
                    wenMangTiKu.setTypeTiku("1");
                    Activity activity = weakActivity.get();
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return true;
                    }
                    Log.e("insertOrRep: ", "插入第" + i);
                    // Goes through the same num-limited retry as the KaoLa path.
                    DBController.getInstance(activity).insertOrReplaceWenMang(wenMangTiKu, i);
                    publishProgress(i + "/" + size);
                }
            }
            return false;
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread and updates the dialog only while the Activity is alive.
            Activity activity = weakActivity.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            show.setMessage("更新题库中...." + values[0] + "\n" + "请耐心等待");
        }

        @Override
        protected void onPostExecute(String s) {
            // If the Activity is gone, the dialog is not dismissed and the callback is not run.
            Activity activity = weakActivity.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            show.dismiss();
            if (mCallBackTask != null) {
                mCallBackTask.returnSuccess();
            }
        }

        public MyTask(final Activity activity, int resId, CallBackTask callBackTask) {
            weakActivity = new WeakReference<Activity>(activity);
            this.resId = resId;
            this.mCallBackTask = callBackTask;
            // The progress dialog is shown when the task is constructed, so it is up before
            // execute starts the background work.
            show = CustomProgress.show(activity, "开始更新题库", false, null);
        }


    }

}
