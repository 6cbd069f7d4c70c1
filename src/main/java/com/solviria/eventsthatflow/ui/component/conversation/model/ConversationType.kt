/*
 * String values that name conversation types and an empty-view marker.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

const val EMPTY_VIEW = "empty_view"

const val NOTIFICATION = "notification"

const val CHANEL = "channel"

const val GROUP = "group"

const val DIRECT = "oneToOne"
