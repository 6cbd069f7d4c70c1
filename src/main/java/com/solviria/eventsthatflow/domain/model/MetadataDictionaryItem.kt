/*
 * Pairs a metadata dictionary entry's display name with its numeric id.
 */
package com.solviria.eventsthatflow.domain.model

data class MetadataDictionaryItem(
    var name: String,
    var metadataDictionaryItemID: Long
)
