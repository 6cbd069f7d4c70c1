/*
 * Shows a filter screen for a collection category and returns the chosen filter to the caller as
 * an activity result. The caller's ResultFilter seeds the screen. The fixed arrange and
 * offline-access sections are built in onCreate, while the type and topic sections are rebuilt by
 * setFilterData once the presenter has data for the category id. Checkbox state is copied back
 * into the shared `result` by internalizeResult, which maps checked tag positions to list entries,
 * so tags must stay in the same order as the data lists. Every checkbox change recounts the
 * selected filters through updateFilterCount, and that count is returned with the filter.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.databinding.DataBindingUtil

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCollectionsDetailsFilterBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.collections.model.FilterData
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.collections.presenter.CollectionsDetailFilterPresenter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionsDetailFilterView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.FilterSection
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

/**
 * Implements CollectionsDetailFilterView so the presenter can hand back FilterData through
 * setFilterData.
 */
class CollectionsDetailFilterActivity : AdminActivity(), CollectionsDetailFilterView {

    companion object {

        private const val EXTRA_FILTER =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#filter"

        private const val EXTRA_IS_DEEPLINK =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#is_deeplink"

        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#is_company"

        private const val EXTRA_CATALOG_CATEGORY_ID =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#catalog_category_id"

        /**
         * Holds the same key string as EXTRA_FILTER, so the incoming filter and the returned
         * filter use one extra name.
         */
        const val RESULT_FILTER =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#filter"

        const val RESULT_SELECTED_FILTERS_COUNT =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#selected_filter_count"

        /**
         * The filter extra is only added when non-null; without it onCreate keeps a fresh default
         * ResultFilter.
         */
        fun getStartIntent(
            context: Context,
            catalogCategoryId: Long,
            filter: ResultFilter?,
            isCompany: Boolean = false,
            isDeeplink: Boolean = false,
        ) = Intent(context, CollectionsDetailFilterActivity::class.java).apply {
            putExtra(EXTRA_CATALOG_CATEGORY_ID, catalogCategoryId)
            if (filter != null) {
                putExtra(EXTRA_FILTER, filter)
            }
            putExtra(EXTRA_IS_COMPANY, isCompany)
            putExtra(EXTRA_IS_DEEPLINK, isDeeplink)
        }
    }

    private lateinit var binding: ActivityCollectionsDetailsFilterBinding

    private val isCompany: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_COMPANY, false) }

    private val isDeeplink: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_DEEPLINK, false) }

    private val appearanceColor: Int by lazy {
        // The deeplink flag is checked before the plain company flag: for example isCompany = true
        // with isDeeplink = false skips both deeplink branches and uses "COMPANY_COLLECTIONS",
        // while both false falls through to "CATALOG".
        if (isCompany && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM_COMPANY").mainColor
        } else if (!isCompany && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM").mainColor
        } else if (isCompany) {
            AppearanceHandler.getAppearance("COMPANY_COLLECTIONS").mainColor
        } else {
            AppearanceHandler.getAppearance("CATALOG").mainColor
        }
    }

    private val presenter by lazy { CollectionsDetailFilterPresenter(this) }

    private val textColors: ColorStateList by lazy {
        // The state sets are matched in order, so the unchecked entry must come before the empty
        // wildcard: unchecked tags get the appearance color and checked ones white text.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(appearanceColor, Color.WHITE)
        ColorStateList(states, colors)
    }

    private val count: TextView by lazy {
        binding.headerLayout.findViewById<TextView>(R.id.tv_count)
    }

    private val headerText: TextView by lazy {
        binding.headerLayout.findViewById<TextView>(R.id.tv_header_text)
    }

    private val clear: TextView by lazy {
        binding.headerLayout.findViewById<TextView>(R.id.tv_clear)
    }

    /**
     * Each read builds a new StateListDrawable, so every tag gets its own instance: solid
     * background when checked, outlined otherwise, with the empty state set last as the fallback.
     */
    private val itemBackground: Drawable
        get() {
            val selectedDrawable = ContextCompat.getDrawable(this, R.drawable.bg_solid_round)
            val unselectedDrawable = ContextCompat.getDrawable(this, R.drawable.bg_stroke_round)
            return StateListDrawable().also {
                it.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
                it.addState(intArrayOf(), unselectedDrawable)
            }
        }

    /**
     * Used as the default for type and topic tags, which have no mutual exclusion and only need
     * the count refreshed.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, _ -> updateFilterCount() }
    }

    // Keeps only one arrange option checked at a time
    private val onArrangeCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Unchecking the previous box fires this listener again with isChecked false,
                // which only recounts; the new box is then remembered as the current choice.
                arrangeCheck?.isChecked = false
                arrangeCheck = buttonView as CheckBox
            }
            updateFilterCount()
        }

    // Keeps only one offline access option checked at a time
    private val onOfflineAccessCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                offlineAccessCheck?.isChecked = false
                offlineAccessCheck = buttonView as CheckBox
            }
            updateFilterCount()
        }

    /**
     * Stays null until setFilterData runs; while null, internalizeResult leaves the types and
     * topics in `result` untouched.
     */
    private var filter: FilterData? = null

    /**
     * Mutable and shared: restored from the intent in onCreate, read when building tags, and
     * rewritten by internalizeResult before data is reloaded or returned.
     */
    private var result: ResultFilter = ResultFilter()

    private var arrangeCheck: CheckBox? = null

    private var offlineAccessCheck: CheckBox? = null

    /**
     * Cached by updateFilterCount so onDoneClick can return the last computed count.
     */
    private var filterCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collections_details_filter)

        binding.includeAppBar.toolbar.apply {
            title = getString(R.string.refine_title)
            setOkButton(getString(R.string.apply)) { onDoneClick() }
            setCancelButton(getString(R.string.cancel)) { onBackPressed() }
        }

        intent.getParcelableExtra<ResultFilter?>(EXTRA_FILTER)?.let {
            result = it
        }

        changeStatusBarIconToLight()

        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.appBar.apply {
            // Clears the layout's own top padding before the top system-window padding is applied,
            // so the app bar's top padding comes only from that call.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.svMain.apply {
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
            applyEdgeToEdge()
        }

        headerText.setBackgroundColor(appearanceColor.setAlphaColor(0.2f))

        count.backgroundTintList = ColorStateList.valueOf(appearanceColor)
        clear.setOnClickListener { reset() }
        // A missing category id falls back to 0L; the type and topic sections stay empty until
        // setFilterData is called.
        presenter.loadFilterData(intent.getLongExtra(EXTRA_CATALOG_CATEGORY_ID, 0L))

        // These run after `result` is restored, so the saved arrange and offline-access indices
        // can be reapplied.
        createArrangeBy()
        createByOfflineAccess()

        with(binding) {
            filterSectionCollectionFilterArrange.setViewAllButtonColor(appearanceColor)
            filterSectionCollectionFilterOfflineAccess.setViewAllButtonColor(appearanceColor)
            filterSectionCollectionFilterType.setViewAllButtonColor(appearanceColor)
            filterSectionCollectionFilterTopics.setViewAllButtonColor(appearanceColor)
        }
    }

    /**
     * Checking index 0 in each single-choice section goes through its listener, which unchecks the
     * earlier choice, so both sections return to their first option ("recently added" and "all").
     */
    private fun reset() {
        binding.filterSectionCollectionFilterType.tagsViewGroup.children.forEach { (it as CheckBox).isChecked = false }
        binding.filterSectionCollectionFilterTopics.tagsViewGroup.children.forEach { (it as CheckBox).isChecked = false }
        (binding.filterSectionCollectionFilterArrange.tagsViewGroup[0] as? CheckBox)?.isChecked = true
        (binding.filterSectionCollectionFilterOfflineAccess.tagsViewGroup[0] as? CheckBox)?.isChecked = true
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setFilterData(data: FilterData) {
        // Must run before `filter` is replaced: it maps the currently checked tags against the old
        // lists, so selections made on the previous data are kept in `result` and can be
        // re-checked below.
        internalizeResult()
        filter = data

        binding.filterSectionCollectionFilterType.removeAllTags()
        binding.filterSectionCollectionFilterType.also { filterSection ->
            data.types.forEach {
                val tag = filterSection.makeTagView(it).also { tag ->
                    if (it in result.types) {
                        tag.isChecked = true
                    }
                }
                filterSection.addTag(tag)
            }
            // A section with no entries is passed false, and its tags were cleared above.
            filterSection.show(data.types.isNotEmpty())
        }

        binding.filterSectionCollectionFilterTopics.removeAllTags()
        binding.filterSectionCollectionFilterTopics.also { filterSection ->
            data.topics.forEach { cloud ->
                val tag = filterSection.makeTagView(cloud.text).also { tag ->
                    if (result.topics.containsWhere { it.text == cloud.text }) {
                        tag.isChecked = true
                    }
                }
                filterSection.addTag(tag)
            }
            filterSection.show(data.topics.isNotEmpty())
        }

        updateFilterCount()
    }

    private fun onDoneClick() {
        internalizeResult()

        val resultIntent = Intent()
        // `result` was refreshed just above, so the returned filter matches the boxes on screen
        // together with the count from the last update.
        resultIntent.putExtra(RESULT_FILTER, result)
        resultIntent.putExtra(RESULT_SELECTED_FILTERS_COUNT, filterCount)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun internalizeResult() {
        // indexOfLast gives -1 when no arrange option is checked, and createArrangeBy treats -1 as
        // nothing to restore.
        result.arrange = binding.filterSectionCollectionFilterArrange.let { section ->
            (0 until section.tagCount).indexOfLast {
                (section.getTagAt(it) as CheckBox).isChecked
            }
        }

        // Unlike arrange, no checked box falls back to 0, the "all" option, not -1.
        result.offlineAccess = binding.filterSectionCollectionFilterOfflineAccess.let { section ->
            (0 until section.tagCount).lastOrNull {
                (section.getTagAt(it) as CheckBox).isChecked
            } ?: 0
        }

        // Tag position i is read as types[i], which holds because setFilterData adds one tag per
        // entry in list order. An empty list skips the clear, so earlier selections stay in
        // `result`.
        filter?.types?.let { types ->
            if (types.isNotEmpty()) {
                result.types.clear()
                binding.filterSectionCollectionFilterType.let { section ->
                    (0 until section.tagCount).filter {
                        (section.getTagAt(it) as CheckBox).isChecked
                    }.forEach {
                        result.types.add(types[it])
                    }
                }
            }
        }

        filter?.topics?.let { topics ->
            if (topics.isNotEmpty()) {
                result.topics.clear()
                binding.filterSectionCollectionFilterTopics.let { section ->
                    (0 until section.tagCount).filter {
                        (section.getTagAt(it) as CheckBox).isChecked
                    }.forEach {
                        result.topics.add(topics[it])
                    }
                }
            }
        }
    }

    /**
     * Adds three options at indices 0, 1 and 2; for example a saved arrange of 2 checks "by type",
     * and the exclusive listener unchecks the default "recently added".
     */
    private fun createArrangeBy() {
        with(binding.filterSectionCollectionFilterArrange) {
            makeTagView(
                title = getString(R.string.recently_added),
                listener = onArrangeCheckedChangeListener,
            ).also {
                // The listener is already attached by makeTagView, so this check also records the
                // box as arrangeCheck before it is added.
                it.isChecked = true
                addTag(it)
            }

            makeTagView(getString(R.string.by_az), listener = onArrangeCheckedChangeListener).also {
                addTag(it)
            }

            makeTagView(getString(R.string.by_type), listener = onArrangeCheckedChangeListener).also {
                addTag(it)
            }
            // Restore applies to any saved index within the available options.
            result.arrange.takeIf { it != -1 }?.let { index ->
                if (index < tagCount) {
                    (getTagAt(index) as CheckBox).isChecked = true
                }
            }
            updateFilterCount()
        }
    }

    /**
     * Adds two options: index 0 "all", checked by default, and index 1 "downloaded only", which a
     * saved offlineAccess of 1 restores.
     */
    private fun createByOfflineAccess() {
        with(binding.filterSectionCollectionFilterOfflineAccess) {
            makeTagView(
                title = getString(R.string.all),
                listener = onOfflineAccessCheckedChangeListener,
            ).also {
                it.isChecked = true
                addTag(it)
            }

            makeTagView(
                title = getString(R.string.downloaded_only),
                listener = onOfflineAccessCheckedChangeListener,
            ).also {
                addTag(it)
            }
            // Any saved index within the available options is restored; index 0 is already
            // checked by default.
            result.offlineAccess.takeIf { it != -1 }?.let { index ->
                if (index < tagCount) {
                    (getTagAt(index) as CheckBox).isChecked = true
                }
            }
        }
        updateFilterCount()
    }

    /**
     * Inflates without attaching so addTag can insert it. The listener is set last, so checks made
     * by callers afterwards go through it, and tags with no listener of their own get the
     * recount-only one.
     */
    private fun FilterSection.makeTagView(
        title: String,
        listener: CompoundButton.OnCheckedChangeListener? = null,
    ) = (
        (LayoutInflater.from(this@CollectionsDetailFilterActivity)
            .inflate(R.layout.filter_item, tagsViewGroup, false)) as CheckBox
        ).also {
        it.typeface = ResourcesCompat.getFont(this@CollectionsDetailFilterActivity, R.font.gotham_rounded_book)
        it.text = title
        it.backgroundTintList = ColorStateList.valueOf(appearanceColor)
        it.background = itemBackground
        it.setTextColor(textColors)
        it.setOnCheckedChangeListener(listener ?: onCheckedChangeListener)
    }

    /**
     * Picks the singular header only for exactly one filter and the plural otherwise; at 0 the
     * plural text set here is cleared right after and the count badge is hidden.
     */
    internal fun updateFilterCount() {
        filterCount = getSelectedFiltersCount()
        if (filterCount == 1) {
            count.text = filterCount.toString()
            headerText.setText(R.string.filter_applied)
        } else {
            count.text = filterCount.toString()
            headerText.setText(R.string.filters_applied)
        }

        if (filterCount == 0) {
            count.hideIfNeeded()
            headerText.text = ""
        } else {
            count.showIfNeeded()
        }
    }

    /**
     * Counts checked type and topic tags plus the offline option at index 1 when the section has
     * exactly two tags; arrange choices and "all" add nothing. For example two types, one topic
     * and "downloaded only" give 4.
     */
    private fun getSelectedFiltersCount(): Int {
        var count = 0

        // Count type filters
        binding.filterSectionCollectionFilterType.let { section ->
            count += (0 until section.tagCount).filter {
                (section.getTagAt(it) as? CheckBox)?.isChecked == true
            }.count()
        }

        // Count topics filters
        binding.filterSectionCollectionFilterTopics.let { section ->
            count += (0 until section.tagCount).filter {
                (section.getTagAt(it) as? CheckBox)?.isChecked == true
            }.count()
        }

        // Count offline access filters
        binding.filterSectionCollectionFilterOfflineAccess.let { section ->
            if (section.tagsViewGroup.childCount == 2) {
                (section.tagsViewGroup[1] as? CheckBox)?.let {
                    if (it.isChecked) count++
                }
            }
        }

        return count
    }
}
