/*
 * Keeps one selected flag per room id and answers queries about them for the location list. Bulk
 * and single-item changes invoke updateListener afterwards, but setNewData and setSelected do not,
 * so a caller that loads data refreshes the view itself. setSelected has to follow setNewData,
 * because setNewData replaces the whole map with every room unselected.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter

import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel

class SelectLocationsListStateManager(
    items: List<RoomReservationForRentModel>,
    private val updateListener: () -> Unit
) {

    /**
     * Keyed by roomId, so rooms sharing an id collapse into one entry.
     */
    private var stateList: MutableMap<Long, Boolean> = HashMap<Long, Boolean>(items.size).apply {
        items.forEach {
            this[it.roomId] = false
        }
    }

    fun setNewData(items: List<RoomReservationForRentModel>) {
        stateList = HashMap<Long, Boolean>(items.size).apply {
            items.forEach {
                this[it.roomId] = false
            }
        }
    }

    fun setSelected(selectedItemIdsSet: Set<Long>){
        selectedItemIdsSet.forEach {
            if (stateList.containsKey(it)) {
                stateList[it] = true
            }
        }
    }

    fun getSelectedItemsIdsSet() = stateList.keys.filter { stateList[it] == true }.toSet()

    /**
     * Looks for a false flag, so an empty map counts as all selected.
     */
    fun isAllItemSelected() = !stateList.values.contains(false)

    fun isAnyItemSelected() = stateList.values.contains(true)

    fun selectAllItems() {
        stateList.keys.forEach {
            stateList[it] = true
        }
        updateListener.invoke()
    }

    fun removeAllItems() {
        stateList.keys.forEach {
            stateList[it] = false
        }
        updateListener.invoke()
    }

    /**
     * Ids missing from the map read as unselected.
     */
    fun isItemSelected(roomId: Long) = stateList[roomId] ?: false

    fun changeItemState(roomId: Long, state: Boolean) {
        stateList[roomId] = state
        updateListener.invoke()
    }

}
