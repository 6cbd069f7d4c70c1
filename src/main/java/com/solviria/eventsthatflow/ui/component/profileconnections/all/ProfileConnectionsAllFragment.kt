/*
 * Shows a profile's connections in a list. The fragment reads a serialized config from its
 * arguments and asks the view model to load the list for the config's user and refine filter. It
 * then renders the results in a RecyclerView. The view model's LiveData streams drive the list,
 * the empty view, the error alert, the shimmer and the progress indicator; each event wrapper is
 * unwrapped with popContent, and a null result is ignored. A refine model posted under
 * "REQUEST_REFINE_ALL" on the parent fragment manager is passed back to the view model. Row taps
 * open a profile screen, and avatar taps open the image.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.all

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsAllBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.search.BaseSearchItemDecorator
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profileconnections.all.adapter.ProfileConnectionsAllAdapter
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.openImage
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileConnectionsAllFragment : MainNavigationFragment(R.layout.fragment_profile_connections_all),
    ProfileConnectionsAllAdapter.ListItemActionCallBack {

    companion object {

        /**
         * Key under which newInstance stores the config in the arguments bundle and under which
         * the config property reads it back.
         */
        private const val EXTRA_CONFIG = "com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllFragment#config"

        /**
         * The config travels through arguments, which Android restores when the fragment is
         * re-created, so it must be Serializable.
         */
        fun newInstance(config: ProfileConnectionsAllConfig): ProfileConnectionsAllFragment {
            return ProfileConnectionsAllFragment().apply {

                val args = Bundle().apply {
                    putSerializable(EXTRA_CONFIG, config)
                }

                arguments = args
            }
        }
    }

    private lateinit var binding: FragmentProfileConnectionsAllBinding

    private val viewModel by viewModel<ProfileConnectionsAllViewModel>()

    /**
     * Null when arguments are missing or hold another type; every use below then falls back to a
     * default.
     */
    private val config by lazy {
        arguments?.getSerializable(EXTRA_CONFIG) as? ProfileConnectionsAllConfig
    }

    private val appearanceColor by lazy {
        // Uses the "PROFILE_IPHONE" appearance's main color when there is no config or its color
        // is null.
        config?.appearanceColor ?: AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor
    }

    /**
     * Built on first use and then reused for the fragment's lifetime, including across view
     * re-creations; this fragment receives the row callbacks.
     */
    private val adapter by lazy {
        ProfileConnectionsAllAdapter(
            appearanceColor = appearanceColor,
            actionCallback = this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on every view creation; any binding access before this point throws, because
        // binding is lateinit.
        binding = FragmentProfileConnectionsAllBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every onViewCreated, before the observers attach; LiveData hands the latest
        // value to the observers once they register. A missing refine model becomes a fresh
        // ProfileConnectionsRefineModel.
        viewModel.processList(
            config?.userId,
            config?.refineModel ?: ProfileConnectionsRefineModel()
        )

        setupRecycler()

        setupObservers()
        setupFragmentCommunications()
    }

    override fun onAvatarClick(imagePath: String?, view: View) {
        requireActivity().openImage(imagePath, view)
    }

    /**
     * Each profile flag is false when there is no config.
     */
    override fun listItemClicked(userId: Long) {
        openScreen(
            ProfileFragment.newInstance(
                profileId = userId,
                isCompany = config?.isCompany ?: false,
                isCompete = config?.isCompete ?: false,
                isAttendee = config?.isAttendee ?: false
            )
        )
    }

    //region [[ Render Items ]]

    private fun setupRecycler() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())

        binding.rvContent.adapter = adapter

        // If the drawable cannot be loaded, this is null and the list gets no divider.
        val decoration = ContextCompat.getDrawable(requireContext(), R.drawable.divider_with_left_padding_white_three_69)
            ?.let {
                BaseSearchItemDecorator(
                    divider = it,
                    paddingLeft = 0,
                    dividerAbove = false
                )
            }

        // Each new view inflates a new RecyclerView, so the decoration is added once per view, not
        // stacked.
        decoration?.let { binding.rvContent.addItemDecoration(decoration) }
    }

    //endregion
    //region [[ Setup View Model ]]

    private fun setupObservers() {
        // Every new list scrolls back to the top, so a refined result starts at its first row.
        viewModel.adapterList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)

            binding.rvContent.smoothScrollToPosition(0)
        }

        // A null popContent result skips handling, so an already consumed event does nothing.
        viewModel.eventEmpty.observe(viewLifecycleOwner) { it.popContent()?.run(::processEmptyEvent) }

        viewModel.eventError.observe(viewLifecycleOwner) { it.popContent()?.run(::processErrorEvent) }

        viewModel.eventShimmer.observe(viewLifecycleOwner) { it.popContent()?.run(::processEventShimmer) }

        viewModel.eventProgress.observe(viewLifecycleOwner) { it.popContent()?.run(::processEventProgress) }
    }

    private fun setupFragmentCommunications() {
        // Tied to viewLifecycleOwner, the listener is removed when the view is destroyed; a bundle
        // whose value is not a ProfileConnectionsRefineModel is ignored.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_REFINE_ALL",
            viewLifecycleOwner,
            FragmentResultListener { _, bundle ->
                (bundle.getSerializable("REQUEST_REFINE_MODEL_BUNDLE") as? ProfileConnectionsRefineModel)?.run(viewModel::updateRefine)
            }
        )
    }

    /**
     * Only the two listed values change visibility; any other value does nothing.
     */
    private fun processEmptyEvent(event: ProfileConnectionsAllViewModel.EventEmpty) {
        when (event) {
            ProfileConnectionsAllViewModel.EventEmpty.HIDE_EMPTY_VIEW -> binding.emptyView.goneIfNeeded()
            ProfileConnectionsAllViewModel.EventEmpty.SHOW_EMPTY_VIEW -> binding.emptyView.showIfNeeded()
            else -> {
                //DO NOTHING
            }
        }
    }

    private fun processErrorEvent(event: ProfileConnectionsAllViewModel.EventError) {
        when (event) {
            ProfileConnectionsAllViewModel.EventError.LOAD_CONNECTIONS_LIST_ERROR -> {
                // Any other error value shows nothing.
                alert(messageRes = R.string.profile_connections_error_loading_connections)
            }
            else -> {
                //DO NOTHING
            }
        }
    }

    private fun processEventProgress(event: ProfileConnectionsAllViewModel.EventProgress) {
        when (event) {
            ProfileConnectionsAllViewModel.EventProgress.HIDE_PROGRESS -> binding.progress.goneIfNeeded()
            ProfileConnectionsAllViewModel.EventProgress.SHOW_PROGRESS -> binding.progress.showIfNeeded()
            else -> {
                //DO NOTHING
            }
        }
    }

    private fun processEventShimmer(event: ProfileConnectionsAllViewModel.ShimmerEvent) {
        when (event) {
            ProfileConnectionsAllViewModel.ShimmerEvent.HIDE_SHIMMERING -> {
                // Started before the visibility change so that the root layout animates the
                // shimmer's removal.
                TransitionManager.beginDelayedTransition(binding.clRoot)

                binding.shimmer.goneIfNeeded()
                // The animation stops once the shimmer is gone, so it does not keep running while
                // hidden.
                binding.shimmer.stopShimmerAnimation()
            }
            ProfileConnectionsAllViewModel.ShimmerEvent.SHOW_SHIMMERING -> {
                // Called before showing, so the shimmer's appearance animates in the same way.
                TransitionManager.beginDelayedTransition(binding.clRoot)

                binding.shimmer.showIfNeeded()
                binding.shimmer.startShimmerAnimation()
            }
            else -> {
                //DO NOTHING
            }
        }
    }

    //endregion
}
