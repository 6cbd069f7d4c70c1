/*
 * Lists the two note kinds, each paired with its JSON string.
 */
package com.solviria.eventsthatflow.data.api.model.content

enum class ContentNoteTypes(val value: String) {
    NOTE("Note"),
    BOOKMARK("Bookmark");
}
