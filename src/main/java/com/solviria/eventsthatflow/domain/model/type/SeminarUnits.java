/*
 * String typedef for the unit system, Imperial or Metric; RUNTIME retention keeps the annotation
 * readable through reflection while the app runs.
 */
package com.solviria.eventsthatflow.domain.model.type;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@StringDef({
        SeminarUnits.IMPERIAL,
        SeminarUnits.METRIC
})
public @interface SeminarUnits {
    String IMPERIAL = "Imperial";
    String METRIC = "Metric";
}
