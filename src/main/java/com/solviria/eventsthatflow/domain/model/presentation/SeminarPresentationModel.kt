/*
 * Describes one seminar presentation: its ids, event, URLs and question support, plus open and
 * close dates that may be null.
 */
package com.solviria.eventsthatflow.domain.model.presentation

import org.joda.time.DateTime

data class SeminarPresentationModel(
    val seminarPresentationID: Long,
    val seminarID: Long,
    val name: String,
    val eventID: Long,
    val eventName: String,
    val openedDate: DateTime?,
    val closedDate: DateTime?,
    val presentationUrl: String,
    val presentationZipUrl: String,
    val supportAskQuestion: Boolean
        ) {
    // Aspect ratio of the presentation, 16:9 by default
    var widthRatio: Int = 16
    /**
     * Both ratios sit in the class body, not the constructor, so equals, hashCode, copy and
     * toString ignore them.
     */
    var heightRatio: Int = 9
}
