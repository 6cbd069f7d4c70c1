/*
 * Lists the three states a presentation slide can have.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.model

enum class SlideStatus {
    CURRENT_SLIDE,
    PREVIOUSE_SLIDE,
    REVIEW
}
