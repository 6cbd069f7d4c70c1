/*
 * Converts link previews between the stored entity and the domain model, in both directions.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.entity.LinkPreviewEntity
import com.solviria.eventsthatflow.domain.model.LinkPreview

object LinkPreviewMapper {
    fun map(entity: LinkPreviewEntity) : LinkPreview {
        return LinkPreview().apply {
            url = entity.url
            title = entity.title
            image = entity.image
            description = entity.description
            host = entity.host

            // A host containing the substring twitter gives Type.Twitter. Any other host, or a
            // null host, gives Type.Site.
            type = entity.host?.let {
                if (it.contains("twitter"))
                    LinkPreview.Type.Twitter
                else
                    LinkPreview.Type.Site
            } ?: LinkPreview.Type.Site

        }
    }

    /**
     * The type is not passed to the entity, so mapping the entity back recomputes it from host.
     */
    fun map(preview: LinkPreview) : LinkPreviewEntity {
        return LinkPreviewEntity(
            url = preview.url,
            title = preview.title,
            image = preview.image,
            description = preview.description,
            host = preview.host
        )
    }
}
