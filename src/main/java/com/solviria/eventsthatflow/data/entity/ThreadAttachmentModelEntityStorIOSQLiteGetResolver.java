/*
 * Rebuilds a ThreadAttachmentModelEntity from the current row of the feed item thread attachment
 * table.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ThreadAttachmentModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ThreadAttachmentModelEntity> {

    @Override
    public ThreadAttachmentModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The two id columns are checked with isNull, so NULL becomes a null Long instead of 0.
        // The URL, name and meta info text columns are read with getString and keep NULL as null.
        // The argument order is attachment id, feed item id, URL, name, meta info.
        return new ThreadAttachmentModelEntity(!cursor.isNull(cursor.getColumnIndex(ThreadAttachmentModelEntityTable.THREAD_ATTACHMENT_I_D_COLUMN)) ? cursor.getLong(cursor.getColumnIndex(ThreadAttachmentModelEntityTable.THREAD_ATTACHMENT_I_D_COLUMN)) : null, !cursor.isNull(cursor.getColumnIndex(ThreadAttachmentModelEntityTable.FEED_ITEM_ENTITY_I_D_COLUMN)) ? cursor.getLong(cursor.getColumnIndex(ThreadAttachmentModelEntityTable.FEED_ITEM_ENTITY_I_D_COLUMN)) : null, cursor.getString(cursor.getColumnIndex(ThreadAttachmentModelEntityTable.ATTACHMENT_URL_COLUMN)), cursor.getString(cursor.getColumnIndex(ThreadAttachmentModelEntityTable.NAME_COLUMN)), cursor.getString(cursor.getColumnIndex(ThreadAttachmentModelEntityTable.META_INFO_COLUMN)));
    }
}
