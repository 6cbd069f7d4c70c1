package com.solviria.eventsthatflow.user

import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin

/**
 * True only when a cached seminar exists and its companyWheels list is not empty.
 */
val isEnterpriseAccount get() = UserSessionHelper.getSeminarCache()?.companyWheels?.isNotEmpty() == true
val isCurrentUserAdmin: Boolean get() = UserSessionHelper.getSeminarCache()?.isCurrentUserAdmin() ?: false
/**
 * Forced community mode disables event content no matter the seminar setting.
 */
val isEventContentDisable get() = AppBuildConfig.get().FORCE_COMMUNITY_MODE || SeminarUtils.isSeminarContentDisable
