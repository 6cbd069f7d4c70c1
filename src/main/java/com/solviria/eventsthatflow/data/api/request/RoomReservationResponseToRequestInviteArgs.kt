/*
 * Holds one user's reply to a room reservation invite as a Gson request body, with each mutable
 * property written under its annotated key.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class RoomReservationResponseToRequestInviteArgs(
  @field:SerializedName("RoomReservationUserID")
  var roomReservationUserID: Long,
  @field:SerializedName("UserID")
  var userId: Long,
  @field:SerializedName("Status")
  var status: String,
  @field:SerializedName("Reason")
  var reason: String?,
  @field:SerializedName("SendNotification")
  var sendNotification: Boolean?
)
