/*
 * Shows the leads screen: a tabbed pager with a "my leads" page and an "all leads" page, plus a
 * toolbar with search, refine and an add item that only appears for admins. Each user action goes
 * to LeadsPresenter, and the presenter calls back through the LeadsView methods to update lists,
 * navigate and toggle progress. onViewCreated must build the pager adapter before the presenter
 * loads any data, because the list updates use the lateinit adapter. The scanner and refine
 * screens are started for a result and told apart by request code; a refine result also sets the
 * filter-count badge.
 */
package com.solviria.eventsthatflow.ui.component.leads

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityLeadsBinding
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchLeadsConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadBarcodeScannerHelper
import com.solviria.eventsthatflow.ui.component.leadprofile.LeadProfileFragment
import com.solviria.eventsthatflow.ui.component.leads.adapter.LeadsCategoryPageAdapter
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams
import com.solviria.eventsthatflow.ui.component.leads.model.LeadsListActionProvider
import com.solviria.eventsthatflow.ui.component.leads.presenter.LeadsPresenter
import com.solviria.eventsthatflow.ui.component.leads.view.LeadsView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.selectStateList
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.tbruyelle.rxpermissions2.RxPermissions

class LeadsFragment : MainNavigationFragment(), LeadsView {

    private lateinit var binding: ActivityLeadsBinding
    /**
     * Created on first access and bound to this fragment as its view, so the first click or load
     * call creates it.
     */
    private val presenter: LeadsPresenter by lazy { LeadsPresenter(this) }
    /**
     * Assigned only in setUpCategoryViewPager. A list update that arrives before that call would
     * throw an uninitialized-property error.
     */
    private lateinit var categoryViewPagerAdapter: LeadsCategoryPageAdapter

    /**
     * The same key also looks up the screen title in WheelMemoryCache for the search config.
     */
    override fun getNavDrawerItem(): String = "LEAD_IPHONE"

    /**
     * Handed to the page adapter so taps and scan presses on either page reach the presenter.
     */
    private val leadsListActionProvider = object : LeadsListActionProvider {
        override fun onLeadItemClick(leadItem: LeadListItem) = presenter.leadListItemClicked(leadItem)

        override fun onScanButtonClick() = presenter.leadScanButtonClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_leads, container, false)
        binding.appBar.appBar.setBackgroundColor(appearance.mainColor)
        setNavigationClick(binding.appBar.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(binding.appBar.toolbar)
        binding.appBar.collapsingToolbar.setContentScrimColor(appearance.mainColor)
        binding.appBar.tvFilterCount.setTextColor(appearance.mainColor)
        binding.appBar.clSearchFilter.show()
        // The presenter decides what to pass and then calls goToLeadFilterActivity.
        binding.appBar.tvToolbarRefine.setOnClickListener { presenter.leadsFilterButtonClicked() }
        binding.appBar.tvToolbarSearch.setOnClickListener {
            // The search screen gets the leads source, this section's title and the main color.
            val config = BaseSearchConfig(SearchLeadsConfig(Source.LEADS, WheelMemoryCache
                    .getTitle(getNavDrawerItem()), appearance.mainColor))
            val screen = BaseSearchFragment.newInstance(config)
            openScreen(screen, MainNavigator.NavAnimationType.FADE)
        }
        binding.appBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                // This item exists only after setUserRoleAsAdmin has inflated the admin menu.
                R.id.add_menu_item -> presenter.addNewLeadButtonClicked()
            }
        }
        // Zero elevation and translationZ stop a shadow from being drawn between the app bar and
        // the tab strip below it.
        binding.appBar.appBar.elevation = 0f
        binding.appBar.appBar.translationZ = 0f
        // The adapter is built here, before the presenter can deliver any list.
        setUpCategoryViewPager()
        presenter.checkUserRole()
        presenter.loadLeadsListWithMetadata()
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_LEADS)
        // The screen starts with no active filters, so the plain filter icon shows instead of a
        // number.
        updateToolbarFilterCount(0)
    }

    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.loadLeadsListWithMetadata()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :${this::class.java.simpleName}")
    }

    override fun onDestroy() {
        // The presenter is destroyed before the fragment's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so backing out of refine leaves the current filter and
        // badge unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            RC_SCANNER -> presenter.scannerActivityResultOk()
            RC_REFINE -> if (data != null) {
                // These keys must match the ones the refine screen writes. If the count is missing
                // it defaults to 0, which hides the badge.
                val refineParams = data.getParcelableExtra<LeadRefineParams>("com.solviria.eventsthatflow.ui.component.leads#RESULT_EXTRA_REFINE_PARAMS")
                presenter.applyFilterResult(refineParams)
                updateToolbarFilterCount(data.getIntExtra("com.solviria.eventsthatflow.ui.component.leads#RESULT_EXTRA_REFINE_COUNT", 0))
            }
        }
    }

    override fun setUserRoleAsAdmin() {
        // The presenter calls this after checkUserRole. Each call inflates the admin menu into the
        // toolbar.
        binding.appBar.toolbar.inflateMenu(R.menu.leads_menu_admin)
    }

    /**
     * Default users get no menu, so the add item never appears for them.
     */
    override fun setUserRoleAsDefault() = Unit

    override fun updateMyLeadsList(myLeads: List<LeadListItem>, arrangeType: LeadRefineParams.ArrangeType) {
        categoryViewPagerAdapter.updateMyLeadsPage(myLeads, arrangeType)
        // The tab strip is re-attached after each page update so it matches the adapter's current
        // pages.
        binding.tabLayoutLeadsCategory.setViewPager(binding.viewPagerLeadsCategory)
    }

    override fun updateAllLeadsList(allLeads: List<LeadListItem>, arrangeType: LeadRefineParams.ArrangeType) {
        categoryViewPagerAdapter.updateAllLeadsPage(allLeads, arrangeType)
        binding.tabLayoutLeadsCategory.setViewPager(binding.viewPagerLeadsCategory)
    }

    override fun goToBarcodeScanner() {
        // Throws if the fragment has no activity. The subscription goes into disposer so it can be
        // released with the fragment.
        disposer.add(RxPermissions(activity!!)
                .request(Manifest.permission.CAMERA)
                .subscribe(
                        {
                            // If permission is denied, or the helper returns no intent, nothing is
                            // started.
                            if (it) LeadBarcodeScannerHelper.getIntent(requireActivity())?.let { intent -> startActivityForResult(intent, RC_SCANNER) }
                            else Unit
                        },
                        { L.e(it) }
                ))
    }

    /**
     * Opens the profile inside the main navigation with the survey metadata, answers and custom
     * fields the presenter collected.
     */
    override fun goToLeadProfileActivity(lead: LeadListItem, leadsMetadata: List<LeadSurveyListItem>, leadAnswers: List<LeadSurveyAnswer>, customFields: List<CustomField>) {
        openScreen(LeadProfileFragment.newInstance(lead, leadsMetadata, leadAnswers, customFields))
    }

    override fun goToLeadFilterActivity(itemsCount: Int, refineParams: LeadRefineParams) {
        // Passes the item count and current refine params; the chosen params come back through
        // onActivityResult under RC_REFINE.
        startActivityForResult(LeadRefineActivity.getIntent(requireActivity(), itemsCount, refineParams), RC_REFINE)
    }

    override fun showProgress() {
        binding.progressLead.show()
    }

    override fun hideProgress() {
        binding.progressLead.hide()
    }

    private fun setUpCategoryViewPager() {
        binding.tabLayoutLeadsCategory.setBackgroundColor(getResColor(R.color.white))
        // Builds the tab text states from the main color and a 0.8-alpha variant of it.
        binding.tabLayoutLeadsCategory.stateList = selectStateList(appearance.mainColor, setAlphaColor(appearance.mainColor, 0.8f))
        binding.tabLayoutLeadsCategory.setSelectedIndicatorColors(appearance.mainColor)
        binding.vTabLayoutLeadsUnderline.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
        categoryViewPagerAdapter = LeadsCategoryPageAdapter(requireContext(), childFragmentManager, leadsListActionProvider)
        binding.viewPagerLeadsCategory.adapter = categoryViewPagerAdapter
        binding.tabLayoutLeadsCategory.setViewPager(binding.viewPagerLeadsCategory)
    }

    /**
     * For example, a count of 3 shows "3", hides the filter icon and switches to the refine
     * background. A count of 0 or less does the reverse.
     */
    private fun updateToolbarFilterCount(count: Int) {
        when {
            count <= 0 -> {
                binding.appBar.tvFilterCount.hideIfNeeded()
                binding.appBar.ivIconFilter.showIfNeeded()
                binding.appBar.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
            }
            else -> {
                binding.appBar.tvFilterCount.showIfNeeded()
                binding.appBar.ivIconFilter.hideIfNeeded()
                binding.appBar.tvFilterCount.text = count.toString()
                binding.appBar.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
            }
        }
    }

    companion object {
        /**
         * Request codes that route results in onActivityResult; they must stay distinct.
         */
        private const val RC_SCANNER = 1
        private const val RC_REFINE = 2
    }
}
