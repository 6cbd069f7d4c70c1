/*
 * Pairs a string key with a string value, both non-null.
 */
package com.solviria.eventsthatflow.domain.model.feed

data class FeedTextDataModel(
    val key: String,
    val value: String,
)
