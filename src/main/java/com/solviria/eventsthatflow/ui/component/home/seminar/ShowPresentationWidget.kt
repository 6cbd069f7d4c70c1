/*
 * Fills the home fragment's first widget with a seminar presentation. It sets the fragment's
 * first-widget flag, releases the first-widget timer, fills the name from HTML and the fixed
 * title, and hides the avatar. Only then does it show the card and make taps open the live
 * presentation through PresentationWidgetClickListener. All state it touches belongs to the
 * fragment and its binding.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.toHtml

/**
 * Fills the first home widget with a seminar presentation; must run on the UI thread.
 */
internal class ShowPresentationWidget(
    val fragment: HomeFragment,
    val presentation: SeminarPresentationModel
) : Runnable {

    override fun run() {
        L.d("WIDGET_LOG_TEST: showPresentation")

        // Marks the widget as shown before releasing the timer, which would otherwise request it
        // again.
        fragment.firstWidgetIsDisplayed = true
        fragment.releaseFirstWidgetTimer()

        with(fragment.binding.contentHome.homeCommonContent.firstWidget) {
            name.text = presentation.name.toHtml()
            // The inner with only lends the binding's root context for the string lookup, so the
            // title is the same for every presentation.
            title.text = with(fragment.binding) { root.context.getString(R.string.seminar_presentation_view_title) }
            avatar.gone()
            // Root is shown only after its contents are filled, so stale text is never visible.
            root.showIfNeeded()
            // The runnable itself is passed, so the listener reads the same fragment and
            // presentation that filled the card.
            root.setOnSingleClickListener(PresentationWidgetClickListener(this@ShowPresentationWidget))
        }
    }
}
