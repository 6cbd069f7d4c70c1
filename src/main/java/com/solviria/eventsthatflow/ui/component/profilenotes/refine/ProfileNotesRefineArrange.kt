/*
 * The declaration order A_Z, BY_DATE, BY_EVENT fixes each entry's ordinal. A_Z is the order
 * ProfileNotesRefineActivity falls back to.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.refine

import androidx.annotation.StringRes

import com.solviria.eventsthatflow.R

/**
 * The orders offered for the notes list; labelRes is the label of each option.
 */
enum class ProfileNotesRefineArrange(@StringRes val labelRes: Int) {
    A_Z(R.string.filter_label_a_z),
    BY_DATE(R.string.filter_by_date),
    BY_EVENT(R.string.profile_notes_filter_by_event)
}
