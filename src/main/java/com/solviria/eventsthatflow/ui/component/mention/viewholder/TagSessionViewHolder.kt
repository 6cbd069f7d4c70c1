/*
 * Binds a session suggestion row: the name with the filter match in bold, a line from start to end
 * time, and a subtitle. Tapping the row passes the model to the callback.
 */
package com.solviria.eventsthatflow.ui.component.mention.viewholder

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan

class TagSessionViewHolder(
    itemView: View,
    private val onItemClickListener: (item: MentionSuggestionModel) -> Unit
) : RecyclerView.ViewHolder(itemView), TagFilteredViewHolder {

    private val date = itemView.findViewById<TextView>(R.id.textView_date)

    private val name = itemView.findViewById<TextView>(R.id.textView_sessionName)

    private val subtitle = itemView.findViewById<TextView>(R.id.textView_sessionDescription)

    fun bind(model: MentionSuggestionModel, filterQuery: String) {
        name.text = model.name

        // Both dates must be non-null, or the double-bang throws. The start uses the full weekday,
        // month, day and time pattern and the end only the time, joined by " - ". Uppercase AM and
        // PM are then lowercased, so a line ending "9:00 AM - 10:30 AM" ends "9:00 am - 10:30 am".
        @Suppress("WARNINGS")
            date.text = StringBuilder()
            .append(model.startDate!!.toString(SESSION_DATE_TIME_FORMAT))
            .append(" - ")
            .append(model.endDate!!.toString(SESSION_END_TIME_FORMAT))
            .toString()
            .replace(AM_UPPER_CASE, AM_LOVER_CASE)
            .replace(PM_UPPER_CASE, PM_LOVER_CASE)

        subtitle.setTextOrHide(model.subtitle)

        // Runs after the name is set, because the highlight reads the text back from the view.
        applyFilterQuery(filterQuery)

        itemView.setOnClickListener {
            onItemClickListener.invoke(model)
        }
    }

    @Suppress("ObjectLiteralToLambda")
    override fun applyFilterQuery(filterQuery: String) {
        if (filterQuery.isEmpty()) {
            name.text = name.text.toString()
        } else {
            name.setTextWithSpan(name.text.toString(), filterQuery, StyleSpan(Typeface.BOLD), true)
        }
    }

    companion object {
        private const val SESSION_DATE_TIME_FORMAT = "EEEE, MMMM d, h:mm a"
        private const val SESSION_END_TIME_FORMAT = "h:mm a"
        private const val AM_UPPER_CASE = "AM"
        private const val PM_UPPER_CASE = "PM"
        private const val AM_LOVER_CASE = "am"
        private const val PM_LOVER_CASE = "pm"
    }
}
