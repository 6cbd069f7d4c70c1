/*
 * These are callbacks the presenter uses to drive the change-event pop-up: progress, error, the
 * confirmation dialog and a deep-link launch.
 */
package com.solviria.eventsthatflow.ui.component.event.change_dialog

import androidx.core.app.TaskStackBuilder

import com.solviria.eventsthatflow.base.BaseView

interface ChangeEventDialogView : BaseView {
    fun showProgress(isShow: Boolean)

    fun showTryAgainDialog()

    fun showDialog(eventName: String?)

    fun executeDeepLink(deepLink: TaskStackBuilder)
}
