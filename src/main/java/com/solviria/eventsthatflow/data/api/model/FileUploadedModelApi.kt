package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A file sent inline in a JSON body: its name, media type and bytes.
 */
data class FileUploadedModelApi(
    @SerializedName("FileName") val fileName: String?,
    @SerializedName("MediaType") val mediaType: String?,
    @SerializedName("Buffer") val buffer: ByteArray?
)
