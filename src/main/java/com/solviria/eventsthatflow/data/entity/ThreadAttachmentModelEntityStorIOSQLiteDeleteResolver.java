/*
 * Builds the StorIO delete query for a thread attachment, matching the row by its attachment id,
 * the primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ThreadAttachmentModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ThreadAttachmentModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ThreadAttachmentModelEntity threadAttachmentModelEntity) {
        // Only that one row can go; other attachments with the same feed item id keep their rows,
        // since that column is not part of the condition.
        return DeleteQuery.builder()
                .table(ThreadAttachmentModelEntityTable.NAME)
                .where(ThreadAttachmentModelEntityTable.THREAD_ATTACHMENT_I_D_COLUMN + " = ?")
                .whereArgs(threadAttachmentModelEntity.getThreadAttachmentID())
                .build();
    }
}
