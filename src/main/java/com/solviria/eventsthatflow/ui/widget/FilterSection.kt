/*
 * Inflates filter_section into itself and wires a title, an AppFlexboxLayout of tags and a
 * view-all button; callers add, read and clear tags through the members here. The flexbox's
 * maxRowCount holds the display state: 3 when collapsed and -1 when expanded, and a button click
 * toggles between them. A measure listener compares the tag count with the items in the first
 * three flex lines to decide whether the button shows. isCollapsible, set from XML or from
 * setCollapsable, decides whether that listener acts.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

/**
 * A titled group of filter tags that the screen builds and adds itself. A collapsible section
 * shows its first rows and a "view all" button that expands it and collapses it again.
 */
class FilterSection @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val sectionTitle: TextView
    private val tagsFlexBoxLayout: AppFlexboxLayout
    private val viewAllButton: TextView

    private var sectionName: String? = null
    private var isCollapsible: Boolean = false

    /**
     * Exposes the flexbox as a plain ViewGroup for callers that iterate over or add tags.
     */
    val tagsViewGroup: ViewGroup
        get() = tagsFlexBoxLayout

    /**
     * Counts every child of the flexbox, including tags past the collapsed rows.
     */
    val tagCount: Int
        get() = tagsFlexBoxLayout.childCount

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_section, this, true)

        orientation = VERTICAL
        // LayoutTransition lets this layout animate its children appearing, disappearing and
        // resizing.
        layoutTransition = LayoutTransition()

        // Indices into R.styleable.FilterSection, as FilterSectionView reads them.
        context.obtainStyledAttributes(attrs, R.styleable.FilterSection, 0, defStyleAttr).apply {
            sectionName = getString(1)
            isCollapsible = getBoolean(0, false)
            // The TypedArray is recycled only after both values have been read.
            recycle()
        }

        sectionTitle = findViewById(R.id.section_name)
        tagsFlexBoxLayout = findViewById(R.id.tag_container)
        viewAllButton = findViewById(R.id.view_all)

        sectionTitle.setTextOrHide(sectionName)
        // The starting limit comes from XML: collapsible sections open at three rows, others at
        // -1.
        tagsFlexBoxLayout.maxRowCount = if (isCollapsible) COLLAPSED_STATE_MAX_ROW_COUNT else EXPANDABLE_STATE_ROW_COUNT
        viewAllButton.text = context.getString(R.string.schedule_refine_view_all)
        viewAllButton.setTextColor(ContextCompat.getColor(context, R.color.black_four))
        viewAllButton.setOnClickListener { viewAllButtonClicked() }
        // This listener is the only place the button is ever shown.
        tagsFlexBoxLayout.onMeasureCompleteListener = {
            if (isCollapsible) {
                // "View all" shows only while some tags lie beyond the first collapsed rows.
                val shown = tagsFlexBoxLayout.flexLines.take(COLLAPSED_STATE_MAX_ROW_COUNT).sumBy { it.itemCount }
                if (tagsFlexBoxLayout.children.count() > shown) viewAllButton.showIfNeeded() else viewAllButton.goneIfNeeded()
            }
        }
        // Non-collapsible sections hide the button from the start, and the listener never shows it
        // while isCollapsible stays false.
        if (!isCollapsible) viewAllButton.goneIfNeeded()
    }

    fun addTag(tag: View) {
        tagsFlexBoxLayout.addView(tag)
    }

    /**
     * Returns null for an index outside the tags, as ViewGroup.getChildAt does.
     */
    fun getTagAt(index: Int): View? = tagsFlexBoxLayout.getChildAt(index)

    fun removeAllTags() {
        tagsFlexBoxLayout.removeAllViews()
    }

    /**
     * The index of the first tag the predicate accepts, or -1.
     */
    fun findFirstIndexOfTag(predicate: (View) -> Boolean): Int =
        tagsFlexBoxLayout.children.indexOfFirst(predicate)

    fun setViewAllColor(@ColorInt color: Int) {
        viewAllButton.setTextColor(color)
    }

    /**
     * Delegates to setViewAllColor, so both names set the button's text colour.
     */
    fun setViewAllButtonColor(@ColorInt color: Int) = setViewAllColor(color)

    /**
     * Only the row limit changes here; the button's label is left as it is.
     */
    fun setCollapsable(collapsable: Boolean) {
        isCollapsible = collapsable
        // Calling this on an expanded section resets a collapsible one to three rows.
        tagsFlexBoxLayout.maxRowCount = if (isCollapsible) COLLAPSED_STATE_MAX_ROW_COUNT else EXPANDABLE_STATE_ROW_COUNT
    }

    fun setSection(name: String?) {
        sectionName = name
        sectionTitle.setTextOrHide(name)
    }

    private fun viewAllButtonClicked() {
        // The current row limit is the state: at -1 the click collapses to three rows and relabels
        // to view all; otherwise it expands and offers view less.
        if (tagsFlexBoxLayout.maxRowCount == EXPANDABLE_STATE_ROW_COUNT) {
            tagsFlexBoxLayout.maxRowCount = COLLAPSED_STATE_MAX_ROW_COUNT
            viewAllButton.text = context.getString(R.string.schedule_refine_view_all)
        } else {
            tagsFlexBoxLayout.maxRowCount = EXPANDABLE_STATE_ROW_COUNT
            viewAllButton.text = context.getString(R.string.schedule_refine_view_less)
        }
        // requestLayout makes the flexbox lay out again under the new limit.
        tagsFlexBoxLayout.requestLayout()
    }

    companion object {
        /**
         * Rows shown while collapsed; also the number of flex lines the visibility check sums.
         */
        private const val COLLAPSED_STATE_MAX_ROW_COUNT = 3
        /**
         * Marker value put into maxRowCount for the expanded state, and compared against in
         * viewAllButtonClicked.
         */
        private const val EXPANDABLE_STATE_ROW_COUNT = -1
    }
}
