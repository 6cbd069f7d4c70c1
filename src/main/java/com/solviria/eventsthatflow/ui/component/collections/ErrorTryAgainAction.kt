/*
 * Wraps an optional retry action as a non-null function that runs it when present.
 */
package com.solviria.eventsthatflow.ui.component.collections

internal class ErrorTryAgainAction(private val tryAgainAction: Function0<Unit>?) : Function0<Unit> {
  override fun invoke() {
    // A null action makes retry do nothing.
    tryAgainAction?.invoke()
  }
}
