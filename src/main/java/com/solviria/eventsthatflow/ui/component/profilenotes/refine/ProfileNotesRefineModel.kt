package com.solviria.eventsthatflow.ui.component.profilenotes.refine

import java.io.Serializable

/**
 * The refine choice for the notes list: its order.
 */
data class ProfileNotesRefineModel(
    val arrangeBy: ProfileNotesRefineArrange
) : Serializable
