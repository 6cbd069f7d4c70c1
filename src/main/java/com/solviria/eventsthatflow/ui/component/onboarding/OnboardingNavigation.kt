/*
 * Callbacks that onboarding screens use to drive their host: report profile steps, advance or go
 * back, register for push, toggle loading, and signal a language change.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import com.solviria.eventsthatflow.domain.model.SeminarUser

interface OnboardingNavigation {


    fun onProfilePhotoChecked(
            user: SeminarUser,
            avatarPath: String?)
    fun onProfileInformFilled(user: SeminarUser, newImagePath: String?)

    fun onProfileComplete()

    fun nextScreen()

    // OnboardingNotificationFragment
    fun registerPushNotification()

    fun onBackPress()

    fun showLoading(show: Boolean)

    fun onLanguageSet(isNeedReload: Boolean)
}
