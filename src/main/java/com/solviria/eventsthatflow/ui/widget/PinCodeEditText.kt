/*
 * Draws a PIN entry field of pinCodeCharsCount slots. The base EditText still holds the text and
 * handles input, while onDraw paints each typed character centered in its slot and a colored line
 * under every slot not yet filled. Each constructor repeats the same setup: it scales the dp
 * spacings to pixels, builds the line paint, blocks the selection action mode and installs an
 * internal click handler. The public setOnClickListener and setCustomSelectionActionModeCallback
 * are overridden so callers cannot replace those two hooks. A caller's click listener is stored
 * and invoked after the internal handler moves the caret.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance

/**
 * EditText that draws a line under each empty input symbol.
 */
class PinCodeEditText : AppCompatEditText {

    /**
     * Number of slots drawn; onDraw divides the usable width by it, so it must stay above zero.
     */
    var pinCodeCharsCount = DEF_PIN_CODE_CHARS_COUNT
        private set
    private var spaceBetweenLines = DEF_SPACE_BETWEEN_LINES_DP
    private var spaceBetweenLineAndText = DEF_SPACE_BETWEEN_LINE_AND_TEXT_DP
    /**
     * Slot width in pixels; onDraw recomputes it from the view width on every pass, so it gets no
     * density scaling.
     */
    private var pinCodeCharSize = DEF_PIN_CODE_CHAR_SIZE_PX
    private var lineStroke = DEF_LINE_STROKE_DP
    /**
     * Listener supplied by callers through setOnClickListener; the internal click handler calls
     * it, and it is never registered with the view directly.
     */
    private var mClickListener: OnClickListener? = null
    /**
     * Paint for the slot lines only, kept separate from the text paint so its stroke width and
     * color do not affect character rendering.
     */
    private var linesPaint: Paint? = null

    constructor(context: Context) : super(context) {
        // Drops the view background so only the lines drawn in onDraw mark the slots.
        background = null
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        // Converts the dp defaults to pixels, so at density 2.0 the 24 dp gap becomes 48 px and
        // the 3 dp stroke becomes 6 px. The fields are multiplied in place, so this must run
        // exactly once per instance.
        val multi = displayMetrics.density
        spaceBetweenLines *= multi
        spaceBetweenLineAndText *= multi
        lineStroke *= multi
        // Copies the text paint so the line paint starts from the same settings without sharing
        // the object.
        val paint = Paint(paint)
        paint.strokeWidth = lineStroke
        paint.color = ContextCompat.getColor(context, android.R.color.holo_orange_dark)
        linesPaint = paint

        // Goes through super because this class's override throws. Returning false from
        // onCreateActionMode cancels the selection action mode, so no cut/copy/paste bar appears.
        super.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {

            }
        })
        
        // Registered through super so a tap always moves the caret to the end of the text before
        // the caller's listener, if any, runs.
        super.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val length: Int = text?.length ?: 0
                setSelection(length)
                if (mClickListener != null) {
                    mClickListener!!.onClick(v)
                }
            }
        })
    }

    /**
     * Same setup as the single-argument constructor, for inflation from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        background = null
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val multi = displayMetrics.density
        spaceBetweenLines *= multi
        spaceBetweenLineAndText *= multi
        lineStroke *= multi

        val paint = Paint(paint)
        paint.strokeWidth = lineStroke
        paint.color = ContextCompat.getColor(context, android.R.color.holo_orange_dark)
        linesPaint = paint
        
        super.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {

            }
        })
        
        super.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val length: Int = text?.length ?: 0
                setSelection(length)
                if (mClickListener != null) {
                    mClickListener!!.onClick(v)
                }
            }
        })
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        background = null
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val multi = displayMetrics.density
        spaceBetweenLines *= multi
        spaceBetweenLineAndText *= multi
        lineStroke *= multi

        val paint = Paint(paint)
        paint.strokeWidth = lineStroke
        paint.color = ContextCompat.getColor(context, android.R.color.holo_orange_dark)
        linesPaint = paint
        
        super.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {

            }
        })
        
        super.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val length: Int = text?.length ?: 0
                setSelection(length)
                if (mClickListener != null) {
                    mClickListener!!.onClick(v)
                }
            }
        })
    }

    /**
     * super.onDraw is not called, so the base class paints neither text nor cursor; characters and
     * lines are drawn here instead.
     */
    override fun onDraw(canvas: Canvas) {
        val widthMinusPadding = width - paddingRight - paddingLeft
        // With a negative gap, slots and gaps share the width equally as 2n-1 pieces, so 300 px
        // and 4 slots give about 42.9 px per slot and a step of twice that. Otherwise the gaps are
        // subtracted first: (300 - 48*3)/4 = 39 px per slot.
        if (spaceBetweenLines < 0) {
            pinCodeCharSize = widthMinusPadding.toFloat() / (2 * pinCodeCharsCount - 1)
        } else {
            pinCodeCharSize = (widthMinusPadding - spaceBetweenLines * (pinCodeCharsCount - 1)) / pinCodeCharsCount
        }
        var lineStartX = paddingLeft
        // Lines sit on the bottom padding edge, and characters are drawn spaceBetweenLineAndText
        // above them.
        val lineY = height - paddingBottom
        val text = text
        val textLength = text?.length ?: 0

        val textWidths = FloatArray(textLength)
        // Measures the typed characters with the text paint for horizontal centering.
        paint.getTextWidths(getText(), 0, textLength, textWidths)

        val charsPaint = paint
        // charsPaint is the view's own text paint, so this color also applies to the drawText call
        // below.
        charsPaint.color = DefaultAppearance.Color.materialsSectionColor

        for (i in 0 until pinCodeCharsCount) {
            // Only slots at or past the text length get an underline, so with 2 of 4 characters
            // typed, lines appear under slots 2 and 3.
            if (textLength <= i) {
                canvas.drawLine(lineStartX.toFloat(),
                        lineY.toFloat(),
                        lineStartX + pinCodeCharSize,
                        lineY.toFloat(),
                        linesPaint)
            }

            if ((getText()?.length ?: 0) > i) {
                canvas.drawText(text ?: "",
                        i,
                        i + 1,
                        lineStartX + pinCodeCharSize / 2f - textWidths[0] / 2f,
                        lineY - spaceBetweenLineAndText,
                        paint)
            }

            // Moves to the next slot's left edge, truncated to whole pixels each step; for
            // example, 39 + 48 = 87 px.
            lineStartX += if (spaceBetweenLines < 0) {
                (pinCodeCharSize * 2).toInt()
            } else {
                (pinCodeCharSize + spaceBetweenLines).toInt()
            }
        }
    }

    /**
     * Stores the listener instead of replacing the internal one, which calls it after moving the
     * caret.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        this.mClickListener = l
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // Rejects any replacement so the callback installed in the constructors stays in effect.
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    companion object {

        private const val XML_NAME_OF_MAX_LENGTH_FIELD = "maxLength"
        private const val XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android"
        private const val EMPTY_BACKGROUND_RECOURSE_ID = 0

        private const val DEF_SPACE_BETWEEN_LINES_DP = 24f
        private const val DEF_SPACE_BETWEEN_LINE_AND_TEXT_DP = 8f
        private const val DEF_LINE_STROKE_DP = 3f
        private const val DEF_PIN_CODE_CHARS_COUNT = 4
        private const val DEF_PIN_CODE_CHAR_SIZE_PX = 20f
    }
}
