/*
 * Drives the screen where people are picked for a new appointment. It pages hosts or attendees
 * from UserRepository, sorts or converts them, and passes them to the view. It then checks the
 * chosen people's calendars for conflicts before the screen closes. All four loaders share one
 * page counter, which moves forward after each non-empty page and goes back to 1 through
 * resetPageCounter or a resetPage flag. Each subscription is added to the base presenter's
 * disposables. On error, each loader hides progress and calls loadingFalse without moving the page
 * forward.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.SeminarUserEx
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailability
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.view.NewAppointmentSelectUserView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicInteger

import org.koin.core.inject

/**
 * Holds the view passed to BasePresenter and reaches it as a nullable view, so every callback does
 * nothing once the view is gone.
 */
class NewAppointmentSelectUserPresenter(view: NewAppointmentSelectUserView) :
        BasePresenter<NewAppointmentSelectUserView>(view) {

    private val userRepository: UserRepository by inject()
    private val appExecutors: AppExecutors by inject()
    private val userCalendarAvailabilityUseCase: GetUserCalendarAvailabilityUseCase by inject()
    /**
     * The page counter is shared by every loader, so switching lists without a reset continues
     * from the other list's page number. A value of 1 means the first page, which is the only page
     * that shows progress.
     */
    private var page = AtomicInteger(1)
    /**
     * Only loadUsersForHost and loadUsers send this size; the getBookAttendee calls send no page
     * size.
     */
    private val pageSize = 9000

    /**
     * loadUsersForHost has no resetPage flag, so this is its only way back to the first page.
     */
    fun resetPageCounter(){
        page.set(1)
    }

    fun loadUsersForHost(detail: Detail?, location: Location?){
        // Only the first page shows the progress indicator, so later pages load quietly.
        if (page.get() == 1) view?.showProgress(true)

        // The room, time and duration filters are sent only when
        // ENABLE_NEW_APPOINTMENT_HOSTS_CHECK is on, and are null otherwise. A null seminar id
        // throws here, before subscribing, not through the error callback.
        val disposable: Disposable = userRepository.getBookARoomHosts(
                seminarId = SeminarUtils.getSeminarId()!!,
                roomId = location?.takeIf { AppBuildConfig.get().ENABLE_NEW_APPOINTMENT_HOSTS_CHECK }?.roomId,
                query = null,
                desiredDateTime = detail?.takeIf { AppBuildConfig.get().ENABLE_NEW_APPOINTMENT_HOSTS_CHECK }?.time,
                desiredDurationInMin = detail?.takeIf { AppBuildConfig.get().ENABLE_NEW_APPOINTMENT_HOSTS_CHECK }?.duration?.durationInMinutes,
                page = page.get(),
                pageSize = pageSize)
                .map { mapSeminarUserEx(it) }
                .distinctUntilChanged()
                .addSchedulers(appExecutors)
                .subscribe(
                        {
                            // A non-empty page moves the counter forward, for example from 1 to 2.
                            // An empty page reports the end, and setHosts still gets that empty
                            // list.
                            if (it.isNotEmpty()) page.incrementAndGet()
                            else view?.hasNoMoreUsers()
                            view?.showProgress(false)
                            view?.setHosts(it)
                        },
                        {
                            // The counter is not moved on failure, so calling the method again
                            // asks for the same page.
                            view?.showProgress(false)
                            view?.loadingFalse()
                            L.e(it)
                        }
                )

        disposables.add(disposable)
    }

    /**
     * Passing resetPage true, as for a new query, starts over at the first page before this call's
     * request.
     */
    fun loadUsersForBookARoom(query: String = "", resetPage: Boolean = false) {
        if (resetPage) page.set(1)

        if (page.get() == 1) view?.showProgress(true)

        // Results are sorted by fullName, with userId breaking ties. For example, two people named
        // "Ann Lee" with ids 7 and 3 come out as 3, then 7. distinctUntilChanged only drops
        // repeated lists within this one subscription, not across calls.
        val disposable: Disposable = userRepository.getBookAttendee(
            SeminarUtils.getSeminarId()!!, page.get(), query)
            .map { users ->
                users.sortedWith(compareBy({ it.fullName },{ it.userId }))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe(
                {
                    // The counter and end-of-list rule is the same as for hosts, but the list goes
                    // to setUsers.
                    if (it.isNotEmpty()) page.incrementAndGet()
                    else view?.hasNoMoreUsers()

                    view?.showProgress(false)
                    view?.setUsers(it)
                },
                {
                    view?.showProgress(false)
                    view?.loadingFalse()
                    L.e(it)
                }
            )

        disposables += disposable
    }

    fun loadUsers(query: String = "", resetPage: Boolean = false) {

        if (resetPage) page.set(1)

        if (page.get() == 1) view?.showProgress(true)

        // Only Result.Success emissions pass the filter; other results are dropped silently. If
        // none pass, switchIfEmpty sends an empty list, so the view is told there are no more
        // users. The seminar id is passed here without the null check used by the other loaders.
        val disposable: Disposable = userRepository.getAttendees(null,
            SeminarUtils.getSeminarId(), page.get(), pageSize, query)
                .filter { it.result is Result.Success<*> }
                .map { (it.result as Result.Success<*>).data }
                .map { it as List<SeminarUser> }
                .map{ item ->
                    item.sortedWith(compareBy({ it.fullName },{ it.userId }))
                }
                .switchIfEmpty(Observable.just(emptyList()))
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // An empty list, including the one sent by switchIfEmpty, ends paging
                            // instead of moving the counter.
                            if (it.isNotEmpty()) page.incrementAndGet()
                            else view?.hasNoMoreUsers()

                            view?.showProgress(false)
                            view?.setUsers(it)
                        },
                        {
                            view?.showProgress(false)
                            view?.loadingFalse()
                            L.e(it)
                        }
                )

        disposables += disposable
    }

    /**
     * Uses the same request as loadUsersForBookARoom but does not sort or drop repeated lists.
     */
    fun loadInvitedUsers(query: String = "", resetPage: Boolean = false) {

        if (resetPage) page.set(1)

        if (page.get() == 1) view?.showProgress(true)

        val disposable: Disposable = userRepository.getBookAttendee(
            SeminarUtils.getSeminarId()!!, page.get(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A count above zero moves the counter forward, the same as isNotEmpty
                            // in the other loaders.
                            if (it.count() > 0) page.incrementAndGet()
                            else view?.hasNoMoreUsers()

                            view?.showProgress(false)
                            view?.setUsers(it)
                        },
                        {
                            view?.showProgress(false)
                            view?.loadingFalse()
                            L.e(it)
                        }
                )

        disposables += disposable
    }

    /**
     * This method and the next three pass UI actions straight to the view without other work.
     */
    fun viewAvailabilityClicked() {
        view?.viewAvailability()
    }

    fun createPersonClicked() {
        view?.viewCretePersonDialog()
    }

    fun createNewUserSelected() {
        view?.goToCreateUserActivity()
    }

    fun createNewCustomerSelected() {
        view?.goToCreateCustomerActivity()
    }

    /**
     * Only the listed fields are copied. Other SeminarUser fields, such as customerId, keep their
     * defaults, and iconPath becomes icon.
     */
    private fun mapSeminarUserEx(items: List<SeminarUserEx>): List<SeminarUser> {
        return items.map {
            SeminarUser().apply {
                seminarId = it.seminarId
                userId = it.userId
                firstName = it.firstName
                lastName = it.lastName
                email = it.email
                icon = it.iconPath
                position = it.position
                company = it.company
                fullName = it.fullName
            }
        }
    }

    /**
     * Asks which chosen people are busy at the appointment's time and length. The screen either
     * shows a conflict dialog or closes.
     */
    fun checkUsersCalendarAvailabilityConflict(
            reservationId: Long?,
            details: Detail?,
            roomId: Long?,
            users: List<SeminarUser>
    ) {
        // With no time chosen there is nothing to check, so the screen closes with no request.
        if (details?.time == null) {
            view?.finishActivityWithNoConflicts()
            return
        }
        // details is non-null here because details?.time was non-null.
        val time = details.time!!

        // The window spans the whole day of the chosen time. For 14:30, it runs from the start of
        // that day to its end, with 14:30 as the start and the detail's duration in minutes. Each
        // person is identified by userId, or by customerId if userId is missing; people with
        // neither are left out.
        val params = GetUserCalendarAvailabilityUseCase.Params(
            DateParameter(time.withTimeAtStartOfDay().toDate()).toString(),
            DateParameter(time.withTimeAtEndOfDay().toDate()).toString(),
            users.mapNotNull { it.userId ?: it.customerId },
            DateParameter(time.toDate()).toString(),
            details.duration.durationInMinutes,
            roomId,
            reservationId
        )

        // Progress is shown when the request subscribes, not before.
        val disposable: Disposable = userCalendarAvailabilityUseCase.react(params)
                .doOnSubscribe {
                    view?.showProgress(true)
                }
                .subscribeBy(
                        onError = {
                            L.e(it)
                            view?.showProgress(false)
                            view?.finishActivityWithNoConflicts()
                        },
                        onNext = { usersCalendarAvailability ->
                            if (usersCalendarAvailability.conflictsAvailable) {
                                // These are the start times of the timeForAll slots, passed to the
                                // dialog as options.
                                val  dates = usersCalendarAvailability.timeForAll.map { it.startDateTime.time }
                                // This local users list hides the parameter and holds only people
                                // who have an availability item.
                                val users = createConflictUsersList(usersCalendarAvailability, users)
                                view?.showProgress(false)
                                view?.showConflictDialog(dates, users)
                            } else {
                                // With no conflicts reported, the screen closes right away.
                                view?.finishActivityWithNoConflicts()
                            }
                        }
                )

        disposables += disposable
    }

    /**
     * Each availability item is matched to the first chosen person whose userId or customerId
     * equals its userID. Items with no matching person are dropped, and the output keeps the order
     * of the items.
     */
    private fun createConflictUsersList(usersCalendarAvailability: UserCalendarAvailability, users: List<SeminarUser>): MutableList<ConflictUserModel> {
        return usersCalendarAvailability.items.asSequence()
            .mapNotNull { item ->
                users.find { user ->
                    user.userId == item.userID || user.customerId == item.userID
                }?.let { ConflictUserModel.from(it, item) }
            }.toMutableList()
    }
}
