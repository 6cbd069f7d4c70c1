package com.solviria.eventsthatflow.domain.model

/**
 * A file sent inline with a request: its name, media type and content.
 */
class FileUploaded(
    val fileName: String?,
    val mediaType: String?,
    val buffer: ByteArray?
)
