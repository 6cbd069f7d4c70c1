/*
 * Wraps one nullable message ID, sent under the JSON key "MessageInstanceID".
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

class GetMessageParameters(

    @SerializedName("MessageInstanceID")
    val messageId: String?

)
