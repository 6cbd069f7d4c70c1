package com.solviria.eventsthatflow.ui.common.gif_slect

import androidx.paging.PageKeyedDataSource
import com.solviria.eventsthatflow.data.api.mapper.map
import com.solviria.eventsthatflow.data.repository.datasource.giphy.GiphyRemoteDataSource
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Pages are keyed by Long, the offset of their first GIF: the first page gets key 0 and the next the
 * count of GIFs already loaded. Requests are tracked in the caller's CompositeDisposable, so clearing
 * it cancels them.
 */
class GiphySearchDataSource(
    private val query: String,
    private val giphyApi: GiphyRemoteDataSource,
    private val disposable: CompositeDisposable
) : PageKeyedDataSource<Long, GiphyGif>() {
    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, GiphyGif>
    ) {
        // Results arrive on the main thread. On error the failure is only logged and the callback
        // is never called.
        val query = giphyApi.gifsSearch(query, params.requestedLoadSize, 0)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data.map { it.map() }
                    callback.onResult(data, null, data.size.toLong())
                }, {
                    L.e(it)
                }
            )
        // The subscription is added so that disposing the shared container stops it.
        disposable.add(query)
    }

    // Paging only goes forward
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, GiphyGif>) {

    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, GiphyGif>) {
        val query = giphyApi.gifsSearch(query, params.requestedLoadSize, params.key.toInt())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val data = it.data.map { it.map() }
                    // A page shorter than requested ends paging through a null key. For example,
                    // 25 items against a request of 40 gives null; 40 items gives key + 40.
                    val index = if (data.size < params.requestedLoadSize) null else params.key + data.size
                    callback.onResult(data, index)
                }, {
                    L.e(it)
                }
            )
        disposable.add(query)
    }

}
