/*
 * Produces a LinkPreview for a URL, reading the cached row through StorIO first and fetching and
 * parsing the page only when the cache yields nothing. The class is a lazily created singleton
 * reached through get(), and Koin supplies its StorIOSQLite on the property's first use. The
 * remote path stores what it parses, so later calls for the same URL are served from the cache.
 */
package com.solviria.eventsthatflow.linkpreview

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.api.mapper.LinkPreviewMapper
import com.solviria.eventsthatflow.data.entity.LinkPreviewEntity
import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable

import org.koin.core.KoinComponent
import org.koin.core.inject

class LinkPreviewLoader private constructor() : KoinComponent {
    companion object {
        private var instance: LinkPreviewLoader? = null

        @JvmStatic
        fun get(): LinkPreviewLoader {
            return instance ?: LinkPreviewLoader().also {
                this.instance = it
            }
        }

    }

    private val storIOSQLite: StorIOSQLite by inject()

    fun observable(url: String?): Observable<LinkPreview> {
        // A null or empty URL yields a stream that completes with no item.
        if (url != null && url.isNotEmpty()) {
            val localObservable = getLocal(url)
                .doOnError { L.e(it) }
                .onErrorResumeNext(Observable.empty())
                .doOnNext { }

            val remoteObservable = getRemote(url)
                .doOnError { L.e(it) }
                .onErrorResumeNext(Observable.empty())
                .doOnNext { }
                .doOnSubscribe { }

            // concat subscribes to the remote stream only after the local one completes, and
            // take(1) stops after the first item. On a cache hit the page is never fetched; on a
            // miss or local error the remote path runs.
            return Observable.concat(localObservable, remoteObservable)
                .take(1)
        } else {
            L.d("Preview url is null or empty.")
            return Observable.empty()
        }
    }

    private fun getRemote(url: String) =
        Observable.just(
            url
        )
            .map {
                // parse may return null or throw IOException. Either way the stream errors, and
                // observable logs the error and turns it into an empty stream.
                LinkPreviewParser.parse(it)!!
            }
            .map { linkPreview ->
                storIOSQLite.put().`object`(LinkPreviewMapper.map(linkPreview)).prepare().executeAsBlocking()
                // The blocking put has already saved the mapped entity, and the parsed model
                // itself is what gets emitted.
                linkPreview
            }

    private fun getLocal(url: String) =
        storIOSQLite
            .get()
            .`object`(LinkPreviewEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("link_preview")
                    .where("link_preview_url = ?")
                    .whereArgs(arrayOf(url))
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
            .map { it.get() }
            .map {
                LinkPreviewMapper.map(it)
            }

    interface Listener {
        fun onSuccess(model: LinkPreview)
        fun onError(error: Throwable)
    }
}
