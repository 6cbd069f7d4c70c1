/*
 * Sends a seminar's language choice to the users API and, once the server accepts it, reloads the
 * current seminar before reporting success to the view. The request runs on the executor's
 * schedulers, and its subscription joins the presenter's disposables. Loading is switched on at
 * the start but switched off here only on error.
 */
package com.solviria.eventsthatflow.ui.component.language

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.UserSetLanguageModel
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.SetLanguageUseCase
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

class SelectLanguagePresenter(view: SelectLanguageView) : BasePresenter<SelectLanguageView>(view) {

    private val userApi: UsersApiService by inject()
    private val executor: AppExecutors by inject()
    private val setLanguageUseCase: SetLanguageUseCase by inject()
    private val seminarUserCase: GetCurrentSeminarUseCase by inject()

    fun setLanguage(languageCode: String, seminarId: Long) {
        view?.showLoading(true)
        disposables += userApi.setLanguage(UserSetLanguageModel(languageCode, seminarId))
                .addSchedulers(executor)
                .doOnSuccess {
                    // A response with any result code other than SUCCESS becomes an error, so the
                    // error callback runs instead of the success callback.
                    if (it.resultCodeName != WebApiResultCode.SUCCESS) {
                        throw RuntimeException("$languageCode language has not accepted.")
                    }
                }
                .flatMap {
                    // This runs only after the server accepts the language. firstOrError takes the
                    // first emission and fails if the stream completes empty.
                    seminarUserCase.react(GetCurrentSeminarUseCase.Params(true, true))
                            .firstOrError()
                }
                .subscribe({
                    view?.onChangeLanguageSuccess(languageCode)
                }, {
                    L.e(it)
                    view?.onChangeLanguageError()
                    view?.showLoading(false)
                })
    }

    fun changeLanguageTo(languageCode: String) {
        // Unlike setLanguage, this makes no server request and calls no view callbacks.
        setLanguageUseCase.changeTo(languageCode, true)
    }

}
