/*
 * Turns a clicked menu position into a call of the action paired with that label in optionsList.
 */
package com.solviria.eventsthatflow.ui.component.session_create

/**
 * The index must be within optionsList, otherwise get throws on a bad position.
 */
private class SelectImageMenuClickHandler(private final val optionsList: List<Pair<String, () -> Unit>>): Function1<Int, Unit> {
  override fun invoke(intValue: Int) {
    optionsList.get(intValue).second.invoke()
  }
}
