/*
 * Shows the notes attached to one content item, plus a header with its title, date, event name and
 * note count. The fragment reads a serialized config from its arguments and passes it to the view
 * model. From then on, data comes back through observers: fragmentConfig fills the list and
 * header, renderContentLink reports the note count, and notesCount rebuilds the source-and-count
 * label. Long-pressing a note opens a bottom sheet, then a confirmation dialog, then
 * deleteContentNote. Its result returns on eventDeletion as a success dialog or an error alert.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.details

import android.app.Activity
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.databinding.FragmentProfileNoteDetailsBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchItemDecorator
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesAdapter
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsViewModel.Events
import com.solviria.eventsthatflow.ui.component.profilenotes.details.adapter.ProfileNoteDetailsAdapter
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Acts as the adapter's ActionDelegate, so the list calls onNoteClicked on this fragment when a
 * note row is clicked.
 */
class ProfileNoteDetailsFragment :
    MainNavigationFragment(R.layout.fragment_profile_note_details),
    ProfileNoteDetailsAdapter.ActionDelegate {

    companion object {
        /**
         * Bundle key for the config; newInstance writes it and the lazy config property reads it
         * back.
         */
        private const val EXTRA_CONFIG =
            "com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsFragment#config"
        /**
         * Builds the fragment with its config in the arguments; the config travels through
         * putSerializable, so it must be Serializable.
         */
        fun newInstance(config: ProfileNoteDetailsConfig) =
            ProfileNoteDetailsFragment().apply {
                arguments = Bundle().apply { putSerializable(EXTRA_CONFIG, config) }
            }
    }

    /**
     * Assigned in onCreateView; every view access in the later lifecycle methods relies on that
     * having happened first.
     */
    private lateinit var binding: FragmentProfileNoteDetailsBinding

    /**
     * Created on first access with no synchronization; it is only touched from lifecycle callbacks
     * and observers.
     */
    internal val viewModel by lazy(NONE) { getViewModel<ProfileNoteDetailsViewModel>() }

    /**
     * Null when the arguments are missing or hold another type. Every use goes through a safe
     * call, so a null config leaves the toolbar, recycler and observers set up but never starts
     * the data flow.
     */
    internal val config by lazy {
        arguments?.getSerializable(EXTRA_CONFIG) as? ProfileNoteDetailsConfig
    }

    /**
     * Created once on first use with this fragment as its delegate, and then reused by
     * setupRecycler and the adapterList observer.
     */
    private val adapter by lazy {
        ProfileNoteDetailsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        binding = FragmentProfileNoteDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        config?.let { applyAppearance(it.appearanceColor) }

        // Handing the config to the view model is what later triggers the fragmentConfig observer
        // registered in setupObservers.
        config?.let { viewModel.initFragmentConfig(it) }

        // For a company the event name starts hidden. renderContentLink only changes its
        // visibility when isCompany is false, so for a company it stays gone.
        config?.also { config ->
            if (config.isCompany) {
                binding.tvEventName.goneIfNeeded()
            } else {
                binding.tvEventName.showIfNeeded()
            }
        }

        setupToolbar()
        setupRecycler()
        setupObservers()

        // Opens the linked material only when the config, listItem, contentLink and openModality
        // are all present; otherwise the click does nothing. A missing displayName is passed as an
        // empty string, and the remaining arguments are fixed as 0 and nulls.
        binding.bOpenMaterial.setOnSingleClickListener {
            config?.apply {
                listItem?.contentLink?.openModality?.also { modality ->
                    val modalityEntityID = listItem.contentLink.modalityEntityID
                    navigator?.openModality(
                        modality,
                        modalityEntityID,
                        null,
                        listItem.contentLink.displayName ?: "",
                        0,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Returning true reports the click as handled; the click only opens the menu, and any deletion
     * waits for confirmation.
     */
    override fun onNoteClicked(noteId: Long): Boolean {
        makeBottomSheetMenu(noteId)
        return true
    }


    private fun setupToolbar() {
        binding.appBarLayout.toolbar.showArrow(true)
        binding.appBarLayout.toolbar.setTitle(R.string.notes)
        setNavigationClick(binding.appBarLayout.toolbar)
    }

    /**
     * Colors only the app bar background; the same appearance color is used again for the success
     * dialogs and the confirm button.
     */
    private fun applyAppearance(appearanceColor: Int) {
        binding.appBarLayout.appBar.setBackgroundColor(appearanceColor)
    }

    /**
     * The divider decoration is added only if the drawable resolves; if it is null, the list shows
     * without dividers.
     */
    private fun setupRecycler() {
        binding.rvNotes.layoutManager = LinearLayoutManager(context)
        binding.rvNotes.adapter = adapter
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_profile_notes
        )?.also {
            binding.rvNotes.addItemDecoration(
                BaseSearchItemDecorator(
                    it,
                    0,
                    true
                )
            )
        }
    }

    private fun setupObservers() {
        viewModel.apply {
            // Each new config value rebuilds the adapter items in the view model and redraws the
            // header from the same listItem.
            fragmentConfig.observe(viewLifecycleOwner) { fragmentConfig ->
                viewModel.makeListItems(fragmentConfig.listItem)
                renderContentLink(fragmentConfig.listItem)
            }
            adapterList.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }
            // popContent is null-checked, so an event whose content comes back null changes
            // nothing. Any state other than SHOW_PROGRESS or HIDE_PROGRESS is ignored.
            eventProgress.observe(viewLifecycleOwner) { event ->
                event.popContent()?.also { progressState ->
                    if (progressState == Events.SHOW_PROGRESS) binding.progress.showIfNeeded()
                    if (progressState == Events.HIDE_PROGRESS) binding.progress.goneIfNeeded()
                }
            }
            eventDeletion.observe(
                viewLifecycleOwner,
                Observer<LiveDataEvent<out Events>> { event ->
                    event.popContent()?.also { result ->
                        if (result == Events.DELETE_NOTES_SUCCESS) {
                            // The result is set before the dialog is built, so it stays RESULT_OK
                            // even if showing the dialog throws below.
                            setResult(Activity.RESULT_OK)
                            // Building or showing the dialog can throw; the exception goes to L.e
                            // and the screen stays open without a confirmation.
                            try {
                                WellDoneFragment().apply {
                                    // Uses the config's appearance color, or the mainColor of the
                                    // "PROFILE_IPHONE" appearance when the config is null.
                                    color = (
                                        config?.appearanceColor
                                            ?: AppearanceHandler.getAppearance(
                                                "PROFILE_IPHONE"
                                            ).mainColor
                                    )
                                    title = (
                                        this@ProfileNoteDetailsFragment.getString(
                                            R.string.profile_notes_deletion_success_title
                                        )
                                    )
                                    // The item title is formatted into the plural message and may
                                    // be null when the config or its listItem is missing.
                                    subtitle = (
                                        this@ProfileNoteDetailsFragment.getString(
                                            R.string.profile_notes_deletion_success_message,
                                            config?.listItem?.title
                                        )
                                    )
                                }.apply {
                                    this.show(this@ProfileNoteDetailsFragment.childFragmentManager)
                                    setListener(object : WellDoneFragment.Listener {
                                        override fun done() {
                                            this@apply.dismiss()
                                            // In the all-notes case the screen closes after the
                                            // user acknowledges, since there is nothing left to
                                            // show.
                                            this@ProfileNoteDetailsFragment.closeFragment()
                                        }
                                    })
                                }
                            } catch (ex: Exception) {
                                L.e(ex)
                            }
                        }
                        // In the single-note case the success dialog only dismisses itself, and
                        // the screen stays open.
                        if (result == Events.DELETE_NOTE_SUCCESS) {
                            setResult(Activity.RESULT_OK)
                            try {
                                WellDoneFragment().apply {
                                    color = (
                                        config?.appearanceColor
                                            ?: AppearanceHandler.getAppearance(
                                                "PROFILE_IPHONE"
                                            ).mainColor
                                    )
                                    title = (
                                        this@ProfileNoteDetailsFragment.getString(
                                            R.string.profile_notes_deletion_success_title
                                        )
                                    )
                                    subtitle = (
                                        this@ProfileNoteDetailsFragment.getString(
                                            R.string.profile_note_deletion_success_message,
                                            config?.listItem?.title
                                        )
                                    )
                                }.apply {
                                    this.show(this@ProfileNoteDetailsFragment.childFragmentManager)
                                    setListener(object : WellDoneFragment.Listener {
                                        override fun done() {
                                            this@apply.dismiss()
                                        }
                                    })
                                }
                            } catch (ex: Exception) {
                                L.e(ex)
                            }
                        }
                        // The only failure result handled here is DELETE_NOTES_FAILURE, which
                        // shows an alert with the error string.
                        if (result == Events.DELETE_NOTES_FAILURE) {
                            alert(messageRes = R.string.profile_notes_delete_notes_error)
                        }
                    }
                })
            // The close is posted on the recycler view with a 2000 ms delay.
            eventFinish.observe(viewLifecycleOwner) {
                // close the screen after a short delay
                binding.rvNotes.postDelayed({ closeFragment() }, 2000)
            }
            // Every count change rebuilds the source-and-count label through setCount.
            notesCount.observe(viewLifecycleOwner) { count ->
                setCount(count)
            }
        }
    }

    /**
     * Fills the header from the item and starts the count update. Called from the fragmentConfig
     * observer on each new config.
     */
    private fun renderContentLink(listItem: ProfileNotesAdapter.ListItem) {

        binding.tvTitle.text = listItem.title

        // The date view is shown only when dateString is non-null and hidden otherwise.
        listItem.dateString?.also { date ->
            binding.tvDate.showIfNeeded()
            binding.tvDate.text = date
        } ?: binding.tvDate.goneIfNeeded()


        // The note count comes from the item's contentNotes. For example, 3 notes call
        // updateCount(3), which reaches setCount through the notesCount observer.
        val listNotes = listItem.contentNotes.toList()
        viewModel.updateCount(listNotes.size)


        // Comparing with false also skips this block when config is null, so the event name is
        // only set for a non-company config.
        if (config?.isCompany == false) {
            listItem.eventNameString?.also { name ->
                binding.tvEventName.showIfNeeded()
                binding.tvEventName.text = name
            } ?: binding.tvEventName.goneIfNeeded()
        }

        // Shows presentation wording only when openModality is exactly "SeminarPresentation", and
        // PDF wording for any other value, including null.
        binding.bOpenMaterial.text = if (listItem.contentLink?.openModality == "SeminarPresentation") {
            getString(R.string.profile_note_details_open_presentation)
        } else getString(R.string.profile_note_details_open_pdf)
    }

    /**
     * The menu has a single entry, so index 0 is the delete action. The id comes from
     * onNoteClicked.
     */
    private fun makeBottomSheetMenu(id: Long) {
        AppBottomSheetDialogFragment().Builder()
            .setHeader(getString(R.string.profile_notes_bottom_sheet_menu_header))
            .setItems(
                listOf(
                    AppBottomSheetDialogFragment.Item(
                        itemName = getString(R.string.delete),
                        itemColor = R.color.harvard_crimson
                    )
                )
            )
            .setClickListener { index ->
                when (index) {
                    0 -> {
                        // Deletion needs a second confirmation. The body text uses the config's
                        // sourceNameAndCountString, which may be null.
                        AppCustomizableDialogFragment()
                            .Builder()

                            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
                            .setHeaderText(
                                SpannedString.valueOf(getString(R.string.profile_notes_delete_note_dialog_title))
                            )
                            .setHeaderTextColor(R.color.harvard_crimson)
                            .setHeaderImage(R.drawable.ic_alert)

                            .addBodyPlainTextView(
                                SpannedString.valueOf(
                                    getString(
                                        R.string.profile_notes_delete_note_dialog_body,
                                        config?.listItem?.sourceNameAndCountString
                                    )
                                )
                            )

                            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
                            .setFooterLeftButtonText(
                                SpannedString.valueOf(
                                    getString(R.string.profile_notes_delete_notes_dialog_cancel)
                                )
                            )
                            .setFooterLeftButtonTextColor(R.color.harvard_crimson)
                            .setFooterRightButtonText(
                                SpannedString.valueOf(
                                    getString(R.string.profile_notes_delete_notes_dialog_confirm)
                                )
                            )
                            .setFooterRightButtonTextColor(
                                null,
                                config?.appearanceColor
                                    ?: AppearanceHandler.getAppearance(
                                        "PROFILE_IPHONE"
                                    ).mainColor
                            )
                            .setFooterRightButtonAction {
                                // Runs only from the right footer button; the outcome comes back
                                // through the eventDeletion observer.
                                viewModel.deleteContentNote(id)
                            }
                            .build()
                            .apply {
                                // Runs whatever action the dialog passes to the item listener,
                                // such as the right button's delete lambda; null actions are
                                // skipped.
                                setOnItemClickListener { it?.invoke() }
                                show(
                                    this@ProfileNoteDetailsFragment.childFragmentManager,
                                    "delete_profile_notes_dialog_fragment"
                                )
                            }
                    }
                }
            }
            .build()
            .show(
                childFragmentManager,
                "profile_note_long_click_list_item_menu"
            )
    }

    /**
     * Builds the label from the config's contentLink. For example, count 1 uses the single string
     * with the display name, while count 4 on a "SeminarPresentation" link gives the live tag, a
     * space, and the multiple string with "4". Without a contentLink the label is hidden.
     */
    private fun setCount(count: Int) {
        config?.listItem?.contentLink?.also { contentLink ->
            val modalityTag = if (contentLink.openModality == "SeminarPresentation")
                requireContext().getString(R.string.profile_notes_list_live_presentation_tag) + " "
            else ""
            // A missing displayName is replaced with "No Content Link Name" in both the single and
            // multiple forms.
            val sourceNameAndCount = if (count == 1) {
                modalityTag + requireContext().getString(
                    R.string.profile_notes_list_item_content_and_count_single,
                    contentLink.displayName ?: "No Content Link Name"
                )
            } else {
                modalityTag + requireContext().getString(
                    R.string.profile_notes_list_item_content_and_count_multiple,
                    contentLink.displayName ?: "No Content Link Name", count.toString()
                )
            }
            if (sourceNameAndCount == null) binding.tvSourceNameAndCount.goneIfNeeded()
            else {
                binding.tvSourceNameAndCount.showIfNeeded()
                binding.tvSourceNameAndCount.text = sourceNameAndCount
            }
        } ?: binding.tvSourceNameAndCount.goneIfNeeded()
    }

}
