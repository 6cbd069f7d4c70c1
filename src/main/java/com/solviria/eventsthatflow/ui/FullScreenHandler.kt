/*
 * Lets an owner expose a view for full-screen display and learn when it is dismissed.
 */
package com.solviria.eventsthatflow.ui

import android.view.View

interface FullScreenHandler
{
    val isFullScreen: Boolean
    val contentView: View?
    fun onDismiss()
}
