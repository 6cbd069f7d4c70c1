/*
 * Declares the feed item thread attachment table, its column names and its CREATE TABLE statement,
 * which the attachment resolvers rely on for every query they build. createTable throws if the
 * table already exists; updateTable leaves the schema unchanged for any old version.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ThreadAttachmentModelEntityTable {

    public static final String NAME = "feed_item_thread_attachments";

    public static final String THREAD_ATTACHMENT_I_D_COLUMN = "feed_item_thread_attachment_thread_attachment_id";

    public static final String FEED_ITEM_ENTITY_I_D_COLUMN = "feed_item_thread_attachment_feed_item_entity_id";

    public static final String ATTACHMENT_URL_COLUMN = "feed_item_thread_attachment_attachment_url";

    public static final String NAME_COLUMN = "feed_item_thread_attachment_name";

    public static final String META_INFO_COLUMN = "feed_item_thread_attachment_meta_info";

    private ThreadAttachmentModelEntityTable() {
        // No instance.
    }

    public static void createTable(SQLiteDatabase sqLiteDatabase) {
        // The attachment id is an INTEGER PRIMARY KEY aliasing SQLite's rowid. The feed item id is
        // a plain INTEGER with no index or constraint, so several attachments may share one.
        sqLiteDatabase.execSQL("CREATE TABLE " + NAME + " ("
                + THREAD_ATTACHMENT_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                + FEED_ITEM_ENTITY_I_D_COLUMN + " INTEGER,\n"
                + ATTACHMENT_URL_COLUMN + " TEXT,\n"
                + NAME_COLUMN + " TEXT,\n"
                + META_INFO_COLUMN + " TEXT"
                + ");");
    }

    public static void updateTable(SQLiteDatabase sqLiteDatabase, int oldVersion) {
    }
}
