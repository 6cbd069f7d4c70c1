/*
 * Copies profile fields between SeminarUser and the onboarding form model in both directions. The
 * form's title is read from the user's position. Writing back, it goes into the user's title.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.onboarding.model.OnboardingProfileFormModel

fun SeminarUser.toOnboardingFormModel(): OnboardingProfileFormModel {
    return OnboardingProfileFormModel(
        firstName = this.firstName,
        lastName = this.lastName,
        title = this.position,
        company = this.company,
        phoneNumber = this.phone
    )
}

fun OnboardingProfileFormModel.updateSeminarUser(user: SeminarUser): SeminarUser {
    // The passed user is changed in place and that same instance is returned. The values come from
    // the form, which is the receiver.
    return user.apply {
        user.firstName = this@updateSeminarUser.firstName
        user.lastName = this@updateSeminarUser.lastName
        user.title = this@updateSeminarUser.title
        user.company = this@updateSeminarUser.company
        user.phone = this@updateSeminarUser.phoneNumber
    }
}
