/*
 * Looks up a seminar attendee by scanned barcode text through a remote data source and converts
 * the API model to a UserEntity with toEntity.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.model.UserApi
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity
import com.solviria.eventsthatflow.data.repository.datasource.userbybarcode.UserByBarcodeRemoteDataSourse
import com.solviria.eventsthatflow.domain.repository.UserByBarcodeRepository

import io.reactivex.Observable

class UserByBarcodeDataRepository(
        private val remoteDataSource: UserByBarcodeRemoteDataSourse
) : UserByBarcodeRepository {

    /**
     * The remote call is converted with toObservable, so the stream emits at most one entity
     * before it completes or fails, and any remote error passes straight through.
     */
    override fun getUserByBarcode(
            seminarId: Long,
            barcodeText: String
    ): Observable<UserEntity> =
            remoteDataSource.getUserByBarcode(seminarId, barcodeText)
                    .map(UserApi::toEntity)
                    .toObservable()
}
