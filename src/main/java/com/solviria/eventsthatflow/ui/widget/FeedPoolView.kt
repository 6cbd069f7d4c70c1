/*
 * Renders a poll card. setData shows the first question's text and adds one PoolAnswerView per
 * answer, then turns regex-matched mention keys into clickable spans that open deep links. A tap
 * on an answer is passed to the registered listener as that answer's id. setStatistic later fills
 * in the vote total and the per-answer percentages. The hasAnswer flag and mainColor are shared by
 * these calls, so setMainColor must run before setStatistic for the color to be used.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.domain.model.Question
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.feed.FeedTextDataModel
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.mention.span.MentionClickableSpan
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.setSpan
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * The view is its own click listener for every answer row, so onClick receives the rows built by
 * createAnswer.
 */
class FeedPoolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val textQuestion: TextView
    private val questionContainer: ViewGroup
    private val vote: TextView
    private val shimmerLayout: ShimmerLayout

    private var questionSet: QuestionSet? = null
    private var answerClickListener: AnswerClickListener? = null

    /**
     * Set from the vote count or by applied statistics, and reset to false by setData.
     */
    private var hasAnswer = false

    private var mainColor = DefaultAppearance.Color.eventFeedSectionColor

    init {
        inflate(context, R.layout.pool_view, this)
        textQuestion = findViewById<View>(R.id.question) as TextView
        questionContainer = findViewById<View>(R.id.ask_question_container) as ViewGroup
        vote = findViewById<View>(R.id.vote) as TextView
        shimmerLayout = findViewById<ShimmerLayout>(R.id.shimmer)
        afterCreate()
    }

    /**
     * Only the first question of the set is ever shown.
     */
    private val question: Question?
        get() {
            return questionSet?.questionSetQuestions?.get(0)
        }

    private fun afterCreate() {
        setVote(0)
    }

    fun setData(questionSet: QuestionSet, textData: List<FeedTextDataModel>) {
        this.questionSet = questionSet
        textQuestion.text = question?.questionText
        // Clearing first keeps a repeated setData call from stacking answers from an earlier
        // question.
        questionContainer.removeAllViews()

        val answers = question?.answers ?: emptyList()
        answers.forEach {
            questionContainer.addView(createAnswer(it))
        }
        hasAnswer = false
        applyMentions(textQuestion, textData)
    }

    private fun applyMentions(questionText: TextView, textData: List<FeedTextDataModel>) {
        if (textData.isEmpty()) {
            return
        }
        // Spans are built over the text setData has just assigned.
        val text = questionText.text
        val spannableString = SpannableString(text)
        // keys that already matched are skipped when repeated
        val enabledKeys = mutableListOf<String>()
        textData.forEach { textData ->
            if (enabledKeys.contains(textData.key)) {
                return@forEach
            }
            try {
                // Each key is compiled as a regular expression, so an invalid pattern throws and
                // only that key is skipped through the catch below.
                val regex = Regex(textData.key)
                val result = regex.findAll(questionText.text)
                // A key is recorded only when it matched, so a repeated key is skipped only if its
                // earlier entry found text.
                if (result.iterator().hasNext()) {
                    enabledKeys.add(textData.key)
                }
                result.forEach {
                    // The first group is the whole match, and its range is inclusive. For a match
                    // covering indexes 4..6, the span runs from 4 to an exclusive end of 7.
                    val group = it.groups.firstOrNull()
                    val range = group?.range ?: return@forEach
                    spannableString.apply {
                        setSpan(
                            MentionClickableSpan(
                                questionText.context,
                                Mention(textData.key, textData.value)
                            ) { onMentionClick(it) },
                            range.first,
                            range.last + 1,
                            questionText.text.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            } catch (e: Exception) {
                L.e("Something went wrong during set tag.")
                L.e(e)
            }
        }
        // The SPANNABLE buffer plus LinkMovementMethod are what let taps reach the clickable
        // spans.
        questionText.setText(spannableString, TextView.BufferType.SPANNABLE)
        questionText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onMentionClick(mention: Mention) {
        // When live presentation is turned off in the build config, seminar-presentation links
        // show a "coming soon" alert instead of navigating.
        val isLivePresentationHidden = !AppBuildConfig.get().ENABLE_LIVE_PRESENTATION &&
                mention.deepLink.contains("//contentLink/SeminarPresentation/")
        if (isLivePresentationHidden) {
            (context as? MainDrawerActivity)?.alert(
                messageRes = R.string.will_be_available_soon,
                titleRes = R.string.sorry
            )
            return
        }
        (context as? MainDrawerActivity)?.executeDeepLink(mention.deepLink)
    }

    override fun onClick(v: View) {
        // Only rows made by createAnswer are registered with this listener, so the cast holds for
        // them.
        val id = (v as PoolAnswerView).answerId
        answerClickListener?.onAnswerClick(id)
    }

    /**
     * Disabling the answer rows stops taps while a request is in flight; hideLoading re-enables
     * them.
     */
    fun showLoading() {
        questionContainer.forEach {
            it.isEnabled = false
        }
    }

    fun hideLoading() {
        questionContainer.forEach {
            it.isEnabled = true
        }
    }

    fun setAnswerClickListener(answerClickListener: AnswerClickListener) {
        this.answerClickListener = answerClickListener
    }


    fun setVote(count: Int) {
        vote.text = vote.resources.getString(R.string.pool_vote_count, count)
        // A total of zero votes, as set at creation, leaves hasAnswer false.
        hasAnswer = count > 0
    }

    fun setStatistic(answerStatistic: ApiResultListWrapOfQuestionStatisticsModel, withAnimation: Boolean = true) {
        // Only the first statistics entry is read, and null counts add 0. For example, counts 3,
        // null and 2 give a total of 5.
        val items = answerStatistic.statisticsList.firstOrNull()?.statistic?.items ?: emptyList()
        val totalCount = items.sumOf { it.count ?: 0 }
        val selectedAnswer = answerStatistic.statisticsList.firstOrNull()?.userAnsewer?.firstOrNull()
        val selectedAnswerId = selectedAnswer?.answerId

        setVote(totalCount)

        // Per-answer results are drawn only when the user has a selected answer.
        selectedAnswerId?.let {
            questionContainer.forEach {
                val poolView = it as PoolAnswerView
                val id = poolView.answerId
                // mostVoted compares percents, so ties are all marked. For example, with 40, 40
                // and 20, both rows with 40 are marked.
                val maxStatistic = items.sortedByDescending { it.percent }.firstOrNull()
                // A statistic belongs to a row when its first answer id equals that row's
                // answerId.
                items.filter { it.answerIds[0] == id }
                    .forEach {
                        hasAnswer = true
                        poolView.statistic(
                            percent = it.percent?.toInt() ?: 0,
                            answerId = selectedAnswerId,
                            mostVoted = maxStatistic?.percent == it.percent,
                            withAnnimation = withAnimation,
                            mainColor = mainColor
                        )
                    }
            }
        }
    }

    fun hasAnswer(): Boolean {
        return hasAnswer
    }

    private fun createAnswer(answer: Answer): View {
        val child = LayoutInflater.from(context)
            .inflate(R.layout.pool_ansver_view, questionContainer, false) as PoolAnswerView
        child.setData(answer)
        child.isClickable = true
        child.setOnClickListener(this)
        return child
    }

    fun setMainColor(color: Int) {
        mainColor = color
    }

    interface AnswerClickListener {
        fun onAnswerClick(answerId: Long)
    }
}
