/*
 * Updates an existing room reservation within the current seminar. The caller fills Params.
 * buildUseCaseObservable first asks the seminar repository for the current seminar id. It then
 * passes that id, together with the Params fields, to the locations repository as an
 * UpdateReservationWithUTC. The repository's SaveSuccess becomes the use case's result. The
 * AppExecutors instance is handed straight to the UseCase base class.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.ReminderSettings
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.UpdateReservationWithUTC
import com.solviria.eventsthatflow.domain.model.type.CalendarItemReminder
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import io.reactivex.Observable

class UpdateReservationUseCase(executor: AppExecutors,
                               private val seminarLocationRepository: SeminarLocationsRepository,
                               private val seminarRepository: SeminarRepository)
    : UseCase<SaveSuccess, UpdateReservationUseCase.Params>(executor) {

    /**
     * Carries both local startDate/endDate strings and their UTC counterparts. Most optional
     * fields default to null. Reminders default to CalendarItemReminder.DEFAULT with a null value,
     * dietary restrictions to an empty list, and lunch and breakfast to false. seminarTopicIDs has
     * no default but comes after defaulted parameters, so callers that skip the defaults must use
     * named arguments.
     */
    class Params(val roomID: Long?,
                 val userId: Long,
                 val roomReservationUserId: Long,
                 val startDate: String?,
                 val endDate: String?,
                 val startDateUTC: String?,
                 val endDateUTC: String?,
                 val numberOfAttendees: Int,
                 val appointmentName: String,
                 val notes: String,
                 val disableSendInvitations: Boolean,
                 val disableSendUpdates: Boolean,
                 val attendeeIds: List<Long>,
                 val companyCustomersIds: List<Long>,
                 val seminarOpportunityIDs: List<Long>,
                 val requiredAttendeeIds: MutableList<Long>,
                 val requireLunch: Boolean = false,
                 val requireBreakfast: Boolean = false,
                 val seminarOpportunityID: Long? = null,
                 val seminarOpportunityOther: String? = null,
                 val overrideShowTimeAsAvailable: Boolean? = null,
                 val isSupportVideoCall: Boolean? = null,
                 val dietaryRestrictionIds: List<Long> = emptyList(),
                 val reminderSettings: ReminderSettings = ReminderSettings(CalendarItemReminder.DEFAULT, null),
                 val productID: Long? = null,
                 val customLocation: String? = null,
                 val seminarTopicIDs: List<Long>,
                 val realLocationId: String? = null,
                 val teleconferenceUrl: String? = null,
                 val teleconferenceDetails: String? = null,
                 val teleconferenceType: TeleconferenceEntityTypes? = null)

    /**
     * The UpdateReservationWithUTC arguments are positional, so their order must match that
     * constructor's parameter list. Swapping two values of the same type, such as the two UTC
     * strings or two Long ids, would still compile and send the wrong data.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SaveSuccess> {
        // flatMap starts one update for each id that currentSeminarId emits, so a stream that
        // emits twice updates the reservation twice. An error from that stream means no update is
        // attempted.
        return seminarRepository.currentSeminarId().flatMap {
            // The UTC times come first, and the current seminar id goes fourth, between
            // roomReservationUserId and roomID.
            seminarLocationRepository.updateReservation(
                    UpdateReservationWithUTC(
                    params.startDateUTC, params.endDateUTC, params.roomReservationUserId,
                    it, params.roomID, params.userId, params.startDate, params.endDate,
                    params.numberOfAttendees, params.notes, params.requireLunch,
                    params.requireBreakfast, params.appointmentName, params.seminarOpportunityID,
                    params.seminarOpportunityIDs, params.seminarOpportunityOther,
                    params.notes, params.overrideShowTimeAsAvailable,
                    params.isSupportVideoCall, params.disableSendInvitations,
                    params.disableSendUpdates, params.dietaryRestrictionIds,
                    params.attendeeIds, params.companyCustomersIds,
                    params.reminderSettings, params.productID, params.customLocation,
                    params.seminarTopicIDs, params.realLocationId, params.requiredAttendeeIds,
                    params.teleconferenceUrl, params.teleconferenceDetails, params.teleconferenceType
            ))
        }
    }
}
