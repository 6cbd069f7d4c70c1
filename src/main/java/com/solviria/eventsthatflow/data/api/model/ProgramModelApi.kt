/*
 * Envelope whose JSON object holds one program under the key Program.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ProgramModelApi(
    @SerializedName("Program")
    val program: ProgramApi
)
