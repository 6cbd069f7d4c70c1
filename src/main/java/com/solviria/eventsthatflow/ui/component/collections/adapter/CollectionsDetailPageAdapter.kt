/*
 * Supplies one CollectionsDetailPageFragment per catalog category to a view pager. Each page
 * receives the shared collection id, its own category id list, the current filter, the two flags
 * and its page index.
 */
package com.solviria.eventsthatflow.ui.component.collections.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.solviria.eventsthatflow.domain.model.CatalogCategory
import com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailPageFragment
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter

class CollectionsDetailPageAdapter(
    fm: FragmentManager,
    private val catalogCategoryId: Long,
    private val isCompany: Boolean = false,
    private val isDeeplink: Boolean = false,
    private var filter: ResultFilter? = null
) : FragmentStatePagerAdapter(fm) {

    private var items: List<CatalogCategory> = listOf()
    private var allCategoryIds: List<Long> = listOf()

    override fun getItem(position: Int): Fragment {
        val category = items[position]
        // A category whose id is -1L is given an empty id list rather than a one-element list.
        val categoryId =
            if (category.catalogCategoryId == -1L) emptyList() else listOf(category.catalogCategoryId)
        return CollectionsDetailPageFragment.newInstance(
            catalogCategoryId,
            categoryId,
            filter,
            isCompany,
            isDeeplink,
            position
        )
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].name
    }

    /**
     * The count is zero until setCategories is called, so no pages exist before then.
     */
    override fun getCount() = items.size

    fun setCategories(categories: List<CatalogCategory>) {
        items = categories
        allCategoryIds = categories.map { it.catalogCategoryId }
        notifyDataSetChanged()
    }

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page on
     * notifyDataSetChanged, so new categories or a new filter reach fresh fragments built by
     * getItem.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Only fragments created after this call see the new filter. getItemPosition ensures every
     * current page is rebuilt.
     */
    fun setFilter(filter: ResultFilter) {
        this.filter = filter
        notifyDataSetChanged()
    }

}
