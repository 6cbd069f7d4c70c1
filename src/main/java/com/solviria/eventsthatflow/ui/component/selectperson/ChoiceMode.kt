/*
 * Integer constants for single-choice and multi-choice selection.
 */
package com.solviria.eventsthatflow.ui.component.selectperson

object ChoiceMode {
    const val SINGLE_CHOICE_MODE = 1
    const val MULTI_CHOICE_MODE = 2
}
