package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.common.Result
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable

class ChangeUserReservationStatusUseCase(
    appExecutors: AppExecutors,
    private val seminarLocationsRepository: SeminarLocationsRepository,
    private val getReservationModelUseCase: GetReservationModelUseCase
) : UseCase<Result<UserCalendarAvailabilityModel>, ChangeUserReservationStatusUseCase.Params>(
    appExecutors
) {

    /**
     * The user id comes from AuthUtils, so a change always applies to the current user.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Result<UserCalendarAvailabilityModel>> {

        // The status change is sent first, then the reservation is reloaded remotely; the status
        // result is emitted only after the reload succeeds.
        return seminarLocationsRepository
            .updateRoomReservationAttendeeStatus(params.userStatus, params.roomReservationId ,
                AuthUtils.getUserId(), params.checkUserAvailability)
            .flatMap { result ->
                getReservationModelUseCase.getReservationModelRemote(params.roomReservationId, true)
                    .map { result }
            }.toObservable()
    }

    /**
     * Represents data required for change reservation's user status.
     * @param roomReservationId type: [Long] - room reservation's id
     * @param userStatus type: [Int] - user's status
     * @param checkUserAvailability type: [Boolean] - check if user is busy in the specific range of time
     */
    data class Params(val roomReservationId: Long, val userStatus: Int,
                      val checkUserAvailability: Boolean)
}
