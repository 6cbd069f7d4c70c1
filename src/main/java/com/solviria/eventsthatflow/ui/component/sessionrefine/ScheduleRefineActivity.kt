package com.solviria.eventsthatflow.ui.component.sessionrefine

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivitySchedulrRefineBinding
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionItemsAdapter
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

/**
 * A screen that displays a schedule refine window.
 */
class ScheduleRefineActivity : AdminActivity(), ScheduleRefineView {
    /**
     * A databinding context object.
     */
    private lateinit var binding: ActivitySchedulrRefineBinding

    /**
     * A screen's presenter.
     */
    private val presenter: ScheduleRefinePresenter by lazy {
        // The presenter is created on first access, which is in onPostCreate.
        ScheduleRefinePresenter(this)
    }

    /**
     * A screen's appearance configuration.
     */
    private val appearance: Appearance by AppearanceAdminDelegate {
        // The elective flag chooses which appearance key is used, so the same extra controls both
        // the presenter mode and the styling.
        if (intent.getBooleanExtra(EXTRA_IS_ELECTIVE, false))
            "SCHEDULE_SCHEDULE_AT_A_GLANCE"
        else
            "SCHEDULE_MY_SCHEDULE"
    }

    /**
     * An appearance color of the app bar, toolbar, filters and the count badge.
     */
    private var appearanceColor = 0

    /**
     * The number of selected tracks plus presenters, as of the last recount.
     */
    private var filterCount = 0

    private val tracksFilterAdapter: FilterSectionItemsAdapter<Track> =
        object : FilterSectionItemsAdapter<Track>() {
            // A track with a null name is shown as an empty label.
            override fun itemTransformation(item: Track): String = item.name ?: ""
        }

    private val presentersFilterAdapter: FilterSectionItemsAdapter<FacilitatorItem> =
        object : FilterSectionItemsAdapter<FacilitatorItem>() {
            override fun itemTransformation(item: FacilitatorItem) = item.firstName + " " + item.lastName
        }

    /**
     * The header views are looked up lazily, so they must not be touched before the binding is
     * assigned in onCreate.
     */
    private val count: TextView by lazy {
        binding
            .headerLayout
            .findViewById<TextView>(R.id.tv_count)
    }

    private val headerText: TextView by lazy {
        binding
            .headerLayout
            .findViewById<TextView>(R.id.tv_header_text)
    }

    private val clear: TextView by lazy {
        binding
            .headerLayout
            .findViewById<TextView>(R.id.tv_clear)
    }

    /**
     * A filter item selection listener. Watches to changes in filter item selection.
     */
    private val selectionListener by lazy {
        // Every selection toggle recounts both adapters; the item text and state are not used.
        object : FilterSectionView.FilterItemSelectionListener {
            override fun onItemSelected(item: String, state: Boolean) {
                updateFilterCount()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<ActivitySchedulrRefineBinding>(layoutInflater,
                R.layout.activity_schedulr_refine, null, false)
        // Falls back to the appearance's main color when the caller passed no color extra. This
        // must run after inflation and before updateAppearance reads the field in onPostCreate.
        appearanceColor = intent.getIntExtra(EXTRA_APPEARANCE_COLOR, appearance.mainColor)
        setContentView(binding.root)

        // The toolbar title is shown upper-cased using the default locale.
        binding.includeAppBar.toolbar.setTitle(getString(R.string.refine_title).toUpperCase())
        // Apply builds the refine model from the current adapter selections. Cancel goes back
        // without setting a result here.
        binding.includeAppBar.toolbar.setOkButton(getString(R.string.apply)) { emitNewRefine() }
        binding.includeAppBar.toolbar.setCancelButton(getString(R.string.cancel)) { onBackPressed() }

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.includeAppBar.appBar.apply {
            // The top padding is zeroed so that the app bar's top spacing comes only from the
            // system window inset.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.svMain.apply {
            // Turning off clipping lets the scrolled content draw into the bottom inset padding
            // instead of being cut off above it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
    }

    private fun updateAppearance(appearanceColor: Int) {
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.toolbar.setBackgroundColor(appearanceColor)
        binding.trackFlow.setContentColor(appearanceColor)
        binding.presenterFlow.setContentColor(appearanceColor)
        // The header tint always comes from appearance.mainColor at 20% alpha, not from the
        // appearanceColor argument, so a caller-supplied color does not change it.
        headerText.setBackgroundColor(appearance.mainColor.setAlphaColor(0.2f))
        count.backgroundTintList=ColorStateList.valueOf(appearanceColor)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateAppearance(appearanceColor)
        clear.setOnClickListener {
            presenter.resetBtnClicked()
        }
        // Missing extras fall back to non-elective, no refine model, zero items and not from a
        // track.
        presenter.init(
                intent.getBooleanExtra(EXTRA_IS_ELECTIVE, false),
                intent.getParcelableExtra(EXTRA_REFINE_MODEL),
                intent.getIntExtra(EXTRA_ITEMS_COUNT, 0),
                intent.getBooleanExtra(EXTRA_IS_FROM_TRACK, false))
        // The listeners are attached only after the presenter has set up the sections. The
        // explicit updateFilterCount below then makes the badge reflect the preselected items
        // whether or not the adapters notify during setup.
        binding.trackFlow.setItemSelectionListener(selectionListener)
        binding.presenterFlow.setItemSelectionListener(selectionListener)
        updateFilterCount()
    }

    override fun onDestroy() {
        // The presenter is released before the activity finishes its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun finishActivityWithResult(refineModel: ScheduleRefine) {
        val intent = Intent()
        intent.putExtra(RESULT_EXTRA_REFINE_MODEL, refineModel)
        // This is the count from the last updateFilterCount call, which runs on every selection
        // change, so it matches the adapters at the moment Apply is pressed.
        intent.putExtra(RESULT_FILTER_COUNT, filterCount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The session-id result carries no filter count, so the caller gets either this extra or the
     * refine model, never both from one finish.
     */
    override fun finishActivityWithResult(sessionId: Long) {
        val intent = Intent()
        intent.putExtra(RESULT_EXTRA_SESSION_ID, sessionId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun hideTracksFilterSection() {
        binding.trackFlow.gone()
    }

    override fun hideFacilitatorsFilterSection() {
        binding.presenterFlow.gone()
    }

    override fun setUpTracksFilterSection(tracksList: List<Track>, trackSelectedSet: Set<Long>) {
        binding.trackFlow.show()
        binding.trackFlow.setAdapter(tracksFilterAdapter)
        tracksFilterAdapter.setItems(tracksList)
        // Selected ids with no matching track in tracksList are dropped silently. An empty list
        // therefore selects nothing.
        tracksFilterAdapter.setSelectedItems(trackSelectedSet.mapNotNull { selectedTrackId ->
            tracksList.find {
                it.id == selectedTrackId
            }
        })
    }

    override fun setUpFacilitatorsFilterSection(facilitatorsList: List<FacilitatorItem>, presenterSelectedSet: Set<Long>) {
        binding.presenterFlow.show()
        binding.presenterFlow.setAdapter(presentersFilterAdapter)
        presentersFilterAdapter.setItems(facilitatorsList)
        // Selected ids with no matching facilitator in facilitatorsList are dropped silently, the
        // same way as for tracks.
        presentersFilterAdapter.setSelectedItems(presenterSelectedSet.mapNotNull { selectedPresenterId ->
            facilitatorsList.find {
                it.id == selectedPresenterId
            }
        })
    }

    override fun clearFilterSectionState() {
        binding.trackFlow.clearState()
        binding.presenterFlow.clearState()
    }

    override fun showFilterWithData() {
        /** No view to apply. The schedule refine window doesn't have a search section view to show. */
    }

    override fun showFilterWithEmptyEventsList() {
        /** No view to apply. The schedule refine window doesn't have a search section view to show. */
    }

    override fun setUpSearchFilterSection(events: List<Event>) {
        /** No view to apply. The schedule refine window doesn't have a search section view to show. */
    }

    override fun setUpDisplayingItemsCountText(displayingItemsCount: Int) {
        /** No view to apply. The schedule refine window doesn't have a count of displaying sessions text. */
    }

    override fun setUpSearchText(searchQuery: String?) {
        /** No view to apply. The schedule refine window doesn't have a search text input. */
    }

    override fun clearSearchSectionState() {
        /** No view to apply. The schedule refine window doesn't have a search section view to show. */
    }

    /**
     * Forms a new model of the schedule refine and passes it to the [presenter].
     */
    private fun emitNewRefine() {
        presenter.applyNewRefineModel(ScheduleRefine().apply {
            // Selected items whose id is null are left out, so the set can be smaller than the
            // selection count shown in the badge.
            trackSelectedSet = tracksFilterAdapter.getSelectedItems().mapNotNull { it.id }.toMutableSet()
            presenterSelectedSet = presentersFilterAdapter.getSelectedItems().mapNotNull { it.id }.toMutableSet()
        })
    }

    /**
     * Recounts the selected filters and updates the header count badge and text.
     */
    internal fun updateFilterCount() {
        // Examples: one track selected gives "1" and the singular text. Two tracks and one
        // presenter give "3" and the plural text. Zero hides the badge and clears the header,
        // overriding the plural text set just above.
        filterCount =
                presentersFilterAdapter.getSelectedItems().size + tracksFilterAdapter.getSelectedItems().size
        if (filterCount == 1) {
            count.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            count.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }
        if (filterCount == 0) {
            count.hideIfNeeded()
            headerText.text = ""
        } else count.showIfNeeded()
    }

    companion object {
        /**
         * A prefix that is needed for intent extras with the unique keys.
         */
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.sessionrefine.ScheduleRefineActivity#"

        /**
         * An intent's extra key that is used for a storing that the screen is events elective.
         */
        private const val EXTRA_IS_ELECTIVE = EXTRA + "#EXTRA_IS_ELECTIVE"

        /**
         * An intent's extra key that is used for a storing a schedule refine model that is to be showed.
         */
        private const val EXTRA_REFINE_MODEL = EXTRA + "#EXTRA_REFINE_MODEL"

        /**
         * An intent's extra key that is used for a storing appearance color.
         */
        private const val EXTRA_APPEARANCE_COLOR = EXTRA + "#EXTRA_APPEARANCE_COLOR"

        /**
         * An intent's extra key that is used for a storing a count of items to show.
         */
        private const val EXTRA_ITEMS_COUNT = EXTRA + "#EXTRA_ITEMS_COUNT"

        /**
         * An intent's extra key that is used for storing whether the screen was opened from a
         * track. It defaults to false.
         */
        private const val EXTRA_IS_FROM_TRACK = EXTRA + "#EXTRA_IS_FROM_TRACK"

        /**
         * A result extra key that is used for a storing a schedule refine model of the activity work.
         */
        const val RESULT_EXTRA_REFINE_MODEL = EXTRA + "#RESULT_EXTRA_REFINE_MODEL"


        /**
         * A result extra key that is used for a storing filter count of the activity work.
         */
        const val RESULT_FILTER_COUNT = EXTRA + "#RESULT_FILTER_COUNT"


        /**
         * A result extra key that is used for a storing session id when user clicked on single session card work.
         */
        const val RESULT_EXTRA_SESSION_ID = EXTRA + "#RESULT_EXTRA_SESSION_ID"

        /**
         * Returns a screen's intent.
         *
         * @param context A context use for creating the intent.
         * @param isElectiveEvents Is the events is elective.
         * @param refineModel A schedule refine model that is to be showed.
         *
         * @return A screen's intent.
         */
        fun getIntent(context: Activity,
                      isElectiveEvents: Boolean,
                      refineModel: ScheduleRefine? = null,
                      itemsToShowCount: Int,
                      appearanceColor: Int? = null,
                      isFromTrack: Boolean = false): Intent {
            return Intent(context, ScheduleRefineActivity::class.java).apply {
                putExtra(EXTRA_IS_ELECTIVE, isElectiveEvents)
                putExtra(EXTRA_REFINE_MODEL, refineModel)
                putExtra(EXTRA_ITEMS_COUNT, itemsToShowCount)
                putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
                putExtra(EXTRA_IS_FROM_TRACK, isFromTrack)
            }
        }
    }
}
