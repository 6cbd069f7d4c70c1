/*
 * Says on which side of a relation the current user stands.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class UserRelationType(val value: String) {
    FROM_CURRENT_USER("FromCurrentUser"),
    TO_CURRENT_USER("ToCurrentUser")
}
