/*
 * Callbacks through which the language presenter toggles loading and reports the outcome of the
 * change.
 */
package com.solviria.eventsthatflow.ui.component.language

import com.solviria.eventsthatflow.base.BaseView

interface SelectLanguageView : BaseView {

    fun showLoading(isShow: Boolean)
    fun onChangeLanguageSuccess(languageCode: String)
    fun onChangeLanguageError()
}
