/*
 * Carries search criteria as a Parcelable so Android can pass them between components: query text,
 * selected types and topics, an arrange code, a count and an offline-access code. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them, or values land in
 * the wrong fields.
 */
package com.solviria.eventsthatflow.ui.component.collections.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.api.model.TagCloud

/**
 * The search result filter
 */
class ResultFilter() : Parcelable {
  companion object CREATOR : Parcelable.Creator<ResultFilter> {
    override fun createFromParcel(parcel: Parcel): ResultFilter {
      return ResultFilter(parcel)
    }

    override fun newArray(size: Int): Array<ResultFilter?> {
      return arrayOfNulls(size)
    }
  }

  var query = ""
  var types: MutableList<String> = arrayListOf()
  var topics: MutableList<TagCloud> = arrayListOf()
  /**
   * The 0 defaults match the code of BY_RECENTLY_ADDED and of ALL.
   */
  var arrange = 0
  var count = 0
  var offlineAccess = 0

  constructor(parcel: Parcel) : this() {
    // A null string from the parcel becomes an empty query, and a null list below becomes a new
    // empty list.
    query = parcel.readString() ?: ""
    arrange = parcel.readInt()
    types = parcel.createStringArrayList() ?: arrayListOf()
    count = parcel.readInt()
    offlineAccess = parcel.readInt()
    // readList fills the new list in place and resolves TagCloud through its class loader,
    // matching the writeList call in writeToParcel.
    topics = arrayListOf<TagCloud>().apply { parcel.readList(this, TagCloud::class.java.classLoader) }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(query)
    parcel.writeInt(arrange)
    parcel.writeStringList(types)
    parcel.writeInt(count)
    parcel.writeInt(offlineAccess)
    parcel.writeList(topics)
  }

  override fun describeContents(): Int {
    return 0
  }

  enum class ArrangeItems(val titleRes: Int, val code: Int) {
    BY_RECENTLY_ADDED(R.string.recently_added, 0),
    BY_AZ(R.string.filter_by_az, 1),
    BY_TYPE(R.string.filter_by_type, 2)
  }

  enum class OfflineAccessItems(val titleRes: Int, val code: Int) {
    ALL(R.string.all, 0),
    DOWNLOADED_ONLY(R.string.downloaded_only, 1)
  }
}
