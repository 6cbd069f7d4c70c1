/*
 * Hosts a GIF picker: a search field and button above a two-row, horizontally scrolling grid fed
 * by a paged list. A button click or editor action reads the search text, loads trending GIFs when
 * it is blank and a query search otherwise, then hides the keyboard. Each load invalidates the
 * previous list's data source and builds a new PagedList that fetches on the background executor
 * and notifies on the main thread. It then submits that list to the adapter. Requests are tracked
 * in disposer, which the host must assign first; until then, loads do nothing.
 */
package com.solviria.eventsthatflow.ui.common.gif_slect

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.repository.datasource.giphy.GiphyRemoteDataSource
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.ui.widget.filterview.search.FilterSearchView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideSoftKeyboard
import com.solviria.eventsthatflow.utils.extention.registerEmptyStateChangeListener
import com.solviria.eventsthatflow.utils.extention.show
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class GifySelectorView : ConstraintLayout, KoinComponent {

    private val searchBtn: Button
    private val search: FilterSearchView
    private val list: RecyclerView
    private val gifyLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    }
    private val executor: AppExecutors by inject()
    private val giphyApi: GiphyRemoteDataSource by inject()
    /**
     * Passed to each data source so that its network requests join this CompositeDisposable;
     * searchGif and loadTrendingGifs return early while it is unassigned.
     */
    lateinit var disposer: CompositeDisposable
    private val progress: ProgressBar
    private var callback: GifyAdapter.Callback? = null
    private var gifyAdapter = GifyAdapter()
    /**
     * The setter forwards the value to the adapter, but the property initializer does not run the
     * setter, so init also copies the starting value across.
     */
    var enableSelectMode: Boolean = true
        set(value) {
            field = value
            gifyAdapter.enableSelectMode = value
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.gify_selector_view, this, true)
        searchBtn = findViewById(R.id.button_gif_search)
        search = findViewById(R.id.editText_gif_search)
        list = findViewById(R.id.recyclerView_media_list)
        progress = findViewById(R.id.progress_bar)
        searchBtn.setOnClickListener { search() }
        search.setOnSearchAction { }
        list.layoutManager = gifyLayoutManager
        progress.show()
        gifyAdapter.enableSelectMode = enableSelectMode
        list.adapter = gifyAdapter
        // The spinner stays visible while the adapter holds no items and hides once it has some.
        gifyAdapter.registerEmptyStateChangeListener { empty ->
            progress.show(!empty)
        }
        search.setOnEditorAction {
            search()
        }

    }

    private fun search() {
        val text = search.getSearchText()
        if (text.isNullOrEmpty()) {
            loadTrendingGifs()
        } else {
            searchGif(text)
        }
        hideSoftKeyboard()
    }

    fun searchGif(query: String) {
        // Catches whitespace-only queries such as "  ", which pass the empty check in search(),
        // and shows trending GIFs instead.
        if (query.trim().isEmpty()) {
            loadTrendingGifs()
            return
        }

        releaseGifData()
        // The first load asks for 100 GIFs and later pages ask for 40 each; with placeholders off,
        // the list grows only as pages arrive.
        val config = PagedList.Config.Builder()
            .setPageSize(40)
            .setInitialLoadSizeHint(100)
            .setEnablePlaceholders(false)
            .build()
        if (!::disposer.isInitialized) return
        val source = GiphySearchDataSource(query, giphyApi, disposer)
        progress.show()
        val list = PagedList.Builder<Long, GiphyGif>(source, config)
            .setFetchExecutor(executor.background)
            .setNotifyExecutor(executor.mainThread)
            .build()
        // The callback runs after the adapter commits the new list, which ends the spinner shown
        // above.
        gifyAdapter.submitList(list) {
            progress.gone()
        }
    }


    fun setCallback(callback: GifyAdapter.Callback) {
        this.callback = callback
        gifyAdapter.setCallback(callback)
    }


    fun releaseGifData() {
        // Invalidating the old source stops it from loading further pages into a list that is
        // about to be replaced.
        gifyAdapter.currentList?.let { it.dataSource?.invalidate() }
    }

    fun loadTrendingGifs() {
        releaseGifData()
        if (!::disposer.isInitialized) return
        val config = PagedList.Config.Builder()
            .setPageSize(40)
            .setInitialLoadSizeHint(100)
            .setEnablePlaceholders(false)
            .build()
        val source = GiphyTrendingDataSource(giphyApi, disposer)
        progress.show()
        val list = PagedList.Builder<Long, GiphyGif>(source, config)
            .setFetchExecutor(executor.background)
            .setNotifyExecutor(executor.mainThread)
            .build()
        gifyAdapter.submitList(list) {
            progress.gone()
        }
    }

    fun setMainColor(color: Int) {
        searchBtn.background.setTintList(ColorStateList.valueOf(color))
    }

    fun clearState() {
        search.clearState()
    }
}
