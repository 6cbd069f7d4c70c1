/*
 * Forwards a request to add attendees and company customers to a room reservation to the locations
 * repository, subscribing on the RxJava IO scheduler.
 */
package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddReservationAttendeesUseCase @Inject constructor(
    private val seminarLocationsRepository: SeminarLocationsRepository
) {
    /**
     * By default this passes an empty customer list and false for disableSendNotifications; the
     * Single emits Unit once the repository call succeeds.
     */
    fun react(
        roomReservationUserId: Long,
        attendeeIds: List<Long>,
        companyCustomersIds: List<Long> = listOf(),
        disableSendNotifications: Boolean = false
    ): Single<Unit> =
        seminarLocationsRepository.addReservationAttendees(
            roomReservationUserId, attendeeIds, companyCustomersIds, disableSendNotifications
        )
            .subscribeOn(Schedulers.io())
}
