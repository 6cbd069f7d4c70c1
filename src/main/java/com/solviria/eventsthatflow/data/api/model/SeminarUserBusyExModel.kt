/*
 * Gson wrapper holding one user under "User", null when the key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class SeminarUserBusyExModel {
    @SerializedName("User")
    var user: SeminarUserBusyEx? = null
}
