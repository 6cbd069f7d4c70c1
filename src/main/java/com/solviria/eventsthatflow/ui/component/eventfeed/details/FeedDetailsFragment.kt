/*
 * Shows one feed post as a single-item list and sends the user's actions on it either to the view
 * model or to other screens. newInstance stores a serializable config in the arguments.
 * onViewCreated hands that config to the view model, then sets up the toolbar, the recycler and
 * the LiveData observers. Each view-model event is passed to a handler that updates the adapter or
 * shows an alert. Video players made by list items are kept in a set so they can be stopped and
 * released when comments open or the fragment is destroyed. Coming back from comments with
 * RESULT_OK loads the post again.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.databinding.FragmentFeedDetailsBinding
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.search.BaseSearchItemDecorator
import com.solviria.eventsthatflow.ui.component.eventfeed.PeopleLikedListFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.CommentsFragment
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.ExoPlayerFullScreenDialogFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.let3
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("UselessCallOnNotNull")
class FeedDetailsFragment : MainNavigationFragment(R.layout.fragment_feed_details), FeedsAdapter.FeedItemDelegate {

    companion object {

        /**
         * Bundle key under which newInstance writes the config and the lazy config property reads
         * it back.
         */
        private const val EXTRA_CONFIG = "com.solviria.eventsthatflow.ui.component.eventfeed.details.FeedDetailsFragment#config"
        /**
         * Passed to openScreen when comments open; onActivityResult matches it to decide when to
         * reload the post.
         */
        private const val REQUEST_CODE_BACK_FROM_COMMENTS = 10001

        /**
         * The config is stored with putSerializable, so FeedDetailsConfig has to be Serializable
         * to survive in the arguments bundle.
         */
        fun newInstance(config: FeedDetailsConfig): FeedDetailsFragment {

            val fragment = FeedDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_CONFIG, config)
            fragment.arguments = bundle

            return fragment
        }
    }

    private val viewModel: FeedDetailsViewModel by viewModel()

    /**
     * Is null when there are no arguments or the stored value is not a FeedDetailsConfig, because
     * of the safe cast; the lazy values below then fall back to defaults.
     */
    private val config: FeedDetailsConfig? by lazy {
        arguments?.getSerializable(EXTRA_CONFIG) as? FeedDetailsConfig
    }

    private lateinit var binding: FragmentFeedDetailsBinding

    /**
     * Uses the config's color if there is one; when the config or its color is null, it uses the
     * main color of the event feed appearance.
     */
    private val appearanceColor: Int by lazy {
        config?.appearanceColor ?: AppearanceHandler.getAppearance("EVENT_FEED_IPHONE").mainColor
    }
    /**
     * Defaults to false without a config; this flag is passed on to the adapter, the profile,
     * comments and liked-by screens, and reloads.
     */
    private val isCompany: Boolean by lazy {
        config?.isCompany ?: false
    }

    /**
     * Lazy, so appearanceColor and isCompany are read from the arguments on first use; the
     * fragment itself is passed as the item delegate.
     */
    private val adapter by lazy {
        FeedsAdapter(appearanceColor, this, isCompany, true)
    }
    /**
     * A set, so registering the same player twice keeps a single entry.
     */
    private val listOfPlayers = mutableSetOf<SimpleExoPlayer>()


    /**
     * binding is lateinit and assigned only here, so every setup step and event handler depends on
     * this having run first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyAppearance(appearanceColor)
        // The config goes to the view model only when it is present; with a null config this step
        // is skipped and the other setup still runs.
        config?.let(viewModel::initFragmentConfig)
        setupToolbar()
        setupRecycler()
        setupObservers()
    }

    /**
     * Stops and releases every registered player, then lets the adapter free its own resources,
     * before the superclass teardown.
     */
    override fun onDestroy() {
        listOfPlayers.forEach {
            it?.stop()
            it?.release()
        }
        adapter.release()
        super.onDestroy()
    }

    /**
     * Only a RESULT_OK result carrying the comments request code reloads the post; other codes and
     * results are ignored, and without a config id nothing is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_BACK_FROM_COMMENTS -> {
                        config?.id?.let { viewModel.loadFeed(isCompany, it, RepositoryStrategy.default) }
                    }
                }
            }
        }
    }

    /**
     * Menu clicks do nothing on this screen.
     */
    override fun onMenuClick(feedId: Long, isCompanyThread: Boolean, isTop: Boolean, enableEdit: Boolean, isAuthor: Boolean) = Unit

    override fun onMentionClick(mention: Mention) {
        // When the build config turns live presentation off, deep links that contain the seminar
        // presentation path show a "coming soon" alert instead of navigating; every other link
        // goes to the navigator, and nothing happens if the navigator is null.
        if (!AppBuildConfig.get().ENABLE_LIVE_PRESENTATION && mention.deepLink.contains("//contentLink/SeminarPresentation/")) {
            alert(messageRes = R.string.will_be_available_soon, titleRes = R.string.sorry)
        } else {
            navigator?.executeDeepLink(mention.deepLink)
        }
    }

    /**
     * Reuses the same player in a full-screen dialog; the listener moves that player's output
     * between the dialog's view and the original one.
     */
    override fun goFullScreen(playerInstance: Player, originalSurface: PlayerView?) {
        ExoPlayerFullScreenDialogFragment().Builder()
            .setOldSurface(originalSurface)
            .setPlayerInstance(playerInstance)
            .setFullScreenListener(object : ExoPlayerFullScreenDialogFragment.DialogFragmentExoPlayerFullScreenListener {
                override fun toggleFullScreen(player: Player, original: PlayerView?, current: PlayerView?) {
                    PlayerView.switchTargetView(player, current, original)
                }
            })
            .build()
            .show(childFragmentManager, "fullscreen_exo_player_dialog_fragment")
    }

    /**
     * The result does not come back here; it arrives later through eventLinkPreviewLoading.
     */
    override fun loadPreview(feedId: Long, linkPreviewUrl: String) {
        viewModel.loadPreview(feedId, linkPreviewUrl)
    }

    override fun loadStatistic(feedId: Long, questionId: Long, questionSessionId: Long) {
        viewModel.loadStatistic(feedId, questionId, questionSessionId)
    }

    /**
     * The adapter marks the answer right away; handleEventSaveAnswer later removes the mark on
     * error or shows statistics on success.
     */
    override fun onAnswerClick(feedId: Long, answerId: Long, questionSetId: Long, questionId: Long) {
        viewModel.saveAnswer(feedId, answerId, questionSetId, questionId)
        adapter.saveAnswer(feedId, answerId)
    }

    override fun onAuthorClick(authorId: Long) {
        openScreen(ProfileFragment.newInstance(authorId, isCompany = isCompany))
    }

    override fun onAvatarClick(imagePath: String?, view: View) {
        navigator?.openFullScreenImage(imagePath, view)
    }

    /**
     * Stops and releases all registered players before leaving for comments, using the request
     * code that onActivityResult checks.
     */
    override fun onCommentClick(feedId: Long) {
        listOfPlayers.forEach {
            it?.stop()
            it?.release()
        }
        openScreen(CommentsFragment.newInstance(feedId, isCompany), REQUEST_CODE_BACK_FROM_COMMENTS)
    }

    /**
     * The adapter changes only after UPDATE_LIKE_SUCCESS comes back through handleEventUpdateLike.
     */
    override fun onLikeClick(feedId: Long, isLiked: Boolean) {
        viewModel.threadLike(feedId, isLiked)
    }

    override fun onLikedByClick(feedId: Long) {
        openScreen(PeopleLikedListFragment.newThreadInstance(feedId, isCompany))
    }

    /**
     * Latitude and longitude are turned into strings for the map location, under the fixed name
     * "Location".
     */
    override fun onLocationClick(feedItem: FeedItem?) {
        openScreen(
            ExploreLocationMapFragment.newInstance(
                name = "Location",
                location = ExploreVenueLocation("", feedItem?.latitude.toString(), feedItem?.longitude.toString())
            )
        )
    }

    override fun onProfileClick(userId: Long) {
        openProfileScreen(userId)
    }

    /**
     * Called by the adapter for each player it creates, so that onDestroy and onCommentClick can
     * release them.
     */
    override fun registerPlayer(player: SimpleExoPlayer) {
        listOfPlayers.add(player)
    }

    private fun setupToolbar() {
        binding.appBarLayout.toolbar.showArrow(true)
        binding.appBarLayout.toolbar.setTitle(R.string.post)
        setNavigationClick(binding.appBarLayout.toolbar)
    }

    private fun applyAppearance(color: Int) {
        binding.appBarLayout.appBar.setBackgroundColor(color)
    }

    private fun setupRecycler() {
        binding.rvFeeds.layoutManager = LinearLayoutManager(context)
        binding.rvFeeds.adapter = adapter

        // The divider decoration is added only if the drawable resolves to non-null.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_event_feed)?.let {
            binding.rvFeeds.addItemDecoration(BaseSearchItemDecorator(it, 0, true))
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop with the view; events whose
     * popContent returns null are skipped.
     */
    private fun setupObservers() {
        viewModel.rawData.observe(viewLifecycleOwner, Observer { data ->
            val list = listOf(data)
            adapter.setList(list, withDiffUtil = false)
        })

        viewModel.eventLoading.observe(viewLifecycleOwner, Observer { event ->
            event.popContent()?.let { handleEventLoading(it) }
        })

        viewModel.eventLinkPreviewLoading.observe(viewLifecycleOwner, Observer { event ->
            event.popContent()?.let { handleEventLinkPreviewLoading(it) }
        })

        viewModel.eventQuestionStatistics.observe(viewLifecycleOwner, Observer { event ->
            event.popContent()?.let { handleEventQuestionStatistics(it) }
        })

        viewModel.eventSaveAnswer.observe(viewLifecycleOwner, Observer { event ->
            event.popContent()?.let { handleEventSaveAnswer(it) }
        })

        viewModel.eventUpdateLike.observe(viewLifecycleOwner, Observer { event ->
            event.popContent()?.let { handleEventUpdateLike(it) }
        })

        viewModel.eventFeedError.observe(viewLifecycleOwner, Observer { event ->
            event.popContent()?.let { handleEventFeedError(it) }
        })
    }

    /**
     * Only the show and hide states change the progress view; any other state is ignored.
     */
    private fun handleEventLoading(event: FeedDetailsViewModel.LoadingEvent) {
        when (event) {
            FeedDetailsViewModel.LoadingEvent.SHOW_PROGRESS -> {
                binding.progress.showIfNeeded()
            }
            FeedDetailsViewModel.LoadingEvent.HIDE_PROGRESS -> {
                binding.progress.goneIfNeeded()
            }
            else -> {
                Unit
            }
        }
    }

    private fun handleEventLinkPreviewLoading(event: FeedDetailsViewModel.LinkPreviewEvent) {
        when (event) {
            // A loaded preview is passed to the adapter by feed id; a missing payload does
            // nothing.
            FeedDetailsViewModel.LinkPreviewEvent.LINK_LOADED -> {
                event.payload?.let {
                    let2(it.feedId, it.linkPreview) { feedId, linkPreview ->
                        adapter.linkLoaded(feedId, linkPreview)
                    }
                }
            }
            FeedDetailsViewModel.LinkPreviewEvent.LINK_LOADING_ERROR -> {
                alert(messageRes = R.string.feed_details_link_preview_loading_error, titleRes = R.string.error)
            }
            else -> {
                Unit
            }
        }
    }

    private fun handleEventQuestionStatistics(event: FeedDetailsViewModel.QuestionStatisticsEvent) {
        when (event) {
            FeedDetailsViewModel.QuestionStatisticsEvent.STATISTICS_LOADED -> {
                event.payload?.let {
                    let2(it.feedId, it.model) { feedId, model ->
                        val selectedAnswerId = model.statisticsList.firstOrNull()?.userAnsewer?.firstOrNull()?.answerId
                        if (selectedAnswerId != null) {
                            adapter.showPollStatistic(feedId, selectedAnswerId, null, model)
                        }
                    }
                }
            }
            FeedDetailsViewModel.QuestionStatisticsEvent.STATISTICS_LOADING_ERROR -> {
                alert(messageRes = R.string.feed_details_statistics_loading_error, titleRes = R.string.error)
            }
            else -> {
                Unit
            }
        }
    }

    private fun handleEventSaveAnswer(event: FeedDetailsViewModel.SaveAnswerEvent) {
        when (event) {
            FeedDetailsViewModel.SaveAnswerEvent.SAVE_ANSWER_ERROR -> {
                // Removes the answer mark that onAnswerClick set in the adapter, so the item
                // returns to its unanswered state.
                event.payload?.let { adapter.deleteAnswer(it.feedId) }
            }
            FeedDetailsViewModel.SaveAnswerEvent.SAVE_ANSWER_SUCCESS -> {
                event.payload?.let {
                    // Statistics are shown with animation, together with the question session,
                    // after a successful save.
                    let3(it.answerId, it.questionSession, it.statistic) { answerId, questionSession, statistic ->
                        adapter.showPollStatistic(it.feedId, answerId, questionSession, statistic, withAnimation = true)
                    }
                }
            }
            else -> {
                Unit
            }
        }
    }

    private fun handleEventUpdateLike(event: FeedDetailsViewModel.UpdateLikeEvent) {
        when (event) {
            FeedDetailsViewModel.UpdateLikeEvent.UPDATE_LIKE_SUCCESS -> {
                event.payload?.let {
                    // The adapter gets the updated feed item from the payload; a null payload or
                    // item is ignored.
                    it.feedItem?.let { adapter.like(it) }
                }
            }
            FeedDetailsViewModel.UpdateLikeEvent.UPDATE_LIKE_ERROR -> {
                alert(messageRes = R.string.feed_details_update_like_status_error, titleRes = R.string.error)
            }
            else -> {
                Unit
            }
        }
    }

    /**
     * Both load errors show an alert that cannot be cancelled, and its action closes the fragment.
     */
    private fun handleEventFeedError(event: FeedDetailsViewModel.LoadFeedError) {
        when (event) {
            FeedDetailsViewModel.LoadFeedError.NO_INTERNET_EXCEPTION_ERROR -> {
                alert(messageRes = R.string.feed_details_load_feed_error, titleRes = R.string.error, action = { closeFragment() }, isCancelable = false)
            }
            FeedDetailsViewModel.LoadFeedError.DEFAULT_ERROR -> {
                alert(messageRes = R.string.feed_details_update_like_status_error, titleRes = R.string.error, action = { closeFragment() }, isCancelable = false)
            }
            else -> {
                Unit
            }
        }
    }
}
