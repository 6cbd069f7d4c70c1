/*
 * Sends the chosen language and seminar id to the users API and, once the server accepts it,
 * reloads that seminar's data before telling the view the change succeeded. A separate call
 * switches the language through the use case.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.UserSetLanguageModel
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.ReloadSeminarDataUseCase
import com.solviria.eventsthatflow.domain.interactor.SetLanguageUseCase
import com.solviria.eventsthatflow.ui.component.onboarding.view.OnboardingSelectLanguageView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

class OnboardingSelectLanguagePresenter(
    view: OnboardingSelectLanguageView
) : BasePresenter<OnboardingSelectLanguageView>(view) {
    private val userApi: UsersApiService by inject()
    private val executor: AppExecutors by inject()
    private val reloadSeminar: ReloadSeminarDataUseCase by inject()
    private val setLanguageUseCase: SetLanguageUseCase by inject()

    fun setLanguage(
        languageCode: String,
        seminarId: Long
    ) {
        view?.showLoading(isShow = true)
        // The subscription goes into disposables so it is kept with the presenter's other
        // subscriptions.
        disposables += userApi.setLanguage(UserSetLanguageModel(languageCode, seminarId))
            .doOnSuccess { result ->
                if (result.resultCodeName != WebApiResultCode.SUCCESS) {
                    // Throwing here turns a rejected result into an error, so the reload never
                    // runs and the error callback handles it.
                    throw RuntimeException("$languageCode language has not accepted.")
                }
            }
            .flatMap {
                // The reload runs only after the server accepts the language, and its result is
                // not used by the success callback.
                reloadSeminar.reloadSeminar(seminarId)
            }
            .addSchedulers(executor)
            .subscribe(
                {
                    view?.onChangeLanguageSuccess(languageCode)
                },
                {
                    // Any failure, from the API or the reload, is logged and reported, and the
                    // loading indicator is hidden.
                    L.e(it)
                    view?.onChangeLanguageError()
                    view?.showLoading(isShow = false)
                }
            )
    }

    fun changeLanguageTo(languageCode: String) {
        setLanguageUseCase.changeTo(languageCode, true)
    }
}
