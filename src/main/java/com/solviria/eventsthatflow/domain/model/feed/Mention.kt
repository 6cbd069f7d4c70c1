/*
 * Pairs a mention's text with its deep link string.
 */
package com.solviria.eventsthatflow.domain.model.feed

data class Mention(
    val mention: String,
    val deepLink: String
)
