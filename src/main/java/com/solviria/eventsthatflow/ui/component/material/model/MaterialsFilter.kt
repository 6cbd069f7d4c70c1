/*
 * Holds the search query, sort order, type filters and offline scope for the materials list, and
 * makes them Parcelable so they can travel in a Bundle. writeToParcel and the Parcel constructor
 * must keep the same field order: query, arrangement name, filter names array, offline-access
 * name. Enums are stored by constant name, so renaming a constant stops older parcels from being
 * restored.
 */
package com.solviria.eventsthatflow.ui.component.material.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.solviria.eventsthatflow.R

/**
 * MaterialsFilter
 * Used to filter list of materials by given params
 */
data class MaterialsFilter(
  var query: String? = null,
  var arrangeItem: ArrangeItems = ArrangeItems.BY_DATE,
  var filterItems: MutableList<FilterItems> = mutableListOf(),
  var offlineAccess: OfflineAccessItems = OfflineAccessItems.ALL,
) : Parcelable {

  /**
   * When a read returns null, valueOf receives an empty string and throws
   * IllegalArgumentException. A null filter array becomes an empty list. For example, [PDF, VIDEO]
   * is written as ["PDF", "VIDEO"] and mapped back through valueOf.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    ArrangeItems.valueOf(parcel.readString() ?: ""),
    parcel.createStringArray()?.map { FilterItems.valueOf(it) }?.toMutableList() ?: mutableListOf(),
    OfflineAccessItems.valueOf(parcel.readString() ?: ""),
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(query)
    parcel.writeString(arrangeItem.name)
    parcel.writeStringArray(filterItems.map { it.name }.toTypedArray())
    parcel.writeString(offlineAccess.name)
  }

  override fun describeContents(): Int = 0

  // Items for arrangement spinner
  enum class ArrangeItems(@StringRes val titleRes: Int) {
    BY_DATE(R.string.filter_by_date),
    BY_TYPE(R.string.filter_by_type),
    BY_AZ(R.string.filter_by_az),
  }

  // Filter items
  enum class FilterItems(
    @StringRes val titleRes: Int,
    val openModalityType: String,
  ) {
    PDF(R.string.filter_pdf, "DigitalPrint"),
    SURVEY(R.string.filter_survey, "Assessment"),
    VIDEO(R.string.filter_video, "InteractiveVideo"),
    WEBSITE(R.string.filter_website, "RegisteredUrl"),
    PODCAST(R.string.filter_podcast, "Podcast"),
    PRESENTATION(R.string.filter_presentation, "SeminarPresentation"),
  }

  // items for offline access, enums are self explanatory
  enum class OfflineAccessItems(@StringRes val titleRes: Int) {
    ALL(R.string.all),
    DOWNLOADED_ONLY(R.string.downloaded_only),
  }

  /**
   * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable requires.
   */
  companion object CREATOR : Parcelable.Creator<MaterialsFilter> {
    override fun createFromParcel(parcel: Parcel): MaterialsFilter = MaterialsFilter(parcel)

    /**
     * Returns an array of the given size with every slot set to null.
     */
    override fun newArray(size: Int): Array<MaterialsFilter?> = arrayOfNulls(size)
  }
}
