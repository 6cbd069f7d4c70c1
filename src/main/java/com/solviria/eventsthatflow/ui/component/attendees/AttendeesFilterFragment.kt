/*
 * Builds a filter panel for an attendee list. It offers one checkbox per team and a two-way choice
 * between first name and last name, both seeded from an AttendeeFilter passed in the arguments.
 * onViewCreated asks the presenter for teams and users, and the presenter answers through setTeams
 * and setUsers, which rebuild the team checkboxes. Every checkbox change recomputes the header
 * badge. The host then reads the outcome through getFilter and getCount. The team tags are kept in
 * the same order as attendeeTeams, so a tag's position maps straight to a team id.
 */
package com.solviria.eventsthatflow.ui.component.attendees

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.flexbox.FlexboxLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.attendees.presenter.AttendeesFilterPresenter
import com.solviria.eventsthatflow.ui.component.attendees.view.AttendeesFilterView
import com.solviria.eventsthatflow.ui.widget.FilterSection
import com.solviria.eventsthatflow.utils.SeminarUserUtils
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.setGoneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class AttendeesFilterFragment : BaseFragment(R.layout.fragment_people_filter), AttendeesFilterView {

    companion object {
        val TAG: String = AttendeesFilterFragment::class.java.simpleName
        private const val EXTRA_FILTER = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterFragment#filter"
        private const val EXTRA_SECTION_COLOR = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterFragment#section_color"
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterFragment#is_company"
        private const val EXTRA_PEOPLE_COUNT = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterFragment#people_count"
        private const val EXTRA_IS_FROM_SCHEDULE = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterFragment#is_from_schedule"
        private const val EXTRA_EVENT_ID = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFilterFragment#is_event_id"

        /**
         * eventId is stored only when non-null; otherwise Bundle.getLong later returns 0 for the
         * missing key.
         */
        fun newInstance(
                filter: AttendeeFilter?,
                sectionColor: Int,
                isCompany: Boolean = false,
                peopleCount: Int = 0,
                isFromSchedule: Boolean = false,
                eventId: Long? = null
                       ): AttendeesFilterFragment {
            val fragment = AttendeesFilterFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_FILTER, filter)
            args.putInt(EXTRA_SECTION_COLOR, sectionColor)
            args.putBoolean(EXTRA_IS_COMPANY, isCompany)
            args.putInt(EXTRA_PEOPLE_COUNT, peopleCount)
            args.putBoolean(EXTRA_IS_FROM_SCHEDULE, isFromSchedule)
            eventId?.let { args.putLong(EXTRA_EVENT_ID, it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first use with the company flag, which is false when the arguments or the key are
     * absent.
     */
    private val presenter: AttendeesFilterPresenter by lazy {
        AttendeesFilterPresenter(this, arguments?.getBoolean(EXTRA_IS_COMPANY)
                ?: false)
    }
    /**
     * These lazy lookups call view!!, so their first access must come after the view exists; the
     * found view is cached from then on.
     */
    private val groupFilter by lazy { view!!.findViewById<FilterSection>(R.id.group_filter) }
    private val arrangeBy by lazy { view!!.findViewById<FilterSection>(R.id.arrange_filter) }
    private val groupByLabel by lazy { view!!.findViewById<TextView>(R.id.textView_filter_by_group_label) }
    private val filterSectionTitle by lazy { view!!.findViewById<TextView>(R.id.textView_filter_titleFilter) }
    private val content by lazy { view!!.findViewById<ScrollView>(R.id.sv_content) }
    private var attendeeTeams = mutableListOf<AttendeeTeam>()
    private lateinit var filter: AttendeeFilter
    private val isFromSchedule by lazy { arguments?.getBoolean(EXTRA_IS_FROM_SCHEDULE) ?: false }
    /**
     * Bundle.getInt returns 0 for a missing key, so the default colour applies only when there are
     * no arguments at all.
     */
    private val appearanceColor: Int by lazy { arguments?.getInt(EXTRA_SECTION_COLOR) ?: DefaultAppearance.Color.attendeesSectionColor }
    /**
     * The entry order matters because the first matching state wins: a state with the minus sign
     * matches unchecked items, which get the section colour, and the empty array catches
     * everything else, which is white.
     */
    private val textColors
        get() = ColorStateList(
                arrayOf(
                        intArrayOf(-android.R.attr.state_checked), intArrayOf()
                       ),
                intArrayOf(
                        arguments?.getInt(EXTRA_SECTION_COLOR) ?: DefaultAppearance.Color.attendeesSectionColor,
                        Color.WHITE
                )
                              )
    /**
     * Each read builds a new StateListDrawable, so every checkbox gets its own instance. The
     * checked state maps to the solid shape and the empty catch-all to the stroked one, and it
     * must come last.
     */
    private val itemBackground: Drawable
        get() =
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked),
                        ContextCompat.getDrawable(context!!, R.drawable.bg_solid_round))
                addState(intArrayOf(),
                        ContextCompat.getDrawable(context!!, R.drawable.bg_stroke_round))
            }
    private val countView by lazy { view!!.findViewById<TextView>(R.id.tv_count) }
    private val headerText by lazy { view!!.findViewById<TextView>(R.id.tv_header_text) }
    private val clear by lazy { view!!.findViewById<TextView>(R.id.tv_clear) }
    private var filterCount: Int = 0
    /**
     * Used by the team checkboxes, so each toggle refreshes the applied-filter badge.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { compoundButton, b ->
            updateFilterCount()
        }
    }
    /**
     * Makes the arrange boxes behave like radio buttons. Checking one records it and unchecks the
     * previous one. That uncheck re-enters this listener with b false, but it no longer matches
     * arrangeCheck, so nothing else happens. Unchecking the current box re-checks it, which keeps
     * exactly one box ticked.
     */
    private val onArrangeCheckedChangeListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, b ->
        if (b) {
            val tempCheck = arrangeCheck
            arrangeCheck = compoundButton as CheckBox
            tempCheck?.isChecked = false
        } else if (compoundButton == arrangeCheck) {
            arrangeCheck?.isChecked = true
        }
        updateFilterCount()
    }
    private var arrangeCheck: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter is read from the arguments on first creation and again on recreation, so the
        // later reads in onViewCreated and createArrange always find it set.
        filter = arguments?.getParcelable(EXTRA_FILTER) ?: AttendeeFilter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        content.clipToPadding = true
        content.applyOnlyPaddingSystemWindows(bottom = true)
        headerText.setBackgroundColor(appearanceColor.setAlphaColor(0.2f))
        countView.backgroundTintList = ColorStateList.valueOf(appearanceColor)
        clear.setOnClickListener { reset() }
        // Team loading runs for both modes. The schedule mode loads users for the stored event and
        // hides the group section.
        presenter.apply {
            getTeams(filter)
            if (isFromSchedule) {
                arguments?.let { loadScheduleUsers(it.getLong(EXTRA_EVENT_ID)) }
                filterSectionTitle.gone()
                groupFilter.gone()
            } else {
                getAllMembers()
                getAttendeesCount(filter)
            }
        }
        groupFilter.setViewAllButtonColor(arguments?.getInt(EXTRA_SECTION_COLOR) ?: DefaultAppearance.Color.attendeesSectionColor)
        // Runs after the presenter calls so that the arrange boxes are created once per view.
        createArrange()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    //region AttendeesFilterView
    override fun setTeams(teams: List<AttendeeTeam>, isSkipEmpty: Boolean) {

        // Visibility follows whether any teams arrived, before the tags are rebuilt.
        toggleByGroupVisibility(teams.isNotEmpty())

        attendeeTeams = teams.toMutableList()

        // Old tags are cleared so that tag positions stay aligned with the new attendeeTeams list.
        groupFilter.removeAllTags()
        if (attendeeTeams.isEmpty() && isSkipEmpty) {
            filterSectionTitle.gone()
            groupFilter.gone()
        } else {
            (attendeeTeams.map {
                // Setting isChecked here fires the count listener that makeTeamView has already
                // attached, so the badge reflects teams restored from the saved filter.
                makeTeamView(it.teamName, groupFilter.tagsViewGroup as FlexboxLayout).apply {
                    val filterGroup = filter.filterGroup
                    filterGroup?.let { filter ->
                        if (filter.contains(it.teamId)) {
                            isChecked = true
                        }
                    }
                }
            }).forEach { groupFilter.addTag(it) }
        }
    }

    override fun setUsers(seminarUsers: List<SeminarUser>) {
        // When users exist but no teams were loaded, an empty, non-skipping setTeams call hides
        // the group section and leaves no tags.
        if (attendeeTeams.isEmpty() && seminarUsers.isNotEmpty()) {
            setTeams(mutableListOf(), false)
        }
        SeminarUserUtils.sort(seminarUsers)
    }

    override fun setAttendeesCount(size: Int) {

    }
    //endregion

    fun getFilter(): AttendeeFilter {

        // Tag i stands for attendeeTeams[i], so the checked positions translate directly into team
        // ids.
        val filterGroupIds = mutableListOf<Long>()

        (0 until groupFilter.tagCount).filter { (groupFilter.getTagAt(it) as CheckBox).isChecked }.forEach {
            filterGroupIds.add(attendeeTeams[it].teamId)
        }
        // No selection is stored as null rather than as an empty array.
        filter.filterGroup = if (filterGroupIds.isEmpty()) null else filterGroupIds.toLongArray()

        // A return of -1 means no arrange box is checked, and that falls back to 0 (first name).
        val index = arrangeBy.findFirstIndexOfTag { (it as CheckBox).isChecked }

        filter.arrange = if (index != -1) index else 0

        // The same filter instance held by the fragment is changed in place and returned.
        return filter
    }

    /**
     * Holds the last count computed by updateFilterCount and stays 0 until a team checkbox
     * changes.
     */
    fun getCount() = filterCount

    /**
     * Each uncheck fires the count listener, so the badge drops to 0. Checking arrange tag 0 then
     * unchecks the last-name box through the radio listener.
     */
    private fun reset() {
        for (i in 0 until groupFilter.tagCount) {
            (groupFilter.getTagAt(i) as CheckBox).isChecked = false
        }
        arrangeBy.getTagAt(0)?.let { (it as CheckBox).isChecked = true }
    }

    private fun createArrange() {
        // Inflated against the group tags container only to get layout params; the box itself is
        // added to arrangeBy. Checking it here runs the radio listener, which records it as
        // arrangeCheck.
        this.makeTeamView(getString(R.string.filter_first_name).capitalize(),
                groupFilter.tagsViewGroup as FlexboxLayout,
                onArrangeCheckedChangeListener).run {
            isChecked = true
            arrangeBy.addTag(this)
        }
        this.makeTeamView(getString(R.string.filter_last_name).capitalize(),
                groupFilter.tagsViewGroup as FlexboxLayout,
                onArrangeCheckedChangeListener).run {
            arrangeBy.addTag(this)
        }

        // For example, arrange 1 checks the last-name box, and the listener then unchecks first
        // name. Values other than 0 or 1 leave first name checked.
        when (filter.arrange) {
            0 -> (arrangeBy.getTagAt(0) as CheckBox).isChecked = true
            1 -> (arrangeBy.getTagAt(1) as CheckBox).isChecked = true
        }
    }

    private fun makeTeamView(
            name: String,
            layout: FlexboxLayout,
            listener: CompoundButton.OnCheckedChangeListener? = null
                            ): CheckBox {
        // attachToRoot is false, so the caller decides which section the box is added to.
        return (LayoutInflater.from(context).inflate(R.layout.filter_item, layout, false) as CheckBox).apply {
            this@AttendeesFilterFragment.context?.let { typeface = ResourcesCompat.getFont(it, R.font.gotham_rounded_book) }
            text = name
            backgroundTintList = ColorStateList.valueOf(arguments?.getInt(EXTRA_SECTION_COLOR) ?: DefaultAppearance.Color.attendeesSectionColor)
            background = itemBackground
            setTextColor(textColors)
        }.also {
            // The arrange boxes pass their own listener; team boxes get the count listener.
            when (listener) {
                null -> it.setOnCheckedChangeListener(onCheckedChangeListener)
                else -> it.setOnCheckedChangeListener(listener)
            }
        }
    }

    /**
     * Example: two checked teams show "2" with the plural header, and one checked team shows "1"
     * with the singular header.
     */
    private fun updateFilterCount() {
        filterCount = getSelectedFiltersCount()
        if (filterCount == 1) {
            countView.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            countView.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }
        // Zero overrides the text set above, which hides the badge and blanks the header.
        if (filterCount == 0) {
            countView.hideIfNeeded()
            headerText.text = ""
        } else {
            countView.showIfNeeded()
        }
    }

    /**
     * Only team tags are counted; the arrange choice never adds to the badge.
     */
    private fun getSelectedFiltersCount(): Int {
        val count = mutableListOf<Int>()
        for (i in 0 until groupFilter.tagCount) {
            if ((groupFilter.getTagAt(i) as CheckBox).isChecked) count.add(i)
        }
        return count.size
    }

    /**
     * The title, label and section always change together.
     */
    private fun toggleByGroupVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                filterSectionTitle.setVisibleIfNeeded()
                groupByLabel.setVisibleIfNeeded()
                groupFilter.setVisibleIfNeeded()
            }
            else -> {
                filterSectionTitle.setGoneIfNeeded()
                groupByLabel.setGoneIfNeeded()
                groupFilter.setGoneIfNeeded()
            }
        }
    }
}
