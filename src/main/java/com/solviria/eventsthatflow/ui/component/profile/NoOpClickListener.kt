/*
 * Shared click listener whose onClick ignores every click it receives.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
