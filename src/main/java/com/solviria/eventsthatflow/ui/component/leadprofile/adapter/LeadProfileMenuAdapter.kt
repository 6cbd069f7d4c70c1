/*
 * Shows a lead's survey menu as a RecyclerView list in which each row gets a title, an icon and,
 * for list and free-text surveys, a count badge. Rows come from leadsMenuFields, while
 * leadSurveyAnswers is only looked up during binding to fill the badge. Both lists are therefore
 * replaced together through updateMenuItems, which redraws every row. Taps hand the row's
 * LeadSurveyListItem back to the caller's leadMenuItemClick lambda.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.type.LeadSurveyType
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class LeadProfileMenuAdapter(
    private var leadsMenuFields: List<LeadSurveyListItem>,
    private var leadSurveyAnswers: List<LeadSurveyAnswer>,
    private val leadMenuItemClick: (LeadSurveyListItem) -> Unit
) : RecyclerView.Adapter<LeadProfileMenuAdapter.ViewHolder>() {

    /**
     * Row count follows the menu fields only, so answers with no matching field are never shown.
     */
    override fun getItemCount() = leadsMenuFields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.list_item_lead_profile_menu_item))
    }

    override fun onBindViewHolder(holder: LeadProfileMenuAdapter.ViewHolder, position: Int) {
        holder.bind(leadsMenuFields[position])
    }

    /**
     * Swaps both lists at once because each badge depends on pairing a field with its answer, then
     * redraws all rows without computing a diff.
     */
    fun updateMenuItems(
        leadsMenuFields: List<LeadSurveyListItem>,
        leadSurveyAnswers: List<LeadSurveyAnswer>
    ) {
        this.leadsMenuFields = leadsMenuFields
        this.leadSurveyAnswers = leadSurveyAnswers
        this.notifyDataSetChanged()
    }

    object DefItemsIconSelector {
        /**
         * Maps a survey type to its default drawable; any other type, or null, gives null.
         */
        fun getDefIconForMenuItem(itemType: LeadSurveyType?): Int? {
            return when (itemType) {
                LeadSurveyType.LEAD_SURVEY_LIST -> R.drawable.ic_lead_profile_menu_item_list
                LeadSurveyType.FREE_TEXT -> R.drawable.ic_lead_profile_menu_item_text
                LeadSurveyType.QUESTION_SET -> R.drawable.ic_lead_profile_menu_item_question
                else -> null
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val itemIcon: ImageView = view.findViewById(R.id.menu_item_icon)
        val itemName: TextView = view.findViewById(R.id.menu_item_name)
        val itemBudge: TextView = view.findViewById(R.id.menu_item_budge)
        val arrow: ImageView = view.findViewById(R.id.menu_item_arrow)

        fun bind(item: LeadSurveyListItem) {
            // The arrow tint is read from the "LEAD_IPHONE" appearance every time a row binds.
            arrow.background.setTint(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)

            // The listener is reset on each bind so a recycled view reports its current item, not
            // the one it showed before.
            itemView.setOnClickListener { leadMenuItemClick(item) }

            itemName.text = item.title

            //load icon
            val iconPath = item.iconUrl
            // With an icon URL the remote image is loaded; without one, the default drawable for
            // the survey type is loaded instead.
            if (iconPath != null) {
                val iconLoadResult =
                    Glide.with(itemView.context)
                        .load(iconPath)
                        .into(itemIcon)
                if (iconLoadResult == null) {
                    Glide.with(itemView.context)
                        .load(DefItemsIconSelector.getDefIconForMenuItem(item.leadSurveyType))
                        .into(itemIcon)
                }
            } else {
                Glide.with(itemView.context)
                    .load(DefItemsIconSelector.getDefIconForMenuItem(item.leadSurveyType))
                    .into(itemIcon)
            }

            //set selected number
            val surveyAnswer = leadSurveyAnswers.firstOrNull { it.leadSurveyId == item.leadSurveyID }
            // The badge counts entries in the first answer whose leadSurveyId matches the row's
            // leadSurveyID, and shows 0 when no answer matches. For example, a list survey whose
            // answer holds 3 items shows "3". Any other type hides the badge explicitly, since a
            // recycled view may still be showing it from an earlier row.
            when (item.leadSurveyType) {
                LeadSurveyType.LEAD_SURVEY_LIST -> {
                    itemBudge.background.setTint(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
                    itemBudge.text = (surveyAnswer?.items?.size ?: 0).toString()
                    itemBudge.show()
                }
                LeadSurveyType.FREE_TEXT -> {
                    itemBudge.background.setTint(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
                    // Free-text surveys count notes instead of items.
                    itemBudge.text = (surveyAnswer?.notes?.size ?: 0).toString()
                    itemBudge.show()
                }
                else -> itemBudge.gone()
            }
        }

    }
}
