/*
 * Shows program collections in a list, loading either all catalogs or, when opened by deep link,
 * the programs of one menu wheel id. newInstance packs the flags into arguments, and lazy
 * properties read them to pick the nav drawer item and app bar color. onCreateView inflates the
 * binding and colors the bar. onViewCreated then builds the adapter, starts loading through the
 * view model and observes the list plus events that toggle the shimmer, empty view and progress.
 * Tapping a row opens CollectionsDetailFragment in the same mode.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCollectionsBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.collections.adapter.CollectionsAdapter
import com.solviria.eventsthatflow.ui.component.collections.viewmodel.CollectionsViewModel
import com.solviria.eventsthatflow.ui.component.collections.viewmodel.CollectionsViewModel.Events
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectionsFragment : MainNavigationFragment() {

    private val viewModel: CollectionsViewModel by viewModel()

    private lateinit var binding: ActivityCollectionsBinding
    private lateinit var collectionsAdapter: CollectionsAdapter

    private val isCompany: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }

    private val isDeeplink: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_DEEPLINK) ?: false
    }

    /**
     * Deep-link flags are checked before the company-only case. For example, isCompany=true and
     * isDeeplink=true gives ACTION_VIEW_PROGRAM_COMPANY, isCompany=true and isDeeplink=false gives
     * COMPANY_COLLECTIONS, and false/false gives CATALOG.
     */
    private val appearanceColor: Int by lazy {
        return@lazy if (isCompany && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM_COMPANY").mainColor
        } else if (!isCompany && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM").mainColor
        } else if (isCompany) {
            AppearanceHandler.getAppearance("COMPANY_COLLECTIONS").mainColor
        } else {
            AppearanceHandler.getAppearance("CATALOG").mainColor
        }
    }

    /**
     * Ignores isDeeplink, so a deep-linked company screen still highlights COMPANY_COLLECTIONS,
     * unlike the color chosen above.
     */
    override fun getNavDrawerItem(): String =
        if (isCompany) "COMPANY_COLLECTIONS"
        else "CATALOG"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater rather than the inflater parameter. attachToRoot
        // is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_collections,
            container,
            false
        )

        val toolbar = binding.includeAppBar.toolbar
        setNavigationClick(toolbar)

        // Must run after binding is assigned, since it writes to the app bar. This is also the
        // first read that evaluates the lazy appearanceColor from the arguments.
        changeAppearance()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty EXTRA_TITLE wins over the default title, while null or an empty string falls
        // back to setTitle.
        if (!arguments?.getString(EXTRA_TITLE).isNullOrEmpty())
            binding.includeAppBar.toolbar.title = arguments?.getString(EXTRA_TITLE)
        else
            setTitle(binding.includeAppBar.toolbar)

        binding.recyclerViewCollections.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewCollections.itemAnimator = null

        // The adapter's row callback hands the program id and its emptiness flag straight to
        // openCatalog.
        collectionsAdapter = CollectionsAdapter { programId, isEmpty ->
            openCatalog(programId, isEmpty)
        }

        binding.recyclerViewCollections.adapter = collectionsAdapter
        binding.recyclerViewCollections.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )


        if (isDeeplink) {
            // Bundle.getInt returns 0 when the key is absent, so a deep link created without
            // menuWheelId loads wheel id 0. The !! fails only if arguments is null.
            viewModel.loadSpecificPrograms(arguments!!.getInt(EXTRA_MENU_WHEEL_ID))
            binding.includeAppBar.toolbar.showArrow()

        } else {
            viewModel.loadCatalogs()
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        viewModel.adapterList.observe(viewLifecycleOwner, {
            collectionsAdapter.submitList(it)
        })

        // Shimmer, empty view and progress each have a show and hide event handled independently.
        // Any other event value falls into the empty else branch.
        viewModel.event.observe(viewLifecycleOwner, { event ->
            when (event.popContent()) {
                Events.SHOW_SHIMMERING -> {
                    binding.shimmerLayoutCollection.startShimmerAnimation()
                    binding.shimmerLayoutCollection.show()
                }
                Events.HIDE_SHIMMERING -> {
                    binding.shimmerLayoutCollection.stopShimmerAnimation()
                    binding.shimmerLayoutCollection.gone()
                }
                Events.SHOW_EMPTY_STATE -> binding.emptyViewCollections.show()
                Events.HIDE_EMPTY_STATE -> binding.emptyViewCollections.gone()
                Events.SHOW_PROGRESS -> binding.progress.show()
                Events.HIDE_PROGRESS -> binding.progress.gone()
                else -> {
                }
            }
        })
    }

    /**
     * Repeats the branch from onViewCreated, so a reload fetches from the same source the screen
     * was opened with.
     */
    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        if (isDeeplink) {
            viewModel.loadSpecificPrograms(arguments!!.getInt(EXTRA_MENU_WHEEL_ID))
        } else {
            viewModel.loadCatalogs()
        }
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :${javaClass.simpleName}")
    }

    /**
     * Forwarding isCompany and isDeeplink keeps the detail screen in the same mode and appearance
     * as this list.
     */
    private fun openCatalog(programId: Long, isEmpty: Boolean) {
        openScreen(
            CollectionsDetailFragment.newInstance(
                programId,
                isEmpty = isEmpty,
                isCompany = isCompany,
                isDeeplink = isDeeplink
            )
        )
    }

    private fun changeAppearance() {
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
    }

    companion object {
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment#is_company"
        private const val EXTRA_MENU_WHEEL_ID =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment#specific_programs"
        private const val EXTRA_IS_DEEPLINK =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment#is_deeplink"
        private const val EXTRA_TITLE =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment#extra_title"

        fun newInstance(
            isCompany: Boolean = false,
            menuWheelId: Int? = null,
            isDeepLink: Boolean = false,
            title : String? = null
        ): CollectionsFragment {
            val fragment = CollectionsFragment()
            val args = Bundle()
            args.putBoolean(
                EXTRA_IS_COMPANY,
                isCompany
            )
            // The id is stored only when given, so the deep-link path otherwise reads getInt's
            // default of 0.
            if (menuWheelId != null) {
                args.putInt(EXTRA_MENU_WHEEL_ID, menuWheelId)
            }

            args.putBoolean(EXTRA_IS_DEEPLINK, isDeepLink)
            // title may be null, which onViewCreated treats the same as an empty title.
            args.putString(EXTRA_TITLE, title)

            fragment.arguments = args
            return fragment
        }
    }
}
