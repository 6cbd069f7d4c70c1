/*
 * Maps a ThreadAttachmentModelEntity onto the feed item thread attachment table for StorIO's
 * default put. That put tries the update built here first and runs the insert only when the update
 * changes no row. Each put is thus keyed on the attachment id: a known id replaces its row, and a
 * new one adds a row.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ThreadAttachmentModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<ThreadAttachmentModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ThreadAttachmentModelEntity threadAttachmentModelEntity) {
        return InsertQuery.builder()
                .table(ThreadAttachmentModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(ThreadAttachmentModelEntity threadAttachmentModelEntity) {
        // The condition uses the primary key alone, so an update hits at most one row.
        return UpdateQuery.builder()
                .table(ThreadAttachmentModelEntityTable.NAME)
                .where(ThreadAttachmentModelEntityTable.THREAD_ATTACHMENT_I_D_COLUMN + " = ?")
                .whereArgs(threadAttachmentModelEntity.getThreadAttachmentID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ThreadAttachmentModelEntity threadAttachmentModelEntity) {
        // Capacity 5 matches the five columns below. The same values serve both insert and update,
        // so an update rewrites every column, the id included, and a null getter result is stored
        // as NULL.
        final ContentValues contentValues = new ContentValues(5);
        contentValues.put(ThreadAttachmentModelEntityTable.THREAD_ATTACHMENT_I_D_COLUMN, threadAttachmentModelEntity.getThreadAttachmentID());
        contentValues.put(ThreadAttachmentModelEntityTable.FEED_ITEM_ENTITY_I_D_COLUMN, threadAttachmentModelEntity.getFeedItemEntityID());
        contentValues.put(ThreadAttachmentModelEntityTable.ATTACHMENT_URL_COLUMN, threadAttachmentModelEntity.getAttachmentUrl());
        contentValues.put(ThreadAttachmentModelEntityTable.NAME_COLUMN, threadAttachmentModelEntity.getName());
        contentValues.put(ThreadAttachmentModelEntityTable.META_INFO_COLUMN, threadAttachmentModelEntity.getMetaInfo());
        return contentValues;
    }
}
