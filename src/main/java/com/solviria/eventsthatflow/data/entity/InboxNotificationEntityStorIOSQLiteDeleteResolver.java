/*
 * Deletes an InboxNotificationEntity by matching its key against notification_message_instance_id
 * in the notification table. These names are string literals that must stay in step with the put
 * and get resolvers.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class InboxNotificationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<InboxNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(InboxNotificationEntity object) {
        return DeleteQuery.builder()
                .table("notification")
                .where("notification_message_instance_id = ?")
                .whereArgs(object.getKey())
                .build();
    }
}
