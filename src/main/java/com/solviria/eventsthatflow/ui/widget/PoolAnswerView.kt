/*
 * Shows one poll answer and, once results arrive, turns into a result row. The label gains a
 * percentage prefix, and a background bar grows to a width proportional to that percentage.
 * setData must be called before statistic, which reads the stored answer. The ConstraintSet cloned
 * after inflation is edited and reapplied twice per statistic call: once right away for
 * visibility, and again in a posted task once the view has a width.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.enableDefaultMovementMethod
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import java.util.Locale

class PoolAnswerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val questionLabel: TextView
    private val statistic: View
    private val constraintSet = ConstraintSet()

    private var answer: Answer? = null

    init {
        inflate(context, R.layout.pool_ansver_view_content, this)
        // Snapshot of the inflated constraints; later width and visibility edits build on it.
        constraintSet.clone(this)

        questionLabel = findViewById(R.id.answer_label)
        statistic = findViewById(R.id.statistic)
    }

    /**
     * Reads the id of the answer given to setData, or 0 before setData.
     */
    var answerId: Long = 0
        get() = answer?.id ?: 0
        set(answerId) {
            field = answerId
        }

    fun setData(answer: Answer) {
        this.answer = answer
        questionLabel.text = answer.text
        questionLabel.enableDefaultMovementMethod()
    }

    /**
     * Disables further taps and styles the bar by whether answerId matches this view's answer,
     * then sizes the bar.
     */
    fun statistic(percent: Int, answerId: Long, mostVoted: Boolean = false, withAnnimation: Boolean = true, mainColor: Int) {
        isClickable = false

        if (this.answerId == answerId) {
            val elevation: Int
            val translationZ: Int
            val backgroundColor: Int

            // The most voted row is raised above the others, and its bar uses mainColor instead of
            // the neutral color.
            if (mostVoted) {
                elevation = 5
                translationZ = 2
            } else {
                elevation = 0
                translationZ = 0
            }

            backgroundColor = if (!mostVoted) getResColor(R.color.white_tree) else mainColor

            statistic.backgroundTintList = ColorStateList.valueOf(backgroundColor.setAlphaColor(0.2f))
            statistic.setBackgroundResource(R.drawable.bg_pool_answer_main_statistic)
            questionLabel.elevation = elevation.toFloat()
            questionLabel.translationZ = translationZ.toFloat()
        } else {
            statistic.setBackgroundResource(R.drawable.bg_pool_answer_statistic)
        }

        // Builds, for example, "25% Yes" for percent 25 and answer text "Yes".
        val value = String.format(Locale.getDefault(), "%d%% %s", percent, answer!!.text)
        questionLabel.text = value

        background = null

        // Uses width 1 instead of 0 because a width of 0 in a ConstraintSet means match
        // constraints, which would stretch the bar; the bar is also hidden.
        if (percent == 0) {
            constraintSet.constrainWidth(statistic.id, 1)
            constraintSet.setVisibility(statistic.id, View.INVISIBLE)
        } else {
            constraintSet.setVisibility(statistic.id, View.VISIBLE)
        }

        constraintSet.applyTo(this)

        // Deferred so the view width is known, and skipped if the view was detached in the
        // meantime.
        post {
            if (!isAttachedToWindow) {
                return@post
            }
            if (withAnnimation) {
                TransitionManager.beginDelayedTransition(this@PoolAnswerView)
            }

            val dpToPx = DensityUtils.dpToPx(statistic.resources, 4f)
            // Width minus dpToPx(4), scaled by percent: for a 400 px view and dpToPx returning 8,
            // percent 25 gives (400 - 8) / 100 * 25 = 98 px.
            val size = ((this@PoolAnswerView.width.toDouble() - dpToPx) / 100 * percent).toInt()

            constraintSet.constrainWidth(statistic.id, size)

            constraintSet.applyTo(this@PoolAnswerView)
        }
    }
}
