/*
 * Turns a drawn signature bitmap into a PNG file and uploads it as a multipart part to certify an
 * activity, reporting loading, success or error to the view. submitButtonClicked rejects a blank
 * canvas, then writes the PNG to one fixed path in app storage. signIn posts that file on the io
 * scheduler and delivers the result on the main thread. loadUerInfo fetches the current profile on
 * its own. Each subscription is added to disposables.
 */
package com.solviria.eventsthatflow.ui.component.collections.presenter

import android.content.Context
import android.graphics.Bitmap

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.service.CatalogApiService
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionSignatureView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.core.inject

class CollectionSignaturePresenter(view: CollectionSignatureView) : BasePresenter<CollectionSignatureView>(view) {
    private val context :Context by inject()
    private val catalogApiService: CatalogApiService by inject()
    private val getCurrentUserProfileUseCase: GetCurrentUserProfileUseCase by inject()
    /**
     * Every submission reuses this one path, so each new signature overwrites the previous file.
     */
    private var signatureFileName: String = context.filesDir.toString() + FILE_SUFFIX


    fun submitButtonClicked(activityId: Long, signatureBitmap: Bitmap) {
        // A bitmap identical to a fresh blank one of the same size means nothing was drawn
        if (signatureBitmap.sameAs(Bitmap.createBitmap(signatureBitmap.width, signatureBitmap.height, signatureBitmap.config))) {
            view?.emptySign()
        } else {
            // If the PNG write fails, this passes null, and signIn still calls the API with a null
            // part.
            signIn(activityId,convertBitmapToPngFile(signatureBitmap))
        }
    }

    fun signIn(activityId: Long, signatureFile: File?) {
            view?.showLoading(true)
            // Loading is switched on here and switched off in both the success and the error
            // branch.
            disposables += catalogApiService.setActivityCertify(activityId, createMultipartFile(signatureFile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.showLoading(false)
                        // Only result code 0 counts as success; any other code shows the generic
                        // error.
                        when(it.resultCode){
                            0 ->   view?.signSuccess()
                            else ->view?.error()
                        }
                    }, {
                        view?.showLoading(false)
                        // The lambda re-runs signIn with the same id and file, so a retry reuses
                        // the PNG already on disk.
                        view?.error(it is NoInternetConnectionException){
                            signIn(activityId, signatureFile)
                        }
                        L.e(it)
                    })

    }

    fun loadUerInfo() {
        view?.showLoading(true)
        // No schedulers are set in this chain, so its threading depends entirely on react.
        disposables += getCurrentUserProfileUseCase.react(GetCurrentSessionUseCase.Params())
                .subscribe({
                    view?.showLoading(false)
                    view?.setUserInfo(it)
                }, {
                    view?.showLoading(false)
                    view?.error()
                    L.e(it)
                })
    }

    private fun createMultipartFile(signatureFile: File?): MultipartBody.Part? {
        val mediaType = "image/png".toMediaTypeOrNull()
        return if (signatureFile != null)
            // The server receives the part under the field "CertificationFile" with the file name
            // "user_signature".
            MultipartBody.Part.createFormData("CertificationFile", "user_signature", signatureFile.asRequestBody(mediaType))
        else null
    }

    private fun convertBitmapToPngFile(signatureBitmap: Bitmap): File? {
        var signatureFile = File(signatureFileName)
        if (signatureFile.exists()) {
            signatureFile.delete()
            signatureFile = File(signatureFileName)
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(signatureFile)
            // PNG is lossless, so the quality value of 100 does not change the output.
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (ex: Exception) {
            L.e(ex)
            return null
        } finally {
            // A failure while closing also returns null, so the caller never gets a file whose
            // write did not finish cleanly.
            try {
                fos?.close()
            } catch (e: IOException) {
                L.e(e)
                return null
            }
        }
        return signatureFile
    }

    companion object {
        private const val FILE_SUFFIX = "activity_signature_file.png"
    }

}
