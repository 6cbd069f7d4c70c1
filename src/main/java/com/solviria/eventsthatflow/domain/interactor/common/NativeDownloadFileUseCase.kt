/*
 * Downloads through the API service and streams the response body into a file, then emits that
 * file. The write runs on the IO scheduler, and the result is delivered on the main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.common

import com.solviria.eventsthatflow.data.api.service.FileDownloadApiService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okio.BufferedSink
import okio.buffer
import okio.sink

class NativeDownloadFileUseCase(
    private val downloadFileApiService: FileDownloadApiService
) {

    fun react(
        downloadUrl: String,
        directoryPath: String,
        fileName: String
    ): Single<File> {
        // The service must emit exactly one response, because singleOrError turns none or several
        // into an error.
        return downloadFileApiService
            .downloadFile(downloadUrl)
            .singleOrError()
            .flatMap { response ->
                Single.create<File> {
                    try {
                        val file = File(directoryPath, fileName)
                        // Okio's file sink starts the file empty, so any existing file at this
                        // path is overwritten.
                        val sink: BufferedSink = file.sink().buffer()
                        val source = response.body()?.source()
                        // A missing body makes this line throw. The catch passes that exception to
                        // the subscriber like any write error.
                        sink.writeAll(source!!)
                        sink.close()

                        it.onSuccess(file)
                    } catch (e: Exception) {
                        it.onError(e)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
