/*
 * Logs a user in by registering the device with the backend, either with email and password or
 * with an existing token, and turns the result into a UserProfile. When notifications are allowed,
 * the Firebase push token is fetched first and sent with the registration. Every registration goes
 * through resultTransformer. It saves the auth token, user id and profile to preferences, then
 * signs in to Firebase, sets the language, identifies the user to Intercom and Crashlytics, and
 * finally starts the session. The seminar variants wait for login to finish and then hand off to
 * GetCurrentSeminarUseCase, while the private helpers fetch and persist a seminar and preload its
 * background image.
 */
package com.solviria.eventsthatflow.domain.interactor

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.mapper.RegisterDeviceResultModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarApiMapper
import com.solviria.eventsthatflow.data.api.model.login.RegisterDeviceResultModel
import com.solviria.eventsthatflow.data.api.model.login.TokenData
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceArgs
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.entity.mapper.SeminarDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.UserProfileDataMapper
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.AppIntercom
import com.solviria.eventsthatflow.utils.CompanyUtils
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.joinString
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.global.firebaseLogin
import com.solviria.eventsthatflow.utils.global.getFirebasePushToken
import com.solviria.eventsthatflow.utils.sharedpreference.AppPrefUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The preference stores passed in here are written by resultTransformer and getSeminarObservable
 * as side effects of a successful call, so callers read their state after the returned stream
 * succeeds.
 */
class LoginUseCase(private val context: Context,
                   private val apiService: IpadDataApiService,
                   private val registerDeviceResultReferences: RegisterDeviceResultReferences,
                   private val userProfilePreference: UserProfilePreference,
                   private val setLanguageUseCase: SetLanguageUseCase,
                   private val seminarApiService: SeminarApiService,
                   private val resProvider: ResProviderImpl,
                   private val seminarPreference: SeminarEntityPreference,
                   private val getSeminarUserCase: GetCurrentSeminarUseCase
) {
    fun startUserSession(email: String, password: String): Single<UserProfile> {
        // Passes null to resultTransformer, so the auth token must come from the tokenData in the
        // server's response.
        val registerDevice = { args: RegisterDeviceLogonArgs ->
            apiService.registerDevice(args)
                .compose(resultTransformer(null))
        }
        // The push token is only sent when notifications are allowed
        val registerWithPushToken = getFirebasePushToken()
            .map {
                // The push token goes in the fourth argument, which the branch without
                // notifications leaves null; the package name is sent in the same position in both
                // branches.
                RegisterDeviceLogonArgs(email, password, null, it, context.packageName, null, null)
            }
            .flatMap {
                apiService.registerDevice(it)
                    .compose(resultTransformer(null))
            }
        // The notification preference is read when this method is called, so a change made later
        // does not affect a Single that was already built.
        return if (!AppPrefUtils.isNotificationAllow(context))
            registerDevice(RegisterDeviceLogonArgs(email, password, null, null, context.packageName, null, null))
        else registerWithPushToken
    }


        /**
         * Once the profile is stored, this requests the current seminar with both Params flags
         * true; what the Observable emits after that is decided by GetCurrentSeminarUseCase.
         */
        fun startUserSessionWithSeminar(email: String, password: String): Observable<Seminar> =
            startUserSession(email, password)
                .flatMapObservable {
                    getSeminarUserCase.react(GetCurrentSeminarUseCase.Params(true, true))
                }

        /**
         * Same chaining as the email variant, but the login step reuses a token the caller already
         * holds.
         */
        fun startUserSessionWithSeminar(token: String): Observable<Seminar> =
            startUserSession(token)
                .flatMapObservable {
                    getSeminarUserCase.react(GetCurrentSeminarUseCase.Params(true, true))
                }




    /**
     * Re-registers with an existing token; for token abc the header sent is Token token="abc". The
     * token is also passed to resultTransformer because this response's token is overwritten with
     * it before saving.
     */
    fun startUserSession(token: String): Single<UserProfile> =
        if (AppPrefUtils.isNotificationAllow(context)) {
            getFirebasePushToken()
                .map {
                    RegisterDeviceArgs().apply {
                        bundleId = context.packageName
                        androidPushNotificationToken = it
                    }
                }
                .flatMap {
                    // The header string is rebuilt the same way in both branches, so any change to
                    // its format must be made in both.
                    apiService.registerDevice("Token ${"token=\"$token\""}", it)
                        .compose(resultTransformer(token))
                }
        } else {
            apiService.registerDevice("Token ${"token=\"$token\""}",
                RegisterDeviceArgs().apply {
                bundleId = context.packageName
            })
                .compose(resultTransformer(token))
        }


    /**
     * The step order matters: the token and user id are saved before Firebase login, and session
     * start runs last. The network work runs on the IO scheduler, and results are delivered on the
     * Android main thread.
     */
    private fun resultTransformer(initToken: String?) = object : SingleTransformer<ApiResult<RegisterDeviceResultModel>,
            UserProfile> {
        override fun apply(single: Single<ApiResult<RegisterDeviceResultModel>>) = single
            .map {
                // A non-null initToken replaces the response's tokenData. With null, a response
                // without returnValue or tokenData makes a non-null assertion throw, and the
                // Single fails before anything is saved.
                if (initToken != null) {
                    it.returnValue!!.tokenData = TokenData(initToken, null)
                }
                it.returnValue!!
            }
            .doOnSuccess{
                // The token is stored before the profile is mapped, so a failure while mapping
                // still leaves the token saved.
                AuthUtils.saveToken(it.tokenData!!.token)
            }
            .map {
                // Both the registration result and its userProfile are asserted non-null; either
                // being missing ends the Single with an error after the token is already saved.
                val entity = RegisterDeviceResultModelApiMapper.map(it)
                registerDeviceResultReferences.set(entity.registerDeviceResult!!)
                val userProfile = entity.registerDeviceResult!!.userProfile!!
                AuthUtils.saveUserId(userProfile.userId)
                userProfilePreference.set(userProfile)
                UserProfileDataMapper.map(userProfile)
            }
            .flatMap { firebaseLogin().map { _ -> it } }
            .doOnSuccess { user ->
                user.language?.code?.let { setLanguageUseCase.changeTo(it) }

                // The user id, email, full name joined with a space, and phone go to Intercom, and
                // the email becomes the Crashlytics user id.
                let2(user, user?.email) { userProfile, email ->
                    AppIntercom.initUser(
                        userProfile.userId,
                        email,
                        joinString(" ", userProfile.firstName, userProfile.lastName),
                        userProfile.phone
                    )
                    FirebaseCrashlytics.getInstance().setUserId(email)
                }
                // Runs only after the preferences, language and analytics identity are all set.
                UserSessionHelper.startUserSession()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())!!
    }


    /**
     * Fetches a seminar with the "iPhoneApp" argument and asserts that both returnValue and
     * seminar are present. A null seminar id still gets stored and saved to preferences, because
     * the id filter runs after those steps; it just emits nothing.
     */
    private fun getSeminarObservable(seminarId: Long?): Observable<Seminar> = seminarApiService
        .getSeminar(seminarId, "iPhoneApp", null)
        .toObservable()
        .map { it.returnValue!! }
        .map { it.seminar!! }
        .map { SeminarApiMapper.map(it, resProvider) }
        .doOnNext { seminarPreference.set(it) }
        .doOnNext {
            // These SeminarUtils values are overwritten on each emission, so they always reflect
            // the last seminar fetched.
            SeminarUtils.saveSeminarId(it.id)
            SeminarUtils.saveCompanyId(it.companySettings?.companyCode)
            SeminarUtils.saveAutoConnectAttendees(it.autoConnectAttendees)
            SeminarUtils.saveBackgroundPath(it.iphoneBackgroundImagePath)
            SeminarUtils.saveNavDrawerLogoPath(it.clientLogoImage)
            // The company menu flag is true only when the seminar has at least one company wheel.
            CompanyUtils.saveIsCompanyMenuAvailable(context, it.companyWheels.isNotEmpty())
        }
        .doOnNext { it.language?.code?.let { setLanguageUseCase.changeTo(it) } }
        .filter { it.id != null }
        .map { SeminarDataMapper.map(it) }


    /**
     * Emits the seminar once and then completes, whether or not the image loads. The motion
     * background is tried first, then the iPad image. Neither path calls onError, so a failed
     * download never fails the stream.
     */
    private fun loadBackGround(seminar: Seminar) = Observable.create<Seminar> {
        GlideApp.with(context)
            .load(seminar.backgroundImageMotionPath)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    it.onNext(seminar)
                    it.onComplete()
                    // Returning false lets Glide finish its normal handling of the loaded
                    // resource. With no view attached, the submit call just loads the file into
                    // the DATA disk cache.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Fall back to the iPad background image
                    GlideApp.with(context)
                        .load(seminar.iPadBackgroundImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                it.onNext(seminar)
                                it.onComplete()
                                return false
                            }

                            // Both images failed; the seminar is still emitted so the caller does
                            // not stall waiting on a background image.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                it.onNext(seminar)
                                it.onComplete()
                                return false
                            }
                        })
                        .submit()
                    // Returns false right after starting the fallback load; the emitter is
                    // completed later by one of the fallback's callbacks.
                    return false
                }

            })
            .submit()
    }
}
