/*
 * Shows a group's header character on a RecyclerView row, tinted with the adapter's appearance
 * color.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.attendee

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import java.util.Locale

class AttendeeItemHeaderViewHolder(
    val appearanceColor: Int,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val nameTextView: TextView =
        view.findViewById(R.id.textView_attendeeInstanceHeader_name)

    init {
        // The tint is set once per holder at 90% opacity: 0.9 * 255 truncates to alpha 229.
        nameTextView.backgroundTintList =
            ColorStateList.valueOf(appearanceColor).withAlpha((0.9 * 255).toInt())
    }

    fun bind(title: Char) {
        // Shown lowercased in the default locale, so the 'A' and 'a' groups look the same.
        nameTextView.text = title.toString().lowercase(Locale.getDefault())
    }

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_instance_selector_attendee_header
    }
}
