/*
 * Drives the session detail screen: it loads an Event through GetSessionEventModelUseCase, keeps
 * the latest one in `event` and pushes it to SessionDetailView, then serves the user's actions on
 * it (register, unregister and waiting list, material download, delete, share and open, attendee
 * checks, edit and calendar export). Most actions read `event!!`, so they must only run after a
 * load has delivered an event. RxJava work goes into the inherited disposables, except the
 * material download, which is held alone so it can be cancelled. Firebase Realtime Database
 * listeners for the session's conversation are kept in fields so that onDestroy can detach each
 * one.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.GetConnectionUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.interactor.schedule.GetSessionEventModelUseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.DigitalPrintRepository
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.schedule.EventUserSubscriptionActionState
import com.solviria.eventsthatflow.ui.component.schedule.createEventOnlineMeetingData
import com.solviria.eventsthatflow.ui.component.schedule.getExportToCalendarIntent
import com.solviria.eventsthatflow.ui.component.schedule.getUserSubscriptionAction
import com.solviria.eventsthatflow.ui.component.session_create.model.SessionEditModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

class SessionDetailPresenter(view: SessionDetailView) : BasePresenter<SessionDetailView>(view) {

    companion object {
        private const val TAG = "SessionDetail"
    }

    /**
     * Read only by onBackPressed, where it picks between finishing with or without the update
     * flag.
     */
    private var isSubscriptionChanged = false
    /**
     * Set by initialize and checkElective. It is passed into every later
     * GetSessionEventModelUseCase.Params, and in unregisterUserFromEvent it picks between
     * refreshing the event and deleting it locally.
     */
    private var isElective = false
    /**
     * Written asynchronously by checkUserRole, so onOptionsMenuClick sees false, or the previous
     * result, until the current seminar has emitted.
     */
    private var isUserAdmin = false

    /**
     * Material whose download is running. It is set on subscribe and cleared on error or
     * completion, and onDownloadDialogCancelClick uses it to delete the partly downloaded file.
     */
    private var currentDownloadingMaterial: SeminarModality? = null

    /**
     * Last event delivered by a load and null until the first one arrives;
     * changeSubscriptionButtonState, changeUserSubscription and the register and unregister calls
     * dereference it with !!.
     */
    var event: Event? = null

    /**
     * The dependencies below are resolved lazily by Koin on first access.
     */
    private val eventRepository: EventRepository by inject()
    private val eventsElectiveRepository: EventElectiveRepository by inject()
    private val downloadMaterialUseCase: DownloadMaterialsUseCase by inject()
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()
    private val digitalPrintDataRepository: DigitalPrintRepository by inject()
    private val ipadDataRepository: IpadDataRepository by inject()
    private val getSessionEventModelUseCase: GetSessionEventModelUseCase by inject()
    private val currentUserProfileRepository: CurrentUserProfileRepository by inject()
    private val seminarUserRepository: UserRepository by inject()
    private val getConnectionUseCase: GetConnectionUseCase by inject()

    /**
     * Kept apart from disposables so a single download can be cancelled; starting a new download
     * through downloadMaterial or shareMaterial replaces this reference.
     */
    private var materialDownloadDisposable: Disposable? = null

    /**
     * Last conversation with a positive dateLong reported by conversationChangeListener.
     */
    private var conversation: Conversation? = null

    /**
     * Listener and query registered by getSessionConversation, kept so onDestroy can remove the
     * listener from that query.
     */
    private var sessionChangeListener: ValueEventListener? = null

    private var sessionConversationRef: Query? = null

    /**
     * Keys of every conversation path the shared conversationChangeListener was attached to;
     * onDestroy detaches it from each one.
     */
    private val conversationKeys = mutableSetOf<String>()

    /**
     * The unsupported id makes the view show the data error alert and nothing is loaded; any other
     * id stores isElective before loading, because loadSessionDetail reads that field.
     */
    fun initialize(eventId: Long, isElective: Boolean) {
        if (eventId == SessionDetailsConstants.UNSUPPORTED_EVENT_ID) {
            view?.showMainDataErrorAlert()
            return
        }

        this.isElective = isElective
        loadSessionDetail(eventId)
    }

    /**
     * Loads the event from the remote source only (skipLocal) with a progress indicator, then
     * works out isElective from the event itself instead of taking it from the caller.
     */
    fun checkElective(eventId: Long) {
        if (eventId == SessionDetailsConstants.UNSUPPORTED_EVENT_ID) {
            view?.showMainDataErrorAlert()
            return
        }

        val strategy = RepositoryStrategy.Builder()
            .skipLocal()
            .build()
        val param = GetSessionEventModelUseCase.Params(eventId, false, strategy)
        // Passes false here instead of the isElective field, because the field is only known once
        // the event has arrived.
        disposables += getSessionEventModelUseCase.react(param)
            .doOnSubscribe { view?.showProgress() }
            .doOnNext { view?.hideProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe({ event ->
                isElective = event.isUserInSeatsList != true
                // processedEventResult must run before changeSubscriptionButtonState, which reads
                // this.event!!.
                checkUserRole(event)
                processedEventResult(event)
                // Uses the derived flag: isUserInSeatsList null or false makes isElective true and
                // shows the subscription button, while true hides that path. updateEventData uses
                // event.isElective instead.
                if (isElective) {
                    view?.showSubscriptionButton()
                    changeSubscriptionButtonState()
                }
                // The tooltip appears once only: the AuthUtils flag is persisted right after it is
                // shown, so later loads skip it.
                if (event.supportAskQuestion == true && !AuthUtils.isAskQuestionTipShown()) {
                    view?.showAskQuestionToolTip()
                    AuthUtils.setAskQuestionTipShown()
                }
            }, ::processedError)
    }

    /**
     * Does nothing before the first event has loaded. It reloads by event.id and throws if that id
     * is null.
     */
    fun reloadSessionRemote() {
        val event = event ?: return
        loadSessionDetail(event.id!!)
    }

    /**
     * Uses the default RepositoryStrategy; the pair's first value goes to the view as areHidden
     * and the second as the attendee list.
     */
    fun loadScheduleUsers(eventId: Long) {
        disposables += seminarUserRepository.getGetEventUsers(eventId, RepositoryStrategy())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showEventAttendees(it.first, it.second) }, { e: Throwable -> L.e(e) })
    }

    /**
     * Fetches the current user's connections and keeps the list only if one of its userIds, with
     * null mapped to 0, equals the current user's own id. Otherwise defaultIfEmpty supplies an
     * empty list, so cullOutConnections still runs. Example: current user 9 with connections [5,
     * 7] passes on an empty id list.
     */
    fun processAttendeeClick(eventId: Long) {

        disposables += getConnectionUseCase.run(AuthUtils.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { connections: List<SeminarUser> ->
                connections
                    .map { connection -> connection.userId ?: 0 }
                    .contains(AuthUtils.getUserId())
                    .also { if (!it) L.d(TAG, "You are not in App connections list") }
            }
            .defaultIfEmpty(emptyList())
            .subscribe({
                // mapNotNull drops connections without a userId, so listOfIds holds only real ids.
                cullOutConnections(
                    eventId = eventId,
                    listOfIds = it.mapNotNull { connection -> connection.userId }
                )
            }, { e: Throwable -> L.e(e) })
    }

    /**
     * Reads attendees from local storage only and reports whether any attendee matters. With no
     * attendees the flag is false. With no connection ids every attendee counts. Otherwise only
     * attendees who are connections and not the current user count. Example: ids [3, 9], attendees
     * [3, 4, 9], current user 9, gives [3], so the flag is true.
     */
    private fun cullOutConnections(eventId: Long, listOfIds: List<Long>) {
        disposables += seminarUserRepository.getGetEventUsers(eventId, RepositoryStrategy.justLocal)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when {
                    it.second.isEmpty() -> {
                        view?.processAttendeeClick(listOfIds, false)
                    }

                    else -> {

                        val attendees = when {
                            listOfIds.isEmpty() -> it.second
                            else -> it.second.filter { user ->
                                listOfIds.contains(user.id) && user.id?.compareTo(
                                    AuthUtils.getUserId()
                                ) != 0
                            }
                        }
                        view?.processAttendeeClick(listOfIds, attendees.isNotEmpty())
                    }
                }
            }, { e: Throwable -> L.e(e) })
    }

    /**
     * Shimmering shows on subscribe and hides on the first emission or on error. Consecutive
     * events that are equal under Event.isEqual are dropped, so the view only refreshes when a
     * compared field changes.
     */
    private fun loadSessionDetail(eventId: Long) {
        val param = GetSessionEventModelUseCase.Params(eventId, isElective)
        disposables += getSessionEventModelUseCase.react(param)
            .doOnSubscribe { view?.showShimmering() }
            .doOnNext { view?.hideShimmering() }
            .doOnError { view?.hideShimmering() }
            // Events equal under Event.isEqual are treated as unchanged
            .distinctUntilChanged(EventEqualityPredicate)
            .subscribe({ event -> updateEventData(event) }, { throwable ->
                processedError(throwable)
                // Here `event` is the presenter field. With no internet and nothing loaded yet,
                // the elective internet alert is shown. With no internet but an event already
                // shown, the screen stays. Any other error closes the screen.
                val isNoInternet = throwable is NoInternetConnectionException
                if (isNoInternet && event == null) {
                    view?.electiveInternetAlert()
                } else if (!isNoInternet) {
                    view?.closeScreen()
                }
            })
    }

    /**
     * Applied after every load, register and unregister. The subscription button follows
     * event.isElective here, and the online meeting data is refreshed each time.
     */
    private fun updateEventData(event: Event) {
        checkUserRole(event)
        processedEventResult(event)
        if (event.isElective == true) {
            view?.showSubscriptionButton()
            changeSubscriptionButtonState()
        }
        if (event.supportAskQuestion == true && !AuthUtils.isAskQuestionTipShown()) {
            view?.showAskQuestionToolTip()
            AuthUtils.setAskQuestionTipShown()
        }
        view?.setOnlineMeetingData(event.createEventOnlineMeetingData())
    }

    /**
     * The user counts as admin when the current seminar says so or when their id is among the
     * event's facilitators. A new subscription is added on each call, and the last value to arrive
     * wins.
     */
    private fun checkUserRole(event: Event) {
        disposables += getCurrentSeminarUseCase.react(params = GetCurrentSeminarUseCase.Params())
            .map { seminar ->
                seminar.isCurrentUserAdmin() || event.facilitators.any { it.id == AuthUtils.getUserId() }
            }
            .subscribe({ isUserAdmin = it }, { L.e(TAG, it) })
    }

    /**
     * Maps each of the six subscription states to its own button. Requires this.event to be set.
     */
    private fun changeSubscriptionButtonState() {
        when (event!!.getUserSubscriptionAction()) {
            EventUserSubscriptionActionState.ADD -> view?.showAddSubscriptionButton()
            EventUserSubscriptionActionState.REMOVE -> view?.showRemoveSubscriptionButton()
            EventUserSubscriptionActionState.FULL -> view?.showFullSubscriptionButton()
            EventUserSubscriptionActionState.REGISTER -> view?.showRegisterButton()
            EventUserSubscriptionActionState.WAIT_LIST -> view?.showWaitListSubscriptionButton()
            EventUserSubscriptionActionState.ON_WAIT_LIST -> view?.showOnWaitListButton()
        }
    }

    /**
     * The field is stored before the view is told, so callbacks triggered by setSessionDetail
     * already see the new event.
     */
    private fun processedEventResult(event: Event) {
        this.event = event
        view?.setSessionDetail(event)
    }

    private fun processedError(throwable: Throwable) {
        L.e(TAG, throwable)
    }

    /**
     * The running download is cancelled after the finish call has been issued.
     */
    fun onBackPressed() {
        if (isSubscriptionChanged) {
            view?.finishActivityWithUpdateFlag()
        } else {
            view?.finishActivity()
        }
        materialDownloadDisposable?.disposeIfNeeded()
    }

    /**
     * Detaches every Firebase listener this presenter registered; without this they would keep
     * calling back into a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        materialDownloadDisposable?.disposeIfNeeded()
        // The shared conversation listener is removed from each child path it was added on in
        // subscribeToConversation.
        conversationKeys.forEach {
            FirebaseHelper.DataBase.getConversation(it).removeEventListener(conversationChangeListener)
        }
        sessionChangeListener?.let {
            sessionConversationRef?.removeEventListener(it)
        }
    }

    fun onOptionsMenuClick() {
        view?.showMenuDialog(isUserAdmin)
    }

    /**
     * Does nothing when no event has loaded yet.
     */
    fun onExportToCalendarClick() {
        event?.let {
            val intent = it.getExportToCalendarIntent()
            view?.saveEventToCalendar(intent)
        }
    }

    /**
     * Start and end are read in UTC. Example: a 14:30 to 16:00 UTC event gives
     * TimeIntervalModel(14, 30, 16, 0) and a date at UTC midnight of the start day. startDateTime,
     * endDateTime, name and every track id must be non-null; attendees are always sent empty.
     */
    fun onEditSessionClicked() {
        event?.let {
            val startTime = DateTime(it.startDateTime!!.time, DateTimeZone.UTC)
            val endTime = DateTime(it.endDateTime!!.time, DateTimeZone.UTC)
            val timeIntervalModel = TimeIntervalModel(
                timeFromHours = startTime.hourOfDay,
                timeFromMinutes = startTime.minuteOfHour,
                timeToHours = endTime.hourOfDay,
                timeToMinutes = endTime.minuteOfHour
            )
            view?.openSessionEditActivity(
                SessionEditModel(
                    id = it.eventId,
                    instanceId = it.id,
                    date = DateTime(it.startDateTime!!.time, DateTimeZone.UTC).withTimeAtStartOfDay(),
                    time = timeIntervalModel,
                    name = it.name!!,
                    subtitle = it.subtitle,
                    locationRoom = it.room,
                    locationReal = it.locationData,
                    customRoomName = it.location,
                    track = it.tracks.map { track ->
                        return@map SeminarTrackModel(
                            seminarTrackId = track.id!!,
                            name = track.name,
                            color = track.color
                        )
                    },
                    presenter = it.facilitators.map { facilitator ->
                        Facilitator(
                            id = facilitator.id,
                            firstName = facilitator.firstName,
                            lastName = facilitator.lastName,
                            title = facilitator.title,
                            iconPath = facilitator.iconPath,
                            fullName = facilitator.fullName
                        )
                    },
                    attendee = emptyList(),
                    description = it.description,
                    image = it.eventIphoneMediumImageUrl,
                    onlineMeetingLink = it.teleconferenceUrl,
                    onlineMeetingInfo = it.teleconferenceDetails
                )
            )
        }
    }

    /**
     * Requires modality.openModality and modalityEntityId. Progress values stream to the view. On
     * error the partly downloaded file is deleted from the cache, and on completion the view is
     * told the download finished.
     */
    private fun downloadMaterial(material: SeminarModality) {
        materialDownloadDisposable = downloadMaterialUseCase.downloadMaterial(
            openModalityType = material.modality?.openModality!!,
            modalityId = material.modalityEntityId!!
        ).doOnSubscribe {
            currentDownloadingMaterial = material
            view?.showDownloadMaterialProgress()
        }.subscribe({ progress ->
            view?.onMaterialDownloadingEmitProgress(progress)
        }, { e ->
            L.e(TAG, e)
            currentDownloadingMaterial = null
            view?.onMaterialDownloadingError()
            downloadMaterialUseCase.deleteMaterialFromCache(
                material.modality!!.openModality,
                material.modalityEntityId
            )
        }, {
            currentDownloadingMaterial = null
            view?.onMaterialDownloadingComplete()
        })
    }

    /**
     * Reports failure both when the material has no modality and when the cache delete returns
     * false.
     */
    private fun deleteMaterial(material: SeminarModality) {
        material.modality?.let {
            if (downloadMaterialUseCase.deleteMaterialFromCache(
                    it.openModality!!,
                    material.modalityEntityId!!
                )
            ) {
                view?.onDeleteMaterialSuccess()
            } else {
                view?.onDeleteMaterialFailure()
            }
        } ?: view?.onDeleteMaterialFailure()
    }

    /**
     * ADD and REGISTER both register without the waiting list. WAIT_LIST and ON_WAIT_LIST only
     * open dialogs, and FULL falls into the empty branch.
     */
    fun changeUserSubscription() {
        when (event!!.getUserSubscriptionAction()) {
            EventUserSubscriptionActionState.ADD,
            EventUserSubscriptionActionState.REGISTER -> registerUserToEvent(false)
            EventUserSubscriptionActionState.REMOVE -> unregisterUserFromEvent()
            EventUserSubscriptionActionState.WAIT_LIST -> view?.showAddToWitelistDialog()
            EventUserSubscriptionActionState.ON_WAIT_LIST -> view?.showRemoveDialog(event?.waitingCount ?: 0)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Unregisters and then reloads the event through the use case. For electives the screen stays
     * and shows the refreshed data; otherwise the local event is deleted and the activity finishes
     * with the update flag. Any error closes the screen.
     */
    fun unregisterUserFromEvent() {
        val eventId = event!!.eventId!!
        val param = GetSessionEventModelUseCase.Params(eventId, isElective)
        disposables += eventsElectiveRepository.unregister(event!!.eventId!!)
            .flatMapObservable {
                getSessionEventModelUseCase.react(param)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe({ event ->
                view?.hideProgress()
                if (this.isElective) {
                    updateEventData(event)
                    view?.setActivityResultWithUpdateFlag()
                    view?.showRemoveWaitingListAlert()
                } else {
                    // Uses this.event because the lambda parameter `event` shadows the field.
                    eventRepository.deleteEvent(this.event!!.eventId!!)
                    view?.finishActivityWithUpdateFlag()
                }
            }, { throwable ->
                L.e(throwable)
                view?.closeScreen()
            })
    }

    /**
     * A waiting-list request while the user is already on the list only shows the alert with the
     * current count. Otherwise the user is registered, the event is reloaded and applied, and the
     * alert then uses the refreshed waitingCount.
     */
    fun registerUserToEvent(addToWaitList: Boolean) {
        if (addToWaitList && event?.isUserInWaitingList == true) {
            view?.showWaitingListAlert(event?.waitingCount ?: 0)
            return
        }
        val eventId = event!!.eventId!!
        val param = GetSessionEventModelUseCase.Params(eventId, isElective)
        disposables += eventsElectiveRepository.register(
            event!!.eventId!!,
            toWaitList = addToWaitList
        )
            .flatMapObservable {
                getSessionEventModelUseCase.react(param)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe({ event ->
                view?.hideProgress()
                updateEventData(event)
                view?.setActivityResultWithUpdateFlag()
                if (addToWaitList) view?.showWaitingListAlert(event.waitingCount ?: 0)
            }, { e: Throwable -> L.e(e) })
    }

    fun loadFacilitatorProfile(id: Long) {
        view?.openFacilitatorProfile(id)
    }

    /**
     * Disposes the download, then deletes the partial file for currentDownloadingMaterial; this
     * throws if that material lacks openModality or modalityEntityId.
     */
    fun onDownloadDialogCancelClick() {
        materialDownloadDisposable?.dispose()
        currentDownloadingMaterial?.let {
            downloadMaterialUseCase.deleteMaterialFromCache(it.modality?.openModality!!, it.modalityEntityId!!)
        }
        view?.hideProgressDialog()
    }

    /**
     * Only "DigitalPrint" materials open an options menu; other types are ignored.
     */
    fun onMaterialMenuItemClicked(material: SeminarModality) {
        when (material.modality?.openModality) {
            "DigitalPrint" -> loadDigitalPrint(material)
        }
    }

    /**
     * A non-blank pin sends the user to the pin dialog first; otherwise the material opens
     * directly.
     */
    fun onMaterialItemClicked(material: SeminarModality, event: Event) {
        when {
            material.pin.isNullOrBlank().not() -> {
                view?.showEnterPinCodeDialog(material.pin, material)
            }
            else -> {
                openMaterial(material, event)
            }
        }
    }

    /**
     * "RegisteredUrl" materials first fetch their URL details, while every other type opens its
     * details at once. The analytics event is logged on every call, even when the URL lookup later
     * fails or returns early.
     */
    fun openMaterial(material: SeminarModality, event: Event) {
        when (material.modality?.openModality) {

            "RegisteredUrl" -> openRegisteredUrl(material, event)

            else -> {
                view?.openMaterialDetails(material, event)
            }
        }
        AppAnalytics.get().logEvent(
            LogEventKey.ONSITEEVENT_ACCESS_SESSIONMATERIAL,
            AppLogParams(
                seminarId = SeminarUtils.getSeminarId(),
                eventId = event.id,
                modalityEntityId = material.modalityEntityId,
                openModality = material.modality?.openModality
            )
        )
    }

    /**
     * Without a modalityEntityId nothing opens.
     */
    private fun openRegisteredUrl(material: SeminarModality, event: Event) {
        val urlId = material.modalityEntityId ?: return
        loadRegisteredUrlDetails(urlId) { registeredUrl ->
            view?.openMaterialRegisteredUrlDetails(
                material,
                registeredUrl,
                event
            )
        }
    }

    /**
     * The callback runs on the main thread for each emitted RegisteredUrl. Progress hides on
     * completion or error; errors reach only L.e, so the callback does not run.
     */
    private fun loadRegisteredUrlDetails(
        urlId: Long,
        eventId: Long? = null,
        activityId: Long? = null,
        registeredUrlDataResult: (registeredUrlData: RegisteredUrl) -> Unit
    ) {
        disposables += ipadDataRepository.getRegisteredUrl(urlId, eventId, activityId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnComplete { view?.hideProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe(
                { registeredUrlDataResult(it) },
                { L.e(TAG, it) }
            )
    }

    /**
     * Share is offered only when the print job reports isAbleToShare true. If the lookup fails,
     * the menu still appears without share.
     */
    private fun loadDigitalPrint(modality: SeminarModality) {
        view?.showProgress()
        disposables += digitalPrintDataRepository.getDigitalPrint(modality.modalityEntityId!!, null)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ printJob ->
                view?.hideProgress()
                showMaterialMenu(modality, printJob.isAbleToShare ?: false)
            }, { e ->
                L.e(TAG, e)
                view?.hideProgress()
                showMaterialMenu(modality, false)
            })
    }

    /**
     * Each item is (string resource, action, optional colour resource). The cache check always
     * uses the "DigitalPrint" type. A cached material offers delete in scarlet, while an uncached
     * DigitalPrint offers download. Example: an uncached DigitalPrint with sharing allowed gets
     * [download, share].
     */
    private fun showMaterialMenu(material: SeminarModality, showShare: Boolean) {
        val items = mutableListOf<Triple<Int, () -> Unit, Int?>>()
        if (downloadMaterialUseCase.checkMaterialExists("DigitalPrint", material.modalityEntityId!!)) {
            items.add(
                Triple(
                    R.string.materials_options_delete,
                    { deleteMaterial(material) },
                    R.color.scarlet
                )
            )
        } else {
            when {
                material.modality?.openModality == "DigitalPrint" -> {
                    items.add(
                        Triple(
                            R.string.materials_options_download,
                            { downloadMaterial(material) },
                            null
                        )
                    )
                }
            }
        }

        if (showShare || material.modality?.openModality == "RegisteredUrl") {
            items.add(
                Triple(
                    R.string.share,
                    { shareMaterial(material) },
                    null
                )
            )
        }

        view?.showMaterialOptionsMenu(items)
    }

    /**
     * RegisteredUrl materials share their URL. A cached file is shared at once. Otherwise the file
     * is downloaded first and shared on completion, after the progress dialog is hidden; a failed
     * download deletes the partial file.
     */
    private fun shareMaterial(material: SeminarModality) {
        if (material.modality?.openModality == "RegisteredUrl") {
            getUrlMaterial(material)
        } else {
            if (downloadMaterialUseCase.checkMaterialExists(
                    material.modality?.openModality!!,
                    material.modalityEntityId!!
                )
            ) {
                val file =
                    downloadMaterialUseCase.getMaterialFromCache(material.modality!!.openModality, material.modalityEntityId)
                file?.let { view?.shareMaterialFile(it) }
            } else {
                materialDownloadDisposable = downloadMaterialUseCase.downloadMaterial(
                    material.modality!!.openModality, material.modalityEntityId
                ).doOnSubscribe {
                    currentDownloadingMaterial = material
                    view?.showDownloadMaterialProgress()
                }.subscribe({ progressIndicator ->
                    view?.onMaterialDownloadingEmitProgress(progressIndicator)
                }, { e ->
                    L.e(TAG, e)
                    currentDownloadingMaterial = null
                    view?.onMaterialDownloadingError()
                    downloadMaterialUseCase.deleteMaterialFromCache(
                        material.modality!!.openModality,
                        material.modalityEntityId
                    )
                }, {
                    currentDownloadingMaterial = null
                    view?.hideProgressDialog()
                    val file = downloadMaterialUseCase.getMaterialFromCache(
                        material.modality!!.openModality,
                        material.modalityEntityId
                    )
                    file?.let {
                        view?.shareMaterialFile(it)
                    }
                })
            }
        }
    }

    /**
     * Looks up the URL by material.modality.id, not by modalityEntityId. Only a non-empty URL is
     * shared, under the material name or "Link" when that is null.
     */
    private fun getUrlMaterial(material: SeminarModality) {
        disposables += ipadDataRepository.getRegisteredUrl(material.modality?.id!!, null, null)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnComplete { view?.hideProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe({ url ->
                url.url?.takeIf { it.isNotEmpty() }?.let {
                    view?.shareUrl(material.name ?: "Link", it)
                }
            }, { L.e(TAG, it) })
    }

    /**
     * Takes the first emitted user profile and ignores its value; only errors are passed to L.e.
     */
    private fun sendJoinCurrentUserMessage(conversationId: String) {
        L.d(TAG, "Try to send system message about invite new member to conversation [$conversationId]")
        disposables += currentUserProfileRepository.userProfile().firstElement()
            .subscribe({ }, { L.e(TAG, it) })
    }

    /**
     * An event without an eventId is refused. A listener left from a previous call is removed from
     * this event's path, and then a persistent listener reports the conversation id on every
     * change: null when none is stored, otherwise the id after the conversation itself has been
     * subscribed to.
     */
    fun getSessionConversation(event: Event) {
        if (event.eventId == null) {
            L.e(TAG, "Session doesn't valid, event id is null,")
            return
        }
        L.d(TAG, "Get conversation for event: [${event.eventId} - ${event.name}]")

        sessionChangeListener?.let {
            FirebaseHelper.DataBase.getSessionConversation(event.eventId, SeminarUtils.getSeminarId())
                .removeEventListener(it)
        }

        val listener = object : ValueEventListener {

            override fun onCancelled(error: DatabaseError) {
                L.e(TAG, "Something went wrong during get event conversation with id [${event.eventId}}")
                L.e(TAG, error.toException())
                view?.setEmptyConversation()
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // The value is cast to String, so a missing value or a value of another type is
                // treated as "no conversation yet".
                val conversationId = (snapshot.value as? String).also {
                    if (it == null) {
                        L.d(TAG, "Conversation haven't been created for the session [${event.eventId}]")
                    } else {
                        L.d(TAG, "Conversation already exist key [$it]")
                        subscribeToConversation(it)
                    }
                }
                view?.setConversationId(conversationId, event)
            }
        }

        // Kept so the next call and onDestroy can detach exactly this listener.
        val sessionRef = FirebaseHelper.DataBase.getSessionConversation(event.eventId, SeminarUtils.getSeminarId())
        sessionRef.addValueEventListener(listener)
        sessionConversationRef = sessionRef
        sessionChangeListener = listener
    }

    /**
     * One shared instance serves every conversation path, so removeEventListener in onDestroy
     * matches it on each key. Snapshots whose parsed dateLong is not positive are ignored, and the
     * view keeps the last valid conversation.
     */
    private val conversationChangeListener = object : ValueEventListener {

        override fun onCancelled(error: DatabaseError) {
            L.e(TAG, error.toException())
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val date = Conversation.parse(snapshot)
            if (date.dateLong > 0L) {
                conversation = date
                view?.setConversation(date)
            }
        }
    }

    /**
     * The key is recorded before attaching, so onDestroy can remove the listener from this path.
     */
    private fun subscribeToConversation(key: String) {
        L.d(TAG, "Subscribe to update conversation [$key] information")
        conversationKeys.add(key)
        FirebaseHelper.DataBase.getConversation(key).addValueEventListener(conversationChangeListener)
    }

    /**
     * push() creates a new unique child under "conversations". Only after that write succeeds is
     * the conversation indexed for its participants; a failure is just passed to L.e.
     */
    fun createNewSessionConversation(event: Event) {
        val conversation = createConversation(event)
        L.d(TAG, "Creating new conversation for event [${event.eventId} - ${event.name}]")
        val reference = FirebaseHelper.database.getReference("conversations").push()
        reference.setValue(conversation)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val key = reference.key!!
                    L.d(TAG, "Conversation [$key] has been created for event [${event.eventId}]")
                    createUserConversations(key, SeminarUtils.getSeminarId(), conversation)
                } else {
                    L.e(TAG, task.exception)
                }
            }
    }

    /**
     * Writes users-conversations/<user>/conversationsId/<key> = seminarId for each participant
     * key. The writes are started without waiting for their results, and participantUsersId must
     * be non-null.
     */
    fun createUserConversations(key: String, seminarId: Long, conversation: Conversation) {
        val userConversationRef = FirebaseHelper.database.getReference("users-conversations")
        for (user in conversation.participantUsersId!!.keys) {
            userConversationRef
                .child(user)
                .child("conversationsId")
                .child(key)
                .setValue(seminarId)
            L.d(TAG, "Conversation [$key] have been added to user [$user]")
        }
    }

    /**
     * A null event name becomes an empty string; eventId must be non-null.
     */
    private fun createConversation(event: Event) =
        Conversation.createSessionConversation(event.name ?: "", event.eventId!!)

    /**
     * Reads the conversation once. An invalid one (dateLong not positive) or a cancelled read
     * shows an error. If the current user's id, as a string key, is already among the
     * participants, the chat opens; otherwise the user joins first.
     */
    fun openOrJoinToConversation(conversationId: String) {
        L.d(TAG, "Deciding what to do join or create new conversation.")
        FirebaseHelper.DataBase.getConversation(conversationId).addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onCancelled(error: DatabaseError) {
                view?.hideProgress()
                view?.showError()
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                val conversation = Conversation.parse(snapshot)
                if (conversation.dateLong <= 0L) {
                    L.d(TAG, "Conversation is not valid: $snapshot")
                    view?.hideProgress()
                    view?.showError()
                    return
                }

                view?.setConversation(conversation)

                if (conversation.participantUsersId?.get(AuthUtils.getUserId().toString()) != null) {
                    view?.hideProgress()
                    L.d(TAG, "User have already in the conversation [${conversation.id}]")
                    view?.openChat(conversation.name ?: "", conversationId)
                } else {
                    L.d(TAG, "Join to conversation [${conversation.id}]")
                    joinToConversation(conversation)
                }
            }
        })
    }

    /**
     * Requires conversation.id and passes messagesCount along with the join. The chat opens only
     * after the join task succeeds; a failure shows an error.
     */
    private fun joinToConversation(conversation: Conversation) {
        FirebaseHelper.DataBase.joinUserToConversation(
            AuthUtils.getUserId(),
            conversation.id!!,
            SeminarUtils.getSeminarId(),
            conversation.messagesCount
        ).addOnCompleteListener(object : OnCompleteListener<Void> {

            override fun onComplete(it: Task<Void>) {
                if (it.isSuccessful) {
                    view?.hideProgress()
                    view?.openChat(conversation.name ?: "", conversation.id!!)
                } else {
                    view?.hideProgress()
                    view?.showError()
                    L.e(TAG, it.exception)
                }
            }
        })
    }
}


/**
 * Compares only the fields listed; others, such as name, waitingCount and isUserInWaitingList, are
 * ignored, so a change limited to them is dropped by distinctUntilChanged in loadSessionDetail.
 * Tracks and facilitators are sorted by id, so a change in order alone is not a difference.
 */
internal fun Event.isEqual(event: Event): Boolean {
    return eventIphoneMediumImageUrl == event.eventIphoneMediumImageUrl &&
            startDateTime == event.startDateTime &&
            endDateTime == event.endDateTime &&
            originName == event.originName &&
            subtitle == event.subtitle &&
            tracks.sortedBy { it.id } == event.tracks.sortedBy { it.id } &&
            locationData == event.locationData &&
            room == event.room &&
            map == event.map &&
            locationOnIphoneImageUrl == event.locationOnIphoneImageUrl &&
            description == event.description &&
            sections.sort() == event.sections.sort() &&
            facilitators.sortedBy { it.id } == event.facilitators.sortedBy { it.id } &&
            supportAskQuestion == event.supportAskQuestion &&
            allowVotesForQuestions == event.allowVotesForQuestions
}

/**
 * Replaces each section's links and materials with copies sorted by ordinal, in place on the
 * sections of both events being compared, then returns the sections sorted by ordinal.
 */
private fun List<HomeSection>.sort(): List<HomeSection> {
    return map {
        it.links = it.links.sortedBy { it.ordinal }
        it.materials = it.materials.sortedBy { it.ordinal }
        it
    }.sortedBy { it.ordinal }
}
