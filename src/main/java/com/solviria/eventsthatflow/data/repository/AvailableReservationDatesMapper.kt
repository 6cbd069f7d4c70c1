/*
 * Turns an API list of reservation dates into domain dates as an RxJava Function, so a repository
 * can pass it straight to map.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.model.ReservationAvailableDateModelApi
import com.solviria.eventsthatflow.data.mapper.appointment.toDomain
import com.solviria.eventsthatflow.domain.model.AppointmentAvailableReservationDate
import io.reactivex.functions.Function

internal object AvailableReservationDatesMapper :
    Function<List<ReservationAvailableDateModelApi>, List<AppointmentAvailableReservationDate>> {
    override fun apply(it: List<ReservationAvailableDateModelApi>): List<AppointmentAvailableReservationDate> =
        ArrayList<AppointmentAvailableReservationDate>().apply {
            it.forEach {
                val date = it.toDomain()
                if (date != null) add(date)
            }
        }
}
