/*
 * Shows a refine panel for a user's profile connections: a group of two mutually exclusive sort
 * options and a group of event checkboxes, styled with the configured appearance color. The config
 * is read from the arguments bundle. It supplies the user id for the view model, the color and the
 * starting refine model. When the view model publishes its id/name pairs, the fragment rebuilds
 * refineModel from them and builds both tag groups once. Every checkbox change refreshes the
 * header count, and getFilter turns the current checkboxes into a new model and stores it.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.refine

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
import androidx.core.os.bundleOf
import com.google.android.flexbox.FlexboxLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsRefineBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileConnectionsRefineFragment :
    BaseFragment(R.layout.fragment_profile_connections_refine) {
    companion object {
        val TAG: String = ProfileConnectionsRefineFragment::class.java.simpleName
        /**
         * Key under which newInstance stores the config and fragmentConfig reads it back as a
         * Serializable.
         */
        private const val EXTRA_FRAGMENT_CONFIG =
            "com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineFragment#fragment_config"

        fun newInstance(config: ProfileConnectionsRefineFragmentConfig) =
            ProfileConnectionsRefineFragment().apply {
                arguments = bundleOf(
                    EXTRA_FRAGMENT_CONFIG to config
                )
            }

        /**
         * Positions of the sort tags in arrangeFilter; they match the order in which createArrange
         * adds them.
         */
        private const val INDEX_ARRANGE_BY_RECENTLY_ADDED = 0
        private const val INDEX_ARRANGE_BY_A_Z = 1
    }

    /**
     * The user id comes from the arguments config, so it is null when the fragment was created
     * without newInstance.
     */
    private val viewModel: ProfileConnectionsRefineViewModel by viewModel { parametersOf(fragmentConfig?.userId) }
    private lateinit var binding: FragmentProfileConnectionsRefineBinding
    /**
     * Null when arguments are missing or hold another type; the color lookups then fall back to
     * default appearance colors.
     */
    private val fragmentConfig: ProfileConnectionsRefineFragmentConfig? by lazy {
        arguments?.getSerializable(
            EXTRA_FRAGMENT_CONFIG
        ) as? ProfileConnectionsRefineFragmentConfig
    }
    /**
     * These lookups call requireView, so they work only once the view exists.
     */
    private val countView: TextView by lazy { requireView().findViewById(R.id.tv_count) }
    private val headerText: TextView by lazy { requireView().findViewById(R.id.tv_header_text) }
    private val clear: TextView by lazy { requireView().findViewById(R.id.tv_clear) }
    /**
     * The sort checkbox that is currently checked, kept by onArrangeCheckedChangeListener so the
     * two sort boxes behave like radio buttons.
     */
    private var arrangeCheck: CheckBox? = null
    /**
     * Used by makeTeamView when no listener is passed.
     */
    private val onCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            updateFilterCount()
        }
    }
    /**
     * arrangeCheck is reassigned before the old box is unchecked. The nested unchecked callback
     * then sees a box that is not arrangeCheck and leaves it off. If the user unchecks the current
     * box, it is checked again, so one sort option stays selected. Example: with Recently added
     * current, tapping A-Z makes A-Z current and unchecks Recently added.
     */
    private val onArrangeCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val temp = arrangeCheck
                arrangeCheck = buttonView as CheckBox
                temp?.isChecked = false
            } else {
                if (buttonView == arrangeCheck) {
                    arrangeCheck?.isChecked = true
                }
            }
            updateFilterCount()
        }
    private val onEventsCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            updateFilterCount()
        }
    private var filterCount = 0
    /**
     * Set from the config in onViewCreated, or to a default in createArrange or createEvents;
     * getFilter returns null until it is set.
     */
    private lateinit var refineModel: ProfileConnectionsRefineModel

    /**
     * Built again on every access. The first matching state wins, so unchecked boxes use the
     * appearance color and checked boxes use white.
     */
    private val textColors: ColorStateList
        get() = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked), // unchecked
                intArrayOf()  // default
            ),
            intArrayOf(
                fragmentConfig?.appearanceColor ?: DefaultAppearance.Color.profileSectionColor,
                Color.WHITE
            )
        )

    /**
     * Returns a new drawable on each call, one per checkbox. The checked state is added first
     * because the empty state set matches every state.
     */
    private fun getItemBackground(): Drawable {
        val background = StateListDrawable()
        background.addState(
            intArrayOf(android.R.attr.state_checked),
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_solid_round
            )
        )
        background.addState(
            intArrayOf(),
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_stroke_round
            )
        )
        return background
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileConnectionsRefineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Pads the scroll content for the bottom system inset and clips children to that
            // padding.
            svContent.apply {
                clipToPadding = true
                applyOnlyPaddingSystemWindows(bottom = true)
            }

            // Without a config, the header keeps its layout colors and refineModel is not assigned
            // here.
            fragmentConfig?.let {
                headerText.setBackgroundColor(it.appearanceColor.setAlphaColor(0.2f))
                countView.backgroundTintList = ColorStateList.valueOf(it.appearanceColor)
                binding.arrangeFilter.setViewAllButtonColor(it.appearanceColor)
                refineModel = it.refineModel
            }
        }

        clear.setOnClickListener { reset() }
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.namesAndIdsList.observe(viewLifecycleOwner) {
            // Keeps the current sort choice and selections but replaces events and seminarIds with
            // the second and first values of each pair. The two lists stay index-aligned.
            refineModel =
                ProfileConnectionsRefineModel(
                    arrangeBy = refineModel.arrangeBy,
                    events = it.map { it.second },
                    selectedEvents = refineModel.selectedEvents,
                    seminarIds = it.map { it.first },
                    selectedSeminarIds = refineModel.selectedSeminarIds
                )
            // Both builders return early once their group has tags, so later emissions do not add
            // duplicate tags.
            createArrange()
            createEvents()
        }

        // Only non-null popped content is passed to the handler.
        viewModel.eventError.observe(viewLifecycleOwner) { event ->
            event.popContent()?.let(::handleEventError)
        }

        viewModel.eventShimmer.observe(viewLifecycleOwner) { event ->
            event.popContent()?.let(::handleEventShimmer)
        }
    }

    private fun handleEventError(eventError: ProfileConnectionsRefineViewModel.EventError) {
        when (eventError) {
            ProfileConnectionsRefineViewModel.EventError.LOAD_EVENT_NAMES_LIST_ERROR ->
                alert(
                    messageRes = R.string.profile_connections_refine_events_error
                )

            else -> return
        }
    }

    private fun handleEventShimmer(eventShimmer: ProfileConnectionsRefineViewModel.EventShimmer) {
        when (eventShimmer) {
            // The shimmer is started before it is made visible, and stopped before it is hidden.
            ProfileConnectionsRefineViewModel.EventShimmer.SHOW_SHIMMERING -> {
                binding.shimmerLayout.apply {
                    startShimmerAnimation()
                    showIfNeeded()
                }
            }

            ProfileConnectionsRefineViewModel.EventShimmer.HIDE_SHIMMERING -> {
                binding.shimmerLayout.apply {
                    stopShimmerAnimation()
                    goneIfNeeded()
                }
            }

            else -> return
        }
    }

    /**
     * Filters the pair list by the checked event labels, so selected names and ids stay aligned.
     * Example: pairs (1,"A"),(2,"B") with "B" checked give selectedEvents ["B"] and
     * selectedSeminarIds [2]. Pairs that share a checked name are all included. The result also
     * becomes the new refineModel.
     */
    fun getFilter(): ProfileConnectionsRefineModel? {
        return if (this::refineModel.isInitialized) {
            val selectedEvents = getSelectedEvents()
            val filteredList = viewModel.namesAndIdsList
                .value
                ?.filter { pair ->
                    selectedEvents.contains(pair.second)
                } ?: emptyList()
            ProfileConnectionsRefineModel(
                getSelectedArrangeBy(),
                events = refineModel.events,
                selectedEvents = filteredList.map { pair -> pair.second },
                refineModel.seminarIds,
                selectedSeminarIds = filteredList.map { pair -> pair.first }

            ).also {
                refineModel = it
            }
        } else null
    }

    /**
     * An index of -1 becomes null. Any result other than 0, including no checked box, therefore
     * maps to A_Z.
     */
    private fun getSelectedArrangeBy(): ArrangeBy {
        val selItem = binding.arrangeFilter.findFirstIndexOfTag { (it as CheckBox).isChecked }
            .takeIf { it != -1 }

        return if (selItem == INDEX_ARRANGE_BY_RECENTLY_ADDED)
            ArrangeBy.RECENTLY_ADDED
        else
            ArrangeBy.A_Z
    }

    /**
     * Collects the labels of checked boxes, both from the tag list and from the direct children of
     * eventsFilter.
     */
    private fun getSelectedEvents(): List<String> {
        val eventsSelected = mutableListOf<String>()

        for (index in 0..binding.eventsFilter.tagCount) {
            val checkbox = binding.eventsFilter.getTagAt(index) as? CheckBox
            if (checkbox?.isChecked == true)
                eventsSelected.add(checkbox.text.toString())
        }


        for (childIndex in 0 until binding.eventsFilter.childCount) {
            val checkbox = binding.eventsFilter.getChildAt(childIndex) as? CheckBox
            if (checkbox?.isChecked == true)
                eventsSelected.add(checkbox.text.toString())
        }

        return eventsSelected
    }

    /**
     * Checking Recently added fires the sort listener, which unchecks A-Z. Each event box that
     * changes triggers updateFilterCount.
     */
    private fun reset() {
        (binding.arrangeFilter.getTagAt(INDEX_ARRANGE_BY_RECENTLY_ADDED) as CheckBox?)?.isChecked =
            true

        for (index in 0..binding.eventsFilter.tagCount) {
            (binding.eventsFilter.getTagAt(index) as? CheckBox)?.isChecked = false
        }

        for (childIndex in 0 until binding.eventsFilter.childCount) {
            (binding.eventsFilter.getChildAt(childIndex) as? CheckBox)?.isChecked = false
        }
    }

    /**
     * Runs only while the group is empty, so it builds the two sort tags once, in index order.
     */
    private fun createArrange() {
        with(binding.arrangeFilter) {
            if (tagCount <= 0) {
                // Covers the case where no config set refineModel in onViewCreated.
                if (!this@ProfileConnectionsRefineFragment::refineModel.isInitialized)
                    refineModel = ProfileConnectionsRefineModel(ArrangeBy.RECENTLY_ADDED)

                addTag(
                    makeTeamView(
                        getString(ArrangeBy.RECENTLY_ADDED.labelRes),
                        binding.arrangeFilter.tagsViewGroup as FlexboxLayout,
                        onCheckedChangeListener = onArrangeCheckedChangeListener
                    )
                )
                addTag(
                    makeTeamView(
                        getString(ArrangeBy.A_Z.labelRes),
                        binding.arrangeFilter.tagsViewGroup as FlexboxLayout,
                        onCheckedChangeListener = onArrangeCheckedChangeListener
                    )
                )

                // Checking the saved option fires onArrangeCheckedChangeListener, which records it
                // as arrangeCheck.
                when (refineModel.arrangeBy) {
                    ArrangeBy.RECENTLY_ADDED ->
                        (binding.arrangeFilter.getTagAt(0) as CheckBox).isChecked = true

                    ArrangeBy.A_Z ->
                        (binding.arrangeFilter.getTagAt(1) as CheckBox).isChecked = true
                }
            }
        }
    }

    /**
     * Builds the event tags once. The group is hidden when there are no event names, and each box
     * starts checked if its label is in selectedEvents.
     */
    private fun createEvents() {
        with(binding.eventsFilter) {
            if (tagCount <= 0) {
                if (!this@ProfileConnectionsRefineFragment::refineModel.isInitialized)
                    refineModel = ProfileConnectionsRefineModel(ArrangeBy.RECENTLY_ADDED)

                if (refineModel.events.isEmpty())
                    goneIfNeeded()
                else {
                    showIfNeeded()
                    refineModel.events.forEach {
                        addTag(
                            makeTeamView(
                                it,
                                binding.eventsFilter.tagsViewGroup as FlexboxLayout,
                                onCheckedChangeListener = onEventsCheckedChangeListener
                            ).also {
                                    eventCheckBox ->
                                eventCheckBox.isChecked =
                                    refineModel.selectedEvents.contains(it)
                            }
                        )
                    }
                }
            }
        }

        // Runs even when the tags already exist, so the header matches the current checkboxes.
        updateFilterCount()
    }

    /**
     * Inflates a styled checkbox with the FlexboxLayout's layout params but does not attach it;
     * callers add it with addTag.
     */
    private fun makeTeamView(
        title: String,
        flexboxLayout: FlexboxLayout,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    ) =
        (LayoutInflater.from(context)
            .inflate(R.layout.filter_item, flexboxLayout, false) as CheckBox).apply {
            // The font is set only while the fragment is attached to a context.
            this@ProfileConnectionsRefineFragment.context?.let { context ->
                typeface = ResourcesCompat.getFont(
                    context,
                    R.font.gotham_rounded_book
                )
            }
            text = title
            backgroundTintList = ColorStateList.valueOf(
                fragmentConfig?.appearanceColor
                    ?: AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor
            )
            background = getItemBackground()
            setTextColor(textColors)
            // Uses the fragment's generic count listener when the caller passes none.
            setOnCheckedChangeListener(onCheckedChangeListener ?: this@ProfileConnectionsRefineFragment.onCheckedChangeListener)
        }

    /**
     * Uses singular text for one filter and plural text otherwise. Zero hides the count and blanks
     * the header. Example: two checked events show "2" and "FILTERS APPLIED".
     */
    internal fun updateFilterCount() {
        filterCount = getSelectedFiltersCount()
        if (filterCount == 1) {
            countView.text = filterCount.toString()
            headerText.text = "FILTER APPLIED"
        } else {
            countView.text = filterCount.toString()
            headerText.text = "FILTERS APPLIED"
        }
        if (filterCount == 0) {
            countView.hideIfNeeded()
            headerText.text = ""
        } else {
            countView.showIfNeeded()
        }
    }

    /**
     * Counts only checked event tags; the sort choice never adds to the count.
     */
    private fun getSelectedFiltersCount(): Int {
        var count = 0
        for (index in 0..binding.eventsFilter.tagCount) {
            val checkbox = binding.eventsFilter.getTagAt(index) as? CheckBox
            if (checkbox?.isChecked == true)
                count += 1
        }
        return count
    }
}
