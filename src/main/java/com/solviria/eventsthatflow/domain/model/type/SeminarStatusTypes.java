/*
 * String typedef listing the five seminar status values, from Draft through EventReview; it
 * defines no unknown fallback, so any other string falls outside the annotated set.
 */
package com.solviria.eventsthatflow.domain.model.type;

import androidx.annotation.StringDef;

@StringDef({
        SeminarStatusTypes.DRAFT,
        SeminarStatusTypes.EVENT_SCHEDULED,
        SeminarStatusTypes.EVENT_LIVE,
        SeminarStatusTypes.EVENT_CLOSED,
        SeminarStatusTypes.EVENT_REVIEW})
public @interface SeminarStatusTypes {
    String DRAFT = "Draft";
    String EVENT_SCHEDULED = "EventScheduled";
    String EVENT_LIVE = "EventLive";
    String EVENT_CLOSED = "EventClosed";
    String EVENT_REVIEW = "EventReview";
}
