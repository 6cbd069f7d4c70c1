/*
 * Builds the StorIO delete query for a MassNotificationEntity. It removes the mass_notification
 * row whose ID column equals the entity's mass notification ID, and no other field of the entity
 * is consulted.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class MassNotificationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<MassNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(MassNotificationEntity object) {
        return DeleteQuery.builder()
                .table(MassNotificationEntityTable.NAME)
                .where(MassNotificationEntityTable.MASS_NOTIFICATION_I_D_COLUMN + " = ?")
                .whereArgs(object.getMassNotificationID())
                .build();
    }
}
