/*
 * Serves sponsor companies, their groups and display settings by combining a local database store,
 * a remote API store and a shared-preferences store. Reads of the full list and of one sponsor
 * emit cached data and a network result merged together, and every successful network result is
 * written back to the local stores. Writes such as create, edit and delete go to the remote store
 * first and then refresh or remove the local copy. Only some methods pick their own threads, so
 * the others run on whatever scheduler the caller subscribes on.
 */
package com.solviria.eventsthatflow.data.repository.companies

import com.solviria.eventsthatflow.data.api.mapper.companies.SeminarSponsorExtendedModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.companies.SeminarSponsorWithGroupsModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.companies.SponsorEditApiModelMapper
import com.solviria.eventsthatflow.data.entity.CompanyConfigEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorsWithGroupsEntity
import com.solviria.eventsthatflow.data.entity.mapper.companies.CompanyConfigDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.companies.CompanyGroupEntityDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.companies.CompanySponsorEntityDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.companies.CompanySponsorExtendedEntityDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.companies.CompanySponsorsWithGroupsDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.companies.CompaniesLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.companies.CompaniesRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.companies.CompaniesSharedPrefDataStore
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.companies.CompanyConfigModel
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorEditModel
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsWithGroups
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CompaniesDataRepository(
    private val appExecutors: AppExecutors,
    private val remoteDataStore: CompaniesRemoteDataStore,
    private val localDataStore: CompaniesLocalDataStore,
    private val sharedPrefDataStore: CompaniesSharedPrefDataStore
) : CompaniesRepository {

    override fun getCompanies(seminarId: Long): Observable<CompanySponsorsWithGroups> {
        // The cached sponsors and the saved config are paired by zip, so the local branch emits
        // only once both sources have produced a value. A read error becomes an empty model, and
        // the filter then drops it, so an empty or failing cache emits nothing instead of ending
        // the stream with an error.
        val localObservable =
            Observable.zip(
                localDataStore.getCompaniesSponsorsWithGroups()
                    .toObservable()
                    .subscribeOn(Schedulers.io()),
                sharedPrefDataStore.getCompanyConfig(),
                BiFunction<CompanySponsorsWithGroupsEntity, CompanyConfigEntity, CompanySponsorsWithGroupsEntity>
                { sponsorsWithGroups, companyConfig ->
                    sponsorsWithGroups.companyConfig = companyConfig; return@BiFunction sponsorsWithGroups
                })
                .map(CompanySponsorsWithGroupsDataMapper::mapToDomain)
                .onErrorReturnItem(CompanySponsorsWithGroups.createEmpty())
                .filter(CompanySponsorsWithGroups::isNotEmpty)

        val remoteObservable =
            remoteDataStore.getSeminarSponsorsWithGroups(seminarId)
                .toObservable()
                .doOnNext { apiModel ->
                    localDataStore.deleteAllCompaniesSponsorsWithGroups()
                    localDataStore.saveCompaniesSponsorsWithGroups(
                        SeminarSponsorWithGroupsModelApiMapper.mapToEntity(
                            apiModel
                        )
                    )
                    // The display flags from the response are stored in preferences, so a later
                    // local read can attach the same config through the zip above.
                    sharedPrefDataStore.setCompanySettings(
                        CompanyConfigEntity(
                            apiModel.hideGroups,
                            apiModel.hideViewAllCategory,
                            apiModel.viewAllCategoryImageUrl,
                            apiModel.allowedToEditSponsorIds
                        )
                    )
                }
                .map(SeminarSponsorWithGroupsModelApiMapper::mapToDomain)
                .onErrorReturnItem(CompanySponsorsWithGroups.createEmpty())
                .filter(CompanySponsorsWithGroups::isNotEmpty)

        // distinctUntilChanged drops the network result when it equals the cached one just
        // emitted. If both branches were filtered out, defaultIfEmpty still gives the subscriber
        // one empty model.
        return Observable.mergeDelayError(localObservable, remoteObservable)
            .distinctUntilChanged()
            .defaultIfEmpty(CompanySponsorsWithGroups.createEmpty())
            .addSchedulers(appExecutors)
    }

    override fun getLocalSponsors(): Observable<List<CompanySponsor>> {
        return localDataStore.getSponsors()
            .map { it.map { CompanySponsorEntityDataMapper.mapToDomain(it) } }
            .toObservable()
    }

    override fun getLocalSponsorsForGroup(groupId: Long): Observable<List<CompanySponsor>> {
        return localDataStore.getSponsorsForGroup(groupId)
            .map { it.map { CompanySponsorEntityDataMapper.mapToDomain(it) } }
            .toObservable()
    }

    override fun getLocalSponsor(sponsorId: Long): Observable<CompanySponsorExtended> {
        return localDataStore.getSponsorForId(sponsorId)
            .map(CompanySponsorExtendedEntityDataMapper::mapToDomain)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The API model is saved locally before it is mapped, so the returned sponsor is whatever
     * saveCompanySponsor emits. No scheduler is applied here, so the caller's threading decides
     * where this runs.
     */
    override fun getRemoteSponsor(sponsorId: Long): Single<CompanySponsorExtended> {
        return remoteDataStore.getSeminarSponsor(sponsorId)
            .map(SeminarSponsorExtendedModelApiMapper::mapToEntity)
            .flatMap { localDataStore.saveCompanySponsor(it) }
            .map(CompanySponsorExtendedEntityDataMapper::mapToDomain)
    }

    override fun getSponsor(sponsorId: Long): Observable<CompanySponsorExtended> {
        // The cached sponsor and the fetched one are merged. Passing true to observeOn delays an
        // error from either source until the items already queued have been delivered.
        return Observable.mergeDelayError(
            getLocalSponsor(sponsorId),
            getRemoteSponsor(sponsorId).toObservable()
        )
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
    }

    override fun createEditSponsor(sponsorEditModel: CompanySponsorEditModel): Single<CompanySponsorExtended> =
        remoteDataStore.createEditSponsor(SponsorEditApiModelMapper.mapFromDomain(sponsorEditModel))
            .flatMap { getRemoteSponsor(it) }

    override fun deleteSponsor(sponsorId: Long): Single<Unit> =
        remoteDataStore.deleteSponsor(sponsorId)
            .flatMap { localDataStore.deleteCompanySponsor(sponsorId) }

    override fun getCompaniesConfig(): Observable<CompanyConfigModel> =
        sharedPrefDataStore.getCompanyConfig()
            .map(CompanyConfigDataMapper::mapToDomain)

    override fun getCompaniesGroups(): Single<List<CompanySponsorsGroup>> {
        return localDataStore.getCompaniesGroups()
            .map {
                it.map(CompanyGroupEntityDataMapper::mapToDomain)
            }
    }

    /**
     * Only the remote store is updated here. The cached sponsor keeps its old image until the next
     * remote fetch.
     */
    override fun setSponsorImage(sponsorId: Long, path: String): Observable<Unit> =
        remoteDataStore.setSponsorImage(sponsorId, path)
}
