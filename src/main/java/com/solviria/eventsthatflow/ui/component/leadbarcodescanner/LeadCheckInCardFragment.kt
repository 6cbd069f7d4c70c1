/*
 * A fragment shows the outcome of scanning a lead's code. It binds the card views, passes the
 * scanned string from its arguments to a presenter, and then draws whatever state the presenter
 * calls back with through the LeadCheckInCardView methods. The usual sequence is a shimmer
 * placeholder while loading, then the lead's profile data, then one of three reservation states:
 * no reservation, check in, or undo check in. Each state reuses the same action button and rebinds
 * its click listener. Clicks go to the presenter, which may open the signature or agreement
 * screen; an OK result from either is reported back as a successful check-in.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appointment.AppointmentsFragment
import com.solviria.eventsthatflow.ui.component.attendees_signin.SignInAgreementFragment
import com.solviria.eventsthatflow.ui.component.attendees_signin.SignInSignatureFragment
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter.LeadCheckInCardPresenter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadCheckInCardView
import com.solviria.eventsthatflow.ui.component.leadprofile.LeadProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.lead.CustomerCompanyTag
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import io.supercharge.shimmerlayout.ShimmerLayout

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class LeadCheckInCardFragment : MainNavigationFragment(), LeadCheckInCardView {

    companion object {
        /**
         * Prefix that keeps argument keys unique to this class.
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadCheckInCardFragment#"

        /**
         * Request codes go to openScreen and are matched again in onActivityResult; both codes
         * lead to the same success call.
         */
        const val REQUEST_CODE_SIGNATURE_ACTIVITY = 11
        const val REQUEST_CODE_AGREEMENT_ACTIVITY = 12


        /**
         * Argument key for the scanned string. onViewCreated reads it with !!, so this fragment
         * must be created with an arguments bundle.
         */
        const val EXTRA_SCANNED_DATA = EXTRA + "#EXTRA_SCANNED_DATA"
    }


    /**
     * Root of the card; a tap anywhere on it is forwarded to the presenter.
     */
    private lateinit var cardContainer: ViewGroup

    /**
     * Runs its shimmer animation only while containerFakeContent is shown as a loading
     * placeholder.
     */
    private lateinit var shimmeringContainer: ShimmerLayout

    /**
     * Check-in section, revealed by the no-reservation and reservation states.
     */
    private lateinit var containerLeadStateInfo: ViewGroup

    private lateinit var containerFakeContent: ViewGroup

    private lateinit var fullName: TextView
    private lateinit var title: TextView
    private lateinit var company: TextView
    private lateinit var email: TextView
    private lateinit var tagContainer: LinearLayout
    /**
     * Progress indicator toggled by showProgress and hideProgress, separate from the shimmer
     * placeholder.
     */
    private lateinit var progress: View

    private lateinit var checkInTitle: TextView
    private lateinit var checkInStatus: TextView
    private lateinit var checkInDivider: View
    private lateinit var checkInDetails: TextView
    private lateinit var btnCheckInAction: Button

    /**
     * Created on first access, with this fragment as the view that receives the presenter's
     * callbacks.
     */
    private val presenter by lazy { LeadCheckInCardPresenter(this) }

    /**
     * The presenter is released before the superclass teardown runs.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If container is null, inflation is skipped and null is returned, so none of the lateinit
        // views are assigned.
        val layoutView = container?.inflateView(R.layout.activity_lead_check_in_card)
        layoutView?.apply {
            cardContainer = findViewById(R.id.card_container)
            shimmeringContainer = findViewById(R.id.shimmering_container)
            containerLeadStateInfo = findViewById(R.id.container_lead_state_info)
            containerFakeContent = findViewById(R.id.fake_content_container)

            fullName = findViewById(R.id.text_lead_fullname)
            title = findViewById(R.id.text_lead_title)
            company = findViewById(R.id.text_lead_company)
            email = findViewById(R.id.text_lead_email)
            tagContainer = findViewById(R.id.tag_container)
            progress = findViewById(R.id.progress)
            checkInStatus = findViewById(R.id.check_in_status)
            checkInDivider = findViewById(R.id.check_in_divider)
            checkInTitle = findViewById(R.id.check_in_title)
            checkInDetails = findViewById(R.id.check_in_details)
            btnCheckInAction = findViewById(R.id.btn_check_in_action)
        }
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardContainer.setOnClickListener {
            presenter.onCardClicked()
        }
        // Starts the whole flow; every later state change comes from presenter callbacks into the
        // methods below.
        presenter.verifyNewLead(arguments!!.getString(EXTRA_SCANNED_DATA))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so no check-in is recorded for them.
        if (resultCode != Activity.RESULT_OK) return

        // Only the two check-in request codes are handled; any other code falls through with no
        // action.
        when (requestCode) {
            REQUEST_CODE_SIGNATURE_ACTIVITY,
            REQUEST_CODE_AGREEMENT_ACTIVITY -> {
                presenter.leadCheckInSuccessResult()
            }
        }
    }

    override fun openLeadProfile(
        lead: LeadListItem,
        leadProfileMetadata: List<LeadSurveyListItem>,
        leadProfileAnswers: List<LeadSurveyAnswer>,
        customFields: List<CustomField>
    ) {
        openScreen(
            LeadProfileFragment.newInstance(
                lead,
                leadProfileMetadata,
                leadProfileAnswers,
                customFields
            )
        )
    }

    override fun showLeadProfileData(lead: LeadListItem) {
        fullName.text = lead.fullName
        // A null optional field hides its view with gone; a non-null value only sets the text,
        // without calling show.
        lead.title?.let { title.text = it } ?: title.gone()
        lead.company?.let { company.text = it } ?: company.gone()
        lead.email?.let { email.text = it } ?: email.gone()

        // Local helper that builds one tag, tinted with the main colour of the appearance looked
        // up by that key, and appends it to tagContainer.
        fun addCustomerCompanyTag(text: String) {
            val tag = CustomerCompanyTag(requireContext())
            tag.text = text
            tag.backgroundTintList = ColorStateList.valueOf(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
            tagContainer.addView(tag)
        }
        // Settings come from the cached seminar. If any link in the chain is null, no tags are
        // added and tagContainer is left untouched.
        val customerSettings = UserSessionHelper.getSeminarCache()?.companySettings?.companyCustomerSettings
        customerSettings?.let {
            // A tag is added only when the lead flag, the company's support flag and a non-empty
            // label all hold, so at most two tags appear.
            if (lead.isKeyCustomer && it.supportKeyCustomer && it.keyCustomerLabel.isNotEmpty()) {
                addCustomerCompanyTag(it.keyCustomerLabel)
            }
            if (lead.isTarget && it.supportTarget && it.targetLabel.isNotEmpty()) {
                addCustomerCompanyTag(it.targetLabel)
            }
            // The container is shown only when at least one tag was added. SHOW_DIVIDER_MIDDLE
            // puts an 8dp square drawable with no fill between tags, so two tags get one 8dp gap.
            tagContainer.takeIf { tagContainer.childCount > 0 }?.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val dividerDrawable = GradientDrawable()
                getDip(8).also { size ->
                    dividerDrawable.setSize(size, size)
                }
                setDividerDrawable(dividerDrawable)
                show()
            }
        }
    }

    /**
     * No-reservation state: an unchecked status icon, a descriptive title of up to four lines,
     * hidden details, and a green button leading to all appointments.
     */
    override fun showNoReservation() {
        containerLeadStateInfo.show()

        checkInStatus.text = getString(R.string.no_appointments_found)
        activity?.also {
            checkInStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(it, R.drawable.ic_un_checked_in),null,null,null)
        }
        checkInStatus.show()
        checkInDivider.show()

        checkInTitle.show()
        checkInTitle.text = getString(R.string.checkInTitle_description)
        checkInTitle.maxLines = 4

        checkInDetails.gone()

        btnCheckInAction.show()
        activity?.also {
            btnCheckInAction.background =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_button_leads_scan_green
                )
        }
        btnCheckInAction.text = getString(R.string.view_all_appointments)
        // Each state method sets a new listener, replacing the previous one, so the button always
        // triggers the action of the last state shown.
        btnCheckInAction.setOnClickListener { presenter.viewAllAppointmentButtonClicked() }

    }

    /**
     * Check-in state: the appointment name and time details appear, and a green button asks the
     * presenter to check the lead in.
     */
    override fun showReservationCheckIn(reservation: RoomReservationModel) {
        containerLeadStateInfo.showIfNeeded()

        checkInTitle.show()
        checkInTitle.maxLines = 2
        checkInTitle.text = reservation.roomReservationUser?.appointmentName

        checkInDetails.show()
        checkInDetails.maxLines = 2
        // Start and end are formatted in UTC and joined with " - ", followed by a newline and the
        // room name. For a 14:05 to 15:30 slot the first line ends "| 02:05 PM - 03:30 PM",
        // because hh is the 12-hour clock and aa is the AM/PM marker.
        checkInDetails.text =
            DateTime(reservation.roomReservationUser?.startDateUTC, DateTimeZone.UTC)
                .toString("EEEEE, MMMMM dd | hh:mm aa - ")
                .plus(
                    DateTime(
                        reservation.roomReservationUser?.endDateUTC,
                        DateTimeZone.UTC
                    ).toString("hh:mm aa")
                )
                .plus('\n')
                .plus(reservation.room?.roomNameOnRental)

        btnCheckInAction.show()
        activity?.also {
            btnCheckInAction.background =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_button_leads_scan_green
                )
        }
        // capitalize upper-cases only the first character of the resource string.
        btnCheckInAction.text =
            getString(R.string.appointment_detail_attendee_check_in_button_text).capitalize()
        btnCheckInAction.setOnClickListener { presenter.checkInLeadButtonClicked() }
    }

    /**
     * Undo state: the title and details are identical to the check-in state, but the button is
     * yellow and calls the presenter's undo action.
     */
    override fun showReservationUndoCheckIn(reservation: RoomReservationModel) {
        containerLeadStateInfo.showIfNeeded()

        checkInTitle.show()
        checkInTitle.maxLines = 2
        checkInTitle.text = reservation.roomReservationUser?.appointmentName

        checkInDetails.show()
        checkInDetails.maxLines = 2
        checkInDetails.text =
            DateTime(reservation.roomReservationUser?.startDateUTC, DateTimeZone.UTC)
                .toString("EEEEE, MMMMM dd | hh:mm aa - ")
                .plus(
                    DateTime(
                        reservation.roomReservationUser?.endDateUTC,
                        DateTimeZone.UTC
                    ).toString("hh:mm aa")
                )
                .plus('\n')
                .plus(reservation.room?.roomNameOnRental)

        btnCheckInAction.show()
        activity?.also {
            btnCheckInAction.background =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_button_leads_scan_yellow
                )
        }
        btnCheckInAction.text =
            getString(R.string.undo_check_in)
        btnCheckInAction.setOnClickListener { presenter.undoCheckInLeadButtonClicked() }
    }

    override fun showCheckedInHeader() {
        // The delayed transition must start before the status changes below, so that they animate
        // within containerLeadStateInfo.
        TransitionManager.beginDelayedTransition(containerLeadStateInfo)

        checkInStatus.text = getString(R.string.appointment_detail_attendee_check_in_button_text).capitalize()
        activity?.also {
            checkInStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(it, R.drawable.ic_checked_in),null,null,null)
        }
        checkInStatus.show()
        checkInDivider.show()

    }

    override fun showUndoCheckedInHeader() {
        TransitionManager.beginDelayedTransition(containerLeadStateInfo)

        // Mirrors showCheckedInHeader, with the unchecked text and icon.
        checkInStatus.text = getString(R.string.unchecked_in_from_appointment)
        activity?.also {
            checkInStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(it, R.drawable.ic_un_checked_in),null,null,null)
        }
        checkInStatus.show()
        checkInDivider.show()

    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.hide()
    }

    /**
     * The placeholder is made visible before the shimmer starts, so the animation runs on visible
     * content.
     */
    override fun showShimmerProgress() {
        containerFakeContent.show()
        shimmeringContainer.startShimmerAnimation()
    }

    override fun hideShimmerProgress() {
        // The animation is stopped before the placeholder is removed with gone.
        shimmeringContainer.stopShimmerAnimation()
        containerFakeContent.gone()
    }

    override fun goToAppointmentsActivity() {
        // The appointments section opens as a section, and this card is then closed so it is not
        // left behind it.
        navigator?.openSection(AppointmentsFragment())
        closeFragment()
    }

    /**
     * The signature screen opens with its request code, so that its OK result reaches
     * onActivityResult.
     */
    override fun goToSignInSignatureActivity(
        attendeeUser: AttendeeUser,
        roomReservationUserId: Long
    ) {
        openScreen(
            SignInSignatureFragment.newInstance(attendeeUser, roomReservationUserId),
            REQUEST_CODE_SIGNATURE_ACTIVITY
        )

    }

    override fun goToSignInDisclaimerActivity(
        attendeeCheckInConfig: AttendeeCheckInConfig,
        attendeeUser: AttendeeUser,
        roomReservationUserId: Long
    ) {
        // The agreement screen takes the attendee first and the config second, which is not the
        // order of this method's parameters.
        openScreen(
            SignInAgreementFragment.newInstance(
                attendeeUser,
                attendeeCheckInConfig,
                roomReservationUserId
            ), REQUEST_CODE_AGREEMENT_ACTIVITY
        )

    }


}
