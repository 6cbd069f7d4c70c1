/*
 * Follows a location post from the composer to the feed. The test turns location on in
 * Robolectric's LocationManager shadow, opens the composer, moves to ShareLocationActivity and
 * answers its permission request. It then feeds a location fix straight into that activity's
 * private callback, which it reads by reflection. The sharing screen's result goes to the
 * composer, which must show one map attachment. After sending, the stored thread must carry the
 * text, the type, the coordinates and an uploaded picture, and the feed row must show a location
 * icon next to a picture.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.ShareLocationActivity
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** A post with the user's location: shared from the location screen, sent, then shown in the feed. */
@RunWith(RobolectricTestRunner::class)
class FeedLocationPostTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sharedLocationIsPostedAndShowsInTheFeed() {
        // the device's location is on
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        val (main, create) = CreateFeedPostTest.openComposer()
        type(create, "Meet us by the river")
        create.findViewById<View>(R.id.ib_create_feed_location).performClick()

        // Takes the ShareLocationActivity that the composer's location button started.
        val share = opened(ShareLocationActivity::class.java)
        share.findViewById<View>(R.id.btnShareLocation).performClick()
        // Runs pending work so the permission request has been made before it is read back.
        ProgramRun.idle()
        // the device asks for the location permission; the user allows it
        val asked = shadowOf(share).lastRequestedPermission
        // Fine and coarse location are both requested, in this order.
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        // The shadow grant makes later permission checks pass, and the explicit
        // onRequestPermissionsResult call delivers the answer that Robolectric does not send on
        // its own.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        share.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // the location client (no location service here) hands the fix it was asked for
        val callback = ProgramRun.await {
            ShareLocationActivity::class.java.getDeclaredField("sendLocationCallback")
                .apply { isAccessible = true }.get(share) as LocationCallback?
        }
        // Delivers one fix with the coordinates that the stored post is checked against later.
        callback.onLocationResult(LocationResult.create(listOf(Location("gps").apply { latitude = 38.7077; longitude = -9.1365 })))
        ProgramRun.await { share.isFinishing.takeIf { it } }
        val shared = shadowOf(share)
        // The sharing screen's result is handed to the composer as it would arrive, since
        // Robolectric does not route it.
        shadowOf(create).receiveResult(share.intent, shared.resultCode, shared.resultIntent)

        // the composer shows the place's map picture (served on this machine) once laid out
        ProgramRun.await {
            // Each try advances the main looper by one 16 ms frame so layout and image loading can
            // run. The wait ends once the single attachment has a drawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            create.findViewById<ViewGroup>(R.id.ll_create_feed_attachments).takeIf { it.childCount == 1 }
                ?.findViewById<ImageView>(R.id.iv_attachment_image)?.drawable
        }
        // Saves a capture of the composer under this name, with the map attachment in place.
        ProgramRun.png(create, "feed-location-post")
        ok(create)
        ProgramRun.await { create.isFinishing.takeIf { it } }
        val stored = records("FeedThreads").last()
        assertEquals("Meet us by the river", stored["Name"].asString)
        assertEquals("Location", stored["ActivityFeedAttachmentType"].asString)
        // Coordinates are compared within 1e-4 degrees, so small rounding in storage still passes.
        assertEquals(38.7077, stored["Latitude"].asDouble, 1e-4)
        assertEquals(-9.1365, stored["Longitude"].asDouble, 1e-4)
        // its picture: the place's static map (64 x 32 as served here), uploaded with the post
        val picture = URL(stored["ImagePath"].asString).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(64 to 32, picture.width to picture.height)

        val posted = shadowOf(create)
        // The composer's result goes to the feed so the feed can show the new post.
        shadowOf(main).receiveResult(create.intent, posted.resultCode, posted.resultIntent)
        awaitSeen(main, "Meet us by the river")
        // its row in the feed is a location's, with the map picture the post was stored with
        ProgramRun.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val list = main.findViewById<RecyclerView>(R.id.recycler)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> "Meet us by the river" in seen(row) }
                ?.findViewById<View>(R.id.location_icon)?.takeIf { it.isShown }
                ?.let { icon -> (icon.parent.parent as View).findViewById<ImageView>(R.id.content).drawable }
        }
    }
}
