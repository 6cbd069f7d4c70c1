/*
 * Sign-in screen callbacks: progress, success with an optional token, a seminar switch, the
 * no-event case, and errors given as text or as email and password validity flags.
 */
package com.solviria.eventsthatflow.ui.component.login.view

import com.solviria.eventsthatflow.base.BaseView

interface LoginView: BaseView {
    fun showProgress(isShow: Boolean)
    fun successSignIn(token : String? = null)
    fun showError(error : String?)
    fun changeSeminar(seminarId : Long?)
    fun haveNoEvent()
    fun showError(isEmailValid : Boolean, isEmailEmpty : Boolean,isPasswordValid : Boolean, isPasswordEmpty: Boolean)
    fun userAlreadyLogin()
    fun hideError()
}
