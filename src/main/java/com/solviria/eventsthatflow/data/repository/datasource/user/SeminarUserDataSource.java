/*
 * Declares the seminar attendee operations: paged or id-based lookups, a single-user lookup,
 * connection queries and an add-user call, each returned as an Observable except the state update.
 */
package com.solviria.eventsthatflow.data.repository.datasource.user;

import com.solviria.eventsthatflow.data.entity.SeminarUserEntity;
import com.solviria.eventsthatflow.domain.model.AddUserRequestModel;
import com.solviria.eventsthatflow.domain.model.SeminarUser;
import com.solviria.eventsthatflow.domain.model.type.AddUserResultModel;

import io.reactivex.Observable;

import java.util.List;

public interface SeminarUserDataSource  {

    Observable<List<SeminarUserEntity>> getSeminarUsers(Long userId, final long seminarId, final Integer page, Integer pageSize, String prefix);
    /**
     * Takes a list of ids and returns domain SeminarUser objects, whereas the paged overload above
     * returns SeminarUserEntity records.
     */
    Observable<List<SeminarUser>> getSeminarUsers(List<Long> ids);
    Observable<SeminarUser> getSeminarUser(long id, long userId);
    Observable<List<SeminarUser>> getConnectedUsers(Long userId, int connectedState, String prefix);
    /**
     * Returns void, so a caller gets no completion or error signal from this call.
     */
    void updateUserConnectedStateWithCurrentUser(final long seminarId, final int state);
    Observable<AddUserResultModel> addUser(AddUserRequestModel addUserRequestModel);
}
