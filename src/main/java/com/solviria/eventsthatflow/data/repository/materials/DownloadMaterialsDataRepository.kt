/*
 * Downloads a file from a URL through Retrofit and writes it to a local file while reporting
 * progress. The Retrofit call yields a response. A successful one is turned into a new Observable
 * that copies the body stream into the file in chunks, emitting a ProgressIndicator of total size
 * and bytes so far after each chunk, then one final indicator before completing. A non-successful
 * response ends the stream with an error. Threading comes from addSchedulers with the given
 * executors.
 */
package com.solviria.eventsthatflow.data.repository.materials

import com.solviria.eventsthatflow.data.api.service.FileDownloadApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.repository.materials.DownloadMaterialsRepository

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import retrofit2.Retrofit

class DownloadMaterialsDataRepository(
        private val appExecutors   : AppExecutors,
        private val simpleRetrofit : Retrofit
) : DownloadMaterialsRepository {

    override fun downloadMaterial(materialUrl : String, fileToSave : File): Observable<ProgressIndicator> {
        // A service instance is created from the Retrofit on every call, so each download gets its
        // own request Observable.
        return simpleRetrofit.create(FileDownloadApiService::class.java).downloadFile(materialUrl)
                .doOnError { error -> error.toString() }
                .flatMap { response ->
                    if (response.isSuccessful) {
                        // The copy runs inside Observable.create, so nothing is read or written
                        // until this inner Observable is subscribed by flatMap.
                        Observable.create(ObservableOnSubscribe<ProgressIndicator> { emitter ->
                            var inputStream: InputStream? = null
                            var outputStream: OutputStream? = null

                            try {
                                val buffer = ByteArray(4096)
                                var current: Long = 0
                                // Every progress event reports this size as its total.
                                val total = response.body()!!.contentLength()

                                if (!fileToSave.exists())
                                    fileToSave.createNewFile()

                                inputStream = response.body()!!.byteStream()
                                // FileOutputStream opened without append mode truncates the file,
                                // so an older file at this path is overwritten rather than
                                // extended.
                                outputStream = FileOutputStream(fileToSave)
                                var bytesRead: Int
                                // read returns -1 at end of stream; apply stores the count in
                                // bytesRead before the comparison, so the body writes exactly the
                                // bytes just read. For example, a 10000-byte body read in full
                                // 4096-byte chunks gives progress 4096, 8192, then 10000.
                                while ((inputStream!!.read(buffer)).apply { bytesRead = this} != -1) {
                                    outputStream.write(buffer, 0, bytesRead)

                                    current += bytesRead.toLong()

                                    emitter.onNext(ProgressIndicator(total, current))
                                }

                                // One extra event with current equal to total is sent after the
                                // loop, before completion.
                                emitter.onNext(ProgressIndicator(total, total))
                                emitter.onComplete()
                            } catch (e: IOException) {
                                emitter.onError(e)
                            } finally {
                                // Both streams are closed here whether the copy finished or
                                // failed.
                                inputStream?.close()
                                outputStream?.close()
                            }
                        })
                    } else {
                        // An exception thrown inside flatMap reaches subscribers as onError.
                        throw IllegalArgumentException("Material response body is EMPTY!")
                    }
                }
                .addSchedulers(appExecutors)
    }
}
