/*
 * Describes a thread attachment by ID; its URL, name and meta info may be null.
 */
package com.solviria.eventsthatflow.domain.model.feed

data class ThreadAttachmentModel(
    val threadAttachmentID: Long,
    val attachmentUrl: String?,
    val name: String?,
    val metaInfo: String?,
)
