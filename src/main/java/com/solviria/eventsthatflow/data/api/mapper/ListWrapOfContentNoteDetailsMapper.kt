/*
 * Flattens the wrapper's items into domain note details through each item's map extension, and
 * gives an empty list when items is null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.content.ListWrapOfContentNoteDetailsModelApi
import com.solviria.eventsthatflow.domain.model.content.ContentNoteDetailsModel

fun ListWrapOfContentNoteDetailsModelApi.map(): List<ContentNoteDetailsModel> {
    return items?.map { it.map() } ?: emptyList()
}
