/*
 * Drives a screen that creates a new session or edits an existing one. It keeps every form value
 * in mutable fields and pushes each change back to the view through its update calls. One of the
 * two initialize overloads must run first. The date overload seeds a default date, a default time
 * and the current user as sole attendee. The edit overload copies a SessionEditModel and then
 * loads the instance's attendees and groups, after which both build the view and fetch calendar
 * availability for the attendees. Picker results arrive through the onResult methods, while name,
 * subtitle and meeting fields arrive only with the create or edit click, which validates and then
 * submits event, instance and image arguments through CreateEditSessionUseCase.
 */
package com.solviria.eventsthatflow.ui.component.session_create.presenter

import android.content.Context
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase
import com.solviria.eventsthatflow.domain.interactor.session.CreateEditSessionUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetEventInstanceUseCase
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.TeamShortModel
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailability
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.event.EventInstanceAdminModel
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventInstanceModelArgs
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventModelArgs
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.session_create.model.SessionEditModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.ui.component.session_create.model.toSessionFieldsModel
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlin.LazyThreadSafetyMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject

class NewSessionPresenter(_view: NewSessionView) : BasePresenter<NewSessionView>(_view), KoinComponent {

    companion object {
        private const val EMPTY_STRING = ""
    }

    /**
     * Each dependency is resolved from Koin on first access without locking, so that first access
     * is expected on a single thread. Context is also touched during construction, because
     * sessionNewImageFile is built from its cache directory.
     */
    private val context: Context by lazy(LazyThreadSafetyMode.NONE) { inject<Context>().value }

    private val getCurrentUser: GetCurrentUserProfileUseCase by lazy(LazyThreadSafetyMode.NONE) { inject<GetCurrentUserProfileUseCase>().value }

    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by lazy(LazyThreadSafetyMode.NONE) { inject<GetCurrentSeminarUseCase>().value }

    private val createEditSessionUseCase: CreateEditSessionUseCase by lazy(LazyThreadSafetyMode.NONE) { inject<CreateEditSessionUseCase>().value }

    private val userCalendarAvailabilityUseCase by lazy(LazyThreadSafetyMode.NONE) { inject<GetUserCalendarAvailabilityUseCase>().value }

    private val getEventInstanceUseCase by lazy(LazyThreadSafetyMode.NONE) { inject<GetEventInstanceUseCase>().value }

    /**
     * Picker selections. They start empty for a new session, and each onResult call replaces them
     * wholesale rather than merging.
     */
    private var sessionTracks: List<SeminarTrackModel> = emptyList()
    private var sessionPresenters: List<Facilitator> = emptyList()
    private var sessionAttendees: List<Person> = emptyList()
    private var sessionGroups: List<TeamShortModel> = emptyList()

    /**
     * These ids stay null when creating. The edit overload of initialize fills them from the
     * SessionEditModel, and editSession passes the instance id in both request models.
     */
    private var sessionEventId: Long? = null
    private var sessionEventInstanceId: Long? = null
    private var sessionName: String? = null
    private var sessionSubtitle: String? = null
    private var sessionDate: DateTime? = null
    private var sessionTime: TimeIntervalModel? = null
    private var sessionRoom: Room? = null
    private var sessionRealLocation: Location? = null
    private var sessionDescription: String? = null
    /**
     * Image flags sent with each submit. onResultEditImage sets selected and clears removed, and
     * onImageRemoveClicked does the reverse, so at most one is true once either has run.
     */
    private var sessionImageRemoved = false
    private var sessionImageSelected = false
    private var sessionOnlineMeetingLink: String? = null
    private var sessionOnlineMeetingInfo: String? = null
    /**
     * True means the session is for everyone. onVisibilityModeChanged stores the inverse of the
     * switch state, so a checked switch gives false.
     */
    private var sessionIsForAll: Boolean = true

    /**
     * Fixed destination for the edited image inside the app cache. The same path is reused every
     * time, which is why each initialize deletes any leftover file first.
     */
    private val sessionNewImageFile: File = File(context.applicationContext.cacheDir, "createEvent_image_original")

    /**
     * Filled item by item by loadScheduleTimelineItems and cleared at the start of every load, so
     * it holds only the latest range's results.
     */
    private var usersCalendarAvailabilities: MutableList<UserCalendarAvailability> = mutableListOf()

    /**
     * Read once at construction. It decides, for the presenter's whole lifetime, whether submits
     * send local or UTC start and end times.
     */
    private val isSeminarVirtual = isSeminarVirtualMode()

    /**
     * Free-text location. With sessionRoom and sessionRealLocation it forms the location choice,
     * and each onResultSelect location handler leaves exactly one of the three set.
     */
    private var customRoomName: String? = null

    fun initialize(forDayDate: DateTime?) {
        if (sessionNewImageFile.exists()) {
            sessionNewImageFile.delete()
        }
        // Keeps the chosen day but uses the current time of day. A forDayDate of some day at
        // midnight, opened at 14:20, becomes that day at 14:20, which then seeds the default time
        // range. With no date, today at the current time is used.
        var dateTime = DateTime.now()
        forDayDate?.millisOfDay()?.setCopy(dateTime.millisOfDay)?.let { dateTime = it }
        sessionDate = dateTime
        sessionTime = createSessionDefTime(dateTime)

        view?.updateDateRow(sessionDate)
        view?.updateTimeRow(sessionTime)

        // A new session's attendee list starts as only the current user. The timeline load that
        // follows depends on it, because it asks for availability of those attendee ids.
        loadNecessaryDataForCreate { user, seminar ->
            sessionAttendees = listOf(mapToPerson(user))
            view?.updateAttendeeRow(sessionAttendees)
            // A new session is built as visible to all. Tracks are offered only when the seminar
            // allows them, and a null setting counts as not allowed.
            view?.buildView(seminar.allowTracks ?: false, seminar.isCurrentUserAdmin(), true)
            loadScheduleTimelineItems()
        }
    }

    fun initialize(editModel: SessionEditModel) {
        if (sessionNewImageFile.exists()) {
            sessionNewImageFile.delete()
        }

        sessionEventId = editModel.id
        sessionEventInstanceId = editModel.instanceId
        sessionName = editModel.name
        sessionSubtitle = editModel.subtitle
        sessionDate = editModel.date
        sessionTime = editModel.time
        sessionRoom = editModel.locationRoom
        sessionRealLocation = editModel.locationReal
        customRoomName = editModel.customRoomName
        sessionTracks = editModel.track
        sessionPresenters = editModel.presenter
        sessionDescription = editModel.description
        sessionOnlineMeetingLink = editModel.onlineMeetingLink
        sessionOnlineMeetingInfo = editModel.onlineMeetingInfo

        // The view is filled from the model right away, before the remote load below finishes.
        view?.updateAllRows(editModel.toSessionFieldsModel())

        // The model id must be non-null here or this throws. Loaded attendees replace the local
        // list before the timeline load, so availability is fetched for the instance's actual
        // attendees.
        loadNecessaryDataForEdit(editModel.id!!) { getEventInstanceAdmin, seminar ->
            sessionAttendees = getEventInstanceAdmin.users.map { it.toPerson() }
            sessionGroups = getEventInstanceAdmin.teams
            view?.updateAttendeeRow(sessionAttendees)
            view?.updateGroupsRow(sessionGroups)
            sessionIsForAll = getEventInstanceAdmin.isForAll
            view?.updateVisibilityModeRow(getEventInstanceAdmin.isForAll)
            view?.buildView(seminar.allowTracks ?: false, seminar.isCurrentUserAdmin(), getEventInstanceAdmin.isForAll)
            loadScheduleTimelineItems()
        }
    }

    fun onCreateButtonClicked(
            sessionName: String?,
            sessionSubtitle: String?,
            onlineMeetingLink: String?,
            onlineMeetingInfo: String?,
            isOnlineMeetingEnable: Boolean
    ) {
        // Typed fields are copied in only at submit time, so validation below sees the latest text
        // rather than values from initialization.
        this.sessionName = sessionName
        this.sessionSubtitle = sessionSubtitle
        this.sessionOnlineMeetingLink = onlineMeetingLink
        this.sessionOnlineMeetingInfo = onlineMeetingInfo

        // Nothing is sent when validation fails, because the failing check has already shown its
        // own error.
        if (verifyNewSessionData(isOnlineMeetingEnable)) {
            createNewSession()
        }
    }

    fun onEditButtonClicked(
            sessionName: String?,
            sessionSubtitle: String?,
            onlineMeetingLink: String?,
            onlineMeetingInfo: String?,
            isOnlineMeetingEnable: Boolean
    ) {
        this.sessionName = sessionName
        this.sessionSubtitle = sessionSubtitle
        this.sessionOnlineMeetingLink = onlineMeetingLink
        this.sessionOnlineMeetingInfo = onlineMeetingInfo

        // Edit goes through the same validation as create, so both flows apply the same field
        // rules.
        if (verifyNewSessionData(isOnlineMeetingEnable)) {
            editSession()
        }
    }

    fun onDateRowClicked(date: DateTime?, time: TimeIntervalModel?) {
        view?.showDateSelectorDialog(date, time)
    }

    fun onTimeRowClicked(date: DateTime?, time: TimeIntervalModel?) {
        view?.showTimeSelectorDialog(date, time)
    }

    /**
     * A new location choice opens the selector with no current values, whereas changing the type
     * passes the current room and real location.
     */
    fun onLocationRowClicked() {
        view?.openLocationSelectActivity(null, null)
    }

    fun onEditLocationRowClicked() {
        view?.showBottomMenu(listOf(
                Pair("Edit Location", { onEditLocationClicked() }),
                Pair("Change Location Type", { onChangeLocationTypeClicked() })
        ))
    }

    /**
     * The picked file is the editor's source and sessionNewImageFile is its destination.
     * onResultEditImage later shows that destination path.
     */
    fun onImageSelected(imageFile: File) {
        view?.openImageEditor(imageFile, sessionNewImageFile)
    }

    private fun onChangeLocationTypeClicked() {
        view?.openLocationSelectActivity(sessionRoom, sessionRealLocation)
    }

    /**
     * Opens the editor for whichever location is set, checking room first, then real location,
     * then custom name. Each branch returns so only one editor opens, and if none is set nothing
     * happens.
     */
    private fun onEditLocationClicked() {
        sessionRoom?.let {
            view?.openRoomLocationSelectActivity(it)
            return
        }
        sessionRealLocation?.let {
            view?.openRealLocationSelectActivity(it)
            return
        }
        customRoomName?.let {
            view?.openRealLocationSelectActivity(it)
            return
        }
    }

    fun onTrackRowClicked() {
        // The picker receives only track ids, so the full models must come back through
        // onResultSelectTracks.
        view?.openTrackSelectActivity(sessionTracks.map { it.seminarTrackId })
    }

    fun onPresenterRowClicked() {
        view?.openPresenterSelectActivity(sessionPresenters)
    }

    fun onAttendeeRowClicked() {
        view?.openAttendeeSelectActivity(sessionAttendees)
    }

    fun onGroupsRowClicked() {
        view?.openGroupsSelectActivity(sessionGroups.map { it.teamId })
    }

    fun onDescriptionRowClicked() {
        view?.openDescriptionEditActivity(sessionDescription)
    }

    fun onImageSelectClicked() {
        view?.showSelectImageMenu()
    }

    /**
     * Deletes the cached edit and marks the image for removal, so a later submit asks to remove
     * the stored image rather than upload one.
     */
    fun onImageRemoveClicked() {
        if (sessionNewImageFile.exists()) {
            sessionNewImageFile.delete()
        }
        sessionImageSelected = false
        sessionImageRemoved = true
        view?.updateImageRow(null)
    }

    fun onImageReplaceClicked() {
        view?.showSelectImageMenu()
    }

    /**
     * Only deletes the file; the selected and removed flags keep their current values.
     */
    fun clearImageCache() {
        if (sessionNewImageFile.exists()) {
            sessionNewImageFile.delete()
        }
    }

    fun onVisibilityModeChanged(isChecked: Boolean) {
        this.sessionIsForAll = !isChecked
    }

    /**
     * Picking a room clears the real and custom locations, so only the room id is submitted as the
     * location.
     */
    fun onResultSelectRoomLocation(roomModel: Room?) {
        sessionRoom = roomModel
        sessionRealLocation = null
        customRoomName = null
        view?.updateLocationRow(sessionRoom)
    }

    /**
     * A custom name clears both structured locations, so the room and real location ids go out as
     * null.
     */
    fun onResultSelectCustomRoomName(customRoomName: String) {
        sessionRealLocation = null
        sessionRoom = null
        this.customRoomName = customRoomName
        view?.updateLocationRow(customRoomName)
    }

    fun onResultSelectRealLocation(locationModel: Location?) {
        sessionRealLocation = locationModel
        sessionRoom = null
        customRoomName = null
        view?.updateLocationRow(sessionRealLocation)
    }

    fun onResultSelectTracks(tracks: List<SeminarTrackModel>?) {
        this.sessionTracks = tracks ?: emptyList()
        view?.updateTrackRow(sessionTracks)
    }

    fun onResultSelectPresenters(presenters: List<Facilitator>?) {
        this.sessionPresenters = presenters ?: emptyList()
        view?.updatePresenterRow(sessionPresenters)
    }

    fun onResultSelectAttendees(attendees: List<Person>?) {
        this.sessionAttendees = attendees ?: emptyList()
        view?.updateAttendeeRow(sessionAttendees)
    }

    fun onResultSelectGroups(result: List<AttendeeTeam>) {
        // Groups are reduced to id and name, the only parts shown in the row or sent as team ids.
        this.sessionGroups = result.map { model -> TeamShortModel(model.teamId, model.teamName) }
        view?.updateGroupsRow(sessionGroups)
    }

    fun onResultSelectDate(date: DateTime?) {
        sessionDate = date
        view?.updateDateRow(sessionDate)
    }

    fun onResultSelectTime(time: TimeIntervalModel?) {
        sessionTime = time
        view?.updateTimeRow(sessionTime)
    }

    fun onResultEditDescription(resultDescription: String?) {
        sessionDescription = resultDescription
        view?.updateDescriptionRow(sessionDescription)
    }

    fun onResultEditImage() {
        // Marks the edit as selected and shows the cache file's path, since onImageSelected gave
        // the editor sessionNewImageFile as its output.
        sessionImageSelected = true
        sessionImageRemoved = false
        view?.updateImageRow(sessionNewImageFile.absolutePath)
    }

    // #### TIMELINE ITEM BLOCK

    fun getListOfScheduleTimeLineItems(): ArrayList<UserCalendar> {
        // Flattens the items of every availability into one list of calendar entries. Items whose
        // userCalendarItems is null add nothing, and a new list is built on each call.
        val schedule = arrayListOf<UserCalendar>()

        for (e in usersCalendarAvailabilities) {
            for (item in e.items) {
                item.userCalendarItems?.forEach {
                    schedule.add(it)
                }
            }
        }
        return schedule
    }

    fun loadScheduleTimelineItems(date: DateTime? = null) {
        // Cleared before the request so stale entries from an earlier range do not mix with new
        // ones as they arrive.
        usersCalendarAvailabilities.clear()
        // Without a date, the range is today in UTC. With a date, it is that date's own day in the
        // date's own zone. Both bounds are passed as DateParameter strings.
        val startDateTime = (date ?: DateTime(DateTimeZone.UTC)).withTimeAtStartOfDay()
        val from: String = DateParameter(startDateTime.toDate()).toString()
        val endDateTime = (date ?: DateTime(DateTimeZone.UTC)).withTimeAtEndOfDay()
        val to: String = DateParameter(endDateTime.toDate()).toString()

        // Availability is requested only for the current attendee ids, with the remaining
        // parameters passed as null. On error, progress is hidden and the error logged, and
        // entries that arrived before the error stay in the list.
        disposables += userCalendarAvailabilityUseCase.react(GetUserCalendarAvailabilityUseCase.Params(
                from,
                to,
                sessionAttendees.map { it.id },
                null,
                null,
                null,
                null
        ))
                .doOnSubscribe { view?.showProgress(true) }
                .subscribeBy(
                        onError = {
                            L.e(it)
                            view?.showProgress(false)
                        },
                        onNext = { usersCalendarAvailabilities.add(it) },
                        onComplete = {
                            view?.showProgress(false)
                            date?.let {
                                // Results are pushed to the view only when a date was given. The
                                // calls from both initialize overloads pass none, so there the
                                // entries are left for getListOfScheduleTimeLineItems.
                                view?.supplyNewScheduleItems(getListOfScheduleTimeLineItems())
                            }
                        }
                )
    }

    // #### CREATE EVENT LOGIC

    private fun verifyNewSessionData(onlineMeetingEnable: Boolean): Boolean {
        // Checks run in this order and stop at the first failure, so only one error shows at a
        // time. The name must contain non-whitespace text. The meeting link only needs to be
        // non-empty, and only when online meeting is enabled.
        if (sessionName.isNullOrBlank()) {
            view?.showEmptyNameValidationError()
            return false
        }
        if (sessionDate == null) {
            view?.showEmptyDateValidationError()
            return false
        }
        if (sessionTime == null) {
            view?.showEmptyTimeValidationError()
            return false
        }
        if (onlineMeetingEnable) {
            if (sessionOnlineMeetingLink.isNullOrEmpty()) {
                view?.showEmptyOnlineMeetingLinkValidationError()
                return false
            }
        }
        return true
    }

    private fun checkTime(sessionTime: TimeIntervalModel): Boolean {
        val timeFrom: Int = (sessionTime.timeFromHours * 60) + sessionTime.timeFromMinutes
        val timeTo: Int = (sessionTime.timeToHours * 60) + sessionTime.timeToMinutes
        return timeFrom >= timeTo
    }

    /**
     * Starts from the current moment in the default time zone, then overwrites the date and start
     * time and zeroes seconds and millis. A chosen day with start 09:30 gives that day at
     * 09:30:00.000 local time. The non-null assertions rely on verifyNewSessionData having passed.
     */
    private fun getStartDateTime() = DateTime()
            .withYear(sessionDate!!.year)
            .withMonthOfYear(sessionDate!!.monthOfYear)
            .withDayOfMonth(sessionDate!!.dayOfMonth)
            .withHourOfDay(sessionTime!!.timeFromHours)
            .withMinuteOfHour(sessionTime!!.timeFromMinutes)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)

    /**
     * Built the same way from the end hour and minute on the same day, so an end earlier than the
     * start is not moved to the next day.
     */
    private fun getEndDateTime() = DateTime()
            .withYear(sessionDate!!.year)
            .withMonthOfYear(sessionDate!!.monthOfYear)
            .withDayOfMonth(sessionDate!!.dayOfMonth)
            .withHourOfDay(sessionTime!!.timeToHours)
            .withMinuteOfHour(sessionTime!!.timeToMinutes)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)

    private fun createNewSession() {
        val seminarId: Long? = SeminarUtils.getSeminarId()
        val startDateTime = getStartDateTime()
        val endDateTime = getEndDateTime()
        // Keeps the same instant, expressed in UTC. For example, 10:00 local at UTC+2 is 08:00Z.
        val startUtc = DateTime(startDateTime.millis, DateTimeZone.UTC)
        val endUtc = DateTime(endDateTime.millis, DateTimeZone.UTC)

        // Virtual seminars send only the UTC pair and others only the local pair; the unused pair
        // stays null in both request models.
        val eventRequest = EventModelArgs(
                seminarId = seminarId,
                name = sessionName!!,
                description = sessionDescription,
                seminarTrackId = sessionTracks.map { it.seminarTrackId },
                isForAll = sessionIsForAll,
                eventInstanceStartDateTime = if (!isSeminarVirtual) startDateTime else null,
                eventInstanceEndDateTime = if (!isSeminarVirtual) endDateTime else null,
                eventInstanceStartDateTimeUTC = if (isSeminarVirtual) startUtc else null,
                eventInstanceEndDateTimeUTC = if (isSeminarVirtual) endUtc else null,
                onlineMeetingLink = sessionOnlineMeetingLink,
                onlineMeetingInfo = sessionOnlineMeetingInfo
        )

        val eventInstanceRequest = EventInstanceModelArgs(
                startDateTime = if (!isSeminarVirtual) startDateTime else null,
                endDateTime = if (!isSeminarVirtual) endDateTime else null,
                startDateTimeUTC = if (isSeminarVirtual) startUtc else null,
                endDateTimeUTC = if (isSeminarVirtual) endUtc else null,
                roomId = sessionRoom?.id,
                realLocationID = sessionRealLocation?.realLocationId,
                customRoomName = customRoomName,
                usersIds = sessionAttendees.map { it.id },
                facilitatorIds = sessionPresenters.mapNotNull { it.id },
                subTitle = sessionSubtitle,
                setTeamIds = sessionGroups.map { it.teamId }
        )

        // The image arguments carry the cache file together with both flags, and the file is
        // passed even when no image was selected.
        val eventImageRequest = CreateEditSessionUseCase.EventImageModelArgs(eventImageFile = sessionNewImageFile, isImageForRemove = sessionImageRemoved, isImageSelected = sessionImageSelected)

        // On success or failure the progress indicator is hidden and the view gets the matching
        // callback. Errors are also logged.
        disposables += createEditSessionUseCase.react(eventRequest, eventInstanceRequest, eventImageRequest)
                .doOnSubscribe { view?.showProgress(true) }
                .subscribeBy(
                        onSuccess = {
                            view?.showProgress(false)
                            view?.reservationSuccess()
                        },
                        onError = {
                            L.e(it)
                            view?.showProgress(false)
                            view?.reservationFailure()
                        }
                )
    }

    private fun editSession() {
        val seminarId: Long? = SeminarUtils.getSeminarId()
        val startDateTime = getStartDateTime()
        val endDateTime = getEndDateTime()
        val startUtc = DateTime(startDateTime.millis, DateTimeZone.UTC)
        val endUtc = DateTime(endDateTime.millis, DateTimeZone.UTC)

        // Unlike create, the event part carries the instance id and no times; start and end go
        // only in the instance part.
        val eventRequest = EventModelArgs(
                eventInstanceId = sessionEventInstanceId,
                seminarId = seminarId,
                name = sessionName!!,
                description = sessionDescription,
                seminarTrackId = sessionTracks.map { it.seminarTrackId },
                isForAll = sessionIsForAll,
                onlineMeetingLink = sessionOnlineMeetingLink,
                onlineMeetingInfo = sessionOnlineMeetingInfo
        )

        val eventInstanceRequest = EventInstanceModelArgs(
                eventInstanceId = sessionEventInstanceId,
                startDateTime = if (!isSeminarVirtual) startDateTime else null,
                endDateTime = if (!isSeminarVirtual) endDateTime else null,
                startDateTimeUTC = if (isSeminarVirtual) startUtc else null,
                endDateTimeUTC = if (isSeminarVirtual) endUtc else null,
                roomId = sessionRoom?.id,
                realLocationID = sessionRealLocation?.realLocationId,
                customRoomName = customRoomName,
                usersIds = sessionAttendees.map { it.id },
                facilitatorIds = sessionPresenters.mapNotNull { it.id },
                subTitle = sessionSubtitle,
                setTeamIds = sessionGroups.map { it.teamId }
        )

        val eventImageRequest = CreateEditSessionUseCase.EventImageModelArgs(eventImageFile = sessionNewImageFile, isImageForRemove = sessionImageRemoved, isImageSelected = sessionImageSelected)

        disposables += createEditSessionUseCase.react(eventRequest, eventInstanceRequest, eventImageRequest)
                .doOnSubscribe { view?.showProgress(true) }
                .subscribeBy(
                        onSuccess = {
                            view?.showProgress(false)
                            view?.reservationSuccess()
                        },
                        onError = {
                            L.e(it)
                            view?.showProgress(false)
                            view?.reservationFailure()
                        }
                )
    }

    private fun loadNecessaryDataForCreate(dataCallback: (getCurrentUser: UserProfile, seminar: Seminar) -> Unit) {
        // zip pairs the first emission of each stream, so the callback runs only after both the
        // profile and the seminar have arrived. An error from either is logged and ends the load
        // with no retry.
        disposables += Observable.zip(
                getCurrentUser.react(GetCurrentSessionUseCase.Params()),
                getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params()),
                BiFunction<UserProfile, Seminar, Pair<UserProfile, Seminar>> { getCurrentUser, seminar ->
                    Pair(getCurrentUser, seminar)
                })
                .doOnSubscribe { view?.showProgress(true) }
                .subscribe(
                        {
                            view?.showProgress(false)
                            dataCallback(it.first, it.second)
                        },
                        {
                            view?.showProgress(false)
                            L.e(it)
                        }
                )
    }

    private fun loadNecessaryDataForEdit(eventId: Long, dataCallback: (getEventInstanceAdmin: EventInstanceAdminModel, seminar: Seminar) -> Unit) {
        // Same pairing for edit, loading the event instance by id together with the seminar.
        disposables += Observable.zip(
                getEventInstanceUseCase.react(GetEventInstanceUseCase.Params(eventId)),
                getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params()),
                BiFunction<EventInstanceAdminModel, Seminar, Pair<EventInstanceAdminModel, Seminar>> { getEventInstanceAdmin, seminar ->
                    Pair(getEventInstanceAdmin, seminar)
                })
                .doOnSubscribe { view?.showProgress(true) }
                .subscribe(
                        {
                            view?.showProgress(false)
                            dataCallback(it.first, it.second)
                        },
                        {
                            view?.showProgress(false)
                            L.e(it)
                            // Only a missing connection offers a retry, which repeats the whole
                            // load with the same id and callback. Any other error is only logged.
                            if (it is NoInternetConnectionException) view?.noInternetAlert { loadNecessaryDataForEdit(eventId, dataCallback) }
                        }
                )
    }

    /**
     * The profile's user id must be non-null or this throws. Missing first or last names become
     * empty strings.
     */
    private fun mapToPerson(model: UserProfile) = Person(model.userId!!,
            model.firstName ?: EMPTY_STRING,
            model.lastName ?: EMPTY_STRING,
            model.fullName,
            false,
            model.iconPath,
            model.email,
            model.company,
            model.position)

    private fun createSessionDefTime(dateTime: DateTime): TimeIntervalModel {
        var timeFromHour = dateTime.hourOfDay
        val timeFromMinute: Int
        var timeToHour: Int
        val timeToMinute: Int

        // Minutes past 30 move the start to the next full hour, except in hour 23. Otherwise,
        // including exactly 30 minutes, the start is half past the current hour. So 10:45 gives
        // 11:00, 10:15 gives 10:30, and 23:45 gives 23:30.
        if (dateTime.minuteOfHour > 30 && timeFromHour < 23) {
            timeFromHour++
            timeFromMinute = 0
        } else {
            timeFromMinute = 30
        }
        // The end hour is one after the start hour but never past 23, so starts of 22:30, 23:00
        // and 23:30 all end in hour 23.
        timeToHour = if (timeFromHour == 23) {
            timeFromHour
        } else {
            timeFromHour + 1
        }
        // An end in hour 23 is pinned to 23:59. Otherwise a half-past start ends on the next hour,
        // and a full-hour start ends at half past the next hour. So 10:30 runs to 11:00, 11:00
        // runs to 12:30, and 22:10 gives 22:30 to 23:59.
        timeToMinute = when {
            timeToHour == 23 -> 59
            timeFromMinute == 30 -> 0
            else -> 30
        }
        return TimeIntervalModel(timeFromHour, timeFromMinute, timeToHour, timeToMinute)
    }
}
