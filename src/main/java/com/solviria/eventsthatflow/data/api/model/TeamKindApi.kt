/*
 * Names the three team kinds as string constants for comparisons.
 */
package com.solviria.eventsthatflow.data.api.model

object TeamKindApi {
    const val SYSTEM = "System"
    const val COMPETE = "Compete"
    const val REGULAR = "Regular"
}
