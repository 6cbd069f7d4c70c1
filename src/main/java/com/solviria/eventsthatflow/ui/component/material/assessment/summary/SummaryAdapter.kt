/*
 * Shows an assessment summary as a RecyclerView list: one header row at position 0, then one row
 * for each question of the SummaryModel passed to setData. getItemViewType picks a row kind from
 * each question's QuestionType and withImage flag, and onCreateViewHolder inflates the matching
 * layout and holder. onBindViewHolder works out the same kind again, casts the holder and calls
 * the matching onBindQuestionViewHolder overload. Each bind first fills the shared number and
 * question text. It then either shows the answers alone or, when the question carries correct
 * answers, colours them as correct or incorrect and may fill a second list with the correct
 * answers. The model and the hide-numbers flag are adapter state, and setting either one rebinds
 * the whole list.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.summary

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.type.QuestionType
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.toHtml
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.context
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.getResource
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawable
import com.solviria.eventsthatflow.utils.extention.setResTextColor
import com.solviria.eventsthatflow.utils.extention.show

class SummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData is called. While it is null the item count is 0, so no bind or type call
     * runs, and that is what lets those methods use !! on it.
     */
    private var statistic: SummaryModel? = null
    /**
     * Read in every question bind, so a change only appears through the full rebind in
     * setHideQuestionsNumber.
     */
    private var hideQuestionsNumber: Boolean = false

    /**
     * Row kinds. Their ordinals are the view type ints passed between getItemViewType,
     * onCreateViewHolder and onBindViewHolder, so all three must map the same constants to the
     * same holder class or the casts fail.
     */
    private enum class Type {
        HEADER,
        QUESTION_FREE_TEXT,
        QUESTION_ORDERED_CHOICE,
        QUESTION_SELECT,
        QUESTION_SCALE,
        QUESTION,
        QUESTION_WORD_CLOUD,
        QUESTION_IMAGE
    }

    /**
     * Adds one row for the header: 3 questions give 4 items, and no model gives 0.
     */
    override fun getItemCount(): Int = statistic?.questions?.size?.inc() ?: 0

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return Type.HEADER.ordinal
        // Positions are shifted by one for the header, so position 2 reads questions[1].
        val question = statistic!!.questions[position - 1]
        return when (question.type) {
            QuestionType.ORDERED_CHOICE -> Type.QUESTION_ORDERED_CHOICE.ordinal
            QuestionType.FREE_TEXT -> Type.QUESTION_FREE_TEXT.ordinal
            // Single choice, multiple choice and yes/no questions are split by withImage into
            // image tiles or text rows. Any QuestionType not listed here falls to the plain
            // QUESTION kind.
            QuestionType.SINGLE_CHOICE,
            QuestionType.MULTIPLY_CHOICE,
            QuestionType.YES_NO -> if (question.withImage) Type.QUESTION_IMAGE.ordinal else Type.QUESTION_SELECT.ordinal
            QuestionType.SCALE -> Type.QUESTION_SCALE.ordinal
            QuestionType.WORD_CLOUD -> Type.QUESTION_WORD_CLOUD.ordinal
            else -> Type.QUESTION.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        Type.HEADER.ordinal -> HeaderViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_header))
        Type.QUESTION_FREE_TEXT.ordinal -> QuestionFreeTextViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_free_text_question))
        // Ordered choice uses the same layout as the plain kind, but its holder also looks up the
        // question_content container to fill.
        Type.QUESTION_ORDERED_CHOICE.ordinal -> QuestionOrderedViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_item))
        Type.QUESTION_SELECT.ordinal -> QuestionSelectViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_item_select))
        Type.QUESTION_SCALE.ordinal -> QuestionScaleViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_scale_item))
        Type.QUESTION_WORD_CLOUD.ordinal -> QuestionWordCloudViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_word_cloud_item))
        Type.QUESTION_IMAGE.ordinal -> QuestionImageViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_image_item))
        else -> QuestionViewHolder(parent.inflateView(R.layout.list_item_assessment_summaty_item))
    }

    /**
     * Each branch casts the holder to its specific class, and Kotlin picks the matching
     * onBindQuestionViewHolder overload at compile time from that static type. Without the cast,
     * the call would go to the base overload, which fills only the number and question text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            Type.HEADER.ordinal -> onBindHeaderViewHolder(holder as HeaderViewHolder, position)
            Type.QUESTION_ORDERED_CHOICE.ordinal -> onBindQuestionViewHolder(holder as QuestionOrderedViewHolder, position)
            Type.QUESTION_FREE_TEXT.ordinal -> onBindQuestionViewHolder(holder as QuestionFreeTextViewHolder, position)
            Type.QUESTION_SELECT.ordinal -> onBindQuestionViewHolder(holder as QuestionSelectViewHolder, position)
            Type.QUESTION_SCALE.ordinal -> onBindQuestionViewHolder(holder as QuestionScaleViewHolder, position)
            Type.QUESTION_WORD_CLOUD.ordinal -> onBindQuestionViewHolder(holder as QuestionWordCloudViewHolder, position)
            Type.QUESTION_IMAGE.ordinal -> onBindQuestionViewHolder(holder as QuestionImageViewHolder, position)
            else -> onBindQuestionViewHolder(holder as QuestionViewHolder, position)
        }
    }

    /**
     * Neutral answer style: a rectangle with 5 dip rounded corners, a very_light_pink fill and a
     * 0.5 dip greyish_brown outline. Each call builds a new drawable, so no two views share one
     * instance.
     */
    private fun getAnswerBackground(context: Context) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 5.dip.toFloat()
        setColor(context.getResColor(R.color.very_light_pink))
        setStroke(0.5f.dip, context.getResColor(R.color.greyish_brown))
    }

    /**
     * Same shape as the neutral style, with a misty_rose fill and a scarlet outline, used for a
     * wrong answer.
     */
    private fun getIncorrectAnswerBackground(context: Context) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 5.dip.toFloat()
        setColor(context.getResColor(R.color.misty_rose))
        setStroke(0.5f.dip, context.getResColor(R.color.scarlet))
    }

    /**
     * Same shape again, with dark_grass_green colours, used for a correct answer.
     */
    private fun getCorrectAnswerBackground(context: Context) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 5.dip.toFloat()
        setColor(context.getResColor(R.color.dark_grass_green_a10))
        setStroke(0.5f.dip, context.getResColor(R.color.dark_grass_green))
    }

    /**
     * A three-way choice: null gives the neutral style, true the green style and false the scarlet
     * style. All three are built from getAppContext rather than from a view's context.
     */
    private fun getAnswerBackground(isCorrect: Boolean?): Drawable =
            if (isCorrect != null)
                if (isCorrect) getCorrectAnswerBackground(getAppContext) else getIncorrectAnswerBackground(getAppContext)
            else getAnswerBackground(getAppContext)

    /**
     * The base overload, used for the plain QUESTION kind. It only fills the question number and
     * text.
     */
    private fun onBindQuestionViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = statistic!!.questions[position - 1]
        holder.bind(question, position, hideQuestionsNumber)
    }

    private fun onBindQuestionViewHolder(holder: QuestionImageViewHolder, position: Int) {
        val question = statistic!!.questions[position - 1]
        holder.bind(question, position, hideQuestionsNumber)
        // Status and labels are shown here. bindWithCorrectAnswer then hides the labels again when
        // the question itself is correct.
        if (question.withCorrectAnswers) {
            holder.correctStatus.show()
            holder.setCorrect(question.isCorrect)
            holder.correctLabel.show()
            holder.yourLabel.show()
            holder.bindWithCorrectAnswer(question)
        } else {
            holder.correctLabel.gone()
            holder.yourLabel.gone()
            holder.correctStatus.gone()
            // Captions are dropped only when displayType is exactly "ImagesNoLabels".
            holder.bindJustAnswer(question.answers, question.displayType == "ImagesNoLabels")
        }
    }

    private fun onBindQuestionViewHolder(holder: QuestionOrderedViewHolder, position: Int) {
        val question = statistic!!.questions[position - 1]
        holder.bind(question, position, hideQuestionsNumber)
        // Holders are reused, so rows from the previous question are removed before this
        // question's rows are added.
        holder.container.removeAllViews()
        var index = 0
        // Rows follow ordinal order and are numbered from 1 by the pre-increment. For example,
        // ordinals 2, 0 and 1 are shown in the order 0, 1, 2 with the numbers 1, 2 and 3.
        question.answers.sortedBy { it.ordinal }.forEach {
            // Null means plain black_two text. Otherwise each row's colour follows that answer's
            // own isCorrect flag.
            val isCorrect = if (!question.withCorrectAnswers) {
                null
            } else {
                it.isCorrect
            }
            holder.container.addView(holder.createItem(++index, it.text, isCorrect))
        }
        if (question.withCorrectAnswers) {
            holder.correctStatus.show()
            holder.setCorrect(question.isCorrect)
        } else {
            holder.correctStatus.gone()
        }

    }

    private fun onBindQuestionViewHolder(holder: QuestionFreeTextViewHolder, position: Int) {
        val question = statistic!!.questions[position - 1]
        holder.bind(question, position, hideQuestionsNumber)
        // Only the first answer's text is shown, after toHtml. An empty answer list gives an empty
        // string.
        holder.answer.text = question.answers.takeIf { it.isNotEmpty() }?.get(0)?.text?.toHtml() ?: ""
        if (question.withCorrectAnswers) {
            holder.correctStatus.show()
            // When correct answers are present, the status is set from the constant true and does
            // not read question.isCorrect.
            holder.setCorrect(true)
        } else {
            holder.correctStatus.gone()
        }
    }

    private fun onBindQuestionViewHolder(holder: QuestionSelectViewHolder, position: Int) {
        val question = statistic!!.questions[position - 1]
        holder.bind(question, position, hideQuestionsNumber)
        // The status label is shown inside bindWithCorrectAnswer and hidden by bindAnswer, so this
        // overload does not toggle it itself.
        if (question.withCorrectAnswers) {
            holder.bindWithCorrectAnswer(question)
            holder.setCorrect(question.isCorrect)
        } else {
            holder.bindAnswer(question)
        }
    }

    private fun onBindQuestionViewHolder(holder: QuestionScaleViewHolder, position: Int) {
        val question = statistic!!.questions[position - 1]
        holder.bind(question, position, hideQuestionsNumber)
        if (question.withCorrectAnswers) {
            holder.correctStatus.show()
            holder.setCorrect(question.isCorrect)
            holder.correctLabel.show()
            holder.yourLabel.show()
            holder.bindWithCorrectAnswer(question)
        } else {
            holder.correctLabel.gone()
            holder.yourLabel.gone()
            holder.correctStatus.gone()
            // The answers are sorted by ordinal before they are drawn. The path with correct
            // answers sorts inside bindWithCorrectAnswer instead.
            holder.bindJustAnswer(question.answers.sortedBy { it.ordinal })
        }
    }

    private fun onBindQuestionViewHolder(holder: QuestionWordCloudViewHolder, position: Int) {
        val question = statistic!!.questions[position - 1]
        holder.bind(question, position, hideQuestionsNumber)
        // Old chips are cleared before the early return below. A reused holder that now shows a
        // question with no answers therefore keeps no words from its previous question.
        holder.container.removeAllViews()
        if (question.withCorrectAnswers) {
            holder.correctStatus.show()
            holder.setCorrect(question.isCorrect)
        } else {
            holder.correctStatus.gone()
        }
        if (question.answers.isEmpty()) {
            return
        }
        // The words of a word cloud answer are joined by "|&|" in the first answer
        val answer = question.answers[0]
        // For example, "red|&|blue" gives two chips. A text without the separator gives one chip
        // holding the whole text.
        answer.text.split("|&|").forEach {
            val view = holder.createItem(it)
            holder.container.addView(view)
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        statistic!!.let {
            // The fraction and its label appear only when totalCorrectAnswers is above zero. For
            // example, 7 and 10 show "7/10". When they are hidden, the fraction text is not
            // rewritten.
            val correctShown = it.totalCorrectAnswers > 0
            holder.correctAnswerStatistic.show(correctShown)
            holder.correctLabel.show(correctShown)
            // The label text is set again on every bind, whether or not it is visible.
            holder.correctLabel.setText(R.string.correct)
            if (correctShown) {
                holder.correctAnswerStatistic.text = "${it.correctAnswers}/${it.totalCorrectAnswers}"
            }
        }
    }

    /**
     * The base holder for number, question text and correctness status, shared by every question
     * kind. It is nested rather than inner, so it cannot call the adapter's background builders.
     */
    private open class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val questionNumber: TextView = itemView.findViewById(R.id.question_number)
        val question: TextView = itemView.findViewById(R.id.question)
        val correctStatus: TextView = itemView.findViewById(R.id.correct_status)

        /**
         * Built and tinted once per holder, on first use. getResDrawable may return null, and then
         * the status is given a null end drawable.
         */
        private val correctDrawable by lazy {
            getResDrawable(R.drawable.ic_checked_in)?.also { it.changeColorTo(getResColor(R.color.dark_grass_green)) }
        }

        private val inCorrectDrawable by lazy {
            getResDrawable(R.drawable.ic_incorrect)?.also { it.changeColorTo(getResColor(R.color.scarlet)) }
        }

        /**
         * Lists of size 0 or 1 are centred, and lists of size 2 or more get SPACE_BETWEEN.
         */
        protected fun getJustify(answers: List<Any>) = if (answers.size > 1) {
            JustifyContent.SPACE_BETWEEN
        } else {
            JustifyContent.CENTER
        }

        /**
         * position is the adapter position. Because the header takes position 0, the first
         * question is numbered 1.
         */
        open fun bind(askedQuestion: SummaryModel.SummaryQuestion, position: Int, hideQuestionsNumber: Boolean) {
            getResource()?.getString(R.string.assessment_summary_question_n, position).apply {
                questionNumber.text = this
            }
            // The hide extension receives the adapter-wide flag on every bind, so a reused holder
            // follows the current setting.
            questionNumber.hide(hideQuestionsNumber)
            // The question passes through toHtml, becomes a plain String, and then each "\n\n"
            // pair is replaced by one "\n". For example, "a\n\n\nb" becomes "a\n\nb".
            question.text = askedQuestion.question.toHtml().toString().replace("\n\n", "\n")
        }

        /**
         * The end drawable, text and colour are set together, so a reused holder never mixes parts
         * of the two outcomes.
         */
        open fun setCorrect(correct: Boolean) {
            if (correct) {
                correctStatus.setDrawable(null, null, correctDrawable)
                correctStatus.setText(R.string.correct)
                correctStatus.setResTextColor(R.color.dark_grass_green)
            } else {
                correctStatus.setDrawable(null, null, inCorrectDrawable)
                correctStatus.setText(R.string.incorrect)
                correctStatus.setResTextColor(R.color.scarlet)
            }
        }
    }

    /**
     * The header holder only exposes the score text and its label for onBindHeaderViewHolder to
     * fill.
     */
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val correctAnswerStatistic = itemView.findViewById<TextView>(R.id.correct_answer_statistic)
        val correctLabel = itemView.findViewById<TextView>(R.id.correct_label)

    }

    /**
     * A nested holder whose createItem builds one numbered row for each ordered answer inside the
     * container.
     */
    private class QuestionOrderedViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        val container: LinearLayout = itemView.findViewById(R.id.question_content)

        /**
         * position here is the 1-based number shown on the row, not an adapter position.
         */
        fun createItem(position: Int, textValue: String?, isCorrect: Boolean? = null): View =
                container.inflateView(R.layout.list_item_assessment_summaty_item_raiting).apply {
                    val number = findViewById<TextView>(R.id.number)
                    val name = findViewById<TextView>(R.id.name)
                    number.text = position.toString()
                    name.text = textValue
                    // A null isCorrect gives black_two, true gives dark_grass_green and false
                    // gives scarlet. The number and the name always share the same colour.
                    val resColor = if (isCorrect != null) {
                        if (isCorrect) R.color.dark_grass_green else R.color.scarlet
                    } else {
                        R.color.black_two
                    }
                    number.setResTextColor(resColor)
                    name.setResTextColor(resColor)
                }
    }

    private class QuestionWordCloudViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        val container: FlexboxLayout = itemView.findViewById(R.id.question_content)

        /**
         * Word chips are built in code rather than inflated: 18 dip side padding, 11 dip top and
         * bottom padding, and their own rounded 18 dip outlined background.
         */
        fun createItem(answer: String): View =
                TextView(context).apply {
                    text = answer
                    val paddingVertical = 11.dip
                    val paddingHorisontal = 18.dip
                    setPadding(paddingHorisontal, paddingVertical, paddingHorisontal, paddingVertical)
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = 18.dip.toFloat()
                        setColor(getResColor(R.color.very_light_pink))
                        setStroke(0.5f.dip, getResColor(R.color.greyish_brown))
                    }
                }
    }

    /**
     * An inner class, so it can call the adapter's background builders.
     */
    private inner class QuestionSelectViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        val yourList: LinearLayout = itemView.findViewById(R.id.your_answer_list)
        val correctList: LinearLayout = itemView.findViewById(R.id.correct_answer_list)
        val yourLabel: TextView = itemView.findViewById(R.id.your_answer_label)
        val correctLabel: TextView = itemView.findViewById(R.id.correct_answer_label)

        fun createItem(container: ViewGroup, textValue: String?, background: Drawable): View =
                container.inflateView(R.layout.list_item_assessment_summaty_answer).apply {
                    val answer = findViewById<TextView>(R.id.answer)
                    answer.text = textValue
                    setBackground(background)
                }

        /**
         * Both lists are cleared and shown. When the question is correct, only the user's answers
         * are added and the labels are hidden. Otherwise the labels appear and the second list
         * gets the correct answers. Answers keep the model's order here, whereas bindAnswer sorts
         * them by ordinal.
         */
        fun bindWithCorrectAnswer(askedQuestion: SummaryModel.SummaryQuestion) {
            correctStatus.show()
            correctList.removeAllViews()
            correctList.show()
            yourList.removeAllViews()
            yourList.show()

            val answers: List<SummaryModel.SummaryAnswer> = askedQuestion.answers
            val userAnswers = answers.filter { it.isUserAnswer }
            if (askedQuestion.isCorrect) {
                correctLabel.gone()
                yourLabel.gone()
                userAnswers.forEachIndexed { index, answer ->
                    yourList.addView(createItem(yourList, answer.text, getAnswerBackground(answer.isCorrect)))
                    // An invisible 10x10 dip view goes between neighbouring items. An INVISIBLE
                    // view still takes up layout space, so it acts as a gap, and three answers
                    // give five children.
                    if (index != userAnswers.lastIndex) {
                        val view = View(context)
                        view.layoutParams = ViewGroup.LayoutParams(view.dip(10), view.dip(10))
                        view.visibility = View.INVISIBLE
                        yourList.addView(view)
                    }
                }
            } else {
                correctLabel.show()
                yourLabel.show()
                userAnswers.forEachIndexed { index, answer ->
                    yourList.addView(createItem(yourList, answer.text, getAnswerBackground(answer.isCorrect)))
                    if (index != userAnswers.lastIndex) {
                        val view = View(context)
                        view.layoutParams = ViewGroup.LayoutParams(view.dip(10), view.dip(10))
                        view.visibility = View.INVISIBLE
                        yourList.addView(view)
                    }
                }
                // Takes every answer flagged as correct, whether or not the user picked it.
                val correctAnswers = answers.filter { it.isCorrect }
                correctAnswers.forEachIndexed { index, answer ->
                    correctList.addView(createItem(correctList, answer.text, getAnswerBackground(answer.isCorrect)))
                    if (index != correctAnswers.lastIndex) {
                        val view = View(context)
                        view.layoutParams = ViewGroup.LayoutParams(view.dip(10), view.dip(10))
                        view.visibility = View.INVISIBLE
                        correctList.addView(view)
                    }
                }
            }
        }

        /**
         * Used when there are no correct answers: every answer is drawn with the neutral style in
         * ordinal order. The status, the labels and the correct list are hidden.
         */
        fun bindAnswer(askedQuestion: SummaryModel.SummaryQuestion) {
            correctStatus.gone()
            correctList.removeAllViews()
            correctList.gone()
            yourList.removeAllViews()
            yourList.show()
            yourLabel.gone()
            correctLabel.gone()
            askedQuestion.answers.sortedBy { it.ordinal }.forEachIndexed { index, answer ->
                yourList.addView(createItem(yourList, answer.text, getAnswerBackground(context)))
                // Compares against the unsorted list's lastIndex. Sorting keeps the size, so there
                // is still one spacer fewer than the number of answers.
                if (index != askedQuestion.answers.lastIndex) {
                    val view = View(itemView.context)
                    view.layoutParams = ViewGroup.LayoutParams(view.dip(10), view.dip(10))
                    view.visibility = View.INVISIBLE
                    yourList.addView(view)
                }
            }
        }
    }

    /**
     * An inner class for scale questions. Its answers go into two FlexboxLayout lists and are
     * always centred.
     */
    private inner class QuestionScaleViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        val yourList: FlexboxLayout = itemView.findViewById(R.id.your_answer_list)
        val correctList: FlexboxLayout = itemView.findViewById(R.id.correct_answer_list)
        val yourLabel: TextView = itemView.findViewById(R.id.your_answer_label)
        val correctLabel: TextView = itemView.findViewById(R.id.correct_answer_label)

        /**
         * Inflates one scale answer into the given container and sets the background only on the
         * answer text view, not on the whole item.
         */
        fun createItem(answer: SummaryModel.SummaryAnswer, container: ViewGroup, background: Drawable): View =
                container.inflateView(R.layout.list_item_assessment_summaty_scale_answer).apply {
                    val answerView = findViewById<TextView>(R.id.answer)
                    val labelView = findViewById<TextView>(R.id.label)
                    // When the label is not empty, the label view shows answer.text and the main
                    // view shows answer.label. Otherwise the label view is hidden and the main
                    // view shows answer.text.
                    if (answer.label.isNotEmpty()) {
                        labelView.show()
                        labelView.text = answer.text
                        answerView.text = answer.label
                    } else {
                        labelView.gone()
                        answerView.text = answer.text
                    }
                    answerView.setBackground(background)
                }

        /**
         * Works on answers sorted by ordinal. When the question is correct, every user answer is
         * drawn green regardless of its own flag. Otherwise each user answer is coloured by its
         * isCorrect flag, and the correct answers are added to the second list in green.
         */
        fun bindWithCorrectAnswer(askedQuestion: SummaryModel.SummaryQuestion) {
            yourList.removeAllViews()
            correctList.removeAllViews()
            askedQuestion.answers.sortedBy { it.ordinal }.let { answers ->
                val userAnswers = answers.filter { it.isUserAnswer }
                if (askedQuestion.isCorrect) {
                    correctLabel.gone()
                    yourLabel.gone()
                    yourList.justifyContent = JustifyContent.CENTER
                    userAnswers.forEach { yourList.addView(createItem(it, yourList, getCorrectAnswerBackground(context))) }
                } else {
                    correctLabel.show()
                    yourLabel.show()
                    yourList.justifyContent = JustifyContent.CENTER
                    userAnswers.forEach { yourList.addView(createItem(it, yourList, getAnswerBackground(it.isCorrect))) }
                    val correctAnswers = answers.filter { it.isCorrect }
                    correctList.justifyContent = JustifyContent.CENTER
                    correctAnswers.forEach { correctList.addView(createItem(it, correctList, getCorrectAnswerBackground(context))) }
                }
            }
        }

        /**
         * The caller passes answers already sorted. Only yourList is filled, and correctList is
         * just emptied so a reused holder keeps nothing from before.
         */
        fun bindJustAnswer(answers: List<SummaryModel.SummaryAnswer>) {
            yourList.removeAllViews()
            correctList.removeAllViews()
            yourList.justifyContent = JustifyContent.CENTER
            answers.forEach { yourList.addView(createItem(it, yourList, getAnswerBackground(context))) }
        }
    }

    /**
     * An inner class that shows answers as image tiles in two FlexboxLayout lists, with captions
     * optional.
     */
    private inner class QuestionImageViewHolder(itemView: View) : QuestionViewHolder(itemView) {

        val yourList: FlexboxLayout = itemView.findViewById(R.id.your_answer_list)
        val correctList: FlexboxLayout = itemView.findViewById(R.id.correct_answer_list)
        val yourLabel: TextView = itemView.findViewById(R.id.your_answer_label)
        val correctLabel: TextView = itemView.findViewById(R.id.correct_answer_label)

        /**
         * Keeps the model's order. Each list's justification comes from getJustify on that list's
         * own items, so a single tile is centred.
         */
        fun bindWithCorrectAnswer(askedQuestion: SummaryModel.SummaryQuestion) {
            yourList.removeAllViews()
            correctList.removeAllViews()
            askedQuestion.answers.let { answers ->
                val hideLabels = askedQuestion.displayType == "ImagesNoLabels"
                val userAnswers = answers.filter { it.isUserAnswer }
                if (askedQuestion.isCorrect) {
                    correctLabel.gone()
                    yourLabel.gone()
                    yourList.justifyContent = getJustify(userAnswers)
                    userAnswers.forEach {
                        yourList.addView(createAnswerView(it, hideLabels).apply {
                            setBackground(getCorrectAnswerBackground(context))
                        })
                    }
                } else {
                    correctLabel.show()
                    yourLabel.show()
                    yourList.justifyContent = getJustify(userAnswers)
                    userAnswers.forEach {
                        yourList.addView(createAnswerView(it, hideLabels).apply {
                            // A user-picked answer gets the green style when it is correct and the
                            // scarlet style otherwise.
                            setBackground(if (it.isCorrect) getCorrectAnswerBackground(context) else getIncorrectAnswerBackground(context))
                        })
                    }
                    val correctAnswers = answers.filter { it.isCorrect }
                    correctList.justifyContent = getJustify(correctAnswers)
                    correctAnswers.forEach {
                        correctList.addView(createAnswerView(it, hideLabels).apply {
                            setBackground(getCorrectAnswerBackground(context))
                        })
                    }
                }
            }
        }

        /**
         * Draws every answer passed in with the neutral style in yourList, and leaves correctList
         * empty.
         */
        fun bindJustAnswer(answers: ArrayList<SummaryModel.SummaryAnswer>, hideLabels: Boolean) {
            yourList.removeAllViews()
            correctList.removeAllViews()
            yourList.justifyContent = getJustify(answers)
            addAnswer(answers, yourList, hideLabels)
        }

        /**
         * Appends one image tile per answer to the given list, each with its own neutral
         * background.
         */
        fun addAnswer(answers: ArrayList<SummaryModel.SummaryAnswer>, list: FlexboxLayout, hideLabels: Boolean) {
            answers.forEach { answer ->
                list.addView(createAnswerView(answer, hideLabels).apply {
                    setBackground(getAnswerBackground(context))
                })
            }
        }

        /**
         * Always inflates with yourList as the parent, even for tiles added to correctList. With
         * attachToRoot set to false the parent only supplies layout params, and both lists are
         * FlexboxLayout.
         */
        private fun createAnswerView(answer: SummaryModel.SummaryAnswer, hideLabels: Boolean): View {
            val view = LayoutInflater.from(context).inflate(R.layout.list_item_assessment_image, yourList, false)
            val image = view.findViewById<ImageView>(R.id.image)
            image.loadImage(answer.image)
            val textView = view.findViewById<TextView>(R.id.image_name)
            if (!hideLabels) {
                with(textView) {
                    show()
                    text = answer.text
                }
            } else {
                textView.gone()
            }
            return view
        }
    }

    /**
     * A nested holder whose single answer view is filled directly by the free text bind.
     */
    private class QuestionFreeTextViewHolder(itemView: View) : QuestionViewHolder(itemView) {
        val answer: TextView = itemView.findViewById(R.id.question_content)
    }

    /**
     * Replaces the whole model and rebinds every row, the header included.
     */
    fun setData(statistic: SummaryModel) {
        this.statistic = statistic
        notifyDataSetChanged()
    }

    /**
     * Needs the full rebind because each question row reads this flag when it is bound.
     */
    fun setHideQuestionsNumber(hide: Boolean) {
        this.hideQuestionsNumber = hide
        notifyDataSetChanged()
    }

}
