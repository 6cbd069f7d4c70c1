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
 * Pages of trending Giphy results; subscriptions go into the shared disposable so their owner can
 * dispose them together.
 */
class GiphyTrendingDataSource(
    private val giphyApi: GiphyRemoteDataSource,
    private val disposable: CompositeDisposable
) : PageKeyedDataSource<Long, GiphyGif>() {

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, GiphyGif>) {
        disposable.add(
            giphyApi.gifsTrending(params.requestedLoadSize, params.key.toInt())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val currentPage = it.data.map { it.map() }
                    // A page shorter than the requested size is treated as the last one, so a null
                    // key stops further loads; otherwise the next page starts after this one's GIFs.
                    val nextKey = if (currentPage.size < params.requestedLoadSize) null else params.key + currentPage.size
                    callback.onResult(currentPage, nextKey)
                }, { L.e(it) })
        )
    }

    /**
     * Loading only runs forward, so earlier pages are never requested.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, GiphyGif>) { }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, GiphyGif>) {
        disposable.add(
            giphyApi.gifsTrending(params.requestedLoadSize, 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The initial page starts at offset 0 and the next after its GIFs; there is no
                    // previous page, as loadBefore never loads anything.
                    callback.onResult(it.data.map { it.map() }, null, it.data.size.toLong())
                }, { L.e(it) })
        )
    }
}
