/*
 * Each run calls the held function once, on whatever thread runs the Runnable.
 */
package com.solviria.eventsthatflow.ui.component.session_create

/**
 * Wraps a Kotlin function as a Runnable for APIs that only accept Runnable.
 */
private class RunOnUiRunnable(private final val function: Function0<Unit>): Runnable {
  override fun run() {
    function.invoke()
  }
}
