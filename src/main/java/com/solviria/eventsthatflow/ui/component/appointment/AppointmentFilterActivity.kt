/*
 * Lets a user choose how appointments are arranged and filtered, and returns the choice to the
 * calling screen. The previous choice arrives as a ResultFilter extra in onCreate. The arrange and
 * status sections are built in onPostCreate. The presenter then calls setFilter with the available
 * dates, hosts, locations, topics, teams and metadata dictionaries, and one checkbox tag is built
 * for each. onDoneClick reads the checked tags back by position into those same lists, so every
 * reordering of tags is matched by the same reordering of the data list. Every checkbox change
 * recounts the selections shown in the header.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AppointmentFilter
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appointment.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.appointment.presenter.AppointmentFilterPresenter
import com.solviria.eventsthatflow.ui.component.appointment.view.AppointmentFilterView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.FilterSection
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Acts as the AppointmentFilterView for its presenter. The presenter drives setFilter and
 * showProgress, while this class owns all checkbox state and builds the result from it.
 */
class AppointmentFilterActivity : AdminActivity(), AppointmentFilterView {

    /**
     * Each section's tag at index i stands for element i of the matching list in filter. The day,
     * host, location, topic and group sections get tags only in setFilter.
     */
    private val arrangeFilter by lazy { findViewById<FilterSection>(R.id.arrange_filter) }
    private val statusFilter by lazy { findViewById<FilterSection>(R.id.status_filter) }
    private val dayFilter by lazy { findViewById<FilterSection>(R.id.day_filter) }
    private val hostFilter by lazy { findViewById<FilterSection>(R.id.host_filter) }
    private val locationFilter by lazy { findViewById<FilterSection>(R.id.location_filter) }
    private val topicFilter by lazy { findViewById<FilterSection>(R.id.topics_filter) }
    private val groupFilter by lazy { findViewById<FilterSection>(R.id.group_filter) }
    private val progress by lazy { findViewById<View>(R.id.progress) }
    private val filterContainer by lazy { findViewById<ViewGroup>(R.id.filter_container) }
    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    private val mainContent by lazy { findViewById<ViewGroup>(R.id.main_content) }
    /**
     * Custom section i always corresponds to filter.metadata[i]. setFilter keeps the two aligned
     * by dropping empty dictionaries before building sections.
     */
    private var customFilters = mutableListOf<FilterSection>()
    /**
     * mainColor from this appearance tints the app bar, header, count badge, "view all" links and
     * every tag.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    /**
     * Builds a new StateListDrawable on each call, so each tag gets its own background instance.
     * Checked tags are drawn solid and all other tags with a stroke.
     */
    private fun getItemBackground(): Drawable {
        val defDrawable = ContextCompat.getDrawable(this, R.drawable.bg_stroke_round)
        val checkedDrawable = ContextCompat.getDrawable(this, R.drawable.bg_solid_round)
        return StateListDrawable().apply {
            // The checked state is added before the empty catch-all state, because a
            // StateListDrawable uses the first state set that matches.
            addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            addState(intArrayOf(), defDrawable)
        }
    }

    /**
     * Status tag i corresponds to statuses[i], in enum declaration order.
     */
    private val statuses: List<RoomReservationUserStatus> by lazy { RoomReservationUserStatus.values().toList() }
    /**
     * Every status is a default, so with no prior status selection every status tag starts
     * checked.
     */
    private val defSelectedStatuses: List<RoomReservationUserStatus> by lazy { RoomReservationUserStatus.values().toList() }

    /**
     * Unchecked tags use mainColor text and checked tags use white. The empty array matches any
     * state, so it must come last.
     */
    private val textColors by lazy {
        ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf()),
                intArrayOf(appearance.mainColor, Color.WHITE))
    }

    private val presenter by lazy { AppointmentFilterPresenter(this) }
    /**
     * Set by setFilter and indexed by onDoneClick and getCountFromViews. It stays null until the
     * presenter delivers data.
     */
    private var filter: AppointmentFilter? = null
    /**
     * The selection passed in by the caller, or null when there was none. It is used only to
     * pre-check tags.
     */
    private var resultFilter: ResultFilter? = null
    private val count by lazy { findViewById<TextView>(R.id.tv_count) }
    private val headerText by lazy { findViewById<TextView>(R.id.tv_header_text) }
    private val clear by lazy { findViewById<TextView>(R.id.tv_clear) }
    /**
     * Last value computed by updateFilterCount. onDoneClick returns it as RESULT_FILTERS_COUNT.
     */
    private var filterCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_filter)
        mainContent.applyEdgeToEdge()
        changeStatusBarIconToLight()

        toolbar.apply {
            setTitle(getString(R.string.refine_title).toUpperCase())
            setOkButton(getString(R.string.apply)) { onDoneClick() }
            setCancelButton(getString(R.string.cancel)) { onBackPressed() }
        }

        appBar.run {
            setBackgroundColor(appearance.mainColor)
            // Zeroes the top padding before the inset helper adjusts the padding from system
            // window insets.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(false, true, false, false)
            changeStatusBarIconToLight()
        }

        // A missing extra casts to null, so no tags are pre-checked and statuses fall back to
        // defSelectedStatuses.
        intent?.let { resultFilter = it.getSerializableExtra(EXTRA_FILTER) as ResultFilter? }

        arrangeFilter.setViewAllColor(appearance.mainColor)
        statusFilter.setViewAllColor(appearance.mainColor)
        dayFilter.setViewAllColor(appearance.mainColor)
        hostFilter.setViewAllColor(appearance.mainColor)
        locationFilter.setViewAllColor(appearance.mainColor)
        topicFilter.setViewAllColor(appearance.mainColor)
        groupFilter.setViewAllColor(appearance.mainColor)

        // A 20% alpha tint of mainColor behind the header text.
        headerText.setBackgroundColor(setAlphaColor(appearance.mainColor, 0.2f))
        count.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)


        clear.setOnClickListener { reset() }

        val scrollView = findViewById<ViewGroup>(R.id.id_sv_main)

        scrollView.applyOnlyPaddingSystemWindows(false, false, false, true)
        // With clipping off, scrolled content can draw into the inset padding instead of being cut
        // at it.
        scrollView.clipToPadding = false
    }

    /**
     * Runs after onCreate, so resultFilter is already read when the arrange and status sections
     * pre-check their tags.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Starts the data load. The dynamic sections are filled later, when the presenter calls
        // setFilter.
        presenter.getFilterData()
        createArrange()
        createStatuses()
    }

    override fun onDestroy() {
        // The presenter is released before the activity finishes tearing down.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Each section's checked positions are mapped through the matching filter list to ids, names
     * or dates. For example, if host tags 0 and 2 are checked, result.hosts gets
     * filter.hosts[0].id and filter.hosts[2].id. arrange becomes -1 only if no arrange tag is
     * checked.
     */
    private fun onDoneClick() {
        val result = ResultFilter()

        // The last checked arrange option wins
        result.arrange = (0 until arrangeFilter.tagCount)
                .lastOrNull { (arrangeFilter.getTagAt(it) as CheckBox).isChecked } ?: -1

        // Each list is cleared before filling, so the fresh ResultFilter holds only what is
        // checked now.
        result.dates.clear()
        (0 until dayFilter.tagCount)
                .filter { (dayFilter.getTagAt(it) as CheckBox).isChecked }
                .forEach { result.dates.add(DateTime(filter!!.dates[it].time)) }

        result.hosts.clear()
        (0 until hostFilter.tagCount)
                .filter { (hostFilter.getTagAt(it) as CheckBox).isChecked }
                .forEach { result.hosts.add(filter!!.hosts[it].id) }

        // Locations and topics are matched by roomNameOnRental rather than an id, and setFilter
        // matches pre-checked tags on that name as well.
        result.location.clear()
        (0 until locationFilter.tagCount)
                .filter { (locationFilter.getTagAt(it) as CheckBox).isChecked }
                .forEach { result.location.add(filter!!.locations[it].roomNameOnRental!!) }

        result.topic.clear()
        (0 until topicFilter.tagCount)
                .filter { (topicFilter.getTagAt(it) as CheckBox).isChecked }
                .forEach { result.topic.add(filter!!.topics[it].roomNameOnRental!!) }

        result.group.clear()
        (0 until groupFilter.tagCount)
                .filter { (groupFilter.getTagAt(it) as CheckBox).isChecked }
                .forEach { result.group.add(filter!!.teams[it].teamId!!) }

        // Statuses are returned as lowercase statusName strings, the same form createStatuses
        // matches against.
        result.status.clear()
        (0 until statusFilter.tagCount)
                .filter { (statusFilter.getTagAt(it) as CheckBox).isChecked }
                .forEach { result.status.add(statuses[it].statusName.toLowerCase()) }



        result.custom.clear()
        // A dictionary is added to result.custom, keyed by metadataDictionaryID, only when at
        // least one of its items is checked. A dictionary with no checked items is left out rather
        // than mapped to an empty list.
        customFilters.forEachIndexed { index, fs ->
            val values = arrayListOf<Long>()
            filter?.metadata
                    ?.get(index)
                    ?.let { dic ->

                        (0 until fs.tagCount)
                                .filter { (fs.getTagAt(it) as CheckBox).isChecked }
                                .forEach { values.add(dic.items[it].id) }

                        if (values.isNotEmpty())
                            result.custom[dic.metadataDictionaryID] = values

                    }
        }

        // The count travels with the result so the caller can show it without recounting.
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT, result)
                .putExtra(RESULT_FILTERS_COUNT, filterCount))
        // Finishes the screen through the normal back path after the result is set.
        onBackPressed()
    }

    /**
     * Re-checks the first arrange tag, and its listener unchecks the previous arrange choice.
     * Every other section is cleared, including statuses, which are not returned to their
     * all-checked default.
     */
    private fun reset() {
        (arrangeFilter.getTagAt(0) as CheckBox).isChecked = true
        resetSection(dayFilter)
        resetSection(hostFilter)
        resetSection(locationFilter)
        resetSection(topicFilter)
        resetSection(statusFilter)
        resetSection(groupFilter)
        customFilters.forEach { resetSection(it) }
        updateFilterCount()
    }

    /**
     * Setting isChecked on each tag fires its listener, so the count is refreshed once per tag and
     * again at the end of reset.
     */
    private fun resetSection(section: FilterSection) {
        (0 until section.tagCount).forEach {
            (section.getTagAt(it) as CheckBox).isChecked = false
        }
    }

    /**
     * Each section is shown only if its list is non-empty. A tag is pre-checked when resultFilter
     * contains its key. Past five tags, both the tags and the data list are stably sorted with
     * selected entries first. Because the same predicate drives both sorts, index i still pairs
     * tag i with element i. For example, with 7 hosts and hosts 3 and 6 selected, both lists
     * become 3, 6, 0, 1, 2, 4, 5.
     */
    override fun setFilter(filter: AppointmentFilter) {
        this.filter = filter
        dayFilter.show(filter.dates.isNotEmpty())
        // Dates are labelled in UTC with full weekday and month names, for example "Monday, March
        // 4, 2024". Pre-checking compares DateTime(date) with the stored DateTimes.
        var tags: MutableList<CheckBox> = filter.dates.map { date ->
            val text = DateTime(date).withZone(DateTimeZone.UTC).toString("EEEEE, MMMMM d, yyyy")
            makeTagView(text, dayFilter.tagsViewGroup as FlexboxLayout).apply {
                resultFilter?.dates?.contains(DateTime(date))?.takeIf { it }?.let {
                    isChecked = true
                }
            }
        }.toMutableList()
        // Long lists show the selected entries first
        if (tags.size > 5) {
            // The date list is written back to filter in the new order, so onDoneClick reads the
            // same date for each tag position.
            filter.dates = filter.dates.sortedWith(compareByDescending { resultFilter?.dates?.contains(DateTime(it)) })
            tags = tags.sortedWith(compareBy { !it.isChecked }).toMutableList()
        }
        tags.forEach { dayFilter.addTag(it) }

        hostFilter.show(filter.hosts.isNotEmpty())
        var hostTags = filter.hosts.map { host ->
            makeTagView(host.fullName!!, hostFilter.tagsViewGroup as FlexboxLayout)
                    .apply { resultFilter?.hosts?.contains(host.id)?.takeIf { it }?.let { isChecked = true } }
        }.toMutableList()
        if (hostTags.size > 5) {
            filter.hosts = filter.hosts.sortedWith(compareByDescending { resultFilter?.hosts?.contains(it.id) })
            hostTags = hostTags.sortedWith(compareBy { !it.isChecked }).toMutableList()
        }

        hostTags.forEach { hostFilter.addTag(it) }

        locationFilter.show(filter.locations.isNotEmpty())
        // Locations with a null roomNameOnRental are removed and the trimmed list is written back
        // to filter, so tag positions match list positions.
        var locationTags = filter.locations
                .filterNot { it.roomNameOnRental == null }
                .also { filter.locations = it }
                .map {
                    makeTagView(it.roomNameOnRental!!, locationFilter.tagsViewGroup as FlexboxLayout)
                            .apply {
                                resultFilter?.location?.contains(it.roomNameOnRental)
                                        ?.takeIf { it }?.let { isChecked = true }
                            }
                }.toMutableList()
        if (locationTags.size > 5) {
            filter.locations = filter.locations.sortedWith(compareByDescending { resultFilter?.location?.contains(it.roomNameOnRental) })
            locationTags = locationTags.sortedWith(compareBy { !it.isChecked }).toMutableList()
        }

        locationTags.forEach { locationFilter.addTag(it) }

        topicFilter.show(filter.topics.isNotEmpty())
        var topicTags = filter.topics.map {
            makeTagView(it.roomNameOnRental!!, topicFilter.tagsViewGroup as FlexboxLayout).apply {
                resultFilter?.topic?.contains(it.roomNameOnRental)?.takeIf { it }?.let { isChecked = true }
            }
        }.toMutableList()
        if (topicTags.size > 5) {
            filter.topics = filter.topics.sortedWith(compareByDescending { resultFilter?.topic?.contains(it.roomNameOnRental) })
            topicTags = topicTags.sortedWith(compareBy { !it.isChecked }).toMutableList()
        }

        topicTags.forEach { topicFilter.addTag(it) }

        groupFilter.show(filter.teams.isNotEmpty())
        var groupTags = filter.teams.map {
            makeTagView(it.teamName, groupFilter.tagsViewGroup as FlexboxLayout)
                    .apply { resultFilter?.group?.contains(it.teamId)?.takeIf { it }?.let { isChecked = true } }
        }.toMutableList()
        if (groupTags.size > 5) {
            filter.teams = filter.teams.sortedWith(compareByDescending { resultFilter?.group?.contains(it.teamId) })
            groupTags = groupTags.sortedWith(compareBy { !it.isChecked }).toMutableList()
        }

        groupTags.forEach { groupFilter.addTag(it) }

        // Removes custom sections from any earlier call so that customFilters, rather than stale
        // views, matches the new metadata.
        customFilters.forEach { filterContainer.removeView(it) }
        customFilters.clear()

        // Dictionaries with no items are dropped and the rest written back to filter.metadata.
        // Section i is then built from metadata[i], which is what onDoneClick and
        // getCountFromViews index by.
        filter.metadata.takeIf { it.isNotEmpty() }
                ?.mapNotNull { if (it.items.isNotEmpty()) it else null }
                ?.also { filter.metadata = it }
                ?.forEach { dic ->

                    with(FilterSection(this@AppointmentFilterActivity)) {
                        setViewAllColor(appearance.mainColor)
                        setCollapsable(true)
                        setSection(dic.mane)

                        // Ids previously selected for this dictionary, or an empty list when none
                        // are.
                        val selected = resultFilter?.custom?.get(dic.metadataDictionaryID)
                                ?: listOf()

                        var customTagsViews = dic.items.map {
                            makeTagView(it.name, tagsViewGroup as FlexboxLayout)
                                    .apply { if (selected.contains(it.id)) isChecked = true }
                        }.toMutableList()


                        // Here the reorder depends on how many items were selected, not on how
                        // many tags there are. Items and tags are still sorted with one predicate,
                        // so they stay aligned.
                        if (selected.size > 5) {
                            dic.items = dic.items.sortedWith(compareByDescending { selected.contains(it.id) })
                            customTagsViews = customTagsViews.sortedWith(compareBy { !it.isChecked }).toMutableList()
                        }

                        customTagsViews.forEach { addTag(it) }

                        // The section is added after the fixed sections already in the container,
                        // and its index in customFilters equals the dictionary's index.
                        filterContainer.addView(this)
                        customFilters.add(this)
                    }
                }

        // Recounts after all pre-checks, since tags were checked before their sections were
        // populated.
        updateFilterCount()
    }


    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    /**
     * The default listener for non-arrange tags. Any toggle refreshes the count.
     */
    private val onCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, _ -> updateFilterCount() }
    }

    /**
     * The currently checked arrange tag, or null before the first check.
     */
    private var arrangeCheck: CheckBox? = null

    // Keeps exactly one arrange option checked
    private val onArrangeCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            // The new tag is recorded before the previous tag is unchecked. The uncheck event then
            // does not match arrangeCheck and is not re-checked. If the user unchecks the current
            // tag, it is forced back on, so exactly one arrange option stays checked.
            val previousCheck = arrangeCheck
            arrangeCheck = buttonView as CheckBox
            previousCheck?.isChecked = false
        } else if (buttonView == arrangeCheck) arrangeCheck?.isChecked = true
        updateFilterCount()
    }

    private fun createStatuses() {
        // Tags are added in enum order, so status tag i matches statuses[i].
        statuses.forEach {
            statusFilter.addTag(makeTagView(getString(it.displayStringValue),
                    statusFilter.tagsViewGroup as FlexboxLayout))
        }
        // Lowercase names used to find the tag position for each saved status. Unknown names give
        // index -1 and are skipped.
        val statusesList = statuses.map { it.statusName.toLowerCase() }

        resultFilter?.status
                ?.forEach { s ->
                    statusesList.indexOf(s)
                            .takeIf { i -> i != -1 }
                            ?.let { statusFilter.getTagAt(it) as CheckBox }
                            ?.let { it.isChecked = true }
                } ?: defSelectedStatuses.forEach { s ->
            statuses.indexOf(s)
                    .takeIf { i -> i != -1 }
                    ?.let { statusFilter.getTagAt(it) as CheckBox }
                    ?.let { it.isChecked = true }
        }
        // forEach returns Unit, so the default statuses apply only when resultFilter or its status
        // list is null. An empty saved list checks nothing.
        updateFilterCount()
    }

    /**
     * Builds four arrange tags at positions 0 to 3, with Date checked first. The listener is
     * attached before isChecked is set, so the first check records arrangeCheck.
     */
    private fun createArrange() {
        arrangeFilter.addTag(makeTagView(getString(R.string.date).capitalize(), arrangeFilter.tagsViewGroup as FlexboxLayout,
                onArrangeCheckedChangeListener).apply { isChecked = true })
        arrangeFilter.addTag(makeTagView(getString(R.string.organizer).capitalize(), arrangeFilter.tagsViewGroup as FlexboxLayout,
                onArrangeCheckedChangeListener))
        arrangeFilter.addTag(makeTagView(getString(R.string.location).capitalize(), arrangeFilter.tagsViewGroup as FlexboxLayout,
                onArrangeCheckedChangeListener))
        arrangeFilter.addTag(makeTagView(getString(R.string.customers).capitalize(), arrangeFilter.tagsViewGroup as FlexboxLayout,
                onArrangeCheckedChangeListener))

        // Checking the saved position's tag makes the arrange listener uncheck the Date default. A
        // null arrange leaves Date checked.
        resultFilter?.arrange?.let { position ->
            when (position) {
                date@ResultFilter.DATE ->
                    arrangeFilter
                            .getTagAt(0)
                            .run { this as CheckBox }
                            .run { isChecked = true }
                organizer@ResultFilter.HOST ->
                    arrangeFilter
                            .getTagAt(1)
                            .run { this as CheckBox }
                            .run { isChecked = true }
                location@ResultFilter.LOCATION ->
                    arrangeFilter
                            .getTagAt(2)
                            .run { this as CheckBox }
                            .run { isChecked = true }
                organizer@ResultFilter.CUSTOMER ->
                    arrangeFilter
                            .getTagAt(3)
                            .run { this as CheckBox }
                            .run { isChecked = true }
                organizer@ResultFilter.TOPIC ->
                    arrangeFilter
                            .getTagAt(4)
                            .run { this as CheckBox }
                            .run { isChecked = true }
            }
        }
        updateFilterCount()
    }

    /**
     * Inflates a checkbox without attaching it. The caller attaches it through addTag on the
     * section.
     */
    private fun makeTagView(name: String, layout: FlexboxLayout,
                            listener: CompoundButton.OnCheckedChangeListener? = null): CheckBox {
        return (LayoutInflater.from(this).inflate(R.layout.filter_item, layout, false) as CheckBox)
                .apply {
                    typeface = ResourcesCompat.getFont(this@AppointmentFilterActivity, R.font.gotham_rounded_book)
                    text = name
                    backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
                    background = getItemBackground()
                    setTextColor(textColors)
                    // Arrange tags pass their own listener. All other tags recount on every
                    // change.
                    setOnCheckedChangeListener(listener ?: onCheckedChangeListener)
                }
    }

    companion object {

        /**
         * Result extra carrying the ResultFilter.
         */
        const val RESULT = "apply_filter"
        const val RESULT_FILTERS_COUNT = "com.solviria.eventsthatflow.ui.component.appointment.AppointmentFilterActivity#RESULT_FILTERS_COUNT"
        private const val EXTRA_FILTER = "extra_filter"
        private const val EXTRA_COUNT = "extra_count"

        /**
         * Builds the launch intent. A null filter gives the screen no pre-checked tags.
         */
        fun getIntent(activity: Activity, filter: ResultFilter?, count: Int) =
                Intent(activity, AppointmentFilterActivity::class.java)
                        .putExtra(EXTRA_FILTER, filter)
                        .putExtra(EXTRA_COUNT, count)
    }


    /**
     * Stores the count and updates the badge and header. For example, 1 gives "1" with "FILTER
     * APPLIED", 3 gives "FILTERS APPLIED", and 0 hides the badge and empties the header.
     */
    internal fun updateFilterCount() {
        filterCount = getCountFromViews()

        if (filterCount == 1) {
            count.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            count.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }

        // Runs after the text updates, so a zero count overrides the header text just set.
        if (filterCount == 0) {
            count.hideIfNeeded(); headerText.text = ""
        } else count.showIfNeeded()
    }

    /**
     * Counts checked tags in the day, host, location, topic, group and custom sections. Arrange
     * and status tags are not included. For example, 2 days, 1 host and 2 items in one custom
     * section give 5.
     */
    private fun getCountFromViews(): Int {
        var customFilterSize = 0
        // Custom sections count only when filter.metadata has an entry at the same index. Their
        // checked tags are added one by one.
        customFilters.forEachIndexed { index, fs ->
            val values = mutableListOf<Long>()
            filter?.metadata
                    ?.get(index)
                    ?.let { dic ->

                        (0 until fs.tagCount)
                                .filter { (fs.getTagAt(it) as CheckBox).isChecked }
                                .forEach { values.add(dic.items[it].id) }

                        if (values.isNotEmpty())
                            customFilterSize += values.size
                    }
        }

        // Each fixed section contributes the number of its checked tags.
        return (0 until dayFilter.tagCount).count { (dayFilter.getTagAt(it) as CheckBox).isChecked } +
                (0 until hostFilter.tagCount).count { (hostFilter.getTagAt(it) as CheckBox).isChecked } +
                (0 until locationFilter.tagCount).count { (locationFilter.getTagAt(it) as CheckBox).isChecked } +
                (0 until topicFilter.tagCount).count { (topicFilter.getTagAt(it) as CheckBox).isChecked } +
                (0 until groupFilter.tagCount).count { (groupFilter.getTagAt(it) as CheckBox).isChecked } + customFilterSize
    }

}
