/*
 * Maps API room reservation group items to domain groups as an RxJava Function for use in map.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.model.RoomReservationGroupListItemModelApi
import com.solviria.eventsthatflow.data.mapper.appointment.toDomain
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import io.reactivex.functions.Function

internal object RoomReservationGroupsMapper :
    Function<List<RoomReservationGroupListItemModelApi>, List<RoomReservationGroup>> {
    /**
     * Each item adds exactly one group to a list presized to the input, so the output matches it
     * in count and order.
     */
    override fun apply(it: List<RoomReservationGroupListItemModelApi>): List<RoomReservationGroup> =
        ArrayList<RoomReservationGroup>(it.size).apply { it.forEach { add(it.toDomain()) } }
}
