/*
 * Pairs each user connection state with its string value.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class UserConnectionType(val value: String) {
    CONNECTED("Connected"),
    CONNECTION_REQUESTED("ConnectionRequested"),
}
