/*
 * Maps one row of the home_section_links table through StorIO annotations: the link's section,
 * position, target type and name, plus nullable id columns for a facilitator, location, user,
 * event and sponsor. The five object properties in the class body are not columns, so they are not
 * stored. Assigning one copies its id into the matching underscore field, or nulls that field when
 * assigned null. Writing an underscore id directly does not load or clear the object, so the two
 * can disagree.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "home_section_links")
data class HomeSectionLinkEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "home_section_link_home_section_link_id", key = true)
    var id: Long?,

    @StorIOSQLiteColumn(name = "home_section_link_home_section_id")
    var sectionId: Long?,

    @StorIOSQLiteColumn(name = "home_section_link_ordinal")
    var ordinal: Int?,

    @StorIOSQLiteColumn(name = "home_section_link_link_to_type")
    var linkToType: String?,

    @StorIOSQLiteColumn(name = "home_section_link_name")
    var name: String?,

    @StorIOSQLiteColumn(name = "home_section_link_facilitator_id")
    var _facilitatorId: Long?,

    @StorIOSQLiteColumn(name = "home_section_link_location_id")
    var _locationId: Long?,

    @StorIOSQLiteColumn(name = "home_section_link_user_id")
    var _userId: Long?,

    @StorIOSQLiteColumn(name = "home_section_link_event_id")
    var _eventId: Long?,

    @StorIOSQLiteColumn(name = "home_section_link_sponsor_id")
    var _sponsorId: Long?
) {

    /**
     * Because these properties sit outside the constructor, the data class equals, hashCode and
     * copy ignore them, so a copy keeps the ids but starts with every object null.
     */
    var facilitator: FacilitatorItemEntity? = null
        set(value) {
            field = value
            _facilitatorId = value?.id
        }

    var location: LocationEntity? = null
        set(value) {
            field = value
            _locationId = value?.id
        }

    var user: HomeSectionUserEntity? = null
        set(value) {
            field = value
            _userId = value?.userId
        }

    var event: HomeSectionEventShortInfoEntity? = null
        set(value) {
            field = value
            _eventId = value?.eventID
        }

    var sponsor: CompanySponsorEntity? = null
        set(value) {
            field = value
            _sponsorId = value?.sponsorID
        }

}
