/*
 * Loads seminar attendees for an invite screen page by page and forwards the user's menu taps
 * straight to the view. loadUsers fetches from the user repository on the io scheduler, clears
 * progress for non-success results and drops them, sorts the rest, and hands the list to the view
 * on the main thread. The page counter is shared across calls: it starts at 1, advances after each
 * non-empty page, and goes back to 1 through resetPage or resetPageCounter. Each subscription is
 * kept in the presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentRequestInviteView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicInteger

import org.koin.core.inject

class AppointmentRequestInvitePresenter(view: AppointmentRequestInviteView) :
    BasePresenter<AppointmentRequestInviteView>(view) {

    private val userRepository: UserRepository by inject()

    /**
     * The next page to request; it is read when getAttendees is called and advanced only in the
     * success subscriber.
     */
    private var page = AtomicInteger(1)
    private val pageSize = 9000

    fun resetPageCounter() {
        page.set(1)
    }

    fun loadUsers(query: String = "", resetPage: Boolean = false) {
        if (resetPage) {
            page.set(1)
        }
        // Only the first page turns the progress indicator on, so later pages load without it.
        if (page.get() == 1) {
            view?.showProgress(true)
        }
        // Non-success results are filtered out, so a failed fetch only clears the progress state
        // and the page counter is not advanced. Sorting by name, then id, gives a stable order, which lets
        // distinctUntilChanged drop a repeated identical list.
        val disposable = userRepository.getAttendees(null, SeminarUtils.seminarId, page.get(), pageSize, query)
            .doOnNext { res ->
                if (res.result !is Result.Success) {
                    // doOnNext sits before observeOn, so it runs off the main thread; the view
                    // calls are posted to the main thread for that reason.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        view?.showProgress(false)
                        view?.loadingFalse()
                    }
                }
            }
            .filter { it.result is Result.Success }
            .map<List<SeminarUser>> { res ->
                (res.result as Result.Success)
                    .data
                    .sortedWith(compareBy({ it.fullName }, { it.userId }))
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (list.isNotEmpty()) {
                    // Example: page 1 returns a non-empty list, the counter becomes 2, and the
                    // next loadUsers without reset asks for page 2. An empty list leaves the
                    // counter unchanged and tells the view that there are no more users.
                    page.incrementAndGet()
                } else {
                    view?.hasNoMoreUsers()
                }
                view?.showProgress(false)
                view?.setUsers(list)
            }, {
                // This path handles stream errors rather than non-success results, so it clears
                // both loading states itself before logging.
                view?.showProgress(false)
                view?.loadingFalse()
                L.e(it)
            })
        disposables += disposable
    }

    fun viewAvailabilityClicked() {
        view?.viewAvailability()
    }

    fun createPersonClicked() {
        view?.viewCretePersonDialog()
    }

    fun createNewUserSelected() {
        view?.goToCreateUserActivity()
    }

    fun createNewCustomerSelected() {
        view?.goToCreateCustomerActivity()
    }
}
