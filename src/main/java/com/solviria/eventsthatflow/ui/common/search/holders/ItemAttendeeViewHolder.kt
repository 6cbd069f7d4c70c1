/*
 * Fills one search-result row for a SeminarUser. The views are looked up once when the holder is
 * created and reused on every bind call, so bind resets the click listeners and the visibility of
 * the optional views each time. Name, position and company each get the search string highlighted
 * through setTextWithSpan. The avatar is loaded with Glide and falls back to a drawable built from
 * the attendee's names. Row clicks and avatar clicks are both sent to the shared
 * ListItemClickHandler.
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
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * View holder for attendee items
 * Binds an attendee to the view holder's view
 */
class ItemAttendeeViewHolder(itemView: View,
                             val appearanceColor: Int?,
                             val handler: BaseSearchAdapter.ListItemClickHandler)
    : RecyclerView.ViewHolder(itemView) {

    private val avatarImage: BezelImageView = itemView.findViewById(R.id.biv_attendee_icon)
    private val name: TextView = itemView.findViewById(R.id.tv_attendee_name)
    private val position: TextView = itemView.findViewById(R.id.tv_attendee_position)
    private val company: TextView = itemView.findViewById(R.id.tv_attendee_company)

    private val clParent: ConstraintLayout = itemView.findViewById(R.id.cl_parent)

    init {
        // The colour is applied once, at construction, not on each bind; when it is null the name
        // keeps the colour from the layout.
        appearanceColor?.let { name.setTextColor(it) }
    }

    /**
     * Binds a search result item; items that are not attendees are ignored.
     * Matches of the search string are shown in bold.
     */
    fun bind(item: BaseSearchAdapter.ListItem) {
        // Items that are not attendees return before any view is touched, so the row keeps
        // whatever an earlier bind left in it.
        val attendee = item.item as? SeminarUser ?: return

        // The listener is replaced on every bind, so a recycled row reports the attendee it shows
        // now and not an earlier one.
        clParent.setOnClickListener { handler.itemViewClicked(attendee) }

        // When no appearanceColor was passed, the avatar colour comes from the main colour of the
        // "PEOPLE_IPHONE" appearance.
        val defaultAvatar = DefaultAvatarDrawable.create(appearanceColor
                ?: AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor,
                attendee.firstName, attendee.lastName)

        setTextWithSpan(name, attendee.fullName.orEmpty(), item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        // Both branches set visibility explicitly, because a reused holder may have hidden this
        // view for an earlier attendee that had no position.
        if (attendee.position.isNullOrBlank())
            gone(position)
        else {
            position.show()
            setTextWithSpan(position, attendee.position.orEmpty(), item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        }

        // Same reset as for position: a company hidden for one attendee must be shown again for
        // the next.
        if (attendee.company.isNullOrBlank())
            gone(company)
        else {
            company.show()
            setTextWithSpan(company, attendee.company.orEmpty(), item.searchString.orEmpty(), StyleSpan(Typeface.BOLD), true)
        }

        // The same default drawable serves as the placeholder while loading and as the image when
        // loading fails.
        GlideApp.with(itemView.context).load(attendee.icon)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .into(avatarImage)

        // The handler gets both the icon source and the image view that shows it.
        avatarImage.setOnClickListener { handler.onAvatarImageClick(attendee.icon, avatarImage) }
    }
}
