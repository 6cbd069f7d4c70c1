/*
 * Produces the delete for one attachment: it targets the row in room_reservation_attachments whose
 * id column equals the entity's id. For example, an entity with id 7 removes only the row with id
 * 7.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationAttachmentModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomReservationAttachmentModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(RoomReservationAttachmentModelEntity object) {
        return DeleteQuery.builder()
                .table(RoomReservationAttachmentModelEntityTable.NAME)
                .where(RoomReservationAttachmentModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
