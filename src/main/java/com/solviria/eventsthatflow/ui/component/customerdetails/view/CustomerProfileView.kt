/*
 * Contract for the customer profile screen. It takes header, last and next engagement, engagement
 * count and attendance data, toggles contact actions, tags and sections, and shows progress. It
 * navigates to the email, dialer, info, about, engagements, attendance, edit and external profile
 * screens. finishWithResult closes the screen and passes back a customer that may be null.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.MetadataModel
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel

interface CustomerProfileView : BaseView {
    /**
     * The date is nullable, so implementations of this and manageNextEngagement have to cover the
     * null case.
     */
    fun manageLastEngagement(date: String?)
    fun manageNextEngagement(date: String?)
    fun goToEngagementsScreen(userEngagements: List<UserEngagementModel>, userName: String?)
    fun goToSeminarAttendance(
        userSeminarAttendance: List<UserSeminarAttendanceModel>, userId: Long, customer: Customer
    )

    fun goToSendEmailScreen(email: String)
    fun goToDialScreen(phone: String)
    fun goToInfoScreen(customer: Customer)
    fun goToAboutScreen(
        customer: Customer, customFields: List<CustomField>, metaData: MetadataModel?
    )

    fun setSeminarAttendance(size: Int)

    fun showEngagementsCount(size: Int)

    fun showProgress()

    fun hideProgress()

    fun goToEditCustomerScreen(customer: CompanyCustomerFullItemModel)

    fun showHeaderImage(customer: Customer)

    fun showHeaderInfo(customer: Customer)
    fun goToVeevaProfile(profileUrl: String)
    fun showAdminMenu()
    fun showNoInternetAlert(tryAgainAction: () -> Unit)
    /**
     * Calls that omit the argument show the action, and passing false hides it. The call action
     * and the contact container use the same default.
     */
    fun showMailToAction(isVisible: Boolean = true)
    fun showCallToAction(isVisible: Boolean = true)
    fun showThecosystemsSection()
    fun showVeevaSection()
    fun showContactContainer(isVisible: Boolean = true)
    fun showTags(showKey: Boolean, showTarget: Boolean)
    /**
     * Accepts null, so the screen can finish without handing back an updated customer.
     */
    fun finishWithResult(updatedCustomer: Customer?)
}
