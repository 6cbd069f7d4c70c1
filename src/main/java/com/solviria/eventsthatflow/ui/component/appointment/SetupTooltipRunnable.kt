/*
 * When run, builds and shows a tooltip under the given TextView. Any touch closes it, and a touch
 * inside it opens the appointment filter screen for a result, passing the fragment's current
 * filter and count.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.widget.TextView

import com.solviria.eventsthatflow.R

import it.sephiroth.android.library.tooltip.Tooltip

internal class SetupTooltipRunnable(private val fragment: AppointmentsFragment, private val tooltipAnchor: TextView) : Runnable {
    override fun run() {
        // Closing consumes the touch that triggers it, and 5000 ms is the auto-close timeout; the
        // tooltip appears 400 ms after show.
        val builder = Tooltip.Builder(201)
                .anchor(tooltipAnchor, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 5000)
                .text(fragment.getString(R.string.tooltip_refine_text))
                .fitToScreen(true)
                .fadeDuration(200)
                .maxWidth(4000)
                .showDelay(400)
                .withStyleId(R.style.AppToolTipStyle)
                .withCallback(object : Tooltip.Callback {
                    override fun onTooltipClose(view: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
                        // Tapping the tooltip opens the filter screen
                        if (fromUser && containsTouch) {
                            // The result returns to the fragment's onActivityResult under request
                            // code 13.
                            fragment.startActivityForResult(AppointmentFilterActivity.getIntent(fragment.requireActivity(), fragment.filter, fragment.count), 13)
                        }
                    }

                    override fun onTooltipFailed(view: Tooltip.TooltipView) {
                    }

                    override fun onTooltipHidden(view: Tooltip.TooltipView) {
                    }

                    override fun onTooltipShown(view: Tooltip.TooltipView) {
                    }


                })
                .build()
        // requireContext throws if the fragment is no longer attached.
        Tooltip.make(fragment.requireContext(), builder).show()

    }

}
