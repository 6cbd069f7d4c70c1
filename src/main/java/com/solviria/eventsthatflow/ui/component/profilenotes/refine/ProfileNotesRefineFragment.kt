/*
 * Builds a refine panel for profile notes where the user picks one of three arrange options (A–Z,
 * by date, by event) shown as checkable tags. Configuration arrives as a serializable Bundle
 * argument and supplies the accent colour and the starting model. In onViewCreated the panel
 * applies colours, copies the configured model, and then builds the tags, whose check state seeds
 * the selection. A shared listener keeps a single tag checked and refreshes the header count. The
 * host reads the choice back through getFilter.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.refine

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
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentProfileNotesRefineBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ProfileNotesRefineFragment : BaseFragment(R.layout.fragment_profile_notes_refine) {

    companion object {
        val TAG: String = ProfileNotesRefineFragment::class.java.simpleName
        private const val EXTRA_FRAGMENT_CONFIG =
            "com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineFragment#fragment_config"
        /**
         * Use this factory rather than the constructor, because fragmentConfig is read only from
         * the arguments Bundle set here.
         */
        fun newInstance(config: ProfileNotesRefineFragmentConfig): ProfileNotesRefineFragment {
            return ProfileNotesRefineFragment().apply {
                arguments = Bundle().apply { putSerializable(EXTRA_FRAGMENT_CONFIG, config) }
            }
        }

        /**
         * These indices must match the order in which createArrange adds the tags, since tags are
         * looked up by position.
         */
        private const val INDEX_ARRANGE_BY_A_Z = 0
        private const val INDEX_ARRANGE_BY_DATE = 1
        private const val INDEX_ARRANGE_BY_EVENT = 2
    }

    private val fragmentConfig: ProfileNotesRefineFragmentConfig? by lazy {
        arguments?.getSerializable(EXTRA_FRAGMENT_CONFIG) as? ProfileNotesRefineFragmentConfig
    }
    /**
     * Lazy lookups call requireView, so they throw if touched before the view exists; first use
     * happens in onViewCreated.
     */
    private val countView: TextView by lazy {
        requireView().findViewById(R.id.tv_count) as TextView
    }
    private val headerText: TextView by lazy {
        requireView().findViewById(R.id.tv_header_text) as TextView
    }
    private val clear: TextView by lazy {
        requireView().findViewById(R.id.tv_clear) as TextView
    }
    /**
     * State lists match their first fitting entry, so the empty catch-all state must come last. An
     * unchecked tag shows the accent colour and any other tag shows white.
     */
    private val textColors: ColorStateList
        get() {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf()
            )
            val colors = intArrayOf(
                this.fragmentConfig?.appearanceColor ?: DefaultAppearance.Color.profileSectionColor,
                Color.WHITE
            )
            return ColorStateList(states, colors)
        }
    /**
     * A new drawable is built on each read, so every tag gets its own instance. The checked state
     * comes first for the same first-match reason as textColors.
     */
    private val itemBackground: Drawable
        get() {
            val drawable = StateListDrawable()
            drawable.addState(
                intArrayOf(android.R.attr.state_checked),
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_round)
            )
            drawable.addState(
                intArrayOf(),
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_stroke_round)
            )
            return drawable
        }
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                updateFilterCount()
            }
        }
    }
    private lateinit var binding: FragmentProfileNotesRefineBinding
    private var filterCount = 0
    private var refineModel: ProfileNotesRefineModel? = null
    private var arrangeCheck: CheckBox? = null

    // Keeps exactly one arrange option checked at a time
    private val onArrangeCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { button, checked ->
            if (checked) {
                // Inside also, it still holds the previously checked box while arrangeCheck is
                // moved to the new one. Unchecking the old box then re-enters this listener with
                // checked false, and because it no longer equals arrangeCheck it is left off.
                arrangeCheck.also {
                    arrangeCheck = button as CheckBox
                    it?.isChecked = false
                }
            } else if (button == this.arrangeCheck) {
                // Unchecking the current box by tapping it is undone here, so one option always
                // stays selected.
                arrangeCheck?.isChecked = true
            }
            updateFilterCount()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileNotesRefineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // clipToPadding keeps scrolled content out of the bottom padding that the extension
        // applies for system windows.
        binding.svContent.apply {
            clipToPadding = true
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        fragmentConfig?.let { fragmentConfig ->
            headerText.setBackgroundColor(fragmentConfig.appearanceColor.setAlphaColor(0.2f))
            countView.backgroundTintList =
                ColorStateList.valueOf(fragmentConfig.appearanceColor)
            binding.arrangeFilter.setViewAllButtonColor(fragmentConfig.appearanceColor)
            refineModel = fragmentConfig.refineModel
        }

        clear.setOnClickListener { reset() }
        createArrange()
    }

    /**
     * Returns null until refineModel is set, which happens in onViewCreated. Each call rebuilds
     * the model from the checked tag and stores it as the new current model.
     */
    fun getFilter(): ProfileNotesRefineModel? {
        return if (refineModel != null) {
            ProfileNotesRefineModel(arrangeBy = getSelectedArrangeBy()).also {
                refineModel = it
            }
        } else null
    }

    private fun getSelectedArrangeBy(): ProfileNotesRefineArrange {
        // A result of -1 becomes null and falls to the else branch. For example, with no box
        // checked, the method returns A_Z.
        return when (binding.arrangeFilter.findFirstIndexOfTag { tag -> (tag as CheckBox).isChecked }
            .takeIf { it != -1 }) {
            INDEX_ARRANGE_BY_A_Z -> ProfileNotesRefineArrange.A_Z
            INDEX_ARRANGE_BY_DATE -> ProfileNotesRefineArrange.BY_DATE
            INDEX_ARRANGE_BY_EVENT -> ProfileNotesRefineArrange.BY_EVENT
            else -> ProfileNotesRefineArrange.A_Z
        }
    }

    /**
     * Checking A–Z goes through onArrangeCheckedChangeListener, which clears the other option and
     * updates the count.
     */
    private fun reset() {
        (binding.arrangeFilter.getTagAt(INDEX_ARRANGE_BY_A_Z) as CheckBox?)?.isChecked = true
    }

    private fun createArrange() {
        binding.arrangeFilter.run{
            // Without a configured model, the panel starts on A–Z, so refineModel is non-null for
            // the rest of the fragment's life.
            if (refineModel == null) {
                refineModel = ProfileNotesRefineModel(ProfileNotesRefineArrange.A_Z)
            }
            addTag(makeTeamView(getString(ProfileNotesRefineArrange.A_Z.labelRes), binding.arrangeFilter.tagsViewGroup as FlexboxLayout, onArrangeCheckedChangeListener))
            addTag(makeTeamView(getString(ProfileNotesRefineArrange.BY_DATE.labelRes), binding.arrangeFilter.tagsViewGroup as FlexboxLayout, onArrangeCheckedChangeListener))
            addTag(makeTeamView(getString(ProfileNotesRefineArrange.BY_EVENT.labelRes), binding.arrangeFilter.tagsViewGroup as FlexboxLayout, onArrangeCheckedChangeListener))

            // Setting isChecked fires the arrange listener. On this first call arrangeCheck is
            // null, so nothing is unchecked and the chosen tag becomes arrangeCheck.
            when (refineModel!!.arrangeBy) {
                ProfileNotesRefineArrange.A_Z -> (binding.arrangeFilter.getTagAt(INDEX_ARRANGE_BY_A_Z) as CheckBox).isChecked = true
                ProfileNotesRefineArrange.BY_DATE -> (binding.arrangeFilter.getTagAt(INDEX_ARRANGE_BY_DATE) as CheckBox).isChecked = true
                ProfileNotesRefineArrange.BY_EVENT -> (binding.arrangeFilter.getTagAt(INDEX_ARRANGE_BY_EVENT) as CheckBox).isChecked = true
                null -> {}
            }
        }
    }

    private fun makeTeamView(
        name: String,
        layout: FlexboxLayout,
        listener: CompoundButton.OnCheckedChangeListener? = null
    ): CheckBox {
        // When the fragment is not attached, context is null; the font step is then skipped.
        val view = LayoutInflater.from(context).inflate(R.layout.filter_item, layout, false) as CheckBox
        context?.let { view.typeface = ResourcesCompat.getFont(it, R.font.gotham_rounded_book) }
        view.text = name
        view.backgroundTintList = ColorStateList.valueOf(
            fragmentConfig?.appearanceColor ?: AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor
        )
        view.background = itemBackground
        view.setTextColor(textColors)
        // A box gets the given listener, or else one that only refreshes the count.
        if (listener != null) {
            view.setOnCheckedChangeListener(listener)
        } else {
            view.setOnCheckedChangeListener(onCheckedChangeListener)
        }
        return view
    }

    /**
     * With a count of 1 the header reads singular and with 2 or more it reads plural. At 0 the
     * count badge is hidden and the header text is cleared.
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

    private fun getSelectedFiltersCount(): Int{
        return 0
    }
}
