/*
 * When run, builds and shows a tooltip below the given TextView of a ScheduleFragment, showing the
 * refine text, and forwards a tap inside it to the presenter's filter action.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import android.widget.TextView
import com.solviria.eventsthatflow.R
import it.sephiroth.android.library.tooltip.Tooltip

internal class TooltipRunnable(
    private val fragment: ScheduleFragment,
    private val anchor: TextView
) : Runnable {
    @Suppress("EmptyFunctionBlock")
    override fun run() {
        val builder = Tooltip
            .Builder(ScheduleFragment.TOOLTIP_ID)
            .anchor(anchor, Tooltip.Gravity.BOTTOM)
            .closePolicy(
                Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                5000L
            )
            .text(fragment.getString(R.string.tooltip_refine_text))
            .fitToScreen(true)
            .fadeDuration(200L)
            .maxWidth(4000)
            .showDelay(400L)
            .withStyleId(R.style.AppToolTipStyle)
            .withCallback(object : Tooltip.Callback {
                // Both flags are true only when the user closed the tooltip by touching inside it,
                // and other closes do nothing.
                override fun onTooltipClose(
                    view: Tooltip.TooltipView,
                    fromUser: Boolean,
                    containsTouch: Boolean
                ) {
                    // A tap inside the tooltip opens the filter
                    if (fromUser && containsTouch) {
                        fragment.presenter.onFilterClick()
                    }
                }

                // The interface requires these callbacks, but they need no action here.
                override fun onTooltipFailed(view: Tooltip.TooltipView) {}
                override fun onTooltipHidden(view: Tooltip.TooltipView) {}
                override fun onTooltipShown(view: Tooltip.TooltipView) {}
            })
            .build()
        // requireContext throws if the fragment has no context when this runs.
        Tooltip.make(fragment.requireContext(), builder).show()
    }
}
