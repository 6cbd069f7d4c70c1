/*
 * Wraps one response: its GIF list, which defaults to empty, plus nullable paging and metadata.
 */
package com.solviria.eventsthatflow.domain

data class GiphyModel(
    val data: List<GiphyGif> = emptyList(),
    val pagination: GiphyPaging?,
    val meta: GiphyMeta?
)
