/*
 * Feeds the navigation drawer view with the menu tabs to show and the signed-in user's profile
 * card. initialize starts three independent Rx subscriptions and adds them all to disposables. One
 * turns the company-menu availability stream into a tab list. The other two map profile emissions
 * from two sources into the same MenuProfileViewModel, so the view shows whichever profile arrived
 * last.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.ObserveCompanyMenuAvailableUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.ui.main.MenuTab
import com.solviria.eventsthatflow.ui.main.model.MenuProfileViewModel
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.user.isEventContentDisable
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.joinString
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class AppNavigationPresenter(_view: AppNavigationView) : BasePresenter<AppNavigationView>(_view) {

    private val currentUserProfileUseCase: GetCurrentUserProfileUseCase by inject()
    private val observeCompanyMenuAvailableUseCase: ObserveCompanyMenuAvailableUseCase by inject()

    fun initialize() {
        loadMenuMode()
        loadCurrentCompanyUser()
        loadCompanyUserEdit()
    }

    private fun loadMenuMode() {
        disposables += observeCompanyMenuAvailableUseCase.run()
                .map {
                    // Builds the tabs in a fixed order, COMPANY before EVENT: true with the event
                    // menu shown and event content enabled gives [COMPANY, EVENT], and false with
                    // event content disabled gives an empty list.
                    val result = ArrayList<MenuTab>()
                    if (it) result.add(MenuTab.COMPANY)
                    if (AuthUtils.isEventMenuHidden().not() && !isEventContentDisable()) result.add(MenuTab.EVENT)
                    result
                }
                .distinctUntilChanged()
                .subscribe({
                    // distinctUntilChanged compares the lists by content, so the view hears only
                    // about real changes in the tabs.
                    view?.onMenuAvailable(it)
                }, {
                    L.log(it)
                    // An error ends the stream, and the view falls back to a single tab: COMPANY
                    // when event content is disabled, otherwise EVENT, whatever the
                    // event-menu-hidden flag says.
                    if (isEventContentDisable()) {
                        view?.onMenuAvailable(listOf(MenuTab.COMPANY))
                    } else {
                        view?.onMenuAvailable(listOf(MenuTab.EVENT))
                    }

                })
    }


    private fun loadCurrentCompanyUser() {
        // fullName wins, else first and last name joined with a space; a null iconPath becomes an
        // empty string; an empty position or company becomes null, so the view gets either a real
        // value or null.
        disposables += currentUserProfileUseCase.react(GetCurrentSessionUseCase.Params())
                .map { MenuProfileViewModel(it.fullName
                        ?: joinString(" ", it.firstName, it.lastName),
                        it.getInitials(),
                        it.iconPath ?: "",
                        if (it.position.isNullOrEmpty()) null else it.position,
                        if (it.company.isNullOrEmpty()) null else it.company) }
                .subscribe({
                    view?.setProfile(it)
                }, {
                    L.e(it)
                })
    }

    private fun loadCompanyUserEdit() {
        // Applies the same mapping to UserSessionHelper.userProfileObservable, so both mappings
        // must change together for the card to look the same whichever source emitted last.
        disposables += UserSessionHelper.userProfileObservable
                .map { MenuProfileViewModel(it.fullName
                        ?: joinString(" ", it.firstName, it.lastName),
                        it.getInitials(),
                        it.iconPath ?: "",
                        if (it.position.isNullOrEmpty()) null else it.position,
                        if (it.company.isNullOrEmpty()) null else it.company) }
                .subscribe({
                    view?.setProfile(it)
                }, {
                    L.e(it)
                })
    }
}
