/*
 * Lists survey categories as RecyclerView rows, each showing the category name and a summary of
 * selected items. Taps report the row's LeadSurveyItemCategory through itemClick. The whole list
 * is replaced by setNewData, which redraws every row.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.leadprofile.model.SurveyCategoryAdapterItem
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.inflateView

class SurveyCategoriesAdapter(
    private var items: List<SurveyCategoryAdapterItem> = emptyList(),
    private val itemClick: (LeadSurveyItemCategory) -> Unit
) : RecyclerView.Adapter<SurveyCategoriesAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent.inflateView(R.layout.list_item_lead_survey_category))
    }

    /**
     * Replaces the list and redraws all rows; with the default empty list nothing is shown until
     * this is called.
     */
    fun setNewData(items: List<SurveyCategoryAdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val categoryTitle: TextView = view.findViewById(R.id.category_title)
        private val categoryItemsCount: TextView = view.findViewById(R.id.category_items_count)
        private val arrow: ImageView = view.findViewById(R.id.category_section_right_arrow)

        fun bind(item: SurveyCategoryAdapterItem) {
            // The arrow tint comes from the "LEAD_IPHONE" appearance on every bind.
            arrow.background.setTint(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)

            // Reset on each bind so a recycled row passes its current category.
            itemView.setOnClickListener { itemClick(item.leadSurveyCategory) }

            // A null category name falls back to a string resource.
            categoryTitle.text = item.leadSurveyCategory.name ?: getResString(R.string.no_name_category)

            // A category with exactly one item uses the singular string, formatted with only the
            // selected count. Any other total, including 0, uses the string that takes the total
            // and then the selected count, so 5 items with 2 selected pass (5, 2).
            if(item.categoryAllItemsCount == 1) {
                categoryItemsCount.text =
                    getResString(R.string.one_product_selected, item.categorySelectedItemsCount)
            } else {
                categoryItemsCount.text =
                    getResString(R.string.product_selected, item.categoryAllItemsCount, item.categorySelectedItemsCount)
            }
        }

    }
}
