/*
 * Holds a menu entry's id and optional name, and compares entries by both values.
 */
package com.solviria.eventsthatflow.ui.component.settings.model

class SupportMenuItem(var id: Int, var name: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SupportMenuItem

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // A null name adds 0, so id 3 with no name hashes to 31 * 3 = 93.
        result = 31 * result + (if (name != null) name!!.hashCode() else 0)
        return result
    }
}
