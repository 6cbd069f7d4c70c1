/*
 * Shows the sponsors of one group and forwards user actions to CompanySponsorsPresenter, which
 * calls back into the view methods here. newInstance stores the group id and name in arguments.
 * onViewCreated reads them to set up the toolbar and start the presenter. The presenter then
 * chooses the list, the empty state or the admin menu. A RESULT_OK from the create or detail
 * screens makes the presenter reload. Later resumes re-run init with the same group id.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsors

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCompanySponsorsBinding
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.companies.create.CompanyCreateActivity
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.CompanySponsorDetailFragment
import com.solviria.eventsthatflow.ui.component.companies.sponsors.adapter.CompanySponsorsAdapter
import com.solviria.eventsthatflow.ui.component.companies.sponsors.presenter.CompanySponsorsPresenter
import com.solviria.eventsthatflow.ui.component.companies.sponsors.view.CompanySponsorsView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class CompanySponsorsFragment : MainNavigationFragment(), CompanySponsorsView {

    /**
     * Created on first access, which is in onViewCreated, and holds this fragment as its view.
     */
    private val presenter: CompanySponsorsPresenter by lazy { CompanySponsorsPresenter(this) }

    /**
     * The first onResume follows the init call in onViewCreated, so only later resumes reload.
     */
    private var isFirstLaunch = true
    private lateinit var binding: ActivityCompanySponsorsBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate<ActivityCompanySponsorsBinding>(
                layoutInflater,
                R.layout.activity_company_sponsors, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationClick(binding.includeAppBar.toolbar)
        binding.includeAppBar.toolbar.title = arguments?.getString(EXTRA_GROUP_NAME)
        binding.includeAppBar.toolbar.showArrow(true)
        // Only the add item is handled, and it exists only after showAdminMenu inflates the menu.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            if (item.itemId == R.id.add) {
                presenter.onCreateCompanyButtonClicked()
            }
        }
        // This colour is replaced by appearance.mainColor when updateAppearance runs at the end of
        // this method.
        binding.includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.companiesSectionColor)

        binding.sponsorsListEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        // A missing argument or missing Bundle both fall back to -1 as the group id.
        presenter.init(arguments?.getLong(EXTRA_GROUP_ID, -1L) ?: -1)
        updateAppearance(appearance)
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
    }

    override fun getNavDrawerItem() = "SPONSORS"

    override fun onResume() {
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            // Reloads on returning from another screen, e.g. after back navigation, using the same
            // id fallback as onViewCreated.
            presenter.init(arguments?.getLong(EXTRA_GROUP_ID, -1L) ?: -1)
        }

        super.onResume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Both known request codes trigger the same
        // refresh.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_COMPANY_DETAILS -> presenter.onCompaniesDataChanged()
                REQUEST_CODE_COMPANY_CREATE -> presenter.onCompaniesDataChanged()
                else -> {}
            }
        }
    }

    override fun showSponsorsList(sponsors: List<CompanySponsor>) {
        // A new adapter and layout manager are built on every call, so each refresh replaces the
        // whole list. Clicks pass the item position, which the presenter resolves to a sponsor.
        val sponsorsListAdapter = CompanySponsorsAdapter(sponsors, { position -> presenter.onSponsorItemClicked(position) })
        binding.sponsorsList.layoutManager = LinearLayoutManager(requireContext())
        binding.sponsorsList.adapter = sponsorsListAdapter
        // The transitions animate hiding the empty view and revealing the list.
        TransitionManager.beginDelayedTransition(binding.sponsorsListContent as ViewGroup)
        binding.sponsorsListEmptyView.gone()
        TransitionManager.beginDelayedTransition(binding.sponsorsListContent as ViewGroup)
        binding.sponsorsList.show()
    }

    override fun showListEmptyState() {
        // Unlike showSponsorsList, this swap happens without a transition.
        binding.sponsorsList.gone()
        binding.sponsorsListEmptyView.show()
    }

    override fun showAdminMenu() {
        binding.includeAppBar.toolbar.inflateMenu(R.menu.companies_menu)
    }

    override fun goToSponsorDetailActivity(sponsorID: Long) {
        // The detail screen is tagged with REQUEST_CODE_COMPANY_DETAILS, the code onActivityResult
        // checks before refreshing.
        openScreen(CompanySponsorDetailFragment.newInstance(sponsorID), REQUEST_CODE_COMPANY_DETAILS)
    }

    override fun goToCreateCompanyActivity(groupId: Long?) {

        // Passes no company to edit and uses the current group as the default group.
        val launchIntent = CompanyCreateActivity.getLaunchIntent(requireActivity(), companyToEditID = null, defGroupId = groupId)
        startActivityForResult(launchIntent, REQUEST_CODE_COMPANY_CREATE)
    }

    companion object {
        private const val EXTRA_GROUP_ID = "com.solviria.eventsthatflow.ui.component.companies.sponsors#EXTRA_GROUP_ID"
        private const val EXTRA_GROUP_NAME = "com.solviria.eventsthatflow.ui.component.companies.sponsors#EXTRA_GROUP_NAME"


        /**
         * Distinguishes which launched screen a result in onActivityResult belongs to.
         */
        private const val REQUEST_CODE_COMPANY_DETAILS = 31
        private const val REQUEST_CODE_COMPANY_CREATE = 32

        /**
         * The group id and name are stored in arguments so that onViewCreated and onResume can
         * read them back.
         */
        fun newInstance(sponsorsGroupId: Long, sponsorsGroupName: String) = CompanySponsorsFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_GROUP_ID, sponsorsGroupId)
                putString(EXTRA_GROUP_NAME, sponsorsGroupName)
            }
        }
    }

}
