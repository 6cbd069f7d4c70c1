/*
 * The two scoreboard kinds, each tied to a capitalised string in value.
 */
package com.solviria.eventsthatflow.data.entity

enum class ScoreboardTypeEntity constructor(val value: String) {
    USER("User"),
    TEAM("Team")
}
