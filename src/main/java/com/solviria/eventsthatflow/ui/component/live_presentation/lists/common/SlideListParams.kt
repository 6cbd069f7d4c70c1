/*
 * Slide-list constants: a minus-one no-selection marker and four distinct row type codes.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

object SlideListParams {
    const val NO_SELECTED_SLIDE = -1
    const val ITEM_TYPE_TITLE = 0
    const val ITEM_TYPE_ITEM = 1
    const val ITEM_TYPE_FOOTER = 2
    const val ITEM_TYPE_EMPTY = 3
}
