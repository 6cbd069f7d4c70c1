/*
 * Declares the onboarding disclaimer screen's operations: toggling progress, showing an error,
 * filling in the seminar name and terms text, and signalling completion.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.view

import com.solviria.eventsthatflow.base.BaseView

interface OnboardingDisclaimerView : BaseView {
    fun showProgress(isShow: Boolean)
    fun showErrorMessage()
    fun onDisclaimerComplete()
    fun setSeminarName(seminarName: String?)
    fun setTermsAndConditionText(legalDisclaimer: String?)
}
