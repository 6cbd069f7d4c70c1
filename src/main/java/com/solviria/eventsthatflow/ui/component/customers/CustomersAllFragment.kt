/*
 * Shows a paginated, filterable list of customers in a RecyclerView, tinted and keyed by three
 * boolean arguments set through newInstance. The fragment acts as a passive view:
 * CustomersAllPresenter decides what to show and calls back through the CustomersAllView methods
 * for list updates, progress, menus and navigation, while toolbar, menu and row clicks are
 * forwarded to the presenter. onCreateView has to run before onViewCreated, which creates the
 * adapter, sets the company status and binds Paginate to the presenter's callbacks; the lateinit
 * binding, adapter and paginator are then used by the list and progress callbacks. Results from
 * the refine and add activities come back through onActivityResult and are handed to the
 * presenter.
 */
package com.solviria.eventsthatflow.ui.component.customers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.toSpanned
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.paginate.Paginate
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCustomersAllBinding
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.FullScreenImageNavigator
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchCustomersConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.customercreate.NewCustomerActivity
import com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment
import com.solviria.eventsthatflow.ui.component.customers.adapter.CustomersListAdapter
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.ui.component.customers.presenter.CustomersAllPresenter
import com.solviria.eventsthatflow.ui.component.customers.view.CustomersAllView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class CustomersAllFragment : MainNavigationFragment(), CustomersAllView, FullScreenImageNavigator {

    companion object {
        /**
         * Argument keys read by the lazy flags below; when more than one flag is true, the checks
         * in appearanceColor and getNavDrawerItem pick the first true one in the order company,
         * master list, engagements.
         */
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.customers.CustomersAllFragment#is_company"
        const val EXTRA_IS_MASTER_LIST = "com.solviria.eventsthatflow.ui.component.customers.CustomersAllFragment#is_master_list"
        const val EXTRA_IS_ENGAGEMENTS = "com.solviria.eventsthatflow.ui.component.customers.CustomersAllFragment#is_engagements"
        /**
         * Request codes matched in onActivityResult to tell which launched screen returned.
         */
        const val REQUEST_CODE_REFINE = 1
        const val REQUEST_CODE_VIEW_DETAILS = 2
        const val REQUEST_CODE_ADD = 3
        /**
         * A count of zero makes updateToolbarFilterCount show the filter icon instead of a number.
         */
        private const val DEFAULT_FILTER_COUNT = 0
        /**
         * Section headers are drawn only when a batch has more than this many items: 101 items
         * keep the header decoration, 100 remove it.
         */
        const val SECTION_HEADER_LIMIT = 100

        /**
         * Every flag defaults to false, so a call with no arguments gives the plain customers
         * screen with the "CUSTOMERS" appearance and drawer key.
         */
        fun newInstance(
            isCompany: Boolean = false,
            isMasterList: Boolean = false,
            isEngagements: Boolean = false
        ): CustomersAllFragment {
            val fragment = CustomersAllFragment()
            val args = Bundle()
            args.apply {
                putBoolean(EXTRA_IS_COMPANY, isCompany)
                putBoolean(EXTRA_IS_MASTER_LIST, isMasterList)
                putBoolean(EXTRA_IS_ENGAGEMENTS, isEngagements)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use, with this fragment as its view, so presenter calls made from any
     * lifecycle method reach the same instance.
     */
    private val presenter by lazy { CustomersAllPresenter(this@CustomersAllFragment) }
    /**
     * Falls back to false when the fragment has no arguments bundle; the value is cached on first
     * read.
     */
    private val isCompany by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }
    private val isMasterList by lazy {
        arguments?.getBoolean(EXTRA_IS_MASTER_LIST) ?: false
    }
    private val isEngagements by lazy {
        arguments?.getBoolean(EXTRA_IS_ENGAGEMENTS) ?: false
    }
    /**
     * Computed once from the first true flag; it tints the app bar, filter count, divider, adapter
     * and search screen.
     */
    private val appearanceColor by lazy {
        when {
            isCompany -> AppearanceHandler.getAppearance("COMPANY_CUSTOMERS").mainColor
            isMasterList -> AppearanceHandler.getAppearance("CUSTOMERS_MASTER_LIST").mainColor
            isEngagements -> AppearanceHandler.getAppearance("CUSTOMERS_ENGAGEMENTS").mainColor
            else -> AppearanceHandler.getAppearance("CUSTOMERS").mainColor
        }
    }
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCustomersAllBinding
    private lateinit var paginateObj: Paginate
    private lateinit var customersAdapter: CustomersListAdapter

    /**
     * Lazy because it needs both the binding and the adapter; a row counts as a header when its
     * adapter view type is 0, and negative positions such as -1 are rejected before the adapter is
     * asked.
     */
    private val headerDecoration by lazy {
        HeaderItemDecoration(binding.recyclerViewCustomersAllList, false) { position ->
            position >= 0 && customersAdapter.getItemViewType(position) == 0
        }
    }

    /**
     * The same key is passed to WheelMemoryCache.getTitle when the search screen is opened.
     */
    override fun getNavDrawerItem(): String
        = when {
            isCompany -> "COMPANY_CUSTOMERS"
            isMasterList -> "CUSTOMERS_MASTER_LIST"
            isEngagements -> "CUSTOMERS_ENGAGEMENTS"
            else -> "CUSTOMERS"
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        // Inflated without attaching to the container, since the fragment's root view is attached
        // for it.
        binding = DataBindingUtil.inflate<ActivityCustomersAllBinding>(inflater,
            R.layout.activity_customers_all,
            container,
            false).apply {
            this.includeAppBar.toolbar.apply {
                title = getString(R.string.all_customers)
            }
            this.includeAppBar.appBar.setBackgroundColor(appearanceColor)
            this.includeAppBar.collapsingToolbar.setContentScrimColor(appearanceColor)
            this.includeAppBar.tvFilterCount.setTextColor(appearanceColor)

            this.includeAppBar.clSearchFilter.show()
            this.includeAppBar.tvToolbarRefine.setOnClickListener {
                presenter.onRefineClick()
            }
            this.includeAppBar.tvToolbarSearch.setOnClickListener {
                // Master lists search as company customers too, so isCompany is true for either
                // flag.
                val config = BaseSearchConfig(SearchCustomersConfig(
                    source = Source.CUSTOMERS,
                    wheelMenuItemName = WheelMemoryCache.getTitle(getNavDrawerItem()),
                    isCompany = isCompany || isMasterList,
                    color = appearanceColor))
                openScreen(BaseSearchFragment.newInstance(config),
                    MainNavigator.NavAnimationType.FADE)
            }
            setNavigationClick(this.includeAppBar.toolbar)

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(binding.includeAppBar.toolbar)
        // The company and master-list branches build the same adapter with the flag true; every
        // row click passes only the customer to the presenter.
        customersAdapter = if (isCompany) {
            CustomersListAdapter(true, appearanceColor) { _, customer ->
                presenter.onCustomerClick(customer)
            }
        } else if (isMasterList) {
            CustomersListAdapter(true, appearanceColor) { _, customer ->
                presenter.onCustomerClick(customer)
            }
        } else {
                CustomersListAdapter(false, appearanceColor) { _, customer ->
                    presenter.onCustomerClick(customer)
                }
            }
        // Handles items of the menu inflated by showDefaultMenu or showAdminMenu.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, toolbarMenuItem ->
            when (toolbarMenuItem.itemId) {
                R.id.customers_all_filter_menu_item -> {
                    presenter.onRefineClick()
                }
                R.id.customers_all_add_menu_item -> {
                    presenter.onAddItemClick()
                }
            }
        }

        binding.emptyViewCustomersNoData.enableMonochromeIcon(!appearance.isDefaultColor)
        // Runs after the adapter exists, so presenter callbacks that reach customersAdapter find
        // it initialized.
        presenter.prepareView()

        // When the drawable cannot be loaded, the divider decoration is never added and rows are
        // drawn without separators.
        val divider = getResDrawable(R.drawable.divider_with_left_padding_69)
        divider?.changeColorTo(appearanceColor)
        val dividerItemDecoration = DividerItemDecoration(requireContext(),
            DividerItemDecoration.VERTICAL)
        divider?.let { dividerItemDecoration.setDrawable(it) }

        binding.recyclerViewCustomersAllList.apply {
            divider?.let { addItemDecoration(dividerItemDecoration) }
            adapter = customersAdapter
            layoutManager = LinearLayoutManager(this@CustomersAllFragment.context)
            // Added by default; updateCustomersList removes it again for any batch of 100 or fewer
            // items.
            addItemDecoration(headerDecoration)
        }
        // Company status is true for both company and master lists, matching the adapter flag
        // chosen above.
        if (isCompany) {
            presenter.setCompanyStatus(true)
        }else if(isMasterList){
            presenter.setCompanyStatus(true)


        } else {
            presenter.setCompanyStatus(false)
        }
        // No extra loading row is shown; the presenter's threshold decides how close to the end
        // the next page is requested, until disablePagination unbinds it.
        this.paginateObj = Paginate.with(binding.recyclerViewCustomersAllList,
            presenter.paginateCallbacks)
            .addLoadingListItem(false)
            .setLoadingTriggerThreshold(presenter.loadingThreshold)
            .build()

        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_CUSTOMERS)
        // Starts with no active filters, so the toolbar shows the plain filter icon.
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)
    }

    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        // Pagination is reset after the base class handles the reload request.
        presenter.resetPagination()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :${this.javaClass.simpleName}")
    }

    override fun onDestroy() {
        // The presenter is released before the fragment finishes its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showShimmerLoading(isLoading: Boolean) {
        super.showShimmerLoading(isLoading)
        if (isLoading) {
            binding.shimmerFrameLayoutLeaderboardListLoading.show()
            binding.shimmerFrameLayoutLeaderboardListLoading.startShimmerAnimation()
        } else {
            binding.shimmerFrameLayoutLeaderboardListLoading.stopShimmerAnimation()
            binding.shimmerFrameLayoutLeaderboardListLoading.gone()
        }
    }

    override fun showDefaultMenu() {
        binding.includeAppBar.toolbar.apply {
            // The return inside apply leaves this method after the menu is inflated.
            return inflateMenu(R.menu.customers_menu)
        }
    }

    override fun showAdminMenu() {
        binding.includeAppBar.toolbar.apply {
            return inflateMenu(R.menu.customers_menu_admin)
        }
    }

    override fun updateCustomersList(
        items: List<Customer>,
        arrangeType: CustomersRefineParams.CustomersArrangeType
    ) {
        // The decoration is removed before being added so that repeated batches never stack a
        // second copy; the size check counts only this batch, so a 150-item batch keeps headers
        // and a following 20-item batch removes them.
        if (items.size > SECTION_HEADER_LIMIT) {
            binding.recyclerViewCustomersAllList.removeItemDecoration(headerDecoration)
            binding.recyclerViewCustomersAllList.addItemDecoration(headerDecoration)
        } else {
            binding.recyclerViewCustomersAllList.removeItemDecoration(headerDecoration)
        }
        // The batch and its arrange type go to the adapter after the header decoration has been
        // settled.
        customersAdapter.addCustomers(items, arrangeType)
    }

    override fun eraseCustomersList() {
        // Clearing is done by submitting an empty list to the adapter.
        customersAdapter.submitList(emptyList())
    }

    override fun disablePagination() {
        // After unbinding, scrolling no longer asks the presenter for more pages.
        paginateObj.unbind()
    }

    override fun showNoCustomers(enabled: Boolean) {
        binding.emptyViewCustomersNoData.show(enabled)
    }

    override fun goToCustomerDetails(customer: CompanyCustomerFullItemModel) {
        // The three flags travel with the customer so the profile screen matches this list's mode.
        openScreen(CustomerProfileFragment.newInstance(
            customer, isCompany, isMasterList, isEngagements))
    }

    override fun showProgress() {
        binding.viewCustomersProgress.show()
    }

    override fun hideProgress() {
        binding.viewCustomersProgress.gone()
    }

    override fun showProfileOpenError() {
        alert("Can not open customer profile!".toSpanned(), title = "Error".toSpanned())
    }

    override fun goToRefineScreen(refineParams: CustomersRefineParams) {
        // Launched for a result; the chosen params and filter count return through
        // onActivityResult under REQUEST_CODE_REFINE.
        startActivityForResult(CustomersRefineActivity.getIntent(
            requireActivity(),
            refineParams, isCompany,
            isMasterList, isEngagements),
            REQUEST_CODE_REFINE)
    }

    override fun goToCustomerAdd() {
        // Launched for a result; a created customer returns through onActivityResult under
        // REQUEST_CODE_ADD.
        startActivityForResult(NewCustomerActivity.getIntent(
            requireActivity(),
            isCompany = isCompany,
            isMasterList = isMasterList, isEngagements = isEngagements,
        ),
            REQUEST_CODE_ADD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_REFINE -> {
                    data?.let {
                        presenter.onFilterReady(
                            it.getParcelableExtra<CustomersRefineParams>(
                                "com.solviria.eventsthatflow.ui.component.customers#RESULT_EXTRA_PARAMS"
                            ) as CustomersRefineParams)
                        // A missing count defaults to 0, which hides the number and restores the
                        // filter icon.
                        val count = it.getIntExtra("com.solviria.eventsthatflow.ui.component.customers#RESULT_FILTER_COUNT", 0)
                        updateToolbarFilterCount(count)
                    }
                }
                REQUEST_CODE_VIEW_DETAILS -> {
                    // The safe cast leaves the list unchanged when the extra is absent or not a
                    // Customer.
                    val customer = data?.extras?.get("com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment.updated_customer") as? Customer
                    customer?.let { presenter.onNewCustomerReady(it) }
                }
                REQUEST_CODE_ADD -> {
                    // Same handling as for details: only a Customer extra reaches the presenter.
                    val customer = data?.extras?.get("com.solviria.eventsthatflow.EXTRA_RESULT_NEW_CUSTOMER") as? Customer
                    customer?.let { presenter.onNewCustomerReady(it) }
                }
            }
        }
    }

    override fun openFullScreen(iconPath: String?, view: View) {
        // Nothing opens when the navigator is null.
        navigator?.openFullScreenImage(iconPath, view);
    }

    /**
     * A count of zero or less shows the icon with the default background; a positive count such as
     * 3 shows "3" with the refine background and hides the icon.
     */
    private fun updateToolbarFilterCount(count: Int) {
        if (count <= 0) {
            binding.includeAppBar.tvFilterCount.hideIfNeeded()
            binding.includeAppBar.ivIconFilter.showIfNeeded()
            binding.includeAppBar.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            binding.includeAppBar.tvFilterCount.showIfNeeded()
            binding.includeAppBar.ivIconFilter.hideIfNeeded()
            binding.includeAppBar.tvFilterCount.text = count.toString()
            binding.includeAppBar.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
        }
    }
}
