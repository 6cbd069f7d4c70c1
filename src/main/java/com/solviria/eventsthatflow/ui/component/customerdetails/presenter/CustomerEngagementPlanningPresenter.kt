/*
 * Runs the screen that lists a customer's seminar attendance records. It lets the user change or
 * delete a record and opens the related navigation targets. The view gets a list passed in first
 * through initialize. Attendance changes go to the admin API, and each success triggers
 * reloadData, which fetches the list again from the customers repository. Each subscription goes
 * into the shared disposables, and no-connection errors offer a retry that repeats the same call
 * with the same arguments.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.DeleteCustomerAttendanceArgs
import com.solviria.eventsthatflow.data.api.request.SetCustomerAttendanceArgs
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerEngagementPlanningView
import com.solviria.eventsthatflow.utils.L
import org.koin.core.inject

class CustomerEngagementPlanningPresenter(_view: CustomerEngagementPlanningView) : BasePresenter<CustomerEngagementPlanningView>(_view) {

    /**
     * All three dependencies are resolved lazily through Koin on first use, so each must be
     * registered before any method below runs.
     */
    private val seminarAdminApiService: SeminarAdminApiService by inject()
    private val customerRepository: CustomersRepository by inject()
    private val appExecutors: AppExecutors by inject()

    fun initialize(attendanceList: List<UserSeminarAttendanceModel>) {
        // An empty list shows the empty state instead of an empty list of items.
        if (attendanceList.isEmpty()) view?.showEngagementsEmptyState()
        else view?.showEngagementItems(attendanceList)

        // Runs after either branch, so every initialize call also resets the role selection in the
        // view.
        view?.setUserRoleAsDefault()
    }

    /**
     * The second argument of SetCustomerAttendanceArgs is always sent as null. A successful call
     * reloads the list for the same id, so the view shows the server's state rather than a local
     * edit.
     */
    fun setCustomerAttendance(id: Long, attendanceStatus: String, seminarId:Long) {
        disposables.add(
                seminarAdminApiService.setCustomerAttendance(SetCustomerAttendanceArgs(id, null,seminarId, attendanceStatus))
                        .addSchedulers(appExecutors)
                        .subscribe(
                                { reloadData(id) },
                                {
                                    // Every failure is logged, but only a missing connection
                                    // reaches the user.
                                    L.e(it)

                                    // Any other error type falls through silently. The retry
                                    // lambda calls this method again with the same id, status and
                                    // seminar.
                                    when (it) {
                                        is NoInternetConnectionException -> view?.showNoInternetAlert { setCustomerAttendance(id, attendanceStatus, seminarId) }
                                    }
                                }
                        )
        )
    }

    /**
     * Uses the same empty-versus-items split as initialize, but it does not reset the user role.
     */
    fun reloadData(id: Long) {
        disposables.add(
                customerRepository.getSeminarAttendance(id)
                        .addSchedulers(appExecutors)
                        .subscribe(
                                {
                                    if (it.isEmpty()) view?.showEngagementsEmptyState()
                                    else view?.showEngagementItems(it)
                                },
                                {
                                    L.e(it)

                                    when (it) {
                                        is NoInternetConnectionException -> view?.showNoInternetAlert { reloadData(id) }
                                    }
                                }
                        )
        )
    }

    /**
     * On success this only shows an alert. The list is not reloaded here, so the deleted item
     * stays visible until something else refreshes it.
     */
    fun deleteEngagement(id: Long, seminarId: Long) {
        disposables.add(
                seminarAdminApiService.deleteCustomerAttendance(DeleteCustomerAttendanceArgs(id, seminarId))
                        .addSchedulers(appExecutors)
                        .subscribe(
                                { view?.showSuccessAlert() },
                                {
                                    L.e(it)

                                    when (it) {
                                        is NoInternetConnectionException -> view?.showNoInternetAlert { deleteEngagement(id, seminarId) }
                                    }
                                }
                        )
        )
    }

    /**
     * These navigation methods pass straight to the view and do nothing if it is null.
     */
    fun goToSelectEvent() = view?.goToSelectEvent()

    fun goToSetCustomerAttendance(seminarId: Long, seminarName: String, customer: Customer) =
            view?.goToSetCustomerAttendance(seminarId, seminarName, customer)

    fun goToCreateAppointment(user: SeminarUser) = view?.goToCreateAppointment(user)
}
