/*
 * Loads user search results page by page for a Paginate-driven list and exposes them, the checked
 * users and load errors as LiveData. Setting query resets paging and requests persons from the
 * data source. Posting newUser shows only that user and then posts its name as the query, which
 * starts a fresh load through the query observer. setDataSource must come first, or loads do
 * nothing.
 */
package com.solviria.eventsthatflow.ui.component.selectperson

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.paginate.Paginate
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.UsersSource
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class SearchUsersPagingViewModel(private val executors: AppExecutors) : BaseViewModel(), Paginate.Callbacks {
    /**
     * isLoading reports this to Paginate; both request outcomes reset it.
     */
    private var loading: Boolean = false
    private var loadedAllItems: Boolean = false

    /**
     * A result shorter than this marks the end. For example, 120 results is less than 9000, so
     * loadedAllItems becomes true.
     */
    val pageSize = 9000
    val users = MutableLiveData<List<UserCheckable>>(mutableListOf())
    val newUser = MutableLiveData<UserCheckable>()
    val checked = MutableLiveData<List<UserCheckable>>(mutableListOf())
    val query = MutableLiveData<String>()
    val errorLoading = MutableLiveData<String>()
    private var lastRequest: Disposable? = null
    val page: Int = 1
    private var source: UsersSource? = null

    init {
        // observeForever has no lifecycle owner, so these observers stay active for the whole view
        // model.
        query.observeForever {
            resetPage()
            loadMore(it)
            loadedAllItems = false
        }

        newUser.observeForever {
            users.postValue(mutableListOf(it))
            resetPage()
            query.postValue(it.fullName ?: "")
        }
    }

    fun setDataSource(source: UsersSource) {
        this.source = source
    }

    private fun loadMore(query: String = ""){
        loading = true

        // Each success replaces users with the returned list and does not append. An error posts
        // an empty string to errorLoading as the signal.
        source?.let { source ->
            lastRequest = source.getPersons(SeminarUtils.getSeminarId(), page, pageSize, query)
                    .addSchedulers(executors)
                    .subscribeBy(onError = {
                        errorLoading.postValue("")
                        L.e(it, "Error while loading persons at $page pageNumber")
                        loading = false
                    }, onSuccess = {
                        users.postValue(it.toMutableList())
                        incrementPage()
                        loading = false
                        loadedAllItems = it.size < pageSize
                    })
        }
        // The request joins disposables so it can be disposed with the view model's others.
        lastRequest?.let { disposables.addAll(it) }
    }

    /**
     * Paginate calls this near the list end. Nothing loads until query has a value.
     */
    override fun onLoadMore() {
        if (query.value != null)
            loadMore()
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasLoadedAllItems(): Boolean {
        return loadedAllItems
    }

    private fun incrementPage() {

    }

    private fun resetPage() {

    }
}
