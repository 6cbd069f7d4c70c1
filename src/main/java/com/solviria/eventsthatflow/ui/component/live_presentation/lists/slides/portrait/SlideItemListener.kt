/*
 * Callback through which the slides adapter passes a tapped slide's model to its owner.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.portrait

import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel

interface SlideItemListener {
    fun onSlideItemSelected(slide: PresentationSlideModel)
}
