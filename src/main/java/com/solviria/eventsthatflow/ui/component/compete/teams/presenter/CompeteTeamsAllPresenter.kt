/*
 * Drives the screen that lists compete teams. prepareView first checks whether the signed-in user
 * is the current seminar's admin, then loads the user's teams and all teams. The two sources are
 * subscribed separately, and each one shows the loading indicator on subscription and hides it on
 * its own result or error, so the two lists reach the view independently. Every subscription is
 * collected in disposables, which onDestroy disposes. Reload and team-added events repeat the
 * load.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.teams.GetCompeteTeamsUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.teams.GetUserCompeteTeamsUseCase
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamsAllView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class CompeteTeamsAllPresenter(view: CompeteTeamsAllView) :
    BasePresenter<CompeteTeamsAllView>(view), KoinComponent {

    private val allTeamsSourceUseCase: GetCompeteTeamsUseCase by inject()
    private val userTeamsSourceUseCase: GetUserCompeteTeamsUseCase by inject()
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()

    fun prepareView() {
        checkWhetherAdmin()
        fetchTeams()
    }

    private fun checkWhetherAdmin() {
        val observable = seminarUseCase.react(GetCurrentSeminarUseCase.Params())
            .map { it.roomaBookAdminUserId == AuthUtils.userId }
        disposables += observable.subscribeBy(
            onError = { e -> L.e(e, "Error while checking user role") },
            onNext = { isAdmin ->
                if (isAdmin)
                    view?.showAddTeamFeature()
            }
        )
    }

    private fun fetchTeams() {
        val allTeamsObservable = allTeamsSourceUseCase.react(GetCompeteTeamsUseCase.Params())
        val userTeamsObservable = userTeamsSourceUseCase.react(GetUserCompeteTeamsUseCase.Params())
        val userTeams = userTeamsObservable.doOnSubscribe { view?.showLoading() }
        disposables += userTeams
            .subscribeBy(
                onError = { e: Throwable ->
                    view?.showLoading(false)
                    Timber.e("Error while loading user compete teams -> $e")
                },
                onNext = { response: List<CompeteTeam> ->
                    view?.showLoading(false)
                    view?.showUserTeams(response)
                })
        val allTeams = allTeamsObservable.doOnSubscribe { view?.showLoading() }
        disposables += allTeams
            .subscribeBy(
                onError = { e: Throwable ->
                    view?.showLoading(false)
                    Timber.e("Error while loading all compete teams $e")
                },
                onNext = { response: List<CompeteTeam> ->
                    view?.showLoading(false)
                    view?.showAllTeams(response)
                    if (response.isEmpty()) {
                        view?.showNoTeams()
                    } else {
                        view?.showNoTeams(false)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any loads still pending, so their callbacks no longer reach the view
        // after destruction.
        disposables.dispose()
    }

    fun onReloadRequest() {
        fetchTeams()
    }

    fun onTeamAdded() {
        fetchTeams()
    }

    fun onAddTeamClick() {
        view?.goToAddTeamScreen()
    }

}
