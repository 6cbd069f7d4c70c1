/*
 * Shows one schedule day as a name and a formatted date. The constructor inflates the layout into
 * this LinearLayout and keeps its two text views, and each setter then writes only to its own
 * view.
 */
package com.solviria.eventsthatflow.ui.widget.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R

import java.util.Locale

import org.joda.time.DateTime

class ScheduleSingleDayHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val nameText: TextView
    private val dateText: TextView

    init {
        // attachToRoot is true, so the inflated children become this view's own and findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_schedule_single_day_header, this, true)
        nameText = findViewById(R.id.single_day_name)
        dateText = findViewById(R.id.single_day_date)
    }

    fun setDayName(name: String) {
        nameText.text = name
    }

    fun setDayDate(date: DateTime) {
        // MMMM gives the full month name in the default locale's language, and dd always gives two
        // digits, so day 5 shows as 05.
        dateText.text = date.toString(DATE_PATTERN, Locale.getDefault())
    }

    companion object {
        private const val DATE_PATTERN = "MMMM dd, yyyy"
    }
}
