/*
 * A no-argument function object for callers that expect () -> String and need one fixed key.
 */
package com.solviria.eventsthatflow.ui.component.session_create

/**
 * Always returns the same constant key, whatever the call context.
 */
private class NewSessionAppearanceName : (() -> String) {
    override fun invoke(): String = "SCHEDULE_MY_SCHEDULE"
}
