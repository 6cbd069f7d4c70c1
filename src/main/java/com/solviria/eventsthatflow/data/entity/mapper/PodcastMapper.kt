/*
 * Builds a Podcast from a TrackJson by reading its properties inside run and passing them
 * positionally. The argument order must therefore match the Podcast constructor, and no value is
 * defaulted or checked.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.TrackJson
import com.solviria.eventsthatflow.domain.model.Podcast

object PodcastMapper {

    fun map (api: TrackJson): Podcast {
        return api.run {
            Podcast(
                id,
                podcastID,
                name,
                description,
                descriptionHTML,
                ordinal,
                duration,
                isVideo,
                downloadUrl,
                streamingUrl,
                addedDateTime,
                lastModifiedDateTime,
                position,
                disclaimer)
        }
    }
}
