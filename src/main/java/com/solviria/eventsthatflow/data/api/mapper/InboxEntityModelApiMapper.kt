/*
 * Turns an inbox message from the API into an InboxNotificationEntity. Most fields come from
 * customItems looked up by exact name. Dates are parsed with DateUtils, and the message text
 * depends on the "Type" item.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.entity.InboxEntityModelApi
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntity
import com.solviria.eventsthatflow.data.util.DateUtils

object InboxEntityModelApiMapper {

    /**
     * Lookups take the first custom item with a matching name, and a missing item gives null. A
     * non-numeric SeminarId gives null through toLongOrNull, and unparsable dates give null.
     * massNotificationId is the linkID of the first link whose type is "MassNotification".
     */
    fun map(model: InboxEntityModelApi) = model.run {
        InboxNotificationEntity(
                key = messageInstanceId,
                originalType = customItems.firstOrNull { it.name == "Type" }?.value,
                date = DateUtils.parseString(recievedDateTime)?.time,
                readDate = DateUtils.parseString(readDateTime)?.time,
                subject = subject,
                message = getMessage(model),
                deepLink = customItems.firstOrNull { it.name == "DeepLink" }?.value,
                seminarARSInstanceId = customItems.firstOrNull { it.name == "seminarARSInstanceId" }?.value,
                massNotificationId = messageLinks.firstOrNull { it?.messageLink?.linkType == "MassNotification" }?.messageLink?.linkID,
                seminarId = customItems.firstOrNull { it.name == "SeminarId" }?.value?.toLongOrNull()
        )
    }

    /**
     * For "ArsQuestionSet" messages the text is the value of the "Name" item; for any other or
     * missing type it is bodyHTML.
     */
    private fun getMessage(model: InboxEntityModelApi): String? {
        val type = model.customItems.firstOrNull { it.name == "Type" }
        return if (type?.value == "ArsQuestionSet") {
            model.customItems.firstOrNull { it.name == "Name" }?.value
        } else {
            model.bodyHTML
        }
    }
}
