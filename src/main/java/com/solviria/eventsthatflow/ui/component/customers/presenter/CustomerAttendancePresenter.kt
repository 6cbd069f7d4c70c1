/*
 * Loads a seminar's customers as two lists, attending and not attending, and pushes them to the
 * attendance view; it also sets or deletes a customer's attendance and handles navigation. Both
 * init and reloadData lead into getCustomerAttendance, which starts two parallel requests whose
 * results are handled on the main thread. The refine params object is shared state: reloadData can
 * replace it, getCustomerAttendance sets its displayed count to zero, and goToRefineActivity fills
 * it from the sizes the two requests stored. Setting an attendance reloads both lists once it
 * succeeds, and on a connection error each call offers a retry that repeats the same call.
 */
package com.solviria.eventsthatflow.ui.component.customers.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.DeleteCustomerAttendanceArgs
import com.solviria.eventsthatflow.data.api.request.SetCustomerAttendanceArgs
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceDataSource
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.ui.component.customers.view.CustomerAttendanceView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class CustomerAttendancePresenter(view: CustomerAttendanceView) :
    BasePresenter<CustomerAttendanceView>(view) {
    private val customerAttendanceRemoteDataSource: CustomerAttendanceDataSource by inject()
    private val seminarAdminApiService: SeminarAdminApiService by inject()
    private val seminarUserCase: GetCurrentSeminarUseCase by inject()
    private val appExecutors: AppExecutors by inject()
    /**
     * These two sizes hold the filtered list sizes from the last successful load of each status;
     * they start at 0 and keep their old value when a request fails.
     */
    private var attendingSize = 0
    private var notAttendingSize = 0
    private var customerRefineParams: CustomersRefineParams = CustomersRefineParams()


    fun init() {
        // The current seminar id is passed both as the seminar whose attendance is reported and as
        // the seminar being queried.
        getCustomerAttendance(
            SeminarUtils.seminarId,
            SeminarUtils.seminarId,
            customerRefineParams.searchString
        )
        view?.setUserRoleAsAdmin()
    }

    fun reloadData(refineParams: CustomersRefineParams? = null) {
        // A null argument keeps the stored params, so the last search string is reused;
        // setCustomerAttendance passes the stored object back, which has the same effect.
        refineParams?.let {
            customerRefineParams = it
        }
        getCustomerAttendance(
            SeminarUtils.seminarId,
            SeminarUtils.seminarId,
            customerRefineParams.searchString
        )
    }

    /**
     * Starts one request per status, each asking for page 1 with up to 9000 customers; the two
     * finish in any order and each updates only its own list in the view.
     */
    internal fun getCustomerAttendance(
        attendanceForSeminarID: Long,
        seminarId: Long,
        searchString: String
    ) {
        // The count is cleared before loading, and only goToRefineActivity gives it a value again,
        // from the stored sizes.
        customerRefineParams.displayingCustomersCount = 0
        disposables.addAll(
            customerAttendanceRemoteDataSource.getCompanyMenuCustomers(
                attendanceForSeminarID = attendanceForSeminarID,
                seminarId = seminarId,
                searchString = searchString,
                pageNumber = 1,
                pageSize = 9000,
                onlyWithReservations = false,
                attendanceStatus = "Attending",
                strategy = RepositoryStrategy()
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only the attending request shows the progress indicator and hides it on
                    // success, so the indicator can disappear before the not-attending list
                    // arrives.
                    view?.showProgress()
                }
                .subscribe({ response ->
                    // Only customers with a known attendance status are shown
                    val attendingResponse = ArrayList<Customer>()
                    // Customers with a null status are dropped before counting; for example, 5
                    // returned customers with 2 null statuses give an attendingSize of 3.
                    for (i in response) {
                        if (i.attendanceStatus != null) {
                            attendingResponse.add(i)
                        }
                    }
                    attendingSize = attendingResponse.size
                    view?.updateAttending(attendingResponse, this.customerRefineParams)

                    view?.hideProgress()
                }, { e ->
                    view?.hideProgress()
                    L.e(e)
                    // Other errors are only logged, and the retry reruns both requests, not just
                    // the one that failed.
                    if (e is NoInternetConnectionException) {
                        view?.showNoInternetAlert {
                            getCustomerAttendance(
                                attendanceForSeminarID,
                                seminarId,
                                searchString
                            )
                        }
                    }
                }),
            customerAttendanceRemoteDataSource.getCompanyMenuCustomers(
                attendanceForSeminarID = attendanceForSeminarID,
                seminarId = seminarId,
                searchString = searchString,
                pageNumber = 1,
                pageSize = 9000,
                attendanceStatus = "NotAttending",
                onlyWithReservations = false,
                strategy = RepositoryStrategy()
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val notAttendingResponse = ArrayList<Customer>()
                    // Uses the same null-status filter as the attending list, so notAttendingSize
                    // counts only the customers that are shown.
                    for (i in response) {
                        if (i.attendanceStatus != null) {
                            notAttendingResponse.add(i)
                        }
                    }
                    notAttendingSize = notAttendingResponse.size
                    view?.updateNotAttending(notAttendingResponse, customerRefineParams)
                }, { e ->
                    view?.hideProgress()
                    L.e(e)
                    // When both requests fail offline, each one raises its own alert, and either
                    // retry reloads both lists.
                    if (e is NoInternetConnectionException) {
                        view?.showNoInternetAlert {
                            getCustomerAttendance(
                                attendanceForSeminarID,
                                seminarId,
                                searchString
                            )
                        }
                    }
                })
        )
    }


    /**
     * Sends the customer id, a null second argument, the seminar id and the new status; on success
     * both lists are reloaded with the current refine params.
     */
    fun setCustomerAttendance(id: Long, attendanceStatus: String, seminarId: Long) {
        disposables.add(
            seminarAdminApiService.setCustomerAttendance(
                SetCustomerAttendanceArgs(
                    id,
                    null,
                    seminarId,
                    attendanceStatus
                )
            ).addSchedulers(appExecutors)
                .subscribe({
                    reloadData(customerRefineParams)
                }, { e ->
                    L.e(e)
                    if (e is NoInternetConnectionException) {
                        view?.showNoInternetAlert { setCustomerAttendance(id, attendanceStatus, seminarId) }
                    }
                })
        )
    }

    /**
     * The seminar always comes from SeminarUtils rather than a parameter, and success only shows
     * an alert, since this method does not reload the lists.
     */
    fun deleteEngagement(id: Long) {
        disposables.add(
            seminarAdminApiService.deleteCustomerAttendance(
                DeleteCustomerAttendanceArgs(id, SeminarUtils.seminarId)
            ).addSchedulers(appExecutors)
                .subscribe({
                    view?.showSuccessAlert()
                }, { e ->
                    L.e(e)
                    if (e is NoInternetConnectionException) {
                        view?.showNoInternetAlert { deleteEngagement(id) }
                    }
                })
        )
    }

    fun goToAddCustomerAttendance() = view?.goToAddCustomerAttendance()


    /**
     * Fetches the current seminar only to build a title for the next screen, passing Params(true)
     * unchanged; errors are only logged and no navigation happens.
     */
    fun goToSetCustomerAttendance(customer: Customer) {
        disposables.add(
            seminarUserCase.react(GetCurrentSeminarUseCase.Params(true))
                .addSchedulers(appExecutors)
                .subscribe({ seminar ->
                    view?.let {
                        // The title falls back from name to shortName and then to "This Event"
                        // when both are null.
                        val name = seminar.name ?: seminar.shortName
                        it.goToSetCustomerAttendance(name ?: "This Event", customer)
                    }
                }, L::e)
        )
    }

    fun goToScheduleAppointment(user: SeminarUser) =
        view?.goToScheduleAppointment(user)


    fun goToRefineActivity() {
        // For example, 3 attending and 4 not-attending customers from the last loads give a count
        // of 7 for the refine screen.
        customerRefineParams.displayingCustomersCount = attendingSize + notAttendingSize
        view?.goToRefineActivity(customerRefineParams)
    }
}
