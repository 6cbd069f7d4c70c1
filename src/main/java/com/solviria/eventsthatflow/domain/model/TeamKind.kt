/*
 * Holds the three team kind names as compile-time string constants.
 */
package com.solviria.eventsthatflow.domain.model

object TeamKind {
    const val SYSTEM : String = "System"
    const val REGULAR : String = "Regular"
    const val COMPETE : String = "Compete"
}
