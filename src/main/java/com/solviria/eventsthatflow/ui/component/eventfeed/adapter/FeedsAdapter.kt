/*
 * Adapts a mutable list of FeedItem objects to a RecyclerView and keeps per-post UI state, keyed
 * by feed id, outside the view holders so it survives recycling. View holders are built per item
 * type and read or write that state through the FeedItemViewHolderHelper.Delegate methods
 * implemented here, such as expanded text, image page, poll statistics, chosen answer, cached
 * collapsed text and avatar fallbacks. User actions go straight from holders to the
 * FeedItemDelegate passed in. setList replaces the whole list, with or without DiffUtil, and the
 * smaller update methods change one row in place and notify it, some with a Payload so the holder
 * can do a partial rebind.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.components.recycleView.adapter.SimpleListUpdateCallback
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.domain.model.QuestionSession
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type.EventFeedToroLocationViewHolder
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type.EventFeedVideoViewHolder
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type.EventFeedViewHolder
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type.FeedItemViewHolder
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type.FeedItemViewHolderHelper
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type.ImageEventFeedViewHolder
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setColorFilter
import io.reactivex.disposables.CompositeDisposable

class FeedsAdapter(
  private val appearanceColor: Int,
  private val delegate: FeedItemDelegate,
  isCompanyMode: Boolean = false,
  private val isMenuForceLocked: Boolean = false
): RecyclerView.Adapter<RecyclerView.ViewHolder>(),
  FeedItemViewHolderHelper.Delegate {

  /**
   * Public and mutable; setList swaps in a copy, and the update methods below edit it in place and
   * notify. Any other direct change must also be followed by a matching notify call.
   */
  var list: MutableList<FeedItem> = mutableListOf()

  /**
   * Avatar fallbacks keyed by user id; nothing in this class clears it, so each user's drawable is
   * built once for the adapter's lifetime.
   */
  private val _drawableCache = mutableMapOf<Long, Drawable>()

  init {
    // Stable ids come from getItemId, so RecyclerView can keep holders matched to posts by id
    // rather than by position. This needs every FeedItem id to be unique.
    super.setHasStableIds(true)
  }

  override fun getItemCount(): Int = list.size

  /**
   * Only true is ever stored; a missing key reads as collapsed in isTextExpanded.
   */
  private val expandedText = LongSparseArray<Boolean>()

  /**
   * Holds the statistic set by showPollStatistic, read back by holders through getStatistic.
   */
  private val pollStatistic = LongSparseArray<ApiResultListWrapOfQuestionStatisticsModel>()
  private val userAnswer = LongSparseArray<Long>()
  /**
   * Last image page per post, so a recycled carousel reopens on the same page.
   */
  private val imagePage = LongSparseArray<Int>()
  /**
   * Measured collapsed text per post. It is dropped when the text is expanded, when setList sees
   * changed content, and all at once on a non-diff reset.
   */
  private val collapsedTextCache = LongSparseArray<CharSequence>()

  /**
   * A position past the end yields NO_ID instead of throwing.
   */
  override fun getItemId(position: Int): Long =
    getItem(position)?.id ?: RecyclerView.NO_ID

  /**
   * Comparison is exact and case-sensitive; any other type string, or a null type, falls to
   * VIEW_TYPE_FEED_ITEM. onCreateViewHolder's else branch turns that into an
   * ImageEventFeedViewHolder.
   */
  override fun getItemViewType(position: Int): Int =
    when (getItem(position)?.type) {
      VIEW_TYPE_FEED_VIDEO_NAME -> VIEW_TYPE_FEED_VIDEO
      VIEW_TYPE_FEED_LOCATION_NAME -> VIEW_TYPE_FEED_LOCATION
      VIEW_TYPE_FEED_GIF_NAME -> VIEW_TYPE_FEED_GIF
      else -> VIEW_TYPE_FEED_ITEM
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      VIEW_TYPE_FEED_VIDEO ->
        EventFeedVideoViewHolder(
          parent.inflateView(R.layout.list_item_event_feed_item, false),
          delegate,
          this,
          isMenuForceLocked
        )
      VIEW_TYPE_FEED_LOCATION ->
        EventFeedToroLocationViewHolder(
          parent.inflateView(R.layout.list_item_event_feed_item, false),
          delegate,
          this,
          isMenuForceLocked
        )
      VIEW_TYPE_FEED_GIF ->
        EventFeedViewHolder(
          parent.inflateView(R.layout.list_item_event_feed_item),
          delegate,
          this,
          isMenuForceLocked
        )
      VIEW_TYPE_FEED_ITEM_LOADING ->
        LoadingViewHolder(
          parent.inflateView(R.layout.list_item_loading),
          appearanceColor
        )
      else ->
        ImageEventFeedViewHolder(
          parent.inflateView(R.layout.list_item_event_feed_item),
          delegate,
          this,
          isMenuForceLocked
        )
    }

  /**
   * Left empty because the payload overload below is overridden and does all binding, with an
   * empty payload list meaning a full bind.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) = onBind(position, holder, payloads)

  private fun onBind(
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // The holder is cast with as?, so a holder of an unexpected class, or a position past the end,
    // binds nothing. Every bind passes the shared bindOption, so its flags apply to all rows.
    when (getItemViewType(position)) {
      VIEW_TYPE_FEED_VIDEO ->
        getItem(position)?.let {
          (holder as? EventFeedVideoViewHolder)?.bind(
            it,
            payloads,
            bindOption
          )
        }
      VIEW_TYPE_FEED_ITEM_LOADING -> return
      else ->
        getItem(position)?.let {
          (holder as? FeedItemViewHolder)?.bind(
            it,
            payloads,
            bindOption
          )
        }
    }
  }

  private val disposable = CompositeDisposable()

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    // layoutPosition is NO_POSITION for a holder already detached from the layout; getItem can
    // still return null if the list shrank since, and the holder receives that null.
    val pos = holder.layoutPosition
    if (pos != RecyclerView.NO_POSITION) (holder as? FeedItemViewHolder)?.onViewRecycled(getItem(pos))

    super.onViewRecycled(holder)
  }

  private fun getItem(position: Int): FeedItem? = list.getOrNull(position)

  /**
   * One instance shared by all binds; hideLikeAndComment changes it and then rebinds everything.
   */
  private val bindOption =
    FeedAdapterBindOption(
      isCompanyMode = isCompanyMode
    )

  override fun textExpanded(threadId: Long) {
    // The cached collapsed form no longer applies once the text is shown in full.
    expandedText.put(threadId, true)
    collapsedTextCache.remove(threadId)
  }

  override fun isTextExpanded(threadId: Long): Boolean =
    expandedText.get(threadId) == true

  override fun getStatistic(feedId: Long): ApiResultListWrapOfQuestionStatisticsModel? =
    pollStatistic.get(feedId)

  override fun getAnswer(feedId: Long): Long? =
    userAnswer.get(feedId)

  override fun onPageChange(feedId: Long, position: Int) {
    imagePage.put(feedId, position)
  }

  override fun getPage(feedId: Long): Int? =
    imagePage.get(feedId)

  override fun getErrorAvatarDrawable(author: SeminarUser?, context: Context): Drawable {
    val userId = author?.userId

    // For example, user 7 first builds and caches a drawable from its initials; later calls for
    // user 7 return that same instance.
    if (userId != null) _drawableCache[userId]?.let { return it }

    val drawable =
      if (author != null && userId != null)
        DefaultAvatarDrawable(appearanceColor, author.initials) .also {
          _drawableCache[userId] = it
        }
      else null

    // A null author or null userId gets a new drawable with empty initials every call, and it is
    // not cached.
    return drawable ?: DefaultAvatarDrawable(appearanceColor, "")
  }

  override fun cacheCollapsedText(feedId: Long, collapsedText: CharSequence) {
    collapsedTextCache.put(feedId, collapsedText)
  }

  override fun getCollapsedText(feedId: Long): CharSequence? =
    collapsedTextCache.get(feedId)

  /* ================================================================================================
   * Public methods
   * ============================================================================================= */
  fun setList(list: List<FeedItem>, withDiffUtil: Boolean) {
    if (withDiffUtil) {
      // The callback is built from the current list before it is replaced, so positions below are
      // old-list positions.
      val diffCallback = FeedItemDiff(this.list, list)
      val diff =  DiffUtil.calculateDiff(diffCallback)
      // Changed rows are found in old-list terms and mapped to the new list.
      for (oldPos in this.list.indices) {
        val newPos = diff.convertOldPositionToNew(oldPos)
        // For example, old [A, B] and new [B', A] with B' changed: old position 1 maps to new
        // position 0, contents differ, and B's cached text is removed by id. Rows with no new
        // position (removed) are skipped.
        if (newPos != DiffUtil.DiffResult.NO_POSITION && !diffCallback.areContentsTheSame(oldPos, newPos))
          collapsedTextCache.remove(list[newPos].id)
      }
      // Replaced before dispatching so item counts already match the new list when RecyclerView
      // handles the notifications.
      this.list = list.toMutableList()

      val clearCache = object: SimpleListUpdateCallback(this) {
        // Changed rows had their cached collapsed text dropped above so it is re-measured for the
        // new content. Entries for inserted or removed rows are left alone.
        override fun onChanged(position: Int, count: Int, payload: Any?) = run {

          super.onChanged(position, count, payload)
        }
      }

      diff.dispatchUpdatesTo(clearCache)
    } else {
      this.list = list.toMutableList()
      // Without a diff there is no way to tell which rows changed, so all collapsed text is
      // dropped. Expanded flags, pages, answers and statistics stay, keyed by id.
      collapsedTextCache.clear()
      notifyDataSetChanged()
    }
  }

  fun release() {
    disposable.disposeIfNeeded()
  }

  fun hideLikeAndComment() {
    // Full refresh, since the flag is read during every bind rather than kept per row.
    bindOption.isShowLikeAndComments = false
    notifyDataSetChanged()
  }

  /**
   * Matches by id and puts the new object at the same index, so position and stable id stay the
   * same; notifying without a payload means a full rebind.
   */
  fun updateItem(feed: FeedItem) {
    list.firstOrNull { feed.id == it.id }?.let { feedI ->
      val index = list.indexOf(feedI)

      list.remove(feedI)
      list.add(index, feed)

      notifyItemChanged(index)
    }
  }

  /**
   * Same replacement as updateItem, but the Like payload lets the holder refresh only the like
   * state.
   */
  fun like(feed: FeedItem) {
    findFeed(feed.id)?.let { index ->
      list.removeAt(index)
      list.add(index, feed)
      notifyItemChanged(index, Payload.Like)
    }
  }

  fun updateIsTop(threadId: Long, isTop: Boolean) {
    // The existing object is changed in place instead of being replaced.
    list.firstOrNull { it.id == threadId }?.let { feed ->
      feed.isTop = isTop
      notifyItemChanged(list.indexOf(feed))
    }
  }

  fun removeById(threadId: Long) {
    // A missing id is only logged, with no notify, so the list and RecyclerView stay consistent.
    findFeed(threadId)?.let { index ->
      list.removeAt(index)
      notifyItemRemoved(index)
    } ?: L.d("Cannot delete because post with id $threadId did't find.")
  }

  fun linkLoaded(feedId: Long, preview: LinkPreview) {
    findFeed(feedId)?.let { index ->
      list[index].linkPreview = preview
      notifyItemChanged(index, Payload.LinkPreview)
    }
  }

  fun showPollStatistic(
    feedId: Long,
    answerId: Long,
    questionSession: QuestionSession?,
    statistic: ApiResultListWrapOfQuestionStatisticsModel,
    withAnimation: Boolean = false
  ) {
    // Nothing is stored when the feed id is not in the list, so the answer and statistic for
    // unlisted posts are not kept.
    findFeed(feedId)?.let { index ->
      saveAnswer(feedId, answerId)

      pollStatistic.put(feedId, statistic)

      // A null session leaves the post's current questionSession as it is.
      questionSession?.let { list[index].questionSession = it }

      // The PollAnimation payload lets the holder animate the statistic; otherwise the row gets a
      // full rebind.
      if (withAnimation) notifyItemChanged(index, Payload.PollAnimation)
      else notifyItemChanged(index)
    }
  }

  /**
   * Converts indexOfFirst's -1 into null so callers can use ?.let.
   */
  private fun findFeed(feedId: Long): Int? =
    list.indexOfFirst { it.id == feedId }.let { if (it != -1) it else null }

  fun deleteAnswer(feedId: Long) {
    // Only clears stored state; no row is notified, so the change shows at the next bind.
    userAnswer.remove(feedId)
  }

  fun saveAnswer(feedId: Long, answerId: Long) {
    userAnswer.put(feedId, answerId)
  }

  /* ================================================================================================
   * Delegate interface
   * ============================================================================================= */
  interface FeedItemDelegate {
    /**
     * Callbacks passed unchanged to each feed view holder built in onCreateViewHolder, except
     * LoadingViewHolder; the adapter itself calls none of them.
     */
    fun registerPlayer(player: SimpleExoPlayer)

    fun onProfileClick(userId: Long)

    fun onLikeClick(feedId: Long, isLiked: Boolean)

    fun onLikedByClick(feedId: Long)

    fun onCommentClick(feedId: Long)

    fun onMenuClick(feedId: Long, isCompanyThread: Boolean, isTop: Boolean, enableEdit: Boolean, isAuthor: Boolean)

    fun onMentionClick(mention: Mention)

    fun loadPreview(feedId: Long, linkPreviewUrl: String)

    fun onAuthorClick(authorId: Long)

    fun onLocationClick(feedItem: FeedItem?)

    fun onAnswerClick(feedId: Long, answerId: Long, questionSetId: Long, questionId: Long)

    fun loadStatistic(feedId: Long, questionId: Long, questionSessionId: Long)

    fun onAvatarClick(imagePath: String?, view: View)

    fun goFullScreen(playerInstance: Player, originalSurface: PlayerView?)
  }

  /* ================================================================================================
   * Payload
   * ============================================================================================= */
  sealed class Payload {
    /** Use when User likes the post */
    object Like

    /** Use when new link preview was loaded */
    object LinkPreview

    /** Use for play animation of the statistic */
    object PollAnimation
  }

  /* ================================================================================================
   * Loading view holder
   * ============================================================================================= */
  class LoadingViewHolder(
    _view: View,
    mainColor: Int
  ): RecyclerView.ViewHolder(_view) {

    private val progress: ProgressBar = _view.findViewById<ProgressBar>(R.id.progress)

    init {
      // Tints the spinner with the colour given at construction, once per holder.
      progress.setColorFilter(mainColor)
    }
  }

  /**
   * The integers are the view-type keys that RecyclerView uses to pool holders, so each value must
   * stay distinct.
   */
  companion object {
    // Feed item type
    private const val VIEW_TYPE_FEED_ITEM = 1

    private const val VIEW_TYPE_FEED_VIDEO = 2

    private const val VIEW_TYPE_FEED_LOCATION = 3

    private const val VIEW_TYPE_FEED_GIF = 4

    private const val VIEW_TYPE_FEED_ITEM_LOADING = 5

    // Feed item type names as sent in FeedItem.type
    private const val VIEW_TYPE_FEED_VIDEO_NAME = "Video"

    private const val VIEW_TYPE_FEED_LOCATION_NAME = "Location"

    private const val VIEW_TYPE_FEED_GIF_NAME = "Gif"

  }
}
