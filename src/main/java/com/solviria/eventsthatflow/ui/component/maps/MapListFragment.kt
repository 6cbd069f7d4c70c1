/*
 * Shows a scrolling list of map entries and opens a map screen for the entry the user taps. A
 * presenter, created lazily with this fragment as its view, loads the items. It reports back
 * through showLoading, hideLoading, setMapItems, showEmptyStage and hideEmptyStage, each of which
 * touches the binding. The binding is only set in onCreateView, so loading starts from
 * onViewCreated and again on reload requests. The presenter is released in onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentMapsBinding
import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.map.MapFragment
import com.solviria.eventsthatflow.ui.component.maps.adapter.MapItemListAdapter
import com.solviria.eventsthatflow.ui.component.maps.presenter.MapListPresenter
import com.solviria.eventsthatflow.ui.component.maps.view.MapListView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.show

class MapListFragment : MainNavigationFragment(), MapListView, MapItemListAdapter.OnMapItemClickListener {

    /**
     * Built on first access with this fragment as its view, which happens in onViewCreated once
     * the binding exists.
     */
    private val mMapsPresenter by lazy { MapListPresenter(this) }
    /**
     * Assigned in onCreateView; any view callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMapsBinding

    companion object {
        fun newInstance() = MapListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_MAPS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maps, container, false)
        setNavigationClick(binding.includeAppBar.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateAppearance(appearance)

        val list = binding.list
        list.layoutManager = LinearLayoutManager(context)
        binding.list.setHasFixedSize(true)
        binding.list.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Falls back to the app name when the title can't be loaded
        getTitle({ binding.includeAppBar.toolbar.title = it }, { binding.includeAppBar.toolbar.title = getString(R.string.app_name) })
        // The empty-state icon switches to monochrome only when the appearance uses a non-default
        // color.
        binding.empty.enableMonochromeIcon(!appearance.isDefaultColor)

        // Runs after the list has its layout manager, so items delivered to setMapItems can be
        // laid out at once.
        mMapsPresenter.loadMapItems()
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
    }

    /**
     * Reloads the items through the same presenter call used on first display.
     */
    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        mMapsPresenter.loadMapItems()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :" + javaClass.simpleName)
    }

    override fun onDestroy() {
        // Releases the presenter before the fragment itself is torn down.
        mMapsPresenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    override fun setMapItems(list: List<MapItemWithoutLocation>) {
        // Each delivered list gets a fresh adapter instead of updating the existing one.
        binding.list.adapter = MapItemListAdapter(list, this)
    }

    override fun showEmptyStage() {
        binding.empty.show()
    }

    override fun hideEmptyStage() {
        binding.empty.goneIfNeeded()
    }

    override fun onMapItemClick(view: View, item: MapItemWithoutLocation) {
        // An existing fragment under this tag is reused as it is, so the tapped item's data only
        // reaches a newly created map fragment.
        var fragment: Fragment? = fragmentManager?.findFragmentByTag("map_fragment_tag")
        if (fragment == null) fragment = MapFragment.newInstance(
                item.imagePath,
                item.name,
                item.subHeader)
        // The cast throws if the fragment found under the tag is not a MainNavigationFragment;
        // with no navigator, nothing opens.
        navigator?.openScreen(fragment as MainNavigationFragment)
    }

    override fun getNavDrawerItem() = "MAPS_IPHONE"

}
