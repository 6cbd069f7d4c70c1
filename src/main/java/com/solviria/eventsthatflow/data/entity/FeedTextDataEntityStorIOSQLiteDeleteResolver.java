/*
 * Builds the delete for one feed_text_data row by matching all three columns of the table's
 * composite primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class FeedTextDataEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<FeedTextDataEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(FeedTextDataEntity object) {
        // The company flag is passed as 1 or 0 to match the INTEGER stored for it. Dropping a
        // condition would also delete rows that share only a thread id or key.
        return DeleteQuery.builder()
                .table(FeedTextDataEntityTable.NAME)
                .where(FeedTextDataEntityTable.FEED_THREAD_ID_COLUMN + " = ? AND " + FeedTextDataEntityTable.KEY_COLUMN + " = ? AND " + FeedTextDataEntityTable.IS_COMPANY_FEED_COLUMN + " = ?")
                .whereArgs(object.getFeedThreadId(),object.getKey(),object.isCompanyFeed() ? 1 : 0)
                .build();
    }
}
