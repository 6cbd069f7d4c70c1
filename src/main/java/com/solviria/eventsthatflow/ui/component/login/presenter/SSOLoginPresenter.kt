/*
 * Signs a user in from a token. The login use case starts a session with a seminar, a Firebase
 * sign-in follows, and only then is a login event logged and the view told of success. On failure
 * progress is hidden, and a NoSeminarException goes straight to haveNoEvent. Every other error
 * goes to processResponseError, which picks a view message. Threading comes from addSchedulers
 * with the injected executors.
 */
package com.solviria.eventsthatflow.ui.component.login.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.LoginUseCase
import com.solviria.eventsthatflow.ui.component.login.view.SSOLoginView
import com.solviria.eventsthatflow.user.LogoutManager
import com.solviria.eventsthatflow.user.NoSeminarException
import com.solviria.eventsthatflow.user.SeminarLinkExpiredException
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.global.firebaseLogin

import io.reactivex.rxkotlin.plusAssign

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.HttpException

class SSOLoginPresenter(view: SSOLoginView) :
    BasePresenter<SSOLoginView>(view),
    KoinComponent {

    private val loginUseCase: LoginUseCase by inject()

    private val appExecutors: AppExecutors by inject()

    private val logoutManager: LogoutManager by inject()

    fun login(token: String) {
        view?.showProgress(true)
        // concatMap finishes the Firebase sign-in for each emitted seminar before passing it on,
        // so success fires only after both steps.
        disposables += loginUseCase.startUserSessionWithSeminar(token)
            // Sign in to Firebase, then pass the seminar on
            .concatMap { seminar ->
                firebaseLogin().map { seminar }
                    .toObservable()
            }
            .addSchedulers(appExecutors)
            .subscribe({
                OutsideAnalytics.get().logEvent(OutsideLogEventKey.LOGIN)
                view?.loginSuccess()
            }, {
                view?.showProgress(false)
                // The no-seminar case is handled here without calling logoutManager.clearData.
                if (it is NoSeminarException) {
                    view?.haveNoEvent()
                } else {
                    processResponseError(it)
                }
                L.e("options response error $it")
            })
    }

    /**
     * Branches are checked in order. An HttpException with code 401 or 403 gets the credentials
     * message, and any other error, such as a timeout or an HTTP 500, falls through to the
     * connection message.
     */
    private fun processResponseError(throwable: Throwable) {
        view?.showProgress(false)
        if (throwable is HttpException
            && (throwable.code() == 403 || throwable.code() == 401)
        ) {
            view?.showError("Incorrect username or password")
        } else if (throwable is NoSeminarException) {
            // Stored data is cleared before the view is told there is no event.
            logoutManager.clearData()
            view?.haveNoEvent()
        } else if (throwable is SeminarLinkExpiredException) {
            // Shows the exception's own message text.
            view?.showError(throwable.message!!)
        } else {
            view?.showError("Internet connection required")
            // Of all the branches, only this fallback logs the throwable.
            L.log(throwable)
        }
    }
}
