/*
 * Shows one customer's contact details as a list of label items inside a toolbar screen, drawing
 * its data from fragment arguments written by newInstance. The customer is handed to a presenter,
 * which answers through showInfoFields, and the adapter then renders those fields. Three boolean
 * flags pick both the navigation drawer key and the accent colour, checked in the same order:
 * company, then master list, then engagements, then plain customers. The adapter must exist before
 * the presenter runs, and the view must be created before the colour is applied.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.customerdetails.presenter.CustomerContactInfoPresenter
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerContactInfoView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar

class CustomerContactInfoFragment : MainNavigationFragment(), CustomerContactInfoView {
    //<editor-fold desc="Fields">
    private val presenter: CustomerContactInfoPresenter by lazy { CustomerContactInfoPresenter(this) }

    private lateinit var fieldsContainer: RecyclerView
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout
    /**
     * Assigned in onCreateView; a call to showInfoFields before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemAdapter: LabelItem.Adapter

    /**
     * Without arguments or without the key, each flag reads as false.
     */
    private val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val isMasterList by lazy { arguments?.getBoolean(EXTRA_IS_MASTER_LIST) ?: false }
    private val isEngagements by lazy { arguments?.getBoolean(EXTRA_IS_ENGAGEMENTS) ?: false }
    /**
     * When several flags are true, the first match wins; for example, isCompany and isMasterList
     * both true give the COMPANY_CUSTOMERS colour.
     */
    private val appearanceColor by lazy {
        when {
            isCompany -> AppearanceHandler.getAppearance("COMPANY_CUSTOMERS").mainColor
            isMasterList -> AppearanceHandler.getAppearance("CUSTOMERS_MASTER_LIST").mainColor
            isEngagements -> AppearanceHandler.getAppearance("CUSTOMERS_ENGAGEMENTS").mainColor
            else -> AppearanceHandler.getAppearance("CUSTOMERS").mainColor
        }
    }
    //</editor-fold>

    override fun getNavDrawerItem(): String {
        // Uses the same order and keys as appearanceColor, so the drawer item and the colour
        // always agree; isMasterList and isEngagements both true return CUSTOMERS_MASTER_LIST.
        return when {
            isCompany -> "COMPANY_CUSTOMERS"
            isMasterList -> "CUSTOMERS_MASTER_LIST"
            isEngagements -> "CUSTOMERS_ENGAGEMENTS"
            else -> "CUSTOMERS"
        }
    }

    //<editor-fold desc="Fragment Life Cycle">
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_customer_contact_info, container, false)

        fieldsContainer = view.findViewById(R.id.recyclerView_customer_contact_info_fields_container)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)

        toolbar.setTitle(R.string.all_contact_info_title)
        toolbar.showArrow()

        // Created before prepareView so that a presenter callback to showInfoFields finds an
        // initialised adapter. If the customer extra is absent or not a Customer, the safe cast
        // yields null and the fragment closes instead.
        itemAdapter = LabelItem.Adapter(layoutInflater)

        (arguments?.get(EXTRA_CUSTOMER) as? Customer)?.let {
            presenter.prepareView(it)
        } ?: closeFragment()


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationClick(toolbar)

        // The adapter is attached only here, after onCreateView, so fields pushed earlier are
        // already held by the adapter when it binds.
        fieldsContainer.layoutManager = LinearLayoutManager(requireContext())
        fieldsContainer.setHasFixedSize(true)
        fieldsContainer.adapter = itemAdapter

        // The first read of the lazy colour happens here, once the arguments are available.
        changeAppearance()
    }
    //</editor-fold>

    //<editor-fold desc="CustomerContactInfoView implementation">

    override fun showInfoFields(fields: List<LabelItem>) {
        // Hands the whole list to the adapter each time rather than adding items one by one.
        itemAdapter.updateList(fields)
    }
    //</editor-fold>

    //<editor-fold desc="Private Methods">
    private fun changeAppearance() {
        itemAdapter.setColor(appearanceColor)
        appBar.setBackgroundColor(appearanceColor)
    }
    //</editor-fold>

    companion object {
        //<editor-fold desc="Constants">
        //Fragment Extras
        private const val EXTRA_CUSTOMER = "com.solviria.eventsthatflow.customer"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.is_company"
        private const val EXTRA_IS_MASTER_LIST = "com.solviria.eventsthatflow.is_master_list"
        private const val EXTRA_IS_ENGAGEMENTS = "com.solviria.eventsthatflow.is_engagements"
        //</editor-fold>

        fun newInstance(
            customer: Customer,
            isCompany: Boolean = false,
            isMasterList: Boolean = false,
            isEngagements: Boolean = false,
        ): CustomerContactInfoFragment {
            // With every flag left at its default of false, the fragment resolves to CUSTOMERS for
            // both the drawer item and the colour.
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_CUSTOMER, customer)

            bundle.putBoolean(EXTRA_IS_COMPANY, isCompany)
            bundle.putBoolean(EXTRA_IS_MASTER_LIST, isMasterList)
            bundle.putBoolean(EXTRA_IS_ENGAGEMENTS, isEngagements)

            val fragment = CustomerContactInfoFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
