/*
 * Serializable holder pairing an optional feed filter with the accent color to apply.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.refine

import java.io.Serializable

data class FeedsRefineFragmentConfig(
    val refineModel: FeedsRefineModel?,
    val appearanceColor: Int
) : Serializable
