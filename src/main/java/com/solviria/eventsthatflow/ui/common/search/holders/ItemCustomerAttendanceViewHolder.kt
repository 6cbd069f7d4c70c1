/*
 * Binds a Customer search result into a row that shows name, title, affiliation, avatar and an
 * attendance label. The adapter calls bind(item) for each position, and this holder may be reused
 * for different rows. Each bind sets every view's text and visibility again and replaces its click
 * listeners. Clicks on the row and on the avatar go to the shared ListItemClickHandler. The
 * attendance text depends only on whether the status string contains "not".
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
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The appearanceColor passed in overrides the avatar colour; when it is null, the colour is looked
 * up again on every bind.
 */
class ItemCustomerAttendanceViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Left internal because the click handler receives this view along with the icon path.
     */
    internal val avatarImage: BezelImageView = itemView.findViewById(R.id.biv_customer_icon)
    private val name: TextView = itemView.findViewById(R.id.tv_customer_name)
    private val position: TextView = itemView.findViewById(R.id.tv_customer_position)
    private val company: TextView = itemView.findViewById(R.id.tv_customer_company)
    private val clParent: ConstraintLayout = itemView.findViewById(R.id.cl_parent)
    private val attendance: TextView = itemView.findViewById(R.id.tv_attendance)
    private val attendanceStatus: TextView = itemView.findViewById(R.id.attendance_status)

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Items that are not a Customer return before any view is touched, so the row keeps
        // whatever an earlier bind put there.
        val customer = item.item as? Customer ?: return
        // Setting a listener replaces the one from an earlier bind, so each click reports the
        // customer currently bound.
        clParent.setOnClickListener {
            handler.itemViewClicked(customer)
        }
        // The fallback reads the "CUSTOMERS" appearance's mainColor; the initials drawable is
        // built from this colour and the first and last names.
        val default = (appearanceColor
                ?: AppearanceHandler.getAppearance("CUSTOMERS").mainColor)
        val defaultAvatar = DefaultAvatarDrawable.create(
            default,
            customer.firstName,
            customer.lastName
        )
        name.setTextWithSpan(customer.fullName, item.searchString ?: "", StyleSpan(Typeface.BOLD), true)
        // Both branches set visibility because a recycled row may still hide or show this view
        // from a previous customer.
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

        // The initials avatar is shown while the icon loads and again if the load fails.
        GlideApp.with(itemView.context)
            .load(customer.iconPath)
            .placeholder(defaultAvatar)
            .error(defaultAvatar)
            .into(avatarImage)

        avatarImage.setOnClickListener {
            handler.onAvatarImageClick(customer.iconPath, avatarImage)
        }

        val status = customer.attendanceStatus
        if (status != null) {
            attendance.show()
            attendanceStatus.show()
            when {
                // The status is lowercased and matched anywhere in the string, so "Not Attending"
                // and "NOT_CONFIRMED" both take this branch, while "Attending" or an empty string
                // falls through to the else branch.
                status.toLowerCase().run { contains("not") } -> {
                    attendance.setTextColor(getResColor(R.color.harvard_crimson))
                    attendance.setTextWithSpan(
                        getResString(R.string.not_attending),
                        item.searchString ?: "", StyleSpan(Typeface.BOLD), true
                    )
                    attendanceStatus.setTextWithSpan(
                        getResString(R.string.declined_invitation),
                        item.searchString ?: "", StyleSpan(Typeface.BOLD), true
                    )
                }
                else -> {
                    // Any non-null status without "not" counts as attending, and the second line
                    // always reads as the event speaker text.
                    attendance.setTextColor(getResColor(R.color.msu_green))
                    attendance.setTextWithSpan(
                        getResString(R.string.attending),
                        item.searchString ?: "", StyleSpan(Typeface.BOLD), true
                    )
                    attendanceStatus.setTextWithSpan(
                        getResString(R.string.event_speaker),
                        item.searchString ?: "", StyleSpan(Typeface.BOLD), true
                    )
                }
            }
        } else {
            hideAttendance()
        }
        if (status == null) attendanceStatus.setTextWithSpan(
            getResString(R.string.manually_added),
            item.searchString ?: "", StyleSpan(Typeface.BOLD), true
        )
    }

    /**
     * Hides both attendance lines together so neither is left showing on its own for a customer
     * without a status.
     */
    private fun hideAttendance() {
        attendance.gone()
        attendanceStatus.gone()
    }
}
