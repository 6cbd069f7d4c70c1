/*
 * Checks whether a seminar can be accessed and reports the result to the view. loadSeminar shows
 * progress and runs checkSeminarAccess on the executors' schedulers. It adds the subscription to
 * disposables. On success it hides progress and passes the returned name; on error it logs, hides
 * progress and passes null.
 */
package com.solviria.eventsthatflow.ui.component.event.change_dialog

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class ChangeEventDialogPresenter(view: ChangeEventDialogView) : BasePresenter<ChangeEventDialogView>(view) {

    //region inject property

    private val appExecutors: AppExecutors by inject()

    private val seminarApiService: SeminarApiService by inject()

    //endregion

    fun loadSeminar(seminarId: Long) {
        view?.showProgress(true)

        // A null returnValue makes the !! throw inside map, so it reaches the error callback like
        // a failed request.
        disposables += seminarApiService.checkSeminarAccess(seminarId).addSchedulers(appExecutors).map { it.returnValue!! }.subscribe({
            view?.showProgress(false)

            view?.showDialog(it.name)
        }, {
            L.e(it)

            view?.showProgress(false)

            view?.showDialog(null)
        })
    }
}
