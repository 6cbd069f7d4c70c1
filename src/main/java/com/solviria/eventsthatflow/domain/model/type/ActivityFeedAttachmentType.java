/*
 * String typedef for feed attachment kinds; values are capitalised except UNKNOWN, which is
 * lower-case unknown, so case-sensitive comparisons against received strings must match that exact
 * spelling.
 */
package com.solviria.eventsthatflow.domain.model.type;

import androidx.annotation.StringDef;

@StringDef({
        ActivityFeedAttachmentType.GIF,
        ActivityFeedAttachmentType.VIDEO,
        ActivityFeedAttachmentType.IMAGE,
        ActivityFeedAttachmentType.AUDIO,
        ActivityFeedAttachmentType.LOCATION,
        ActivityFeedAttachmentType.UNKNOWN
})
public @interface ActivityFeedAttachmentType {
    String GIF = "Gif";
    String VIDEO = "Video";
    String IMAGE = "Image";
    String AUDIO = "Audio";
    String LOCATION = "Location";
    String UNKNOWN = "unknown";
}
