/*
 * Shows one customer's profile screen (header, tags, contact actions, engagement counts and links
 * to detail screens) and acts as the passive view that CustomerProfilePresenter drives. The
 * arguments carry either a full customer parcel or only an id, plus three flags that pick the
 * customer list section. onViewCreated passes that data to the presenter, which then calls back
 * the show*, manage* and goTo* methods. The section flags also pick the appearance colour and the
 * nav drawer key. Results from the edit activity and the planning screen come back through
 * onActivityResult, which forwards them to the presenter and reports RESULT_OK upward.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.MetadataModel
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment.Item
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.customercreate.NewCustomerActivity
import com.solviria.eventsthatflow.ui.component.customerdetails.presenter.CustomerProfilePresenter
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerProfileView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.lead.CustomerCompanyTag
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.openChromeCustomTab
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.email
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The view fields are lateinit and are set only in assignViews, so presenter callbacks that touch
 * them must not arrive before onCreateView has run.
 */
class CustomerProfileFragment : MainNavigationFragment(), CustomerProfileView {

    companion object {
        /**
         * This key is public and is also the key onViewCreated checks to decide whether a full
         * customer model was passed.
         */
        const val EXTRA_CUSTOMER =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment.customer"
        private const val EXTRA_CUSTOMER_ID =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment#customer_id"
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment#is_company"
        private const val EXTRA_IS_MASTER_LIST =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment#is_master_list"
        private const val EXTRA_IS_ENGAGEMENTS =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment#is_engagements"
        /**
         * This is the key under which finishWithResult puts the updated customer, which may be
         * null, for the caller to read.
         */
        const val EXTRA_UPDATED_CUSTOMER =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment.updated_customer"

        /**
         * The two request codes let onActivityResult tell an edit result apart from an engagement
         * planning result.
         */
        private const val REQUEST_CODE_CUSTOMER_UPDATE = 1
        private const val REQUEST_CODE_ENGAGEMENT_PLANNING = 2

        /**
         * This builds an id-only instance with no customer parcel, so onViewCreated takes its id
         * branch, and isMasterList and isEngagements read as false because their keys are absent.
         */
        fun newInstance(
            customerId: Long,
            isCompany: Boolean = false
        ) = CustomerProfileFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_CUSTOMER_ID, customerId)
                putBoolean(EXTRA_IS_COMPANY, isCompany)
            }
        }

        /**
         * Putting the parcel under EXTRA_CUSTOMER makes onViewCreated call the model overload of
         * prepareView and derive the attendance id from the model.
         */
        fun newInstance(
            customer: CompanyCustomerFullItemModel,
            isCompany: Boolean = false,
            isMasterList: Boolean = false,
            isEngagements: Boolean = false
        ) = CustomerProfileFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_CUSTOMER, customer)
                putBoolean(EXTRA_IS_COMPANY, isCompany)
                putBoolean(EXTRA_IS_MASTER_LIST, isMasterList)
                putBoolean(EXTRA_IS_ENGAGEMENTS, isEngagements)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.activity_customer_details, container, false).also {
        assignViews(it)
        toolbar.title = this@CustomerProfileFragment.getString(R.string.customer_profile_title)
        toolbar.showArrow()
        // The options item exists only after showAdminMenu has inflated the menu, so this branch
        // is reached only for screens where the presenter asked for it.
        toolbar.setOnToolbarMenuItemSelectedListener { _, menuItem ->
            when (menuItem.itemId) {
                R.id.options_menu_item -> {
                    // The dialog reports a position, which is mapped back through
                    // customerMenuDialogItemsRes to a string id, so the two lists must keep the
                    // same order. The builder is lazy and shared, so the listener is set again on
                    // each open.
                    customerMenuDialogBuilder.setClickListener {
                        when (customerMenuDialogItemsRes[it]) {
                            R.string.new_customer_edit_title -> presenter.onEditCustomerClick()
                        }
                    }.build().show(parentFragmentManager, "customer_details_menu")
                }
            }
        }
    }

    /**
     * This resolves every view once per inflated layout; a missing id would leave a lateinit field
     * unset or crash the cast.
     */
    private fun assignViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
        avatar = view.findViewById(R.id.avatar)
        nameLabel = view.findViewById(R.id.name)
        positionLabel = view.findViewById(R.id.position)
        companyLabel = view.findViewById(R.id.company)
        contactContainer = view.findViewById(R.id.constraintLayout_customer_profile_contact_container)
        callButton = view.findViewById(R.id.imageButton_customer_profile_action_call)
        mailButton = view.findViewById(R.id.imageButton_customer_profile_action_mail)
        aboutButton = view.findViewById(R.id.linearLayout_customer_profile_about)
        infoButton = view.findViewById(R.id.linearLayout_customer_profile_contact_info)
        engagementsButton = view.findViewById(R.id.linearLayout_customer_profile_engagement)
        engagementsCount = view.findViewById(R.id.linearLayout_customer_profile_engagement_count)
        engagementAttendanceButton =
            view.findViewById(R.id.linearLayout_customer_profile_engagement_planning)
        engagementAttendanceCount =
            view.findViewById(R.id.linearLayout_customer_profile_engagement_planning_count)
        lastEngagedLabel = view.findViewById(R.id.tv_customer_profile_last_engaged_label)
        lastEngagedDate = view.findViewById(R.id.tv_customer_profile_last_engaged_date)
        tagContainer = view.findViewById(R.id.tag_container)
        contentContainer = view.findViewById(R.id.main_content)
        progress = view.findViewById(R.id.progress)
        generalSection = view.findViewById(R.id.linearLayout_customer_profile_general)
        generalSectionDivider =
            view.findViewById(R.id.linearLayout_customer_profile_veeva_divider)
        generalViewProfile = view.findViewById(R.id.view_general_profile)
        generalIcon = view.findViewById(R.id.iv_general_profile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presence of the parcel key, not its value, picks which prepareView overload runs.
        if (arguments?.containsKey(EXTRA_CUSTOMER) == true) {
            presenter.prepareView(arguments!!.getParcelable<CompanyCustomerFullItemModel>(EXTRA_CUSTOMER)!!)
        } else {
            // The id path reads the long straight from arguments; Bundle.getLong yields 0 when the
            // key is absent.
            presenter.prepareView(arguments!!.getLong(EXTRA_CUSTOMER_ID))
        }
        setNavigationClick(toolbar)
        aboutButton.setOnSingleClickListener { presenter.onAboutClick() }
        infoButton.setOnSingleClickListener { presenter.onInfoClick() }
        engagementsButton.setOnSingleClickListener { presenter.onEngagementsClick() }
        engagementAttendanceButton.setOnSingleClickListener {
            presenter.seminarAttendanceClicked()
        }
        callButton.setOnClickListener { presenter.onCallClick() }
        mailButton.setOnClickListener { presenter.onMailClick() }
        generalViewProfile.setOnClickListener { presenter.onVeevaClick() }

        // changeAppearance runs after the listeners are set and first resolves the lazy
        // appearanceColor from the section flags.
        changeAppearance()

        // Falls back to the user id when the customer has no customer id
        val customerID = if (arguments?.containsKey(EXTRA_CUSTOMER) == true) {
            arguments?.getParcelable<CompanyCustomerFullItemModel>(EXTRA_CUSTOMER)?.companyCustomer?.customerID
                ?: arguments?.getParcelable<CompanyCustomerFullItemModel>(EXTRA_CUSTOMER)?.companyCustomer?.userId
        } else {
            arguments!!.getLong(EXTRA_CUSTOMER_ID)
        }

        if (customerID != null) {
            presenter.getSeminarAttendance(customerID)
        } else {
            engagementAttendanceCount.text = 0.toString()
        }
    }

    /**
     * The three checks below are independent. For example, an edit that returns RESULT_OK with
     * extras both forwards the customer and reaches the final setResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CUSTOMER_UPDATE
            && resultCode == Activity.RESULT_OK
            && data?.extras != null
        ) {
            // The extra key here has to match the key the edit activity uses when it puts the
            // customer into its result; a null parcel is silently ignored.
            val newCustomer = data.getParcelableExtra<Customer>("com.solviria.eventsthatflow.EXTRA_RESULT_NEW_CUSTOMER")
            newCustomer?.let {
                presenter.onCustomerUpdated(it)
            }
        }

        // When planning returns OK, the attendance count is fetched again with the same id
        // derivation as onViewCreated, so the badge reflects changes made there.
        if (requestCode == REQUEST_CODE_ENGAGEMENT_PLANNING && resultCode == Activity.RESULT_OK) {
            val customerID = if (arguments?.containsKey(EXTRA_CUSTOMER) == true) {
                arguments?.getParcelable<CompanyCustomerFullItemModel>(EXTRA_CUSTOMER)?.companyCustomer?.customerID
                    ?: arguments?.getParcelable<CompanyCustomerFullItemModel>(EXTRA_CUSTOMER)?.companyCustomer?.userId
            } else {
                arguments!!.getLong(EXTRA_CUSTOMER_ID)
            }
            if (customerID != null) {
                presenter.getSeminarAttendance(customerID)
            }
            setResult(Activity.RESULT_OK)
        }

        // Any OK result is passed on to this screen's own caller through the base class setResult,
        // so the calling list can tell that something changed.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * The presenter is released before the fragment's own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Each optional line hides itself when its value is null or blank, so the header shrinks
     * instead of showing empty rows.
     */
    override fun showHeaderInfo(customer: Customer) {
        nameLabel.text = customer.fullName
        if (customer.title.isNullOrBlank()) {
            positionLabel.gone()
        } else {
            positionLabel.text = customer.title
            positionLabel.show()
        }
        if (customer.affiliation.isNullOrBlank()) {
            companyLabel.gone()
        } else {
            companyLabel.text = customer.affiliation
            companyLabel.show()
        }
    }

    /**
     * Without cached company customer settings this returns before touching the container. Each
     * tag needs the presenter flag, the company support flag and a non-empty label. For example,
     * enableKey true and support true with an empty label adds no key tag.
     */
    override fun showTags(enableKey: Boolean, enableTarget: Boolean) {
        val companyCustomerSettings =
            UserSessionHelper.getSeminarCache()?.companySettings?.companyCustomerSettings
                ?: return

        // Both tags take their tint from the "LEAD_IPHONE" appearance, not from the section
        // colour, and are appended to the container.
        if (enableKey && companyCustomerSettings.supportKeyCustomer && companyCustomerSettings.keyCustomerLabel.any()) {
            val keyCustomerTag = CustomerCompanyTag(requireContext())
            keyCustomerTag.text = companyCustomerSettings.keyCustomerLabel
            keyCustomerTag.backgroundTintList = ColorStateList.valueOf(
                AppearanceHandler.getAppearance(
                    "LEAD_IPHONE"
                ).mainColor
            )
            tagContainer.addView(keyCustomerTag)
        }

        if (enableTarget && companyCustomerSettings.supportTarget && companyCustomerSettings.targetLabel.any()) {
            val targetTag = CustomerCompanyTag(requireContext())
            targetTag.text = companyCustomerSettings.targetLabel
            targetTag.backgroundTintList = ColorStateList.valueOf(
                AppearanceHandler.getAppearance(
                    "LEAD_IPHONE"
                ).mainColor
            )
            tagContainer.addView(targetTag)
        }

        // The container is styled and shown only when at least one tag was added.
        // SHOW_DIVIDER_MIDDLE draws the blank 8dp drawable only between children, so one tag gets
        // no gap and two tags get a single gap.
        tagContainer.takeIf { it.childCount != 0 }?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val separatorPaintDrawable = GradientDrawable()
            separatorPaintDrawable.setSize(8.dip, 8.dip)
            dividerDrawable = separatorPaintDrawable
            show()
        }
    }

    /**
     * The same default avatar, built from the first and last names in the section colour, serves
     * as both placeholder and error image, so a null or failing iconPath still shows it.
     */
    override fun showHeaderImage(customer: Customer) {
        val defaultAvatar = DefaultAvatarDrawable.create(
            borderWidth = 3f.dip.toFloat(),
            textSize = 36.dip.toFloat(),
            color = appearanceColor,
            customer.firstName,
            customer.lastName
        )
        GlideApp
            .with(this@CustomerProfileFragment)
            .load(customer.iconPath)
            .error(defaultAvatar)
            .placeholder(defaultAvatar)
            .fitCenter()
            .into(avatar)

        // The tap opens the full screen image only when navigator is non-null; otherwise it does
        // nothing.
        avatar.setOnClickListener { navigator?.openFullScreenImage(customer.iconPath, avatar) }
    }

    /**
     * This and the next section method set the same row, divider, label and icon, so whichever the
     * presenter calls last decides the row's look.
     */
    override fun showVeevaSection() {
        generalSection.show()
        generalSectionDivider.show()
        generalViewProfile.text = getString(R.string.profile_row_label_veeva)
        generalIcon.setImageResource(R.drawable.ic_profile_section_veeva)
    }

    override fun showThecosystemsSection() {
        generalSection.show()
        generalSectionDivider.show()
        generalViewProfile.text = getString(R.string.profile_row_label_thecosystems)
        generalIcon.setImageResource(R.drawable.ic_profile_section_thecosystems)
    }

    /**
     * The page opens in a Chrome custom tab tinted with the section colour.
     */
    override fun goToVeevaProfile(veevaUrl: String) {
        openChromeCustomTab(veevaUrl, appearanceColor)
    }

    /**
     * The badge shows the number as given, including zero.
     */
    override fun showEngagementsCount(count: Int) {
        engagementsCount.text = count.toString()
    }

    /**
     * Using INVISIBLE instead of GONE keeps the row's space reserved, so the layout does not jump
     * when a date appears.
     */
    override fun manageLastEngagement(date: String?) {
        if (date.isNullOrBlank()) {
            lastEngagedLabel.visibility = View.INVISIBLE
            lastEngagedDate.visibility = View.INVISIBLE
        } else {
            lastEngagedLabel.visibility = View.VISIBLE
            lastEngagedDate.visibility = View.VISIBLE
            lastEngagedLabel.setText(R.string.last_engaged)
            lastEngagedDate.text = date
        }
    }

    /**
     * This writes to the same label and date views as manageLastEngagement, and only the label
     * text tells the two apart, so the later call wins.
     */
    override fun manageNextEngagement(date: String?) {
        if (date.isNullOrBlank()) {
            lastEngagedLabel.visibility = View.INVISIBLE
            lastEngagedDate.visibility = View.INVISIBLE
        } else {
            lastEngagedLabel.visibility = View.VISIBLE
            lastEngagedDate.visibility = View.VISIBLE
            lastEngagedLabel.setText(R.string.next_engaged)
            lastEngagedDate.text = date
        }
    }

    override fun showContactContainer(enabled: Boolean) {
        contactContainer.show(enabled)
    }

    /**
     * Only the disabled case applies a filter: MULTIPLY with the white_tree colour dims the tinted
     * icon.
     */
    override fun showCallToAction(enabled: Boolean) {
        callButton.isEnabled = enabled
        if (!enabled) {
            callButton.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white_tree),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }

    /**
     * This mirrors showCallToAction for the mail button, with the same dimming applied only when
     * disabled.
     */
    override fun showMailToAction(enabled: Boolean) {
        mailButton.isEnabled = enabled
        if (!enabled) {
            mailButton.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white_tree),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }

    /**
     * Inflating the menu is what makes the options item handled in onCreateView appear.
     */
    override fun showAdminMenu() {
        toolbar.inflateMenu(R.menu.options)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. When no app handles it, the
     * exception is logged instead of crashing the screen.
     */
    override fun goToDialScreen(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            L.e(exception)
        }
    }

    override fun goToSendEmailScreen(email: String) {
        email(email)
    }

    /**
     * The edit activity is started for a result with REQUEST_CODE_CUSTOMER_UPDATE, and its
     * returned customer is picked up in onActivityResult.
     */
    override fun goToEditCustomerScreen(customer: CompanyCustomerFullItemModel) {
        val intent = NewCustomerActivity.getIntent(
            requireActivity(),
            customer,
            isCompany,
            isMasterList,
            isEngagements
        )
        startActivityForResult(intent, REQUEST_CODE_CUSTOMER_UPDATE)
    }

    /**
     * The child screens get the same three section flags, so they are built for the same list
     * section as this one.
     */
    override fun goToAboutScreen(
        customer: Customer,
        customFields: List<CustomField>,
        metadata: MetadataModel?
    ) {
        val fragment = CustomerAboutFragment.newInstance(
            customer,
            customFields,
            isCompany,
            isMasterList,
            isEngagements,
            metadata
        )
        openScreen(fragment)
    }

    override fun goToInfoScreen(customer: Customer) {
        val fragment = CustomerContactInfoFragment.newInstance(
            customer,
            isCompany,
            isMasterList,
            isEngagements
        )
        openScreen(fragment)
    }

    override fun goToEngagementsScreen(
        engagements: List<UserEngagementModel>,
        foreignEngagement: String?
    ) {
        val fragment = CustomerEngagementsFragment.newInstance(
            engagements,
            isCompany,
            isMasterList,
            isEngagements,
            foreignEngagement
        )
        openScreen(fragment)
    }

    /**
     * Back handling is left to the presenter, which can end the screen through finishWithResult.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.gone()
    }

    /**
     * The updated customer, possibly null, is returned under EXTRA_UPDATED_CUSTOMER with RESULT_OK
     * before the fragment closes.
     */
    override fun finishWithResult(updatedCustomer: Customer?) {
        val intent = Intent()
        intent.putExtra(EXTRA_UPDATED_CUSTOMER, updatedCustomer)
        setResult(Activity.RESULT_OK, intent)
        closeFragment()
    }

    /**
     * The attendance badge shows the number of items the presenter reports.
     */
    override fun setSeminarAttendance(size: Int) {
        engagementAttendanceCount.text = size.toString()
    }

    /**
     * Opening with REQUEST_CODE_ENGAGEMENT_PLANNING means an OK return makes onActivityResult
     * fetch the attendance count again.
     */
    override fun goToSeminarAttendance(
        items: List<UserSeminarAttendanceModel>,
        userId: Long,
        customer: Customer,
    ) {
        val fragment = CustomerEngagementPlanningFragment.newInstance(
            items,
            isCompany,
            isMasterList,
            isEngagements,
            userId,
            customer
        )
        openScreen(fragment, REQUEST_CODE_ENGAGEMENT_PLANNING)
    }

    /**
     * The retry lambda is wrapped and runs only when the user chooses to try again in the alert.
     */
    override fun showNoInternetAlert(tryAgainAction: () -> Unit) {
        alertInternetError(tryAgainAction = { tryAgainAction() })
    }

    /**
     * The when order sets precedence. For example, with isCompany and isMasterList both true, the
     * key is "COMPANY_CUSTOMERS"; with no flag set, it falls to "CUSTOMERS".
     */
    override fun getNavDrawerItem(): String
        = when {
            isCompany -> "COMPANY_CUSTOMERS"
            isMasterList -> "CUSTOMERS_MASTER_LIST"
            isEngagements -> "CUSTOMERS_ENGAGEMENTS"
            else -> "CUSTOMERS"
        }

    /**
     * This tints the app bar, both count badges and both action icons with one section colour. The
     * badges are tinted through their existing backgrounds, so the layout must give them one.
     */
    private fun changeAppearance() {
        appBar.setBackgroundColor(appearanceColor)
        engagementsCount.background.setTint(appearanceColor)
        engagementAttendanceCount.background.setTint(appearanceColor)
        callButton.imageTintList = ColorStateList.valueOf(appearanceColor)
        mailButton.imageTintList = ColorStateList.valueOf(appearanceColor)
    }

    /**
     * The colour is resolved once on first use, with the same precedence as getNavDrawerItem.
     * Because it reads arguments, it must not be touched before they are set.
     */
    private val appearanceColor: Int by lazy {
        when {
            isCompany -> AppearanceHandler.getAppearance("COMPANY_CUSTOMERS").mainColor
            isMasterList -> AppearanceHandler.getAppearance("CUSTOMERS_MASTER_LIST").mainColor
            isEngagements -> AppearanceHandler.getAppearance("CUSTOMERS_ENGAGEMENTS").mainColor
            else -> AppearanceHandler.getAppearance("CUSTOMERS").mainColor
        }
    }

    /**
     * The position of each entry is the index the menu click listener reports, so adding an item
     * here also needs a matching branch in the listener.
     */
    internal val customerMenuDialogItemsRes = listOf(
        R.string.new_customer_edit_title
    )
    /**
     * The builder is lazy because getString needs an attached context, which exists once
     * onCreateView opens the menu.
     */
    internal val customerMenuDialogBuilder by lazy {
        AppBottomSheetDialogFragment().Builder().setItems(
            customerMenuDialogItemsRes.map { resId -> Item(resId.let { getString(it) }) }
        )
    }

    /**
     * The presenter is created on first access with this fragment as its view, and the same
     * instance serves the whole fragment lifetime until onDestroy.
     */
    internal val presenter: CustomerProfilePresenter by lazy { CustomerProfilePresenter(this) }

    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout
    private lateinit var avatar: ImageView
    private lateinit var nameLabel: TextView
    private lateinit var positionLabel: TextView
    private lateinit var companyLabel: TextView
    private lateinit var contactContainer: ConstraintLayout
    private lateinit var callButton: ImageButton
    private lateinit var mailButton: ImageButton
    private lateinit var aboutButton: View
    private lateinit var infoButton: View
    private lateinit var engagementsButton: View
    private lateinit var engagementsCount: TextView
    private lateinit var engagementAttendanceButton: View
    private lateinit var engagementAttendanceCount: TextView
    private lateinit var lastEngagedLabel: TextView
    private lateinit var lastEngagedDate: TextView
    private lateinit var generalViewProfile: TextView
    private lateinit var generalIcon: ImageView
    private lateinit var generalSection: View
    private lateinit var generalSectionDivider: View
    private lateinit var tagContainer: LinearLayout
    private lateinit var contentContainer: ViewGroup
    private lateinit var progress: View

    /**
     * Each flag is false when arguments or its key are missing, as in the id-only newInstance for
     * the last two.
     */
    private val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val isMasterList by lazy { arguments?.getBoolean(EXTRA_IS_MASTER_LIST) ?: false }
    private val isEngagements by lazy { arguments?.getBoolean(EXTRA_IS_ENGAGEMENTS) ?: false }
}
