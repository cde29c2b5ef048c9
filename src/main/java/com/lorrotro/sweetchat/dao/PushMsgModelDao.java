/*
 * Maps PushMsgModel to a sixteen-column SQLite table whose key is the text msgid rather than a row
 * id. The three type and event fields are ints in NOT NULL columns and the rest are nullable text.
 * bindValues, both readEntity methods and the Properties ordinals share one column order:
 * statement parameter = ordinal + 1 and cursor column = offset + ordinal.
 */
package com.lorrotro.sweetchat.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrotro.sweetchat.model.PushMsgModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO (generated-code shape) for table "PUSH_MSG_MODEL": the push messages kept for the
 * system-message lists. The notice id (msgid) is the key, so a message delivered twice is stored once.
 */
public class PushMsgModelDao extends AbstractDao<PushMsgModel, String> {

    public static final String TABLENAME = "PUSH_MSG_MODEL";

    public static class Properties {
        /**
         * Ordinal 0 is the msgid key, ordinals 1–3 are the int fields and 4–15 the text fields;
         * createTable, bindValues and readEntity must all keep this order.
         */
        public final static Property Msgid = new Property(0, String.class, "msgid", true, "MSGID");
        public final static Property Push_type = new Property(1, int.class, "push_type", false, "PUSH_TYPE");
        public final static Property Push_event = new Property(2, int.class, "push_event", false, "PUSH_EVENT");
        public final static Property Msg_type = new Property(3, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        public final static Property Datetime = new Property(9, String.class, "datetime", false, "DATETIME");
        public final static Property Extra_new = new Property(10, String.class, "extra_new", false, "EXTRA_NEW");
        public final static Property Content_new = new Property(11, String.class, "content_new", false, "CONTENT_NEW");
        public final static Property User_id = new Property(12, String.class, "user_id", false, "USER_ID");
        public final static Property Nickname = new Property(13, String.class, "nickname", false, "NICKNAME");
        public final static Property To_user_id = new Property(14, String.class, "to_user_id", false, "TO_USER_ID");
        public final static Property Data = new Property(15, String.class, "data", false, "DATA");
    }

    public PushMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The TEXT primary key comes from the data rather than from SQLite; a second plain insert
        // of the same msgid breaks the key constraint, while insertOrReplace overwrites the row.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MSG_MODEL\" (" +
                "\"MSGID\" TEXT PRIMARY KEY ," +
                "\"PUSH_TYPE\" INTEGER NOT NULL ," +
                "\"PUSH_EVENT\" INTEGER NOT NULL ," +
                "\"MSG_TYPE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"IMG\" TEXT," +
                "\"URL\" TEXT," +
                "\"EXTRA\" TEXT," +
                "\"DATETIME\" TEXT," +
                "\"EXTRA_NEW\" TEXT," +
                "\"CONTENT_NEW\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"NICKNAME\" TEXT," +
                "\"TO_USER_ID\" TEXT," +
                "\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MSG_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMsgModel entity) {
        // Clears whatever the previous entity bound on this reused statement; otherwise a null
        // text field would take over its value.
        stmt.clearBindings();
        if (entity.getMsgid() != null) {
            stmt.bindString(1, entity.getMsgid());
        }
        // The int fields are bound on every call, which fits their NOT NULL columns; an unset
        // field is stored as 0.
        stmt.bindLong(2, entity.getPush_type());
        stmt.bindLong(3, entity.getPush_event());
        stmt.bindLong(4, entity.getMsg_type());
        String[] values = {entity.getTitle(), entity.getContent(), entity.getImg(), entity.getUrl(), entity.getExtra(),
                entity.getDatetime(), entity.getExtra_new(), entity.getContent_new(), entity.getUser_id(),
                entity.getNickname(), entity.getTo_user_id(), entity.getData()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Text fields start at parameter 5: title is values[0] at 5, nickname values[9] at
                // 14, data values[11] at 16.
                stmt.bindString(i + 5, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMsgModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    /**
     * Null-aware read shared by every text column.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public PushMsgModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, msgid first and data last, so the
        // constructor's parameter order must match the table.
        return new PushMsgModel(text(cursor, offset), cursor.getInt(offset + 1), cursor.getInt(offset + 2),
                cursor.getInt(offset + 3), text(cursor, offset + 4), text(cursor, offset + 5), text(cursor, offset + 6),
                text(cursor, offset + 7), text(cursor, offset + 8), text(cursor, offset + 9), text(cursor, offset + 10),
                text(cursor, offset + 11), text(cursor, offset + 12), text(cursor, offset + 13), text(cursor, offset + 14),
                text(cursor, offset + 15));
    }

    @Override
    public void readEntity(Cursor cursor, PushMsgModel entity, int offset) {
        entity.setMsgid(text(cursor, offset));
        // getInt needs no null check on these NOT NULL columns, unlike the text columns read
        // through text.
        entity.setPush_type(cursor.getInt(offset + 1));
        entity.setPush_event(cursor.getInt(offset + 2));
        entity.setMsg_type(cursor.getInt(offset + 3));
        entity.setTitle(text(cursor, offset + 4));
        entity.setContent(text(cursor, offset + 5));
        entity.setImg(text(cursor, offset + 6));
        entity.setUrl(text(cursor, offset + 7));
        entity.setExtra(text(cursor, offset + 8));
        entity.setDatetime(text(cursor, offset + 9));
        entity.setExtra_new(text(cursor, offset + 10));
        entity.setContent_new(text(cursor, offset + 11));
        entity.setUser_id(text(cursor, offset + 12));
        entity.setNickname(text(cursor, offset + 13));
        entity.setTo_user_id(text(cursor, offset + 14));
        entity.setData(text(cursor, offset + 15));
    }

    @Override
    protected final String updateKeyAfterInsert(PushMsgModel entity, long rowId) {
        // rowId is ignored because the key is the msgid the entity already holds.
        return entity.getMsgid();
    }

    @Override
    public String getKey(PushMsgModel entity) {
        return entity != null ? entity.getMsgid() : null;
    }

    @Override
    public boolean hasKey(PushMsgModel entity) {
        // An entity with a null msgid counts as having no key.
        return entity.getMsgid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() rewrite an existing row, found by its msgid.
        return true;
    }
}
