package com.solviria.eventsthatflow.ui.component.collections

internal class CollectionActivityDetailFragmentError1(private val tryAgainAction: Function0<Unit>?) : Function0<Unit> {
  override fun invoke() {
    // A null action makes retry do nothing.
    tryAgainAction?.invoke()
  }
}
