/*
 * Shows a lead's survey items as a selectable list and hands the chosen ids back to whoever opened
 * the screen. newInstance packs the category, items, ids selected across all categories, menu item
 * and lead into the arguments. A lazily built presenter reads them back on first use and then
 * drives the screen through the LeadSurveyListView callbacks below: it fills the adapter, sets the
 * title, toggles progress and finally returns the result. The view fields are lateinit, so they
 * must be bound in onCreateView before any callback touches them.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.component.leadprofile.adapter.SurveyItemsListAdapter
import com.solviria.eventsthatflow.ui.component.leadprofile.presenter.LeadSurveyListPresenter
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadSurveyListView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.show

class LeadSurveyListFragment: MainNavigationFragment(), LeadSurveyListView {

    companion object {
        /**
         * Every key below is this prefix plus its own suffix, so the argument and result keys stay
         * distinct from each other.
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadSurveyListActivity#"
        const val EXTRA_LEAD = EXTRA + "#EXTRA_LEAD"
        const val EXTRA_LEAD_SURVEY_CATEGORY = EXTRA + "#EXTRA_LEAD_SURVEY_CATEGORY"
        const val EXTRA_LEAD_SURVEY_ITEMS = EXTRA + "#EXTRA_LEAD_SURVEY_ITEMS"
        const val EXTRA_LEAD_SURVEY_ALL_CATEGORIES_SELECTED_ITEMS_IDS = EXTRA + "#EXTRA_LEAD_SURVEY_ALL_CATEGORIES_SELECTED_ITEMS_IDS"
        const val EXTRA_LEAD_MENU_ITEM = EXTRA + "#EXTRA_LEAD_MENU_ITEM"
        /**
         * The two RESULT_ keys name the extras that finishActivityWithResult puts in the result
         * Intent.
         */
        const val RESULT_EXTRA_LEAD_SURVEY_SELECTED_ITEMS_IDS = EXTRA + "#RESULT_EXTRA_LEAD_SURVEY_SELECTED_ITEMS_IDS"
        const val RESULT_EXTRA_LEAD_SURVEY_ID = EXTRA + "#RESULT_EXTRA_LEAD_SURVEY_ID"

        /**
         * The category may be null. The items are copied into an ArrayList because
         * putParcelableArrayList takes that type, and the ids are stored as a LongArray.
         */
        fun newInstance(
                leadSurveyCategory: LeadSurveyItemCategory?,
                leadSurveyItems: List<LeadSurveyItem>,
                leadSurveyAllCategoriesSelectedItemsIds: List<Long>,
                menuItem: LeadSurveyListItem,
                lead: LeadListItem): LeadSurveyListFragment {
            return LeadSurveyListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_LEAD_SURVEY_CATEGORY, leadSurveyCategory)
                    putParcelableArrayList(EXTRA_LEAD_SURVEY_ITEMS, ArrayList(leadSurveyItems))
                    putLongArray(EXTRA_LEAD_SURVEY_ALL_CATEGORIES_SELECTED_ITEMS_IDS, leadSurveyAllCategoriesSelectedItemsIds.toLongArray())
                    putParcelable(EXTRA_LEAD_MENU_ITEM, menuItem)
                    putParcelable(EXTRA_LEAD, lead)
                }
            }
        }
    }

    private lateinit var progress: View
    private lateinit var itemsList: RecyclerView
    /**
     * Created eagerly so it exists before the view does; it keeps the selection that the Save
     * button later reads.
     */
    private val itemsListAdapter = SurveyItemsListAdapter()
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    /**
     * Built on first access, which is presenter.init() in onViewCreated or a toolbar click. If the
     * arguments were not set through newInstance, the !! on items, menu item or lead throws.
     * Missing selected ids become an empty list, and a missing category stays null.
     */
    private val presenter by lazy { LeadSurveyListPresenter(
            view = this,
            leadSurveyCategory = arguments?.getParcelable(EXTRA_LEAD_SURVEY_CATEGORY),
            leadSurveyItems = arguments?.getParcelableArrayList<LeadSurveyItem>(EXTRA_LEAD_SURVEY_ITEMS)!!,
            leadSurveyAllCategoriesSelectedItemsIds = arguments?.getLongArray(EXTRA_LEAD_SURVEY_ALL_CATEGORIES_SELECTED_ITEMS_IDS)?.toList().orEmpty(),
            menuItem = arguments?.getParcelable(EXTRA_LEAD_MENU_ITEM)!!,
            lead = arguments?.getParcelable(EXTRA_LEAD)!!
    ) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_lead_survey_items, container, false)
        progress = view.findViewById(R.id.progress)
        itemsList = view.findViewById(R.id.list_items)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
        appBar.setBackgroundColor(appearance.mainColor)

        toolbar.showArrow(true)
        // Save passes the adapter's current selection to the presenter; Cancel goes back without
        // setting a result.
        toolbar.setOkButton(R.string.save) { presenter.onSaveButtonClicked(itemsListAdapter.getSelectedItemsIds()) }
        toolbar.setCancelButton(R.string.cancel) { onBackPressed() }

        setUpItemsList()
        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Accessing presenter here creates it if it was never used, so the arguments must still be
        // readable at this point.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun setUpItemsList() {
        itemsList.run {
            // The default vertical divider gets a recoloured custom drawable. If that drawable
            // cannot be loaded, the default divider is kept. The with block returns the decoration
            // itself.
            addItemDecoration(with(DividerItemDecoration(this@LeadSurveyListFragment.requireContext(), DividerItemDecoration.VERTICAL)) {
                val divider = this@LeadSurveyListFragment.getResDrawable(R.drawable.divider_with_left_padding_black_15)
                divider?.changeColorTo(this@LeadSurveyListFragment.getResColor(R.color.white_tree))
                divider?.let { setDrawable(it) }
                this
            })
            layoutManager = LinearLayoutManager(this@LeadSurveyListFragment.requireContext())
            adapter = itemsListAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has bound the lateinit views, so the presenter's first
        // callbacks can use them.
        presenter.init()
    }



    //----------------------------------------------------------------------------------------------
    // LeadSurveyListView methods
    //----------------------------------------------------------------------------------------------

    override fun applySurveyItemsList(leadSurveyItems: List<LeadSurveyItem>, selectedItemsIds: List<Long>) {
        // The adapter gets the selected ids first and then the items to display.
        itemsListAdapter.setSelectedItems(selectedItemsIds)
        itemsListAdapter.setNewData(leadSurveyItems)
    }

    override fun setActivityTitle(title: String) {
        toolbar.setTitle(title)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.gone()
    }

    /**
     * The ids go in as a LongArray, the same encoding used for the incoming arguments, along with
     * the survey answer id. The RESULT_OK result is set before the fragment closes.
     */
    override fun finishActivityWithResult(selectedItemsIds: List<Long>, surveyAnswerId: Long) {
        val intent = Intent()
        intent.putExtra(RESULT_EXTRA_LEAD_SURVEY_SELECTED_ITEMS_IDS, selectedItemsIds.toLongArray())
        intent.putExtra(RESULT_EXTRA_LEAD_SURVEY_ID, surveyAnswerId)
        setResult(Activity.RESULT_OK, intent)
        closeFragment()

    }

    override fun getNavDrawerItem(): String = "LEAD_IPHONE"
}
