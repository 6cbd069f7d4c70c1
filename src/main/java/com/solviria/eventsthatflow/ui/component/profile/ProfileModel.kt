package com.solviria.eventsthatflow.ui.component.profile

/**
 * What the profile header and the contact rows show of one user.
 */
class ProfileModel(
        val avatarPath: String?,
        val initials: String,
        val fullName: String?,
        val position: String?,
        val company: String?,
        val phone: String?,
        val email: String?
)
