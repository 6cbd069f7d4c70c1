/*
 * Callbacks a password-reset screen implements to show progress, errors, success, and a retry
 * option.
 */
package com.solviria.eventsthatflow.ui.component.login.view

import com.solviria.eventsthatflow.base.BaseView

interface ForgotPasswordView: BaseView {
    fun showError(message : String)
    fun showProgress(isShow: Boolean)
    fun resetSuccess()
    fun showTryAgain(isNoInternet : Boolean = false, tryAgainAction: (() -> Unit)? = null)
}
