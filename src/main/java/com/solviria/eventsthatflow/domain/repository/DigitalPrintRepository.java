package com.solviria.eventsthatflow.domain.repository;

import com.solviria.eventsthatflow.domain.model.DigitalPrint;

import io.reactivex.Observable;

/**
 * Source of DigitalPrint data, read through an Observable stream.
 */
public interface DigitalPrintRepository {

    /**
     * Returns DigitalPrint by seminarId
     *
     * @param seminarId     seminar id
     * @param presentationId use if you need to get DigitalPrint from temporary SeminarTemplate
     * @return  Observable emits DigitalPrint by seminarId if success, exception otherwise
     */
    Observable<DigitalPrint> getDigitalPrint(long seminarId, Long presentationId);

}
