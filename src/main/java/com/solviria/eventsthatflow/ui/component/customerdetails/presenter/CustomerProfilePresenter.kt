/*
 * Drives the customer profile screen by keeping one cached customer model and pushing derived
 * content to the view: contact actions, engagement count, and the next or last engagement date.
 * The customer either arrives ready-made through prepareView or is fetched by id after a role
 * check that decides whether the admin menu appears. The cached customer, userId, attendanceList
 * and isCustomerUpdated are shared by the loaders and the click handlers, and each handler does
 * nothing while the customer it needs is null. Fetches run on a new thread, deliver on the Android
 * main thread, and offer a retry that calls the same method again when the error is
 * NoInternetConnectionException.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.GenericUrlTypes
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerProfileView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.let2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.koin.core.inject

class CustomerProfilePresenter(_view: CustomerProfileView) : BasePresenter<CustomerProfileView>(_view) {

    private val seminarUseCase by inject<GetCurrentSeminarUseCase>()
    private val getCurrentUserUseCase by inject<GetCurrentUserProfileUseCase>()
    private val customerRepository by inject<CustomersRepository>()
    private val usersRepository by inject<UsersRepository>()

    /**
     * Replaced on each successful attendance fetch and kept on failure, so the count shown after
     * an error is the previous size, or 0 before any success.
     */
    var attendanceList: List<UserSeminarAttendanceModel> = emptyList()
    /**
     * Taken from companyCustomer.userId, falling back to customerID; stays null until a customer
     * is set, which blocks seminarAttendanceClicked.
     */
    private var userId: Long? = null
    private var customer: CompanyCustomerFullItemModel? = null
    /**
     * Set only by onCustomerUpdated and read by onBackPressed to decide whether the screen returns
     * data.
     */
    private var isCustomerUpdated: Boolean = false

    /**
     * The customer is already known here, so content shows immediately and checkUserRole runs
     * without an id, meaning its onComplete loads nothing.
     */
    fun prepareView(customer: CompanyCustomerFullItemModel) {
        view?.showProgress()
        this.customer = customer
        this.userId = customer.companyCustomer?.userId ?: customer.companyCustomer?.customerID
        checkUserRole()
        showContent()
    }

    /**
     * Nothing is shown yet; the profile fetch is chained to the end of the role check.
     */
    fun prepareView(customerId: Long){
        checkUserRole(customerId)
    }

    fun getSeminarAttendance(customerId: Long) {
        disposables.add(customerRepository.getSeminarAttendance(customerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.hideProgress()
                attendanceList = it
                view?.setSeminarAttendance(it.size)
            }, {
                L.e(it)
                // Shows the last known count so the screen still gets a value when the fetch
                // fails.
                view?.setSeminarAttendance(attendanceList.size)
                view?.hideProgress()
                if (it is NoInternetConnectionException) {
                    view?.showNoInternetAlert {
                        getSeminarAttendance(customerId)
                    }
                }
            }))
    }

    fun seminarAttendanceClicked() {
        let2(userId, customer?.companyCustomer) { userId, companyCustomer ->
            view?.goToSeminarAttendance(attendanceList, userId, companyCustomer)
        }
    }

    fun loadCustomerProfile(customerId: Long) {

        disposables.add(usersRepository.getCustomer(customerId, customerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                view?.hideProgress()
                customer = item
                // Same userId fallback as prepareView, recomputed because the fetched model
                // replaces the cached one.
                userId = customer?.companyCustomer?.userId ?: customer?.companyCustomer?.customerID
                showContent()
            }, { error ->
                view?.hideProgress()
                L.e(error)
                if (error is NoInternetConnectionException) {
                    view?.showNoInternetAlert {
                        loadCustomerProfile(customerId)
                    }
                }
            }))
    }

    /**
     * The profile load by id sits in onComplete, so it starts only after the zipped stream
     * finishes without error; a retry after no connection reruns the whole check with the same id.
     */
    fun checkUserRole(customerId: Long? = null) {
        // Emits true when the current user is the admin of the current seminar
        disposables.add(Observables.zip(
            seminarUseCase.react(GetCurrentSeminarUseCase.Params()),
            getCurrentUserUseCase.react(GetCurrentSessionUseCase.Params())
        ) { seminar, (userId) -> seminar.roomaBookAdminUserId == userId }
            .subscribeBy(onError = {
                L.e(it, "Error while checking user role")
                view?.hideProgress()
                if (it is NoInternetConnectionException) {
                    view?.showNoInternetAlert {
                        checkUserRole(customerId)
                    }
                }
            }, onComplete = {
                customerId?.let {
                    // Runs only on the id path, where the customer was not yet known.
                    loadCustomerProfile(it)
                }
            }, onNext = { isOwner ->
                if (isOwner) {
                    view?.showAdminMenu()
                }
                view?.hideProgress()
            }))
    }

    /**
     * Reads only the cached customer, so it must run after customer is assigned; every value falls
     * back to empty output when the customer is null.
     */
    private fun showContent() {
        when (customer?.genericUrlType) {
            GenericUrlTypes.Veeva -> view?.showVeevaSection()
            GenericUrlTypes.Thecosystems -> view?.showThecosystemsSection()
            else -> {}
        }
        // A customer with an empty engagements list but a foreignEngagement counts as 1; a null
        // engagements list yields null here and 0 on the next line.
        val engCount = if (customer?.engagements?.size == 0 && customer?.foreignEngagement != null) 1 else customer?.engagements?.size
        view?.showEngagementsCount(engCount ?: 0)

        val now = DateTime.now(DateTimeZone.UTC)
        val sortedList = customer?.engagements?.sortedBy { it.startDate }
        // Picks the earliest engagement whose start is after the current UTC instant; entries with
        // a null startDate never match.
        val nextEngagement = sortedList?.firstOrNull { it.startDate?.millis?.let { it > now.millis } == true }
        nextEngagement?.let {
            view?.manageNextEngagement(it.startDate.normalizeDate())
        } ?: run {
            // With no future engagement this shows the latest start in the sorted list, or an
            // empty string when the list is empty or null.
            view?.manageLastEngagement(sortedList?.lastOrNull()?.startDate.normalizeDate())
        }
        customer?.companyCustomer?.let { customer ->
            view?.showHeaderInfo(customer)
            view?.showHeaderImage(customer)
            view?.showTags(customer.isCustomerKey, customer.isTarget)
            // When both contacts are blank the whole container is hidden; when only one is blank
            // just that action is hidden; only the last branch shows all three explicitly.
            if (customer.phone.isNullOrBlank() && customer.email.isNullOrBlank()) {
                view?.showContactContainer(false)
            } else if (customer.phone.isNullOrBlank()) {
                view?.showCallToAction(false)
            } else if (customer.email.isNullOrBlank()) {
                view?.showMailToAction(false)
            } else {
                view?.showContactContainer()
                view?.showCallToAction()
                view?.showMailToAction()
            }
        }
    }

    fun onEditCustomerClick() = customer?.let { view?.goToEditCustomerScreen(it) }

    /**
     * Copies companyCustomer with the assistant fields from the full model, since those fields
     * live on the outer model; customFields defaults to an empty list.
     */
    fun onAboutClick() =
        customer?.companyCustomer?.let {
            view?.goToAboutScreen(
                    it.copy(
                        assistantName = customer?.assistantName,
                        assistantPhone = customer?.assistantPhone,
                        assistantEmail = customer?.assistantEmail
                    ), customer?.customFields ?: emptyList(), customer?.metadata)

        }

    fun onInfoClick() =
        customer?.companyCustomer?.let {
            view?.goToInfoScreen(
                    it.copy(
                        assistantName = customer?.assistantName,
                        assistantPhone = customer?.assistantPhone,
                        assistantEmail = customer?.assistantEmail
                    ))

        }

    fun onEngagementsClick() = customer?.engagements?.let {
        view?.goToEngagementsScreen(it, customer?.foreignEngagement)
    }

    /**
     * Does nothing when the phone is null, and onMailClick does the same for a null email.
     */
    fun onCallClick() = customer?.companyCustomer?.let {
        it.phone?.let { phone ->
            view?.goToDialScreen(phone)
        }
    }

    fun onMailClick() = customer?.companyCustomer?.let {
        it.email?.let { email ->
            view?.goToSendEmailScreen(email)
        }
    }

    /**
     * The flag is set even when userId is null, in which case no reload happens and the cached
     * customer stays as it was.
     */
    fun onCustomerUpdated(updatedCustomer: Customer) {
        isCustomerUpdated = true
        val customerId = updatedCustomer.userId
        customerId?.let {
            loadCustomerProfile(it)
        }

    }

    fun onBackPressed() {

        // Returns the same assistant-merged copy as the about and info screens, or null when the
        // customer was never updated.
        if (isCustomerUpdated) {
            view?.finishWithResult(customer?.companyCustomer?.copy(
                assistantName = customer?.assistantName,
                assistantPhone = customer?.assistantPhone,
                assistantEmail = customer?.assistantEmail
            ))
        } else
            view?.finishWithResult(null)
    }

    fun onVeevaClick() = customer?.genericUrl?.let { url ->
            view?.goToVeevaProfile(url)
        }

    /**
     * Parses the string as a Joda LocalDateTime; for example month 3, day 2 becomes "Mar 2nd, "
     * followed by the year.
     */
    private fun String?.normalizeDate(): String {
        if (this == null) {
            return ""
        }
        val dt = LocalDateTime.parse(this)
        return "${dt.monthOfYear.interpretMonth()} ${dt.dayOfMonth.interpretDay()}, ${dt.year}"
    }

    /**
     * Uses the month, day and year in the DateTime's own zone, not converted to UTC.
     */
    private fun DateTime?.normalizeDate(): String {
        if (this == null) {
            return ""
        }
        return "${monthOfYear.interpretMonth()} ${dayOfMonth.interpretDay()}, $year"
    }

    private fun Int.interpretDay(): String {
        return when {
            // Checked before the last-digit rules so 11, 12 and 13 get "th"; then 21 gives "21st",
            // 22 gives "22nd", 23 gives "23rd".
            this in 11..13 -> "${toString()}th"
            this % 10 == 1 -> "${toString()}st"
            this % 10 == 2 -> "${toString()}nd"
            this % 10 == 3 -> "${toString()}rd"
            else -> "${toString()}th"
        }
    }

    private fun Int.interpretMonth(): String {
        // Any value outside 1 to 12 yields an empty month name.
        return when (this) {
            1 -> "Jan"
            2 -> "Feb"
            3 -> "Mar"
            4 -> "Apr"
            5 -> "May"
            6 -> "Jun"
            7 -> "Jul"
            8 -> "Aug"
            9 -> "Sep"
            10 -> "Oct"
            11 -> "Nov"
            12 -> "Dec"
            else -> ""
        }
    }
}
