/*
 * Inflates the upcoming-appointment layout and fills its date, body, organizer, location and
 * status text views from an ItemUpcomingAppointment. Each value is resolved by processString from
 * the item's Spanned value and string resource pair. A field that resolves to null leaves its
 * view's layout text as it is, except location, whose view is hidden. The status colour is applied
 * only when statusColorRes is set.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone

/**
 *  Provider for [ItemUpcomingAppointment]
 */
fun makeUpcomingAppointment(
    item: ItemUpcomingAppointment,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout
): View {
    val view = layoutInflater.inflate(R.layout.dialog_fragment_customizible_upcomig_appointment, itemContainer, false) as ViewGroup
    val tvDate = view.findViewById<TextView>(R.id.tv_date)
    val tvBodyText = view.findViewById<TextView>(R.id.tv_body_text)
    val tvOrganizer = view.findViewById<TextView>(R.id.tv_organizer)
    val tvLocation = view.findViewById<TextView>(R.id.tv_location)
    val tvStatus = view.findViewById<TextView>(R.id.tv_status)

    processString(text = item.date, textRes = item.dateRes, ctx = ctx)
        ?.let { tvDate.text = it }
    processString(text = item.bodyText, textRes = item.bodyTextRes, ctx = ctx)
        ?.let { tvBodyText.text = it }
    processString(text = item.organizer, textRes = item.organizerRes, ctx = ctx)
        ?.let { tvOrganizer.text = it }
    // The let block returns Unit, not null, so gone() runs only when processString returns null,
    // which removes the location row from the layout.
    processString(text = item.location, textRes = item.locationRes, ctx = ctx)
        ?.let { tvLocation.text = it } ?: tvLocation.gone()
    processString(text = item.status, textRes = item.statusRes, ctx = ctx)
        ?.let { tvStatus.text = it }
    // The colour is set independently of the status text, so it also tints the layout's default
    // status text when no status is given.
    item.statusColorRes?.let { tvStatus.setTextColor(ctx.getResColor(it)) }

    return view
}
