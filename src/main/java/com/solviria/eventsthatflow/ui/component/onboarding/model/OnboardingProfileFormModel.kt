/*
 * Holds the five nullable text fields of the onboarding profile form.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.model

data class OnboardingProfileFormModel(
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val company: String?,
    val phoneNumber: String?
)
