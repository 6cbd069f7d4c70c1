/*
 * Shows a scrollable feed of posts and acts as the view for EventFeedListPresenter and as the
 * click delegate for FeedsAdapter. Fragment arguments set the mode, category, title and an
 * optional deep-link thread, and these are passed into the presenter and the adapter when each is
 * first created. On resume the presenter either loads the feed for the first time or refreshes it.
 * It then calls back into setFeedList, appendFeedPageData and the show/hide methods, while taps on
 * items come back through the delegate methods and either go to the presenter or open another
 * screen. The video players that the adapter registers are kept here so they can be stopped and
 * released together.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.components.recycleView.CheckUpdateAdapterDataObserver
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.databinding.ActivityFeedBinding
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.QuestionSession
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment.Item
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchFeedItemsConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.ui.component.eventfeed.details.FeedDetailsConfig
import com.solviria.eventsthatflow.ui.component.eventfeed.details.FeedDetailsFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.CommentsFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.presenter.EventFeedListPresenter
import com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineActivity
import com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineModel
import com.solviria.eventsthatflow.ui.component.eventfeed.view.EventFeedListView
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.ui.widget.ExoPlayerFullScreenDialogFragment
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.boldify
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.longToast
import com.solviria.eventsthatflow.utils.extention.popup
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedsFragment : MainNavigationFragment(), EventFeedListView, FeedsAdapter.FeedItemDelegate {

    /**
     * True only when arguments exist and hold true under the company key; missing arguments give
     * false.
     */
    private val isCompanyMode by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) == true }
    /**
     * Reads the category argument with -1 as the default, so it is null only when the argument is
     * absent; a stored 0 stays 0, e.g. newInstance(categoryId = 0) gives catalogId 0 but
     * categoryId null. Only the create screen uses this value.
     */
    private val catalogId by lazy { arguments?.getLong(EXTRA_CATEGORY_ID, -1)?.takeIf { it != -1L } }
    /**
     * getLong defaults to 0 here, so an absent argument and a stored 0 both become null; this
     * value goes to the presenter and to the search config.
     */
    private val categoryId by lazy { arguments?.getLong(EXTRA_CATEGORY_ID)?.takeIf { it != 0L } }

    /**
     * Built lazily on first access, so arguments must already be set by then; the first access
     * happens in onViewCreated or from a toolbar click.
     */
    private val presenter by lazy { EventFeedListPresenter(this, isCompanyMode, categoryId) }

    /**
     * Lazy creation reads appearance.mainColor, so the adapter must not be touched before
     * appearance is available.
     */
    private val adapter by lazy {
        FeedsAdapter(
            appearanceColor = appearance.mainColor,
            delegate = this,
            isCompanyMode = isCompanyMode
        )
    }

    /**
     * Mirrors the last value passed to showAdminMenu; the empty-view action set in setupViews runs
     * only when it is true.
     */
    private var isAdmin = false
    /**
     * Filled by the adapter through registerPlayer; being a set, registering the same player twice
     * keeps a single entry.
     */
    private val listOfPlayers = mutableSetOf<SimpleExoPlayer>()

    /**
     * Zero means no pending deep link; it is set from the arguments in onViewCreated and cleared
     * once the thread has been scrolled into view.
     */
    private var deepLinkThreadId: Long = 0L

    private lateinit var binding: ActivityFeedBinding
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Besides the drawer, this key is also looked up in WheelMemoryCache to title the search
     * screen.
     */
    override fun getNavDrawerItem() =
        if (isCompanyMode) "COMPANY_LIVE_FEED" else "EVENT_FEED_IPHONE"

    /**
     * Reads binding, so it is only valid after onCreateView has run.
     */
    override fun getTransitionViews() = listOf(binding.includeAppBar.appBar, binding.contentContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the next onResume as the initial load; firstStart lives in the companion object,
        // so it is one value shared by every instance of this fragment.
        firstStart = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_feed, container, false
        )

        with(binding.includeAppBar) {
            toolbar.inflateMenu(R.menu.event_feed_list)
            appBar.setBackgroundColor(appearance.mainColor)
            collapsingToolbar.setContentScrimColor(appearance.mainColor)
            tvFilterCount.setTextColor(appearance.mainColor)
            clSearchFilter.show()
            // Opens the refine screen with the presenter's current refine model; its answer is
            // handled under REQUEST_CODE_REFINE in onActivityResult.
            tvToolbarRefine.setOnClickListener {
                startActivityForResult(
                    FeedsRefineActivity.getStarerIntent(
                        requireActivity(), presenter.refineModel, appearance.mainColor
                    ), REQUEST_CODE_REFINE
                )
            }

            // Search opens as a separate screen scoped to feed items, carrying the mode, color and
            // category of this feed.
            tvToolbarSearch.setOnClickListener {
                openScreen(
                    BaseSearchFragment.newInstance(
                        BaseSearchConfig(
                            SearchFeedItemsConfig(
                                source = Source.FEED_ITEMS,
                                wheelMenuItemName = WheelMemoryCache.getTitle(getNavDrawerItem()),
                                color = appearance.mainColor,
                                isCompany = isCompanyMode,
                                categoryId = categoryId
                            )
                        )
                    ),
                    MainNavigator.NavAnimationType.FADE
                )
            }
        }

        setNavigationClick(binding.includeAppBar.toolbar)
        binding.empty.setActionColor(appearance.mainColor)

        binding.includeAppBar.toolbar.setMenuItemsTint(Color.WHITE)
        // Starts with zero filters, which shows the filter icon instead of a count.
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title priority: an explicit non-empty title, then a title loaded by the presenter when a
        // category argument exists, then the default title.
        val title = arguments?.getString(EXTRA_TITLE)
        if (!title.isNullOrEmpty()) {
            binding.includeAppBar.toolbar.title = arguments?.getString(EXTRA_TITLE)
        } else if (arguments?.getLong(EXTRA_CATEGORY_ID, -1)?.takeIf { it != -1L } != null) {
            presenter.loadTitleAndSelectMenu()
        } else {
            setDefaultTitle()
        }

        // Shows the empty view whenever the adapter reports a data change and holds no items.
        adapter.registerAdapterDataObserver(
            CheckUpdateAdapterDataObserver {
                binding.empty.setVisibleOrGone(adapter.itemCount == 0)
            }
        )
        // When new items land at the top while the user is already at the top (first fully visible
        // position is 0), the list scrolls up so they are seen; a user scrolled further down keeps
        // their position.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    val layoutManager = binding.recycler.layoutManager
                    if (layoutManager != null) {
                        val linearLayoutManager = layoutManager as? LinearLayoutManager
                        if (linearLayoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                            binding.recycler.smoothScrollToPosition(0)
                        }
                    }
                }
            }
        })

        // Only the add item is handled; other toolbar items do nothing here.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            if (item.itemId == R.id.add_menu_item) {
                openCreateScreen()
            }
        }
        setupViews()
        // Defaults to 0 when no thread id was passed, which means no deep link.
        deepLinkThreadId = arguments?.getLong(EXTRA_THREAD_ID, 0) ?: 0
        // When the presenter's config check completes, every row is rebound.
        presenter.checkConfig { adapter.notifyDataSetChanged() }

        binding.empty.setOnActionClickListener {
            openCreateScreen()
        }
        binding.empty.enableMonochromeIcon(!appearance.isDefaultColor)
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_LIVE_FEEDS)
    }

    override fun onDestroy() {
        // Players are stopped and released before the adapter and presenter are torn down.
        listOfPlayers.forEach {
            it.stop()
            it.release()
        }
        adapter.release()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        VideoViewManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onCreate does the initial load; every later resume asks the
        // presenter only to update.
        if (!firstStart) {
            presenter.updateFeed()
        } else {
            presenter.initFeedLoad()
            firstStart = false
        }
        VideoViewManager.onResume()
    }

    override fun showLoading() {
        binding.progress.show()
    }

    override fun hideLoading() {
        binding.progress.gone()
    }

    override fun showError(error: String) {
        longToast(error).show()
    }

    override fun setFeedList(list: List<FeedItem>, withDiffUtil: Boolean) {
        // Video posts without attachments are shown as unknown items
        list.forEach { item ->
            if (item.type == "Video" && item.attachments.isNullOrEmpty()) {
                // This changes the FeedItem objects themselves, so any other holder of the same
                // objects also sees type "unknown" and no image.
                item.type = "unknown"
                item.imagePath = null
            }
        }

        adapter.setList(list, withDiffUtil)
        // Deep-link handling: the thread's position is searched off the main thread; if the thread
        // is in the list it is scrolled to the top, and if not its details screen is opened
        // instead.
        if (deepLinkThreadId != 0L) {
            launch(Dispatchers.IO) {
                // Example: list ids [10, 42, 7] with deep link 42 gives position 1; an id not in
                // the list gives -1, which becomes null.
                val feedItemPosition = list.indexOfFirst { it.id == this@FeedsFragment.deepLinkThreadId }.takeIf { it != -1 }
                if (feedItemPosition != null) {
                    launch(Dispatchers.Main) {
                        if (binding.recycler.layoutManager is LinearLayoutManager) {
                            val linearLayoutManager: LinearLayoutManager? = binding.recycler.layoutManager as? LinearLayoutManager
                            // An offset of 0 puts the thread's row at the top edge of the list.
                            linearLayoutManager?.scrollToPositionWithOffset(feedItemPosition, 0)
                        }
                        deepLinkThreadId = 0L
                    }
                } else {
                    launch(Dispatchers.Main) {
                        // Here the id is left set, so each later setFeedList searches again;
                        // openFeedDetailsScreen keeps a second details screen from opening while
                        // one is in the fragment manager.
                        openFeedDetailsScreen(deepLinkThreadId)
                    }
                }
            }
        }
    }

    override fun appendFeedPageData(data: List<FeedItem>, withAnimation: Boolean) {
        // Runs in this fragment's own coroutine scope. The merge and sort happen on IO, and
        // setList with diffing runs back on the calling context.
        launch {
            val listFeedItems = withContext(Dispatchers.IO) {
                val itemsList = ArrayList(adapter.list)
                itemsList.addAll(data)
                // The sort is newest first by startedDate and keeps equal dates in order, e.g.
                // existing dates [5, 3] plus page [4, 1] give [5, 4, 3, 1].
                itemsList.sortedByDescending { feedItem -> feedItem.startedDate }
            }
            adapter.setList(listFeedItems, true)
        }
    }

    override fun setTitle(name: String) {
        binding.includeAppBar.toolbar.title = name
    }

    override fun setDefaultTitle() {
        // Uses the base class overload that sets the default title on the given toolbar.
        setTitle(binding.includeAppBar.toolbar)
    }

    override fun onLinkPreviewLoaded(feedId: Long, preview: LinkPreview) {
        adapter.linkLoaded(feedId, preview)
    }

    override fun showContentView() {
        binding.recycler.setVisibleIfNeeded()
    }

    override fun hideContentView() {
        binding.recycler.hideIfNeeded()
    }

    override fun showEmptyView() {
        binding.empty.setVisibleIfNeeded()
    }

    override fun hideEmptyView() {
        binding.empty.hideIfNeeded()
    }

    /**
     * Removes the deleted thread from the adapter by id, without reloading the feed.
     */
    override fun deleteSuccess(threadId: Long) {
        adapter.removeById(threadId)
    }

    override fun deleteFailed(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        // Only a no-internet failure offers the retry action; any other failure shows the generic
        // try-again dialog without it.
        if (isNoInternet) {
            alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })
        } else {
            showTryAgainDialog()
        }
    }

    override fun showSkeleton(isShow: Boolean) {
        // The shimmer is started or stopped together with visibility, so it does not run while the
        // skeleton is hidden.
        binding.skeleton.show(isShow)
        if (isShow) {
            binding.skeleton.startShimmerAnimation()
        } else {
            binding.skeleton.stopShimmerAnimation()
        }
    }

    override fun disablePostActions() {
        // Used when posting is not allowed: like and comment controls are hidden, and so is the
        // empty view's action.
        adapter.hideLikeAndComment()
        binding.empty.hideAction()
    }

    override fun updateLike(feed: FeedItem) {
        adapter.like(feed)
    }

    override fun showMarkTopAlert(isTop: Boolean) {
        // isTop picks both the title and the body text, so added and removed messages never mix.
        popup(
            bodyText = SpannedString.valueOf(if (isTop) getString(R.string.moment_added_message) else getString(R.string.moment_remove_message)),
            title = (if (isTop) getString(R.string.moment_added_title) else getString(R.string.moment_remove_title)).boldify(),
            buttonText = SpannedString.valueOf(getString(R.string.ok).toUpperCase(Locale.getDefault())),
            titleColor = R.color.black_two,
            buttonColor = R.color.harvard_crimson
        )
    }

    override fun showAdminMenu(isShown: Boolean) {
        // The flag is stored together with the menu visibility so that the empty-view action
        // matches what the toolbar shows.
        binding.includeAppBar.toolbar.showMenuItems(isShown)
        isAdmin = isShown
    }

    override fun updateAdapterValue(threadId: Long, isTop: Boolean) {
        adapter.updateIsTop(threadId, isTop)
    }

    override fun showPollStatistic(feedId: Long, answerId: Long, questionSession: QuestionSession, statistic: ApiResultListWrapOfQuestionStatisticsModel) {
        adapter.showPollStatistic(feedId, answerId, questionSession, statistic, withAnimation = true)
    }

    override fun showPollStatistic(feedId: Long, statistic: ApiResultListWrapOfQuestionStatisticsModel) {
        // Takes the answer id from the first statistics entry's first user answer, which must be
        // non-null for the !! below. Unlike the overload above, this one passes no question
        // session and uses the adapter's default animation setting.
        val answerId = statistic.statisticsList[0]?.userAnsewer?.get(0)?.answerId

        adapter.showPollStatistic(
            feedId = feedId,
            answerId = answerId!!,
            questionSession = null,
            statistic = statistic
        )
    }

    override fun failedPollAnswer(feedId: Long) {
        // Undoes the answer that onAnswerClick stored in the adapter before the server replied.
        adapter.deleteAnswer(feedId)
    }

    override fun onAuthorClick(authorId: Long) {
        openScreen(ProfileFragment.newInstance(profileId = authorId, isCompany = isCompanyMode))
    }

    override fun onLikeClick(feedId: Long, isLiked: Boolean) {
        presenter.threadLike(feedId, isLiked)
    }

    override fun onCommentClick(feedId: Long) {
        // Playback stops before the comments screen opens; the released players stay in the set
        // and are released again in onDestroy.
        listOfPlayers.forEach {
            it.stop()
            it.release()
        }
        // Returning from comments with RESULT_OK reloads the local feed list.
        openScreen(CommentsFragment.newInstance(threadId = feedId, isCompany = isCompanyMode), REQUEST_CODE_BACK_FROM_COMMENTS)
    }

    override fun onMenuClick(feedId: Long, isCompanyThread: Boolean, isTop: Boolean, enableEdit: Boolean, isAuthor: Boolean) {

        // Actions are paired with codes so that the clicked index maps back to an action. Delete
        // is offered to admins or the author, edit to the author only when editing is enabled, and
        // top moment always comes last. Example: a non-admin author with editing disabled gets
        // [DELETE, TOP_MOMENT], and index 1 toggles top moment.
        val items = mutableListOf<Pair<Int, Item>>().apply {
            if (isCurrentUserAdmin() || isAuthor) {
                add(
                    Pair(
                        ACTION_DELETE,
                        Item(itemName = getString(R.string.delete_post), itemColor = R.color.scarlet)
                    )
                )
            }

            if (isAuthor && enableEdit) {
                add(
                    Pair(
                        ACTION_EDIT,
                        Item(itemName = getString(R.string.edit_post))
                    )
                )
            }

            add(
                Pair(
                    ACTION_TOP_MOMENT,
                    Item(itemName = getString(if (isTop) R.string.remove_from_top_moments else R.string.save_as_top_moments))
                )
            )
        }

        val dialog = AppBottomSheetDialogFragment().Builder()
            .setItems(items.map { it.second })
            .setClickListener { action ->
                when (items [action].first) {
                    ACTION_DELETE -> presenter.deleteFeedItem(feedId)
                    ACTION_EDIT -> editFeedItem(feedId, isCompanyThread)
                    // Passes the opposite of the current state, so the same entry both adds and
                    // removes.
                    ACTION_TOP_MOMENT -> presenter.processTopMoment(feedId, !isTop)
                }
            }.build()

        dialog.show(parentFragmentManager, MENU_DIALOG)
    }

    override fun onLocationClick(feedItem: FeedItem?) {
        // Coordinates are passed as strings; a null feedItem yields the text "null" for both.
        openScreen(
            ExploreLocationMapFragment.newInstance(
                name = "Location",
                location = ExploreVenueLocation("", feedItem?.latitude.toString(), feedItem?.longitude.toString())
            )
        )
    }

    override fun onAnswerClick(feedId: Long, answerId: Long, questionSetId: Long, questionId: Long) {
        // The answer goes to the presenter and is shown in the adapter at once; failedPollAnswer
        // reverts the adapter if saving fails.
        presenter.saveAnswer(feedId, answerId, questionSetId, questionId)
        adapter.saveAnswer(feedId, answerId)
    }

    override fun loadPreview(feedId: Long, linkPreviewUrl: String) {
        presenter.loadPreview(feedId, linkPreviewUrl)
    }

    override fun onAvatarClick(imagePath: String?, view: View) {
        navigator?.openFullScreenImage(imagePath, view)
    }

    override fun loadStatistic(feedId: Long, questionId: Long, questionSessionId: Long) {
        presenter.loadStatistic(feedId, questionId, questionSessionId)
    }

    override fun onLikedByClick(feedId: Long) {
        openScreen(PeopleLikedListFragment.newThreadInstance(feedId, isCompanyMode))
    }

    override fun onProfileClick(userId: Long) {
        openProfileScreen(userId)
    }

    override fun registerPlayer(player: SimpleExoPlayer) {
        listOfPlayers.add(player)
    }

    override fun onMentionClick(mention: Mention) {
        // Deep links to seminar presentations are blocked with a notice when the live presentation
        // build flag is off; all other mentions go to the navigator.
        if (!AppBuildConfig.get().ENABLE_LIVE_PRESENTATION && mention.deepLink.contains("//contentLink/SeminarPresentation/")) {
            alert(messageRes = R.string.will_be_available_soon, titleRes = R.string.sorry)
        } else {
            navigator?.executeDeepLink(mention.deepLink)
        }
    }

    override fun goFullScreen(
        playerInstance: Player,
        originalSurface: PlayerView?
    ) {

        // Opens the fullscreen dialog on the child fragment manager; the listener moves the player
        // between the original and the dialog's PlayerView each time fullscreen is toggled.
        ExoPlayerFullScreenDialogFragment().Builder()
            .setOldSurface(originalSurface)
            .setPlayerInstance(playerInstance)
            .setFullScreenListener(object : ExoPlayerFullScreenDialogFragment.DialogFragmentExoPlayerFullScreenListener {
                override fun toggleFullScreen(
                    player: Player,
                    original: PlayerView?,
                    current: PlayerView?
                ) {
                    PlayerView.switchTargetView(player, current, original)
                }
            })
            .build()
            .show(
                childFragmentManager,
                "fullscreen_exo_player_dialog_fragment"
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Creating, editing and leaving comments all end in the same reload of the local feed
            // list.
            REQUEST_CODE_CREATE -> presenter.loadLocalFeedList()
            REQUEST_CODE_EDIT -> presenter.loadLocalFeedList()
            REQUEST_CODE_BACK_FROM_COMMENTS -> presenter.loadLocalFeedList()
            REQUEST_CODE_REFINE -> {
                if (data == null) return
                // The adapter is cleared before the presenter gets the new filters, so old items
                // are not shown under them; a missing or wrong-typed extra leaves the list as it
                // is.
                val refineModel = data.getSerializableExtra("com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineActivity#result_extra_refine_model") as? FeedsRefineModel

                refineModel?.let {
                    adapter.setList(emptyList(), false)
                    presenter.updateRefineModel(it)
                }
                // The filter count is updated even when no model came back, and defaults to 0.
                updateToolbarFilterCount(data.getIntExtra("com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineActivity#result_extra_count", 0))
            }
        }
    }

    private fun openCreateScreen() {
        // New posts are created under catalogId, which can be 0 when 0 was passed as the category.
        startActivityForResult(
            CreateFeedPostActivity.getIntent(requireContext(), isCompany = isCompanyMode, categoryId = catalogId),
            REQUEST_CODE_CREATE
        )
    }

    private fun editFeedItem(threadId: Long, isCompanyThread: Boolean) {
        // Editing uses the thread's own company flag, not this screen's mode.
        startActivityForResult(
            CreateFeedPostActivity.getIntent(
                context = requireActivity(),
                threadId = threadId,
                isCompany = isCompanyThread
            ),
            REQUEST_CODE_EDIT
        )
    }

    private fun setupViews() {
        // Change animations are turned off so rows updated in place, such as likes, rebind without
        // a cross-fade.
        binding.recycler.setHasFixedSize(false)
        val manager = LinearLayoutManager(context)
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = adapter
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        ).apply {
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.divider_event_feed
            )?.let { setDrawable(it) }
        }
        binding.recycler.addItemDecoration(dividerItemDecoration)

        // Paging asks the presenter whether the last page is loaded; a new page is requested only
        // while no load is running and the list already has items, so no page is fetched before
        // the first load fills the list.
        pagingScrollListener = object : FeedPagingScrollListener(adapter, manager) {
            override fun isLastPage(): Boolean = presenter.isLastPageLoaded

            override fun refresh() {
                if (!presenter.loading && adapter.itemCount > 0) {
                    presenter.loadNewPage()
                }
            }
        }.also {
            binding.recycler.addOnScrollListener(it)
        }

        // The action only reaches the presenter for admins; for other users the tap does nothing
        // here.
        binding.empty.setOnActionClickListener {
            if (isAdmin) {
                presenter.onEmptyActionClick()
            }
        }
    }

    private fun openFeedDetailsScreen(deepLinkThreadId: Long) {
        // Skips opening when a FeedDetailsFragment is already among the parent's fragments, so
        // repeated deep-link attempts do not stack screens.
        if (!parentFragmentManager.fragments.any { it is FeedDetailsFragment }) {
            openScreen(FeedDetailsFragment.newInstance(FeedDetailsConfig(appearance.mainColor, deepLinkThreadId, isCompanyMode)))
        }
    }

    private fun updateToolbarFilterCount(count: Int) {
        // Counts of 0 or less show the plain filter icon; e.g. a count of 3 hides the icon, shows
        // "3" and switches the background.
        if (count <= DEFAULT_FILTER_COUNT) {
            binding.includeAppBar.tvFilterCount.hideIfNeeded()
            binding.includeAppBar.ivIconFilter.showIfNeeded()
            binding.includeAppBar.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            binding.includeAppBar.tvFilterCount.showIfNeeded()
            binding.includeAppBar.ivIconFilter.hideIfNeeded()
            binding.includeAppBar.tvFilterCount.text = count.toString()
            binding.includeAppBar.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
        }
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell the create, comments, edit and refine screens
         * apart.
         */
        private const val REQUEST_CODE_CREATE = 200
        private const val REQUEST_CODE_BACK_FROM_COMMENTS = 300
        private const val REQUEST_CODE_EDIT = 400
        private const val REQUEST_CODE_REFINE = 500

        private const val DEFAULT_FILTER_COUNT = 0

        /**
         * Shared by all instances of this fragment, not stored per fragment or in the saved state.
         */
        private var firstStart = false

        /**
         * Public, so other code can read the company flag key; the other keys are private to this
         * class.
         */
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment#is_company"
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment#title"
        private const val EXTRA_CATEGORY_ID = "com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment#category_id"

        private const val EXTRA_THREAD_ID = "thread_id"

        /**
         * These codes are matched in onMenuClick's click listener; they only need to differ from
         * each other.
         */
        private const val ACTION_DELETE = 1
        private const val ACTION_EDIT = 2
        private const val ACTION_TOP_MOMENT = 3

        private const val MENU_DIALOG = "delete_or_edit"

        /**
         * Null thread and category ids are left out of the bundle, so the getLong defaults above
         * apply; the title is always stored, even when null.
         */
        fun newInstance(threadID: Long? = null, categoryId: Long? = null, isCompany: Boolean = false, title: String? = null) = FeedsFragment().apply {
            val args = Bundle()
            threadID?.let {
                args.putLong(EXTRA_THREAD_ID, it)
            }
            args.putBoolean(EXTRA_IS_COMPANY, isCompany)
            args.putString(EXTRA_TITLE, title)
            categoryId?.let {
                args.putLong(EXTRA_CATEGORY_ID, it)
            }
            arguments = args
        }
    }
}
