/*
 * Loads the teams of the current seminar and hands them to a SelectGroupView. The repository call
 * runs on the IO scheduler, each result is mapped to attendee teams, and the view receives it on
 * the Android main thread. The subscription is kept in disposables.
 */
package com.solviria.eventsthatflow.ui.component.notification.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import com.solviria.eventsthatflow.ui.component.notification.view.SelectGroupView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class SelectGroupPresenter(view: SelectGroupView) : BasePresenter<SelectGroupView>(view) {

    private val seminarTeamDataRepository: SeminarTeamRepository by inject()

    fun loadTeams() {
        // The view is nullable, so every call uses a safe call and does nothing once no view is
        // attached.
        view?.showLoading(true)
        disposables += seminarTeamDataRepository
            .getSeminarTeams(SeminarUtils.getSeminarId())
            .map { SeminarTeamDataMapper.transform(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showLoading(false)
                // An empty mapped list shows the empty state instead of an empty team list.
                if (it.isNotEmpty()) {
                    view?.setTeams(it)
                } else {
                    view?.showEmpty()
                }
            }, {
                // On any error the failure is logged, loading is hidden, and the view shows the
                // same empty state as for no teams.
                L.e(it)
                view?.showLoading(false)
                view?.showEmpty()
            })
    }
}
