/*
 * Shows a lead's survey question as a list of answer categories and passes category taps to a
 * presenter, which decides what the list holds and where to go next. The presenter is built lazily
 * from the arguments that newInstance stores, and it drives this view through applyCategoriesList,
 * setTitle, goToSurveyItemsActivity and setActivityFinishResult. A chosen category opens a
 * LeadSurveyListFragment under request code 66. When that screen returns OK with an array of
 * selected ids, the ids are passed back to the presenter.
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
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.component.leadprofile.adapter.SurveyCategoriesAdapter
import com.solviria.eventsthatflow.ui.component.leadprofile.model.SurveyCategoryAdapterItem
import com.solviria.eventsthatflow.ui.component.leadprofile.presenter.LeadSurveyCategoriesPresenter
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadSurveyCategoriesView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable

class LeadSurveyCategoriesFragment : MainNavigationFragment(), LeadSurveyCategoriesView {
    private lateinit var categoriesList: RecyclerView
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    /**
     * The click lambda reads presenter only when a row is tapped, so the adapter can be created
     * before the fragment has its arguments.
     */
    private val categoriesListAdapter =
        SurveyCategoriesAdapter { presenter.onCategoryItemClicked(it) }

    /**
     * Lazy because newInstance sets arguments only after construction. The survey item and lead
     * are force-unwrapped, so the first access throws if the fragment was created without them.
     * The answer may be null.
     */
    private val presenter by lazy {
        LeadSurveyCategoriesPresenter(
            this,
            arguments?.getParcelable(EXTRA_LEAD_SURVEY_ITEM)!!,
            arguments?.getParcelable(EXTRA_LEAD_SURVEY_ANSWER),
            arguments?.getParcelable(EXTRA_LEAD)!!
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_lead_survey_categories, container, false).apply {
            categoriesList = findViewById(R.id.list_categories)
            toolbar = findViewById(R.id.toolbar)
            appBar = findViewById(R.id.app_bar)
            appBar.setBackgroundColor(appearance.mainColor)
            toolbar.showArrow()
            setNavigationClick(toolbar)
            // Runs after categoriesList is assigned above, because setUpCategoriesList reads that
            // lateinit field.
            setUpCategoriesList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init runs only once the views are bound, so any view callbacks it makes can reach the
        // toolbar and list.
        presenter.init(requireContext())
    }

    private fun setUpCategoriesList() {
        val divider = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider, untinted.
        val defaultDrawable = getResDrawable(R.drawable.divider_with_left_padding_black_69)
        defaultDrawable?.changeColorTo(getResColor(R.color.white_tree))
        defaultDrawable?.let { divider.setDrawable(it) }
        categoriesList.addItemDecoration(divider)
        categoriesList.layoutManager = LinearLayoutManager(requireContext())
        categoriesList.adapter = categoriesListAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the presenter's selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_CODE_LIST_ACTIVITY) {
            if (data != null) {
                // The key matches the "##" pattern of this class's own keys. If the extras or the
                // array are missing, nothing is updated.
                data.extras?.let { bundle ->
                    bundle.getLongArray("com.solviria.eventsthatflow.ui.component.leadprofile.LeadSurveyListActivity##RESULT_EXTRA_LEAD_SURVEY_SELECTED_ITEMS_IDS")?.let { answersList ->
                        presenter.updateSelectedItemsIds(answersList.toList())
                    }
                }
            }
        }
    }

    override fun applyCategoriesList(categoriesList: List<SurveyCategoryAdapterItem>) {
        categoriesListAdapter.setNewData(categoriesList)
    }

    override fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    override fun goToSurveyItemsActivity(
        category: LeadSurveyItemCategory,
        categoryItems: List<LeadSurveyItem>,
        allCategoriesSelectedItemsIds: List<Long>,
        menuItem: LeadSurveyListItem,
        lead: LeadListItem
    ) {
        // The request code routes the list screen's result back to onActivityResult, which ignores
        // every other code.
        openScreen(
            LeadSurveyListFragment.newInstance(
                category,
                categoryItems,
                allCategoriesSelectedItemsIds,
                menuItem,
                lead
            ),
            REQUEST_CODE_LIST_ACTIVITY
        )
    }

    /**
     * The result carries only the answer, under RESULT_EXTRA_LEAD_SURVEY_ANSWER, for whoever
     * opened this screen to read.
     */
    override fun setActivityFinishResult(leadSurveyAnswer: LeadSurveyAnswer) {
        val intent = Intent()
        intent.putExtra(RESULT_EXTRA_LEAD_SURVEY_ANSWER, leadSurveyAnswer)
        setResult(Activity.RESULT_OK, intent)
    }

    companion object {
        /**
         * Keys append "#NAME" to a prefix that already ends in "#", so each key contains "##", for
         * example "...LeadSurveyCategoriesActivity##EXTRA_LEAD".
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.leadprofile.LeadSurveyCategoriesActivity#"
        const val EXTRA_LEAD_SURVEY_ITEM = EXTRA + "#EXTRA_LEAD_SURVEY_ITEM"
        const val EXTRA_LEAD_SURVEY_ANSWER = EXTRA + "#EXTRA_LEAD_SURVEY_ANSWER"
        const val EXTRA_LEAD = EXTRA + "#EXTRA_LEAD"

        const val RESULT_EXTRA_LEAD_SURVEY_ANSWER = EXTRA + "#RESULT_EXTRA_LEAD_SURVEY_ANSWER"

        private const val REQUEST_CODE_LIST_ACTIVITY = 66

        fun newInstance(
            leadSurveyItem: LeadSurveyListItem,
            leadSurveyAnswer: LeadSurveyAnswer?,
            lead: LeadListItem
        ) = LeadSurveyCategoriesFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_LEAD_SURVEY_ITEM, leadSurveyItem)
            // A null answer is stored as null and reaches the presenter as null.
            bundle.putParcelable(EXTRA_LEAD_SURVEY_ANSWER, leadSurveyAnswer)
            bundle.putParcelable(EXTRA_LEAD, lead)
            arguments = bundle
        }
    }

    override fun getNavDrawerItem(): String = "LEAD_IPHONE"
}
