package com.solviria.eventsthatflow.ui.component.collections

internal object CollectionActivityDetailFragmentShowDeleteMaterialDialog1 : Function1<(() -> Unit)?, Unit> {
  override fun invoke(function: (() -> Unit)?) {
    // A null callback makes this a no-op.
    function?.invoke()
  }
}
