/*
 * Three accept states, with UNKNOWN as a separate value beside ACCEPTED and DECLINED.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class AcceptStatusType {
    UNKNOWN, ACCEPTED, DECLINED
}
