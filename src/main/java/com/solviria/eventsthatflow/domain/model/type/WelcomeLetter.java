/*
 * String typedef naming four welcome-letter keys, header, sub-header, icon path and PDF path;
 * RUNTIME retention makes the annotation visible to reflection at run time.
 */
package com.solviria.eventsthatflow.domain.model.type;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@StringDef({
        WelcomeLetter.HEADER,
        WelcomeLetter.SUB_HEADER,
        WelcomeLetter.ICON_PATH,
        WelcomeLetter.LETTER_PDF_PATH
})
public @interface WelcomeLetter {
    String HEADER = "Header";
    String SUB_HEADER = "SubHeader";
    String ICON_PATH = "IconPath";
    String LETTER_PDF_PATH = "LetterPdfPath";
}
