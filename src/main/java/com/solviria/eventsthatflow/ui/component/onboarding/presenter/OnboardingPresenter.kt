/*
 * Runs the onboarding flow: it loads the current profile into a form, offers a language choice,
 * saves the edited profile and optional avatar, and registers the device for push notifications.
 * The profile path is stateful. onProfileInformFilled stores user and avatarPath.
 * onProfileComplete then sends the profile update, and on success updateProfileInfoComplete
 * uploads the avatar if a path is set, otherwise it goes straight to updateFinished. So
 * onProfileInformFilled must run before onProfileComplete, or user stays null and nothing is sent.
 * Every subscription is added to the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.presenter

import android.content.Context

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceArgs
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.entity.mapper.toSeminarUser
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.UpdateUserSeminarProfileUseCase
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.onboarding.view.OnboardingView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.global.getFirebasePushToken
import com.solviria.eventsthatflow.utils.sharedpreference.AppPrefUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Each view callback goes through getView()?, so results arriving after the view is gone are
 * silently dropped.
 */
class OnboardingPresenter(
    view: OnboardingView,
    private val updateUserSeminarProfile: UpdateUserSeminarProfileUseCase,
    private val usersRepository: UsersRepository,
    private val executor: AppExecutors,
    private val seminarUserCase: GetCurrentSeminarUseCase,
    private val currentUserProfileRepository: CurrentUserProfileRepository,
    private val ipadDataApi: IpadDataApiService,
    private val context: Context,
    private val resProvider: ResProviderImpl
) : BasePresenter<OnboardingView>(view) {
    /**
     * Set only by onProfileInformFilled; while it is null, onProfileComplete sends nothing.
     */
    var user: SeminarUser? = null
    /**
     * A non-null value makes the flow upload this file after the profile fields are saved; null
     * means the avatar step is skipped.
     */
    var avatarPath: String? = null
    val userId = AuthUtils.getUserId()


    /**
     * Waits for the first profile emission whose result is Success and ignores the rest; if the
     * stream ends without one, firstOrError fails and only the loading indicator is hidden, with
     * no form and no message.
     */
    fun loadUser() {
        getView()?.showLoading()
        disposables +=
            currentUserProfileRepository.userProfile()
                .filter { it.result is Result.Success }
                .firstOrError()
                .map { it.toSeminarUser() }
                .addSchedulers(executor)
                .subscribe(
                    {
                        getView()?.showLoading(false)
                        getView()?.showProfileInfoForm(it)
                    },
                    {
                        getView()?.showLoading(false)
                    }
                )
    }

    /**
     * The cast depends on the filter in loadUser having passed only Success results; any other
     * result type here would throw ClassCastException.
     */
    private fun RepositoryResult<UserProfile>.toSeminarUser(): SeminarUser =
        (result as Result.Success).data.toSeminarUser()

    /**
     * A null newImagePath clears any earlier image choice, so no avatar upload follows the profile
     * update.
     */
    fun onProfileInformFilled(user: SeminarUser, newImagePath: String?) {
        this.user = user
        avatarPath = newImagePath
    }

    /**
     * Replaces only the pending avatar path; the user argument does not change the stored user.
     */
    fun onProfilePhotoChecked(user: SeminarUser, avatarPath: String?) {
        this.avatarPath = avatarPath
    }

    /**
     * The seminar's language goes through !!, so a seminar without a language fails the chain and
     * ends in the error handler, which skips the language step.
     */
    fun loadLanguages(fromBackPress: Boolean = false) {
        getView()?.showLoading(true)
        disposables +=
            seminarUserCase
                .react(GetCurrentSeminarUseCase.Params(true, true))
                .addSchedulers(executor)
                .map { it.language!! }
                .concatMap { seminarLanguage ->
                    // Without a seminar language code, fall back to the user's language or English
                    if (seminarLanguage.code == null) {
                        // Takes the first profile emission, using its language if it is a Success,
                        // otherwise an English Language with code "en"; first(seminarLanguage)
                        // falls back to the seminar language if the stream completes empty.
                        currentUserProfileRepository.userProfile()
                            .map {
                                (it.result as? Result.Success)?.data?.language ?: Language(
                                    Locale.ENGLISH.language.toLowerCase(),
                                    Locale.ENGLISH.displayName
                                )
                            }
                            .first(seminarLanguage).toObservable()
                    } else {
                        Observable.just(seminarLanguage)
                    }
                }
                .concatMap {
                    // The default is set before the list request, so the view has it even if
                    // fetching languages then fails.
                    getView()?.setDefaultLanguage(it)
                    ipadDataApi.getLanguages(SeminarUtils.getSeminarId())
                        .toObservable()
                        .addSchedulers(executor)
                }
                .map {
                    // Codes are lowercased to match the lowercase fallback code; a missing
                    // returnValue becomes an empty list.
                    it.returnValue?.map { Language(it.code?.toLowerCase(), it.name) } ?: emptyList()
                }
                .doOnTerminate {
                    getView()?.showLoading(false)
                }
                .subscribe(
                    {
                        getView()?.showLoading(false)
                        // With zero or one language there is nothing to choose. For example a list
                        // of just "en" skips forward, but arriving by back press pops this step so
                        // the user keeps moving backwards.
                        if (it.size <= 1) {
                            if (fromBackPress) {
                                getView()?.popStep()
                            } else {
                                getView()?.skipLanguage()
                            }
                        } else {
                            getView()?.setLanguages(it)
                        }
                    },
                    {
                        // Any failure, including the !! on a missing seminar language, is logged
                        // and the step is skipped rather than blocking onboarding.
                        L.e(it)
                        getView()?.showLoading(false)
                        getView()?.skipLanguage()
                    }
                )
    }

    fun onProfileComplete() {
        L.d("onProfileComplete")
        // Set even when user is null, in which case it stays true because updateFinished is never
        // reached.
        profileUpdating = true
        user?.let { updateUserInfo(it) }
    }

    private fun updateUserInfo(user: SeminarUser) {
        L.d("onProfileCompleteNEXT")
        // The user's title is sent as position; all detail-based fields become null when detail is
        // null.
        val params = UpdateUserSeminarProfileUseCase.Params().apply {
            email = user.email
            firstName = user.firstName
            lastName = user.lastName
            position = user.title
            company = user.company
            phone = user.phone
            officeAddress = user.detail?.officeAddress
            biography = user.biography
            motto = user.detail?.motto
            twitter = user.detail?.twitter
            instagram = user.detail?.instagram
            linkedIn = user.detail?.linkedIn
            facebook = user.detail?.facebook
        }

        getView()?.showLoading()
        profileUpdating = true

        // No schedulers are added here, so threading is whatever the use case's stream provides.
        disposables +=
            updateUserSeminarProfile.react(params)
                .subscribe(
                    {
                        getView()?.showLoading(false)
                        // A false result stops the flow with a fixed message; the avatar is not
                        // uploaded and updateFinished is not called.
                        if (it) {
                            updateProfileInfoComplete()
                        } else {
                            getView()?.showError("Failed to update user info")
                        }
                    },
                    {
                        getView()?.showLoading(false)
                        getView()?.showError(it.toString())
                    }
                )
    }

    private fun updateUserAvatar(avatarPath: String) {
        getView()?.showLoading()
        disposables +=
            usersRepository.saveAvatar(avatarPath)
                .addSchedulers(executor)
                .subscribe(
                    {
                        getView()?.showLoading(false)
                        if (it) {
                            updateProfileAvatarComplete()
                        } else {
                            getView()?.showError("Failed to update user avatar")
                        }
                    },
                    {
                        // On an error, unlike a false result, onboarding still finishes.
                        // updateFinished runs first, then the error is shown.
                        updateProfileAvatarComplete()
                        getView()?.showLoading(false)
                        getView()?.showError(it.toString())
                    }
                )
    }

    /**
     * Exactly one branch runs: either the avatar upload, whose completion later calls
     * updateFinished, or updateFinished directly when no path is pending.
     */
    private fun updateProfileInfoComplete() {
        this.avatarPath?.let {
            updateUserAvatar(it)
        }
        if (avatarPath == null) {
            updateFinished()
        }
    }

    private fun updateProfileAvatarComplete() {
        updateFinished()
    }

    /**
     * True from onProfileComplete until updateFinished; a failed profile update leaves it true.
     */
    private var profileUpdating = false
    /**
     * The back stack is cleared before uploadComplete, so the view moves on without returning to
     * onboarding steps.
     */
    private fun updateFinished() {
        profileUpdating = false
        getView()?.cleanBackStack()
        getView()?.uploadComplete()
    }

    /**
     * Fetches the Firebase push token, registers it with the login credentials and the app package
     * name as bundle id, working on io and delivering on the main thread.
     */
    fun registerPushNotification(login: String, password: String) {
        disposables +=
            getFirebasePushToken()
                .map {
                    RegisterDeviceLogonArgs(login, password, null, it, context.packageName, null, null)
                }
                .flatMap {
                    ipadDataApi.registerDevice(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The stored notification flag records whether registration succeeded:
                        // true here, false in the error handler.
                        AppPrefUtils.setNotificationAllow(context, true)
                        getView()?.pushTokenRegisteredSuccess()
                    },
                    {
                        L.e(it)
                        AppPrefUtils.setNotificationAllow(context, false)
                        getView()?.showLoading(false)
                        // Every failure, whether from the token or from registration, shows the
                        // same generic retry message after logging.
                        getView()?.showError(resProvider.getString(R.string.try_again))
                    }
                )
    }

    /**
     * Same registration as the login variant, but authorised by an existing token instead of
     * credentials.
     */
    fun registerPushNotification(token: String) {
        disposables +=
                getFirebasePushToken()
                    .map {
                        RegisterDeviceArgs().apply {
                            bundleId = context.packageName
                            androidPushNotificationToken = it
                        }
                    }
                    .flatMap {
                        // The header value wraps the token in quotes, e.g. token abc gives Token
                        // token="abc".
                        ipadDataApi.registerDevice("Token token=\"$token\"", it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            AppPrefUtils.setNotificationAllow(context, true)
                            getView()?.pushTokenRegisteredSuccess()
                        },
                        {
                            L.e(it)
                            AppPrefUtils.setNotificationAllow(context, false)
                            getView()?.showLoading(false)
                            getView()?.showError(resProvider.getString(R.string.try_again))
                        }
                    )
    }
}
