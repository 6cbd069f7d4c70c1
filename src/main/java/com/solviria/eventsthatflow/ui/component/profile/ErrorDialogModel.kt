/*
 * Error dialog data: no-internet flag, message defaulting to empty, optional action.
 */
package com.solviria.eventsthatflow.ui.component.profile

class ErrorDialogModel(
        val isNoInternet: Boolean,
        val message: String = "", val defaultAction: (() -> Unit)?
)
