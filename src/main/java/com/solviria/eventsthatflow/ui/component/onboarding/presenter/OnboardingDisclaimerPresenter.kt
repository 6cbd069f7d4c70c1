/*
 * Loads the current seminar's name and the company legal disclaimer together and hands both to the
 * view, and records acceptance of the disclaimer on the server and in locally stored device data.
 * Each request shows progress when subscribed, and its subscription is added to disposables.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.assertSuccess
import com.solviria.eventsthatflow.data.api.request.SaveDisclaimerAcceptedArgs
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.ui.component.onboarding.view.OnboardingDisclaimerView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class OnboardingDisclaimerPresenter(view: OnboardingDisclaimerView) : BasePresenter<OnboardingDisclaimerView>(view) {

    private val appExecutors: AppExecutors by inject()
    private val api: IpadDataApiService by inject()
    private val seminar: GetCurrentSeminarUseCase by inject()
    private val preference: RegisterDeviceResultReferences by inject()

    fun getCompanyDisclaimer() {

        // The name is force-unwrapped, so a seminar with no name errors the zipped stream and
        // reaches the error handler.
        val seminarNameObservable = seminar.react(GetCurrentSeminarUseCase.Params())
                .map { it.name!! }

        // A null returnValue throws, but a null disclaimer becomes an empty string, which is still
        // shown.
        val disclaimerObservable = api.getCompanyLegalDisclaimer()
                .map { it.returnValue!!.legalDisclaimer ?: "" }
                .toObservable()

        // Pairs the seminar name with the disclaimer text
        val disposable = Observables.zip(seminarNameObservable, disclaimerObservable)
        { name, disclaimer -> Pair(name, disclaimer) }
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showProgress(true) }
                .subscribe({ (name, text) ->
                    view?.setSeminarName(name)
                    view?.setTermsAndConditionText(text)
                    view?.showProgress(false)
                }) {
                    // This handles failures from either source, including the forced unwraps
                    // above, because zip passes on the first error from either side.
                    L.e(it)
                    view?.showProgress(false)
                    view?.showErrorMessage()
                }

        disposables += disposable
    }

    fun acceptDisclaimer() {
        val disposable = api.saveDisclaimerAccepted(SaveDisclaimerAcceptedArgs(true))
                .doOnSuccess {
                    // This runs before the subscriber's success callback, so if assertSuccess
                    // throws, the stored flag is left unchanged and the error handler runs
                    // instead.
                    it.assertSuccess()
                    // The stored result is changed only if it exists, and it is written back with
                    // legalDisclaimerPresent set to false.
                    preference.get()?.let { data ->
                        data.legalDisclaimer?.legalDisclaimerPresent = false
                        preference.set(data)
                    }
                }
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showProgress(true) }
                .subscribe({

                    // On success the progress indicator is not hidden here; control passes to the
                    // view.
                    view?.onDisclaimerComplete()

                }) {

                    view?.showProgress(false)
                    view?.showErrorMessage()
                }

        disposables += disposable
    }

}
