/*
 * Fetches attendees from a UserRepository on an IO thread and turns each successful result into
 * UserCheckable entries, leaving out the signed-in user. The list is handed to the view on the
 * main thread. Koin supplies the repository: the company_users binding in company mode, the
 * default binding otherwise. The subscription goes into the base presenter's disposables.
 * loadMembers only hides progress and never shows it.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.conversation.invite.view.InviteMemberView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.joinString
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject
import org.koin.core.qualifier.named

class InviteMemberPresenter(view: InviteMemberView, isCompanyMode: Boolean)
  : BasePresenter<InviteMemberView>(view = view) {

  /**
   * Resolved lazily on first use, with the qualifier fixed by isCompanyMode at construction.
   */
  private val repository: UserRepository by inject(if (isCompanyMode) named("company_users") else null)

  /**
   * Loads the attendees, excluding the current user, as checkable users
   */
  fun loadMembers() {
    // Non-success results cause no view call. A null userId becomes 0, and fullName joins first
    // and last name with a space. distinctUntilChanged skips a list equal to the previous one. If
    // the source completes with no item passing the filter, switchIfEmpty emits one empty list, so
    // the view still receives a list.
    disposables += repository.getAttendees()
        .filter { it.result is Result.Success }
        .map {
          (it.result as Result.Success<List<SeminarUser>>).data
              .filter { user -> user.userId != AuthUtils.userId }
              .map { user ->
                UserCheckable(
                    user.userId ?: 0,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    fullName = joinString(" ", user.firstName, user.lastName),
                    position = user.position,
                    company = user.company,
                    icon = user.icon,
                    email = user.email)
              }
        }
        .distinctUntilChanged()
        .switchIfEmpty(Observable.just(emptyList()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ users ->
          view?.showProgress(false)
          view?.setUsers(users)
        }, {
          // On error the failure is logged and progress is hidden, while the user list shown stays
          // as it was.
          L.e(it)
          view?.showProgress(false)
        })
  }
}
