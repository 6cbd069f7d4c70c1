/*
 * Launch screen that decides where the app starts. It reads the cached user profile from local
 * storage and treats the session as valid only if a seminar is selected. Any error counts as not
 * signed in and opens the start screen. A valid session starts the user session. It then opens
 * onboarding on a first launch with a stored token. Otherwise it loads the profile again to
 * register the user with Intercom and Crashlytics before opening the main drawer. Every exit
 * finishes the splash with a fade.
 */
package com.solviria.eventsthatflow.ui.component.splash

import android.content.Intent
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.sync_data.SyncDataJobsManager
import com.solviria.eventsthatflow.ui.component.login.StartActivity
import com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.user.LogoutManager
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.AppIntercom
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity() {
    private val logoutManager: LogoutManager by inject()
    private val currentUserProfileUseCase: GetCurrentUserProfileUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fades in on arrival; the finish override plays the matching fade out.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        checkAuthorized()
        changeStatusBarIconToLight()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Background sync jobs and the start event are queued every time the splash is created,
        // whatever the outcome of the auth check.
        SyncDataJobsManager.startSyncJobForAttendeeSignIn(this)
        SyncDataJobsManager.startSyncJobForAnalyticsData(this)
        AppAnalytics.get().logEvent(LogEventKey.APPLICATION_START)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in)
    }

    /**
     * Example: if the stored seminar id is -1, stored data is cleared and the start screen opens;
     * otherwise openNextScreen receives true. The emitted profile itself is not inspected here.
     */
    private fun checkAuthorized() {
        disposables += currentUserProfileUseCase.react(
            GetCurrentSessionUseCase.Params(RepositoryStrategy.justLocal)
        )
            .map {
                // Without a selected seminar the stored session is unusable, so it is wiped
                if (SeminarUtils.getSeminarId() == -1L) {
                    logoutManager.clearData()
                    false
                } else {
                    true
                }
            }
            .onErrorReturn {
                L.e(it)
                false
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn, while the profile lookup and the
                // seminar check run on the io scheduler.
                openNextScreen(it)
            }, {
                L.e(it)
                isNotAuthorized()
            })
    }

    private fun openNextScreen(isLogin: Boolean) {
        if (isLogin) {
            UserSessionHelper.startUserSession()
            // Example: a non-empty token with the first-launch flag set goes to onboarding and
            // skips analytics setup; otherwise the profile is reloaded before the main screen
            // opens.
            if (AuthUtils.getToken().isNotEmpty() && AuthUtils.isFirstLaunch()) {
                goToOnboarding()
            } else {
                initAnalytics()
            }
        } else {
            isNotAuthorized()
        }
    }

    private fun goToOnboarding() {
        startActivity(
            OnboardingActivity.getIntent(this, AuthUtils.getToken())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    private fun initAnalytics() {
        // take(1) makes navigation happen once even if the profile source emits again. On error
        // a log is written and the main screen opens.
        disposables += currentUserProfileUseCase.react(GetCurrentSessionUseCase.Params())
            .take(1)
            .subscribe({ profile: UserProfile ->
                L.d("options storage load ${profile.firstName} ${profile.position}")
                // Intercom and Crashlytics are set up only when the profile has an email; the main
                // screen opens either way.
                profile.email?.let {
                    AppIntercom.initUser(
                        profile.userId,
                        it,
                        "${profile.firstName} ${profile.lastName}",
                        profile.phone
                    )
                    FirebaseCrashlytics.getInstance().setUserId(profile.email)
                } ?: run { L.e("Profile email is null.") }
                isAuthorized()
            }, { e ->
                L.e("options storage error $e")
                isAuthorized()
            })
    }

    private fun isAuthorized() {
        startActivity(Intent(this, MainDrawerActivity::class.java))
        finish()
    }

    private fun isNotAuthorized() {
        startActivity(Intent(this, StartActivity::class.java))
        finish()
    }
}
