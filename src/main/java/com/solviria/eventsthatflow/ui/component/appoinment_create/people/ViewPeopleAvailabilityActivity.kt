/*
 * Screen that shows people's availability, one tab per date, for an appointment being created.
 * onCreate reads people, location, detail and room-reservation user id from the intent and passes
 * them to the presenter, which then calls back through the view methods to toggle loading, build
 * the date pages, show the empty state or reveal the Update button. Duration changes and conflicts
 * coming in through OnDurationChangeListener are forwarded to the same presenter. The edited
 * detail goes back to the caller as the activity result under the same extra key it arrived with.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.presenter.ViewPeopleAvailabilityPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.view.ViewPeopleAvailabilityView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.ui.widget.NonSwipeableViewPager
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show
import io.supercharge.shimmerlayout.ShimmerLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ViewPeopleAvailabilityActivity : AdminActivity(), ViewPeopleAvailabilityView, OnDurationChangeListener {

    private val presenter = lazy { ViewPeopleAvailabilityPresenter(this) }

    /**
     * Views are looked up lazily on first access, so none may be touched before setContentView in
     * onCreate.
     */
    private val loadingShimmerView: ShimmerLayout by lazy { findViewById<ShimmerLayout>(R.id.shimmerFrameLayout_view_availability_loading) }

    private val tabLayout: AppSmartTabLayout by lazy { findViewById<AppSmartTabLayout>(R.id.tabLayout_availability_all) }
    private val viewPager: NonSwipeableViewPager by lazy { findViewById<NonSwipeableViewPager>(R.id.nonSwipeableViewPager_availability_all) }

    private val progress: View by lazy { findViewById<View>(R.id.progress) }
    private val emptyView: EmptyView by lazy { findViewById<EmptyView>(R.id.emptyView_view_people_availability) }
    private val toolbar: AppToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_people_availability_all)
        findViewById<View>(R.id.main_content).applyEdgeToEdge()
        changeStatusBarIconToLight()

        // A missing people extra becomes an empty list rather than null.
        presenter.value.setPeople(intent.getParcelableArrayListExtra(EXTRA_USERS_TO_SEE_AVAILIBILITY) ?: arrayListOf<PersonWithAvailabilityData>())
        presenter.value.setLocation(intent.getParcelableExtra(EXTRA_USERS_APPOINTMENT_LOCATION))
        // Yields null when the extra is absent; an extra of another type would throw
        // ClassCastException.
        presenter.value.setDetail(intent.getSerializableExtra(EXTRA_USERS_APPOINTMENT_DETAIL) as Detail?)
        // Bundle.getLong returns 0 for an absent key, so this is null only when the intent carries
        // no extras at all.
        presenter.value.setRoomReservationUserId(intent.extras?.getLong(EXTRA_ROOM_RESERVATION_USER_ID))
        // Runs after the four setters, so the presenter has every intent input when it prepares
        // data.
        presenter.value.prepareData()

        toolbar.showArrow()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(R.string.availability)
        // The Update button is registered and then hidden at once; it appears only when the
        // presenter calls showUpdateOption.
        toolbar.setOkButton(R.string.update, {
            presenter.value.updateDetails()
        })
        toolbar.hideOkButton()

        appBar.applyOnlyPaddingSystemWindows(top = true)
        appBar.setBackgroundColor(appearance.mainColor)
        tabLayout.setBackgroundColor(appearance.mainColor)

        emptyView.enableMonochromeIcon(appearance.isDefaultColor.not())
    }

    override fun onDestroy() {
        // Lets the presenter release its work before the activity itself is torn down.
        presenter.value.onDestroy()
        super.onDestroy()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingShimmerView.visibility = View.VISIBLE
            loadingShimmerView.startShimmerAnimation()
        } else {
            loadingShimmerView.stopShimmerAnimation()
            loadingShimmerView.visibility = View.GONE
        }
    }

    override fun showUpdateOption() {
        toolbar.showOkButton()
    }

    /**
     * Without a chosen date index, the pager opens on the first date; false jumps there without a
     * scroll animation.
     */
    override fun createPages(people: List<PersonWithAvailabilityData>, dates: List<Calendar>, location: Location?, detail: Detail?, detailDateIndex: Int?, roomReservationUserId: Long?) {
        viewPager.adapter = AvailabilityByDatePagerAdapter(supportFragmentManager, people, dates, location, detail, roomReservationUserId)
        tabLayout.setViewPager(viewPager)
        viewPager.setCurrentItem(detailDateIndex ?: 0, false)
    }

    override fun passUpdatedDetails(detail: Detail?) {
        // The result reuses the input detail key, so the caller reads the updated detail the same
        // way it supplied it.
        val extras = Intent().apply {
            putExtra(ViewPeopleAvailabilityActivity.EXTRA_USERS_APPOINTMENT_DETAIL, detail)
        }
        setResult(RESULT_OK, extras)
        finish()
    }

    /**
     * Called by the date pages as their listener; the activity only relays to the presenter.
     */
    override fun onDurationChange(previousDuration: Int, details: Detail) {
        presenter.value.onDurationChange(previousDuration, details)
    }

    override fun onConflictsAppear() {
        presenter.value.onConflictsAppear()
    }

    override fun showProgress(flag: Boolean) {
        progress.show(flag)
    }

    /**
     * The tab strip is hidden together with the empty state so no empty tabs are shown.
     */
    override fun showEmpty(isEmpty: Boolean) {
        emptyView.show(isEmpty)
        if (isEmpty){
            tabLayout.visibility = View.GONE
        }else{
            tabLayout.visibility = View.VISIBLE
        }
    }

    override fun showConflictDialog(timeForAllTimestampList: List<Long>, conflictedUsersFullName: ArrayList<String>, conflictHardStopMode: Boolean) {
        // No conflict dialog on this screen
    }


    companion object {
        const val EXTRA_USERS_TO_SEE_AVAILIBILITY = "com.solviria.eventsthatflow.USERS_TO_SEE_AVAILIBILITY"
        const val EXTRA_USERS_APPOINTMENT_LOCATION = "com.solviria.eventsthatflow.USERS_APPOINTMENT_LOCATION"
        const val EXTRA_USERS_APPOINTMENT_DETAIL = "com.solviria.eventsthatflow.USERS_APPOINTMENT_DETAIL"
        const val EXTRA_ROOM_RESERVATION_USER_ID = "com.solviria.eventsthatflow.EXTRA_ROOM_RESERVATION_USER_ID"

        const val REQUEST_CODE = 64

        /**
         * People are sorted by fullname before being packed, using String's natural order, so
         * uppercase sorts before lowercase: "adam" and "Zed" become "Zed", "adam".
         */
        fun getIntent(activity: Activity, persons: List<PersonWithAvailabilityData>, location: Location?, detail: Detail?, roomReservationUserId: Long?): Intent {

            return Internal.createIntent(
                    activity,
                    ViewPeopleAvailabilityActivity::class.java,
                    arrayOf(EXTRA_USERS_TO_SEE_AVAILIBILITY to persons.sortedBy { it.fullname },
                    EXTRA_USERS_APPOINTMENT_LOCATION to location,
                    EXTRA_USERS_APPOINTMENT_DETAIL to detail,
                    EXTRA_ROOM_RESERVATION_USER_ID to roomReservationUserId)
            )
        }

    }

    /**
     * Pager with one page per entry in dates; each page is a fragment built on demand for that
     * date with the full user list, location, detail and reservation user id.
     */
    class AvailabilityByDatePagerAdapter(
            manager: FragmentManager,
            private val users: List<PersonWithAvailabilityData>,
            private val dates: List<Calendar>,
            private val location: Location?,
            private val details: Detail?,
            private val roomReservationUserId: Long?,
            dateFormat: String = "EEE, dd MMM",
            timezone: String = "GMT"
    ) : FragmentStatePagerAdapter(manager) {

        /**
         * Titles use US English names and GMT, so a Calendar is labelled by its GMT day, which can
         * differ from its local day near midnight; the default pattern gives an abbreviated
         * weekday, two-digit day and abbreviated month.
         */
        private val dateFormat = SimpleDateFormat(dateFormat, Locale.US).apply { this.timeZone = TimeZone.getTimeZone(timezone) }

        override fun getItem(position: Int): Fragment {
            return ViewPeopleAvailabilityByDateFragment.instantiate(users, dates[position], location, details, roomReservationUserId)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return dateFormat.format(dates[position].time)
        }

        /**
         * An empty date list yields a pager with no pages.
         */
        override fun getCount(): Int = dates.size

    }
}
