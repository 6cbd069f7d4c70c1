/*
 * Shows spanned text that is cut at the end of its fifth line and ends with a black ".... read
 * more" suffix when it runs longer. Tapping the view-more view restores the full text. setText
 * keeps a full copy and waits for the next layout pass, because line counts exist only after
 * layout. toggleView expands the text back from that kept copy.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * The untruncated text, used by toggleView because mainText may by then hold the shortened
     * copy.
     */
    private var spannedText: Spanned? = null
    private val mainText: TextView
    private val viewMore: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_expandable_text_view, this)
        mainText = findViewById(R.id.expandable_tv_main_text)
        viewMore = findViewById(R.id.expandable_v_view_more)

        viewMore.setOnClickListener {
            toggleView()
        }
    }

    fun setText(spanned: Spanned) {
        mainText.setText(spanned)
        spannedText = spanned
        mainText.ellipsize = null
        val vto = mainText.viewTreeObserver
        // Every call adds a listener that removes itself on its first run, so the text is measured
        // once per setText.
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mainText.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // With five lines or fewer nothing changes, and viewMore keeps whatever visibility
                // it already had.
                if (mainText.lineCount > 5) {
                    //Je suis plus grand que 5 lignes
                    viewMore.show()
                    //je récupère la fin de la ligne 5 (index de caractère).
                    val fifthLineEndOffset = mainText.layout?.getLineEnd(4)
                    //je récupère la fin de ma première ligne (index de caractère)
                    val firstCharOffset = mainText.layout?.getLineEnd(0)
                    // Truncates only when lines two to five hold more than 0.8 times the first
                    // line's length. A first line ending at 40 and a fifth at 200 gives 32 < 160,
                    // so the text is cut. Ends at 100 and 150 give 80 < 50, which is false, so the
                    // full text stays while viewMore is still shown.
                    if (firstCharOffset!! * 0.8 < fifthLineEndOffset!! - firstCharOffset) {
                        val span = ForegroundColorSpan(Color.BLACK)
                        // The cut lets the 14-character suffix end where line five ended. With
                        // line five ending at 200, characters 0 to 186 are kept and the result is
                        // again 200 long. coerceAtLeast stops the end index from going negative.
                        val finalString = SpannableStringBuilder(mainText.text.subSequence(0, (fifthLineEndOffset - ELLIPSE.length).coerceAtLeast(0)))
                        finalString.append(ELLIPSE)
                        val startIndexOfLink = finalString.indexOf(ELLIPSE)
                        finalString.setSpan(
                            span,
                            startIndexOfLink,
                            startIndexOfLink + ELLIPSE.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mainText.text = SpannedString.valueOf(finalString)
                    }
                }
            }
        })
    }

    private fun toggleView() {
        // Lifting maxLines and restoring spannedText undoes the cut. viewMore is then hidden until
        // a later setText finds more than five lines again.
        mainText.maxLines = NO_LINES_LIMIT
        mainText.text = spannedText
        viewMore.gone()
    }

    companion object {
        const val NO_LINES_LIMIT = Integer.MAX_VALUE
        private const val ELLIPSE = ".... read more"
    }
}
