/*
 * Renders a titled section of checkable tags in a flexbox, rebuilt from the strings and selected
 * positions that a FilterSectionItemsAdapter pushes through onDataChanged. Each tag change goes
 * back to the adapter by position and to a FilterItemSelectionListener by text. In single mode the
 * newly checked tag is disabled and the previous one unchecked and re-enabled, so at most one
 * stays checked. A collapsible section caps the flexbox at tagsLinesMaxCount rows, and the
 * view-all button toggles that cap.
 */
package com.solviria.eventsthatflow.ui.widget.filterview

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.widget.AppFlexboxLayout
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class FilterSectionView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, OnFilterDataChangeListener {

    private val sectionTitle: TextView
    private val tagsFlexBoxLayout: AppFlexboxLayout
    private val viewAllButton: TextView

    private var adapter: FilterSectionItemsAdapter<*>? = null
    private var itemSelectionListener: FilterItemSelectionListener? = null

    /**
     * Single mode only: the tag currently checked and disabled, which the next checked tag
     * unchecks and re-enables.
     */
    private var lastSelectedTag: CompoundButton? = null

    var sectionName: String? = null
    @ColorInt var mainColor = ContextCompat.getColor(context, DEF_MAIN_COLOR)
    @SelectionMode var selectionMode = SELECTION_MODE_SINGLE

    var isCollapsible: Boolean = false
    /**
     * Row cap while collapsed; it reaches the flexbox only when isCollapsible is true or when the
     * view-all button collapses it.
     */
    var tagsLinesMaxCount = COLLAPSED_STATE_MAX_ROW_COUNT
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_section, this, true)

        orientation = VERTICAL
        layoutTransition = LayoutTransition()

        // Indices into R.styleable.FilterSection
        context.obtainStyledAttributes(
                attrs, R.styleable.FilterSection,
                0, defStyleAttr
        ).apply {
            sectionName = getString(1)
            isCollapsible = getBoolean(0, false)
            mainColor = getColor(2, ContextCompat.getColor(context, DEF_MAIN_COLOR))
            selectionMode = getInt(3, SELECTION_MODE_SINGLE)
            recycle()
        }

        sectionTitle = findViewById(R.id.section_name)
        tagsFlexBoxLayout = findViewById(R.id.tag_container)
        viewAllButton = findViewById(R.id.view_all)

        // Runs after the styled attributes are read, since it uses sectionName, isCollapsible and
        // mainColor.
        initTextViews()
        initClicks()
    }

    private fun initTextViews() {
        sectionTitle.setTextOrHide(sectionName)
        // Non-collapsible sections get EXPANDABLE_STATE_ROW_COUNT, the same value
        // viewAllButtonClicked sets when expanding.
        tagsFlexBoxLayout.maxRowCount = if (isCollapsible) tagsLinesMaxCount else EXPANDABLE_STATE_ROW_COUNT
        viewAllButton.apply {
            setTextColor(mainColor)
            text = context.getString(R.string.schedule_refine_view_all)
        }
    }

    private fun initClicks() {
        viewAllButton.setOnClickListener(this)
        tagsFlexBoxLayout.onMeasureCompleteListener = {
            if (isCollapsible) {
                // After each measure, compares the tag count with the tags in the first
                // tagsLinesMaxCount flex lines: 10 tags on lines of 4, 3, 2 and 1 give 9 in the
                // first three, so the button shows, and it stays shown while expanded.
                if (tagsFlexBoxLayout.children.count() > tagsFlexBoxLayout.flexLines.take(tagsLinesMaxCount).sumBy { it.itemCount }) viewAllButton.showIfNeeded() else viewAllButton.goneIfNeeded()

            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_all -> viewAllButtonClicked()
        }
    }

    override fun onDataChanged(items: List<String>, selectedItemsPositions: List<Int>) {
        notifyFlexBoxDataChanged(items, selectedItemsPositions)
    }

    fun setItemSelectionListener(listener: FilterItemSelectionListener) {
        this.itemSelectionListener = listener
    }

    fun setAdapter(adapter: FilterSectionItemsAdapter<*>) {
        this.adapter = adapter
        // Registering triggers notifyDataChanged at once, so tags are built as soon as the adapter
        // is attached.
        adapter.setOnDataChangedListener(this)
    }

    fun setContentColor(@ColorInt color: Int) {
        // Existing tags keep their color; mainColor reaches tags only on the next rebuild in
        // notifyFlexBoxDataChanged.
        this.mainColor = color
        viewAllButton.setTextColor(color)
    }

    /**
     * Every child is an AppFilterTagView from notifyFlexBoxDataChanged, so the CheckBox cast
     * holds; each uncheck fires that tag's listener, removing its item from the adapter.
     */
    fun clearState() {
        (0 until tagsFlexBoxLayout.childCount).forEach {
            (tagsFlexBoxLayout.getChildAt(it) as CheckBox).apply {
                isChecked = false
                isEnabled = true
            }
        }
        if (selectionMode == SELECTION_MODE_SINGLE && tagsFlexBoxLayout.childCount > 0) {
            // Cleared first so the listener leaves the old tag alone; checking the first tag then
            // makes it the sole selected, disabled tag.
            lastSelectedTag = null
            (tagsFlexBoxLayout.getChildAt(0) as CheckBox).isChecked = true
        }
    }

    private fun viewAllButtonClicked() {
        if (tagsFlexBoxLayout.maxRowCount == EXPANDABLE_STATE_ROW_COUNT) {
            tagsFlexBoxLayout.maxRowCount = tagsLinesMaxCount
            viewAllButton.text = context.getString(R.string.schedule_refine_view_all)
        } else {
            tagsFlexBoxLayout.maxRowCount = EXPANDABLE_STATE_ROW_COUNT
            viewAllButton.text = context.getString(R.string.schedule_refine_view_less)
        }
        // Makes the flexbox remeasure with the new row cap.
        tagsFlexBoxLayout.requestLayout()
    }

    private fun notifyFlexBoxDataChanged(items: List<String>, selectedItemsPositions: List<Int>) {
        // Tags are rebuilt from scratch, so lastSelectedTag is cleared along with the old views.
        tagsFlexBoxLayout.removeAllViews()
        lastSelectedTag = null
        items.asSequence().forEachIndexed { index, s ->
            AppFilterTagView(context).apply {
                setTagText(s)
                setTagColor(mainColor)

                // Attached before checking, so each preselected tag is written to the adapter and
                // reported, and in single mode a later preselected tag unchecks an earlier one.
                setOnCheckedChangeListener(getCheckedChangeListener(index))

                if (selectedItemsPositions.contains(index)) {
                    this.isChecked = true
                }
            }.apply(tagsFlexBoxLayout::addView)
        }
    }

    private fun getCheckedChangeListener(position: Int) = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(binding: CompoundButton, isChecked: Boolean) {
            when {
                selectionMode != SELECTION_MODE_SINGLE -> {
                    if (isChecked) adapter?.itemOnPositionSelected(position) else adapter?.itemOnPositionUnselected(position)
                }
                else -> {
                    if (isChecked) {
                        // Unchecking the previous tag fires its own listener, which removes its
                        // item from the adapter and reports it.
                        lastSelectedTag?.apply {
                            this.isChecked = false
                            this.isEnabled = true
                        }
                        lastSelectedTag = binding.apply {
                            // Disabled so the user cannot uncheck the only selected tag by
                            // clicking it again.
                            this.isEnabled = false
                        }
                        adapter?.itemOnPositionSelected(position)
                    } else {
                        // In single mode, unchecks come from the block above or from clearState.
                        adapter?.itemOnPositionUnselected(position)
                    }
                }
            }
            // Fires for programmatic changes as well as clicks, including rebuilds and clearState.
            itemSelectionListener?.onItemSelected(binding.text.toString(), isChecked)
        }
    }

    private class AppFilterTagView(context: Context) : AppCompatCheckBox(context) {
        init {
            isClickable = true
            isFocusable = true

            setPadding(
                    dip(DEF_HORIZONTAL_PADDING_DP),
                    dip(DEF_VERTICAL_PADDING_DP),
                    dip(DEF_HORIZONTAL_PADDING_DP),
                    dip(DEF_VERTICAL_PADDING_DP)
            )

            // Without the check box drawable, the checked state shows only through the background
            // selector and text color.
            buttonDrawable = null
            setGravity(Gravity.START)
            textSize = DEF_TEXT_SIZE_SP
            typeface = ResourcesCompat.getFont(context, R.font.gotham_rounded_book)
            background = ContextCompat.getDrawable(context, R.drawable.selector_bg_filter_item)

            setTagColor(ContextCompat.getColor(context, DEF_COLOR))
        }

        fun setTagText(text: String) {
            this.text = text
        }

        fun setTagColor(color: Int) {
            backgroundTintList = ColorStateList.valueOf(color)
            setTextColor(createTextColorChooser(color))
        }

        /**
         * The unchecked state set comes first so unchecked text uses the tag color; the empty set
         * matches any other state, so checked text uses DEf_TEXT_COLOR, and it must stay last.
         */
        private fun createTextColorChooser(@ColorInt color: Int): ColorStateList {
            val textSelectionStateSet = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf()
            )
            return ColorStateList(
                    textSelectionStateSet,
                    intArrayOf(color, ContextCompat.getColor(context, DEf_TEXT_COLOR))
            )
        }

        companion object {
            private const val DEF_TEXT_SIZE_SP = 14f
            private const val DEF_VERTICAL_PADDING_DP = 11
            private const val DEF_HORIZONTAL_PADDING_DP = 21

            private const val DEF_LINES_COUNT = 1

            @ColorRes
            private val DEF_COLOR = R.color.black_two

            @ColorRes
            private val DEf_TEXT_COLOR = R.color.white_four
        }
    }

    companion object {
        private const val COLLAPSED_STATE_MAX_ROW_COUNT = 3
        /**
         * Row cap for uncollapsed or expanded sections, and the value viewAllButtonClicked checks
         * to detect the expanded state.
         */
        private const val EXPANDABLE_STATE_ROW_COUNT = -1

        @ColorRes
        private val DEF_MAIN_COLOR = R.color.black_four

        /**
         * Values for selectionMode, restricted by the SelectionMode annotation.
         */
        const val SELECTION_MODE_SINGLE = 1
        const val SELECTION_MODE_MULTI = 2
    }

    @IntDef(SELECTION_MODE_SINGLE, SELECTION_MODE_MULTI)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SelectionMode

    /**
     * Receives the tag text and its new checked state on every change.
     */
    interface FilterItemSelectionListener {
        fun onItemSelected(item: String, state: Boolean)
    }
}
