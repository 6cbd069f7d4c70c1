/*
 * Holds twenty nullable text values, all null until a caller sets them, and is handed whole to
 * ProfileEditView.setProfileInfo. It has no logic of its own, so any field the caller never fills
 * stays null on the screen side.
 */
package com.solviria.eventsthatflow.ui.component.profileedit

/**
 * The current values of the signed-in user's profile that the edit screen fills its fields with.
 */
class ProfileEditViewModel {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var title: String? = null
    var biography: String? = null
    var company: String? = null
    var assistantName: String? = null
    var assistantEmail: String? = null
    var assistantPhone: String? = null
    var instagram: String? = null
    var twitter: String? = null
    var snapchat: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    var officeAddress: String? = null
    var motto: String? = null
    var favoriteMovie: String? = null
    var favoriteSong: String? = null
    var favoriteQueote: String? = null
}
