/*
 * Builds the delete query that removes the message_notifications row whose conversation_id equals
 * the entity's conversation ID. The table and column names are string literals, and they must stay
 * identical to those in the put and get resolvers.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class MessageNotificationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<MessageNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(MessageNotificationEntity object) {
        return DeleteQuery.builder()
                .table("message_notifications")
                .where("conversation_id = ?")
                .whereArgs(object.getConversationId())
                .build();
    }
}
