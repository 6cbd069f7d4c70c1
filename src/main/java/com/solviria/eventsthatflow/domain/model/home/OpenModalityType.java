/*
 * Restricts a String parameter or field annotated with it to the seven modality names listed, such
 * as DigitalPrint or Podcast; lint flags other literals, and UNCKOWN holds the fallback value
 * UnknownModality.
 */
package com.solviria.eventsthatflow.domain.model.home;

import androidx.annotation.StringDef;

@StringDef({
        OpenModalityType.DIGITAL_PRINT,
        OpenModalityType.INTERACTIVE_VIDEO,
        OpenModalityType.PODCAST,
        OpenModalityType.ASSESSMENT,
        OpenModalityType.REGISTERED_URL,
        OpenModalityType.SEMINAR_PRESENTATION,
        OpenModalityType.UNCKOWN
})
public @interface OpenModalityType {
    String DIGITAL_PRINT = "DigitalPrint";
    String INTERACTIVE_VIDEO = "InteractiveVideo";
    String PODCAST = "Podcast";
    String ASSESSMENT = "Assessment";
    String REGISTERED_URL = "RegisteredUrl";
    String SEMINAR_PRESENTATION = "SeminarPresentation";
    String UNCKOWN = "UnknownModality";
}
