/*
 * Asks the user repository for the calendar availability of a set of users within the current
 * seminar. The seminar id is resolved first from the seminar repository, and then it and every
 * Params field are passed to the availability query.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailability
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository

import io.reactivex.Observable

class GetUserCalendarAvailabilityUseCase(
    executor: AppExecutors,
    private val seminarRepository: SeminarRepository,
    private val userRepository: UserRepository
) : UseCase<UserCalendarAvailability, GetUserCalendarAvailabilityUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<UserCalendarAvailability> {
        // flatMap starts one query per emitted seminar id, so if currentSeminarId emits more than
        // once, results from several queries can interleave.
        return seminarRepository.currentSeminarId().flatMap { seminarId ->
            userRepository.getUserCalendarAvailability(
                seminarId,
                params.fromDate,
                params.toDate,
                params.usersIds,
                params.checkFromDate,
                params.durationInMinutes,
                params.roomId,
                params.roomReservationUserId
            )
        }
    }

    /**
     * The date strings and the nullable fields are forwarded as they are, with null passed through
     * when a field is absent.
     */
    class Params(
        val fromDate: String,
        val toDate: String,
        val usersIds: List<Long>,
        val checkFromDate: String?,
        val durationInMinutes: Int?,
        val roomId: Long?,
        val roomReservationUserId: Long?
    )
}
