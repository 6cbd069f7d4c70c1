/*
 * Shows a card for a scanned lead. On view creation it hands the scanned string from the arguments
 * to LeadCardPresenter, which calls back through the LeadCardView methods to toggle progress and
 * shimmer and to deliver either the verified lead or an error. A success fills in the name, title,
 * company, email, a new-or-existing header and customer tags, all tinted with
 * appearance.mainColor. A failure is forwarded with the scanned string to the host's
 * ActionListener. A tap on the card goes to the presenter, which may call openLeadProfile to close
 * the scanner and open the profile screen.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.presenter.LeadCardPresenter
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view.LeadCardView
import com.solviria.eventsthatflow.ui.component.leadprofile.LeadProfileFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.lead.CustomerCompanyTag
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

import io.supercharge.shimmerlayout.ShimmerLayout

class LeadCardFragment : MainNavigationFragment(), LeadCardView {
    /**
     * Built on first access, normally the verifyNewLead call in onViewCreated.
     */
    private val presenter by lazy { LeadCardPresenter(this) }

    /**
     * Null when the host context does not implement ActionListener; verification errors and
     * closeScanner requests are then dropped.
     */
    private var actionListener: ActionListener? = null

    private lateinit var progress: View

    private lateinit var mainCardContainer: ViewGroup
    private lateinit var shimmeringContainer: ShimmerLayout

    private lateinit var containerFakeContent: ViewGroup
    private lateinit var containerContent: ViewGroup

    private lateinit var fullName: TextView
    private lateinit var title:TextView
    private lateinit var company: TextView
    private lateinit var email: TextView

    private lateinit var tagContainer: LinearLayout

    private lateinit var header: LinearLayout
    private lateinit var headerTitle: TextView
    private lateinit var headerIcon: ImageView
    private lateinit var tapToViewProfile: TextView

    override fun getNavDrawerItem(): String {
        return "LEAD_IPHONE"
    }

    /**
     * The presenter is told before the fragment's own teardown runs.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves the listener null instead of throwing when the host is not an ActionListener.
        actionListener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null container yields a null view, so none of the lateinit fields below get bound.
        val view = container?.inflateView(R.layout.activity_lead_barcode_scanner_card)

        view?.apply {
            mainCardContainer = findViewById(R.id.main_card_container)
            shimmeringContainer = findViewById(R.id.shimmering_container)
            fullName = findViewById(R.id.text_lead_fullname)
            // The same main colour tints the header, the profile hint and the tags in applyData.
            fullName.setTextColor(appearance.mainColor)
            title = findViewById(R.id.text_lead_title)
            company = findViewById(R.id.text_lead_company)
            email = findViewById(R.id.text_lead_email)
            progress = findViewById(R.id.progress)
            containerFakeContent = findViewById(R.id.fake_content_container)
            containerContent = findViewById(R.id.content_container)
            tagContainer = findViewById(R.id.tag_container)
            header = findViewById(R.id.ll_lead_barcode_header)
            headerTitle = findViewById(R.id.tv_lead_barcode_header)
            tapToViewProfile = findViewById(R.id.tap_to_view_profile)
            headerIcon = findViewById(R.id.iv_lead_barcode_header_icon)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handling is wired before verification starts, so the card forwards taps to the
        // presenter from the outset.
        mainCardContainer.setOnClickListener {
            presenter.onCardClicked()
        }
        // Requires EXTRA_SCANNED_DATA in the arguments; a missing bundle or value throws through
        // the !!.
        presenter.verifyNewLead(
                arguments!!.getString(EXTRA_SCANNED_DATA)!!
        )
    }

    /**
     * Only the lead part of the verification result is shown on the card.
     */
    override fun verificationSuccess(leadModel: ProcessScanModel) {
        applyData(leadModel.lead)
    }

    override fun verificationFailure(error: Throwable) {
        // Reads the scanned string again so the host knows which scan failed; it uses the same !!
        // requirement as onViewCreated.
        actionListener?.onVerificationError(arguments!!.getString(EXTRA_SCANNED_DATA)!!, error)
    }

    /**
     * Swaps the real content for the placeholder container and animates it; hideShimmerProgress
     * undoes the same three steps in reverse.
     */
    override fun showShimmerProgress() {
        containerFakeContent.show()
        containerContent.gone()
        shimmeringContainer.startShimmerAnimation()
    }

    override fun hideShimmerProgress() {
        shimmeringContainer.stopShimmerAnimation()
        containerContent.show()
        containerFakeContent.gone()
    }

    override fun openLeadProfile(lead: LeadListItem,
                                        leadsMetadata: List<LeadSurveyListItem>,
                                        leadAnswers: List<LeadSurveyAnswer>,
                                        customFields: List<CustomField>) {
        // The scanner is closed before the profile is opened.
        actionListener?.closeScanner()
        // Passes only the argument bundle built by LeadProfileFragment.newInstance, not the
        // fragment instance itself.
        MainDrawerActivity.openLeadProfile(requireActivity(), LeadProfileFragment
                .newInstance(lead, leadsMetadata, leadAnswers, customFields)
                .arguments!!
        )
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.gone()
    }

    private fun applyData(lead: LeadListItem) {
        fullName.text = lead.fullName
        // A null or empty title, company or email hides its view instead of showing a blank line.
        if (lead.title.isNullOrEmpty()) {
            title.gone()
        } else {
            title.text = lead.title
        }
        if (lead.company.isNullOrEmpty()) {
            company.gone()
        } else {
            company.text = lead.company
        }
        if (lead.email.isNullOrEmpty()) {
            email.gone()
        } else {
            email.text = lead.email
        }

        // A null isNewLead leaves the header as the layout defines it. True shows the new-lead
        // text and false the existing-customer text.
        lead.isNewLead?.let {
            headerTitle.text = if (it) getString(R.string.new_lead) else getString(R.string.existing_customer)
            header.show()
        }

        headerIcon.setColorFilter(appearance.mainColor)
        tapToViewProfile.setTextColor(appearance.mainColor)
        headerTitle.setTextColor(appearance.mainColor)

        // No tags are added unless the seminar cache and both nested settings objects are present.
        UserSessionHelper.getSeminarCache()
                ?.companySettings
                ?.companyCustomerSettings
                ?.apply {
                    // A tag needs three things: the lead's flag, the company's support flag and a
                    // non-empty label. For example, isKeyCustomer true and supportKeyCustomer true
                    // with an empty keyCustomerLabel adds no tag.
                    if (lead.isKeyCustomer
                            && supportKeyCustomer
                            && keyCustomerLabel.isNotEmpty()) {
                        tagContainer.addView(
                                CustomerCompanyTag(requireContext())
                                        .apply {
                                            text = keyCustomerLabel
                                            backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
                                        }
                        )
                    }
                    if (lead.isTarget
                            && supportTarget
                            && targetLabel.isNotEmpty()) {
                        tagContainer.addView(
                                CustomerCompanyTag(requireContext())
                                        .apply {
                                            text = targetLabel
                                            backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
                                        }
                        )
                    }
                    // The container is styled and shown only when at least one tag was added. An
                    // empty 8dp GradientDrawable then serves as spacing, and SHOW_DIVIDER_MIDDLE
                    // puts it only between children, so two tags get one 8dp gap.
                    tagContainer.takeIf { it.childCount != 0 }?.apply {
                        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        dividerDrawable = GradientDrawable().apply {
                            setSize(8.getDip(), 8.getDip())
                        }
                        show()
                    }
                }


    }

    /**
     * The host context implements this to receive the fragment's outcomes; onAttach picks it up.
     */
    interface ActionListener {
        fun onVerificationSuccess()
        /**
         * item is the raw scanned string that failed verification.
         */
        fun onVerificationError(item:String, error: Throwable)
        fun closeScanner()
    }

    companion object {
        /**
         * Argument key for the scanned string, read in onViewCreated and again in
         * verificationFailure.
         */
        const val EXTRA_SCANNED_DATA = "com.solviria.eventsthatflow.ui.component.leadbarcodescanner#scanned_data"
    }

}
