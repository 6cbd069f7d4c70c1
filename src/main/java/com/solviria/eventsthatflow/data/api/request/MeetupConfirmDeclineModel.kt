/*
 * Request body pairing a meetup ID with a Boolean sent under the Confirm key.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

class MeetupConfirmDeclineModel(

    @SerializedName("SeminarMeetUpID")
    var meetUpId: Long,

    @SerializedName("Confirm")
    var confirm: Boolean)
