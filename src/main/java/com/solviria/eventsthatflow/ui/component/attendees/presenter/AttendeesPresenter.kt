/*
 * Presenter for the attendees screen that loads either company team users or seminar teams, checks
 * whether the seminar has attendees, and picks the options menu. Every subscription is added to
 * the inherited disposables. The two loaders deliver results on the Android main thread. View
 * calls go through a nullable view, so they are skipped when it is null. The isCompany flag
 * decides which UserRepository binding is injected and which branch loadSeminarTeams and
 * inflateMenu take.
 */
package com.solviria.eventsthatflow.ui.component.attendees.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import com.solviria.eventsthatflow.domain.interactor.GetCompanyTeamUserCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.attendees.view.AttendeesView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * [BasePresenter] implementation of the Attendees Screen
 */
class AttendeesPresenter(view: AttendeesView, private var isCompany: Boolean) : BasePresenter<AttendeesView>(view) {
    private val repository: SeminarTeamRepository by inject()
    /**
     * The qualifier is chosen when the delegate is created: company mode uses the "company_users"
     * binding, otherwise the default UserRepository binding.
     */
    private val userRepository: UserRepository by inject(if (isCompany) named("company_users") else null)
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()

    private val companyTeamUserCase: GetCompanyTeamUserCase by inject()

    //region Interface
    /**
     * Loads the current seminar team user list
     * justLocal - tells presenter load main data from local repository
     */
    fun loadSeminarTeams(justLocal: Boolean = false) {

        // Company mode reads users through the use case and never touches the seminar team
        // repository.
        if (isCompany) {
            disposables += companyTeamUserCase.fetch(justLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    run {
                        // An empty company list calls setUsers rather than showEmpty, unlike the
                        // seminar branch below.
                        if (it.isEmpty()) view?.setUsers() else view?.setAllTeams(it)
                    }
                }, {
                    run {
                        // On a company load error the view shows its empty state, with no fallback
                        // to users.
                        L.e(it)
                        view?.showEmpty()
                    }
                })

        } else {
            // The strategy is default unless justLocal is true, which restricts the read to the
            // local repository.
            var strategy = RepositoryStrategy.default

            if (justLocal) {
                strategy = RepositoryStrategy.justLocal
            }

            /* Get seminar teams */
            disposables += repository.getSeminarTeams(SeminarUtils.seminarId, strategy)
                .map { SeminarTeamDataMapper.transform(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                /* on an empty list or an error, try to load users instead */
                .subscribe({ if (it.isEmpty()) view?.tryToLoadAllUsers() else view?.setAllTeams(it) },
                    {
                        // An error is treated like an empty team list: it is logged and the view
                        // is asked to load all users instead.
                        run {
                            L.e(it)
                            view?.tryToLoadAllUsers()
                        }
                    })
        }
    }

    /**
     * Checks whether the seminar has any attendees
     */
    fun loadSeminarUsers() {
        // Remote-first strategy, so attendee presence is checked against the server before local
        // data.
        val strategy = RepositoryStrategy.Builder().remoteFirst().build()
        // Non-Success results are dropped. first(listOf()) takes the first successful list, or an
        // empty list if the stream completes with none, which leads to showEmpty.
        disposables.add(userRepository.getAttendees(null, SeminarUtils.seminarId, 1, 9000, "", strategy)
            .filter { resultState ->
                resultState.result is Result.Success
            }
            .map {
                val success = it.result as Result.Success
                return@map success.data
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).first(listOf())
            .subscribe({
                // Any non-empty attendee list shows users, and an empty one shows the empty state.
                if (it.isNotEmpty()) view?.setUsers()
                else view?.showEmpty()
            }, {
                view?.showEmpty()
                L.e(it)
            })
        )
    }

    /**
     * Chooses the menu from the current seminar on each emission and toggles the invite action.
     */
    fun inflateMenu(isRefineOnly: Boolean = false) {
        disposables += getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params())
            .subscribeBy(onError = {
                run {
                    L.e(it, "Error while checking user role")
                    // On error the plain menu is used and withInvite is never called.
                    view?.inflateMenu(R.menu.peoples_menu)
                }
            }, onNext = {
                run {
                    // The admin menu needs all three conditions: not refine-only, not company
                    // mode, and the current user is an admin. For example, false, false and admin
                    // gives peoples_menu_admin. Every other combination gives peoples_menu.
                    if (isRefineOnly) {
                        view?.inflateMenu(R.menu.peoples_menu)
                    } else if (isCompany) {
                        view?.inflateMenu(R.menu.peoples_menu)
                    } else {
                        if (it.isCurrentUserAdmin()) {
                            view?.inflateMenu(R.menu.peoples_menu_admin)
                        } else {
                            view?.inflateMenu(R.menu.peoples_menu)
                        }
                    }
                    // Runs for every emission regardless of the menu branch. Invite is enabled
                    // only when publicRegistrationUrl is non-null and non-empty.
                    view?.withInvite(!it.publicRegistrationUrl.isNullOrEmpty())
                }
            })

    }

    /**
     * Reloads with justLocal left false, so the default strategy is used rather than the
     * local-only one.
     */
    fun reloadAttendeeList() {
        loadSeminarTeams()
    }

    //endregion
}
