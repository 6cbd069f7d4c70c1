/*
 * Runs a screen for picking a deep-link target. It lists every DeepLinkCategory, sends the chosen
 * category to the matching selector on the view, and turns the item that selector returns into a
 * DeepLinkCreationResult. A result given to init is stored and passed to whichever selector opens
 * next. Its own category's selector is also reopened right away.
 */
package com.solviria.eventsthatflow.ui.component.deep_link

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.deeplink.creator.AttendeeDeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.DigitalPrintDeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.MenuWheelDeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.ScheduleDeepLinkCreator
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.utils.SeminarUtils
import org.koin.core.inject

class SelectDeepLinkPresenter(_view: SelectDeepLinkView) : BasePresenter<SelectDeepLinkView>(_view) {

    /**
     * Read once when the presenter is built, so every link made here uses that seminar id.
     */
    private val seminarId: Long = SeminarUtils.getSeminarId()

    private val resProvider: ResProviderImpl by inject()

    /**
     * The earlier result from init, or null for a new link; it is passed unchanged to each
     * selector opened from this screen.
     */
    private var deepLink: DeepLinkCreationResult? = null

    fun init(deepLinkModel: DeepLinkCreationResult?) {
        getView()?.showDeepLinkCategories(DeepLinkCategory.values().toList())
        deepLink = deepLinkModel
        // Reopen the selector for the category of an already created link
        deepLinkModel?.apply {
            when (deepLinkCategory) {
                DeepLinkCategory.ATTENDEE -> getView()?.openAttendeeInstanceSelectorActivity(this)
                DeepLinkCategory.SCHEDULE -> getView()?.openScheduleInstanceSelectorActivity(this)
                DeepLinkCategory.MATERIAL -> getView()?.openMaterialInstanceSelectorActivity(this)
                DeepLinkCategory.MENU -> getView()?.openMenuInstanceSelectorActivity(this)
            }
        }
    }

    /**
     * Passes the result stored by init whatever item is chosen, so a result of one category can
     * reach a selector of another.
     */
    fun onDeepLinkCategoryItemSelected(item: DeepLinkCategory) {
        when (item) {
            DeepLinkCategory.ATTENDEE -> getView()?.openAttendeeInstanceSelectorActivity(deepLink)
            DeepLinkCategory.SCHEDULE -> getView()?.openScheduleInstanceSelectorActivity(deepLink)
            DeepLinkCategory.MATERIAL -> getView()?.openMaterialInstanceSelectorActivity(deepLink)
            DeepLinkCategory.MENU -> getView()?.openMenuInstanceSelectorActivity(deepLink)
        }
    }

    /**
     * A null event ends the screen with an empty result. eventId must be set here, because !!
     * throws otherwise; a missing name becomes an empty title.
     */
    fun onActivityResult(schedule: Event?) {
        schedule
            ?.let {
                getView()?.finishActivityWithDeepLinkResult(
                    with(ScheduleDeepLinkCreator(resProvider, seminarId, it.eventId!!)) {
                        DeepLinkCreationResult(
                            deepLinkCategory = DeepLinkCategory.SCHEDULE,
                            deepLink = deepLink,
                            itemTitle = it.name ?: "",
                            itemId = it.eventId!!
                        )
                    }
                )
            }
            ?: getView()?.finishActivityWithEmptyResult()
    }

    fun onActivityResult(material: MaterialItemViewModel?) {
        material
            ?.let {
                getView()?.finishActivityWithDeepLinkResult(
                    with(DigitalPrintDeepLinkCreator(resProvider, seminarId, it.id)) {
                        DeepLinkCreationResult(
                            deepLinkCategory = DeepLinkCategory.MATERIAL,
                            deepLink = deepLink,
                            itemTitle = it.title,
                            itemId = it.id
                        )
                    }
                )
            }
            ?: getView()?.finishActivityWithEmptyResult()
    }

    fun onActivityResult(attendee: SeminarUser?) {
        attendee
            ?.let {
                getView()?.finishActivityWithDeepLinkResult(
                    with(AttendeeDeepLinkCreator(resProvider, it.userId!!)) {
                        DeepLinkCreationResult(
                            deepLinkCategory = DeepLinkCategory.ATTENDEE,
                            deepLink = deepLink,
                            itemTitle = it.fullName ?: "",
                            itemId = it.userId!!
                        )
                    }
                )
            }
            ?: getView()?.finishActivityWithEmptyResult()
    }

    fun onActivityResult(menu: MenuWheelModel?) {
        menu
            ?.let {
                getView()?.finishActivityWithDeepLinkResult(
                    with(MenuWheelDeepLinkCreator(resProvider, seminarId, it.code)) {
                        DeepLinkCreationResult(
                            deepLinkCategory = DeepLinkCategory.MENU,
                            deepLink = deepLink,
                            itemTitle = it.name,
                            itemId = it.menuWheelID
                        )
                    }
                )
            }
            ?: getView()?.finishActivityWithEmptyResult()
    }
}
