/*
 * Contract for passing a single item count to whoever implements it.
 */
package com.solviria.eventsthatflow.ui.component.collections

interface ItemCountCallback {
    fun setCount(count: Int)
}
