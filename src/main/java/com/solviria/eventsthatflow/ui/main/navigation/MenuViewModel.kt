/*
 * Turns the seminar wheels for the company or the event menu into drawer items. Because menuItems
 * maps originalMenuItems during construction, the lazy block runs then and loadMenuItems
 * subscribes to the use case, tracked in disposables. Each emitted list replaces the LiveData
 * value and passes through mapToView. Load errors are only logged, so the list stays unset.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.domain.interactor.GetAppMenuObservableUseCase
import com.solviria.eventsthatflow.domain.model.SeminarWheel
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem
import com.solviria.eventsthatflow.ui.main.navigation.model.FontIcon
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign

class MenuViewModel(
    private val isCompany: Boolean,
    private val getMenuItemsUseCase: GetAppMenuObservableUseCase
) : BaseViewModel() {

    private val originalMenuItems: MutableLiveData<List<SeminarWheel>> by lazy {
        val data = MutableLiveData<List<SeminarWheel>>()
        loadMenuItems()
        data
    }

    val menuItems: LiveData<List<DrawerMenuItem>> =
        originalMenuItems.map { wheels ->

            val items = wheels.map(::mapToView).toMutableList()
            // The availability item is added only if the cache flag is set and the anchor entry
            // exists; otherwise the mapped wheels pass through unchanged.
            if (isRoomForReservationsAvailable()) {
                findAppointmentViewAvailabilityIndex(items)?.let {
                    items.add(it, FAKE_MENU_ITEM_BOOK_ROOM_VIEW_AVAILABILITY)
                }
            }

            items.toList()
        }

    private fun loadMenuItems() {
        disposables += getMenuItemsUseCase.run(isCompany).subscribe(
            {
                originalMenuItems.value = it
            }, { e ->
                L.log(e)
            }
        )
    }

    private fun isRoomForReservationsAvailable(): Boolean {
        // A missing seminar cache counts as no reservation room.
        return UserSessionHelper.getSeminarCache()?.roomForReservationExists ?: false
    }

    /**
     * Returns the slot after the anchor. For example, codes [A, BOOK_ROOM_IPHONE_ALL, C] give
     * index 1, so 2 is returned and the item lands before C; no match yields null.
     */
    private fun findAppointmentViewAvailabilityIndex(items: List<DrawerMenuItem>): Int? {
        val index = items.indexOfFirst {
            it.code == "BOOK_ROOM_IPHONE_ALL"
        }
        val found = index != -1
        return if (found) {
            index + 1
        } else {
            null
        }
    }

    private fun mapToView(wheel: SeminarWheel): DrawerMenuItem {
        val code = wheel.code
        val name = wheel.name
        val navigationData = wheel.navigationData
        val iconUrl = wheel.iconUrl
        val fontIconCode = wheel.iconCode
        return DrawerMenuItem(
            code = code,
            name = name,
            navigationData = navigationData,
            iconUrl = iconUrl,
            iconCode = fontIconCode?.let(::createFont),
            ordinal = wheel.ordinal,
            parentCode = wheel.parentCode,
            iconResId = wheel.getIconResId()
        )
    }

    private fun createFont(iconCode: String): FontIcon? {
        // Only the first character of the code becomes the glyph; an empty code gives null.
        return iconCode.getOrNull(0)?.let { FontIcon(it) }
    }
}
