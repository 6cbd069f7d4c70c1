/*
 * Shows a seminar's customers split across a tab strip and a pager into attending and
 * not-attending pages, and lets the user change, add or remove attendance. The fragment and
 * CustomerAttendancePresenter call each other: toolbar taps, row callbacks from the page adapter
 * and activity results go to the presenter, and the presenter calls back through the
 * CustomerAttendanceView methods to fill the pages, toggle progress and open screens. The page
 * adapter must exist before presenter.init() runs, because list updates go straight to it. Results
 * from the refine, add, profile and set-attendance screens are routed by request code and trigger
 * a data reload.
 */
package com.solviria.eventsthatflow.ui.component.customers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentCustomerAttendanceBinding
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchCustomerAttendanceConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment
import com.solviria.eventsthatflow.ui.component.customers.adapter.CustomerAttendancePageAdapter
import com.solviria.eventsthatflow.ui.component.customers.model.CustomerAttendanceListActionProvider
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.ui.component.customers.presenter.CustomerAttendancePresenter
import com.solviria.eventsthatflow.ui.component.customers.view.CustomerAttendanceView
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.customer.CustomerInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

/**
 * Takes its accent color from the appearance entry for this drawer key and keeps the company flag
 * from its arguments; both are read lazily on first use.
 */
class CustomerAttendanceFragment : MainNavigationFragment(), CustomerAttendanceView {
    companion object {
        /**
         * Argument key for the company flag; it is read back by isCompany and passed on to
         * AddCustomerAttendanceFragment.
         */
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.customers.CustomerAttendanceFragment#is_company"

        /**
         * Request codes shared by startActivityForResult and openScreen, matched again in
         * onActivityResult.
         */
        const val REQUEST_CODE_REFINE = 1
        const val REQUEST_CODE_ADD = 2
        const val REQUEST_CODE_PROFILE = 3
        const val REQUEST_CODE_SET_ATTENDANCE = 4

        /**
         * A count of 0 makes updateToolbarFilterCount show the plain filter icon instead of a
         * number.
         */
        private const val DEFAULT_FILTER_COUNT = 0

        /**
         * The flag defaults to false, so newInstance() with no arguments builds the customer, not
         * company, variant.
         */
        fun newInstance(isCompany: Boolean = false): CustomerAttendanceFragment {
            val fragment = CustomerAttendanceFragment()
            val b = Bundle()
            b.putBoolean(EXTRA_IS_COMPANY, isCompany)
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * The presenter is created on first use and holds this fragment as its view.
     */
    private val presenter by lazy { CustomerAttendancePresenter(this) }
    private lateinit var binding: FragmentCustomerAttendanceBinding
    /**
     * Set in setUpCategoryViewPager; updateAttending and updateNotAttending would fail with an
     * uninitialized-property error if called before it.
     */
    private lateinit var viewPagerAdapter : CustomerAttendancePageAdapter

    /**
     * Row callbacks handed to the page adapter, so taps in either page come back to this fragment.
     */
    private val listActionProvider = object : CustomerAttendanceListActionProvider {
        override fun onCustomerClick(customer: Customer) {
            // Opens the profile by userId when present and falls back to customerID; if both are
            // null the tap does nothing.
            customer.userId?.let { openScreen(CustomerProfileFragment.newInstance(it), REQUEST_CODE_PROFILE) }
                    ?: customer.customerID?.let { openScreen(CustomerProfileFragment.newInstance(it), REQUEST_CODE_PROFILE) }
        }

        override fun attendanceClick(customer: Customer) {
            makeChangeAttendancePopup(customer)
        }

        override fun menuClick(customer: Customer) {
            makeBottomMenu(customer)
        }
    }

    /**
     * Missing arguments or a missing key both give false.
     */
    private val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }

    /**
     * Read lazily because it needs getNavDrawerItem, and it is reused for toolbar, tabs, search,
     * dialogs and the add screen.
     */
    private val appearanceColor by lazy { AppearanceHandler.getAppearance(getNavDrawerItem()).mainColor }

    /**
     * This key selects the appearance color and the wheel menu title for this screen.
     */
    override fun getNavDrawerItem(): String
        = "CUSTOMERS_ATTENDANCE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_attendance, container, false)
        setNavigationClick(binding.appBar.toolbar)
        binding.appBar.appBar.apply {
            // Zero elevation and translationZ drop the app bar shadow so the tab strip below it
            // reads as one surface.
            elevation = 0.0f
            translationZ = 0.0f
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayoutCustomerAttendanceCategory.setBackgroundColor(appearanceColor)
        binding.appBar.appBar.setBackgroundColor(appearanceColor)
        setTitle(binding.appBar.toolbar)
        // Which of these items exist depends on the menu inflated by setUserRoleAsAdmin or
        // setUserRoleAsDefault.
        binding.appBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                R.id.add_menu_item -> presenter.goToAddCustomerAttendance()
                R.id.filter_menu_item -> presenter.goToRefineActivity()
            }
        }
        binding.appBar.collapsingToolbar.setContentScrimColor(appearanceColor)
        binding.appBar.tvFilterCount.setTextColor(appearanceColor)
        // Makes the search and refine strip visible inside the collapsing toolbar.
        binding.appBar.clSearchFilter.show()
        binding.appBar.tvToolbarRefine.setOnClickListener { presenter.goToRefineActivity() }
        binding.appBar.tvToolbarSearch.setOnClickListener {
            // Search opens as a separate fragment with a fade, configured for the attendance
            // source and tinted with this screen's color and wheel title.
            openScreen(
                    BaseSearchFragment.newInstance(
                            BaseSearchConfig(
                                    SearchCustomerAttendanceConfig(
                                            Source.CUSTOMERS_ATTENDANCE,
                                            wheelMenuItemName = WheelMemoryCache.getTitle(getNavDrawerItem()),
                                            color = appearanceColor
                                    )
                            )
                    ),
                    MainNavigator.NavAnimationType.FADE
            )
        }

        // The adapter is built before presenter.init() so any list the presenter delivers already
        // has a pager to land in; the filter badge then starts at zero.
        setUpCategoryViewPager()
        presenter.init()
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)
    }

    /**
     * Reload requests from the navigation host are passed to the presenter without refine
     * parameters.
     */
    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.reloadData()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :" + this.javaClass.simpleName)
    }

    override fun onDestroy() {
        // The presenter is released before the base fragment tears down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled screen, is ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_REFINE -> {
                data?.let {
                    // The refine screen returns the chosen params and the number of active filters
                    // under these keys; if the count is absent it falls back to 0 and the badge is
                    // hidden.
                    presenter.reloadData(it.getParcelableExtra<CustomersRefineParams>("com.solviria.eventsthatflow.ui.component.customers#RESULT_EXTRA_PARAMS"))
                    updateToolbarFilterCount(it.getIntExtra("com.solviria.eventsthatflow.ui.component.customers#RESULT_FILTER_COUNT", DEFAULT_FILTER_COUNT))
                }
            }
            REQUEST_CODE_ADD -> {
                // A customer picked in the selector is forwarded to the presenter; a null result
                // is dropped.
                CustomerInstanceSelectorActivity.getResult(data)?.let(presenter::goToSetCustomerAttendance)
            }
            // Returning with OK from the profile or the attendance form only needs a fresh load.
            REQUEST_CODE_PROFILE, REQUEST_CODE_SET_ATTENDANCE -> presenter.reloadData()
        }
    }

    /**
     * Passes the current params with isAttendance set so the refine screen runs in attendance
     * mode.
     */
    override fun goToRefineActivity(refineParams: CustomersRefineParams) {
        startActivityForResult(
                CustomersRefineActivity.getIntent(requireActivity(), refineParams, isAttendance = true),
                REQUEST_CODE_REFINE)
    }

    /**
     * The presenter picks one of these two role methods to choose which toolbar menu is inflated.
     */
    override fun setUserRoleAsAdmin() {
        binding.appBar.toolbar.inflateMenu(R.menu.customer_attendance_menu_admin)
    }

    override fun setUserRoleAsDefault() {
        binding.appBar.toolbar.inflateMenu(R.menu.customer_attendance_menu)
    }

    override fun updateAttending(list: List<Customer>, filter:CustomersRefineParams) {
        viewPagerAdapter.updateAttending(list,filter)
        // The tab layout is bound to the pager again after the adapter changes, so the tab strip
        // is refreshed against the updated pages.
        binding.tabLayoutCustomerAttendanceCategory.setViewPager(binding.viewPagerCustomerAttendanceCategory)
    }

    override fun updateNotAttending(list: List<Customer>, filter:CustomersRefineParams) {
        viewPagerAdapter.updateNotAttending(list,filter)
        binding.tabLayoutCustomerAttendanceCategory.setViewPager(binding.viewPagerCustomerAttendanceCategory)
    }

    override fun showProgress() {
        binding.progressCustomerAttendance.show()
    }

    override fun hideProgress() {
        binding.progressCustomerAttendance.hide()
    }

    /**
     * The retry button runs the action the presenter supplied, which lets it repeat the failed
     * request.
     */
    override fun showNoInternetAlert(action: () -> Unit) {
        alertInternetError(tryAgainAction = { action() })
    }

    /**
     * Shown after a successful change; the dialog cannot be cancelled, so it only closes through
     * OK, which reloads the lists and marks this screen's result as OK.
     */
    override fun showSuccessAlert() {
        AppCustomizableDialogFragment().Builder()
                .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_TEXT)
                .setHeaderText(titleRes = R.string.success)
                .setHeaderTextColor(R.color.msu_green)
                .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
                .setFooterButtonText(textRes = R.string.ok)
                .setFooterButtonTextColor(R.color.harvard_crimson)
                .setFooterButtonAction {
                    presenter.reloadData()
                    setResult(Activity.RESULT_OK)
                }
                .build().apply {
                    // Each dialog item carries an optional action; it is run when tapped and
                    // skipped when null.
                    setOnItemClickListener { it?.invoke() }
                }.apply {
                    isCancelable = false
                }.show(childFragmentManager, "engagement_planning_success_alert")
    }

    /**
     * Starts the customer selector; its pick returns through REQUEST_CODE_ADD.
     */
    override fun goToAddCustomerAttendance() = startActivityForResult(CustomerInstanceSelectorActivity.start(requireContext(), appearanceColor = appearanceColor), REQUEST_CODE_ADD)

    /**
     * Opens the attendance form for the chosen event and customer in the current seminar;
     * returning with OK reloads through REQUEST_CODE_SET_ATTENDANCE.
     */
    override fun goToSetCustomerAttendance(eventName: String, customer: Customer) = openScreen(AddCustomerAttendanceFragment.newInstance(isCompany, eventName, customer, SeminarUtils.getSeminarId()), REQUEST_CODE_SET_ATTENDANCE)

    /**
     * Plain startActivity, so no result comes back and nothing is reloaded afterward.
     */
    override fun goToScheduleAppointment(user: SeminarUser) =
            startActivity(NewAppointmentActivity.getIntentForAttendance(requireActivity(),user))


    /**
     * The adapter gets the child fragment manager, the row callbacks and the accent color, and the
     * tab strip takes its tabs from the pager.
     */
    private fun setUpCategoryViewPager(){
        viewPagerAdapter= CustomerAttendancePageAdapter(requireContext(),childFragmentManager, listActionProvider,appearanceColor)
        binding.viewPagerCustomerAttendanceCategory.adapter=viewPagerAdapter
        binding.tabLayoutCustomerAttendanceCategory.setViewPager(binding.viewPagerCustomerAttendanceCategory)

    }

    /**
     * Which button is enabled comes from attendanceStatus: "NotAttending" lowercases to
     * "notattending", which contains "not", so only Not Attending is enabled; "Attending" enables
     * only Attending; a null status disables both. The chosen action sends customerID first and
     * userId second, unlike the profile tap, and does nothing if both are null.
     */
    private fun makeChangeAttendancePopup(customer: Customer) = AppCustomizableDialogFragment().Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
            .setHeaderText(titleRes = R.string.change_attendee_status)
            .setHeaderImage(R.drawable.drawer_item_customers)
            .setHeaderTextColor(colorInt = appearanceColor)
            .setHeaderImageColor(colorInt = appearanceColor)
            .addBodyPlainTextView(textRes = R.string.change_attendance_status_body)
            .addBodyTextButton(
                    textRes = R.string.attending,
                    textColorRes = R.color.msu_green,
                    backgroundColorRes = R.color.msu_green_a10,
                    isEnabled = customer.attendanceStatus != null && customer.attendanceStatus?.toLowerCase()?.contains("not") == false,
                    action = {
                        setResult(Activity.RESULT_OK)
                        (customer.customerID ?: customer.userId)?.let { id ->
                            presenter.setCustomerAttendance(id, "Attending", SeminarUtils.getSeminarId())
                        }
                    })
            .addBodyTextButton(
                    textRes = R.string.not_attending,
                    textColorRes = R.color.harvard_crimson,
                    backgroundColorRes = R.color.harvard_crimson_a10,
                    isEnabled = customer.attendanceStatus != null && customer.attendanceStatus?.toLowerCase()?.contains("not") == true,
                    action = {
                        setResult(Activity.RESULT_OK)
                        (customer.customerID ?: customer.userId)?.let { id ->
                            presenter.setCustomerAttendance(id, "NotAttending", SeminarUtils.getSeminarId())
                        }
                    })
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
            .setFooterLeftButtonText(textRes = R.string.cancel)
            .setFooterLeftButtonTextColor(R.color.harvard_crimson)
            .setFooterRightButtonText(textRes = R.string.save_changes)
            .setFooterRightButtonTextColor(textColorInt = appearanceColor)
            .build().apply {
                // Runs the tapped item's action if it has one, the same pattern as the other
                // dialogs here.
                setOnItemClickListener { it?.invoke() }
            }.show(childFragmentManager, "attendance_item_select_popup")

    /**
     * A bottom sheet with two groups, status and options; tapping the status row opens the
     * change-attendance popup.
     */
    private fun makeBottomMenu(customer: Customer) {
        // Same "not" substring test as the popup, so a null status is shown as Not Attending.
        val isAttending = customer.attendanceStatus != null && customer.attendanceStatus?.toLowerCase()?.contains("not") == false
        AppCustomizableDialogFragment().Builder()
                .addBodyBottomSheetMenuParent(bottomButtonTextRes = R.string.cancel, bottomButtonColor = R.color.scarlet)
                .addBodyBottomSheetMenuItem(itemNameRes = R.string.attendee_status, itemColor = R.color.manatee, groupOrdinal = 1, isGroupHeader = true)
                .addBodyBottomSheetMenuItem(
                        itemNameRes = if (isAttending) R.string.attending else R.string.not_attending,
                        itemColor = if (isAttending) R.color.msu_green else R.color.harvard_crimson,
                        itemAction = { makeChangeAttendancePopup(customer) },
                        groupOrdinal = 1
                )
                .addBodyBottomSheetMenuItem(itemNameRes = R.string.customer_options, itemColor = R.color.manatee, groupOrdinal = 2, isGroupHeader = true)
                .addBodyBottomSheetMenuItem(itemNameRes = R.string.schedule_appointment,
                        itemColor = R.color.msu_green,
                        itemAction = { presenter.goToScheduleAppointment(SeminarUser.from(customer)) },
                        groupOrdinal = 2)
                .addBodyBottomSheetMenuItem(itemNameRes = R.string.reset_status_and_remove,
                        itemColor = R.color.harvard_crimson,
                        itemSubtextRes = R.string.reset_status_and_remove_sub_text,
                        itemAction = { (customer.userId ?: customer.customerID)?.let { presenter.deleteEngagement(it) } },
                        groupOrdinal = 2)
                .setDialogWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setDialogHeight(WindowManager.LayoutParams.MATCH_PARENT)
                .setDialogGravity(Gravity.BOTTOM)
                .setCleanBackground(true)
                .build().apply {
                    // Runs the tapped menu item's action; the group header rows have none.
                    setOnItemClickListener { it?.invoke() }
                }.show(childFragmentManager, "menu_bottom_sheet_custom_fragment_show_attendee_options_and_status")
    }

    /**
     * For a count of 3 the icon is hidden, "3" is shown and the highlighted background is used; 0
     * or a negative value restores the plain icon and background.
     */
    private fun updateToolbarFilterCount(count: Int) {
        if (count <= 0) {
            binding.appBar.tvFilterCount.hideIfNeeded()
            binding.appBar.ivIconFilter.showIfNeeded()
            binding.appBar.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            binding.appBar.tvFilterCount.showIfNeeded()
            binding.appBar.ivIconFilter.hideIfNeeded()
            binding.appBar.tvFilterCount.text = count.toString()
            binding.appBar.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
        }
    }
}
