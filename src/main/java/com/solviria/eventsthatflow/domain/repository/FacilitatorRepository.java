/*
 * Contract for loading a seminar's facilitators, loading one facilitator by id, and saving edits
 * to one; each call returns an RxJava Observable instead of a direct value.
 */
package com.solviria.eventsthatflow.domain.repository;

import com.solviria.eventsthatflow.domain.model.Facilitator;

import io.reactivex.Observable;

import java.util.List;

public interface FacilitatorRepository {

    Observable<List<Facilitator>> getFacilitators(long seminarID);

    Observable<Facilitator> getFacilitatorById(long facilitatorID);

    Observable<Facilitator> editFacilitator(long seminarID, Facilitator facilitator);
}
