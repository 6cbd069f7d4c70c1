/*
 * Feeds the direct-message screen with the list of other users and opens a one-to-one conversation
 * with the chosen one. loadUsers subscribes to the repository's attendee stream on the IO
 * scheduler, turns each successful result into DirectMessageUser rows and delivers them on the
 * main thread. Its subscription is kept in the presenter's disposables. createDirectConversation
 * asks GetDirectConversationUseCase for the conversation key, then opens the conversation or
 * reports an error. Both methods show progress first and hide it in their callbacks.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.domain.interactor.GetDirectConversationUseCase
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter.DirectMessageUser
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view.CreateDirectMessageView
import com.solviria.eventsthatflow.user.isEnterpriseAccount
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.joinString
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject
import org.koin.core.qualifier.named

class CreateDirectMessagePresenter(view: CreateDirectMessageView) : BasePresenter<CreateDirectMessageView>(view) {

    /**
     * For enterprise accounts the repository bound under the company_users qualifier is used;
     * otherwise takeIf yields null and Koin injects the unqualified UserRepository.
     */
    private val repository: UserRepository
            by inject(named("company_users").takeIf { isEnterpriseAccount() })
    private val getDirectConversationUseCase: GetDirectConversationUseCase  by inject()

    fun loadUsers() {
        view?.showProgress(true)
        // Emissions that are not Result.Success are dropped, so they leave the progress shown and
        // the list unchanged. switchMap follows only the latest result's list.
        val disposable = repository.getAttendees()
                .filter { it.result is Result.Success }
                .switchMap { result ->
                    (result.result as Result.Success).let { success ->
                        // skip the current user
                        val data = (success.data)
                                .filter { it.userId != AuthUtils.userId }
                                .map {
                            // A missing userId becomes 0L, and the display name joins first and
                            // last name through joinString.
                            return@map DirectMessageUser(
                                    it.userId ?: 0L,
                                    it.firstName,
                                    it.lastName,
                                    joinString(strings = arrayOf(it.firstName, it.lastName)),
                                    it.position,
                                    it.company,
                                    it.icon,
                                    it.email
                            )
                        }
                        // distinctUntilChanged then skips any value equal to the one emitted just
                        // before it.
                        data.toObservableList()
                    }
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            view?.showProgress(false)
                            view?.setUsers(it)
                        },
                        {
                            L.e(it)
                            view?.showProgress(false)
                        }
                )
        disposables += disposable
    }

    fun createDirectConversation(user: UserCheckable) {
        view?.showProgress(true)
        // On failure the exception is logged and the chosen user is passed to showError.
        getDirectConversationUseCase.getConversationKey(user.id,
                onSuccess = { key ->
                    view?.showProgress(false)
                    view?.openConversation(user.fullName, key)
                },
                onFailure = { exception ->
                    L.log(exception)
                    view?.showProgress(false)
                    view?.showError(user)
                })
    }
}
