/*
 * Shows a customer's event attendance records as a list and lets the user add the customer to an
 * event, change attendance status, schedule an engagement or remove an engagement. The fragment is
 * given to its presenter as the view, and the CustomerEngagementPlanningView overrides are the
 * calls that presenter can make back into the screen. All inputs come from the arguments bundle
 * filled by newInstance, and the customer id stored there keys every reload, status change and
 * delete request. Adding takes two results in a row: picking an event (REQUEST_CODE_ADD_EVENT)
 * opens the attendance screen, and its OK result (REQUEST_CODE_SET_ATTENDANCE) reloads the list.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.customerdetails.adapter.EngagementAttendanceListAdapter
import com.solviria.eventsthatflow.ui.component.customerdetails.presenter.CustomerEngagementPlanningPresenter
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerEngagementPlanningView
import com.solviria.eventsthatflow.ui.component.customers.AddCustomerAttendanceFragment
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.seminar_item.SeminarItemSelectorActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.capitalizeWords
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.show

class CustomerEngagementPlanningFragment : MainNavigationFragment(), CustomerEngagementPlanningView {

    private lateinit var engagementsListView: RecyclerView
    private lateinit var engagementsEmptyView: EmptyView
    private lateinit var progress: AppProgressBar
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    /**
     * Built on first use, which in the normal flow is presenter.initialize in onViewCreated, after
     * all view fields are bound.
     */
    private val presenter by lazy { CustomerEngagementPlanningPresenter(this) }

    /**
     * Read once from the arguments. It is null if the bundle has no customer, and then the
     * add-event result and the schedule-engagement menu item both do nothing.
     */
    private val submitCustomer by lazy { arguments?.getParcelable<Customer>(EXTRA_CUSTOMER) }
    /**
     * Passed to the adapter as the row menu callback, so tapping a row's menu opens the bottom
     * sheet built by createBottomMenu.
     */
    private val menuAttendanceItemClick = { item: UserSeminarAttendanceModel ->
        createBottomMenu(item)
    }

    /**
     * Passed to the adapter as the row tap callback, which opens the attendance status dialog.
     */
    private val attendanceClick = { item: UserSeminarAttendanceModel ->
        createAttendancePopup(item)
    }
    /**
     * First touched in onCreateView, which also resolves appearanceColor, so the arguments must be
     * set before the view is created.
     */
    private val adapter by lazy {
        EngagementAttendanceListAdapter(
            appearanceColor,
            menuAttendanceItemClick,
            attendanceClick
        )
    }
    /**
     * Getting a missing boolean key gives false, and the Elvis covers a null bundle, so the value
     * is false unless newInstance set it.
     */
    private val isCompany by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY)
            ?: false
    }
    private val isMasterList by lazy {
        arguments?.getBoolean(EXTRA_IS_MASTER_LIST)
            ?: false
    }
    private val isEngagements by lazy {
        arguments?.getBoolean(EXTRA_IS_ENGAGEMENTS)
            ?: false
    }

    /**
     * Computed once. Company customers use the COMPANY_CUSTOMERS appearance and all others use
     * CUSTOMERS_ATTENDANCE; the colour then tints the app bar, the adapter, the event selector and
     * the status dialog.
     */
    private val appearanceColor by lazy {
        if (isCompany) {
            AppearanceHandler.getAppearance("COMPANY_CUSTOMERS").mainColor
        } else AppearanceHandler.getAppearance("CUSTOMERS_ATTENDANCE").mainColor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.activity_customer_engagement_planning,
            container,
            false
        ).apply {
            engagementsListView = findViewById(R.id.recyclerView_customer_engagements)
            engagementsEmptyView = findViewById(R.id.emptyView_customer_engagements)
            progress = findViewById(R.id.progress)
            toolbar = findViewById(R.id.toolbar)
            appBar = findViewById(R.id.app_bar)

            toolbar.setTitle(R.string.contact_engagement_planning_title)
            toolbar.showArrow()

            engagementsListView.adapter = adapter
            engagementsListView.layoutManager = LinearLayoutManager(requireContext())
            val divider =
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_rows_view)!!
            engagementsListView.addItemDecoration(DividerItemDecoration(divider))

            // The empty state icon is drawn monochrome only when the inherited appearance is not
            // the default colour.
            engagementsEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationClick(toolbar)

        // A missing list becomes an empty list, so the presenter always gets a non-null list to
        // start from.
        val attendanceList = arguments?.getParcelableArrayList<UserSeminarAttendanceModel>(
            EXTRA_ATTENDANCE_LIST
        ) ?: emptyList()

        presenter.initialize(attendanceList)

        // Only the add item is handled; any other toolbar menu item is ignored.
        toolbar.setOnToolbarMenuItemSelectedListener { _, menuItem ->
            if (menuItem.itemId == R.id.add_menu_item) {
                presenter.goToSelectEvent()
            }
        }

        // Runs after onCreateView has bound appBar, which changeAppearance needs.
        changeAppearance()
    }

    /**
     * Any result other than OK, including a cancel, is dropped for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_ADD_EVENT -> {
                // let2 hands the picked seminar and the customer to the block as non-null values;
                // an unnamed seminar is shown as "Event".
                let2(SeminarItemSelectorActivity.getResult(data), submitCustomer) { seminar, user ->
                    presenter.goToSetCustomerAttendance(
                        seminar.seminarId,
                        seminar.name ?: "Event",
                        user
                    )
                }
            }
            REQUEST_CODE_SET_ATTENDANCE -> {
                // The ?.let only skips a null bundle. newInstance always stores the id, so the
                // reload uses that customer id, and the OK result tells the opening screen that
                // the data changed.
                arguments?.getLong(EXTRA_ID)?.let {
                    presenter.reloadData(it)
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    /**
     * Hides the empty view before filling the adapter, because showEngagementsEmptyState shows it
     * after clearing the list.
     */
    override fun showEngagementItems(items: List<UserSeminarAttendanceModel>) {
        engagementsEmptyView.gone()
        adapter.setNewData(items)
    }

    /**
     * Clearing the adapter first keeps stale rows from staying visible under the empty view.
     */
    override fun showEngagementsEmptyState() {
        adapter.setNewData(emptyList())
        engagementsEmptyView.show()
    }

    /**
     * The OK button reloads the list and reports OK. Because the dialog cannot be cancelled,
     * closing it by tapping OK is the only way out, so the reload runs once the user dismisses it.
     */
    override fun showSuccessAlert() {
        AppCustomizableDialogFragment().Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_TEXT)
            .setHeaderText(null, R.string.success)
            .setHeaderTextColor(R.color.msu_green)
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
            .setFooterButtonText(null, R.string.ok)
            .setFooterButtonTextColor(R.color.harvard_crimson)
            .setFooterButtonAction {
                arguments?.getLong(EXTRA_ID)?.let {
                    presenter.reloadData(it)
                    setResult(Activity.RESULT_OK)
                }
            }
            .build()
            .apply {
                // The listener is handed the chosen button's action and runs it; a null action
                // does nothing.
                setOnItemClickListener {
                    it?.invoke()
                }
                isCancelable = false
            }.let {
                // With no fragment manager, for example after the fragment is detached, the dialog
                // is not shown at all.
                fragmentManager?.let { manager ->
                    it.show(manager, "engagement_planning_success_alert")
                }
            }
    }

    override fun showNoInternetAlert(action: () -> Unit) {
        alertInternetError(null, null, null, {
            action()
        })
    }

    override fun setUserRoleAsDefault() {

    }

    private fun changeAppearance() {
        appBar.setBackgroundColor(appearanceColor)
    }

    /**
     * The chosen event comes back through onActivityResult under REQUEST_CODE_ADD_EVENT.
     */
    override fun goToSelectEvent() {
        startActivityForResult(
            SeminarItemSelectorActivity.start(requireContext(), appearanceColor),
            REQUEST_CODE_ADD_EVENT
        )
    }

    /**
     * The attendance screen's result comes back under REQUEST_CODE_SET_ATTENDANCE, which reloads
     * the list with the stored customer id.
     */
    override fun goToSetCustomerAttendance(eventId: Long, eventName: String, customer: Customer) {
        openScreen(
            AddCustomerAttendanceFragment.newInstance(
                isCompany,
                eventName,
                customer,
                eventId
            ),
            REQUEST_CODE_SET_ATTENDANCE
        )
    }

    override fun goToCreateAppointment(user: SeminarUser) {
        startActivity(NewAppointmentActivity.getIntentForAttendance(requireActivity(), user))
    }

    /**
     * Button states come from a case-insensitive "not" check on the current status. For
     * "NotAttending" the Attending button is disabled and Not attending is enabled, for
     * "Attending" it is the other way round, and with a null status both comparisons fail, so both
     * are disabled. Each action reports OK first and then sends the status, using the customer id
     * from the arguments and the event id from the row. A row without seminarShort sends nothing
     * but still reports OK.
     */
    private fun createAttendancePopup(item: UserSeminarAttendanceModel) {
        AppCustomizableDialogFragment().Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
            .setHeaderText(null, R.string.change_attendee_status)
            .setHeaderImage(R.drawable.drawer_item_customers)
            .setHeaderTextColor(null, appearanceColor)
            .setHeaderImageColor(null, appearanceColor)
            .addBodyPlainTextView(null, R.string.change_attendance_status_body)
            .addBodyTextButton(
                textRes = R.string.attending,
                textColorRes = R.color.msu_green,
                backgroundColorRes = R.color.msu_green_a10,
                isEnabled = item.attendanceStatus?.lowercase()?.contains("not") == false,
                action = {
                    setResult(Activity.RESULT_OK)
                    let2(arguments?.getLong(EXTRA_ID), item.seminarShort?.seminarId) { customerId, eventId ->
                        presenter.setCustomerAttendance(customerId, "Attending", eventId)
                    }
                }
            )
            .addBodyTextButton(
                textRes = R.string.not_attending,
                textColorRes = R.color.harvard_crimson,
                backgroundColorRes = R.color.harvard_crimson_a10,
                isEnabled = item.attendanceStatus?.lowercase()?.contains("not") == true,
                action = {
                    setResult(Activity.RESULT_OK)
                    let2(arguments?.getLong(EXTRA_ID), item.seminarShort?.seminarId) { customerId, eventId ->
                        presenter.setCustomerAttendance(customerId, "NotAttending", eventId)
                    }
                }
            )
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
            .setFooterLeftButtonText(null, R.string.cancel)
            .setFooterLeftButtonTextColor(R.color.harvard_crimson)
            .setFooterRightButtonText(null, R.string.save_changes)
            .setFooterRightButtonTextColor(null, appearanceColor)
            .build()
            .apply {
                // Runs whichever action the dialog passes back for the tapped button.
                setOnItemClickListener {
                    it?.invoke()
                }
            }.let {
                fragmentManager?.let { manager ->
                    it.show(manager, "attendance_item_select_popup")
                }
            }
    }

    /**
     * The menu depends on whether the row's event is the one SeminarUtils.getSeminarId returns. A
     * row with no event, or with another event, gets a two-item sheet: a grey event name and
     * Remove. A matching row also gets Schedule engagement between them. The grey first item has
     * no action in either sheet.
     */
    private fun createBottomMenu(item: UserSeminarAttendanceModel) {
        val eventId = SeminarUtils.getSeminarId()

        // show basic menu
        if (item.seminarShort == null || eventId != item.seminarShort?.seminarId) {
            AppBottomSheetDialogFragment()
                .Builder()
                .setItems(
                    listOf(
                        AppBottomSheetDialogFragment.Item(
                            itemName = item.seminarShort?.name ?: "Event",
                            itemColor = R.color.manatee
                        ),
                        AppBottomSheetDialogFragment.Item(
                            itemName = getString(R.string.remove).capitalizeWords(),
                            itemColor = R.color.harvard_crimson
                        )
                    )
                )
                .build()
                .apply {
                    setOnItemClickListener {
                        // Index 1 is Remove in this two-item sheet; index 0 is only the event
                        // name.
                        if (it == 1) {
                            // Deletion needs both the customer id and the row's event id, so a row
                            // without seminarShort cannot be removed here.
                            let2(arguments?.getLong(EXTRA_ID), item.seminarShort?.seminarId) { customerId, eventId ->
                                presenter.deleteEngagement(customerId, eventId)
                            }
                        }
                    }
                }.let {
                    fragmentManager?.let { manager ->
                        it.show(manager, "customer_attendance_event_menu")
                    }
                }
            // Returning here keeps the second block from building another sheet for the same tap.
            return
        }

        // show menu for the currently selected event
        if (item.seminarShort != null && eventId == item.seminarShort?.seminarId) {
            AppBottomSheetDialogFragment()
                .Builder()
                .setItems(
                    listOf(
                        AppBottomSheetDialogFragment.Item(
                            itemName = item.seminarShort?.name ?: "Event",
                            itemColor = R.color.manatee
                        ),
                        AppBottomSheetDialogFragment.Item(
                            itemName = getString(R.string.schedule_engagement),
                            itemColor = R.color.msu_green
                        ),
                        AppBottomSheetDialogFragment.Item(
                            itemName = getString(R.string.remove).capitalizeWords(),
                            itemColor = R.color.harvard_crimson
                        )
                    )
                )
                .build()
                .apply {
                    setOnItemClickListener {
                        // Item indexes match the list above: 1 schedules an engagement and 2
                        // removes, while 0, the event name, is ignored.
                        when (it) {
                            // The customer from the arguments is converted to a SeminarUser for
                            // the appointment screen; if no customer was passed, nothing happens.
                            1 -> submitCustomer?.let { customer ->
                                presenter.goToCreateAppointment(SeminarUser.from(customer))
                            }
                            2 -> {
                                let2(arguments?.getLong(EXTRA_ID), item.seminarShort?.seminarId) { customerId, eventId ->
                                    presenter.deleteEngagement(customerId, eventId)
                                }
                            }
                        }
                    }
                }.let {
                    fragmentManager?.let { manager ->
                        it.show(manager, "customer_attendance_event_menu")
                    }
                }
        }
    }

    /**
     * Same key as the non-company appearance, so the drawer marks the customers attendance entry
     * for both company and personal customers.
     */
    override fun getNavDrawerItem(): String = "CUSTOMERS_ATTENDANCE"

    /**
     * Bundle keys carry the full class name so they cannot clash with keys that other screens put
     * in the same bundle.
     */
    companion object {
        private const val EXTRA_ATTENDANCE_LIST =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerEngagementPlanningFragment#attendance_list"
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerEngagementPlanningFragment#is_company"
        private const val EXTRA_IS_MASTER_LIST =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerEngagementPlanningFragment#is_master_list"
        private const val EXTRA_IS_ENGAGEMENTS =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerEngagementPlanningFragment#is_engagements"
        private const val EXTRA_CUSTOMER =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerEngagementPlanningFragment#customer"
        private const val EXTRA_ID =
            "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerEngagementPlanningFragment#id"

        /**
         * Distinct request codes let onActivityResult tell an event selection apart from the
         * attendance screen's result.
         */
        private const val REQUEST_CODE_ADD_EVENT = 1
        private const val REQUEST_CODE_SET_ATTENDANCE = 2

        /**
         * id is the customer id used for reloads, status changes and deletes, and customer is used
         * to add attendance and to schedule appointments. isCompany picks both the colour scheme
         * and the attendance screen's mode.
         */
        fun newInstance(
            items: List<UserSeminarAttendanceModel>,
            isCompany: Boolean = false,
            isMasterList: Boolean = false,
            isEngagements: Boolean = false,
            id: Long,
            customer: Customer
        ): CustomerEngagementPlanningFragment {
            return CustomerEngagementPlanningFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because Bundle stores parcelable lists
                    // only as ArrayList.
                    putParcelableArrayList(EXTRA_ATTENDANCE_LIST, ArrayList(items))
                    putBoolean(EXTRA_IS_COMPANY, isCompany)
                    putBoolean(EXTRA_IS_MASTER_LIST, isMasterList)
                    putBoolean(EXTRA_IS_ENGAGEMENTS, isEngagements)
                    putLong(EXTRA_ID, id)
                    putParcelable(EXTRA_CUSTOMER, customer)
                }
            }
        }
    }
}
