/*
 * Lists the kinds of content a comment can carry, plain text included.
 */
package com.solviria.eventsthatflow.domain.model.feed

enum class CommentContentType {
	JUST_TEXT,
	IMAGE,
	VIDEO,
	GIF,
	LOCATION,
}
