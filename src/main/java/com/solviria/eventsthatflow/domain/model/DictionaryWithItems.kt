/*
 * Mutable data class pairing a dictionary id and mane with its items.
 */
package com.solviria.eventsthatflow.domain.model

data class DictionaryWithItems(

    var metadataDictionaryID: Long,
    var mane: String,
    var items: List<DictionaryItemWithImage>
)
