package com.solviria.eventsthatflow.domain.repository;

import com.solviria.eventsthatflow.domain.model.HomeSectionLink;

import io.reactivex.Observable;

/**
 * Look-up of home section links by id.
 */
public interface HomeSectionLinkRepository {

    /**
     * Returns link by homeSectionLinkID
     *
     * @param homeSectionLinkID  homeSectionLink id
     * @return  Observable emits HomeSectionLink by homeSectionLinkID if success, exception otherwise
     */
    Observable<HomeSectionLink> getLinkById(long homeSectionLinkID);

}
