/*
 * Six subscription actions a schedule item can offer, chosen by getUserSubscriptionAction.
 */
package com.solviria.eventsthatflow.ui.component.schedule

enum class EventUserSubscriptionActionState {
    ADD,
    REGISTER,
    REMOVE,
    WAIT_LIST,
    ON_WAIT_LIST,
    FULL
}
