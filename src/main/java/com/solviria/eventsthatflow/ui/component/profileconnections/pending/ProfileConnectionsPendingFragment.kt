/*
 * Shows a user's pending connection requests in a list and passes avatar, row, accept and decline
 * taps to the right handler. When the view is created, it asks the view model to load the list
 * with the user id and refine model from the config, then sets up the recycler and observes the
 * view model's list and its one-shot events. Each event wrapper is opened with popContent, and
 * only content that is not null is handled. Refine models arrive through the parent fragment
 * manager, and a successful reload is reported back through it.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.pending

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsPendingBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.search.BaseSearchItemDecorator
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profileconnections.pending.adapter.ProfileConnectionsPendingAdapter
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.openImage
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileConnectionsPendingFragment :
  MainNavigationFragment(R.layout.fragment_profile_connections_pending),
  ProfileConnectionsPendingAdapter.ListItemActionCallBack {

  companion object {

    private const val EXTRA_CONFIG = "com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingFragment#config"

    /**
     * The config is stored as a Serializable argument so that the config property can read it back
     * after the fragment is recreated.
     */
    fun newInstance(config: ProfileConnectionsPendingConfig) =
      ProfileConnectionsPendingFragment().also {
        it.arguments = Bundle().apply { putSerializable(EXTRA_CONFIG, config) }
      }
  }

  /**
   * This is null when there are no arguments or the value is not a
   * ProfileConnectionsPendingConfig. Every later use then falls back to a default: a null user id,
   * false flags or a new ProfileConnectionsRefineModel.
   */
  private val config by lazy { arguments?.getSerializable(EXTRA_CONFIG) as? ProfileConnectionsPendingConfig }
  /**
   * When the config has no appearance color, this uses the main color of the named appearance.
   */
  private val appearanceColor by lazy { config?.appearanceColor ?: AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor }
  /**
   * The adapter is lazy so that it reads the config only after the arguments are set, and it
   * reports item actions back to this fragment.
   */
  private val adapter by lazy { ProfileConnectionsPendingAdapter(appearanceColor, this) }

  /**
   * This is assigned in onCreateView, so any access before that throws.
   */
  private lateinit var binding: FragmentProfileConnectionsPendingBinding

  private val viewModel: ProfileConnectionsPendingViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentProfileConnectionsPendingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Loading starts before the observers attach. This works because LiveData hands its latest
    // value to an observer when it attaches. Unlike the reload path, this call passes no delay.
    viewModel.processList(config?.userId, config?.refineModel  ?: ProfileConnectionsRefineModel())
    setupRecycler()
    setupObservers()
    setupFragmentCommunications()
  }

  override fun onAvatarClick(imagePath: String?, view: View) {
    requireActivity().openImage(imagePath, view)
  }

  /**
   * If the config is missing, all three profile flags default to false.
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

  override fun acceptClicked(listItem: ProfileConnectionsPendingAdapter.ListItem) = viewModel.listItemAcceptClicked(listItem)

  override fun declineClicked(listItem: ProfileConnectionsPendingAdapter.ListItem) = viewModel.listItemDeclineClicked(listItem)


  /**
   * The listener is tied to viewLifecycleOwner, so it stops receiving results once the view is
   * destroyed. A bundle whose value is not a ProfileConnectionsRefineModel is ignored.
   */
  private fun setupFragmentCommunications() {
    parentFragmentManager.setFragmentResultListener(
      "REQUEST_REFINE_CONNECTIONS",
      viewLifecycleOwner
    ) { _, bundle ->
      (bundle.getSerializable("REQUEST_REFINE_MODEL_BUNDLE") as? ProfileConnectionsRefineModel)?.let(viewModel::updateRefine)
    }
  }

  private fun setupRecycler() {
    binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
    binding.rvContent.adapter = adapter
    ContextCompat.getDrawable(
      requireContext(),
      R.drawable.divider_with_left_padding_white_three_69
    )?.let {
      binding.rvContent.addItemDecoration(
        BaseSearchItemDecorator(
          it,
          0,
          false
        )
      )
    }
  }

  private fun setupObservers() {
    // Each new list is diffed into the recycler by the adapter's submitList.
    viewModel.adapterList.observe(viewLifecycleOwner, adapter::submitList)
    viewModel.eventReload.observe(viewLifecycleOwner) {
      // popContent is called on each event, and only non-null content reaches the matching process
      // function.
      it.popContent()?.also(::processReloadEvent)
    }
    viewModel.eventEmpty.observe(viewLifecycleOwner) {
      it.popContent()?.also(::processEmptyEvent)
    }
    viewModel.eventError.observe(viewLifecycleOwner) {
      it.popContent()?.also(::processErrorEvent)
    }
    viewModel.eventProgress.observe(viewLifecycleOwner) {
      it.popContent()?.also(::processEventProgress)
    }
    viewModel.eventShimmer.observe(viewLifecycleOwner) {
      it.popContent()?.also(::processEventShimmer)
    }
  }


  private fun processReloadEvent(event: ProfileConnectionsPendingViewModel.EventReload) {
    when(event) {
      // This reloads with the same user id and refine model as the first load, but passes 1000L as
      // the extra argument.
      ProfileConnectionsPendingViewModel.EventReload.RELOAD -> viewModel.processList(config?.userId, config?.refineModel ?: ProfileConnectionsRefineModel(), 1000L)
      // This sends true under the connections count key so that a listener on the parent fragment
      // manager can act on the successful reload.
      ProfileConnectionsPendingViewModel.EventReload.RELOAD_SUCCESS -> parentFragmentManager.setFragmentResult(
          "REQUEST_RELOAD_CONNECTIONS_COUNT_KEY", bundleOf(
          "REQUEST_RELOAD_CONNECTIONS_COUNT_BUNDLE" to true
        )
      )
    }
  }

  private fun processEmptyEvent(event: ProfileConnectionsPendingViewModel.EventEmpty) {
    when(event) {
      ProfileConnectionsPendingViewModel.EventEmpty.HIDE_EMPTY_VIEW -> binding.emptyView.goneIfNeeded()
      ProfileConnectionsPendingViewModel.EventEmpty.SHOW_EMPTY_VIEW -> binding.emptyView.showIfNeeded()
    }
  }

  private fun processErrorEvent(event: ProfileConnectionsPendingViewModel.EventError) {
    when(event) {
      ProfileConnectionsPendingViewModel.EventError.LOAD_CONNECTIONS_LIST_ERROR ->
        alert(messageRes = R.string.profile_connections_error_loading_connections)
    }
  }


  private fun processEventProgress(event: ProfileConnectionsPendingViewModel.EventProgress) {
    when (event) {
      ProfileConnectionsPendingViewModel.EventProgress.HIDE_PROGRESS -> binding.progress.goneIfNeeded()
      ProfileConnectionsPendingViewModel.EventProgress.SHOW_PROGRESS -> binding.progress.showIfNeeded()
    }
  }


  private fun processEventShimmer(event: ProfileConnectionsPendingViewModel.ShimmerEvent) {
    when (event) {
      ProfileConnectionsPendingViewModel.ShimmerEvent.HIDE_SHIMMERING -> {
        // The transition must begin before the visibility change so that the change is animated.
        // The shimmer animation is stopped after the view is hidden.
        TransitionManager.beginDelayedTransition(binding.clRoot)
        binding.shimmer.goneIfNeeded()
        binding.shimmer.stopShimmerAnimation()
      }

      ProfileConnectionsPendingViewModel.ShimmerEvent.SHOW_SHIMMERING -> {
        // The view is shown before the animation starts, and the visibility change goes through
        // the same delayed transition.
        TransitionManager.beginDelayedTransition(binding.clRoot)
        binding.shimmer.showIfNeeded()
        binding.shimmer.startShimmerAnimation()
      }
    }

  }

}
