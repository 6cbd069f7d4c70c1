/*
 * Combines a seminar and its room reservation groups into one Pair, serving as a stateless RxJava
 * BiFunction for joining two streams; the list is passed on as given.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import io.reactivex.functions.BiFunction

private object SeminarWithGroupsPairing : BiFunction<Seminar, List<RoomReservationGroup>, Pair<Seminar, List<RoomReservationGroup>>> {
    override fun apply(seminar: Seminar, groupsList: List<RoomReservationGroup>)
            : Pair<Seminar, List<RoomReservationGroup>> = Pair(seminar, groupsList)
}
