/*
 * Rebuilds a vertical list of home-page sections, each made of a header followed by its materials
 * and links as tappable rows. setSectionList filters the incoming sections on the IO dispatcher,
 * skips the rebuild when the filtered result equals the last one, then merges each section's
 * materials and links, sorts them by ordinal and adds them with dividers between neighbours. Each
 * row kind is built by its own factory method, which inflates a layout, fills it and routes taps
 * to the single ClickListener. That listener is read only when a tap happens, while
 * appearanceColor is read only when rows are built, so set the colour before the list.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.domain.model.EventShortInfo
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.domain.model.type.HomeSectionLinkToTypes
import com.solviria.eventsthatflow.domain.model.type.HomeSectionTypes
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.material.MaterialUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show

import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class HomeSectionListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Captured once per instance; event rows use it only for the time-zone suffix after the start
     * time.
     */
    private val displayTimeZone = appDisplayTimeZone
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Every tap handler calls this with a safe call, so taps before a listener is set do nothing.
     */
    private var clickListener: ClickListener? = null
    /**
     * Last filtered list that was rendered; setSectionList compares against it to skip identical
     * rebuilds.
     */
    private var homeSectionList = listOf<HomeSection>()
    /**
     * Holds the most recent location row built by setSectionList and is exposed through location.
     */
    private var locationView: AppMapLocationView? = null
    /**
     * When set, overrides the per-kind appearance colours for names and fallback avatars. Changing
     * it later does not recolour rows that were already built.
     */
    var appearanceColor: Int? = null

    /**
     * Looked up once when the view is created, so later appearance changes reach only new
     * instances.
     */
    private val attendeeAppearance: Appearance = AppearanceHandler.getAppearance("PEOPLE_IPHONE")
    private val facilitatorAppearance: Appearance = AppearanceHandler.getAppearance("SPEAKERS_IPHONE")
    private val scheduleAppearance: Appearance = AppearanceHandler.getAppearance("SCHEDULE_IPHONE")
    init {
        orientation = VERTICAL
    }

    /**
     * Forces the measured width to be exactly the available width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the size carried by the incoming width spec but switches its mode to EXACTLY.
        // Under an AT_MOST parent, children are then laid out against the full width instead of
        // wrapping. Height measurement is passed through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    /**
     * Null until a location link has been rendered.
     */
    val location: View?
        get() = locationView

    fun setOnSeminarModalityClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * build sections according the data and customize with correspond listeners/actions
     */
    suspend fun setSectionList(homeSectionList: List<HomeSection>) {

        // Filter out section types that are not implemented and sections without content
        val newList = withContext(Dispatchers.IO) {
            // A section is kept only if its type is not excluded and it has at least one material,
            // at least one link, or HTML text that is not blank. For example, a section with no
            // materials, no links and a textHtml of only spaces is dropped.
            homeSectionList
                    .filterNot { isNotImplemented(it.sectionType) }
                    .filter {
                        it.materials.isNotEmpty()
                                || it.links.isNotEmpty() || !it.textHtml.isNullOrBlank()
                    }
        }

        // Uses list equality, so it relies on HomeSection equals. An empty result on the first
        // call also matches the initial empty list and returns without touching the views.
        if (this.homeSectionList == newList) {
            return
        }

        // Old rows are discarded and the stored list is replaced before any new view is built.
        this.removeAllViews()
        this.homeSectionList = newList
        for (section in newList) {

            // Each row is paired with its ordinal so that materials and links can be interleaved
            // in a single order.
            val sectionViewsQueue = arrayListOf<Pair<View, Int>>()
            val sectionHeaderView = makeSectionHeader(section.title, section.textHtml).apply {
                val sectionParams = layoutParams as LinearLayout.LayoutParams
                // childCount here is this list's own child count, because the header is typed as
                // View. The first section therefore gets a 15dp top margin and later ones get
                // 50dp. The cast works because makeSectionHeader assigns LinearLayout params.
                sectionParams.topMargin = getDip(if (childCount == 0) 15 else 50)
                layoutParams = sectionParams
            }
            addView(sectionHeaderView)

            // Make materials
            for (material in section.materials) {
                val sectionItemView = makeMaterialSectionItem(material).also {
                    it.setOnClickListener { clickListener?.onSeminarModalityClick(it, material) }
                }

                // A missing ordinal counts as 0, which puts that row among the first after
                // sorting.
                sectionViewsQueue.add(Pair(sectionItemView, material.ordinal ?: 0))
            }

            // Make links
            for (link in section.links) {
                // A row is built only when the link carries the payload matching its type. A null
                // payload yields no view, and the link is silently skipped.
                val view: View? = when (link.linkToType) {
                    HomeSectionLinkToTypes.USER -> link.user?.let { makeAttendeeItemView(it) }
                    HomeSectionLinkToTypes.FACILITATOR -> link.facilitator?.let { makeFacilitatorItemView(it) }
                    HomeSectionLinkToTypes.EVENT -> link.event?.let { makeEventItemView(it) }
                    HomeSectionLinkToTypes.LOCATION -> link.location?.let { location ->
                        makeLocationItemView(location, link).also { locationView = it }
                    }
                    HomeSectionLinkToTypes.SPONSOR -> link.sponsor?.let { makeSponsorItemView(it) }
                    else -> {
                        L.e("Home section link type is unknown!")
                        null
                    }
                }

                if (view != null) {
                    // Only a child with the clickable_container id reports onLinkClick; layouts
                    // without that id attach nothing here.
                    view.findViewById<View>(R.id.clickable_container)?.setOnClickListener {
                        clickListener?.onLinkClick(it, link)
                    }

                    sectionViewsQueue.add(Pair(view, link.ordinal ?: 0))
                }
            }

            // sortedBy is stable, so rows with equal ordinals keep their insertion order,
            // materials before links. For example, material(2), linkA(1) and linkB(null→0) end up
            // as linkB, linkA, material.
            withContext(Dispatchers.IO) {
                sectionViewsQueue
                        .sortedBy { it.second }
                        .map { it.first }
            }.forEachIndexed { index, view ->
                addView(view)
                // Adds a divider after every row except the last. With three rows, dividers follow
                // indices 0 and 1 only.
                if (index < sectionViewsQueue.count() - 1) {
                    addView(makeMaterialDivider())
                }
            }
        }
    }

    /**
     * Has the same effect as assigning appearanceColor directly; it must happen before
     * setSectionList to affect the rows.
     */
    fun setCompanyAppearanceColor(appearanceColor: Int) {
        this.appearanceColor = appearanceColor
    }

    /**
     * Returns true for the four section types that are never rendered; their sections are dropped
     * before the content check.
     */
    private fun isNotImplemented(type: Int?): Boolean {
        return type == HomeSectionTypes.announcements
                || type == HomeSectionTypes.programs
                || type == HomeSectionTypes.systems
                || type == HomeSectionTypes.unknown
    }

    private fun makeLocationItemView(location: Location, link: HomeSectionLink): AppMapLocationView {
        // Collects the address parts and coordinates at scale 1; its uri is read once, when the
        // map view loads.
        val locationUrlBuilder = GoogleStaticMaps().apply {
            this.country = location.country
            this.zipCode = location.zipCode
            this.state = location.state
            this.city = location.city
            this.address = location.address
            this.latitude = location.latitude
            this.longitude = location.longitude
            this.scale = 1
        }
        // Joins the non-empty address, state and city in that order with ", ". For example,
        // address "5 Main St", an empty state and city "Springfield" give "5 Main St,
        // Springfield". If all three are empty, the marker text is an empty string.
        val addressForMarker = StringBuilder().apply {
            if (!location.address.isNullOrEmpty()) {
                append(location.address)
            }
            if (!location.state.isNullOrEmpty()) {
                if (isNotEmpty()) {
                    append(", ")
                }
                append(location.state)
            }
            if (!location.city.isNullOrEmpty()) {
                if (isNotEmpty()) {
                    append(", ")
                }
                append(location.city)
            }
        }

        return AppMapLocationView(context).apply {
            // Every location row gets this same id, so several location links produce views that
            // share one id.
            id = R.id.room_location_view
            load(locationUrlBuilder.uri)
            setAddress(addressForMarker.toString())
            setName(link.name)
            setOnClickListener {
                clickListener?.onLinkClick(it, link)
            }
            // Colour comes from the guides appearance on each call and ignores appearanceColor.
            setColor(AppearanceHandler.getAppearance("GUIDES_IPHONE").mainColor)
        }
    }

    private fun makeSponsorItemView(sponsor: CompanySponsor): View {
        val sponsorView = layoutInflater.inflate(R.layout.home_section_sponsor, this, false) as ImageView

        return sponsorView.apply {
            // With no image URL, shows a fixed placeholder icon on a white_tree background;
            // otherwise Glide loads the URL with white_tree as the placeholder.
            when {
                // Case for lack of image
                sponsor.imageUrl.isNullOrEmpty() -> {
                    setImageResource(R.drawable.ic_companies_no_image)
                    setBackgroundColor(ContextCompat.getColor(context, R.color.white_tree))
                }
                // Case when ImageUrl is exist
                else -> {
                    GlideApp.with(context)
                            .load(sponsor.imageUrl)
                        .placeholder(R.color.white_tree)
                            .into(sponsorView)
                }
            }
            // Only the sponsor ID is reported, not the view or the link.
            sponsorView.setOnClickListener { clickListener?.onCompanySponsorDetailClick(sponsor.sponsorID) }
        }
    }

    /**
     * Creates attendee view with public profile.
     */
    private fun makeAttendeeItemView(user: User): View {
        val userView = layoutInflater.inflate(R.layout.list_item_seminar_user_home, this, false) as ConstraintLayout

        val avatarView = userView.findViewById<ImageView>(R.id.avatar)
        val usernameView = userView.findViewById<TextView>(R.id.username)
        val positionView = userView.findViewById<TextView>(R.id.position)
        val companyView = userView.findViewById<TextView>(R.id.companies)

        usernameView.text = user.fullName
        // The name uses the company colour when one was set, otherwise the attendee appearance
        // colour.
        usernameView.setTextColor(appearanceColor ?: attendeeAppearance.mainColor)
        positionView.setTextOrHide(user.position)
        companyView.setTextOrHide(user.company)

        // Dynamic chain for support case when some of the guys do not have position or company
        with(ConstraintSet()) {
            clone(userView)
            when {
                // When both position and company are null or empty, the name is pinned to the
                // avatar's top and bottom, which centres it vertically. Otherwise only the top is
                // pinned, so the other lines can sit below it. applyTo overwrites the cloned
                // constraints.
                user.position.isNullOrEmpty() && user.company.isNullOrEmpty() -> {
                    connect(usernameView.id, ConstraintSet.TOP, avatarView.id, ConstraintSet.TOP)
                    connect(usernameView.id, ConstraintSet.BOTTOM, avatarView.id, ConstraintSet.BOTTOM)
                }
                else -> connect(usernameView.id, ConstraintSet.TOP, avatarView.id, ConstraintSet.TOP)
            }
            applyTo(userView)
        }

        // If the icon fails to load, a DefaultAvatarDrawable with the user's initials is drawn in
        // the same colour as the name.
        GlideApp.with(avatarView)
            .load(user.iconPath)
            .error(DefaultAvatarDrawable(appearanceColor ?: attendeeAppearance.mainColor, text = user.getInitials()))
            .fitCenter().into(avatarView)

        userView.setOnClickListener { clickListener?.onProfileClick(user.id) }
        return userView
    }

    /**
     * Create facilitators view with basic information.
     */
    private fun makeFacilitatorItemView(facilitator: FacilitatorItem): View {
        val facilitatorView = layoutInflater.inflate(R.layout.list_item_facilitator_home, this, false) as ConstraintLayout

        val iconImageView = facilitatorView.findViewById<ImageView>(R.id.facilitator_icon)
        val nameTextView = facilitatorView.findViewById<TextView>(R.id.facilitator_name)
        val positionTextView = facilitatorView.findViewById<TextView>(R.id.facilitator_position)

        nameTextView.text = facilitator.fullName
        nameTextView.setTextColor(appearanceColor ?: facilitatorAppearance.mainColor)
        positionTextView.setTextOrHide(facilitator.title)

        // Follows the same rule as attendee rows: a missing title centres the name on the icon,
        // otherwise only the top edge is pinned.
        with(ConstraintSet()) {
            clone(facilitatorView)
            when {
                facilitator.title.isNullOrEmpty() -> {
                    connect(nameTextView.id, ConstraintSet.TOP, iconImageView.id, ConstraintSet.TOP)
                    connect(nameTextView.id, ConstraintSet.BOTTOM, iconImageView.id, ConstraintSet.BOTTOM)
                }
                else -> {
                    connect(nameTextView.id, ConstraintSet.TOP, iconImageView.id, ConstraintSet.TOP)
                }
            }
            applyTo(facilitatorView)
        }

        // The Glide request is tied to this list view rather than to the image view.
        GlideApp.with(this)
            .load(facilitator.iconPath)
            .error(DefaultAvatarDrawable(appearanceColor ?: facilitatorAppearance.mainColor, text = facilitator.initials))
            .fitCenter().into(iconImageView)

        // The !! runs at tap time, so a facilitator with a null id throws a NullPointerException
        // only when the row is tapped.
        facilitatorView.setOnClickListener { clickListener?.onSpeakerDetails(facilitator.id!!) }
        return facilitatorView
    }

    private fun makeEventItemView(event: EventShortInfo): View {
        val eventView = layoutInflater.inflate(R.layout.list_item_event_home, this, false)

        val eventDateTextView = eventView.findViewById<TextView>(R.id.event_date)
        val eventNameTextView = eventView.findViewById<TextView>(R.id.event_name)
        val eventSubTitleTextView = eventView.findViewById<TextView>(R.id.event_subtitle)
        val eventLocationTextView = eventView.findViewById<TextView>(R.id.event_location)

        // startDate is read as a UTC instant and formatted in UTC as full weekday, 12-hour time
        // and am/pm marker, then lowercased, for example "monday | 09:30 am".
        val dayOfWeek = DateTime(event.startDate, DateTimeZone.UTC)
            .toString("EEEEE | hh:mm aa")
            .lowercase(Locale.ENGLISH)
        // Takes the short daylight-time display name of the app display zone, uppercased. When no
        // display zone is set, the suffix is empty and only the trailing space remains.
        val timeZone = displayTimeZone?.toTimeZone()?.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH)?.uppercase(
            Locale.ENGLISH) ?: ""

        eventDateTextView.text = "$dayOfWeek $timeZone"
        eventNameTextView.text = event.name
        eventNameTextView.setTextColor(appearanceColor ?: scheduleAppearance.mainColor)
        eventSubTitleTextView.setTextOrHide(event.subtitle)

        // A blank location hides the text view. Otherwise the pin icon is tinted greyish_brown
        // with MULTIPLY and placed to the left of the text.
        if (event.location.isNullOrBlank()) {
            eventLocationTextView.gone()
        } else {
            eventLocationTextView.text = event.location
            ContextCompat.getDrawable(context, R.drawable.ic_location)?.apply {
                colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.greyish_brown), PorterDuff.Mode.MULTIPLY)
                eventLocationTextView.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
            }
        }

        eventView.setOnClickListener { clickListener?.onSessionClickListener(event.id) }

        return eventView
    }

    /**
     * Makes home section container with proper title and text view
     */
    private fun makeSectionHeader(title: String?, textHtml: String?): View {
        // A null title or text becomes an empty string. These params are LinearLayout params,
        // which the margin cast in setSectionList depends on.
        return (layoutInflater.inflate(R.layout.home_section_container, this, false) as HomeSectionView).apply {
            setSection(title ?: "", textHtml ?: "")
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Makes home section item which holds iconPath, title and subtitle
     */
    private fun makeMaterialSectionItem(material: SeminarModality): View {
        // Created in code rather than inflated, so it picks up no layout params from this parent.
        val itemView = HomeSectionItemView(context).apply {
            // Apply the custom appearance color, if any
            appearanceColor?.let { setAppearance(it) }

            // Check opened modality
            if (MaterialUtils.isMaterialSupportOptionMenu(material.modality?.openModality)) {
                // The options button is shown only when MaterialUtils reports that the open
                // modality supports an option menu; otherwise it keeps its default visibility.
                optionsButton.show()
                optionsButton.setOnClickListener { clickListener?.onSeminarModalityOptionMenuClicked(material) }
            }
            // Icon path and modality name come from the nested modality and are null when it is
            // absent.
            setMaterial(material.modality?.activityTypeIconPath, material.name, material.modality?.name)
        }
        return itemView
    }

    private fun makeMaterialDivider(): View {
        // Inflated without attaching; setSectionList adds it between rows.
        return layoutInflater.inflate(R.layout.home_section_divider, this, false)
    }

    /**
     * Receives one callback per row kind: material taps and their option menus, link containers,
     * attendees, facilitators, events and sponsors.
     */
    interface ClickListener {
        fun onSeminarModalityClick(view: View, modality: SeminarModality)

        fun onSeminarModalityOptionMenuClicked(modality: SeminarModality)

        fun onLinkClick(view: View, link: HomeSectionLink)

        fun onProfileClick(userId: Long)

        fun onSpeakerDetails(spekerId: Long)

        fun onSessionClickListener(eventId: Long)

        fun onCompanySponsorDetailClick(sponsorID: Long)
    }
}
