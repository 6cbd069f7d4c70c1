/*
 * Builds the StorIO delete query for a feed item, naming the feed_item table and its feed_item_id
 * column as literals and matching the entity's id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class FeedItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<FeedItemEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(FeedItemEntity object) {
        return DeleteQuery.builder()
                .table("feed_item")
                .where("feed_item_id = ?")
                .whereArgs(object.getId())
                .build();
    }
}
