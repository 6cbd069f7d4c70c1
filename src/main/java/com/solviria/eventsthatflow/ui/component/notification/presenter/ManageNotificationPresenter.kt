/*
 * Presenter that fetches mass notifications from the repository on an IO thread, sorts them
 * ascending by notificationStatus, and hands them to the view on the main thread.
 * loadNotifications wraps the fetch in a loading indicator. updateNotifications refreshes
 * silently, with a strategy that skips the local data source. Each subscription is added to the
 * inherited disposables, and errors are only logged.
 */
package com.solviria.eventsthatflow.ui.component.notification.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.ui.component.notification.view.ManageNotificationView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class ManageNotificationPresenter(view: ManageNotificationView) : BasePresenter<ManageNotificationView>(view) {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val repository: NotificationRepository by inject()

    fun loadNotifications() {
        // view is nullable, so every call is skipped once no view is attached.
        view?.showLoading(true)
        disposables += repository.getMassNotifications()
                .subscribeOn(Schedulers.io())
                .map { list ->
                    list.sortedBy { it.notificationStatus }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    view?.showLoading(false)
                    // The list arrives already sorted, because sorting runs in map before the
                    // switch to the main thread.
                    view?.setNotifications(list)
                }, { e ->
                    view?.showLoading(false)
                    // On failure the spinner is hidden and the error logged, but the view gets no
                    // error message.
                    L.e(e)
                })
    }

    fun updateNotifications() {
        val strategy = RepositoryStrategy()
        // LOCAL is excluded from the fetch, so the result comes from the remaining data sources.
        strategy.skip += RepositoryStrategy.DataSource.LOCAL
        disposables += repository.getMassNotifications(strategy)
                .subscribeOn(Schedulers.io())
                .map { list ->
                    list.sortedBy { it.notificationStatus }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    view?.setNotifications(list)
                }, { e ->
                    L.e(e)
                })
    }
}
