/*
 * A base for header rows shown above a list of checkable users. A subclass inflates and fills its
 * own holder through the two abstract hooks. The public create and bind methods remember the
 * created holder and check incoming holders against it. Optional hooks let a subclass react to
 * checked-user, item-click and search-query events.
 */
package com.solviria.eventsthatflow.ui.common.filter.header

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.utils.L

abstract class UserFilterHeader<VH : RecyclerView.ViewHolder, U : UserCheckable>(val layoutRes: Int,
                                                                                 private val uniqueViewType: Int? = null) {
    /**
     * Holds the holder from the latest onCreateViewHolder call, so subclasses can reach it.
     */
    protected lateinit var vh: VH

    /** Whether onCreateViewHolder has run, so that vh can be read. */
    protected val hasViewHolder get() = this::vh.isInitialized

    var onClickListener : View.OnClickListener? = null

    fun onCreateViewHolder(parent: ViewGroup) : VH {
        vh = onCreateViewHolderImpl(parent)
        return vh
    }

    /**
     * This returns without binding when no holder has been created yet.
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
        if (this::vh.isInitialized) {
            // Only the runtime classes are compared, so a different holder of the same class still
            // binds. The holder passed in is bound, not vh.
            if (holder::class == vh::class) {
                onBindViewHolderImpl(holder as VH)
            } else {
                L.d("wrong ViewHolder ${holder::class} onBindViewHolder ${this::class}")
            }
        }
    }

    open fun onCheckedUsersChanged(users: Set<U>) {

    }

    protected abstract fun onCreateViewHolderImpl(parent: ViewGroup) : VH

    protected abstract fun onBindViewHolderImpl(holder: VH)

    open fun onItemClicked(user : U) {

    }

    open fun onSearchQueryChanged(term : String) {

    }

    /**
     * Without uniqueViewType, the layout resource is used, so two headers with the same layout
     * share a view type. Passing uniqueViewType keeps their types apart.
     */
    val itemViewType : Int
        get() {
            return uniqueViewType ?: layoutRes
        }
}
