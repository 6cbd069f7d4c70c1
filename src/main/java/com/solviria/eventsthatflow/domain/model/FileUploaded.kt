package com.solviria.eventsthatflow.domain.model

/**
 * A file held in memory for upload: its name, media type and bytes.
 */
data class FileUploaded(
    val fileName: String?,
    val mediaType: String?,
    val buffer: ByteArray?
)
