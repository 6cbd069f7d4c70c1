/*
 * Shows one lead's profile: a header with name, position, company, avatar and creation date,
 * optional customer tags, phone and email buttons, and a list of survey menu entries. The fragment
 * is a passive view, and a LeadProfilePresenter built from its arguments decides what to display
 * by calling the LeadProfileView overrides. onCreateView binds the views and onViewCreated
 * attaches the list before calling presenter.init(), so every presenter-driven call lands on views
 * that already exist. Taps on sections and menu items go to the presenter, which answers through
 * the go* methods. Some child screens open with request codes, and their results come back through
 * onActivityResult to update the presenter's answer models.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.leadprofile.adapter.LeadProfileMenuAdapter
import com.solviria.eventsthatflow.ui.component.leadprofile.presenter.LeadProfilePresenter
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadProfileView
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.model.AssessmentConfig
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.lead.CustomerCompanyTag
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.enableStateList
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class LeadProfileFragment : MainNavigationFragment(), LeadProfileView {

    /**
     * Created lazily, so arguments must be set through newInstance before the first access, which
     * is normally presenter.init() in onViewCreated. The lead argument is required, and the !!
     * throws a NullPointerException if it is missing. The three list arguments fall back to empty
     * lists.
     */
    private val presenter: LeadProfilePresenter by lazy {
        LeadProfilePresenter(
            view = this,
            lead = arguments?.getParcelable<LeadListItem>(EXTRA_LEAD_MODEL)!!,
            leadsMetadata = arguments?.getParcelableArrayList<LeadSurveyListItem>(
                EXTRA_LEADS_METADATA
            ) ?: arrayListOf(),
            leadAnswers = arguments?.getParcelableArrayList<LeadSurveyAnswer>(
                EXTRA_LEAD_ANSWERS
            ) ?: arrayListOf(),
            customFields = arguments?.getParcelableArrayList<CustomField>(EXTRA_LEAD_CUSTOM_FIELDS)
                ?: arrayListOf()
        )
    }

    /**
     * These lateinit views are bound in assigneViews during onCreateView. Touching any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fullNameView: TextView
    private lateinit var positionView: TextView
    private lateinit var companyView: TextView
    private lateinit var avatarView: ImageView
    private lateinit var creationDateView: TextView
    private lateinit var phoneBtn: ImageButton
    private lateinit var emailBtn: ImageButton
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout
    private lateinit var tagContainer: LinearLayout
    private lateinit var menuFieldsList: RecyclerView
    private lateinit var leadAboutDivider: View
    private lateinit var leadContactInfoSection: ViewGroup
    private lateinit var leadAboutSection: ViewGroup
    /**
     * The adapter starts with no items and is filled later by showProfileMenu. Its click callback
     * forwards the tapped menu item to the presenter.
     */
    private val menuFieldsListAdapter =
        LeadProfileMenuAdapter(leadsMenuFields = emptyList(), leadSurveyAnswers = emptyList()) {
            presenter.menuItemSelected(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val view = inflater.inflate(R.layout.activity_lead_profile, container, false)
        // Must run before any of the view fields below are touched.
        assigneViews(view)
        toolbar.setTitle(R.string.profile_title)
        toolbar.setTitleUpperCase(true)
        toolbar.showArrow()
        appBar.setBackgroundColor(appearance.mainColor)
        // The state list ties each button's tint to its enabled state, which setLeadPhone,
        // setLeadEmail, hidePhone and hideLeadEmail toggle.
        emailBtn.imageTintList = enableStateList(appearance.mainColor, getResColor(R.color.dusty_lavender))
        phoneBtn.imageTintList = enableStateList(appearance.mainColor, getResColor(R.color.dusty_lavender))
        // Both buttons stay visible, and a missing phone or email only disables its button instead
        // of hiding it.
        emailBtn.show()
        phoneBtn.show()
        // Section taps are only forwarded, and the presenter decides whether a screen opens.
        leadContactInfoSection.setOnClickListener {
            presenter.contactInfoSectionSelected()
        }
        leadAboutSection.setOnClickListener {
            presenter.aboutSectionSelected()
        }
        return view
    }

    private fun assigneViews(view: View) {
        fullNameView = view.findViewById(R.id.name)
        positionView = view.findViewById(R.id.position)
        companyView = view.findViewById(R.id.company)
        avatarView = view.findViewById(R.id.avatar)
        creationDateView = view.findViewById(R.id.lead_creation_date)
        phoneBtn = view.findViewById(R.id.phone)
        emailBtn = view.findViewById(R.id.mail)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
        tagContainer = view.findViewById(R.id.tag_container)
        menuFieldsList = view.findViewById(R.id.menu_fields_list)
        leadContactInfoSection = view.findViewById(R.id.lead_contact_info)
        leadAboutSection = view.findViewById(R.id.lead_about)
        leadAboutDivider = view.findViewById(R.id.about_divider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The divider drawable is recoloured before use. If getResDrawable returns null, the
        // decoration keeps its default drawable.
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = getResDrawable(R.drawable.divider_with_left_padding_black_15)
        divider?.changeColorTo(getResColor(R.color.white_tree))
        divider?.let(dividerItemDecoration::setDrawable)
        setNavigationClick(toolbar)
        menuFieldsList.adapter = menuFieldsListAdapter
        menuFieldsList.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView's own size does not depend on how many items the adapter holds, so
        // content changes skip a full relayout.
        menuFieldsList.setHasFixedSize(true)
        menuFieldsList.addItemDecoration(dividerItemDecoration)
        // Runs last, so the adapter and layout manager are already attached when the presenter
        // pushes data.
        presenter.init()
    }

    /**
     * Handles results from child screens opened with a request code. Any result other than
     * RESULT_OK returns early, so cancelling a child screen leaves the presenter's models
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when {
            // The categories screen returns a single LeadSurveyAnswer. A missing intent, missing
            // extras or missing parcel is skipped without error.
            requestCode == REQUEST_CODE_SURVEY_CATEGORIES -> {
                data?.let { intent ->
                    intent.extras?.let { bundle ->
                        bundle.getParcelable<LeadSurveyAnswer>("com.solviria.eventsthatflow.ui.component.leadprofile.LeadSurveyCategoriesActivity##RESULT_EXTRA_LEAD_SURVEY_ANSWER")
                            ?.let { leadsSurveyAnswer ->
                                presenter.updateLeadSurveyListAnswerModel(leadsSurveyAnswer)
                            }
                    }
                }
            }
            // The list screen returns the selected item ids and the survey id. The !! throws if
            // extras are present but the id array is absent, and getLong yields 0 when the survey
            // id is missing.
            requestCode == REQUEST_CODE_SURVEY_LIST -> {
                data?.let { intent ->
                    intent.extras?.let { bundle ->
                        presenter.updateLeadSurveyListAnswerModel(
                            bundle.getLongArray("com.solviria.eventsthatflow.ui.component.leadprofile.LeadSurveyListActivity##RESULT_EXTRA_LEAD_SURVEY_SELECTED_ITEMS_IDS")!!.asList(),
                            bundle.getLong("com.solviria.eventsthatflow.ui.component.leadprofile.LeadSurveyListActivity##RESULT_EXTRA_LEAD_SURVEY_ID")
                        )
                    }
                }
            }
            // The notes result goes to a separate notes-specific update on the presenter.
            requestCode == REQUEST_CODE_SURVEY_NOTES -> {
                data?.let { intent ->
                    intent.extras?.let { bundle ->
                        bundle.getParcelable<LeadSurveyAnswer>("com.solviria.eventsthatflow.ui.component.leadprofile.LeadNotesActivity##RESULT_EXTRA_LEAD_SURVEY_ANSWER")
                            ?.let { leadsSurveyAnswer ->
                                presenter.updateLeadSurveyNotesAnswerModel(leadsSurveyAnswer)
                            }
                    }
                }
            }
        }
    }

    override fun setProfileHeader(
        fullname: String,
        title: String,
        company: String,
        avatarPath: String,
        initials: String
    ) {
        fullNameView.text = fullname
        positionView.text = title
        companyView.text = company
        // Both sizes are converted from dp to pixels, so the fallback avatar scales with screen
        // density.
        val avatarSize = 36.getDip()
        val borderSize = 3.0F.getDip()
        // The initials drawable serves as the placeholder while Glide loads and as the error image
        // when loading fails, for example when avatarPath is empty.
        val defaultAvatar = DefaultAvatarDrawable(borderSize.toFloat(), avatarSize.toFloat(), appearance.mainColor, initials)
        GlideApp.with(this)
            .load(avatarPath)
            .error(defaultAvatar)
            .placeholder(defaultAvatar)
            .fitCenter()
            .into(avatarView)
        // The full-screen viewer opens only for a non-empty path. If navigator is null, the tap
        // does nothing.
        avatarView.setOnClickListener {
            if(avatarPath.isNotEmpty()) {
                navigator?.openFullScreenImage(avatarPath, avatarView)
            }
        }
    }

    /**
     * A tag is added only when the presenter's flag, the company's support setting and a non-empty
     * label all hold. If the seminar cache or any settings level along the chain is null, no tags
     * are added.
     */
    override fun setTags(enableKey: Boolean, enableTarget: Boolean) {
        UserSessionHelper.getSeminarCache()?.companySettings?.companyCustomerSettings?.let{ settings ->
            if (enableKey && settings.supportKeyCustomer && settings.keyCustomerLabel.isNotEmpty()) {
                val tag = CustomerCompanyTag(requireContext())
                tag.setText(settings.keyCustomerLabel)
                // The tint comes from the appearance keyed by the same string that
                // getNavDrawerItem returns.
                tag.backgroundTintList = ColorStateList.valueOf(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
                tagContainer.addView(tag)
            }
            if (enableTarget && settings.supportTarget && settings.targetLabel.isNotEmpty()) {
                val tag = CustomerCompanyTag(requireContext())
                tag.setText(settings.targetLabel)
                tag.backgroundTintList = ColorStateList.valueOf(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
                tagContainer.addView(tag)
            }
            // Runs only when at least one tag was added. The GradientDrawable has no fill and
            // serves only as an 8dp gap between children. With both tags there are two children
            // and one gap; with none, the container is left as it was.
            tagContainer.takeIf { it.childCount != 0 }?.run {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = GradientDrawable().apply {
                    val size = 8.getDip()
                    setSize(size, size)
                }
                this.show()
            }
        }
    }

    override fun hideLeadPosition() {
        positionView.gone()
    }

    override fun hideLeadCompany() {
        companyView.gone()
    }

    override fun setLeadCreationDate(createdDateString: String) {
        creationDateView.text = createdDateString
    }

    override fun hideCreationDate() {
        creationDateView.gone()
    }

    /**
     * The click listener is installed before the enabled state is set. An empty phone leaves the
     * button disabled, so the listener never fires. ACTION_DIAL only opens the dialer with the
     * number filled in. If no app can handle it, the exception is logged.
     */
    override fun setLeadPhone(phone: String) {
        phoneBtn.setOnClickListener {
            val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            try {
                startActivity(phoneIntent)
            } catch (e: ActivityNotFoundException) {
                L.e(e)
            }
        }
        phoneBtn.isEnabled = phone.isNotEmpty()
    }

    override fun hidePhone() {
        phoneBtn.isEnabled = false
    }

    /**
     * The recipient travels as a one-element array in EXTRA_EMAIL. The chooser lets the user pick
     * the sending app, and a missing handler is logged.
     */
    override fun setLeadEmail(email: String) {
        emailBtn.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "plain/text"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            try {
                startActivity(Intent.createChooser(emailIntent, ""))
            } catch (e: ActivityNotFoundException) {
                L.e(e)
            }
        }
        emailBtn.isEnabled = email.isNotEmpty()
    }

    override fun hideLeadEmail() {
        emailBtn.isEnabled = false
    }

    /**
     * Replaces the adapter's menu entries and answers with the presenter's current lists.
     */
    override fun showProfileMenu(
        leadsMetadata: List<LeadSurveyListItem>,
        leadSurveyAnswers: List<LeadSurveyAnswer>
    ) {
        menuFieldsListAdapter.updateMenuItems(leadsMetadata, leadSurveyAnswers)
    }

    /**
     * Opened without a request code, so this screen sends back no result to handle.
     */
    override fun goToLeadContactInfoActivity(lead: LeadListItem) {
        openScreen(LeadProfileInfoFragment.newInstance(lead))
    }



    override fun goToNotesActivity(
        lead: LeadListItem,
        menuItem: LeadSurveyListItem,
        leadAnswer: LeadSurveyAnswer?
    ) {
        // Request code 12 routes this screen's result to the notes branch of onActivityResult.
        openScreen(LeadNotesFragment.newInstance(lead,menuItem, leadAnswer), REQUEST_CODE_SURVEY_NOTES)
    }

    override fun goToQuestionSetActivity(questionSetId: Long, lead: LeadListItem) {
        // The assessment opens only when the lead has a userID. Otherwise the call does nothing.
        lead.userID?.let {
            openScreen(
                AssessmentFragment.newInstance(
                    questionSetId,
                    it,
                    null,
                    AssessmentConfig.CREATOR.getConfigForLead()
                )
            )
        }
    }

    override fun goToLeadSurveyCategoriesActivity(
        menuItem: LeadSurveyListItem,
        leadAnswer: LeadSurveyAnswer?,
        lead: LeadListItem
    ) {
        // The result comes back through the REQUEST_CODE_SURVEY_CATEGORIES branch as a
        // LeadSurveyAnswer.
        openScreen(LeadSurveyCategoriesFragment.newInstance(menuItem, leadAnswer, lead), REQUEST_CODE_SURVEY_CATEGORIES)
    }

    override fun goToLeadSurveyListActivity(
        leadSurveyItems: List<LeadSurveyItem>,
        leadSurveySelectedItemsIds: List<Long>,
        menuItem: LeadSurveyListItem,
        lead: LeadListItem
    ) {
        // The result comes back through the REQUEST_CODE_SURVEY_LIST branch as selected ids plus
        // the survey id.
        openScreen(LeadSurveyListFragment.newInstance(null, leadSurveyItems, leadSurveySelectedItemsIds, menuItem, lead), REQUEST_CODE_SURVEY_LIST)
    }

    override fun showAbout() {
        // The section and its divider are shown together only when the presenter calls this.
        leadAboutSection.show()
        leadAboutDivider.show()
    }

    override fun goToLeadAboutActivity(
        customFields: List<CustomField>,
        customerId: Long?,
        userId: Long?
    ) {
        // Opened without a request code, so no result is read back from this screen.
        openScreen(LeadProfileAboutFragment.newInstance(customFields, customerId, userId))
    }

    /**
     * This key is also used in setTags to pick the tag tint appearance.
     */
    override fun getNavDrawerItem(): String =
        "LEAD_IPHONE"


    companion object {

        /**
         * The prefix ends in '#' and each key adds another '#'. For example, EXTRA_LEAD_MODEL
         * becomes the prefix followed by "##EXTRA_LEAD_MODEL".
         */
        private const val EXTRA =
            "com.solviria.eventsthatflow.ui.component.leadprofile.LeadProfileActivity#"

        const val EXTRA_LEAD_MODEL = "${EXTRA}#EXTRA_LEAD_MODEL"
        const val EXTRA_LEADS_METADATA = "${EXTRA}#EXTRA_LEADS_METADATA"
        const val EXTRA_LEAD_ANSWERS = "${EXTRA}#EXTRA_LEAD_ANSWERS"
        const val EXTRA_LEAD_CUSTOM_FIELDS = "${EXTRA}#EXTRA_LEAD_CUSTOM_FIELDS"

        /**
         * Distinct codes let onActivityResult tell apart which child screen returned.
         */
        private const val REQUEST_CODE_SURVEY_CATEGORIES = 11
        private const val REQUEST_CODE_SURVEY_NOTES = 12
        private const val REQUEST_CODE_SURVEY_LIST = 13

        /**
         * The lists are copied into ArrayList because Bundle's putParcelableArrayList requires
         * one. The presenter reads them back lazily under the same keys.
         */
        fun newInstance(
            lead: LeadListItem,
            leadsMetadata: List<LeadSurveyListItem>,
            leadAnswers: List<LeadSurveyAnswer>,
            customFields: List<CustomField>
        ): LeadProfileFragment {
            val fragment = LeadProfileFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_LEAD_MODEL, lead)
                putParcelableArrayList(
                    EXTRA_LEADS_METADATA,
                    ArrayList(leadsMetadata)
                )
                putParcelableArrayList(
                    EXTRA_LEAD_ANSWERS,
                    ArrayList(leadAnswers)
                )
                putParcelableArrayList(
                    EXTRA_LEAD_CUSTOM_FIELDS,
                    ArrayList(customFields)
                )
            }
            return fragment
        }
    }
}
