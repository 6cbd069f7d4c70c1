/*
 * Ties the attachment put, get and delete resolvers together in one mapping; once registered with
 * StorIOSQLite, it lets attachment entities be written, read and deleted as objects.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationAttachmentModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomReservationAttachmentModelEntity> {

    public RoomReservationAttachmentModelEntitySQLiteTypeMapping() {
        super(new RoomReservationAttachmentModelEntityStorIOSQLitePutResolver(),
                new RoomReservationAttachmentModelEntityStorIOSQLiteGetResolver(),
                new RoomReservationAttachmentModelEntityStorIOSQLiteDeleteResolver());
    }
}
