/*
 * Presenter for the main drawer screen that turns app state, server replies and deep links into
 * calls on MainDrawerView and MainNavigator. init starts the long-lived subscriptions, and the
 * public methods start one-off Rx chains that run on the io scheduler and deliver results on the
 * main thread. Every subscription goes into the shared disposables, so everything started here
 * ends together with the presenter. The legal disclaimer flag lives in the shared
 * RegisterDeviceResultReferences store. checkIsDisclaimerConfirm reads that flag, and
 * onboardingComplete clears it.
 */
package com.solviria.eventsthatflow.ui.main.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solviria.eventsthatflow.BaseApp
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.deeplink.ScoreboardScanDeepLink
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.ChangeSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.CheckUpgradeInfoUseCase
import com.solviria.eventsthatflow.domain.interactor.FindMenuItemByNavigationDataUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarRepositoryResultUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarWheel
import com.solviria.eventsthatflow.domain.model.UpgradeNotificationItemModel
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.domain.repository.UpgradeNotificationRepository
import com.solviria.eventsthatflow.notification_in_app.NotificationInAppManager
import com.solviria.eventsthatflow.notification_in_app.model.InAppNotification
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.view.MainDrawerView
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.AppIntercom
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.global.weakRef

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

class MainDrawerPresenter(view: MainDrawerView, navigator: MainNavigator) : BasePresenter<MainDrawerView>(view) {

    /**
     * Injected as a plain Context, but subscribeOnlineStatusChange only subscribes when this is
     * the BaseApp instance.
     */
    private val context: Context by inject()
    private val iPadDataApiService: IpadDataApiService by inject()
    private val preference: RegisterDeviceResultReferences by inject()
    private val appExecutors: AppExecutors by inject()
    private val checkUpgradeInfoUseCase: CheckUpgradeInfoUseCase by inject()
    private val upgradeNotificationDataRepository: UpgradeNotificationRepository by inject()

    private val changeSeminarUseCase: ChangeSeminarUseCase by inject()
    private val getCurrentSeminarUseCase: GetCurrentSeminarRepositoryResultUseCase by inject()
    private val currentUserProfileUseCase: GetCurrentUserProfileUseCase by inject()

    /**
     * Held through weakRef and read with get(), which can return null. After a seminar change the
     * navigator is then not reinitialised.
     */
    private val navigator = weakRef(navigator)
    private val findMenuItemByNavigationDataUseCase: FindMenuItemByNavigationDataUseCase by inject()

    /**
     * Order matters: the disclaimer check and the delayed version check start here. App mode
     * changes are only watched when the build does not force community mode.
     */
    fun init() {
        subscribeOnlineStatusChange()
        checkIsDisclaimerConfirm()
        checkAvailableApplicationVersion()
        if (!AppBuildConfig.get().FORCE_COMMUNITY_MODE) {
            subscribeAppModeChange()
        }
    }

    fun initServices() {
        // take(1) handles only the first profile emitted. A profile with a null email is logged
        // and sets up neither Intercom nor the Crashlytics user id.
        disposables += currentUserProfileUseCase.react(GetCurrentSessionUseCase.Params()).take(1)
                .subscribe({ userProfile ->
                    L.d("options storage load ${userProfile.firstName} ${userProfile.position}")
                    userProfile.email?.let {
                        AppIntercom.initUser(userProfile.userId, it, "${userProfile.firstName} ${userProfile.lastName}", userProfile.phone)
                        FirebaseCrashlytics.getInstance().setUserId(userProfile.email)
                    } ?: L.e("Profile email is null.")
                }, { error -> L.e("options storage error " + error) })
    }

    private fun subscribeAppModeChange() {
        // distinctUntilChanged followed by skip(1) drops the starting mode, so the view only hears
        // real switches. For example, loadedByDefault values true, true, false reach the view only
        // as false.
        disposables += UserSessionHelper.seminarObservable
                .map { it.loadedByDefault }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .subscribe(
                        { view?.onAppModeChange(it) },
                        { it -> L.e(it) }
                )
    }

    /**
     * Only a successful remote result counts, so cached or failed lookups never trigger a reload.
     */
    fun checkIsSeminarInProgress() {
        disposables += getCurrentSeminarUseCase.react(GetCurrentSeminarRepositoryResultUseCase.defaultParams)
                .filter { repositoryResult -> repositoryResult.type is Type.Remote && repositoryResult.result is Result.Success }
                .map { repositoryResult -> (repositoryResult.result as Result.Success<Seminar>).data }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { seminarModel ->
                            if ((seminarModel.endDateTime?.time ?: 0L) < Date().time) {
                                // Current seminar has already ended
                                loadSeminar()
                            }
                        },
                        { it -> L.e(it) }
                )
    }

    fun manageDeepLink(appLinkData: String, name: String? = null) {
        // A link opened while logged out ends the session and closes the screen instead of
        // navigating.
        if (!UserSessionHelper.isUserLogin()) {
            UserSessionHelper.endUserSession()
            view?.closeScreen()
            return
        }

        // Matches only the bare scheme with "://" and nothing after it. Any path or host continues
        // to routing.
        if (appLinkData == context.getString(R.string.deep_link_endpoint) + "://") {
            // App start with deep link protocol only
            return
        }

        val appLinkDataUri = Uri.parse(appLinkData)
        // Scoreboard scan links are told apart by URI host. Every other link is passed to the view
        // together with the optional name.
        if (appLinkDataUri.host == ScoreboardScanDeepLink.CATEGORY) {
            loadScoreboardData(appLinkDataUri)
        } else {
            view?.openScreen(appLinkDataUri, name)
        }
    }

    fun checkIsDisclaimerConfirm() {
        // The return inside apply leaves checkIsDisclaimerConfirm itself, so a stored pending
        // disclaimer opens onboarding and skips the network request.
        preference.get()?.legalDisclaimer?.apply {
            if (legalDisclaimerPresent && AppBuildConfig.get().ENABLE_ONBOAEDING_TERMS_AND_CONDITION) {
                view?.startOnboardingDisclaimer()
                return
            }
        }
        // With no stored pending disclaimer, the server is asked whenever the terms feature is on.
        if (AppBuildConfig.get().ENABLE_ONBOAEDING_TERMS_AND_CONDITION) {
            getDisclaimer()
        }
    }

    fun onboardingComplete() {
        // Clears the pending flag and writes the whole stored object back, so the next check falls
        // through to the server request.
        preference.get()?.let {
            it.legalDisclaimer?.legalDisclaimerPresent = false
            preference.set(it)
        }
    }

    private fun getDisclaimerObservable(): Single<Boolean> {
        // A null returnValue and any API error both become false, so a failed request never opens
        // onboarding.
        return iPadDataApiService.getCompanyLegalDisclaimer()
                .map {
                    val legalDisclaimer = it.returnValue?.legalDisclaimerPresent ?: false
                    return@map (legalDisclaimer)
                }
                .onErrorReturn { error ->
                    L.e(error)
                    false
                }
    }

    /**
     * Opens the onboarding disclaimer only when the server reports one present.
     */
    private fun getDisclaimer() {
        disposables += getDisclaimerObservable()
                .addSchedulers(appExecutors)
                .subscribe(
                        {
                            if (it) {
                                view?.startOnboardingDisclaimer()
                            }
                        },
                        { error -> L.e(error) }
                )
    }

    private fun checkAvailableApplicationVersion() {

        // Waits 5 seconds before asking for upgrade info, then shows an in-app notification for
        // each model the use case emits. A null upgrade text is shown as an empty string.
        disposables += Observable.timer(5, TimeUnit.SECONDS)
                .flatMap { checkUpgradeInfoUseCase.react() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { model ->
                            val notification = InAppNotification(
                                    "AppUpdateNotification",
                                    model.upgradeText ?: "",
                                    null,
                                    model.upgradeImageUrl,
                                    { openAppLink(model) },
                                    { onCloseUpdateNotification() }
                            )
                            // The notification's action opens the upgrade link, and its close
                            // handler records the dismissal time.
                            NotificationInAppManager.displayNotification(notification)
                        },
                        { error -> L.e(error) }
                )
    }

    fun onCloseUpdateNotification() {
        // Stores the current UTC time as the last cancel time for the upgrade notification. Errors
        // are only logged.
        disposables += upgradeNotificationDataRepository.saveLastCancelNotificationDateTime(DateTime.now(DateTimeZone.UTC))
                .subscribe(
                        {},
                        { error -> L.e(error) }
                )
    }

    fun openAppLink(notificationData: UpgradeNotificationItemModel) {

        // Following the link also stores the cancel time, so both choices on the notification
        // record the same timestamp.
        disposables += upgradeNotificationDataRepository.saveLastCancelNotificationDateTime(DateTime.now(DateTimeZone.UTC))
                .subscribe(
                        {},
                        { error -> L.e(error) }
                )

        // The link is parsed as is into an ACTION_VIEW intent. The view decides how to launch it.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(notificationData.upgradeLink)
        }
        view?.openUpgradeAppLink(intent)
    }

    private fun subscribeOnlineStatusChange() {
        (context as? BaseApp)?.isOnlineStatus
                ?.debounce(2, TimeUnit.SECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { view?.toggleOnlineView(it) },
                        { it -> L.e(it) }
                )
                ?.let { disposables += it }
    }

    private fun loadScoreboardData(appLinkDataUri: Uri) {
    }

    private fun loadSeminarInfo() {
    }

    /**
     * Waits synchronously on the use case's Single and turns its optional result into a nullable
     * menu item.
     */
    suspend fun findMenuItem(deepLink: String): SeminarWheel? = findMenuItemByNavigationDataUseCase.run(deepLink).blockingGet().orNull()

    fun loadSeminar(seminarId: Long? = null, skipIfCurrentSeminar: Boolean = true, deepLink: Uri? = null) {
        // The loading indicator is hidden on both success and error, so it cannot stay visible
        // after the change finishes.
        view?.showLoading()
        // Passes seminarId (null lets the use case choose), the skip flag and a fixed true. On
        // success the navigator reinitialises for the new seminar.
        disposables += changeSeminarUseCase.changeSeminar(seminarId, skipIfCurrentSeminar, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            view?.hideLoading()
                            navigator.get()?.reinit()
                        },
                        {
                            L.e(it)
                            view?.hideLoading()
                        }
                )
    }

}
