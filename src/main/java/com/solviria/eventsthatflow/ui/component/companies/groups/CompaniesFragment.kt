/*
 * Shows company sponsor groups, or a flat list of sponsors, and lets admins start creating a
 * company. CompaniesPresenter drives the screen by calling back through the CompaniesView methods.
 * It toggles the shimmer placeholder, hands over sorted data or the empty state, reveals the admin
 * menu and asks for navigation. The fragment feeds user actions back to the presenter: item
 * clicks, toolbar taps, reload requests and successful results from the create or detail screens.
 * The binding is assigned in onCreateView, so it exists before presenter.init runs in
 * onViewCreated and calls any of these view methods.
 */
package com.solviria.eventsthatflow.ui.component.companies.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCompaniesBinding
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.companies.create.CompanyCreateActivity
import com.solviria.eventsthatflow.ui.component.companies.groups.adapter.CompanyGroupsAdapter
import com.solviria.eventsthatflow.ui.component.companies.groups.model.GroupWithCountModel
import com.solviria.eventsthatflow.ui.component.companies.groups.presenter.CompaniesPresenter
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.CompanySponsorDetailFragment
import com.solviria.eventsthatflow.ui.component.companies.sponsors.CompanySponsorsFragment
import com.solviria.eventsthatflow.ui.component.companies.sponsors.adapter.CompanySponsorsAdapter
import com.solviria.eventsthatflow.ui.component.companies.view.CompaniesView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class CompaniesFragment : MainNavigationFragment(), CompaniesView {

    companion object {
        /**
         * Request codes let onActivityResult recognise results coming back from the detail screen
         * and the create screen.
         */
        private const val REQUEST_CODE_COMPANY_DETAILS = 41
        private const val REQUEST_CODE_COMPANY_CREATE = 42
    }

    /**
     * The presenter is built on first access, which is presenter.init in onViewCreated, and keeps
     * this fragment as its view.
     */
    private val presenter: CompaniesPresenter by lazy {
        CompaniesPresenter(this)
    }

    /**
     * Assigned in onCreateView; any view callback reaching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCompaniesBinding

    private var isFirstLaunch = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_companies,
            container,
            false
        )

        binding.includeAppBar.toolbar.title = getString(R.string.section_companies)
        setNavigationClick(binding.includeAppBar.toolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateAppearance(appearance)

        // Runs after the binding and appearance are ready, because the presenter may call the view
        // methods below right away.
        presenter.init()

        // The add item exists only after showAdminMenu has inflated the menu, so non-admin users
        // never reach this branch.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, selectedItem ->
            when (selectedItem.itemId) {
                R.id.add -> startActivityForResult(
                    CompanyCreateActivity.getLaunchIntent(requireActivity()),
                    REQUEST_CODE_COMPANY_CREATE
                )
            }
        }

        // The empty-state icon turns monochrome whenever a custom colour is in use instead of the
        // default one.
        binding.companiesListEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
    }

    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.reloadCompaniesData()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :${javaClass.simpleName}")
    }

    override fun onDestroy() {
        // The presenter is released before the fragment finishes its own destroy.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, so the list reloads only after a real change.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_COMPANY_DETAILS, REQUEST_CODE_COMPANY_CREATE -> presenter.onCompaniesDataChanged()
            }
        }
    }

    override fun startShimmeringLoading() {
        binding.companiesListShimmer.startShimmerAnimation()
        binding.companiesListShimmer.show()
    }

    override fun stopShimmeringLoading() {
        // The transition must start before the visibility change, so that it records the state to
        // animate from.
        TransitionManager.beginDelayedTransition(binding.companiesListContent)
        binding.companiesListShimmer.gone()
        binding.companiesListShimmer.stopShimmerAnimation()
    }

    override fun showSponsorGroupsList(companySponsorsGroups: List<GroupWithCountModel>) {
        // Matches the first run of digits in a name; a run too large for Int makes toInt throw
        // NumberFormatException.
        val regex = Regex("\\d+")

        // Sort by the lowercase text before the first number, then by that number
        val modifiableList = companySponsorsGroups.sortedWith(
            compareBy(
                {
                    // Every group must have a non-null name, or the sort throws. Example: "Gold
                    // 10" and "Gold 2" both get the first key "gold ", then 2 sorts before 10. A
                    // name with no digits sorts on its whole lowercased text.
                    val input = it.companySponsorsGroup.name!!
                    val parsedNumber = regex.find(input)?.value?.toInt() ?: Int.MAX_VALUE
                    val lettersPart =
                        if (parsedNumber != Int.MAX_VALUE) input.substringBefore(parsedNumber.toString()) else input
                    lettersPart.toLowerCase()
                },
                {
                    regex.find(it.companySponsorsGroup.name!!)?.value?.toInt() ?: Int.MIN_VALUE
                }
            )
        ).toMutableList()

        // The "View All" group is always shown first
        var viewAll: GroupWithCountModel? = null
        // Matching is exact and case-sensitive; if several items match, the last one found is
        // moved.
        for (item in modifiableList) {
            if (item.companySponsorsGroup.name == "View All") viewAll = item
        }

        if (viewAll != null) {
            modifiableList.remove(viewAll)
            modifiableList.add(0, viewAll)
        }

        binding.companiesListEmptyView.gone()
        with(binding.companiesList) {
            // A fresh layout manager and adapter replace whatever list was shown before.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CompanyGroupsAdapter(
                modifiableList,
                itemClickListener = { presenter.onGroupItemClicked(it) }
            )
        }
        TransitionManager.beginDelayedTransition(binding.companiesListContent)
        binding.companiesList.show()
    }

    /**
     * The list itself is not hidden here, only the empty view is revealed.
     */
    override fun showEmptyListState() {
        TransitionManager.beginDelayedTransition(binding.companiesListContent)
        binding.companiesListEmptyView.show()
    }

    override fun showAdminMenu() {
        // Adds the companies menu, whose add item is handled by the listener set in onViewCreated.
        binding.includeAppBar.toolbar.inflateMenu(R.menu.companies_menu)
    }


    override fun showSponsorsList(companySponsors: List<CompanySponsor>) {
        binding.companiesListEmptyView.gone()
        binding.companiesList.apply {
            layoutManager = LinearLayoutManager(this@CompaniesFragment.context)

            val regex = Regex("\\d+")

            // Sort by the lowercase text before the first number, then by that number
            val modifiableList = companySponsors.sortedWith(
                compareBy(
                    {
                        // Same two-key ordering as the groups list, so a sponsor with a null name
                        // also throws. Unlike groups, no "View All" entry is moved to the front.
                        val input = it.name!!
                        val parsedNumber = regex.find(input)?.value?.toInt() ?: Int.MAX_VALUE
                        val lettersPart =
                            if (parsedNumber != Int.MAX_VALUE) input.substringBefore(parsedNumber.toString()) else input
                        lettersPart.toLowerCase()
                    },
                    {
                        regex.find(it.name!!)?.value?.toInt() ?: Int.MIN_VALUE
                    }
                )
            )

            // Clicks go to the presenter, which decides whether to open the sponsor detail screen.
            adapter = CompanySponsorsAdapter(
                modifiableList,
                itemClickListener = { presenter.onSponsorItemClicked(it) }
            )
        }
        TransitionManager.beginDelayedTransition(binding.companiesListContent)
        binding.companiesList.show()
    }

    override fun goToGroupSponsorsListActivity(sponsorGroupId: Long, sponsorGroupName: String) {
        openScreen(CompanySponsorsFragment.newInstance(sponsorGroupId, sponsorGroupName))
    }

    override fun goToSponsorDetailActivity(sponsorID: Long) {
        // Passes the detail request code, so a successful result reaches onActivityResult and
        // triggers presenter.onCompaniesDataChanged.
        openScreen(CompanySponsorDetailFragment.newInstance(sponsorID), REQUEST_CODE_COMPANY_DETAILS)
    }

    override fun getNavDrawerItem(): String = "SPONSORS"
}
