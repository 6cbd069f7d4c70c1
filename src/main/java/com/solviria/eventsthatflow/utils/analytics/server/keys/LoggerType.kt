/*
 * Maps each logger type to the relative path of its save-log endpoint, and LogEventKey constants
 * select one of these through loggerType.
 */
package com.solviria.eventsthatflow.utils.analytics.server.keys

enum class LoggerType(val loggerUrlPart: String) {
    IPAD_DATA("IpadData/SaveApplicationUserActionLog"),
    SEMINAR("Seminar/SaveUserActionLog"),
    EBOOK("EBook/SaveUserActionLog"),
    PODCASTS("Podcasts/SaveUserActionLog"),
    DIGITAL_PRINT("DigitalPrint/SaveUserActionLog"),
    INTERACTIVE_VIDEO("InteractiveVideo/SaveUserActionLog"),
}
