/*
 * Pairs a file's full size with the amount downloaded so far.
 */
package com.solviria.eventsthatflow.domain.model

data class ProgressIndicator(
    val fullFileSize: Long,
    val downloadedFileSize: Long
)
