/*
 * Fetches the user matching a scanned barcode text within one seminar, unwrapping the API response
 * envelope.
 */
package com.solviria.eventsthatflow.data.repository.datasource.userbybarcode

import com.solviria.eventsthatflow.data.api.model.UserApi
import com.solviria.eventsthatflow.data.api.service.LeadSurveyApiService

import io.reactivex.Single

class UserByBarcodeRemoteDataSourse(private val apiService: LeadSurveyApiService) {

    fun getUserByBarcode(seminarId: Long, barcodeText: String): Single<UserApi> {
        return apiService
            .getUserByBarcode(seminarId, barcodeText)
            .map {
                // A null returnValue throws here and fails the Single.
                it.returnValue!!
            }
    }

}
