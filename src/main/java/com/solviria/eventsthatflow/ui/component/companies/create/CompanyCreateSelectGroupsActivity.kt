/*
 * Shows the company sponsor groups and lets the user pick some, returning the picked groups to the
 * caller as an activity result. A caller builds the launch intent with getIntent, passing the
 * group IDs already chosen. onPostCreate reads those IDs and hands them to the presenter. The
 * presenter answers through displayCompaniesGroups or showEmptyState. On Save, the IDs checked in
 * the adapter go to the presenter, which replies through finishActivityWithResult with full group
 * objects placed under RESULT_SELECTED_GROUPS. The adapter is the shared state here, holding both
 * the list and the current selection.
 */
package com.solviria.eventsthatflow.ui.component.companies.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCompanyCreateSelectGroupsBinding
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.companies.create.adapter.GroupsListAdapter
import com.solviria.eventsthatflow.ui.component.companies.create.presenter.CompanyCreateSelectGroupsPresenter
import com.solviria.eventsthatflow.ui.component.companies.create.view.CompanyCreateSelectGroupsView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.show

class CompanyCreateSelectGroupsActivity : AdminActivity(), CompanyCreateSelectGroupsView {

    private lateinit var binding: ActivityCompanyCreateSelectGroupsBinding

    /**
     * Built lazily, so the presenter is created on first use while the activity already exists; it
     * gets this activity as its view.
     */
    private val presenter: CompanyCreateSelectGroupsPresenter by lazy {
        CompanyCreateSelectGroupsPresenter(_view = this)
    }

    private val groupsListAdapter: GroupsListAdapter = GroupsListAdapter()

    /**
     * Colors come from the appearance keyed by "SPONSORS", the same key the people picker uses for
     * its elements color.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "SPONSORS" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_company_create_select_groups
        )

        // Save does not finish the screen itself: it passes the adapter's selected IDs to the
        // presenter, which decides what result to return.
        binding.includeAppBar.toolbar.setOkButton(R.string.save) {
            presenter.onSaveButtonClicked(
                    selectedGroupsIDs = groupsListAdapter.getSelectedItemsIds()
            )
        }

        binding.includeAppBar.toolbar.showArrow()

        binding.includeAppBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.includeAppBar.toolbar.title = getString(R.string.company_create_groups_title)

        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)

        setupList()

        binding.includeAppBar.appBar.apply {
            // Reset top padding before the status bar inset is applied
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.listGroups.apply {
            // With clipToPadding off, rows can scroll into the bottom inset padding instead of
            // being cut off at its edge.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        // The monochrome empty-state icon is enabled only when the appearance is not the default
        // color.
        binding.viewEmpty.enableMonochromeIcon(enable = !appearance.isDefaultColor)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This runs after onCreate has attached the adapter, so whatever the presenter displays
        // has a list to land in. A missing or wrongly typed extra makes the safe cast yield null,
        // which falls back to an empty selection.
        val selectedGroups = intent.getSerializableExtra(EXTRA_SELECTED_GROUPS_IDS) as? ArrayList<Long>
        presenter.initialize(
                groupsSelectedIds = selectedGroups ?: emptyList()
        )
    }

    override fun showEmptyState() {
        binding.viewEmpty.show()
    }

    override fun displayCompaniesGroups(
            groups: List<CompanySponsorsGroup>,
            companiesSelectedGroupsIds: List<Long>
    ) {

        // The new list is set first, and the selected IDs are then applied on top of it.
        groupsListAdapter.setNewData(groups)
        groupsListAdapter.setSelectedItems(companiesSelectedGroupsIds)
    }

    override fun finishActivityWithResult(selectedGroups: List<CompanySponsorsGroup>) {
        val resultIntent = Intent()
        // Wrapped in an ArrayList because putExtra needs a Serializable value, and the List
        // interface type is not one.
        resultIntent.putExtra(RESULT_SELECTED_GROUPS, ArrayList(selectedGroups))

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setupList() {
        binding.listGroups.layoutManager = LinearLayoutManager(this)
        binding.listGroups.adapter = groupsListAdapter
    }

    companion object {
        /**
         * Callers read the chosen groups from the result intent under this key. The input key
         * stays private because only getIntent writes it.
         */
        const val RESULT_SELECTED_GROUPS = "com.solviria.eventsthatflow.ui.component.companies.create#SELECTED_GROUPS"
        private const val EXTRA_SELECTED_GROUPS_IDS = "com.solviria.eventsthatflow.ui.component.companies.create#SELECTED_GROUPS_IDS"

        /**
         * With the default empty list, the screen opens with nothing selected. The IDs are copied
         * into an ArrayList so they can travel as a Serializable extra.
         */
        fun getIntent(
                activity: Activity,
                selectedGroupsIds: List<Long> = emptyList()
        ): Intent {
            return Intent(activity, CompanyCreateSelectGroupsActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_GROUPS_IDS, ArrayList(selectedGroupsIds))
            }
        }
    }
}
