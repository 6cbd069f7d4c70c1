/*
 * A dialog click callback that just invokes the action it receives.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

/**
 * Runs the action of the button that closed the "why a title" dialog.
 */
internal object WhyTitleDialogItemClickListener : (() -> Unit) -> Unit {

    override fun invoke(action: () -> Unit) = action()
}
