/*
 * Shows place autocomplete suggestions in a RecyclerView with two row layouts, picked per item by
 * its isCustom flag: a custom-location row and a real-place row. updateItems replaces the whole
 * list and clears the highlight. Tapping either kind of row does three things in order: it passes
 * the row's model to selectItemAction, moves the highlight through the shared select lambda, then
 * calls selectedLocationAction. Both view holders read the adapter's selectedPosition while
 * binding to paint their background.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView

class AutocompleteAdapter(
  private val selectItemAction: (PlaceAutocompleteModel) -> Unit,
  private val selectedLocationAction: () -> Unit,

  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val items: MutableList<PlaceAutocompleteModel> = mutableListOf()

  private var selectedPosition = -1  // No selection, by default
  /**
   * Only the new row and the previous row are rebound, not the whole list. A previous value of -1
   * means no row was highlighted before. For example, moving from row 2 to row 5 notifies row 5
   * and then row 2.
   */
  private val select = { position: Int ->
    val prev = selectedPosition
    selectedPosition = position
    notifyItemChanged(position)
    if (prev != -1) {
      notifyItemChanged(prev)
    }

  }


  override fun getItemCount() = items.size

  //since two elements, no need for switch statement

  override fun getItemViewType(position: Int): Int {
    // The view type is the enum ordinal, so CUSTOM_LOCATION is 0 and REAL_LOCATION is 1, and
    // onCreateViewHolder compares against the same ordinals.
    return if (items[position].isCustom) Type.CUSTOM_LOCATION.ordinal
    else Type.REAL_LOCATION.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any view type other than REAL_LOCATION gets the custom layout.
    return if (viewType == Type.REAL_LOCATION.ordinal)
      AutocompleteItemViewHolder(
        parent.inflateView(
          R.layout.list_item_new_session_select_location_autocomplete
        )
      )
    else CustomItemViewHolder(
      parent.inflateView(
        R.layout.list_item_new_session_select_location_custom
      )
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == Type.CUSTOM_LOCATION.ordinal) {
      (holder as? CustomItemViewHolder)?.bind(items[position])
    } else {
      (holder as? AutocompleteItemViewHolder)?.bind(items[position])
    }

  }

  fun updateItems(items: List<PlaceAutocompleteModel>) {
    // The highlight is cleared before the list is swapped, because an old index would otherwise
    // highlight an unrelated row in the new list.
    selectedPosition = -1;
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  /**
   * This is true whenever exactly one item is present, whether or not that item is custom.
   */
  fun hasOnlyCustomLocation() = items.size == 1

  inner class AutocompleteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val nameView = view.findViewById<TextView>(R.id.textView_name)
    private val addressView = view.findViewById<TextView>(R.id.textView_address)

    fun bind(placeAutocompleteModel: PlaceAutocompleteModel) {
      nameView.text = placeAutocompleteModel.mainText
      // When secondaryText is null, the address line repeats mainText.
      addressView.text = placeAutocompleteModel.secondaryText ?: placeAutocompleteModel.mainText
      addressView.setTextColor(getResColor(R.color.black_two40))

      itemView.setOnClickListener {
        selectItemAction(placeAutocompleteModel)
        // layoutPosition is read at click time, not at bind time, so the highlight lands on the
        // row's current position.
        select(layoutPosition)
        selectedLocationAction()

      }

      // The background is set in both branches because recycled holders keep the color of the row
      // they showed before.
      if (selectedPosition == layoutPosition) {
        itemView.setBackgroundColor(getResColor(R.color.greyish_brown_10))
      } else itemView.setBackgroundColor(Color.TRANSPARENT)

    }
  }

  inner class CustomItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val nameView = view.findViewById<TextView>(R.id.textView_name)


    fun bind(placeAutocompleteModel: PlaceAutocompleteModel) {
      val maxLength = 27
      // Names longer than 27 characters are cut to their first 27 characters plus "...". For
      // example, a 30-character name is shown as 27 characters followed by "...".
      val itemName = placeAutocompleteModel.mainText.let {

        if (it.length > maxLength)
          "${it.substring(0, maxLength)}..."

        else it
      }
      nameView.text = "Create \"$itemName\" as custom location"
      itemView.setOnClickListener {
        selectItemAction(placeAutocompleteModel)
        select(layoutPosition)
        selectedLocationAction()
      }

      if (selectedPosition == layoutPosition) {
        itemView.setBackgroundColor(getResColor(R.color.greyish_brown_10))
      } else itemView.setBackgroundColor(Color.TRANSPARENT)
    }
  }

  private enum class Type  {
    CUSTOM_LOCATION,
    REAL_LOCATION

  }

}
