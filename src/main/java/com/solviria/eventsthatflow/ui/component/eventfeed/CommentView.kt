/*
 * Renders a single feed comment as an avatar beside one line of styled text. The constructor
 * inflates the row layout and attaches it. It loads the author's icon with Glide over a generated
 * initials avatar and fills the text through the companion's makeCommentText, which can also build
 * that string without a view.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.feed.CommentContentType
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.getResFont
import com.solviria.eventsthatflow.utils.extention.setSpan
import com.solviria.eventsthatflow.utils.extention.joinString

class CommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private var model: FeedItemComment? = null, color: Int)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so the row itself is returned; avatar and text are looked up from
     * it before init adds it to this layout.
     */
    private val content: View = LayoutInflater.from(context).inflate(R.layout.list_item_simple_comment, this, false)

    private val avatar = content.findViewById<View>(R.id.avatar) as ImageView
    private val text = content.findViewById<View>(R.id.title) as TextView

    init {
        addView(content)

        // Shown while the icon loads and when loading fails; a missing author gives empty
        // initials.
        val defaultAvatar: Drawable = DefaultAvatarDrawable(color, model?.postedByUser?.initials ?: "")
        GlideApp.with(context)
                .load(model?.postedByUser?.icon)
                .fitCenter()
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .fitCenter()
                .into(avatar)

        text.text = makeCommentText(model, this.context)
    }

    companion object {
        fun makeCommentText(model: FeedItemComment?, context: Context): SpannableString {
            // Joins the author name, attachment tag and post text with spaces, so an image comment
            // reads as the name, then "[image]", then the text.
            val textToDisplay = joinString(" ", model?.postedByUser?.fullName.orEmpty(), getAttachmentDescription(model), model?.postText)
            val spannable = SpannableString(textToDisplay)
            // The medium font span starts at index 0 and is bounded by the name's length, which is
            // 0 when there is no author name.
            spannable.setSpan(CustomTypefaceSpan("", context.getResFont(R.font.gotham_rounded_medium)), 0, model?.postedByUser?.fullName?.length ?: 0, textToDisplay.length, 0)
            return spannable
        }

        private fun getAttachmentDescription(model: FeedItemComment?): String {
            // A null model or any other content type adds no tag.
            return when (model?.contentType) {
                CommentContentType.IMAGE -> "[image]"
                CommentContentType.VIDEO -> "[video]"
                CommentContentType.GIF -> "[GIF]"
                CommentContentType.LOCATION -> "[location]"
                else -> ""
            }
        }
    }
}
