/*
 * Declares the main onboarding screen's operations: loading and error display, step navigation and
 * back stack clearing, push token and upload results, the profile form for a SeminarUser, and
 * language setup.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface OnboardingView : BaseView {

    /**
     * A call with no argument means true, so hiding the indicator needs an explicit false.
     */
    fun showLoading(isLoading: Boolean = true)

    fun showError(errorText: String? = null)

    fun pushTokenRegisteredSuccess()

    fun popStep()

    fun skipLanguage()

    fun showProfileInfoForm(user: SeminarUser)

    fun uploadComplete()

    fun cleanBackStack()

    fun setDefaultLanguage(current: Language)

    fun setLanguages(languages: List<Language>)
}
