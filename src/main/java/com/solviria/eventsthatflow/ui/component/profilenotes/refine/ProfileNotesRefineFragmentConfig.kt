/*
 * Bundles the refine model and bar color as one Serializable argument.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.refine

import java.io.Serializable

data class ProfileNotesRefineFragmentConfig(
    val refineModel: ProfileNotesRefineModel, val appearanceColor: Int
) : Serializable
