/*
 * Declares a reactive source of company user lists, each emitted as one List by the returned
 * Observable.
 */
package com.solviria.eventsthatflow.data.repository.datasource.user;

import com.solviria.eventsthatflow.data.entity.CompanyUserEntity;

import io.reactivex.Observable;

import java.util.List;

public interface CompanyUserDataSource {
    /**
     * userId, page and pageSize are boxed and can be null; companyId is a primitive and cannot.
     */
    Observable<List<CompanyUserEntity>> getUsers(final Long userId, final long companyId, final Integer page,
                                                 final Integer pageSize, final String prefix);
}
