/*
 * Registers a room reservation for the current seminar and then cleans up its local draft. The
 * seminar id comes from SeminarRepository. Each Params field is copied, together with that id,
 * into a RegisterNewReservationWithUTC request, which is sent through SeminarLocationsRepository.
 * The returned SaveSuccess then goes through map. map deletes the draft through
 * ReservationRepository only when the save produced an id and a draft id was given, and otherwise
 * passes the result on unchanged. Callers never supply the seminar id; it is always looked up
 * here.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.RegisterNewReservationWithUTC
import com.solviria.eventsthatflow.domain.model.ReminderSettings
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.type.CalendarItemReminder
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

import java.util.Date

/**
 * Use case that registers new seminar location reservation ([RegisterNewReservationWithUTC]). If the result has a
 * non-null [SaveSuccess.id] and a draft ID was given, the local draft reservation is deleted before the result is
 * emitted.
 */
class RegisterNewReservationUseCase constructor(
    executor: AppExecutors,
    private val seminarLocationRepository: SeminarLocationsRepository,
    private val seminarRepository: SeminarRepository,
    private val reservationRepository: ReservationRepository
) : UseCase<SaveSuccess, RegisterNewReservationUseCase.Params>(
        executor
) {
    /**
     * The registration call runs inside flatMap, so it happens only when a seminar id is emitted.
     * Each id the source emits starts its own registration request. An error from the id lookup,
     * the registration or the draft cleanup ends the stream with that error.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SaveSuccess> {
        return seminarRepository.currentSeminarId()
            .flatMap { seminarId ->
                seminarLocationRepository.registerNewReservation(
                    RegisterNewReservationWithUTC(
                        roomID = params.roomID,
                        seminarId = seminarId,
                        userId = params.userId,
                        startDate = params.startDate,
                        endDate = params.endDate,
                        numberOfAttendees = params.numberOfAttendees,
                        appointmentName = params.appointmentName,
                        disableSendInvitations = params.disableSendInvitations,
                        disableSendUpdates = params.disableSendUpdates,
                        attendeeIds = params.attendeeIds,
                        companyCustomersIds = params.companyCustomersIds,
                        seminarOpportunityIDs = params.seminarOpportunityIDs,
                        requiredAttendeeIds = params.requiredAttendeeIds,
                        realLocationId = params.realLocationId,
                        roomReservationDraftID = params.roomReservationDraftID,
                        seminarTopicIDs = params.seminarTopicIDs,
                        startDateUTC = params.startDateUTC,
                        endDateUTC = params.endDateUTC,
                        specialInstructions = params.notes,
                        requireLunch = params.requireLunch,
                        requireBreakfast = params.requireBreakfast,
                        dietaryRestrictionIds = params.dietaryRestrictionIds,
                        seminarOpportunityID = params.seminarOpportunityID,
                        seminarOpportunityOther = params.seminarOpportunityOther,
                        notes = params.notes,
                        overrideShowTimeAsAvailable = params.overrideShowTimeAsAvailable,
                        reminderSettings = params.reminderSettings,
                        isSupportVideoCall = params.isSupportVideoCall,
                        productID = params.productID,
                        customLocation = params.customLocation,
                        teleconferenceUrl = params.teleconferenceUrl,
                        teleconferenceDetails = params.teleconferenceDetails,
                        teleconferenceType = params.teleconferenceType
                    )
                ).flatMap { save -> map(save, params.roomReservationDraftID) }
            }
    }

    /**
     * Deletes the local draft reservation (if necessary) and then emits the provided [saveSuccess] (mapping).
     *
     * @return Mapped [SaveSuccess] object.
     */
    private fun map(saveSuccess: SaveSuccess, roomReservationDraftID: Long?): Observable<SaveSuccess> {
        // Both checks are needed. A null id counts as no saved reservation, so the draft is kept,
        // and a null draft id leaves nothing to delete. For example, id 42 with draft 7 deletes
        // draft 7 first, while a null id with draft 7 emits the result and keeps draft 7.
        return if (saveSuccess.id != null && roomReservationDraftID != null) {
            // The result is mapped from the delete stream's values, so the caller gets it only
            // after the local delete. If the delete fails, its error replaces the result even
            // though the save already returned.
            reservationRepository.deleteDraftReservationLocal(roomReservationDraftID)
                .toObservable()
                .map { saveSuccess }
        } else {
            Observable.just(saveSuccess)
        }
    }

    /**
     * Fields without defaults must be set by the caller. The others default to null, false, an
     * empty list or a ReminderSettings built from CalendarItemReminder.DEFAULT. The seminar id is
     * not part of Params.
     */
    class Params(
        val roomID: Long? = null,
        val userId: Long,
        val startDate: Date?,
        val endDate: Date?,
        val startDateUTC: Date?,
        val endDateUTC: Date?,
        val numberOfAttendees: Int,
        val appointmentName: String,
        val notes: String,
        val disableSendInvitations: Boolean,
        val disableSendUpdates: Boolean,
        val attendeeIds: List<Long>,
        val companyCustomersIds: List<Long>,
        val seminarOpportunityIDs: List<Long>,
        val requiredAttendeeIds: List<Long>,
        val overrideShowTimeAsAvailable: Boolean? = null,
        val seminarOpportunityID: Long? = null,
        val seminarOpportunityOther: String? = null,
        val reminderSettings: ReminderSettings = ReminderSettings(CalendarItemReminder.DEFAULT, null),
        val isSupportVideoCall: Boolean? = null,
        val productID: Long? = null,
        val requireLunch: Boolean = false,
        val requireBreakfast: Boolean = false,
        val dietaryRestrictionIds: List<Long> = emptyList(),
        val customLocation: String? = null,
        val roomReservationDraftID: Long? = null,
        val seminarTopicIDs: List<Long>,
        val realLocationId: String? = null,
        val teleconferenceUrl: String? = null,
        val teleconferenceDetails: String? = null,
        val teleconferenceType: TeleconferenceEntityTypes? = null
    )
}
