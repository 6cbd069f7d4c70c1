/*
 * Drives the registration screen. checkIfEmailRegister looks up the address and lets the view
 * continue only when no existing user comes back, and register then posts the form fields to the
 * registration endpoint and reports success or a retry message. Each call shows progress first,
 * runs its request on the io scheduler, delivers the result on the main thread, and adds its
 * subscription to the presenter's disposables. All view calls go through a nullable reference, so
 * a result that arrives with no view has no effect.
 */
package com.solviria.eventsthatflow.ui.component.login.presenter

import android.content.Context

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.RegistrationJson
import com.solviria.eventsthatflow.data.api.service.PromoSiteApiService
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.ui.component.login.model.Registration
import com.solviria.eventsthatflow.ui.component.login.view.RegistrationView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

class RegistrationPresenter(view: RegistrationView) : BasePresenter<RegistrationView>(view), KoinComponent {

    /**
     * Used only to read string resources for the error messages below.
     */
    private val context: Context by inject()

    private val promoSiteApiService: PromoSiteApiService by inject()

    private val usersApiService: UsersApiService by inject()

    fun register(registration: Registration) {
        view?.showProgress(true)
        // The URL is ENDPOINT_API with "User/Register" appended, and the five form fields are
        // copied one to one into the request body.
        disposables.add(usersApiService
            .registerNewUser(
                AppBuildConfig.ENDPOINT_API + "User/Register",
                RegistrationJson(
                    firstName = registration.firstName,
                    lastName = registration.lastName,
                    email = registration.email,
                    password = registration.password,
                    company = registration.company
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A nonzero resultCode is a refused registration. Progress is not cleared on
                // success; after it the view is expected to move on from this screen.
                if (it.resultCode != WebApiResultCode.SUCCESS.value) {
                    // Progress is hidden before the message so the form is usable again for a
                    // retry.
                    view?.showProgress(false)
                    view?.showErrorMessage(context.getString(R.string.try_again))
                    return@subscribe
                }
                view?.registerSuccess()
                // The sign-up event is logged only after the view has been told of success, never
                // on a refused or failed request.
                OutsideAnalytics.get().logEvent(OutsideLogEventKey.SIGN_UP)
            }, {
                // A thrown error, such as a network or parsing failure, ends with the same message
                // as a refused registration, so the user sees no difference between them.
                L.e(it)
                view?.showProgress(false)
                view?.showErrorMessage(context.getString(R.string.try_again))
            })
        )
    }

    fun checkIfEmailRegister(email: String) {
        view?.showProgress(true)
        disposables.add(
            promoSiteApiService.getUserByEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An existing user needs both a success code and a non-null returnValue. Any
                    // other response, including a non-success code, goes to successCheckEmail with
                    // progress still shown.
                    if (it.resultCode == WebApiResultCode.SUCCESS.value && it.returnValue != null) {
                        view?.showProgress(false)
                        view?.showErrorMessage(context.getString(R.string.registration_user_exist))
                    } else {
                        view?.successCheckEmail()
                    }
                }, {
                    // Only a thrown error stops the flow here; the user is asked to try again.
                    L.e(it)
                    view?.showProgress(false)
                    view?.showErrorMessage(context.getString(R.string.try_again))
                })
        )
    }

}
