/*
 * Resolves a location's coordinates to an address on the IO dispatcher and stores it on the
 * fragment's post.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import android.location.Location
import com.solviria.eventsthatflow.utils.extention.getLocationAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommentsFragment.resolveAddress(location: Location) {
    post.address = withContext(Dispatchers.IO) {
        // With no attached context the safe call yields null, and that null is still assigned.
        context?.getLocationAddress(location.latitude, location.longitude)
    }
}
