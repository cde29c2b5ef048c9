/*
 * Entry point to the local greenDAO schema: it registers the DAOs of the two tables, creates or
 * drops both tables together, and opens sessions on its database. OpenHelper creates both tables
 * on a fresh database; DevOpenHelper's upgrade path rebuilds them empty, which loses the saved
 * songs and push messages.
 */
package com.lorrotro.sweetchat.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master (generated-code shape): schema version, table creation and sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number sends an existing database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        Mp3ModelDao.createTable(db, ifNotExists);
        PushMsgModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        Mp3ModelDao.dropTable(db, ifExists);
        PushMsgModelDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which DaoSession reads for each DAO; a DAO left out
        // here makes that lookup return null.
        registerDaoClass(Mp3ModelDao.class);
        registerDaoClass(PushMsgModelDao.class);
    }

    public DaoSession newSession() {
        // The Session scope caches loaded entities, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
