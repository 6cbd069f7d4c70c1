/*
 * A mutable holder for one skill's percent share. Every field except skillId starts as null.
 */
package com.solviria.eventsthatflow.domain.model

class SkillPercentShare {
    var skillId = 0L
    var name: String? = null
    var percentShare: Float? = null
    var isBold: Boolean? = null
}
