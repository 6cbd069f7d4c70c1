/*
 * Value type for one in-app notification, holding its text, an optional image, callbacks and a
 * seminar id. Identity rests only on type, body, title and seminarId, so notifications that differ
 * only in image or callbacks count as equal.
 */
package com.solviria.eventsthatflow.notification_in_app.model

import android.app.Activity

data class InAppNotification(
    val type: String,
    val body: String,
    val title: String? = null,
    val imageUrl: String? = null,
    val openClick: ((Activity) -> Unit)? = null,
    val closeClick: (() -> Unit)? = null,
    val seminarId: Long? = null,
    val inAppNotificationData: (() -> InAppNotificationData)? = null,
) {
    // 이미지 URL과 콜백은 비교에서 제외
    override fun hashCode(): Int =
        type.hashCode() * 31 + body.hashCode() * 31 + (title?.hashCode() ?: 0) * 31 +
            (seminarId?.hashCode() ?: 0) * 31

    /**
     * Compares the same four fields that hashCode mixes, so equal objects get equal hashes; the
     * image URL and the three lambdas never affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is InAppNotification) return false
        if (type != other.type) return false
        if (body != other.body) return false
        if (title != other.title) return false
        return seminarId == other.seminarId
    }

    // 앱 업데이트 알림은 자동으로 닫히지 않음
    fun isAutoClosable(): Boolean = when (type) {
        "AppUpdateNotification" -> false
        else -> true
    }
}
