/*
 * Renders one user connection in search results: full name, optional position and company, and an
 * avatar. bind reads the connection's seminar user and bolds the search string inside each text it
 * shows. It hides the fields the user lacks and loads the avatar through Glide with a generated
 * fallback drawable. Row taps and avatar taps go to different methods of the same click handler.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.UserConnectionModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ItemProfileConnectionsViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {
    val avatar: BezelImageView = itemView.findViewById(R.id.biv_avatar)
    val fullName: TextView = itemView.findViewById(R.id.tv_full_name)

    // Getter renamed so it does not clash with ViewHolder.getPosition()
    @get:JvmName("getPosition_2")
    val position: TextView = itemView.findViewById(R.id.tv_position)
    val company: TextView = itemView.findViewById(R.id.tv_company)

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Any item that isn't a UserConnectionModel is skipped, with no change to the views.
        val data = item.item as? UserConnectionModel ?: return
        itemView.setOnClickListener {
            handler.itemViewClicked(data)
        }

        // A missing full name shows as empty text, while a missing position or company hides its
        // view instead.
        setTextWithSpan(
            fullName,
            data.seminarUser.fullName ?: "",
            item.searchString ?: "",
            StyleSpan(Typeface.BOLD),
            true
        )

        // The hide branch matters for recycled holders: without it, a user with no position would
        // show the previous row's position.
        data.seminarUser.position?.let {
            position.showIfNeeded()
            setTextWithSpan(
                position,
                it,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD),
                true
            )
        } ?: kotlin.run {
            position.goneIfNeeded()
        }

        data.seminarUser.company?.let {
            company.showIfNeeded()
            setTextWithSpan(
                company,
                it,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD),
                true
            )
        } ?: kotlin.run {
            company.goneIfNeeded()
        }

        // The drawable takes the holder's appearance colour, or else the main colour of the
        // "CUSTOMERS" appearance, and is built from the user's first and last names.
        val errorDrawable =
            DefaultAvatarDrawable.create(
                appearanceColor ?: AppearanceHandler.getAppearance(
                    "CUSTOMERS"
                ).mainColor,
                data.seminarUser.firstName,
                data.seminarUser.lastName
            )
        // One drawable serves as both placeholder and error, so the generated avatar shows while
        // the icon loads and also when loading fails.
        GlideApp.with(itemView.context).load(data.seminarUser.icon)
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .into(avatar)

        // The avatar has its own click listener, so a tap on it is handled here and does not also
        // fire the row's itemViewClicked.
        avatar.setOnClickListener {
            handler.onAvatarImageClick(data.seminarUser.icon, avatar)
        }
    }
}
