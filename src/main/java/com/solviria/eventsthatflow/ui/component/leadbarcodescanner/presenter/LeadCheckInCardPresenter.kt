/*
 * Drives a lead check-in card after a barcode scan. A scanned string is resolved to a lead and its
 * reservations, which are cached in processScanModel, and the view is then told whether to offer
 * check-in or undo. Later button handlers all read that cached model, using its first reservation
 * and the lead's user id, so verifyNewLead must succeed before check-in or undo can work. Check-in
 * follows the seminar's check-in config: the disclaimer and signature routes open other screens,
 * while the plain route writes PARTICIPATED directly and undo writes NOT_SET. Each Rx subscription
 * is added to disposables and shows or hides a progress indicator around its call.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetAttendeeCheckInConfigUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetCustomerCustomFieldsUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadAnswersUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadSurveysMetaDataUseCase
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.repository.UpdateRoomReservationParticipationStatusRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadCheckInCardView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import org.koin.core.inject

class LeadCheckInCardPresenter(view: LeadCheckInCardView) : BasePresenter<LeadCheckInCardView>(view) {

	companion object {
		/**
		 * Sent as the event id, together with the room reservation user id, when requesting the
		 * attendee's check-in config for the disclaimer route.
		 */
		private const val DEF_EVENT_ID_FOR_SIGN_IN = 0L
	}
	/**
	 * Holds the last successful scan result. It is null until verifyNewLead succeeds, and a failed
	 * scan leaves the previous value in place.
	 */
	private var processScanModel: ProcessScanModel? = null
	private val getLeadByBarcodeUseCase: GetLeadByBarcodeUseCase by inject()
	private val getLeadSurveysMetaDataUseCase: GetLeadSurveysMetaDataUseCase by inject()
	private val getLeadAnswersUseCase: GetLeadAnswersUseCase by inject()
	private val updateRoomReservationParticipationStatusRepository: UpdateRoomReservationParticipationStatusRepository
			by inject()
	private val getCurrentSeminarModel: GetCurrentSeminarUseCase by inject()
	private val getAttendeeCheckInConfig: GetAttendeeCheckInConfigUseCase by inject()
	private val getCustomerCustomFieldsUseCase: GetCustomerCustomFieldsUseCase by inject()
	private val appExecutors: AppExecutors by inject()

	/**
	 * Shows the checked-in state for the first cached reservation without any network call. It
	 * throws NoSuchElementException when nothing has been scanned.
	 */
	fun leadCheckInSuccessResult() {
		leadCheckInSuccess(getRoomReservationForCheckIn())
	}

	fun verifyNewLead(scanningData: String?) {
		// Null, empty or whitespace-only data never reaches the use case.
		if (scanningData.isNullOrBlank()) {
			leadVerificationFailure()
			return
		}
		val params = GetLeadByBarcodeUseCase.Params(scanningData)
		disposables.add(getLeadByBarcodeUseCase.react(params)
				.doOnSubscribe { view?.showShimmerProgress() }
				.subscribe({
					view?.hideShimmerProgress()
					// The result is cached before the view is updated, so later button handlers
					// act on this lead.
					processScanModel = it
					leadVerificationSuccess(it)
				}, {
					view?.hideShimmerProgress()
					leadVerificationFailure()
					L.e(it)
				}))
	}

	private fun leadVerificationSuccess(processScanModel: ProcessScanModel) {
		view?.showLeadProfileData(processScanModel.lead)

		// The profile is already shown at this point, so a lead without reservations still gets
		// its data, only with the no-reservation state.
		if (processScanModel.reservations.isEmpty()) {
			view?.showNoReservation()
			return
		}

		// Only the first reservation is checked, and the lead is matched among its attendees by
		// userId. With no reservation user, no attendees or no match, the method returns and
		// offers neither check-in nor undo.
		val currentAttendee = processScanModel.reservations.first().roomReservationUser?.attendees?.firstOrNull {
			it.userId == processScanModel.lead.userID
		} ?: return
		// Any status other than PARTICIPATED, including NOT_SET, offers check-in.
		if (currentAttendee.participationStatus == RoomReservationParticipationStatus.PARTICIPATED) {
			view?.showReservationUndoCheckIn(processScanModel.reservations.first())
		} else {
			view?.showReservationCheckIn(processScanModel.reservations.first())
		}
	}

	fun onCardClicked() {
		// Without a prior successful scan, the click is ignored.
		processScanModel?.run {
			loadLeadProfileDataAndOpen(lead)
		}
	}

	fun viewAllAppointmentButtonClicked() {
		view?.goToAppointmentsActivity()
	}

	fun checkInLeadButtonClicked() {
		// The config is read from the current seminar again on every click.
		disposables.add(getCurrentSeminarModel.react(GetCurrentSeminarUseCase.Params())
				.map { it.checkInConfig }
				.subscribe({
							   // getRoomReservationForCheckIn runs inside this callback, so
							   // missing scan data throws here.
							   chooseLeadCheckInStrategy(it, getRoomReservationForCheckIn())
						   }, {
							   L.e(it)
							   leadCheckInFailure()
						   }
				)
		)
	}

	fun undoCheckInLeadButtonClicked() {
		undoCheckIn(processScanModel?.lead ?: throw  NullPointerException(), getRoomReservationForCheckIn())
	}

	/**
	 * The branches are checked in order, so the disclaimer wins when both disclaimer and signature
	 * are set. The direct update runs only when neither is set, and when isStandard is false no
	 * branch matches and nothing happens.
	 */
	private fun chooseLeadCheckInStrategy(leadCheckInConfig: CheckInConfig, reservation: RoomReservationModel) {
		when {
			leadCheckInConfig.isStandard && leadCheckInConfig.isLegalDisclaimer -> {
				val roomReservationUser = getRoomReservationForCheckIn().roomReservationUser
				// first with a predicate throws NoSuchElementException when no attendee matches
				// the lead, unlike the firstOrNull used when the scan is shown.
				val attendee = roomReservationUser?.attendees?.first { it.userId == getCurrentLeadUserId() }
				checkInLeadWithDisclaimer(
						attendeeUser = attendee ?: throw  NullPointerException(),
						roomReservationUserId = getRoomReservationForCheckIn().roomReservationUser?.id ?: throw  NullPointerException()
				)
			}
			leadCheckInConfig.isStandard && leadCheckInConfig.isSignatureCapture -> {
				val roomReservationUser = getRoomReservationForCheckIn().roomReservationUser
				val attendee = roomReservationUser?.attendees?.first { it.userId == getCurrentLeadUserId() }
				checkInLeadWithSignature(
						attendeeUser = attendee ?: throw  NullPointerException(),
						roomReservationUserId = getRoomReservationForCheckIn().roomReservationUser?.id ?: throw  NullPointerException()
				)
			}
			leadCheckInConfig.isStandard && !leadCheckInConfig.isLegalDisclaimer && !leadCheckInConfig.isSignatureCapture -> {
				checkInLeadStandard(reservation)
			}
		}
	}

	private fun checkInLeadWithDisclaimer(attendeeUser: AttendeeUser, roomReservationUserId: Long) {
		loadAttendeeDeclaimerAndPresentResult(attendeeUser, roomReservationUserId)
	}

	private fun checkInLeadWithSignature(attendeeUser: AttendeeUser, roomReservationUserId: Long) {
		view?.goToSignInSignatureActivity(attendeeUser, roomReservationUserId)
	}

	private fun loadAttendeeDeclaimerAndPresentResult(attendeeUser: AttendeeUser, roomReservationUserId: Long) {
		// Fetches the attendee's config for this reservation user and passes it, with the
		// attendee, to the disclaimer screen. No status update is made here.
		disposables.add(getAttendeeCheckInConfig.react(GetAttendeeCheckInConfigUseCase.Params(roomReservationUserId, DEF_EVENT_ID_FOR_SIGN_IN))
				.doOnSubscribe { view?.showProgress() }
				.subscribe({
					view?.hideProgress()
					view?.goToSignInDisclaimerActivity(it, attendeeUser, roomReservationUserId)
				}, {
					view?.hideProgress()
					val noInternet = it is NoInternetConnectionException
					L.e(it)
				}))
	}

	private fun checkInLeadStandard(reservation: RoomReservationModel) {
		// The status is sent as the enum ordinal, so reordering RoomReservationParticipationStatus
		// changes the value sent.
		disposables.add(updateRoomReservationParticipationStatusRepository.updateRoomReservationParticipationStatus(
				RoomReservationUpdateParticipationStatusArgs(
					roomReservationUserId = getRoomReservationForCheckIn().roomReservationUser?.id ?: throw  NullPointerException(),
					attendeeUserId = getCurrentLeadUserId(),
					participationStatus = RoomReservationParticipationStatus.PARTICIPATED.ordinal
				)
		)
				.addSchedulers(appExecutors)
				.doOnSubscribe { view?.showProgress() }
				.subscribe({
					view?.hideProgress()
					// processScanModel is not updated, so its cached attendee status still
					// reflects the original scan.
					leadCheckInSuccess(reservation)
				}, {
					view?.hideProgress()
					L.e(it)
					leadCheckInFailure()
				})
		)
	}

	private fun leadCheckInSuccess(reservation: RoomReservationModel) {
		view?.showReservationUndoCheckIn(reservation)
		view?.showCheckedInHeader()
	}

	/**
	 * Mirrors checkInLeadStandard with NOT_SET, but it takes the ids from the passed lead and
	 * reservation rather than from the cached helpers.
	 */
	private fun undoCheckIn(lead: LeadListItem, reservation: RoomReservationModel) {
		disposables.add(updateRoomReservationParticipationStatusRepository.updateRoomReservationParticipationStatus(
				RoomReservationUpdateParticipationStatusArgs(
					roomReservationUserId = reservation.roomReservationUser?.id ?: throw  NullPointerException(),
					attendeeUserId = lead.userID ?: throw  NullPointerException(),
					participationStatus = RoomReservationParticipationStatus.NOT_SET.ordinal
				)
		)
				.addSchedulers(appExecutors)
				.doOnSubscribe { view?.showProgress() }
				.subscribe({
					view?.hideProgress()
					leadUndoCheckInSuccess(reservation)
				}, {
					view?.hideProgress()
					L.e(it)
					leadUndoCheckInFailure()
				})
		)
	}

	private fun leadUndoCheckInSuccess(reservation: RoomReservationModel) {
		view?.showReservationCheckIn(reservation)
		view?.showUndoCheckedInHeader()
	}

	private fun loadLeadProfileDataAndOpen(lead: LeadListItem) {
		// zip pairs the survey metadata with the lead's answers. If either call fails, the error
		// branch runs and the profile is not opened, and a null leadMasterID throws while the
		// request is built.
		disposables.add(Observable.zip(getLeadSurveysMetaDataUseCase.react(Unit),
									   getLeadAnswersUseCase.react(GetLeadAnswersUseCase.Params(lead.leadMasterID
                                               ?: throw  NullPointerException())),
									   BiFunction<List<LeadSurveyListItem>, List<LeadSurveyAnswer>, Pair<List<LeadSurveyListItem>, List<LeadSurveyAnswer>>> { t1, t2 -> t1 to t2 })
				.doOnSubscribe { view?.showProgress() }
				.subscribe({
					// Custom fields are loaded as a second step, once surveys and answers are both
					// available.
					getCustomFields(lead, it.first, it.second)
					view?.hideProgress()
				}, {
					view?.hideProgress()
					L.e(it)
				}
				))
	}

	private fun getCustomFields(lead: LeadListItem, leadSurveys: List<LeadSurveyListItem>, leadSurveyAnswers: List<LeadSurveyAnswer>) {
		disposables.add(getCustomerCustomFieldsUseCase.react(
				GetCustomerCustomFieldsUseCase.Params(
						customerId = lead.companyCustomerId,
						userId = lead.userID
				)
		)
				.subscribe({ customFields ->
							   view?.hideProgress()
							   view?.openLeadProfile(lead, leadSurveys, leadSurveyAnswers, customFields)
						   }
						   , {
							   view?.hideProgress()
							   // A failed custom-field load still opens the profile, with an empty
							   // field list.
							   view?.openLeadProfile(lead, leadSurveys, leadSurveyAnswers, listOf())
							   L.e(it)
						   }
				)
		)
	}

	private fun getCurrentLeadUserId(): Long {
		// Throws when no scan is cached or when the lead has no userID.
		return processScanModel?.lead?.userID ?: throw  NullPointerException()
	}

	private fun getRoomReservationForCheckIn(): RoomReservationModel {
		// Always returns the first reservation, and first() on an empty list also throws
		// NoSuchElementException.
		return processScanModel?.reservations?.first() ?: throw  NoSuchElementException("No reservation for current lead")
	}

	private fun leadVerificationFailure() {
	}

	private fun leadCheckInFailure() {
	}

	private fun leadUndoCheckInFailure() {
	}

}
