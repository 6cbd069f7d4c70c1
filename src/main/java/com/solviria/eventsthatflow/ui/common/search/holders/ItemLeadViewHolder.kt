/*
 * Binds a LeadListItem search result into a row with full name, title, company and avatar, bolding
 * matches of the search string in each text. bind runs for each position and rewrites text,
 * visibility and listeners, so a recycled row shows only the current lead. Taps on the row and on
 * the avatar go to the adapter's click handler.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class ItemLeadViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {

    private val avatarImage: BezelImageView = itemView.findViewById(R.id.biv_lead_icon)
    private val name: TextView = itemView.findViewById(R.id.tv_lead_name)
    private val position: TextView = itemView.findViewById(R.id.tv_lead_position)
    private val company: TextView = itemView.findViewById(R.id.tv_lead_company)
    private val clParent: ConstraintLayout = itemView.findViewById(R.id.cl_parent)

    /**
     * Items that are not a LeadListItem are skipped, leaving the row as it was last bound.
     */
    fun bind(item: BaseSearchAdapter.ListItem) {
        val leadItem = item.item as? LeadListItem
        leadItem?.let {
            clParent.setOnClickListener {
                handler.itemViewClicked(leadItem)
            }
            // Without a holder colour, the main colour of the "CUSTOMERS" appearance is used. The
            // same drawable serves as the placeholder and as the error image in the Glide load
            // below.
            val defaultAvatarDrawable = DefaultAvatarDrawable.create(
                    color = appearanceColor ?: AppearanceHandler.getAppearance("CUSTOMERS").mainColor,
                    firstName = leadItem.firstName,
                    lastName = leadItem.lastName)

            // The full name is always set. The search string is matched ignoring case, and a
            // missing one is passed as empty text.
            setTextWithSpan(
                    view = name,
                    text = leadItem.fullName,
                    spanText = item.searchString ?: "",
                    style = StyleSpan(Typeface.BOLD),
                    ignoreCase = true
            )

            // Title and company are each hidden when null or blank and shown otherwise. Showing
            // them undoes any hiding left by an earlier lead in a recycled row.
            if (leadItem.title.isNullOrBlank()){
                position.gone()
            } else {
                position.show()
                setTextWithSpan(
                        view = position,
                        text = leadItem.title,
                        spanText = item.searchString ?: "",
                        style = StyleSpan(Typeface.BOLD),
                        ignoreCase = true
                )
            }

            if (leadItem.company.isNullOrBlank()) {
                company.gone()
            } else {
                company.show()
                setTextWithSpan(
                        view = company,
                        text = leadItem.company,
                        spanText = item.searchString ?: "",
                        style = StyleSpan(Typeface.BOLD),
                        ignoreCase = true
                )
            }

            // The avatar path is userDetails.iconPath, which is null when userDetails is missing.
            GlideApp.with(itemView.context)
                    .load(leadItem.userDetails?.iconPath)
                    .placeholder(defaultAvatarDrawable)
                    .error(defaultAvatarDrawable)
                    .into(avatarImage)

            // Hands that same path, which may be null, and the image view to the handler.
            avatarImage.setOnClickListener{ handler.onAvatarImageClick(leadItem.userDetails?.iconPath, avatarImage)}
        }
    }
}
