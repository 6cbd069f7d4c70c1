/*
 * Builds the StorIO delete query for a comment, matching the post id primary key column, so a
 * delete removes at most the one row with that post id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class FeedItemCommentEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<FeedItemCommentEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(FeedItemCommentEntity object) {
        return DeleteQuery.builder()
                .table(FeedItemCommentEntityTable.NAME)
                .where(FeedItemCommentEntityTable.POST_I_D_COLUMN + " = ?")
                .whereArgs(object.getPostID())
                .build();
    }
}
