/*
 * Binds one search result that is a Facilitator into a speaker row: a highlighted name, a title
 * and company that are hidden when blank, and an avatar loaded with Glide. A generated default
 * avatar covers loading and failure. Clicks on the row and on the avatar go to separate `handler`
 * callbacks.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class ItemSpeakerViewHolder(itemView: View,
                            val appearanceColor: Int?,
                            val handler: BaseSearchAdapter.ListItemClickHandler) : RecyclerView.ViewHolder(itemView) {

    val avatarImage: BezelImageView = itemView.findViewById(R.id.biv_speaker_icon)
    private val name: TextView = itemView.findViewById(R.id.tv_speaker_name)
    private val position: TextView = itemView.findViewById(R.id.tv_speaker_position)
    private val company: TextView = itemView.findViewById(R.id.tv_speaker_company)
    private val clParent: ConstraintLayout = itemView.findViewById(R.id.cl_parent)

    init {
        appearanceColor?.let { it }
    }

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Items that are not a Facilitator return without touching the views, so any earlier
        // content remains.
        val speakerItem = item.item as? Facilitator ?: return
        clParent.setOnClickListener {
            handler.itemViewClicked(speakerItem)
        }
        // The avatar colour is `appearanceColor` when it is given, and otherwise the main colour
        // of the "CUSTOMERS" appearance.
        val defaultAvatarDrawable: Drawable = DefaultAvatarDrawable.create(appearanceColor
                ?: AppearanceHandler.getAppearance("CUSTOMERS").mainColor, speakerItem.firstName, speakerItem.lastName)

        name.setTextWithSpan(speakerItem.fullName ?: "", item.searchString
                ?: "", StyleSpan(Typeface.BOLD), true)
        // Blank or null titles hide the view; otherwise the view is shown again, because a
        // recycled row may have hidden it.
        if (speakerItem.title.isNullOrBlank()) {
            position.gone()
        } else {
            position.show()
            position.setTextWithSpan(speakerItem.title ?: "", item.searchString
                    ?: "", StyleSpan(Typeface.BOLD), true)
        }
        if (speakerItem.company.isNullOrBlank()) {
            company.gone()
        } else {
            company.show()
            company.setTextWithSpan(speakerItem.company ?: "", item.searchString
                    ?: "", StyleSpan(Typeface.BOLD), true)
        }
        GlideApp.with(itemView.context).load(speakerItem.iconPath)
                .placeholder(defaultAvatarDrawable)
                .error(defaultAvatarDrawable)
                .into(avatarImage)
        // The avatar click passes the icon path and the image view itself, which is separate from
        // the row click on `clParent`.
        avatarImage.setOnClickListener { handler.onAvatarImageClick(speakerItem.iconPath, avatarImage) }
    }
}
