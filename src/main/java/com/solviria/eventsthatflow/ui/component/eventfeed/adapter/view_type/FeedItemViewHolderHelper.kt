/*
 * Binds one feed post row: author avatar and name, post text with read-more collapsing and mention
 * spans, an optional poll with statistics, like and comment controls, the owner menu and a link
 * preview. bind stores the item in feedItem, and every click handler and helper reads that field
 * later, so bind must run before any click or payload update. executeWithPayload redraws only the
 * like, poll or preview part. Collapsed text, expanded state, poll answers and statistics come
 * from the Delegate, while requests and navigation go out through the FeedsAdapter delegate. The
 * helper is itself the click, read-more and poll-answer listener, and it is also a (View) -> Unit
 * so it can be passed to setOnSingleClickListener.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter.view_type

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.components.animation.AppBounceInterpolator
import com.solviria.eventsthatflow.components.text.AppURLSpan
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.domain.model.feed.FeedTextDataModel
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.eventfeed.CommentView
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedAdapterBindOption
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.ui.component.mention.span.MentionClickableSpan
import com.solviria.eventsthatflow.ui.widget.FeedPoolView
import com.solviria.eventsthatflow.ui.widget.LinkPreviewView
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.TimeUtils
import com.solviria.eventsthatflow.utils.extention.ReadMoreClickListener
import com.solviria.eventsthatflow.utils.extention.ReadMoreSpan
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getCollapsedText
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.let3
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.setSpan
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showWithAnimation
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * forceLockMenu keeps the menu button hidden even for the author or an admin.
 */
class FeedItemViewHolderHelper(
    private val itemView: View,
    private var delegate: FeedsAdapter.FeedItemDelegate,
    private var itemDelegate: Delegate,
    private val forceLockMenu:Boolean
) :
    View.OnClickListener, ReadMoreClickListener, FeedPoolView.AnswerClickListener, (View) -> Unit {

    /**
     * Lazy, so the color is read once on first access; bind sets isCompany before touching
     * mainColor, but a later bind with a different isCompany keeps the color fixed by the first
     * one.
     */
    val mainColor: Int by lazy {
        if (isCompany) {
            AppearanceHandler.getAppearance("COMPANY_LIVE_FEED").mainColor
        } else {
            AppearanceHandler.getAppearance("EVENT_FEED_IPHONE").mainColor
        }
    }
    /**
     * Passed to the menu delegate; reset to true on every bind and cleared by setupPoll once the
     * poll statistics count at least one answer.
     */
    private var isEditable: Boolean = true

    var feedItem: FeedItem? = null

    var isCompany: Boolean = false

    val avatar: ImageView = itemView.findViewById(R.id.avatar)
    val textUserName: TextView = itemView.findViewById(R.id.text_name)
    val textLastUpdate: TextView = itemView.findViewById(R.id.text_last_update)
    val btnLike: ImageButton = itemView.findViewById(R.id.btn_like)
    val likeClick: View = itemView.findViewById(R.id.like_click)
    val btnComment: ImageButton = itemView.findViewById(R.id.btn_commend)
    val commentClick: View = itemView.findViewById(R.id.comments_click)
    val textLikedBy: TextView = itemView.findViewById(R.id.text_liked_by)
    val textViewAllComments: TextView = itemView.findViewById(R.id.view_all_comments)
    val postText: TextView = itemView.findViewById(R.id.text)
    val btnMenu: ImageButton = itemView.findViewById(R.id.btn_menu)
    val poll: FeedPoolView = itemView.findViewById(R.id.pool)
    val contentContainer: ViewGroup = itemView.findViewById(R.id.content)
    val linkPreview: LinkPreviewView = itemView.findViewById(R.id.link_preview)
    val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_layout)
    val indicator: ScrollingPagerIndicator = itemView.findViewById(R.id.indicator)
    val commentContainer: LinearLayout = itemView.findViewById(R.id.container_last_comments)

    /**
     * Both sets are cloned once in init from the two row layouts and applied by applyLayout.
     */
    private val constraint = ConstraintSet()
    private val constraintWithAttachment = ConstraintSet()
    /**
     * True while the plain set is the one in effect; starting true means the first bind applies a
     * set only when the item has an attachment.
     */
    private var isCurrent: Boolean = true

    /**
     * Loaded once per helper and restarted on every like tap.
     */
    private val likeAnimation = AnimationUtils.loadAnimation(
        itemView.context,
        R.anim.floating_click_close
    ).apply {
        interpolator = AppBounceInterpolator(.2, 10.0)
    }

    /**
     * Comment and avatar listeners are set once here; the like, liked-by and menu listeners are
     * set again on each bind by setupLike and setupMenu.
     */
    init {
        constraint.clone(itemView.context, R.layout.list_item_event_feed_item)
        constraintWithAttachment.clone(itemView.context, R.layout.list_item_event_feed_item2)
        commentContainer.setOnSingleClickListener(this)
        textViewAllComments.setOnSingleClickListener(this)
        commentClick.setOnSingleClickListener(this)
        avatar.setOnSingleClickListener(this)
    }

    /**
     * feedItem and isCompany are assigned first because applyLayout, hasAttachment, setupMenu and
     * mainColor read the fields, not the argument.
     */
    fun bind(feedItem: FeedItem, payloads: List<Any?>, bindOption: FeedAdapterBindOption) {
        this.feedItem = feedItem
        this.isCompany = bindOption.isCompanyMode
        isEditable = true

        applyLayout()

        GlideApp.with(itemView)
            .load(feedItem.author?.icon)
            .fitCenter()
            .placeholder(ColorDrawable(itemView.getResColor(R.color.white_two)))
            .error(itemDelegate.getErrorAvatarDrawable(feedItem.author, avatar.context))
            .into(avatar)
        textUserName.text = feedItem.author?.fullName
        poll.setMainColor(mainColor)

        if (bindOption.isShowLikeAndComments) {
            setupLike(feedItem)
            setupComments(feedItem)
        } else {
            hideLikeAndComments()
        }

        setupText(feedItem)
        setupPoll(feedItem)
        setupMenu()
        loadPreview(feedItem)

        // startedDate!! throws when the date is null; the catch turns that, or any formatting
        // failure, into an empty time label and logs it.
        try {
            textLastUpdate.text =
                TimeUtils.periodFromDate(textLastUpdate.context, feedItem.startedDate!!)
        } catch (e: Exception) {
            textLastUpdate.text = ""
            L.e(e)
        }

        indicator.selectedDotColor = mainColor
    }

    // Switches between the plain layout and the layout with an attachment only when the state changes
    private fun applyLayout() {
        // Example: a row last bound to an image post (isCurrent false) now bound to a text-only
        // post applies the plain set and sets isCurrent to true; two image posts bound in a row
        // apply nothing the second time.
        if (isCurrent) {
            if (hasAttachment()) {
                isCurrent = false
                constraintWithAttachment.applyTo(constraintLayout)
            }
        } else {
            if (!hasAttachment()) {
                isCurrent = true
                constraint.applyTo(constraintLayout)
            }
        }
    }

    /**
     * Handles only the first payload found in the order Like, PollAnimation, LinkPreview, and
     * returns false when none of the three is present, meaning nothing was redrawn.
     */
    fun executeWithPayload(
        feedItem: FeedItem,
        payloads: List<Any?>
    ): Boolean {
        if (payloads.contains(FeedsAdapter.Payload.Like)) {
            setupLike(feedItem)
        } else if (payloads.contains(FeedsAdapter.Payload.PollAnimation)) {
            setupPoll(feedItem, true)
        } else if (payloads.contains(FeedsAdapter.Payload.LinkPreview)) {
            showPreview()
        } else {
            return false
        }
        return true
    }

    /**
     * Reads the stored item, so it shows a preview that arrived after bind: animated in when
     * present, hidden otherwise.
     */
    private fun showPreview() {
        feedItem?.linkPreview?.let {
            linkPreview.load(it)
            linkPreview.showWithAnimation(true)
        } ?: linkPreview.gone()
    }

    /**
     * An item that already carries a preview shows it at once; otherwise the view stays hidden and
     * the delegate is asked to fetch one, with an empty string when the item has no URL.
     */
    private fun loadPreview(feedItem: FeedItem) {
        linkPreview.gone()
        if (feedItem.linkPreview != null) {
            linkPreview.show()
            linkPreview.load(feedItem.linkPreview!!)
        } else {
            linkPreview.gone()
            delegate.loadPreview(feedItem.id, feedItem.linkPreviewUrl ?: "")
        }
    }

    /**
     * The layout choice depends only on imagePath, not on the attachments list.
     */
    private fun hasAttachment() = feedItem?.imagePath != null

    /**
     * With more than one attachment the buttons go through hide instead of gone; the liked-by
     * line, comments and menu always use gone.
     */
    fun hideLikeAndComments() {
        if ((feedItem?.attachments?.size ?: 0) > 1) {
            btnLike.hide()
            btnComment.hide()
        } else {
            btnLike.gone()
            btnComment.gone()
        }

        textLikedBy.gone()
        commentContainer.gone()
        btnMenu.gone()
    }

    /**
     * Forwards to onClick, so the helper can be handed to setOnSingleClickListener as a lambda.
     */
    override fun invoke(v: View) {
        onClick(v)
    }

    /**
     * Clicks are ignored until bind has stored an item; dispatch is by view id, so the three
     * comment views share one branch.
     */
    override fun onClick(v: View) {
        if (feedItem == null) return
        when (v.id) {
            textViewAllComments.id,
            commentClick.id,
            commentContainer.id -> showAllComments()
            likeClick.id -> {
                btnLike.startAnimation(likeAnimation)
                performLike(!feedItem!!.isLiked)
            }
            // The last argument tells the delegate whether the current user wrote the post.
            btnMenu.id -> feedItem?.let {
                delegate.onMenuClick(
                    it.id,
                    it.isCompany,
                    it.isTop,
                    isEditable,
                    it.authorUserId == AuthUtils.getUserId()
                )
            }
            textLikedBy.id -> delegate.onLikedByClick(feedItem!!.id)
            avatar.id -> feedItem?.author?.userId?.let {
                delegate.onProfileClick(it)
            }
        }
    }

    /**
     * Reached from onClick after its null check and from comment views built during bind, so
     * feedItem is set by then.
     */
    internal fun showAllComments() {
        delegate.onCommentClick(feedItem!!.id)
    }

    /**
     * Setting plain text drops the collapsed spans, so mentions are applied again; textExpanded
     * makes later binds of the same id skip collapsing through isTextExpanded.
     */
    override fun onClickReadMore() {
        postText.text = feedItem!!.name
        itemDelegate.textExpanded(feedItem!!.id)
        applyMentions(postText, feedItem!!.textDataModel)
    }

    /**
     * Loading shows while an answer exists (a local answer or a session id) but statistics have
     * not arrived. With statistics, they are drawn and editing is locked if any votes exist;
     * without them, a statistics request is sent. The animation flag is only passed on to
     * setStatistic.
     */
    private fun setupPoll(item: FeedItem, animation: Boolean = false) {
        if (item.questionSet != null) {
            poll.setAnswerClickListener(this)
            poll.setData(item.questionSet!!, item.textDataModel)
            var answer =
                itemDelegate.getAnswer(item.id)
            var statistic = itemDelegate.getStatistic(item.id)

            if (answer != null || item.questionSession?.id != null) {
                if (statistic == null) {
                    poll.showLoading()
                } else {
                    poll.hideLoading()
                }
            } else {
                poll.hideLoading()
            }

            if (statistic != null) {
                // Only the first question's statistics are counted. Example: item counts 2, null
                // and 3 give a total of 5, which locks editing; a total of 0 leaves isEditable as
                // it was.
                val questionStatistic = statistic?.statisticsList?.firstOrNull()
                val report = questionStatistic?.statistic
                val statisticItem = report?.items

                var totalStatistics = 0
                if (questionStatistic != null && report != null && statisticItem != null) {
                    statisticItem?.forEach {
                        totalStatistics += it.count ?: 0
                    }
                }

                // Once anyone has answered, the poll can no longer be edited
                if (totalStatistics > 0)
                    isEditable = false

                poll.setStatistic(statistic, animation)
            } else {
                isEditable = true
                // Sends the session id, feed id and first question id to loadStatistic through
                // let3.
                let3(
                    item.questionSession?.id,
                    item.id,
                    item.questionSet?.questionSetQuestions?.firstOrNull()?.questionId
                ) { questionSessionId, feedId, questionId ->
                    delegate.loadStatistic(feedId, questionId, questionSessionId)
                }
            }

            poll.show()
        } else {
            poll.gone()
            isEditable = true
        }
    }

    /**
     * Shown to the post's author or to an admin, unless forceLockMenu is set.
     */
    private fun setupMenu() {
        btnMenu.setOnClickListener(this)

        btnMenu.show(
            (feedItem?.authorUserId == AuthUtils.getUserId()
                    || isCurrentUserAdmin())
                    && !forceLockMenu
        )
    }

    /**
     * The container is cleared on every bind because the row is reused for other posts; the label
     * uses the singular string only for exactly one comment and is hidden at zero.
     */
    private fun setupComments(item: FeedItem) {
        if (item.lastComments != null && item.commentCount > 0) {
            commentContainer.removeAllViews()
            addLastComments(item.lastComments!!)
            commentContainer.show()
        } else {
            commentContainer.removeAllViews()
            commentContainer.gone()
        }

        if (item.commentCount == 1) {
            textViewAllComments.text = textViewAllComments.resources.getString(
                R.string.view_one_comment,
                item.commentCount
            )
        } else {
            textViewAllComments.text =
                textViewAllComments.resources.getString(R.string.view_all_comments, item.commentCount)
        }

        textViewAllComments.show(item.commentCount > 0)
    }

    /**
     * Each comment view opens the full comment list when tapped; its listener is attached in a
     * post call, so it is set after the view has been added.
     */
    private fun addLastComments(lastComments: List<FeedItemComment>) {
        lastComments.forEach {
            val comment = CommentView(commentContainer.context, model = it, color = mainColor)
            commentContainer.addView(comment)

            comment.post {
                comment.setOnClickListener {
                    showAllComments()
                }
            }
        }
    }

    /**
     * The icon comes from the stored feedItem, while the liked-by text and its visibility come
     * from the argument.
     */
    private fun setupLike(item: FeedItem) {
        setLikeIcon()

        if (item.likesCount > 0) {
            textLikedBy.show()
            textLikedBy.text = getLikedText(textLikedBy.context, item)
        } else {
            textLikedBy.gone()
        }

        textLikedBy.setOnSingleClickListener(this)
        likeClick.setOnSingleClickListener(this)
    }

    /**
     * Text is hidden when empty or equal to the preview URL. Expanded posts and posts with a link
     * show in full. Otherwise cached collapsed text is reused, with its ReadMoreSpan listeners
     * pointed at this helper, the one now bound to the item. On a first view the full text is set
     * and collapsed to 7 lines after layout.
     */
    private fun setupText(item: FeedItem) {
        postText.tag = null
        if (item.name.isNullOrEmpty() || item.name == item.linkPreviewUrl) {
            postText.text = ""
            postText.gone()
        } else {
            if (item.name?.isEmpty() == true) {
                postText.gone()
                return
            } else {
                val threadId = feedItem?.id!!
                if (itemDelegate.isTextExpanded(threadId) || item.linkPreviewUrl != null) {
                    postText.text = item.name
                    postText.maxLines = Integer.MAX_VALUE
                    postText.show()
                } else {
                    val text = itemDelegate.getCollapsedText(threadId)
                    if (text != null) {
                        val span = text as? Spannable
                        span?.getSpans(0, span.length, ReadMoreSpan::class.java)?.forEach {
                            it.listener = this
                        }
                        postText.text = text
                    } else {
                        postText.text = item.name
                        // Collapse after layout, once the line count is known
                        postText.post {
                            // Mentions are applied again here because this text replaces what
                            // applyMentions marked below, after the synchronous part of setupText
                            // has finished.
                            val text = postText.getCollapsedText(7, listener = this)
                            if (text.isNotEmpty()) {
                                postText.text = text
                                itemDelegate.cacheCollapsedText(threadId, text)
                                applyMentions(postText, item.textDataModel)
                            }
                        }
                    }
                }
            }

            // Both run on the text that is set right now; the posted collapse above redoes
            // mentions when it replaces the text later.
            updateUrlHighlight()
            applyMentions(postText, item.textDataModel)
        }
    }

    /**
     * Each model key is treated as a regular expression, and every match gets a
     * MentionClickableSpan that reports to delegate.onMentionClick. A key that has already matched
     * is skipped, so duplicate entries do not stack spans. A key that is not a valid pattern
     * throws, gets logged, and the other keys are still processed.
     */
    private fun applyMentions(text: TextView, textData: List<FeedTextDataModel>) {
        if (textData.isEmpty()) return

        // The copy keeps spans already on the text, such as read-more and URL spans.
        val target = SpannableString(text.text)

        val skipValue = mutableListOf<String>()
        textData.forEach { model ->
            if (skipValue.contains(model.key)) return@forEach

            try {
                val regex = model.key.toRegex()
                val result = regex.findAll(text.text)
                if (result.iterator().hasNext()) {
                    skipValue.add(model.key)
                }

                result.forEach { match ->
                    match.groups.firstOrNull()?.range?.let { range ->
                        target.setSpan(
                            MentionClickableSpan(text.context, Mention(model.key, model.value)) {
                                delegate.onMentionClick(it)
                            },
                            range.first,
                            range.last + 1,
                            text.text.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            } catch (e: Exception) {
                L.e("Something went wrong during set tag.")
                L.e(e)
            }
        }

        text.setText(target, TextView.BufferType.SPANNABLE)
        // Needed so the clickable spans receive taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Adds an AppURLSpan over the same range as each URLSpan already present; plain, unspanned
     * text is left alone.
     */
    private fun updateUrlHighlight() {
        val text = postText.text
        if (text is Spannable) {
            text.getSpans(0, text.lastIndex, URLSpan::class.java).forEach { span ->
                text.setSpan(
                    AppURLSpan(span.url),
                    text.getSpanStart(span),
                    text.getSpanEnd(span),
                    text.length,
                    0
                )
            }
        }
    }

    /**
     * Liked uses the filled icon in the theme color; not liked uses the outline icon in black.
     */
    private fun setLikeIcon() {
        if (feedItem?.isLiked == true) {
            btnLike.setImageResource(R.drawable.ic_liked)
            btnLike.imageTintList = ColorStateList.valueOf(mainColor)
        } else {
            btnLike.setImageResource(R.drawable.ic_like)
            btnLike.imageTintList = ColorStateList.valueOf(btnLike.getResColor(R.color.black))
        }
    }

    /**
     * Example with likesCount 3 and last liker Ann: liked_by, a space, "Ann", the separator, then
     * "2 " and liked_others. With likesCount 2 the tail is "1 " and liked_other; with 1 the tail
     * is left out. The first medium span covers the name, and the second runs from the end of the
     * separator to the end of the text.
     */
    private fun getLikedText(context: Context, item: FeedItem): Spannable {
        val likedBy = context.getString(R.string.liked_by) + " "
        val userName = item.lastLikeByUser?.fullName ?: context.getString(R.string.unknown)
        var others: String? = null
        val separator = " " + context.getString(R.string.liked_and) + " "
        if (item.likesCount > 1) {
            others = "${item.likesCount - 1} " + context.getString(
                if (item.likesCount - 1 == 1) R.string.liked_other
                else R.string.liked_others
            )
        }

        var likedText = likedBy + userName
        others?.let { likedText += separator + it }

        // The user name and the "others" part are shown in a medium font
        return SpannableString(likedText).apply {
            setSpan(
                CustomTypefaceSpan(
                    "", ResourcesCompat.getFont(context, R.font.gotham_rounded_medium)
                ), likedBy.length,
                likedBy.length + userName.length,
                likedText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            if (others != null) {
                setSpan(
                    CustomTypefaceSpan(
                        "", ResourcesCompat.getFont(context, R.font.gotham_rounded_medium)
                    ), likedBy.length + userName.length + separator.length,
                    likedText.length,
                    likedText.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * Toggles the like without the tap animation.
     */
    fun like() {
        performLike()
    }

    /**
     * Inverts feedItem.isLiked, reports the new state and redraws the icon; the liked-by text is
     * not changed here.
     */
    private fun performLike(isLiked: Boolean = true) {
        val isLiked = feedItem?.isLiked ?: true
        feedItem?.isLiked = !isLiked
        delegate.onLikeClick(feedItem!!.id, feedItem!!.isLiked)
        setLikeIcon()
    }

    /**
     * Loading stays until statistics are set; feed id, question set id and first question id must
     * all be non-null or the call throws.
     */
    override fun onAnswerClick(answerId: Long) {
        poll.showLoading()
        delegate.onAnswerClick(
            feedItem?.id!!,
            answerId,
            feedItem?.questionSet?.questionSetId!!,
            feedItem?.questionSet?.questionSetQuestions?.get(0)?.questionId!!
        )
    }

    /**
     * Every method is keyed by feed id, so this state follows the post rather than the reused row.
     */
    interface Delegate {
        fun getCollapsedText(feedId: Long): CharSequence?
        fun isTextExpanded(threadId: Long): Boolean
        fun textExpanded(threadId: Long)
        fun cacheCollapsedText(feedId: Long, collapsedText: CharSequence)
        fun getErrorAvatarDrawable(author: SeminarUser?, context: Context): Drawable?
        fun getAnswer(feedId: Long): Long?
        fun getStatistic(feedId: Long): ApiResultListWrapOfQuestionStatisticsModel?
        fun onPageChange(feedId: Long, position: Int)
        fun getPage(feedId: Long): Int?
    }
}
