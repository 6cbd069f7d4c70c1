/*
 * Drives two network calls for the registration confirmation screen and reports their outcome to a
 * ConfirmRegistrationView. checkVerify asks the promo site service whether an email is verified,
 * and registerNewUser sends the user's details to the User/Register endpoint built on
 * AppBuildConfig.ENDPOINT_API. Both turn progress on, run the request on the io scheduler, handle
 * the result on the main thread, and add the subscription to disposables from BasePresenter. A
 * missing view is tolerated through safe calls, and on success progress is not turned off here.
 */
package com.solviria.eventsthatflow.ui.component.login.presenter

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.request.RegistrationJson
import com.solviria.eventsthatflow.data.api.response.EmailVerifiJson
import com.solviria.eventsthatflow.data.api.service.PromoSiteApiService
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.login.model.Registration
import com.solviria.eventsthatflow.ui.component.login.view.ConfirmRegistrationView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/*
 * Если пользователь не выполнил верификацию, то ему показывается ошибка, о том, что он не подтвердил свою почту
 */

class ConfirmRegistrationPresenter(view: ConfirmRegistrationView) :
    BasePresenter<ConfirmRegistrationView>(view) {
    /**
     * The four lateinit fields are assigned from outside; calling either method before they are
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var storIOSQLite: StorIOSQLite

    lateinit var usersApiService: UsersApiService

    lateinit var promoSiteApiService: PromoSiteApiService

    lateinit var resProvider: ResProviderImpl

    /**
     * Outcomes: resultCode 0 with isVerify true calls emailWasVerify; resultCode 0 with isVerify
     * false shows not_verify; a null or other code, such as 3, or an error delivered to the second
     * consumer shows try_again.
     */
    fun checkVerify(email: String) {
        getView()?.showProgress(true)
        disposables += promoSiteApiService.isEmailVerified(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<ApiResult<EmailVerifiJson>> {
                    override fun accept(result: ApiResult<EmailVerifiJson>) {
                        if (result.resultCode == null || !result.resultCode.equals(0)) {
                            getView()?.showProgress(false)
                            getView()?.showErrorMessage(resProvider.res.getString(R.string.try_again))
                        } else
                            if (result.returnValue!!.isVerify) {
                                // Progress stays on here, unlike in every failure branch.
                                getView()?.emailWasVerify()
                            } else {
                                getView()?.showProgress(false)
                                getView()?.showErrorMessage(resProvider.res.getString(R.string.not_verify))
                            }
                    }
                },
                object : Consumer<Throwable> {
                    // The error is logged, then the same try_again message used for a bad
                    // resultCode is shown.
                    override fun accept(e: Throwable) {
                        L.e(e)
                        getView()?.showProgress(false)
                        getView()?.showErrorMessage(resProvider.res.getString(R.string.try_again))
                    }
                })
    }

    fun registerNewUser(registration: Registration) {
        getView()?.showProgress(true)
        // The full URL is passed with each call, ENDPOINT_API plus the fixed path User/Register,
        // and the five Registration fields are passed in order into RegistrationJson.
        disposables += usersApiService.registerNewUser(
            AppBuildConfig.ENDPOINT_API + "User/Register",
            RegistrationJson(
                registration.firstName,
                registration.lastName,
                registration.email,
                registration.password,
                registration.company
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<ApiResult<Void>> {
                    override fun accept(result: ApiResult<Void>) {
                        // A missing or nonzero resultCode counts as failure, as in checkVerify;
                        // on success progress stays shown.
                        if (result.resultCode == null || !result.resultCode.equals(0)) {
                            getView()?.showProgress(false)
                            getView()?.showErrorMessage(resProvider.res.getString(R.string.try_again))
                        } else {
                            // ApiResult<Void> carries no body, so only resultCode is checked
                            // before success is reported.
                            getView()?.registerSuccess()
                        }
                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        L.e(e)
                        getView()?.showProgress(false)
                        getView()?.showErrorMessage(resProvider.res.getString(R.string.try_again))
                    }
                })
    }
}
