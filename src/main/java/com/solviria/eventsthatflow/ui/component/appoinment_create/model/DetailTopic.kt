/*
 * Serializable topic entry pairing a reservation topic ID with its display name.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import java.io.Serializable

data class DetailTopic(var reservationTopicID: Long, var name: String) : Serializable
