/*
 * Runs the login screen: it checks an email and password locally, then starts a user session
 * through the login use case, or it turns a link path into a token and logs in with that token.
 * Each RxJava chain works on the io scheduler, reports back on the Android main thread and is
 * added to the inherited disposables. Every view call goes through a null-safe view. Password
 * sign-in failures are turned into messages by processResponseError, while link lookup failures
 * always show the expired-link text.
 */
package com.solviria.eventsthatflow.ui.component.login.presenter

import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.response.TokenWithLoginRetrieveModel
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.domain.interactor.LoginUseCase
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.ui.component.login.view.LoginView
import com.solviria.eventsthatflow.user.LogoutManager
import com.solviria.eventsthatflow.user.NoSeminarException
import com.solviria.eventsthatflow.user.SeminarLinkExpiredException
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject
import retrofit2.HttpException

class LoginPresenter(view: LoginView) : BasePresenter<LoginView>(view) {

    /**
     * Used only by getToken to look up a token for a link key; like the other two dependencies it
     * is injected lazily through Koin.
     */
    private val service: IpadDataApiService by inject()
    private val loginUseCase: LoginUseCase by inject()
    private val logoutManager: LogoutManager by inject()

    fun signIn(login: String, password: String) {
        L.d(login)

        // Zero marks a valid field; any nonzero value stops the request before any network call is
        // made.
        val loginError = if (isValidEmail(login)) 0 else R.string.sign_in_error_email_is_incorrect
        val passwordError = if (isValidPassword(password)) 0 else R.string.sign_in_error_password_is_incorrect

        if (loginError != 0 || passwordError != 0) {
            // Sends validity and emptiness for each field; for example, login "" and password "x"
            // give false, true, true, false.
            view?.showError(
                isValidEmail(login),
                login.isEmpty(),
                isValidPassword(password),
                password.isEmpty()
            )
            return
        }

        // Progress stays on after a successful sign-in; only the error branch turns it off here.
        view?.showProgress(true)
        disposables.add(
            loginUseCase.startUserSession(login, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { profile: UserProfile ->
                        L.d("options response success ${profile.firstName}")
                        view?.successSignIn()
                        OutsideAnalytics.get().logEvent(OutsideLogEventKey.LOGIN)
                    },
                    { e: Throwable ->
                        view?.showProgress(false)
                        // Also hides progress and maps 401 and 403 responses, missing-seminar
                        // errors and expired links to their own outcomes.
                        processResponseError(e)
                        L.e("options response error $e")
                    }
                )
        )
    }

    fun getToken(uri: Uri) {

        // Stops before any request when a session already exists.
        if (UserSessionHelper.isUserLogin) {
            view?.userAlreadyLogin()
            return
        }

        // Without a path there is no link key to look up.
        if (uri.path.isNullOrEmpty()) {
            view?.showError("This link has expired. Please request a new one.")
            L.e("Uri path is ${uri.path}")
            return
        }

        view?.showProgress(true)
        // Path segments: the link key, optionally followed by a seminar id
        val args = uri.path!!.substring(1).split("[/]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For path "/abc/42/", substring gives "abc/42/", split gives ["abc","42",""] and the
        // trailing empty entry is dropped, leaving key "abc" and seminar 42.
        disposables.add(
                service.retrieveTokenByLink(args[0])
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.returnValue!! }
                        .subscribe({ model: TokenWithLoginRetrieveModel ->
                            val seminarId = if (args.size == 2) args[1].toLong() else null
                            // The same user coming from a link for another seminar switches
                            // seminar without logging in again; with no seminar segment, seminarId
                            // is null, so any stored seminar id that differs from null also leads
                            // here.
                            if (model.userId == AuthUtils.getUserId() &&
                                    seminarId != SeminarUtils.getSeminarId()) {
                                view?.changeSeminar(seminarId)
                            } else {
                                // A different user, or the seminar already in use, leads to a full
                                // login with the returned token.
                                login(model.tokenData.token)
                            }
                        }, { error ->
                            L.e(error)
                            view?.showProgress(false)
                            view?.showError("This link has expired. Please request a new one.")
                        })
        )
    }

    /**
     * Starts a session from a link token; on failure it only hides progress and shows no message.
     */
    fun login(token: String) {
        disposables.add(
                loginUseCase.startUserSession(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ profile ->
                                    OutsideAnalytics.get().logEvent(OutsideLogEventKey.LOGIN)
                                    L.d("options response success ${profile.firstName}")
                                    view?.successSignIn(token)
                        }, { error ->
                            L.e(error)
                            view?.showProgress(false)
                        })
        )
    }

    fun closeError() {
        view?.hideError()
    }

    fun processResponseError(throwable: Throwable) {
        view?.showProgress(false)
        // Both 401 and 403 are treated as bad credentials.
        if (throwable is HttpException && (throwable.code() == 403 || throwable.code() == 401)) {
            view?.showError("Incorrect username or password")
        } else if (throwable is NoSeminarException) {
            // Stored data is cleared before the view is told there is no event.
            logoutManager.clearData()
            view?.haveNoEvent()
        } else if (throwable is SeminarLinkExpiredException) {
            view?.showError(throwable.message!!)
        } else {
            // Every other error, including other HTTP codes, is reported as a connection problem
            // and logged.
            view?.showError("Internet connection required")
            L.log(throwable)
        }
    }

    private fun isValidEmail(email: String): Boolean {
        // The whole string must match Android's built-in email pattern.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isValidPassword(password: String): Boolean {
        // Only an empty password is rejected; a password of spaces passes.
        return !TextUtils.isEmpty(password)
    }
}
