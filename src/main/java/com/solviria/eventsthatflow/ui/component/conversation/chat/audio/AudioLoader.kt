/*
 * Downloads a file from a URL through Retrofit, saves the response body in a target directory
 * under a name taken from the Content-Disposition header, and reports the saved File or the error
 * to a Callback. The download and the write run on the IO scheduler, and the results arrive on the
 * Android main thread. One instance is created lazily and shared through get().
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.audio

import android.content.Context
import com.solviria.eventsthatflow.data.api.service.FileDownloadApiService
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okio.buffer
import okio.sink
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

class AudioLoader
/**
 * Private constructor, use [get] to obtain the instance
 */
private constructor() : KoinComponent {

    private val context: Context by inject()
    private val retrofit: Retrofit by inject()

    fun load(url: String, targetDirectory: String, callback: Callback) {

        val service = retrofit.create(FileDownloadApiService::class.java)

        service.downloadFile(url)
            .flatMap { response ->
                Observable.create<File> { emitter ->
                    try {
                        val header = response.headers().get("Content-Disposition")
                        // The name is the header value with this exact prefix removed; if the
                        // header is missing, the name is null.
                        val filename = header?.replace("inline; filename*=utf-8''", "")
                        val target = File(targetDirectory, filename)
                        // The target's canonical parent must equal the canonical directory: with
                        // directory /d, the name "../x" resolves to /x, whose parent / is not /d,
                        // so an IOException is thrown.
                        val baseDirectory = File(targetDirectory, ".").canonicalFile
                        if (target.canonicalFile.parentFile != baseDirectory) {
                            throw IOException("Invalid file name: $filename")
                        }

                        // The whole body is written before the sink is closed and the File is
                        // emitted.
                        val sink = target.sink().buffer()
                        sink.writeAll(response.body()!!.source())
                        sink.close()

                        emitter.onNext(target)
                    } catch (e: IOException) {
                        // Every IOException from the header, the path check or the write goes to
                        // the error callback.
                        emitter.onError(e)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { file ->
                    callback.success(file)
                },
                { e->
                    L.e(e)
                    callback.error(e)
                }
            )
    }

    // Both methods are called on the main thread.
    interface Callback {
        fun success(file: File)
        fun error(e: Throwable)
    }

    companion object {
        // Singleton instance
        private var instance: AudioLoader? = null

        /**
         * Get current class instance
         */
        fun get(): AudioLoader {
            // The instance is created on the first call and returned on every later call.
            if (instance == null) {
                instance = AudioLoader()
            }

            return instance ?: throw NullPointerException()
        }
    }
}
