/*
 * Builds one filter object from three sources. The first source is the location filter params,
 * with dates and hosts sorted. The second is the teams of the current seminar. The third is remote
 * metadata, which is saved locally as it arrives. Zip pairs one item from each source, so nothing
 * is emitted until all three have produced a value. Teams and metadata each give at most one item,
 * so the result emits at most once. An error in the filter params or teams source fails the whole
 * stream, while a metadata error is only logged.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AppointmentFilter
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.data.entity.mapper.MetadataDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class GetReservationFilterParamsUseCase(private val seminarLocationsRepository: SeminarLocationsRepository,
                                        private val catalogRepository: CatalogRepository,
                                        private val seminarTeamDataRepository: SeminarTeamRepository,
                                        executor: AppExecutors)
    : UseCase<AppointmentFilter, GetReservationFilterParamsUseCase.Params>(executor) {


    override fun buildUseCaseObservable(params: Params): Observable<AppointmentFilter> {

        val filterParamsObservable = seminarLocationsRepository.getFilterParams()
                .map {
                    it.dates = it.dates.sorted()
                    // Hosts with a null fullName sort as an empty string, so they come first.
                    it.hosts = it.hosts.sortedBy { it.fullName ?: "" }
                    it
                }

        // first(emptyList()) cuts the teams stream to a single list, and gives an empty list if
        // the source completes without emitting.
        val teamsObservable = seminarTeamDataRepository.getSeminarTeams(SeminarUtils.seminarId)
                .map { SeminarTeamDataMapper.transform(it) }
                .first(emptyList())
                .toObservable()

        val metadataObservable = catalogRepository.getRemoteMetadata()
                .flatMapIterable {
                    // saveMetadata gets each whole emitted collection before it is flattened.
                    // toList then gathers every mapped item until the remote source completes.
                    catalogRepository.saveMetadata(it)
                    it
                }
                .map { MetadataDataMapper.toEntity(it) }
                .toList()
                .toObservable()
                .onErrorReturn {
                    L.e(it)
                    emptyList()
                }


        // Each emission of filter params is paired with the single teams list and the single
        // metadata list, then mutated in place and returned.
        return Observables.zip(filterParamsObservable, teamsObservable, metadataObservable) { filterParams, teams, metadata ->
            filterParams.metadata = metadata
            filterParams.teams = teams
            return@zip filterParams
        }
    }

    class Params(val forCurrentUser : Boolean? = null)


}
