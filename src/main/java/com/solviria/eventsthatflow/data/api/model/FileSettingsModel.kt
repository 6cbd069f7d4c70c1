package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Storage settings for file uploads: the bucket and the access key pair.
 */
data class FileSettingsModel(
    @SerializedName("Bucket") val bucket: String,
    @SerializedName("KeyID") val keyId: String,
    @SerializedName("Key") val key: String
)
