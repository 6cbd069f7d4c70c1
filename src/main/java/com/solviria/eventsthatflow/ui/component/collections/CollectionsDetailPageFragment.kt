/*
 * Shows one page of activities in a collection screen. The fragment reads its program id, category
 * ids, optional filter, company and deeplink flags and page position from its arguments. It then
 * sets up a RecyclerView with a header decoration and a divider, and asks the presenter to load
 * activities. The presenter answers through setActivities, setCount and showProgress, and setCount
 * passes the total up to the parent CollectionsDetailFragment. Item clicks reach the parent
 * fragment when it implements the click listener; that listener is captured in onAttach, before
 * any view exists.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentCollectionsDetailPageBinding
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.collections.adapter.CollectionsDetailAdapter
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.collections.presenter.CollectionsDetailPagePresenter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionsDetailPageView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import java.util.ArrayList

class CollectionsDetailPageFragment :
        MainNavigationFragment(),
        CollectionsDetailPageView {

    private lateinit var binding: FragmentCollectionsDetailPageBinding
    private val presenter: CollectionsDetailPagePresenter by lazy { CollectionsDetailPagePresenter(this) }
    /**
     * Falls back to false when the fragment has no arguments; the same holds for isDeeplink.
     */
    private val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val isDeeplink by lazy { arguments?.getBoolean(EXTRA_IS_DEEPLINK) ?: false }

    /**
     * Reads the flag straight from the arguments instead of through isCompany, with the same
     * outcome: only a true company flag gives COMPANY_COLLECTIONS, and missing arguments give
     * CATALOG.
     */
    override fun getNavDrawerItem(): String {
        return if (arguments?.getBoolean(EXTRA_IS_COMPANY) == true) {
            "COMPANY_COLLECTIONS"
        } else {
            "CATALOG"
        }
    }

    /**
     * The deeplink flag wins over the plain choice. Company plus deeplink gives
     * ACTION_VIEW_PROGRAM_COMPANY, and deeplink alone gives ACTION_VIEW_PROGRAM. Otherwise the key
     * is COMPANY_COLLECTIONS or CATALOG by the company flag. Because it is lazy, the color is
     * looked up once, at first use in onViewCreated.
     */
    private val appearanceColor by lazy {
        if (isCompany && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM_COMPANY").mainColor
        } else if (isCompany.not() && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM").mainColor
        } else {
            if (isCompany)
                AppearanceHandler.getAppearance("COMPANY_COLLECTIONS").mainColor
            else
                AppearanceHandler.getAppearance("CATALOG").mainColor
        }
    }

    companion object {
        private const val EXTRA_PROGRAM_ID = "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailPageFragment#program_id"
        private const val EXTRA_CATEGORY_ID = "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailPageFragment#category_id"
        private const val EXTRA_FILTER = "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailPageFragment#filter"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailPageFragment#is_company"
        private const val EXTRA_IS_DEEPLINK = "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailPageFragment#is_deeplink"
        private const val EXTRA_POSITION = "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailPageFragment#position"
        /**
         * Lists shorter than this get no sticky headers unless the filter arranges items by type.
         */
        private const val HEADER_LIMIT = 50

        /**
         * Everything goes into the arguments bundle so it is restored when the fragment is
         * recreated. The categories are copied into an ArrayList because onViewCreated casts them
         * back to that type. The filter is stored only when non-null, so readers get null for it
         * otherwise.
         */
        fun newInstance(
                programId: Long,
                categoryId: List<Long>,
                filter: ResultFilter?,
                isCompany: Boolean = false,
                isDeeplink: Boolean = false,
                position: Int
        ): CollectionsDetailPageFragment =
                CollectionsDetailPageFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(EXTRA_CATEGORY_ID, ArrayList(categoryId))
                        putLong(EXTRA_PROGRAM_ID, programId)
                        filter?.let {
                            putParcelable(
                                    EXTRA_FILTER,
                                    filter
                            )
                        }
                        putBoolean(EXTRA_IS_COMPANY, isCompany)
                        putBoolean(EXTRA_IS_DEEPLINK, isDeeplink)
                        putInt(EXTRA_POSITION, position)
                    }
                }
    }

    /**
     * Stays null when there is no parent fragment or the parent does not implement the listener.
     */
    private var listener: CollectionsDetailAdapter.CollectionClickListener? = null
    private lateinit var adapter: CollectionsDetailAdapter

    // Header decoration is shown for items whose view type is 0
    private lateinit var headerItemDecoration: HeaderItemDecoration
    /**
     * Marks a row as a header only for a non-negative position whose view type is 0. For example,
     * position -1 gives false. The lambda reads adapter when called, so adapter must be set before
     * the decoration draws.
     */
    private fun buildHeaderItemDecoration() = run {
        HeaderItemDecoration(binding.recyclerCollectionsDetailPageList, false, { pos ->
            if (pos >= 0 && adapter.getItemViewType(pos) == 0) {
                return@HeaderItemDecoration true
            }
            return@HeaderItemDecoration false
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (parentFragment != null) {
            parentFragment as? CollectionsDetailAdapter.CollectionClickListener
        } else null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_collections_detail_page,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context the setup below is skipped entirely.
        context ?: return

        // The non-null assertion means arguments must exist, as newInstance guarantees; a missing
        // position key still yields 0.
        adapter = CollectionsDetailAdapter(
                appearanceColor,
                arguments?.getParcelable(EXTRA_FILTER),
                arguments?.getInt(EXTRA_POSITION)!!
        )

        binding.recyclerCollectionsDetailPageList.adapter = adapter
        binding.recyclerCollectionsDetailPageList.layoutManager =
                LinearLayoutManager(context)

        // Built only here because the decoration needs the inflated RecyclerView from binding.
        headerItemDecoration = buildHeaderItemDecoration()
        binding.recyclerCollectionsDetailPageList.addItemDecoration(headerItemDecoration)

        val itemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The asserted drawable must resolve, or view setup throws.
        itemDecoration.setDrawable(
                getResDrawable(R.drawable.divider_15)!!
        )
        binding.recyclerCollectionsDetailPageList.addItemDecoration(itemDecoration)

        // Attached before the load starts, so clicks on the first results already reach the
        // parent.
        listener?.let { adapter.setListener(it) }

        // A missing program id becomes 0 and missing categories become an empty list before the
        // presenter is called.
        presenter.loadActivities(
                arguments?.getLong(EXTRA_PROGRAM_ID, 0) ?: 0L,
                (arguments?.getSerializable(EXTRA_CATEGORY_ID)
                        ?: arrayListOf<Long>()) as ArrayList<Long>,
                arguments?.getParcelable(EXTRA_FILTER)
        )
    }

    override fun onDestroyView() {
        // Each new view runs onViewCreated again, which builds a fresh adapter and starts a fresh
        // load.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun setActivities(activities: List<ActivityItem>) {
        // With a null filter, arrange is null and only the size decides. Example: 30 items not
        // arranged by type remove the headers, while 60 items, or 30 arranged by type, keep them.
        // The decoration is removed before being re-added so repeated calls never stack two
        // copies.
        if (activities.size < HEADER_LIMIT &&
                arguments?.getParcelable<ResultFilter>(EXTRA_FILTER)?.arrange != ResultFilter.ArrangeItems.BY_TYPE.code
        ) {
            binding.recyclerCollectionsDetailPageList.removeItemDecoration(headerItemDecoration)
        } else {
            binding.recyclerCollectionsDetailPageList.removeItemDecoration(headerItemDecoration)
            binding.recyclerCollectionsDetailPageList.addItemDecoration(headerItemDecoration)
        }
        adapter.setItems(activities)
        // Shows the empty view only when the delivered list has no items.
        if (activities.isEmpty()) {
            binding.emptyViewCollectionsDetailPage.show()
        } else {
            binding.emptyViewCollectionsDetailPage.gone()
        }
    }

    /**
     * Assumes the parent is a CollectionsDetailFragment; any other host makes this cast throw.
     */
    override fun setCount(count: Int) {
        (parentFragment as CollectionsDetailFragment).setCount(count)
    }

    override fun showProgress(isShow: Boolean) {
        // post queues the visibility change on the view's UI-thread queue instead of applying it
        // immediately.
        binding.progress.post {
            binding.progress.setVisibleOrGone(isShow)
        }
    }

    /**
     * Lets the host push one changed item into the current list without a reload.
     */
    fun updateAdapterPosition(item: ActivityItem) {
        adapter.updateListItem(item)
    }

}
