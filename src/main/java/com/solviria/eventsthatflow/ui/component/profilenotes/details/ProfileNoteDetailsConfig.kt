/*
 * Serializable bundle of a colour value, the selected notes list item and a company flag.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.details

import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesAdapter

import java.io.Serializable

data class ProfileNoteDetailsConfig(
    val appearanceColor: Int,
    val listItem: ProfileNotesAdapter.ListItem,
    val isCompany: Boolean
) : Serializable
