/*
 * Lazily opens one writable database and one session for the process; both accessors are
 * synchronized, so two first calls at once still create only one of each.
 */
package com.lorrotro.sweetchat.dao;

import com.lorrotro.sweetchat.app.HalanApplication;

/**
 * greenDAO 数据库入口：单例，首次取会话时打开库
 */
public class DbHelper {
    private static final String DB_NAME = "sweetchat.db";
    private static DbHelper instance;
    private DaoSession mDaoSession;

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    public synchronized DaoSession getmDaoSession() {
        if (mDaoSession == null) {
            // HalanApplication.onCreate must have run, because the database file is opened with
            // its context.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(HalanApplication.getInstance(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
