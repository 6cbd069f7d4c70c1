/*
 * Checks an email address, then asks the promo site API to send an auto-login link to it, and
 * drives the view's progress, error, success and retry states from the outcome. The request runs
 * on an IO thread and delivers its result on the main thread. Its subscription is added to the
 * inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.login.presenter

import android.util.Patterns

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.ForgotPasswordJson
import com.solviria.eventsthatflow.data.api.service.PromoSiteApiService
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.login.view.ForgotPasswordView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class ForgotPasswordPresenter(view: ForgotPasswordView) : BasePresenter<ForgotPasswordView>(view) {

    private val service: PromoSiteApiService by inject()
    private val resProvider: ResProviderImpl by inject()

    fun resetPassword(email: String) {
        view?.showProgress(true)
        // Progress is shown before validation, so this branch must hide it again before showing
        // the error.
        if (!validEmail(email)) {
            view?.showProgress(false)
            view?.showError(resProvider.res.getString(R.string.invalid_email))
            return
        }
        disposables.add(service.sendAutoLoginLink(ForgotPasswordJson(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a non-success result code hides progress here; the success branch
                    // leaves progress to the view.
                    if (it.resultCode == WebApiResultCode.SUCCESS.value)
                        view?.resetSuccess()
                    else {
                        view?.showProgress(false)
                        view?.showError(resProvider.res
                                .getString(R.string.forgot_password_cannot_find_email))
                    }
                }, {
                    L.e(it)
                    view?.showProgress(false)
                    // The flag tells the view whether the failure was a missing connection.
                    // Retrying reruns the whole flow with the same email, validation included.
                    view?.showTryAgain(it is NoInternetConnectionException) {
                        resetPassword(email)
                    }
                })
        )
    }

    private fun validEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
