/*
 * Builds one working set of the ten DAOs over a shared database, for a single identity-scope type.
 * The constructor copies each DAO's config from the map built by DaoMaster and gives the copy its
 * own identity scope. It then creates the DAO from that copy and registers the DAO under its
 * entity class, so the session's generic entity methods can route calls. Because the configs are
 * copies, caches belong to this session alone. clear empties every cache at once, and the getters
 * hand out the same DAO instances for the life of the session.
 */
package com.talmetor.jky.ui.exam.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig errorAnalysisDaoConfig;
    private final DaoConfig examPositionDaoConfig;
    private final DaoConfig kaoLaTiKuDaoConfig;
    private final DaoConfig tiKuRecordDaoConfig;
    private final DaoConfig tiKuRecordUploadDaoConfig;
    private final DaoConfig tiKuVersionDaoConfig;
    private final DaoConfig topicCollectionDaoConfig;
    private final DaoConfig wenMangTiKuDaoConfig;
    private final DaoConfig wenMangTiKuCollectDaoConfig;
    private final DaoConfig wenMangTiKuErrorDaoConfig;

    private final ErrorAnalysisDao errorAnalysisDao;
    private final ExamPositionDao examPositionDao;
    private final KaoLaTiKuDao kaoLaTiKuDao;
    private final TiKuRecordDao tiKuRecordDao;
    private final TiKuRecordUploadDao tiKuRecordUploadDao;
    private final TiKuVersionDao tiKuVersionDao;
    private final TopicCollectionDao topicCollectionDao;
    private final WenMangTiKuDao wenMangTiKuDao;
    private final WenMangTiKuCollectDao wenMangTiKuCollectDao;
    private final WenMangTiKuErrorDao wenMangTiKuErrorDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the master's shared config, so two
        // sessions never share cached entities. If the map had no entry for any of the ten
        // classes, clone would throw a NullPointerException here; DaoMaster's constructor
        // registers all ten.
        errorAnalysisDaoConfig = daoConfigMap.get(ErrorAnalysisDao.class).clone();
        // Must run before the DAO is built from this config, because the DAO takes its identity
        // scope from the config; with IdentityScopeType.None, no cache is kept.
        errorAnalysisDaoConfig.initIdentityScope(type);

        examPositionDaoConfig = daoConfigMap.get(ExamPositionDao.class).clone();
        examPositionDaoConfig.initIdentityScope(type);

        kaoLaTiKuDaoConfig = daoConfigMap.get(KaoLaTiKuDao.class).clone();
        kaoLaTiKuDaoConfig.initIdentityScope(type);

        tiKuRecordDaoConfig = daoConfigMap.get(TiKuRecordDao.class).clone();
        tiKuRecordDaoConfig.initIdentityScope(type);

        tiKuRecordUploadDaoConfig = daoConfigMap.get(TiKuRecordUploadDao.class).clone();
        tiKuRecordUploadDaoConfig.initIdentityScope(type);

        tiKuVersionDaoConfig = daoConfigMap.get(TiKuVersionDao.class).clone();
        tiKuVersionDaoConfig.initIdentityScope(type);

        topicCollectionDaoConfig = daoConfigMap.get(TopicCollectionDao.class).clone();
        topicCollectionDaoConfig.initIdentityScope(type);

        wenMangTiKuDaoConfig = daoConfigMap.get(WenMangTiKuDao.class).clone();
        wenMangTiKuDaoConfig.initIdentityScope(type);

        wenMangTiKuCollectDaoConfig = daoConfigMap.get(WenMangTiKuCollectDao.class).clone();
        wenMangTiKuCollectDaoConfig.initIdentityScope(type);

        wenMangTiKuErrorDaoConfig = daoConfigMap.get(WenMangTiKuErrorDao.class).clone();
        wenMangTiKuErrorDaoConfig.initIdentityScope(type);

        // Each DAO is built from the session's copied config and a reference back to this session,
        // so its cache is the one set up above.
        errorAnalysisDao = new ErrorAnalysisDao(errorAnalysisDaoConfig, this);
        examPositionDao = new ExamPositionDao(examPositionDaoConfig, this);
        kaoLaTiKuDao = new KaoLaTiKuDao(kaoLaTiKuDaoConfig, this);
        tiKuRecordDao = new TiKuRecordDao(tiKuRecordDaoConfig, this);
        tiKuRecordUploadDao = new TiKuRecordUploadDao(tiKuRecordUploadDaoConfig, this);
        tiKuVersionDao = new TiKuVersionDao(tiKuVersionDaoConfig, this);
        topicCollectionDao = new TopicCollectionDao(topicCollectionDaoConfig, this);
        wenMangTiKuDao = new WenMangTiKuDao(wenMangTiKuDaoConfig, this);
        wenMangTiKuCollectDao = new WenMangTiKuCollectDao(wenMangTiKuCollectDaoConfig, this);
        wenMangTiKuErrorDao = new WenMangTiKuErrorDao(wenMangTiKuErrorDaoConfig, this);

        // Maps each entity class to its DAO. Generic session calls such as insert(entity) or
        // load(Class, key) find the DAO through this map, so an entity class without an entry here
        // cannot go through them.
        registerDao(ErrorAnalysis.class, errorAnalysisDao);
        registerDao(ExamPosition.class, examPositionDao);
        registerDao(KaoLaTiKu.class, kaoLaTiKuDao);
        registerDao(TiKuRecord.class, tiKuRecordDao);
        registerDao(TiKuRecordUpload.class, tiKuRecordUploadDao);
        registerDao(TiKuVersion.class, tiKuVersionDao);
        registerDao(TopicCollection.class, topicCollectionDao);
        registerDao(WenMangTiKu.class, wenMangTiKuDao);
        registerDao(WenMangTiKuCollect.class, wenMangTiKuCollectDao);
        registerDao(WenMangTiKuError.class, wenMangTiKuErrorDao);
    }

    /**
     * Empties the identity-scope cache of all ten DAOs, so the next query reads rows from the
     * database again; entity objects that callers already hold are left as they are.
     */
    public void clear() {
        errorAnalysisDaoConfig.clearIdentityScope();
        examPositionDaoConfig.clearIdentityScope();
        kaoLaTiKuDaoConfig.clearIdentityScope();
        tiKuRecordDaoConfig.clearIdentityScope();
        tiKuRecordUploadDaoConfig.clearIdentityScope();
        tiKuVersionDaoConfig.clearIdentityScope();
        topicCollectionDaoConfig.clearIdentityScope();
        wenMangTiKuDaoConfig.clearIdentityScope();
        wenMangTiKuCollectDaoConfig.clearIdentityScope();
        wenMangTiKuErrorDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO created in the constructor, so every call on one session
     * yields the same instance.
     */
    public ErrorAnalysisDao getErrorAnalysisDao() {
        return errorAnalysisDao;
    }

    public ExamPositionDao getExamPositionDao() {
        return examPositionDao;
    }

    public KaoLaTiKuDao getKaoLaTiKuDao() {
        return kaoLaTiKuDao;
    }

    public TiKuRecordDao getTiKuRecordDao() {
        return tiKuRecordDao;
    }

    public TiKuRecordUploadDao getTiKuRecordUploadDao() {
        return tiKuRecordUploadDao;
    }

    public TiKuVersionDao getTiKuVersionDao() {
        return tiKuVersionDao;
    }

    public TopicCollectionDao getTopicCollectionDao() {
        return topicCollectionDao;
    }

    public WenMangTiKuDao getWenMangTiKuDao() {
        return wenMangTiKuDao;
    }

    public WenMangTiKuCollectDao getWenMangTiKuCollectDao() {
        return wenMangTiKuCollectDao;
    }

    public WenMangTiKuErrorDao getWenMangTiKuErrorDao() {
        return wenMangTiKuErrorDao;
    }

}
