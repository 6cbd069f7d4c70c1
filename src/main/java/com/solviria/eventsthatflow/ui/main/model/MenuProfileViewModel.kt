/*
 * Immutable profile values for the menu; only position and company are nullable.
 */
package com.solviria.eventsthatflow.ui.main.model

data class MenuProfileViewModel(
        val fullName: String,
        val initials: String,
        val avatarUrl: String,
        val position: String?,
        val company: String?
)
