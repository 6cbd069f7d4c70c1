/*
 * Lets the user pick one seminar material from a searchable list and hands the choice back to the
 * calling activity. A caller opens it with start, passing an optional preselected id, and reads
 * the chosen item with getResult after the result arrives. onPostCreate wires the toolbar, search
 * field and list, then starts loading. The loaded, merged list is kept in materials, and every
 * search change re-filters that list into the adapter. The save button returns whatever item the
 * adapter holds as selected.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.interactor.GetAllSeminarMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.CommonInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class MaterialInstanceSelectorActivity: CommonInstanceSelectorActivity(), MaterialInstancesAdapter.ActionListener {

  private lateinit var itemsAdapter: MaterialInstancesAdapter
  private lateinit var itemsLayoutManager: LinearLayoutManager

  /**
   * Resolves material type icon names to drawable ids in mapToViewModel.
   */
  private val resProvider: ResProviderImpl by inject()

  private val getAllSeminarMaterialsUseCase: GetAllSeminarMaterialsUseCase by inject()

  /**
   * Full unfiltered list from the last load; filterItems always filters from this, never from the
   * adapter's current contents.
   */
  private var materials: List<MaterialItemViewModel> = emptyList()

  private val appearance: Appearance by AppearanceAdminDelegate { "MATERIALS_IPHONE" }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    appBarView.setBackgroundColor(appearance.mainColor)
    toolBarView.setTitle("MATERIALS")
    toolBarView.showArrow()
    toolBarView.setNavigationOnClickListener { finish() }
    // The result intent carries the adapter's selected item under EXTRA_RESULT_MATERIAL, which
    // getResult reads back.
    toolBarView.setOkButton(R.string.save) {
      Intent().apply { putExtra(EXTRA_RESULT_MATERIAL, itemsAdapter.getSelectedItem()) }.let {
        setResult(Activity.RESULT_OK, it)
      }
      finish()
    }
    itemsTitleView.text = "MATERIALS"
    searchView.hint = "Search materials"
    searchView.addSimpleTextWatcher { text -> filterItems(text) }
    // The extra defaults to -1, so a missing or null id from start yields null, meaning nothing is
    // preselected.
    val isSelectedItemId = intent.getLongExtra(EXTRA_KEY_SELECTED_ID, -1).takeIf { it != -1L }

    itemsAdapter = MaterialInstancesAdapter(this, appearance.mainColor, isSelectedItemId).apply {
      registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
          super.onItemRangeInserted(positionStart, itemCount)
          // When rows are inserted, the list scrolls to the preselected item and leaves it 36dp
          // below the top. itemsLayoutManager is only read here, after it has been assigned and
          // data has loaded.
          isSelectedItemId?.let {
            itemsLayoutManager.scrollToPositionWithOffset(itemsAdapter.getItemPosition(it), getDip(36))
          }
        }
      })
    }
    itemsLayoutManager = LinearLayoutManager(applicationContext)
    itemsListView.adapter = itemsAdapter
    itemsListView.layoutManager = itemsLayoutManager
    // Rows with view type 0 are drawn as headers by this decoration; negative positions are
    // rejected first.
    itemsListView.addItemDecoration(HeaderItemDecoration(itemsListView, false) { pos -> pos >= 0 && itemsAdapter.getItemViewType(pos) == 0 })
    loadMaterialItems()
  }

  override fun onMaterialItemSelected(item: MaterialItemViewModel) {
    itemsAdapter.setSelectedItemId(item.id)
  }

  private fun filterItems(searchString: String) {
    // For an empty query takeIf returns the full list; otherwise it yields null, and the elvis
    // branch keeps titles containing the query, ignoring case, so "vid" matches "Intro Video".
    val filteredItems = materials.takeIf {
      searchString.isEmpty()
    } ?: materials.filter {
      it.title.contains(searchString, ignoreCase = true)
    }
    itemsAdapter.setNewData(filteredItems)
  }

  private fun loadMaterialItems() {
    getAllSeminarMaterialsUseCase.react(GetAllSeminarMaterialsUseCase.Params())
        .map { data -> data.map { it.mapToViewModel() }.groupBy { it } }
        .map { sorted -> sorted.values.map { items -> items.first().also { it.usedIn = items.joinToString(", ") { it.usedIn } } } }
        .distinctUntilChanged()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { progress.show() }
        .subscribe({ items ->
          progress.gone()
          this.materials = items
          itemsAdapter.setNewData(materials)
        }, {
          progress.gone()
          L.e(it)
        })
        .let { disposables += it }
  }

  /**
   * Each !! throws if the modality info, its id or name, or the modality's openModality or name is
   * missing. The icon name is built from the lowercased modality name, so "Video" looks up
   * "material_type_video". Items with no event get usedIn "Home", and startDate is multiplied by
   * 1000.
   */
  private fun SeminarHomeSectionMaterialItem.mapToViewModel(): MaterialItemViewModel {
    return MaterialItemViewModel(
        id = seminarModalityInfo?.id!!,
        title = seminarModalityInfo?.name!!,
        openModality = seminarModalityInfo?.modality?.openModality!!,
        typeIconRes = resProvider.getIdentifiesDrawableByName("material_type_${seminarModalityInfo?.modality?.name!!.toLowerCase()}"),
        typeIconPath = seminarModalityInfo?.modality?.activityTypeIconPath,
        type = seminarModalityInfo?.modality?.name!!,
        usedIn = eventShortInfo?.name ?: "Home",
        startTime = eventShortInfo?.startDate?.times(1000L),
        pin = seminarModalityInfo?.pin
    )
  }

  companion object {

    private const val EXTRA_KEY_SELECTED_ID = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#EXTRA_KEY_SELECTED_ID"

    private const val EXTRA_RESULT_MATERIAL = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#RESULT_MATERIAL"

    fun start(activity: Activity, requestCode: Int, selectedItemId: Long? = null) {
      activity.startActivityForResult(Intent(activity, MaterialInstanceSelectorActivity::class.java).apply {
        putExtra(EXTRA_KEY_SELECTED_ID, selectedItemId)
      }, requestCode)
    }

    /**
     * Returns null when data is null or the returned intent has no material extra.
     */
    fun getResult(data: Intent?): MaterialItemViewModel? {
      return data?.getParcelableExtra(EXTRA_RESULT_MATERIAL)
    }
  }
}
