/*
 * Declares sponsor and company operations. Local reads come back as Observables and remote fetches
 * as Singles. Creating, editing, imaging and deleting sponsors return Single or Observable
 * results.
 */
package com.solviria.eventsthatflow.domain.repository.companies

import com.solviria.eventsthatflow.domain.model.companies.CompanyConfigModel
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorEditModel
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsWithGroups

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

interface CompaniesRepository {

    fun getCompanies(seminarId: Long): Observable<CompanySponsorsWithGroups>
    fun getSponsor(sponsorId: Long): Observable<CompanySponsorExtended>
    fun getLocalSponsor(sponsorId: Long): Observable<CompanySponsorExtended>
    /**
     * Unlike the two Observable reads above, this returns a Single, so it emits at most one
     * sponsor before completing or failing.
     */
    fun getRemoteSponsor(sponsorId: Long): Single<CompanySponsorExtended>
    fun getLocalSponsors(): Observable<List<CompanySponsor>>
    fun getLocalSponsorsForGroup(groupId: Long): Observable<List<CompanySponsor>>
    fun getCompaniesConfig(): Observable<CompanyConfigModel>
    fun createEditSponsor(sponsorEditModel: CompanySponsorEditModel): Single<CompanySponsorExtended>
    /**
     * Takes the sponsor id and a path string, and signals completion only through Unit, carrying
     * no result data.
     */
    fun setSponsorImage(sponsorId: Long, path: String): Observable<Unit>
    fun deleteSponsor(sponsorId: Long): Single<Unit>
    fun getCompaniesGroups(): Single<List<CompanySponsorsGroup>>
}
