/*
 * Lists the kinds of open modality. Each constant carries the exact string the API uses. That
 * string lives in value, not in the constant name; for example, ARCHIVED_HTML_PAGE maps to
 * "ArchivedHTMLPage", which keeps HTML upper-case.
 */
package com.solviria.eventsthatflow.data.api.model.content

enum class OpenModalityType(val value: String) {
    PODCAST("Podcast"),
    CASUAL_GAME("CasualGame"),
    SCORM_COURSE("ScormCourse"),
    DIGITAL_PRINT("DigitalPrint"),
    ASSESSMENT("Assessment"),
    INTERACTIVE_VIDEO("InteractiveVideo"),
    ON_SITE_EVENT("OnSiteEvent"),
    REGISTERED_URL("RegisteredUrl"),
    OFFLINE_ASSESSMENT("OfflineAssessment"),
    SERIOUS_GAME("SeriousGame"),
    IMMERSIVE_LEARNING_LAB("ImmersiveLearningLab"),
    CERTIFICATION("Certification"),
    ARCHIVED_HTML_PAGE("ArchivedHTMLPage"),
    APPLICATION_LINK("ApplicationLink"),
    IMAGE("Image"),
    CONTENT_FILE("ContentFile"),
    SEMINAR_PRESENTATION("SeminarPresentation")
}
