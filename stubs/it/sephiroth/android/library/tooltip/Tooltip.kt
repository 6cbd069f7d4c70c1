// Stand-in for target-tooltip-library (not served): shows the text in a popup above or below the anchor, styled by the given style, and closes it on touch or after the given time as its close policy says. No arrow is drawn and no fade is run.
package it.sephiroth.android.library.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

object Tooltip {

    /**
     * Only top and bottom are offered, while the library also places a tooltip left, right or
     * centred on its anchor.
     */
    enum class Gravity { TOP, BOTTOM }

    class ClosePolicy {
        internal var insideClose = false
        internal var insideConsume = false
        internal var outsideClose = false
        internal var outsideConsume = false

        fun insidePolicy(close: Boolean, consume: Boolean): ClosePolicy = apply { insideClose = close; insideConsume = consume }

        fun outsidePolicy(close: Boolean, consume: Boolean): ClosePolicy = apply { outsideClose = close; outsideConsume = consume }

        companion object {
            @JvmField
            val TOUCH_ANYWHERE_CONSUME: ClosePolicy = ClosePolicy().insidePolicy(true, true).outsidePolicy(true, true)
        }
    }

    interface Callback {
        fun onTooltipClose(view: TooltipView, fromUser: Boolean, containsTouch: Boolean)
        fun onTooltipFailed(view: TooltipView)
        fun onTooltipShown(view: TooltipView)
        fun onTooltipHidden(view: TooltipView)
    }

    class Builder(internal val id: Int) {
        internal var anchor: View? = null
        internal var gravity = Gravity.BOTTOM
        internal var closePolicy = ClosePolicy()
        internal var showDuration = 0L
        internal var text: CharSequence? = null
        internal var maxWidth = 0
        internal var showDelay = 0L
        internal var styleId = 0
        internal var typeface: Typeface? = null
        internal var callback: Callback? = null

        fun anchor(view: View, gravity: Gravity): Builder = apply { anchor = view; this.gravity = gravity }

        /** Closes as the policy says, and after milliseconds when they are above 0. */
        fun closePolicy(policy: ClosePolicy, milliseconds: Long): Builder = apply { closePolicy = policy; showDuration = milliseconds }

        fun text(text: CharSequence): Builder = apply { this.text = text }

        fun text(resources: Resources, resId: Int): Builder = apply { text = resources.getString(resId) }

        /** The popup is always kept on the screen. */
        fun fitToScreen(fit: Boolean): Builder = this

        fun fadeDuration(ms: Long): Builder = this

        fun maxWidth(maxWidth: Int): Builder = apply { this.maxWidth = maxWidth }

        fun showDelay(ms: Long): Builder = apply { showDelay = ms }

        fun withStyleId(styleId: Int): Builder = apply { this.styleId = styleId }

        fun withArrow(show: Boolean): Builder = this

        /**
         * This is ignored, so no overlay is drawn on the anchor as the library draws it.
         */
        fun withOverlay(overlay: Boolean): Builder = this

        fun typeface(typeface: Typeface?): Builder = apply { this.typeface = typeface }

        fun withCallback(callback: Callback): Builder = apply { this.callback = callback }

        fun build(): Builder = this
    }

    @JvmStatic
    fun make(context: Context, builder: Builder): TooltipView = TooltipView(context, builder)

    class TooltipView internal constructor(context: Context, private val builder: Builder) {
        private val text = TextView(context, null, 0, builder.styleId).apply {
            text = builder.text
            builder.typeface?.let { typeface = it }
            if (builder.maxWidth > 0) maxWidth = builder.maxWidth
        }
        private val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        private var closed = false

        init {
            popup.isOutsideTouchable = builder.closePolicy.outsideClose
            popup.setTouchInterceptor(@SuppressLint("ClickableViewAccessibility") { _, event ->
                val policy = builder.closePolicy
                when (event.action) {
                    MotionEvent.ACTION_OUTSIDE -> {
                        if (policy.outsideClose) close(true, false)
                        policy.outsideConsume
                    }
                    MotionEvent.ACTION_DOWN -> {
                        if (policy.insideClose) close(true, true)
                        policy.insideConsume
                    }
                    else -> false
                }
            })
            popup.setOnDismissListener { builder.callback?.onTooltipHidden(this) }
        }

        fun show() {
            val anchor = builder.anchor
            if (anchor == null) {
                builder.callback?.onTooltipFailed(this)
                return
            }
            anchor.postDelayed({
                if (closed) return@postDelayed
                if (anchor.windowToken == null) {
                    builder.callback?.onTooltipFailed(this)
                    return@postDelayed
                }
                text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val x = (anchor.width - text.measuredWidth) / 2
                val y = if (builder.gravity == Gravity.TOP) -(anchor.height + text.measuredHeight) else 0
                popup.showAsDropDown(anchor, x, y)
                builder.callback?.onTooltipShown(this)
                if (builder.showDuration > 0) anchor.postDelayed({ close(false, false) }, builder.showDuration)
            }, builder.showDelay)
        }

        fun hide() {
            closed = true
            if (popup.isShowing) popup.dismiss()
        }

        private fun close(fromUser: Boolean, containsTouch: Boolean) {
            if (closed) return
            builder.callback?.onTooltipClose(this, fromUser, containsTouch)
            hide()
        }
    }
}
