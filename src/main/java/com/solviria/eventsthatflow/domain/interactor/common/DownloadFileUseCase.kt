/*
 * Wraps a PRDownloader transfer in a Single. The Single succeeds with the saved file and fails
 * with a generic exception. Disposing it cancels the transfer, and work is subscribed on IO and
 * observed on the main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.common

import android.content.Context

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class DownloadFileUseCase(
    context: Context
) {

    init {
        // Passes the application context rather than the given one. Initialization runs again each
        // time a new instance is constructed.
        PRDownloader.initialize(context.applicationContext)
    }

    fun react(
        downloadUrl: String,
        directoryPath: String,
        fileName: String
    ): Single<File> {
        return Single.create<File> {
            val downloadId = PRDownloader
                .download(downloadUrl, directoryPath, fileName)
                .build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // The emitted File is built from the same directory and name that were
                        // handed to the downloader.
                        it.onSuccess(File(directoryPath, fileName))
                    }

                    override fun onError(error: Error) {
                        L.e(error)
                        // The library error is only logged, so subscribers get a fixed message
                        // without its details.
                        it.onError(Exception("Can't Download File!!"))
                    }
                })
            // Disposing the Single cancels the download using the id returned from start.
            it.setCancellable { PRDownloader.cancel(downloadId) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
