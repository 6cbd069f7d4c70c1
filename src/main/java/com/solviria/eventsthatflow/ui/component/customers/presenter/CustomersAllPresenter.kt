/*
 * Presenter for a customers list screen that loads customers page by page through Paginate
 * callbacks, filters each page by the refine statuses and drives the view's shimmer, empty and
 * list states. Pages come from the customers repository when the company flag is set, otherwise
 * from the company customers use case. Paginate reads the shared paging fields through isLoading
 * and hasLoadedAllItems, so every request path must keep them in step. Call setCompanyStatus
 * before the first load; onFilterReady resets paging and schedules a fallback reload one second
 * later.
 */
package com.solviria.eventsthatflow.ui.component.customers.presenter

import android.os.Handler
import android.util.Log
import com.paginate.Paginate
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCompanyCustomersUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.data.api.model.customers.RoomReservationUserStatuses
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.ui.component.customers.view.CustomersAllView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class CustomersAllPresenter(view: CustomersAllView) : BasePresenter<CustomersAllView>(view) {

    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val currentUserProfileUseCase: GetCurrentUserProfileUseCase by inject()
    private val companyCustomersUseCase: GetCompanyCustomersUseCase by inject()
    private val customerRepository: CustomersRepository by inject()

    /**
     * Zero means nothing has been requested yet; it is pre-incremented in each request, so the
     * first request asks for page 1.
     */
    var currentPage = 0
    private var isDataLoading = false
    private var hasLoadedAllCustomers = false
    var lastLoadedItemsCount = 0
    /**
     * A page with fewer than this many items marks the end of the data.
     */
    val pageLimit = 9_000
    private var customerRefineParams = CustomersRefineParams()
    private var isCompany = false
    val loadingThreshold = (pageLimit / 2)
    private var isFirstRequest = true
    /**
     * Set by onFilterReady and cleared by the first successful page, so the delayed forced reload
     * runs only if no page arrived in the meantime.
     */
    private var isForceLoadNeeded = true

    val paginateCallbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            // The flag chooses the data source, and both branches advance currentPage before
            // building the request.
            val customers = if (isCompany) {
                customerRepository.getCompanyMenuCustomers(
                    SeminarUtils.seminarId,
                    customerRefineParams.searchString,
                    ++currentPage,
                    pageLimit,
                    false
                )
            } else {
                companyCustomersUseCase.react(
                    GetCompanyCustomersUseCase.Params(
                        searchString = customerRefineParams.searchString,
                        pageNumber = ++currentPage,
                        pageSize = pageLimit,
                        reservationStatuses = RoomReservationUserStatuses.toList()
                    )
                )
            }

            // Work runs on a new thread and results are handled on the main thread, so the view
            // calls and field updates below happen on the UI thread.
            disposables += customers
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                //Here we filter only profiles with statuses we need
                .map {
                    // An empty status set keeps every customer; otherwise a customer is kept when
                    // any non-null reservation status name is in the set, e.g. statuses {A} and
                    // reservations [A, null] keep the customer.
                    it.filter { customer ->
                        customerRefineParams.statuses.isEmpty() || customer.reservations.mapNotNull { reservationModel ->
                            reservationModel.reservationStatus?.statusName
                        }.toSet().intersect(customerRefineParams.statuses).isNotEmpty()
                    }
                }
                .doOnSubscribe {
                    // While this is true, Paginate's isLoading check stops further onLoadMore
                    // calls until the result or error arrives.
                    isDataLoading = true
                    // The shimmer appears only for the first request after a reset, not for later
                    // pages.
                    if (isFirstRequest) view.showShimmerLoading()
                }
                .subscribeBy(
                    onError = {
                        view.showNoCustomers()
                        view.showShimmerLoading(false)
                        isDataLoading = false
                        isFirstRequest = false
                        hasLoadedAllCustomers = true
                        L.e(it, "Error while loading customers")
                    },
                    onNext = {
                        isForceLoadNeeded = false
                        isDataLoading = false
                        if (it.isEmpty() && isFirstRequest) {
                            // An empty page after the first request leaves the existing list in
                            // place.
                            view.showNoCustomers()
                        }
                        if (isFirstRequest) {
                            view.showShimmerLoading(false)
                            isFirstRequest = false
                        }
                        if (it.isNotEmpty()) {
                            // The page size is taken after filtering, so a filtered page shorter
                            // than pageLimit also ends paging.
                            view.showNoCustomers(false)
                            view.updateCustomersList(it, customerRefineParams.arrangeType)
                        }
                        lastLoadedItemsCount = it.size
                        hasLoadedAllCustomers = lastLoadedItemsCount < pageLimit
                        L.d("hasLoadedAllCustomers $hasLoadedAllCustomers")
                    }
                )
        }

        // Paginate polls this before each onLoadMore call.
        override fun isLoading() = isDataLoading

        override fun hasLoadedAllItems() = hasLoadedAllCustomers
    }

    private fun getDisplayedItems(): Int {
        // With currentPage 3 and 120 items in the last page this gives 2 × 9000 + 120 = 18120;
        // before any load currentPage is 0, giving −9000, which is clamped to 0.
        val displayedItemsCount = ((currentPage - 1) * pageLimit) + lastLoadedItemsCount
        return if (displayedItemsCount < 0) 0 else displayedItemsCount
    }

    /**
     * Here we reset pagination params
     */
    fun resetPagination() {
        // Resetting to zero makes the next request ask for page 1, and clearing
        // hasLoadedAllCustomers lets Paginate request again.
        currentPage = 0
        lastLoadedItemsCount = 0
        isFirstRequest = true
        isDataLoading = false
        hasLoadedAllCustomers = false
        view?.eraseCustomersList()
    }

    fun onCustomerClick(customer: Customer) {
        loadCustomerDetailInfo(customer)
    }

    fun onRefineClick() {
        // The current count is stored in the params so the refine screen receives it.
        customerRefineParams.displayingCustomersCount = getDisplayedItems()
        view?.goToRefineScreen(customerRefineParams)
    }

    fun onAddItemClick() {
        view?.goToCustomerAdd()
    }

    fun onFilterReady(refineParams: CustomersRefineParams) {
        customerRefineParams = refineParams
        isForceLoadNeeded = true
        resetPagination()
        // The handler runs on the calling thread's looper after 1000 ms and reloads only when no
        // load is running and none has succeeded since the filter changed.
        Handler().postDelayed({
            if (isDataLoading.not() && isForceLoadNeeded) forceReload()
        }, 1_000)
    }

    fun prepareView() {
        // A default menu is shown at once, so the screen has a menu before the role check
        // finishes.
        view?.showDefaultMenu()
        checkUserRole()
    }

    fun onNewCustomerReady(newCustomer: Customer) {
        // Only the paging is reset here; the new customer is not used, and reloading is left to
        // Paginate or a later call.
        resetPagination()
    }

    fun setCompanyStatus(isCompany: Boolean) {
        this.isCompany = isCompany
    }

    fun getRefineParams() = customerRefineParams

    fun getSelectedRefineFieldsCount(): Int {
        val selectedFields = customerRefineParams.statuses.size

        // Returns the status count plus one, e.g. two selected statuses give 3.
        return selectedFields + 1
    }

    private fun loadCustomerDetailInfo(customer: Customer) {
        // Fetches the full record by customer and user id; progress is shown on subscribe and
        // hidden on completion or error, and each emitted record opens the details screen.
        disposables += customerRepository
            .getCompanyCustomer(customer.customerID, customer.userId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnComplete { view?.hideProgress() }
            .subscribeBy(
                onNext = {
                    view?.goToCustomerDetails(it)
                },
                onError = {
                    L.e(it)
                    Log.e("tag", it.message, it)
                    view?.showProfileOpenError()
                    view?.hideProgress()
                }
            )
    }

    private fun checkUserRole() {
        // Emits true only when the seminar's admin user id equals the current profile's user id;
        // if either source fails, the default menu stays.
        disposables += Observable.zip(
            seminarUseCase.react(GetCurrentSeminarUseCase.Params()),
            currentUserProfileUseCase.react(GetCurrentSessionUseCase.Params()),
            BiFunction<Seminar, UserProfile, Boolean> { seminar, profile ->
                seminar.roomaBookAdminUserId == profile.userId
            }
        ).subscribeBy(
            onError = {
                L.e(it, "Error while checking user role")
                view?.showDefaultMenu()
            },
            onNext = {
                if (it) {
                    view?.showAdminMenu()
                } else {
                    view?.showDefaultMenu()
                }
            }
        )
    }

    /**
     * Calls onLoadMore directly, so it advances currentPage exactly like a Paginate-triggered
     * load.
     */
    private fun forceReload() {
        //Here we do next page load
        paginateCallbacks.onLoadMore()
    }
}
