/*
 * Reuses the parent's column mapping for RoomReservationModelWithEditAllowedEntity but drops the
 * per-user edit-allowed column, so writes through this resolver never set that column.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues

import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity

class AllRoomReservationWithEditAllowedEntityPutResolver(
    roomReservationUserPutResolver: RoomReservationUserModelEntityPutResolver,
    roomWithReservationPutResolver: RoomWithReservationEntityPutResolver)
    : RoomReservationWithEditAllowedEntityPutResolver(roomReservationUserPutResolver, roomWithReservationPutResolver) {
    override fun mapToContentValues(`object`: RoomReservationModelWithEditAllowedEntity): ContentValues {
        val cv = super.mapToContentValues(`object`)
        // Removing a key that is absent leaves the ContentValues unchanged.
        cv.remove("room_reservation_model_with_edit_allowed_for_current_user")
        return cv
    }
}
