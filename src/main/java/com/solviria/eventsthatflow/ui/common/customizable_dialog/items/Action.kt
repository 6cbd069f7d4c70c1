package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

/**
 * What a dialog item runs when it is chosen; the dialog runs it and dismisses itself.
 */
typealias Action = () -> Unit
