/*
 * Drives a notification create/edit screen: it turns the adapter's form result into a
 * mass-notification API model and sends it, sends a test copy, updates an existing notification,
 * and loads a notification or its selected attendees and teams for editing. Each action shows
 * progress on the nullable view, subscribes to a use case, repository or API call, and adds the
 * subscription to the inherited disposables. Failures hide progress and are logged, and the send,
 * test and update actions also report them to the view with a retry callback that reruns the same
 * action with the same result.
 */
package com.solviria.eventsthatflow.ui.component.notification.presenter

import android.annotation.SuppressLint
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.MassNotificationApiModel
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import com.solviria.eventsthatflow.domain.interactor.notification.CreateEditNotificationUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.SendNotificationUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.TriggerNotificationSendUseCase
import com.solviria.eventsthatflow.domain.interactor.notification.TriggerTestYourselfNotificationSendUseCase
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.notification.adapter.CreateNotificationAdapter
import com.solviria.eventsthatflow.ui.component.notification.view.CreateNotificationView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

class CreateNotificationPresenter(view: CreateNotificationView) : BasePresenter<CreateNotificationView>(view) {

    /**
     * Koin's inject() delegates resolve each dependency lazily, on first access rather than at
     * construction.
     */
    private val api: SeminarAdminApiService by inject()
    private val notificationRepository: NotificationRepository by inject()
    private val teamDataRepository: SeminarTeamRepository by inject()
    private val seminarSeminarUserDataRepository: UserRepository by inject()
    private val createEditNotificationUseCase: CreateEditNotificationUseCase by inject()
    private val sendNotificationUseCase: SendNotificationUseCase by inject()
    private val triggerNotificationSendUseCase: TriggerNotificationSendUseCase by inject()
    private val triggerTestYourselfNotificationSendUseCase: TriggerTestYourselfNotificationSendUseCase by inject()

    @SuppressLint("CheckResult")
    fun sendNewNotification(result: CreateNotificationAdapter.Result) {
        view?.showProgress(true)
        // No subscribeOn or observeOn is applied here, so which threads the callbacks run on
        // depends on what react returns.
        disposables += sendNotificationUseCase.react(result.toJson())
            .subscribe({
                view?.showProgress(false)
                view?.sendSuccess()
            }, {
                view?.showProgress(false)
                // The flag tells the view whether the failure was a missing connection, and the
                // lambda retries by calling this method again with the same result, which adds a
                // new subscription.
                view?.error(it is NoInternetConnectionException) { sendNewNotification(result) }
                L.e(it)
            })
    }

    @SuppressLint("CheckResult")
    fun sendNewTestNotification(result: CreateNotificationAdapter.Result) {
        view?.showProgress(true)

        // The created or edited notification's emitted value is fed through flatMap into the test
        // trigger, so the test send only starts after the save succeeds.
        disposables += createEditNotificationUseCase.react(result.toJson())
            .flatMap { triggerTestYourselfNotificationSendUseCase.react(it) }
            .subscribe({
                view?.showProgress(false)
                // The trigger's emitted code of 0 counts as success, and any other code shows a
                // plain error with no retry.
                if (it == 0) {
                    view?.sendTestSuccess()
                } else {
                    view?.error()
                }
            }, {
                view?.showProgress(false)
                view?.error(it is NoInternetConnectionException) { sendNewTestNotification(result) }
                L.e(it)
            })
    }

    @SuppressLint("CheckResult")
    fun loadNotification(notificationId: Long) {
        view?.showProgress(true)
        disposables += notificationRepository
            .getMassNotification(notificationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notification ->
                view?.showProgress(false)
                // A null notification only hides progress and leaves the view's form unchanged.
                notification?.let { view?.setNotification(it) }
            }, {
                view?.showProgress(false)
                L.e(it)
            })
    }

    @SuppressLint("CheckResult")
    fun loadUsersAndTeams(usersIds: List<Long>, teamsIds: List<Long>) {
        view?.showProgress(true)

        // Waits for the first successful attendees result
        val usersObservable = seminarSeminarUserDataRepository
            .getAttendees(usersIds)
            .filter { it.result is Result.Success }
            .firstOrError()
            .map { (it.result as Result.Success).data }
            .toObservable()

        val teamsObservable = teamDataRepository.getTeams(teamsIds)

        // usersObservable emits at most one item, so zip yields at most one pair. If getAttendees
        // completes without a success, firstOrError fails and the error branch runs instead.
        disposables += Observables.zip(teamsObservable, usersObservable) { teams, users ->
                Pair(teams.map { SeminarTeamDataMapper.transform(it) }, users)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (teams, users) ->
                view?.showProgress(false)
                view?.setTeams(teams)
                view?.setUsers(users)
            }, {
                // Unlike the send paths, a load failure is only logged, and the view gets no error
                // or retry.
                L.e(it)
                view?.showProgress(false)
            })
    }

    @SuppressLint("CheckResult")
    fun updateNotification(result: CreateNotificationAdapter.Result) {
        view?.showProgress(true)

        // This path calls the API service directly instead of a use case and subscribes on a new
        // thread.
        disposables += api.sendNotification(result.toJson())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the SUCCESS result code counts as an edit success, and any other code shows
                // a plain error without retry.
                if (it.resultCode == WebApiResultCode.SUCCESS.value) {
                    view?.showProgress(false)
                    view?.editSuccess()
                } else {
                    view?.showProgress(false)
                    view?.error()
                }
            }, {
                view?.showProgress(false)
                view?.error(it is NoInternetConnectionException) { updateNotification(result) }
                L.e(it)
            })
    }

    /**
     * Maps form fields to the API model: the id becomes notificationID, head becomes subject, and
     * groups and attendees become the team and user id lists.
     */
    private fun CreateNotificationAdapter.Result.toJson() = MassNotificationApiModel().apply {
        notificationID = id
        subject = head
        notificationBody = notification
        teamsIds = groups
        usersIds = attendees
        // The seminar id is read when the model is built, not stored in the form result.
        seminarID = SeminarUtils.getSeminarId()
        isForAll = this@toJson.isForAll
        sendAsPush = this@toJson.sendAsPush
        sendAsEmail = this@toJson.sendAsEmail
        deepLink = deepLinkData?.deepLink
        // Copying date to a local lets the null check smart-cast it.
        val myDate = date
        if (myDate != null) {
            isScheduleDateEdit = true
            // A schedule needs both date and time, and time is asserted non-null once date is set.
            // The date's day is combined with the time's local time and then shifted to UTC,
            // keeping the instant. For example, 14:30 in a UTC+2 default zone gives an ISO string
            // ending in T12:30:00.000Z.
            scheduleDate =
                DateTime(myDate)
                    .withTime(time!!.toLocalTime())
                    .withZone(DateTimeZone.UTC)
                    .toString()
        }
    }
}
