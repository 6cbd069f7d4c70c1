/*
 * Lets the user mark one customer as attending or not attending an event, then sends that choice
 * through a presenter. newInstance packs the arguments, and lazy properties read them back on
 * first use. The OK button stays disabled until toggleAttending stores a choice in isAttending.
 * Pressing OK posts the status with a user id and the seminar id. The presenter reports back
 * through showProgress, hideProgress, showNoInternetAlert and showAttendanceStatusSaved, and the
 * last of these shows a success dialog and closes the fragment after 1.5 seconds.
 */
package com.solviria.eventsthatflow.ui.component.customers

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.databinding.FragmentCustomerAttendanceAddBinding
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.customers.presenter.AddCustomerAttendancePresenter
import com.solviria.eventsthatflow.ui.component.customers.view.AddCustomerAttendanceView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.let3
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class AddCustomerAttendanceFragment : MainNavigationFragment(), AddCustomerAttendanceView {

    companion object {

        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.customers.AddCustomerAttendanceFragment#is_company"
        const val EXTRA_CUSTOMER = "com.solviria.eventsthatflow.ui.component.customers.AddCustomerAttendanceFragment#customer"
        const val EXTRA_EVENT_NAME = "com.solviria.eventsthatflow.ui.component.customers.AddCustomerAttendanceFragment#event_name"
        const val EXTRA_SEMINAR_ID = "com.solviria.eventsthatflow.ui.component.customers.AddCustomerAttendanceFragment#semianr_id"

        /**
         * A null customer is still put into the bundle, so the customer property reads back null
         * and onViewCreated leaves the customer views as the layout defines them.
         */
        fun newInstance(isCompany: Boolean = false, eventName: String, customer: Customer? = null, seminarId: Long? = null) =
                AddCustomerAttendanceFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(EXTRA_IS_COMPANY, isCompany)
                        putString(EXTRA_EVENT_NAME, eventName)
                        putParcelable(EXTRA_CUSTOMER, customer)
                        // The seminar id is put only when one is given; reading it back checks
                        // that the key is present.
                        seminarId?.let {
                            putLong(EXTRA_SEMINAR_ID, it)
                        }
                    }
                }

    }

    /**
     * Built on first access with this fragment as its view, so its callbacks land in the overrides
     * below.
     */
    internal val presenter: AddCustomerAttendancePresenter by lazy {
        AddCustomerAttendancePresenter(this)
    }

    /**
     * Stays null until the first tap on either tile, which is why OK starts disabled.
     */
    internal var isAttending: Boolean? = null

    private val isCompany by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }

    /**
     * Looked up under the same key that getNavDrawerItem returns. The color tints the app bar, the
     * default avatar and the success dialog.
     */
    private val appearanceColor by lazy {
        AppearanceHandler.getAppearance("CUSTOMERS_ATTENDANCE").mainColor
    }

    private val eventName by lazy {
        // Falls back to "Event" when there are no arguments or the string is missing, so the label
        // always has a name to show.
        arguments?.getString(EXTRA_EVENT_NAME) ?: "Event"
    }

    private lateinit var binding: FragmentCustomerAttendanceAddBinding

    internal val customer: Customer? by lazy {
        arguments?.getParcelable(EXTRA_CUSTOMER)
    }

    /**
     * Null when arguments is null or newInstance got no seminar id, since Bundle.getLong would
     * return 0 for a missing key.
     */
    internal val seminarId: Long? by lazy {
        arguments?.takeIf { it.containsKey(EXTRA_SEMINAR_ID) }?.getLong(EXTRA_SEMINAR_ID)
    }

    override fun getNavDrawerItem(): String = "CUSTOMERS_ATTENDANCE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned only here, so showProgress and the other view callbacks must not run
        // before onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_attendance_add, container, false)

        binding.appbar.appBar.setBackgroundColor(appearanceColor)

        setNavigationClick(binding.appbar.toolbar)

        binding.appbar.toolbar.showArrow(true)
        binding.appbar.toolbar.showOkButton()
        binding.appbar.toolbar.setOkButton(R.string.next) {
            // Fall back to the customer id when no user id is set
            val userId = if (customer?.userId != null) customer?.userId else customer?.customerID

            // The lambda gets the three values as non-null, since isAttending is used directly as
            // the if condition. The choice maps to the literal status strings "Attending" and
            // "NotAttending".
            let3(isAttending, userId, seminarId) { isAttending, userId, seminarId ->
                if (isAttending) {
                    presenter.postCustomerAttendanceStatus(userId, "Attending", seminarId)
                } else {
                    presenter.postCustomerAttendanceStatus(userId, "NotAttending", seminarId)
                }
            }
        }

        binding.appbar.toolbar.setTitle(R.string.attending_status)

        // Disabled last, after the button is set up; toggleAttending is what enables it.
        binding.appbar.toolbar.disableOkButton()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tile selects its own value, so tapping the same tile again only repeats the same
        // state.
        binding.flAttending.setOnClickListener {
            toggleAttending(true)
        }

        binding.flNotAttending.setOnClickListener {
            toggleAttending(false)
        }

        customer?.let { customer ->
            binding.tvSelectedCustomerLabel.text = getString(
                    R.string.now_select_whether_customer_is_attending_or_not_attending_eventname,
                    customer.fullName,
                    eventName
            )

            // The avatar is drawn from the first and last name in the appearance color, with a 2
            // dp stroke-like size and 18 sp text converted to pixels for this screen.
            val defaultAvatar = DefaultAvatarDrawable.create(
                    DensityUtils.dpToPx(resources, 2f),
                    DensityUtils.spToPx(resources, 18f),
                    appearanceColor,
                    customer.firstName,
                    customer.lastName
            )

            // Glide shows the avatar while the image loads and again if loading fails.
            customer.iconPath?.let {
                GlideApp.with(requireContext())
                        .load(it)
                        .placeholder(defaultAvatar)
                        .error(defaultAvatar)
                        .into(binding.customerIcon)
            }

            binding.tvCustomerName.text = customer.fullName

            // The title and affiliation views are hidden when the value is null, so no empty line
            // takes up space.
            if (customer.title != null) {
                binding.tvCustomerTitle.text = customer.title
            } else {
                binding.tvCustomerTitle.goneIfNeeded()
            }

            if (customer.affiliation != null) {
                binding.tvCustomerAffiliation.text = customer.affiliation
            } else {
                binding.tvCustomerAffiliation.goneIfNeeded()
            }
        }
    }

    /**
     * The presenter is released before the fragment itself is torn down.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showProgress() {
        binding.progressCustomerAttendance.show()
    }

    override fun hideProgress() {
        binding.progressCustomerAttendance.hide()
    }

    /**
     * Try again reruns the action the presenter passed in, and cancel leaves the screen without
     * saving.
     */
    override fun showNoInternetAlert(action: () -> Unit) {
        alertInternetError(tryAgainAction = {
            action()
        }, cancelAction = {
            closeFragment()
        })
    }

    // The success screen is shown only once the presenter reports the status saved.
    override fun showAttendanceStatusSaved() {
        // "Customer" stands in when there is no customer or no full name.
        showWellDoneFragmentAndFinish(customer?.fullName ?: "Customer")
    }

    /**
     * The chosen tile gets a light green or crimson tint and its check icon, while the other tile
     * goes back to white and its icon is hidden. Only one selection shows at a time.
     */
    private fun toggleAttending(attending: Boolean) {
        binding.appbar.toolbar.enableOkButton()

        isAttending = attending

        if (attending) {
            binding.flAttending.backgroundTintList = ColorStateList.valueOf(
                    getResColor(R.color.msu_green_a10)
            )

            binding.flNotAttending.backgroundTintList = ColorStateList.valueOf(
                    getResColor(R.color.white)
            )

            binding.ivAttending.showIfNeeded()
            binding.ivNotAttending.goneIfNeeded()
        } else {
            binding.flAttending.backgroundTintList = ColorStateList.valueOf(
                    getResColor(R.color.white)
            )

            binding.flNotAttending.backgroundTintList = ColorStateList.valueOf(
                    getResColor(R.color.harvard_crimson_a10)
            )

            binding.ivNotAttending.showIfNeeded()
            binding.ivAttending.goneIfNeeded()
        }
    }

    internal fun showWellDoneFragmentAndFinish(customerName: String) {
        // The result is set before the dialog appears, so the caller gets RESULT_OK whenever this
        // screen closes on success.
        setResult(Activity.RESULT_OK)

        // The dialog is shown through this fragment's child fragment manager, with the customer
        // name in its subtitle.
        WellDoneFragment().apply {
            color = appearanceColor
            subtitle = this@AddCustomerAttendanceFragment.getString(R.string.has_been_successfully_added, customerName)

            show(this@AddCustomerAttendanceFragment.childFragmentManager, "well_done_customer_attendance_added")
        }

        // Handler() with no arguments binds to the calling thread's looper. After a 1500 ms delay,
        // closeFragment runs so the success dialog stays visible briefly.
        Handler().postDelayed({
            closeFragment()
        }, 1500)
    }
}
