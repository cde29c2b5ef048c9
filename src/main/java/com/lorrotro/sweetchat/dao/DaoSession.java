/*
 * Builds one Mp3ModelDao and one PushMsgModelDao for each session from the master's configs, and
 * registers each under its entity class so that generic session calls such as insert(entity) find
 * the right DAO.
 */
package com.lorrotro.sweetchat.dao;

import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.model.PushMsgModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session (generated-code shape) holding the DAOs of Mp3Model and PushMsgModel.
 */
public class DaoSession extends AbstractDaoSession {
    private final Mp3ModelDao mp3ModelDao;
    private final PushMsgModelDao pushMsgModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each config is cloned before initIdentityScope, so this session's entity cache is not
        // shared with other sessions made from the same map.
        DaoConfig mp3ModelDaoConfig = daoConfigMap.get(Mp3ModelDao.class).clone();
        mp3ModelDaoConfig.initIdentityScope(type);
        DaoConfig pushMsgModelDaoConfig = daoConfigMap.get(PushMsgModelDao.class).clone();
        pushMsgModelDaoConfig.initIdentityScope(type);

        mp3ModelDao = new Mp3ModelDao(mp3ModelDaoConfig, this);
        pushMsgModelDao = new PushMsgModelDao(pushMsgModelDaoConfig, this);

        registerDao(Mp3Model.class, mp3ModelDao);
        registerDao(PushMsgModel.class, pushMsgModelDao);
    }

    public Mp3ModelDao getMp3ModelDao() {
        return mp3ModelDao;
    }
}
