/*
 * Constants naming the answer display modes: text, or images with or without labels.
 */
package com.solviria.eventsthatflow.data.api.type;

public @interface QuestionAnswerDisplayType {
    String TEXT = "Text";
    String IMAGES_WITH_LABELS = "ImagesWithLabels";
    String IMAGES_NO_LABELS = "ImagesNoLabels";
}
