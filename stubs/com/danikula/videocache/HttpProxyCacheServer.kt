// Stand-in for AndroidVideoCache (not served): keeps the cache limits it is built with; the app asks it for nothing else, so no proxy is started.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer private constructor(val maxCacheSize: Long, val maxCacheFilesCount: Int) {

    /**
     * The context goes unused here, unlike the library's builder, which takes its default cache
     * folder from it.
     */
    class Builder(context: Context) {
        private var maxCacheSize = 512L * 1024 * 1024
        private var maxCacheFilesCount = Int.MAX_VALUE

        fun maxCacheSize(maxSize: Long): Builder = apply { maxCacheSize = maxSize }

        fun maxCacheFilesCount(count: Int): Builder = apply { maxCacheFilesCount = count }

        fun build(): HttpProxyCacheServer = HttpProxyCacheServer(maxCacheSize, maxCacheFilesCount)
    }
}
