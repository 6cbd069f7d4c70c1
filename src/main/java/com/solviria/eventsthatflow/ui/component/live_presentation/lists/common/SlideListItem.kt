/*
 * One slide-list row: an integer row type and, optionally, the slide it shows.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel

data class SlideListItem(
        val type: Int,
        val dataSlide: PresentationSlideModel? = null
)
