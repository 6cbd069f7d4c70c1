/*
 * Holds one attachment as a URL paired with its file type.
 */
package com.solviria.eventsthatflow.domain.model.feed

import com.solviria.eventsthatflow.domain.model.type.FileType

data class Attachment(
	val url: String,
	val type: FileType,
)
