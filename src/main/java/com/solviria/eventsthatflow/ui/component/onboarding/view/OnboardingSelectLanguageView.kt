/*
 * Declares the language selection screen's operations: a loading toggle, a success callback that
 * carries the chosen language code, and an error callback.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.view

import com.solviria.eventsthatflow.base.BaseView

interface OnboardingSelectLanguageView : BaseView {
    fun showLoading(isShow: Boolean)

    fun onChangeLanguageSuccess(languageCode: String)

    fun onChangeLanguageError()
}
