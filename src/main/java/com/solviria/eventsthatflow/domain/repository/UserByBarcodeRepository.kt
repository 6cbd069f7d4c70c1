/*
 * Looks up a UserEntity within one seminar from the given barcode text.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.entity.UserEntity

import io.reactivex.Observable

interface UserByBarcodeRepository {
    fun getUserByBarcode(seminarId: Long, barcodeText: String): Observable<UserEntity>
}
