/*
 * Serves ARS data for a seminar from three kinds of sources, which are Firebase streams, a local
 * store and a remote API. Each repository method reads from one source and converts the result
 * into domain models through a static mapper. Only getLatestArs chains sources, fetching remotely,
 * saving locally and then mapping. The class holds no state beyond its injected sources, so
 * callers may call its methods in any order.
 */
package com.solviria.eventsthatflow.data.repository.ars

import com.pushtorefresh.storio3.Optional
import com.solviria.eventsthatflow.data.api.mapper.SeminarARSInstanceModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarARSInstanceModelDataMapper
import com.solviria.eventsthatflow.data.firebase.ars.ArsFirebaseDataSource
import com.solviria.eventsthatflow.data.firebase.ars.GetFirebaseArsListRx
import com.solviria.eventsthatflow.data.firebase.ars.GetFirebaseArsRx
import com.solviria.eventsthatflow.data.firebase.mapper.ArsModelFirebaseMapper
import com.solviria.eventsthatflow.data.firebase.mapper.QuestionSetMetaModelFirebaseMapper
import com.solviria.eventsthatflow.data.repository.datasource.ars.ArsDataSourceLocal
import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionRemoteDataStore
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.ars.ArsModel
import com.solviria.eventsthatflow.domain.model.ars.QuestionSetMetaModel
import com.solviria.eventsthatflow.domain.repository.ars.ArsRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The two Firebase Rx sources feed the listener methods, localArsSource and remoteArsSource feed
 * the Single-returning methods, and arsFirbaseDataSource serves only metadata lookups.
 */
class ArsDataRepository(private val firebaseArsListSource: GetFirebaseArsListRx,
                        private val firebaseArsSource: GetFirebaseArsRx,
                        private val localArsSource: ArsDataSourceLocal,
                        private val remoteArsSource: HomeSectionRemoteDataStore,
                        private val arsFirbaseDataSource: ArsFirebaseDataSource): ArsRepository {
    
    /**
     * Each emission from Firebase for this seminar and ARS id is converted to an ArsModel, so
     * subscribers see updates for as long as the upstream stays open.
     */
    override fun getArsWithUpdateListener(seminarId: Long, arsId: String): Observable<ArsModel> {
        return firebaseArsSource.getObservable(seminarId, arsId).map {ArsModelFirebaseMapper.mapToDomain(it)}
    }
    
    /**
     * Emits an ArsModel for every item the Firebase list source reports as added under the
     * seminar.
     */
    override fun getArsListAddListener(seminarId: Long): Flowable<ArsModel> {
        return firebaseArsListSource.getListAddObservable(seminarId).map {
            ArsModelFirebaseMapper.mapToDomain(it)
        }
    }
    
    /**
     * Mirrors the add listener but emits for list items reported as changed.
     */
    override fun getArsListChangeListener(seminarId: Long): Flowable<ArsModel> {
        return firebaseArsListSource.getListChangeObservable(seminarId).map {
            ArsModelFirebaseMapper.mapToDomain(it)
        }
    }
    
    /**
     * Maps each stored record to a domain SeminarARSInstance, and an empty local list yields an
     * empty list.
     */
    override fun getLocalArsList(): Single<List<SeminarARSInstance>> {
        return localArsSource.getSeminarArsList().map { it.map { SeminarARSInstanceModelDataMapper.mapToDomain(it) } }
    }
    
    /**
     * The domain value is built from what saveArsModel emits, not directly from the API response,
     * so it reflects the saved entity. A failure in the fetch or the save fails the Single.
     */
    override fun getLatestArs(seminarId: Long): Single<SeminarARSInstance> {
        return remoteArsSource.getLatestArs(seminarId).map {SeminarARSInstanceModelApiMapper.mapToEntity(it) }
                .flatMap {localArsSource.saveArsModel(it)}.map {SeminarARSInstanceModelDataMapper.mapToDomain(it)}
    }
    
    /**
     * Converts the domain model to a storage entity and passes through the local source's Boolean
     * result.
     */
    override fun updateArsModel(arsModel: ArsModel): Single<Boolean> {
        return localArsSource.updateArsModelWithoutInsert(SeminarARSInstanceModelDataMapper.mapToEntity(arsModel))
    }
    
    /**
     * An absent Firebase value reaches the mapper as null through orNull(), and the mapper's
     * result is then wrapped with Optional.of.
     */
    override fun getArsMetadataById(seminarId: Long, arsInstanceId: String): Single<Optional<QuestionSetMetaModel>> {
        return arsFirbaseDataSource.getArsMetadata(seminarId, arsInstanceId).map {
            Optional.of(QuestionSetMetaModelFirebaseMapper.map(it.orNull()))
        }
    }
    
}
