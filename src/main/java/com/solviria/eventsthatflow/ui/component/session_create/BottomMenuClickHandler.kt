/*
 * Maps a tapped menu index to its pair in items and runs that pair's action.
 */
package com.solviria.eventsthatflow.ui.component.session_create

/**
 * The index must be within items, otherwise get throws.
 */
private class BottomMenuClickHandler(private final val items: List<Pair<String, () -> Unit>>): Function1<Int, Unit> {
  override fun invoke(intValue: Int) {
    items.get(intValue).second.invoke()
  }
}
