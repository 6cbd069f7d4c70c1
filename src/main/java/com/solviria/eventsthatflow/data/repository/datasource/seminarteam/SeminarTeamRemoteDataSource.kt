/*
 * Implements the seminar team data source against the remote seminar API service, keeping no state
 * beyond the injected service. Team reads unwrap the response's return value and convert each
 * team's JSON with SeminarTeamDataMapper. Writes either return the saved id or report success as a
 * Boolean by comparing the result code with WebApiResultCode.SUCCESS.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminarteam

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.SeminarTeamChangeOrdinalArgs
import com.solviria.eventsthatflow.data.api.model.SeminarTeamChangeOrdinalModel
import com.solviria.eventsthatflow.data.api.request.ResponsibleUserEditModelApi
import com.solviria.eventsthatflow.data.api.request.SaveSeminarTeemArgsApiModel
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SeminarTeamRemoteDataSource(private val service: SeminarApiService) : SeminarTeamDataSource {

    override fun getSeminarTeams(seminarId: Long): Observable<List<SeminarTeamEntity>> {
        // A null returnValue makes the !! throw inside map, which RxJava delivers as an error;
        // otherwise the list is flattened so each team's JSON is mapped on its own.
        val observable = service.getSeminarTeams(seminarId)
                .toObservable()
            .map { result-> result.returnValue!! }
                .flatMapIterable { teams-> teams }
                .map { team->team.teamJson }
            .map { teamJson->SeminarTeamDataMapper.transform(teamJson)}

        return observable.toObservableList()
    }

    override fun saveSeminarTeam(
        teamId: Long?,
        seminarId: Long,
        name: String,
        motto: String?,
        userIds: List<Long>,
        teamKind: String,
        responsibleUserId: Long?): Single<Long> {

        val kind = SeminarTeamDataMapper.transform(teamKind)
        // The responsible user stays null unless an id is given.
        var responsibleUser: ResponsibleUserEditModelApi? = null
        if (responsibleUserId != null) responsibleUser = ResponsibleUserEditModelApi(responsibleUserId)

        // The id comes from saveSuccessLong; a null returnValue fails the Single.
        return service.saveSeminarTeam(SaveSeminarTeemArgsApiModel(teamId, kind, seminarId, name, motto, userIds, responsibleUser))
                .map { result -> result.returnValue!!.saveSuccessLong.id }

    }

    override fun deleteSeminarTeam(teamId: Long, seminarId: Long): Single<Boolean> {
        // Any result code other than SUCCESS yields false, not an error.
        return service.deleteSeminarTeam(teamId,seminarId).map { result-> result.resultCodeName == WebApiResultCode.SUCCESS }
    }

    override fun changeTeamOrder(seminarId: Long, teamKind: String, teamsId: List<Long>): Single<Boolean> {
        // Ids are wrapped in the order given, so an empty list sends no ordinals.
        val ordinalModels = teamsId.map { SeminarTeamChangeOrdinalModel(it) }

        return service.changeSeminarTeamOrdinals(SeminarTeamChangeOrdinalArgs(seminarId,teamKind,ordinalModels)).map { result-> result.resultCodeName == WebApiResultCode.SUCCESS  }
    }

    override fun saveTeamIcon(teamId: Long, path: String): Single<Boolean> {
        val file = File(path)
        // The media type is always image/png, whatever the file holds.
        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        val fileBody = MultipartBody.Part.createFormData("Icon", file.name, requestBody)

        return service.saveTeamIcon(fileBody, teamId).map { result-> result.resultCodeName == WebApiResultCode.SUCCESS}

    }

    override fun getTeams(teamsIds: List<Long>): Single<List<SeminarTeamEntity>> {
        // Loads every team of the seminar from SeminarUtils, then keeps those whose teamId is
        // listed; results follow server order, and unknown ids are simply absent.
        return service.getSeminarTeams(SeminarUtils.getSeminarId())
            .map { result-> result.returnValue!! }
            .map { teams-> teams.map { team-> SeminarTeamDataMapper.transform(team.teamJson)}}
            .map { teams-> teams.filter { team -> team.teamId in teamsIds } }
    }
}
