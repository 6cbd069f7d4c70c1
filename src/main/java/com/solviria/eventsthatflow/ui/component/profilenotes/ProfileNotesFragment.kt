/*
 * Shows a list of profile notes tinted with a color taken from the fragment arguments, and lets
 * the user refine, search, open details or delete a group of notes. onViewCreated sets up the
 * toolbar actions and the RecyclerView, subscribes to the ProfileNotesViewModel LiveData streams
 * and then asks the view model for the first load. The view model pushes list contents, counts and
 * one-shot UI events back, and the fragment only renders them. onActivityResult reloads after a
 * RESULT_OK for the details request code and applies a returned refine model for the refine
 * request code. Deleting goes through a bottom sheet, then a confirmation dialog whose confirm
 * action calls the view model.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentProfileNotesBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchItemDecorator
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchProfileNotesConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsConfig
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsFragment
import com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineActivity
import com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineModel
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id goes to MainNavigationFragment, but the view actually used comes from the view
 * binding inflated in onCreateView.
 */
class ProfileNotesFragment : MainNavigationFragment(R.layout.fragment_profile_notes) {

    companion object {
        /**
         * Request codes let onActivityResult tell apart results for the details screen and the
         * refine activity.
         */
        private const val REQUEST_CODE_DETAILS = 1001
        private const val REQUEST_CODE_REFINE = 1002
        /**
         * Argument keys written by newInstance and read by the lazy appearanceColor and isCompany
         * properties.
         */
        private const val EXTRA_APPEARANCE_COLOR =
            "com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesFragment#appearance_color"
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesFragment#is_company"

        /**
         * Stores the color and company flag in the arguments Bundle rather than in fields, so the
         * framework restores them when it recreates the fragment.
         */
        fun newInstance(
            @ColorInt appearanceColor: Int,
            isCompany: Boolean
        ): ProfileNotesFragment {
            return ProfileNotesFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_APPEARANCE_COLOR, appearanceColor)
                    putBoolean(EXTRA_IS_COMPANY, isCompany)
                }
            }
        }
    }

    private lateinit var binding: FragmentProfileNotesBinding
    internal val viewModel by viewModel<ProfileNotesViewModel>()
    /**
     * The fallback appearance applies only when arguments is null; if arguments exist without this
     * key, getInt returns 0.
     */
    internal val appearanceColor by lazy {
        arguments?.getInt(EXTRA_APPEARANCE_COLOR)
            ?: AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor
    }
    /**
     * Defaults to false both when arguments is null and when the key is missing.
     */
    internal val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    /**
     * Receives note counts; while it is null, count updates from the view model are dropped.
     */
    private var delegate: ProfileNotesActionDelegate? = null

    /**
     * Built on first access in onViewCreated and then reused, so it keeps the color and flag read
     * at that time.
     */
    private val adapter by lazy {
        ProfileNotesAdapter(
            appearanceColor,
            isCompany,
            object : ProfileNotesAdapter.AdapterActionDelegate {
                override fun onMenuClick(
                    originTitle: String,
                    originMaterialName: String?,
                    idsList: List<Long>
                ) {
                    // The adapter passes the group's title, optional material name and the ids of
                    // all its notes, so one menu action can delete the whole group.
                    makeBottomSheetMenu(originTitle, originMaterialName, idsList)
                }

                override fun onItemClick(item: ProfileNotesAdapter.ListItem) {
                    // Details open with REQUEST_CODE_DETAILS, which onActivityResult later matches
                    // to trigger a reload.
                    openScreen(
                        ProfileNoteDetailsFragment.newInstance(
                            ProfileNoteDetailsConfig(
                                appearanceColor,
                                item,
                                isCompany
                            )
                        ),
                        REQUEST_CODE_DETAILS
                    )
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any use before this assignment throws.
        binding = FragmentProfileNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarLayout.toolbar.showArrow(true)
        binding.appBarLayout.toolbar.setTitle(R.string.notes)
        binding.appBarLayout.appBar.setBackgroundColor(appearanceColor)
        binding.appBarLayout.collapsingToolbar.setContentScrimColor(appearanceColor)
        binding.appBarLayout.tvFilterCount.setTextColor(appearanceColor)
        // Shows the search and filter row, which holds the refine and search actions wired below.
        binding.appBarLayout.clSearchFilter.show()

        binding.appBarLayout.tvToolbarRefine.setOnClickListener {
            // The refine activity starts from the view model's current refine model, and its
            // edited copy comes back through onActivityResult under REQUEST_CODE_REFINE.
            startActivityForResult(
                ProfileNotesRefineActivity.getStarerIntent(
                    requireActivity(),
                    viewModel.provideRefineModel(),
                    appearanceColor
                ),
                REQUEST_CODE_REFINE
            )
        }

        binding.appBarLayout.tvToolbarSearch.setOnClickListener {
            // Search opens with a fade animation, titled from WheelMemoryCache for this fragment's
            // nav drawer item.
            openScreen(
                BaseSearchFragment.newInstance(
                    BaseSearchConfig(
                        SearchProfileNotesConfig(
                        Source.PROFILE_NOTES,
                        WheelMemoryCache.getTitle(getNavDrawerItem()),
                        appearanceColor,
                        isCompany
                    ))
                ),
                MainNavigator.NavAnimationType.FADE
            )
        }

        setNavigationClick(binding.appBarLayout.toolbar)
        binding.emptyView.setActionColor(appearanceColor)

        binding.rvProfileNotes.layoutManager = LinearLayoutManager(context)
        binding.rvProfileNotes.adapter = adapter

        // getDrawable can return null, and then the list is shown with no divider decoration.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_profile_notes)
            ?.let { divider ->
                binding.rvProfileNotes.addItemDecoration(
                    BaseSearchItemDecorator(
                        divider,
                        0,
                        true
                    )
                )
            }

        // The count sent to the delegate is the size of contentNotesDetailsList, not of the
        // grouped list the adapter shows.
        viewModel.contentNotesDetailsList.observe(viewLifecycleOwner, Observer {
           delegate?.setNotesCount(
               it.size
           )
        })

        viewModel.adapterList.observe(viewLifecycleOwner, Observer {
            // submitList hands the new list to the adapter, which is built on the RecyclerView
            // ListAdapter.
            adapter.submitList(it)
        })

        viewModel.eventDeletion.observe(viewLifecycleOwner, Observer {
            // Each event is read through popContent(); a null result skips all handling.
            it.popContent()?.let { event ->
                if (event == ProfileNotesViewModel.DeleteEvent.DELETE_NOTES_SUCCESS){
                    val fragment = WellDoneFragment()
                    fragment.color = appearanceColor
                    fragment.title = getString(R.string.profile_notes_deletion_success_title)
                    // The event payload fills the success message's format placeholder.
                    fragment.subtitle = getString(R.string.profile_notes_deletion_success_message, event.payload)
                    // The success sheet closes itself through the done() callback of its listener.
                    fragment.show(childFragmentManager)
                    fragment.setListener(object : WellDoneFragment.Listener {
                        override fun done() {
                            fragment.dismiss()
                        }

                    })
                }
                if (event == ProfileNotesViewModel.DeleteEvent.DELETE_NOTES_FAILURE){
                    // A failed delete shows only an error alert, and the list is left as it is.
                    alert(messageRes = R.string.profile_notes_delete_notes_error)
                }

            }
        })

        viewModel.eventEmpty.observe(viewLifecycleOwner, Observer {
            it.popContent()?.let { event ->
                if (event == ProfileNotesViewModel.Events.SHOW_EMPTY_STATE)
                    // SHOW and HIDE events use showIfNeeded and goneIfNeeded, and any other event
                    // value changes nothing.
                    binding.emptyView.showIfNeeded()

                if (event == ProfileNotesViewModel.Events.HIDE_EMPTY_STATE)
                    binding.emptyView.goneIfNeeded()
            }
        })

        viewModel.eventProgress.observe(viewLifecycleOwner, Observer {
            it.popContent()?.let { event ->
                if (event == ProfileNotesViewModel.Events.SHOW_PROGRESS)
                    // The progress view is driven by its own event stream, separate from the
                    // shimmer placeholder.
                    binding.progress.showIfNeeded()

                if (event == ProfileNotesViewModel.Events.HIDE_PROGRESS)
                    binding.progress.goneIfNeeded()
            }
        })

        viewModel.eventShimmer.observe(viewLifecycleOwner, Observer {
            it.popContent()?.let { event ->
                if (event == ProfileNotesViewModel.Events.SHOW_SHIMMERING) {
                    // The animation starts before the placeholder becomes visible, and on hide it
                    // is stopped before the view is gone, so it never runs while hidden.
                    binding.shimmerLayout.startShimmerAnimation()
                    binding.shimmerLayout.showIfNeeded()
                }

                if (event == ProfileNotesViewModel.Events.HIDE_SHIMMERING) {
                    binding.shimmerLayout.stopShimmerAnimation()
                    binding.shimmerLayout.goneIfNeeded()
                }
            }
        })

        viewModel.eventScroll.observe(viewLifecycleOwner, Observer {
            it.popContent()?.let { event ->
                if (event == ProfileNotesViewModel.Events.SCROLL_LIST_TO_THE_TOP)
                    (binding.rvProfileNotes.layoutManager as? LinearLayoutManager)?.let { llm ->
                        binding.rvProfileNotes.postDelayed({
                            // The scroll runs 500 ms later from the RecyclerView's message queue,
                            // and is skipped if the layout manager is not a LinearLayoutManager.
                            llm.scrollToPosition(0)
                        }, 500L)
                    }
            }
        })

        // First load without isReload; reload paths below pass isReload = true.
        viewModel.getAllContentNotes()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_DETAILS -> {
                viewModel.getAllContentNotes(isReload = true)
            }

            REQUEST_CODE_REFINE -> {
                // The key must match the one the refine activity writes. The safe cast gives null
                // for a missing or differently typed extra, and then the current refine model is
                // kept.
                val refineModel =
                    data?.getSerializableExtra("com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineActivity#result_extra_refine_model") as? ProfileNotesRefineModel
                if (refineModel != null) {
                    viewModel.updateRefineModel(refineModel)
                }
            }
        }
    }

    override fun onContentReloadRequest() {
        super.onContentReloadRequest()

        // A reload request from the navigation host refetches notes the same way a finished
        // details screen does.
        viewModel.getAllContentNotes(isReload = true)

        L.d("FRAGMENT_RELOADING_TAG: Content reloading :" + ProfileNotesFragment@this.javaClass.simpleName)
    }

    fun setActionDelegate(delegate: ProfileNotesActionDelegate) {
        this.delegate = delegate
    }

    /**
     * The bottom sheet has one item, so position 0 is its only click.
     */
    internal fun makeBottomSheetMenu(
        originTitle: String,
        originMaterialName: String?,
        idsList: List<Long>
    ) {

        AppBottomSheetDialogFragment()
            .Builder()
            .setHeader(getString(R.string.profile_notes_bottom_sheet_menu_header))
            .setItems(
                listOf(
                    AppBottomSheetDialogFragment.Item(
                        itemName = getString(R.string.delete),
                        itemColor = R.color.harvard_crimson
                    )
                )
            )
            .setClickListener { position ->
                when (position) {
                    0 /* DELETE */ -> {
                        // A confirmation dialog comes before any delete. Its body names the
                        // group's title and material name through the string's format arguments.
                        AppCustomizableDialogFragment()
                            .Builder()
                            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
                            .setHeaderText(
                                getString(R.string.profile_notes_delete_notes_dialog_title)
                                    .toSpanned()
                            )
                            .setHeaderTextColor(R.color.harvard_crimson)
                            .setHeaderImage(R.drawable.ic_alert)
                            .addBodyPlainTextView(
                                getString(
                                    R.string.profile_notes_delete_notes_dialog_body,
                                    originTitle,
                                    originMaterialName
                                ).toSpanned()
                            )
                            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
                            .setFooterLeftButtonText(getString(R.string.profile_notes_delete_notes_dialog_cancel).toSpanned())
                            .setFooterLeftButtonTextColor(R.color.harvard_crimson)
                            .setFooterRightButtonText(getString(R.string.profile_notes_delete_notes_dialog_confirm).toSpanned())
                            .setFooterRightButtonTextColor(textColorInt = appearanceColor)
                            .setFooterRightButtonAction {
                                // Deletes every id in the group, labelled with the group title.
                                // The outcome comes back through eventDeletion, which shows the
                                // success sheet or the error alert.
                                viewModel.deleteContentNotes(originTitle, idsList)
                            }
                            .build()
                            .apply {
                                // Runs the action passed with a clicked item, when one is present.
                                setOnItemClickListener { it?.invoke() }
                            }
                            .show(
                                childFragmentManager,
                                "delete_profile_notes_dialog_fragment"
                            )
                    }
                }
            }.build().show(
                childFragmentManager,
                "profile_notes_list_item_menu"
            )
    }
}
