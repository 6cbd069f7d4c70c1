/*
 * Shows one asked question as a list row: its vote count, text, author, a 12-hour creation time
 * with an optional zone suffix, and a like icon. The questions adapter creates each holder with a
 * shared interactions handler and display zone, then calls bind whenever the row is reused for a
 * question. Tapping the like icon sends the bound question's id to the handler. Settings, when
 * present, control whether the vote controls and the author are visible.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.questions

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskQuestionSettings
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskedQuestion
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.QuestionsInteractionsHandler
import com.solviria.eventsthatflow.utils.extention.increaseTouchArea
import com.solviria.eventsthatflow.utils.extention.show

import java.util.Locale

import org.joda.time.DateTimeZone

/**
 * The handler and zone are fixed for the holder's lifetime, so every question later bound to this
 * holder uses the same ones.
 */
class PresentationQuestionViewHolder(
    view: View,
    private val handler: QuestionsInteractionsHandler,
    private val displayTimeZone: DateTimeZone?
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_live_presentation_question
    }

    /**
     * The views are looked up once at construction, so bind only assigns values and never searches
     * the layout again.
     */
    private val likeImage: ImageView = view.findViewById(R.id.image_like)
    private val likesCountText: TextView = view.findViewById(R.id.text_likes_count)
    private val questionText: TextView = view.findViewById(R.id.text_question)
    private val questionAuthorText: TextView = view.findViewById(R.id.text_author)
    private val questionDateTimeText: TextView = view.findViewById(R.id.text_date_time)

    /**
     * Computed once per holder, not per bind. A null zone gives null here, and the time text then
     * has no zone.
     */
    private val displayTimeZoneText = displayTimeZone?.toTimeZone()
        ?.getDisplayName(true, 0, Locale.ENGLISH)?.toUpperCase(Locale.ENGLISH)

    init {
        // This runs once per holder rather than in bind, because the same view is reused across
        // many binds.
        likeImage.increaseTouchArea()
    }

    fun bind(question: PresentationAskedQuestion, settings: PresentationAskQuestionSettings?) {
        likesCountText.text = question.votesCount.toString()
        questionText.text = question.questionText
        questionAuthorText.text = question.authorName
        // Time is printed in 12-hour form with an AM/PM marker, e.g. "03:05 PM" followed by the
        // zone name when there is one.
        questionDateTimeText.text =
            question.createdDateTime.toString("hh:mm aa", Locale.US) + (displayTimeZoneText?.let { " $it" } ?: "")
        // The filled heart means the current user has voted, and the plain icon means they have
        // not; it is set on every bind so a reused row does not keep the previous question's icon.
        likeImage.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (question.votedByCurrentUser) R.drawable.ic_like_heart else R.drawable.ic_like
            )
        )
        // The listener is replaced on every bind so it captures the current question's id; a
        // listener left from an earlier bind would like a different question.
        likeImage.setOnClickListener {
            handler.onQuestionLikeIconClicked(question.questionId)
            changeLikeImageWithAnim()
        }

        // With null settings, visibility is left untouched and a reused row keeps whatever the
        // last bind set. For example, allowVotesForQuestions = false hides both the icon and the
        // count, and anonymousModeForQuestions = true hides the author.
        settings?.let {
            likeImage.show(settings.allowVotesForQuestions)
            likesCountText.show(settings.allowVotesForQuestions)
            questionAuthorText.show(!settings.anonymousModeForQuestions)
        }
    }

    private fun changeLikeImageWithAnim() {
    }
}
