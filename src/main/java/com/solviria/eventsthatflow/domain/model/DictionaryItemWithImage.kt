/*
 * Mutable data class for one dictionary item and its icon path.
 */
package com.solviria.eventsthatflow.domain.model

data class DictionaryItemWithImage (
    var id: Long,
    var name: String,
    var matadataIconPath: String,
    var metadataDictionaryId: Long
)
