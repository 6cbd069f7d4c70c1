/*
 * Contract that loads the meet-ups of a seminar as an Observable list.
 */
package com.solviria.eventsthatflow.domain.repository;

import com.solviria.eventsthatflow.domain.model.MeetUpItem;

import io.reactivex.Observable;

import java.util.List;

public interface MeetUpItemRepository {

    Observable<List<MeetUpItem>> getMeetUpItems(long seminarID);

}
