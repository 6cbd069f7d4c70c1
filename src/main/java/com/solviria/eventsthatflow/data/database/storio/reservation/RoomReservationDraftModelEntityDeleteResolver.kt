/*
 * Inherits all delete behavior for RoomReservationDraftModelEntity from its base resolver and
 * overrides nothing.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntityStorIOSQLiteDeleteResolver

class RoomReservationDraftModelEntityDeleteResolver : RoomReservationDraftModelEntityStorIOSQLiteDeleteResolver() {
}
