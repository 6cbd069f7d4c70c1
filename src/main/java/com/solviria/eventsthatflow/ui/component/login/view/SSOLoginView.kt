/*
 * Callbacks an SSO sign-in screen implements for progress, error text, success, and the no-event
 * case.
 */
package com.solviria.eventsthatflow.ui.component.login.view

import com.solviria.eventsthatflow.base.BaseView

interface SSOLoginView: BaseView {
    fun showError(message: String)
    fun showProgress(isShow: Boolean)
    fun loginSuccess()
    fun haveNoEvent()
}
