/*
 * Posts a single customer attendance status to the seminar admin API and reports the result to its
 * view. The Rx call runs on the schedulers from the injected AppExecutors, and its subscription is
 * added to the base presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.customers.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.SetCustomerAttendanceArgs
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.customers.view.AddCustomerAttendanceView
import com.solviria.eventsthatflow.utils.L

import org.koin.core.inject

/**
 * Sends one attendance status change; on success the view is told it was saved, and of the
 * failures only a missing connection is surfaced to the user.
 */
class AddCustomerAttendancePresenter(
    view: AddCustomerAttendanceView
) : BasePresenter<AddCustomerAttendanceView>(view) {

    /**
     * Both dependencies are resolved from Koin on first use, so a started Koin context is needed
     * before the first post.
     */
    private val seminarAdminApiService: SeminarAdminApiService by inject()
    private val appExecutors: AppExecutors by inject()

    fun postCustomerAttendanceStatus(id: Long, attendanceStatus: String, seminarId: Long) {
        disposables.add(
            seminarAdminApiService.setCustomerAttendance(
                SetCustomerAttendanceArgs(
                    id,
                    null,
                    seminarId,
                    attendanceStatus
                )
            ).addSchedulers(appExecutors).subscribe({ view?.showAttendanceStatusSaved() }, {
                L.e(it)
                // Any other error is only logged. A connection failure shows an alert whose retry
                // sends the same id, status and seminar again, and each retry adds a new
                // subscription.
                if (it is NoInternetConnectionException) {
                    view?.showNoInternetAlert {
                        postCustomerAttendanceStatus(id, attendanceStatus, seminarId)
                    }
                }
            })
        )
    }
}
