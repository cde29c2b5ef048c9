/*
 * Maps Mp3Model to a six-column SQLite table. bindValues writes an entity into a prepared
 * statement, the readEntity methods build or refill an entity from a cursor row, and the key
 * methods link the row id to the entity's id. Property ordinals, statement parameters and cursor
 * columns follow one column order: parameter = ordinal + 1 and cursor column = offset + ordinal.
 */
package com.lorrotro.sweetchat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrotro.sweetchat.model.Mp3Model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO (generated-code shape) for table "MP3_MODEL": the songs picked for room music.
 */
public class Mp3ModelDao extends AbstractDao<Mp3Model, Long> {

    public static final String TABLENAME = "MP3_MODEL";

    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; the ordinals set the column order that binding and
         * reading depend on, so a new column goes last in Properties, createTable and both read
         * and bind paths.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Album = new Property(2, String.class, "album", false, "ALBUM");
        public final static Property Artist = new Property(3, String.class, "artist", false, "ARTIST");
        public final static Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
    }

    public Mp3ModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, the row ids of deleted songs are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"MP3_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"ALBUM\" TEXT," +
                "\"ARTIST\" TEXT," +
                "\"DURATION\" TEXT," +
                "\"PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MP3_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mp3Model entity) {
        // Statements are reused from entity to entity; clearing them stops a null field from
        // keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = {entity.getTitle(), entity.getAlbum(), entity.getArtist(), entity.getDuration(), entity.getPath()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Example: path is values[4], bound at 4 + 2 = 6, which is its ordinal 5 plus one.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mp3Model entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Mp3Model readEntity(Cursor cursor, int offset) {
        // The constructor takes title, album, artist, duration and path in column order; the id is
        // set separately afterwards.
        Mp3Model entity = new Mp3Model(
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(readKey(cursor, offset));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mp3Model entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtist(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Mp3Model entity, long rowId) {
        // Copies the new row id into the entity so that later updates or deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mp3Model entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Mp3Model entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
