/*
 * Binds a Customer search result into a row showing name, title, affiliation and an avatar. It
 * does the same work as ItemCustomerAttendanceViewHolder but has no attendance lines. The adapter
 * calls bind(item) for each position, and each call resets the text, visibility and click
 * listeners, because holders are recycled.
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
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Row clicks and avatar clicks are both sent to the shared handler supplied by the adapter.
 */
class ItemCustomerViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {

    internal val avatarImage: BezelImageView = itemView.findViewById(R.id.biv_customer_icon)
    private val name: TextView = itemView.findViewById(R.id.tv_customer_name)
    private val position: TextView = itemView.findViewById(R.id.tv_customer_position)
    private val company: TextView = itemView.findViewById(R.id.tv_customer_company)
    private val clParent: ConstraintLayout = itemView.findViewById(R.id.cl_parent)

    init {
        appearanceColor?.toInt()
    }

    fun bind(item: BaseSearchAdapter.ListItem) {
        // A non-Customer item returns at once and leaves the recycled views unchanged.
        val customer = item.item as? Customer ?: return
        clParent.setOnClickListener {
            handler.itemViewClicked(customer)
        }
        // A non-null constructor colour wins; otherwise the "CUSTOMERS" appearance's main colour
        // tints the initials avatar.
        val default = (appearanceColor
                ?: AppearanceHandler.getAppearance("CUSTOMERS").mainColor)
        val defaultAvatar = DefaultAvatarDrawable.create(
            default,
            customer.firstName,
            customer.lastName
        )
        name.setTextWithSpan(customer.fullName, item.searchString ?: "", StyleSpan(Typeface.BOLD), true)
        // A null or blank title hides the line, so a row reused from a customer who had a title
        // doesn't keep it visible.
        if (customer.title.isNullOrBlank()) position.gone() else {
            position.show()
            position.setTextWithSpan(
                customer.title,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD),
                true
            )
        }

        if (customer.affiliation.isNullOrBlank()) company.gone() else {
            company.show()
            company.setTextWithSpan(
                customer.affiliation,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD),
                true
            )
        }

        // The generated initials drawable covers both the loading state and a failed load.
        GlideApp.with(itemView.context)
            .load(customer.iconPath)
            .placeholder(defaultAvatar)
            .error(defaultAvatar)
            .into(avatarImage)

        avatarImage.setOnClickListener {
            handler.onAvatarImageClick(customer.iconPath, avatarImage)
        }

    }

}
