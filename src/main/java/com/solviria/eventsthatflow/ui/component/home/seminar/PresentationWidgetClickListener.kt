/*
 * On each click, reads the fragment and presentation from the owning ShowPresentationWidget and
 * builds an intent with LivePresentationActivity.getStarterIntent for that presentation's ID. The
 * fragment supplies both the context for the intent and the startActivity call.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.view.View
import com.solviria.eventsthatflow.ui.component.live_presentation.LivePresentationActivity

/**
 * Click handler that opens the live presentation for this widget.
 */
internal class PresentationWidgetClickListener(
    private val parent: ShowPresentationWidget
) : (View) -> Unit {

    override fun invoke(v: View) {
        val fragment = parent.fragment
        // Throws IllegalStateException if the fragment is no longer attached when clicked.
        fragment.startActivity(
            LivePresentationActivity.getStarterIntent(fragment.requireContext(), parent.presentation.seminarPresentationID, false, false)
        )
    }
}
