/*
 * Wraps the user web API calls in RxJava streams. Each method builds its request (an args object
 * or a multipart file part) and hands it to the injected service. It then reduces the response to
 * a success flag, or maps the returned customer to a domain model. The service is the only state
 * the methods share.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.AcceptRejectUserConnectionArgs
import com.solviria.eventsthatflow.data.api.request.AddUserConnectionArgs
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.data.api.mapper.CompanyCustomerFullItemModelApiMapper
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UsersDataRepository(private val usersApiService: UsersApiService) : UsersRepository {

    override fun addUserConnection(
        userId: Long, connectionType: String, seminarId: Double?
    ): Observable<Boolean> {

        // seminarId stays nullable and goes to the args factory as it is.
        val data = AddUserConnectionArgs.create(userId, connectionType, seminarId)
        // Yields true only when the result code equals SUCCESS. Any other code gives false instead
        // of an error.
        return usersApiService.connectUser(data)
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
            .toObservable()
    }

    override fun saveAvatar(avatarFilePath: String): Observable<Boolean> {

        val file = File(avatarFilePath)
        // The body is labelled image/png. The file is read only when the request body is written,
        // so a missing file shows up as an error when the request is sent.
        val reqFile = file.asRequestBody("image/png".toMediaTypeOrNull())
        // The part is sent under the form field AvatarFile, with the file's own name as its
        // filename.
        val body = MultipartBody.Part.createFormData("AvatarFile", file.name, reqFile)

        return usersApiService.saveAvatar(body).toObservable()
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }

    override fun acceptRejectUserConnection(
        userId: Long, accept: Boolean, connectionType: String?
    ): Single<Boolean> {
        // The interface wants a Single here, so no toObservable conversion is needed.
        return usersApiService.acceptRejectUserConnection(
            AcceptRejectUserConnectionArgs(userId, accept, connectionType)
        ).map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }

    override fun getCustomer(
        customerId: Long?, userId: Long?
    ): Observable<CompanyCustomerFullItemModel> {

        // The virtual mode is read once, when getCustomer is called, not when the response
        // arrives.
        val isSeminarVirtual = isSeminarVirtualMode()

        return usersApiService.getCompanyCustomer(customerId, userId)
            .map { it.returnValue!! }
            .map { CompanyCustomerFullItemModelApiMapper.mapToDomain(it, isSeminarVirtual) }
            .toObservable()
    }
}
