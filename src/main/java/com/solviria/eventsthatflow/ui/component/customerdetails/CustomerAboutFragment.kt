/*
 * Shows a customer's about details as label rows, with an app bar color and drawer selection that
 * depend on which customer list opened the screen. newInstance packs the customer, custom fields,
 * optional metadata and three flags into the arguments bundle. onViewCreated unpacks the customer
 * and fields and passes them with the metadata to the presenter. The CustomerAboutView methods
 * then switch between the empty state and the content and rebuild the rows. When more than one
 * flag is set, company wins over master list, which wins over engagements.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.MetadataModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.customerdetails.presenter.CustomerAboutPresenter
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerAboutView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.ui.widget.LabelFieldView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class CustomerAboutFragment : MainNavigationFragment(), CustomerAboutView {

    /**
     * Assigned only in prepareView, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customer: Customer

    lateinit var customFields: List<CustomField>

    private lateinit var fieldsContainer: ViewGroup

    private lateinit var emptyView: EmptyView

    private lateinit var content: View

    private lateinit var toolbar: AppToolbar

    private lateinit var appBar: AppBarLayout

    /**
     * Created on first use with this fragment as its view, so it exists only once the presenter is
     * first needed.
     */
    private val presenter: CustomerAboutPresenter by lazy { CustomerAboutPresenter(this) }

    /**
     * May be null, since newInstance accepts a null metadata and the bundle then holds no
     * parcelable.
     */
    private val metadata: MetadataModel? by lazy {
        arguments?.getParcelable<MetadataModel>(EXTRA_METADATA)
    }

    private val isCompany: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }

    private val isMasterList: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_MASTER_LIST) ?: false
    }

    private val isEngagements: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_ENGAGEMENTS) ?: false
    }

    /**
     * The checks run in the same order as getNavDrawerItem. For example, with isCompany and
     * isMasterList both true, both use the "COMPANY_CUSTOMERS" key, so the color and drawer item
     * stay matched.
     */
    private val appearanceColor : Int by lazy {
        if (isCompany)
            AppearanceHandler.getAppearance("COMPANY_CUSTOMERS").mainColor
        else if (isMasterList)
            AppearanceHandler.getAppearance("CUSTOMERS_MASTER_LIST")
                .mainColor
        else if (isEngagements)
            AppearanceHandler.getAppearance("CUSTOMERS_ENGAGEMENTS")
                .mainColor
        else
            AppearanceHandler.getAppearance("CUSTOMERS").mainColor
    }

    /**
     * The key depends only on the argument flags, so it stays stable for the fragment's lifetime.
     */
    override fun getNavDrawerItem(): String =
        when {
            isCompany -> "COMPANY_CUSTOMERS"
            isMasterList -> "CUSTOMERS_MASTER_LIST"
            isEngagements -> "CUSTOMERS_ENGAGEMENTS"
            else -> "CUSTOMERS"
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_customer_about, container, false)

        emptyView = view.findViewById(R.id.emptyView_customer_about)
        content = view.findViewById(R.id.content)
        fieldsContainer = view.findViewById(R.id.fields_container)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)

        with(toolbar) {
            showArrow()
            setTitle(R.string.profile_about_title)
            setNavigationClick(this)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty-state icon turns monochrome whenever the inherited appearance is not the
        // default color.
        emptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        // This must come before the presenter call, because it assigns the lateinit customer and
        // customFields that the call reads.
        prepareView()

        presenter.loadCustomerAbout(customer, customFields, metadata)

        changeAppearance()
    }

    override fun showEmptyState() {
        emptyView.show()
        content.gone()
    }

    override fun hideEmptyState() {
        emptyView.gone()
        content.show()
    }

    override fun setProfileAboutFields(fields: List<LabelItem>) {
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        fieldsContainer.removeAllViews()
        fields.forEach { fieldsContainer.addView(makeLabelFieldView(it, fieldsContainer)) }
    }

    /**
     * The view is inflated against the parent without attaching, so it gets the parent's layout
     * params and addView attaches it later. The cast fails if the layout root is not a
     * LabelFieldView.
     */
    private fun makeLabelFieldView(field: LabelItem, parent: ViewGroup): View =
        (layoutInflater.inflate(R.layout.label_field, parent, false)
                as LabelFieldView).apply { setItem(field) }

    private fun prepareView() {
        // The !! throws NullPointerException when the fragment was created without the arguments
        // that newInstance sets.
        customer = arguments?.getParcelable<Customer>(EXTRA_CUSTOMER)!!
        customFields = arguments?.getParcelableArrayList<CustomField>(EXTRA_CUSTOM_FIELDS)!!
    }

    private fun changeAppearance() {
        appBar.setBackgroundColor(appearanceColor)
    }

    companion object {

        private const val EXTRA_CUSTOMER = "com.solviria.eventsthatflow.customer"

        private const val EXTRA_CUSTOM_FIELDS = "com.solviria.eventsthatflow.custom_fields"

        private const val EXTRA_METADATA = "com.solviria.eventsthatflow.metadata"

        /**
         * The flag keys are prefixed with the full class name, so they cannot collide with the
         * shorter shared keys above.
         */
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerAboutFragment.is_company"

        private const val EXTRA_IS_MASTER_LIST = "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerAboutFragment.is_master_list"

        private const val EXTRA_IS_ENGAGEMENTS = "com.solviria.eventsthatflow.ui.component.customerdetails.CustomerAboutFragment.is_engagements"

        fun newInstance(
            customer: Customer,
            customFields: List<CustomField>,
            isCompany: Boolean = false,
            isMasterList: Boolean = false,
            isEngagements: Boolean = false,
            metadata: MetadataModel?
        ) =
            CustomerAboutFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_CUSTOMER, customer)
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only ArrayList, whatever List type the caller passed.
                    putParcelableArrayList(EXTRA_CUSTOM_FIELDS, ArrayList(customFields))
                    putParcelable(EXTRA_METADATA, metadata)
                    putBoolean(EXTRA_IS_COMPANY, isCompany)
                    putBoolean(EXTRA_IS_MASTER_LIST, isMasterList)
                    putBoolean(EXTRA_IS_ENGAGEMENTS, isEngagements)
                }
            }
    }

}
