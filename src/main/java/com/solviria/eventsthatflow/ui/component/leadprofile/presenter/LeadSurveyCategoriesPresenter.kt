/*
 * Builds the category list for one lead survey screen and tracks which survey items are selected.
 * The list has a built-in first entry, with id -1, that covers every survey item, followed by the
 * real categories in ordinal order; each entry carries a total count and a selected count. init
 * must run first, because it stores the context that createCategoriesList reads through the
 * lateinit weakContext. Clicking a category opens the items screen with that category's items and
 * every selected id. The ids that come back go through updateSelectedItemsIds, which rewrites
 * leadSurveyAnswer, rebuilds the counts and returns the answer as the activity result.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.presenter

import android.content.Context

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer
import com.solviria.eventsthatflow.ui.component.leadprofile.model.SurveyCategoryAdapterItem
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadSurveyCategoriesView

import java.lang.ref.WeakReference

class LeadSurveyCategoriesPresenter(
    view: LeadSurveyCategoriesView,
    private val leadSurveyItem: LeadSurveyListItem,
    private var leadSurveyAnswer: LeadSurveyAnswer?,
    private val lead: LeadListItem
) : BasePresenter<LeadSurveyCategoriesView>(view) {

    /**
     * Held weakly so the presenter does not keep the Context alive; if it has been collected, the
     * special category's name is null. Reading it before init throws, since it is lateinit.
     */
    private lateinit var weakContext: WeakReference<Context>

    fun init(context: Context) {
        weakContext = WeakReference(context)

        // A null survey title leaves the view's title untouched.
        leadSurveyItem.title?.let { title ->
            getView()?.setTitle(title)
        }

        createCategoriesList()
    }

    /**
     * Rebuilds the full list on every call and replaces it in the view, so it can be rerun
     * whenever the selection changes.
     */
    private fun createCategoriesList() {
        // Special category that holds all survey items
        val specialCategory = LeadSurveyItemCategory(
            SPECIAL_CATEGORY_ID,
            weakContext.get()?.getString(R.string.contact_information),
            null
        )

        // The special entry always comes first. Its selected count is the raw number of answer
        // items, not a match against the survey items.
        val categories = mutableListOf<SurveyCategoryAdapterItem>()

        // Add special category counting all survey items and all selected answers
        categories.add(SurveyCategoryAdapterItem(
            specialCategory,
            categoryAllItemsCount = leadSurveyItem.leadSurveyItems.size,
            categorySelectedItemsCount = leadSurveyAnswer?.items?.size ?: 0
        ))

        // Add all other actual categories
        categories.addAll(
            leadSurveyItem.leadSurveyItemCategories.sortedBy { it.ordinal }.map { category ->
                val items = getCategoryItems(category)
                // Example: a category holding items 5, 6 and 7, with answers for 6 and 9, gives a
                // total of 3 and a selected count of 1.
                val selectedItems = items.filter { isSelectedItem(it) }
                SurveyCategoryAdapterItem(
                    category,
                    categoryAllItemsCount = items.size,
                    categorySelectedItemsCount = selectedItems.size
                )
            }
        )

        getView()?.applyCategoriesList(categories)
    }

    /**
     * The items are limited to this category, while the selected ids cover the whole answer, so
     * selections from other categories are passed along too.
     */
    fun onCategoryItemClicked(category: LeadSurveyItemCategory) {
        val categoryItems = getCategoryItems(category)
        val selectedItemsIds = getAllCategoriesSelectedItemsIds()

        getView()?.goToSurveyItemsActivity(
            category,
            categoryItems,
            selectedItemsIds,
            leadSurveyItem,
            lead
        )
    }

    /**
     * Pick only survey items from this category, or all items for the special category
     */
    private fun getCategoryItems(category: LeadSurveyItemCategory): List<LeadSurveyItem> =
        if (category.leadSurveyItemCategoryID == SPECIAL_CATEGORY_ID) {
            // The special entry is recognised by its id before any filtering, so it gets the full
            // item list instead of a per-category filter.
            leadSurveyItem.leadSurveyItems
        } else {
            leadSurveyItem.leadSurveyItems.filter {
                category.leadSurveyItemCategoryID == it.leadSurveyItemCategoryID
            }
        }

    @Suppress("unused")
    private fun getCategorySelectedItemsIds(category: LeadSurveyItemCategory): List<Long> {
        return if (category.leadSurveyItemCategoryID == SPECIAL_CATEGORY_ID) {
            leadSurveyAnswer?.items?.map { it.leadSurveyItemId }.orEmpty()
        } else {
            leadSurveyItem.leadSurveyItems.filter {
                category.leadSurveyItemCategoryID == it.leadSurveyItemCategoryID
            }.filter { isSelectedItem(it) }
                .map { it.leadSurveyItemID }
        }
    }

    /**
     * A null answer or null items gives an empty list rather than null.
     */
    private fun getAllCategoriesSelectedItemsIds(): List<Long> =
        leadSurveyAnswer?.items?.map { it.leadSurveyItemId }.orEmpty()

    /**
     * Searches the answer items linearly on each call; a null answer or null items counts as not
     * selected.
     */
    private fun isSelectedItem(leadSurveyItem: LeadSurveyItem): Boolean =
        leadSurveyAnswer?.items?.firstOrNull {
            it.leadSurveyItemId == leadSurveyItem.leadSurveyItemID
        } != null

    /**
     * The given ids replace the previous selection completely; nothing is merged. An existing
     * answer only has its items reassigned, so its other fields stay as they were. Without an
     * answer, a new one is built for this survey with no note answers.
     */
    fun updateSelectedItemsIds(updatedSelectedItemsIds: List<Long>) {
        if (leadSurveyAnswer != null) {
            leadSurveyAnswer?.items = updatedSelectedItemsIds.map { itemId ->
                LeadSurveyItemAnswer(leadSurveyItemId = itemId)
            }
        } else {
            leadSurveyAnswer = LeadSurveyAnswer(
                leadSurveyId = leadSurveyItem.leadSurveyID,
                items = updatedSelectedItemsIds.map { itemId ->
                    LeadSurveyItemAnswer(leadSurveyItemId = itemId)
                },
                emptyList<LeadSurveyNoteAnswer>()
            )
        }

        // The counts are refreshed before the result is reported. leadSurveyAnswer is non-null at
        // this point in both branches.
        createCategoriesList()
        leadSurveyAnswer?.let { getView()?.setActivityFinishResult(it) }
    }

    companion object {
        /**
         * Negative id reserved for the built-in all-items entry.
         */
        private const val SPECIAL_CATEGORY_ID = -1L
    }
}
