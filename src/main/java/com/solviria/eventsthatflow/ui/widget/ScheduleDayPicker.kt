/*
 * Lays out one tappable view per day in a flex row, each with a day name and a date whose formats
 * get shorter as the number of days grows; a list of more than six days produces no views.
 * Selection is a single index in mSelectedPosition, mirrored onto the children's selected state.
 * Child index equals day index because setDays clears all views before adding them. A tap selects
 * the day and moves an attached ViewPager, and the pager's page changes call select back, so both
 * stay in step.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.viewpager.widget.ViewPager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class ScheduleDayPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FlexboxLayout(context, attrs, defStyle) {

    private val mDays = ArrayList<DateTime>()
    private var mMode = 0
    private var mColor = Color.BLUE
    private val mLayoutInflater: LayoutInflater
    private var mSelectedPosition = -1
    private var mPager: ViewPager? = null
    private var mDateFormatter: DateTimeFormatter? = null
    private var mDayNameFormatter: DateTimeFormatter? = null

    init {
        mLayoutInflater = LayoutInflater.from(context)
        justifyContent = JustifyContent.SPACE_AROUND
        flexDirection = FlexDirection.ROW
    }

    fun setColor(color: Int) {
        // Only views built afterwards pick up the color, so this must be called before setDays.
        mColor = color
    }

    fun setDays(list: List<DateTime>) {
        removeAllViews()

        // An empty list removes the views but keeps the old mDays and mSelectedPosition.
        if (list.isEmpty()) {
            return
        }

        val size = list.size

        definitionMode(size)

        // Example: 8 days set mMode to MORE_DAYS_MODE, and the picker stays empty after
        // removeAllViews.
        if (mMode == MORE_DAYS_MODE){
            return;
        }

        // Example: 5 days use EEE and d, an abbreviated day name above the day of the month. A
        // single day uses EEEE and MMMM d, yyyy.
        mDayNameFormatter = DateTimeFormat.forPattern(DAY_PATTERN_MAP[size])

        mDateFormatter = DateTimeFormat.forPattern(DATE_PATTERN_MAP[size])

        // Reset so that no newly built view starts selected, because populateViews compares each
        // index against this value.
        mSelectedPosition = -1

        mDays.clear()
        mDays.addAll(list)

        populateViews()
    }

    private fun definitionMode(size: Int) {
        when {
            size in 1..6 -> mMode = size
            size > 6 -> mMode = MORE_DAYS_MODE
        }
    }

    private fun populateViews() {
        for (i in 0 until mDays.size) {
            val day = mDays[i]

            val view = makeDayView(day)
            view.isSelected = i == mSelectedPosition
            view.setOnClickListener {
                // select runs before setCurrentItem, so when the pager reports the page, select
                // finds the same index and returns at once.
                select(i)
                mPager?.setCurrentItem(i, true)
            }

            this@ScheduleDayPicker.addView(view)
        }
    }

    fun select(position: Int) {
        if (mSelectedPosition == position)
            return

        // getChildAt returns null for -1 or for any index past the last child. So the first
        // selection has nothing to clear, and an out-of-range position only updates the index.
        val prev = getChildAt(mSelectedPosition)
        if (prev != null) {
            prev.isSelected = false
        }

        val next = getChildAt(position)
        if (next != null) {
            next.isSelected = true
        }

        mSelectedPosition = position
    }

    fun setupViewPager(pager: ViewPager) {
        this.mPager = pager
        // Each call adds another listener to the pager without removing earlier ones; only
        // onPageSelected does anything.
        mPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                select(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun makeDayView(day: DateTime): View {
        // The view is inflated unattached, and populateViews adds it after its click listener is
        // set.
        val view = mLayoutInflater.inflate(R.layout.sdp_day_view, this, false)

        val dayNameView = view.findViewById<TextView>(R.id.name)
        val dateView = view.findViewById<TextView>(R.id.date)

        // The date text uses scheduleSectionColor when selected and white otherwise, drawn over a
        // background tinted with mColor.
        dateView.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
                intArrayOf(DefaultAppearance.Color.scheduleSectionColor, Color.WHITE)))
        dateView.backgroundTintList = ColorStateList.valueOf(mColor)
        dayNameView.setTextColor(mColor)

        if (mDayNameFormatter != null) {
            dayNameView.text = mDayNameFormatter!!.print(day)
        }

        if (mDateFormatter != null) {
            dateView.text = mDateFormatter!!.print(day)
        }

        return view
    }

    companion object {
        /**
         * A marker outside the 1..6 range that definitionMode otherwise stores directly as the
         * mode.
         */
        private const val MORE_DAYS_MODE = 10

        /**
         * Keyed by day count 1 to 6. setDays reads them only after larger counts have returned
         * early.
         */
        private val DAY_PATTERN_MAP = ArrayMap<Int,String>(5)
        private val DATE_PATTERN_MAP = ArrayMap<Int, String>(5)

        init {
            DAY_PATTERN_MAP.put(1, "EEEE") // Full day name

            DAY_PATTERN_MAP.put(2, "EEEE")
            DAY_PATTERN_MAP.put(3, "EEEE")

            DAY_PATTERN_MAP.put(4, "EEE")
            DAY_PATTERN_MAP.put(5, "EEE")

            DAY_PATTERN_MAP.put(6, "EEE")
            DATE_PATTERN_MAP.put(1, "MMMM d, yyyy")

            DATE_PATTERN_MAP.put(2, "MMMM d")
            DATE_PATTERN_MAP.put(3, "MMM d")

            DATE_PATTERN_MAP.put(4, "MMM d")
            DATE_PATTERN_MAP.put(5, "d")

            DATE_PATTERN_MAP.put(6, "d")

        }

    }
}
