/*
 * Records one progress report for a podcast track; every field defaults to null.
 */
package com.solviria.eventsthatflow.domain.model

data class PodcastTrackProgress(var actionType: String? = null,
                                var podcastId: Long? = null,
                                var trackNumber: Long? = null,
                                var progress: Double? = null)
