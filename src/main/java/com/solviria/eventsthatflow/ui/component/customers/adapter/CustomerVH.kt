/*
 * Binds one customer to a list row: name, optional title and affiliation, an avatar with a
 * generated fallback, and a comma-separated line of reservation statuses, each colored and
 * followed by a count. bind first tallies statuses into the five counter fields, then builds one
 * text segment per distinct status through createColoredSpanForText, which gets its " (n)" suffix
 * from createCountForStatus. createCountForStatus finds the counter by matching the localized
 * label and clears it after reading. The counters are fields, so they persist across bind calls on
 * a recycled holder.
 */
package com.solviria.eventsthatflow.ui.component.customers.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.FullScreenImageNavigator
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show

class CustomerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val iconView: BezelImageView = itemView.findViewById(R.id.bezelImageView_customer_icon)
    val nameLabelView: TextView = itemView.findViewById(R.id.textView_customer_name)
    val positionLabelView: TextView = itemView.findViewById(R.id.textView_customer_position)
    val companyLabelView: TextView = itemView.findViewById(R.id.textView_customer_company)
    val status: TextView = itemView.findViewById(R.id.textView_customer_status)

    private var reservationPendingCounter: Int = 0
    private var reservationConfirmedCounter: Int = 0
    private var reservationCanceledCounter: Int = 0
    private var reservationDeclinedCounter: Int = 0
    private var reservationPlanedCounter: Int = 0

    /**
     * Null when the view's context does not implement FullScreenImageNavigator; the avatar tap
     * then does nothing.
     */
    private var navigaror: FullScreenImageNavigator? = itemView.context as? FullScreenImageNavigator

    companion object {
        @LayoutRes
        @JvmField
        val LAYOUT_RES_ID: Int =
            R.layout.list_item_customers
    }

    /**
     * The default color is read from AppearanceHandler on each call that omits it; title,
     * affiliation and name all share that color.
     */
    fun bind(customer: Customer, clickListener: () -> Unit, @ColorInt color: Int = AppearanceHandler.getAppearance("CUSTOMERS").mainColor, isCompany: Boolean = false) {
        itemView.setOnClickListener {
            clickListener.invoke()
        }

        // Used as both placeholder and error drawable, so the generated avatar shows while the
        // icon loads and when loading fails.
        val defaultDrawable = DefaultAvatarDrawable.create(
            color,
            customer.firstName,
            customer.lastName,
        )

        nameLabelView.text = customer.fullName
        nameLabelView.setTextColor(color)

        // Because holders are recycled, the else branch must call show() to undo a gone() from an
        // earlier bind.
        if (customer.title.isNullOrBlank()) {
            positionLabelView.gone()
        } else {
            positionLabelView.show()
            positionLabelView.text = customer.title
            positionLabelView.setTextColor(color)

        }

        if (customer.affiliation.isNullOrBlank()) {
            companyLabelView.gone()
        } else {
            companyLabelView.show()
            companyLabelView.text = customer.affiliation
            companyLabelView.setTextColor(color)

        }

        GlideApp.with(itemView.context)
            .load(customer.iconPath)
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .into(iconView)

        iconView.setOnClickListener {
            navigaror?.openFullScreen(customer.iconPath, iconView)
        }

        // The sequence is lazy and is evaluated twice, once by the counting loop and again by
        // toSet. Reservations without a status are skipped both times.
        val filteredAndNotNullStatuses =
            customer.reservations.asSequence().mapNotNull { it.reservationStatus }

        // A status whose name matches none of the five branches is not counted, but it still
        // appears in uniqueStatuses, with no count suffix.
        for (status in filteredAndNotNullStatuses) {
            when (status.statusName) {
                RoomReservationUserStatus.PENDING.statusName -> reservationPendingCounter++
                RoomReservationUserStatus.CONFIRMED.statusName -> reservationConfirmedCounter++
                RoomReservationUserStatus.DECLINED.statusName -> reservationDeclinedCounter++
                RoomReservationUserStatus.CANCELLED.statusName -> reservationCanceledCounter++
                RoomReservationUserStatus.PLANNED.statusName -> reservationPlanedCounter++
            }
        }

        // Statuses that are equal collapse into one entry, and entries are ordered by statusName.
        // For example, two PENDING and one CONFIRMED reservation give counters 2 and 1 and two
        // entries, each shown once with its own count.
        val uniqueStatuses = filteredAndNotNullStatuses.toSet().sortedBy { it.statusName }

        if (uniqueStatuses.isNotEmpty()) {

            // Assigning text replaces whatever a previous bind left. Only the later entries are
            // appended after a ", " separator, so the line has no leading comma.
            status.text = createColoredSpanForText(
                text = getResString(uniqueStatuses.first().displayStringValue),
                color = ContextCompat.getColor(
                    itemView.context,
                    uniqueStatuses.first().statusTextColor
                )
            )

            for (i in 1 until uniqueStatuses.size) {
                // This local shadows the status property, which is why the TextView is reached as
                // this.status.
                val status = uniqueStatuses[i]
                this.status.append(", ")
                this.status.append(
                    createColoredSpanForText(
                        text = getResString(status.displayStringValue),
                        color = ContextCompat.getColor(
                            itemView.context,
                            status.statusTextColor
                        )
                    )
                )
            }
        } else {
            // The text is cleared before the view is hidden so that no stale statuses remain.
            status.text = ""
            status.gone()
        }


        status.setVisibleOrGone(!isCompany)
    }

    /**
     * Only the label range [0, text.length) is colored; the " (n)" suffix keeps the TextView's own
     * color. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is appended next to
     * it.
     */
    private fun createColoredSpanForText(text: String, @ColorInt color: Int): Spannable {
        val countStr = text + createCountForStatus(text)
        val spannable = SpannableString(countStr)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }


    /**
     * The counter is found by comparing the localized label, not the status itself, so this
     * depends on each status having a different label. Each branch returns " (n)" and resets its
     * counter, so a second lookup of the same label returns "". A zero count or an unmatched label
     * also gives "".
     */
    private fun createCountForStatus(text: String): String {
        return when (text) {
            getResString(RoomReservationUserStatus.PENDING.displayStringValue) -> {
                if (reservationPendingCounter > 0) {
                    val textToDraw = " (" + reservationPendingCounter.toString() + ")"
                    reservationPendingCounter = 0
                    textToDraw
                } else {
                    ""
                }
            }

            getResString(RoomReservationUserStatus.CONFIRMED.displayStringValue) -> {
                if (reservationConfirmedCounter > 0) {
                    val textToDraw = " (" + reservationConfirmedCounter.toString() + ")"
                    reservationConfirmedCounter = 0
                    textToDraw
                } else {
                    ""
                }
            }

            getResString(RoomReservationUserStatus.DECLINED.displayStringValue) -> {
                if (reservationDeclinedCounter > 0) {
                    val textToDraw = " (" + reservationDeclinedCounter.toString() + ")"
                    reservationDeclinedCounter = 0
                    textToDraw
                } else {
                    ""
                }
            }

            getResString(RoomReservationUserStatus.CANCELLED.displayStringValue) -> {
                if (reservationCanceledCounter > 0) {
                    val textToDraw = " (" + reservationCanceledCounter.toString() + ")"
                    reservationCanceledCounter = 0
                    textToDraw
                } else {
                    ""
                }
            }

            getResString(RoomReservationUserStatus.PLANNED.displayStringValue) -> {
                if (reservationPlanedCounter > 0) {
                    val textToDraw = " (" + reservationPlanedCounter.toString() + ")"
                    reservationPlanedCounter = 0
                    textToDraw
                } else {
                    ""
                }
            }

            else -> ""
        }
    }
}
