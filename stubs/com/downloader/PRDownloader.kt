// Stand-in for PRDownloader (not served): downloads a URL into a file for real, over OkHttp, and reports complete or error on the main thread; a download can be cancelled by its id.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object PRDownloader {
    internal var client: OkHttpClient? = null
        private set
    internal val calls = ConcurrentHashMap<Int, Call>()
    internal val ids = AtomicInteger()

    @JvmStatic
    fun initialize(context: Context) {
        // The context is not used here, unlike the library's initialize, which keeps it.
        if (client == null) client = OkHttpClient()
    }

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String): DownloadRequestBuilder = DownloadRequestBuilder(url, dirPath, fileName)

    @JvmStatic
    fun cancel(downloadId: Int) {
        calls.remove(downloadId)?.cancel()
    }
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}

/** Why a download failed: the HTTP status when the server answered with an error, else the exception. */
class Error internal constructor(val responseCode: Int, val cause: Throwable?) {
    /**
     * This Error holds only a status code and a cause, while the library's Error tells the kind of
     * failure through isServerError() and isConnectionError().
     */
    override fun toString(): String = "Download error (HTTP $responseCode): ${cause?.message}"
}

class DownloadRequestBuilder internal constructor(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build(): DownloadRequest = DownloadRequest(url, File(dirPath, fileName))
}

class DownloadRequest internal constructor(private val url: String, private val file: File) {

    /** Starts the download and returns its id. */
    fun start(listener: OnDownloadListener): Int {
        val id = PRDownloader.ids.incrementAndGet()
        val main = Handler(Looper.getMainLooper())
        val client = checkNotNull(PRDownloader.client) { "PRDownloader.initialize() must be called first" }
        val call = try {
            client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            main.post { listener.onError(Error(0, e)) }
            return id
        }
        PRDownloader.calls[id] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                PRDownloader.calls.remove(id)
                if (!call.isCanceled()) main.post { listener.onError(Error(0, e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val error = response.use {
                    if (!it.isSuccessful) return@use Error(it.code, null)
                    try {
                        file.parentFile?.mkdirs()
                        val part = File(file.path + ".part")
                        part.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        if (!part.renameTo(file)) throw IOException("Can't move the download to $file")
                        null
                    } catch (e: IOException) {
                        Error(it.code, e)
                    }
                }
                PRDownloader.calls.remove(id)
                if (call.isCanceled()) return
                main.post { if (error == null) listener.onDownloadComplete() else listener.onError(error) }
            }
        })
        return id
    }
}
