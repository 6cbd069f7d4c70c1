/*
 * Adapts an optional no-argument callback to a one-argument function that runs it when present.
 */
package com.solviria.eventsthatflow.ui.component.collections

internal object DeleteMaterialDialogCallback : Function1<(() -> Unit)?, Unit> {
  override fun invoke(function: (() -> Unit)?) {
    // A null callback makes this a no-op.
    function?.invoke()
  }
}
