/*
 * Contract that loads a seminar's coordinate-free map items as a single Observable list.
 */
package com.solviria.eventsthatflow.domain.repository;

import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation;

import io.reactivex.Observable;

import java.util.List;

public interface MapWithoutLocationRepository {

    Observable<List<MapItemWithoutLocation>> getMapItems(long seminarID);

}
