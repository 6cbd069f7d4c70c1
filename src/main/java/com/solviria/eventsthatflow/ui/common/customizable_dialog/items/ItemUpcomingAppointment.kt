package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 *  Item for displaying an upcoming appointment
 */
data class ItemUpcomingAppointment (
    var date: Spanned? = null,
    @StringRes var dateRes: Int? = null,
    var bodyText: Spanned? = null,
    @StringRes var bodyTextRes: Int? = null,
    var organizer: Spanned? = null,
    @StringRes var organizerRes: Int? = null,
    var location: Spanned? = null,
    @StringRes var locationRes: Int? = null,
    var status: Spanned? = null,
    @StringRes var statusRes: Int? = null,
    @ColorRes var statusColorRes: Int? = null,
    var isInScrollableParent: Boolean = false,
)
