/*
 * Binds one lead into a list row: the name in the appearance colour, and the title and company
 * lines hidden when they are empty. The avatar is loaded with Glide, and a coloured initials
 * drawable shows while it loads or if the load fails. The click listener is set on every bind, so
 * each call must pass the handler for that row.
 */
package com.solviria.eventsthatflow.ui.component.leads.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * A ViewHolder for one item in the leads `RecyclerView`.
 */
class LeadViewHolder(
        view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once, when the holder is built, so recycled rows reuse them and bind
     * never searches the layout again.
     */
    private val fullName: TextView = view.findViewById(R.id.username)
    private val title: TextView = view.findViewById(R.id.title)
    private val company: TextView = view.findViewById(R.id.company)
    private val avatar: ImageView = view.findViewById(R.id.avatar)

    /**
     * Binds data into the layout.
     * @param item the [LeadListItem] object containing the data
     */
    fun bind(item: LeadListItem, itemClick: (lead: LeadListItem) -> Unit) {
        // The listener is replaced on every bind, so a recycled row reports the lead it shows now
        // and not an earlier one.
        itemView.setOnClickListener { itemClick(item) }

        this.fullName.text = item.fullName
        fullName.setTextColor(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)

        // Both branches set visibility because a recycled row may still be hidden or shown from
        // its last item, and both null and "" hide the line.
        if (item.title.isNullOrEmpty()) {
            gone(this.title)
        } else {
            this.title.text = item.title
            show(this.title)
        }

        if (item.company.isNullOrEmpty()) {
            gone(this.company)
        } else {
            this.company.text = item.company
            show(this.company)
        }

        // The initials drawable uses the same "LEAD_IPHONE" main colour as the name text, so the
        // fallback avatar matches the row.
        val defaultAvatar = DefaultAvatarDrawable(
                AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor,
                item.initials
        )

        // Without an icon path the request gets an empty string, and the initials drawable serves
        // as both the loading placeholder and the error image.
        GlideApp.with(getAppContext)
                .load(item.userDetails?.iconPath ?: "")
                .error(defaultAvatar)
                .placeholder(defaultAvatar)
                .fitCenter()
                .into(this.avatar)
    }
}
