/*
 * Holds one row of the rooms_with_reservation SQLite table, mapped through StorIO annotations,
 * together with three in-memory lists of availability, reservation and draft entries that have no
 * columns. When StorIO reads a row it builds the object through the annotated creator constructor.
 * That constructor fills only the column fields, so the lists start empty. The longer constructor
 * delegates to the creator and then attaches the lists. equals and hashCode both cover every
 * column field and all three lists, so two rooms with identical columns but different lists are
 * unequal.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * StorIO's annotation processor builds the read and write mapping from this table name and the
 * column annotations below, so each name string must match the table schema exactly.
 */
@StorIOSQLiteType(table = "rooms_with_reservation")
class RoomWithReservationModelEntity {

    /**
     * Because key = true, StorIO matches this column against the existing row when putting, which
     * keeps one row per roomId. The default 0 is a real key value, not a marker for a missing one.
     */
    @StorIOSQLiteColumn(name = "room_with_reservation_room_id", key = true)
    var roomId: Long = 0

    @StorIOSQLiteColumn(name = "room_with_reservation_seminar_id")
    var seminarId: Long? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_room_name_on_rental")
    var roomNameOnRental: String? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_rent_location_name")
    var rentLocationName: String? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_av_available")
    var avAvailable: Boolean? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_number_of_seats")
    var numberOfSeats: Int? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_room_image_url")
    var roomImageUrl: String? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_book_room_image_url")
    var bookRoomImageUrl: String? = null

    /**
     * The column name starts with rooms_with_reservation rather than room_with_reservation. It
     * must stay exactly as written to line up with the schema.
     */
    @StorIOSQLiteColumn(name = "rooms_with_reservation_book_room_image_tablet_url")
    var bookRoomImageTabletUrl: String? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_ordinal")
    var ordinal: Int? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_reservation_web_list_image_url")
    var reservationWebListImageUrl: String? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_reservation_web_details_image_url")
    var reservationWebDetailsImageUrl: String? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_room_map_image_url")
    var roomMapImageUrl: String? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_allow_to_book_many_times")
    var allowToBookManyTimes: Boolean? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_room_reservation_group_id")
    var roomReservationGroupId: Long? = null

    @StorIOSQLiteColumn(name = "room_with_reservation_floor")
    var floor: Int? = null

    /**
     * The six map coordinates are each stored in their own nullable float column, so any one of
     * them can be null on its own.
     */
    @StorIOSQLiteColumn(name = "room_with_reservation_room_on_map_info_top_left_x")
    var roomOnMapInfo_topLeftX: Float? = null
    @StorIOSQLiteColumn(name = "room_with_reservation_room_on_map_info_top_left_y")
    var roomOnMapInfo_topLeftY: Float? = null
    @StorIOSQLiteColumn(name = "room_with_reservation_room_on_map_info_bottom_right_x")
    var roomOnMapInfo_bottomRightX: Float? = null
    @StorIOSQLiteColumn(name = "room_with_reservation_room_on_map_info_bottom_right_y")
    var roomOnMapInfo_bottomRightY: Float? = null
    @StorIOSQLiteColumn(name = "room_with_reservation_room_on_map_info_center_x")
    var roomOnMapInfo_centerX: Float? = null
    @StorIOSQLiteColumn(name = "room_with_reservation_room_on_map_info_center_y")
    var roomOnMapInfo_centerY: Float? = null

    /**
     * Stored as a nullable Long. The unit is set by whatever writes it and is not interpreted
     * here.
     */
    @StorIOSQLiteColumn(name = "room_with_reservation_start_date")
    var startDate: Long? = null

    /**
     * This list and the two below carry no column annotation, so StorIO neither writes nor reads
     * them. On an object loaded from the database they stay empty until code assigns them.
     */
    var availables: List<RoomIndexAvailableModelEntity> = listOf()

    var reservations: List<RoomIndexReservationModelEntity> = listOf()

    var drafts: List<RoomIndexReservationDraftModelEntity> = listOf()

    /**
     * Leaves every field at its default: roomId is 0, every nullable column is null and all lists
     * are empty.
     */
    constructor()

    /**
     * StorIO calls this constructor when reading rows, passing one argument per annotated column.
     * Adding or removing a column field means changing this parameter list to match. It never sets
     * availables, reservations or drafts.
     */
    @StorIOSQLiteCreator
    constructor(roomId: Long, seminarId: Long?, roomNameOnRental: String?,
                rentLocationName: String?, avAvailable: Boolean?, numberOfSeats: Int?,
                roomImageUrl: String?, bookRoomImageUrl: String?, bookRoomImageTabletUrl: String?,
                ordinal: Int?, reservationWebListImageUrl: String?, reservationWebDetailsImageUrl: String?,
                roomMapImageUrl: String?, allowToBookManyTimes: Boolean?, roomReservationGroupId: Long?,
                floor: Int?, roomOnMapInfo_topLeftX: Float?, roomOnMapInfo_topLeftY: Float?,
                roomOnMapInfo_bottomRightX: Float?, roomOnMapInfo_bottomRightY: Float?, roomOnMapInfo_centerX: Float?,
                roomOnMapInfo_centerY: Float?, startDate: Long?) {
        this.roomId = roomId
        this.seminarId = seminarId
        this.roomNameOnRental = roomNameOnRental
        this.rentLocationName = rentLocationName
        this.avAvailable = avAvailable
        this.numberOfSeats = numberOfSeats
        this.roomImageUrl = roomImageUrl
        this.bookRoomImageUrl = bookRoomImageUrl
        this.bookRoomImageTabletUrl = bookRoomImageTabletUrl
        this.ordinal = ordinal
        this.reservationWebListImageUrl = reservationWebListImageUrl
        this.reservationWebDetailsImageUrl = reservationWebDetailsImageUrl
        this.roomMapImageUrl = roomMapImageUrl
        this.allowToBookManyTimes = allowToBookManyTimes
        this.roomReservationGroupId = roomReservationGroupId
        this.floor = floor
        this.roomOnMapInfo_topLeftX = roomOnMapInfo_topLeftX
        this.roomOnMapInfo_topLeftY = roomOnMapInfo_topLeftY
        this.roomOnMapInfo_bottomRightX = roomOnMapInfo_bottomRightX
        this.roomOnMapInfo_bottomRightY = roomOnMapInfo_bottomRightY
        this.roomOnMapInfo_centerX = roomOnMapInfo_centerX
        this.roomOnMapInfo_centerY = roomOnMapInfo_centerY
        this.startDate = startDate
    }

    /**
     * Passes all column values to the creator constructor first and then assigns the three lists.
     * This yields a fully populated room in one call.
     */
    constructor(roomId: Long, seminarId: Long?, roomNameOnRental: String?,
                rentLocationName: String?, avAvailable: Boolean?, numberOfSeats: Int?,
                roomImageUrl: String?, bookRoomImageUrl: String?, bookRoomImageTabletUrl: String?,
                ordinal: Int?, reservationWebListImageUrl: String?, reservationWebDetailsImageUrl: String?,
                roomMapImageUrl: String?, allowToBookManyTimes: Boolean?, roomReservationGroupId: Long?,
                floor: Int?, roomOnMapInfo_topLeftX: Float?, roomOnMapInfo_topLeftY: Float?,
                roomOnMapInfo_bottomRightX: Float?, roomOnMapInfo_bottomRightY: Float?, roomOnMapInfo_centerX: Float?,
                roomOnMapInfo_centerY: Float?, startDate: Long?,
                availables: List<RoomIndexAvailableModelEntity>,
                reservations: List<RoomIndexReservationModelEntity>,
                drafts: List<RoomIndexReservationDraftModelEntity>)
            : this(roomId, seminarId, roomNameOnRental, rentLocationName, avAvailable, numberOfSeats, roomImageUrl,
            bookRoomImageUrl, bookRoomImageTabletUrl, ordinal, reservationWebListImageUrl, reservationWebDetailsImageUrl,
            roomMapImageUrl, allowToBookManyTimes, roomReservationGroupId, floor, roomOnMapInfo_topLeftX,
            roomOnMapInfo_topLeftY, roomOnMapInfo_bottomRightX, roomOnMapInfo_bottomRightY, roomOnMapInfo_centerX,
            roomOnMapInfo_centerY, startDate) {

        this.availables = availables
        this.reservations = reservations
        this.drafts = drafts
    }

    /**
     * Value equality over every column field and all three lists, field by field, returning false
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so subclasses are never equal. A null argument
        // also fails here because other?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds, and it smart-casts other so its
        // fields can be read.
        other as RoomWithReservationModelEntity

        // Nullable fields compare with Kotlin's null-aware !=, so two nulls count as equal and
        // null versus a value does not.
        if (roomId != other.roomId) return false
        if (seminarId != other.seminarId) return false
        if (roomNameOnRental != other.roomNameOnRental) return false
        if (rentLocationName != other.rentLocationName) return false
        if (avAvailable != other.avAvailable) return false
        if (numberOfSeats != other.numberOfSeats) return false
        if (roomImageUrl != other.roomImageUrl) return false
        if (bookRoomImageUrl != other.bookRoomImageUrl) return false
        if (bookRoomImageTabletUrl != other.bookRoomImageTabletUrl) return false
        if (ordinal != other.ordinal) return false
        if (reservationWebListImageUrl != other.reservationWebListImageUrl) return false
        if (reservationWebDetailsImageUrl != other.reservationWebDetailsImageUrl) return false
        if (roomMapImageUrl != other.roomMapImageUrl) return false
        if (allowToBookManyTimes != other.allowToBookManyTimes) return false
        if (roomReservationGroupId != other.roomReservationGroupId) return false
        if (floor != other.floor) return false
        if (roomOnMapInfo_topLeftX != other.roomOnMapInfo_topLeftX) return false
        if (roomOnMapInfo_topLeftY != other.roomOnMapInfo_topLeftY) return false
        if (roomOnMapInfo_bottomRightX != other.roomOnMapInfo_bottomRightX) return false
        if (roomOnMapInfo_bottomRightY != other.roomOnMapInfo_bottomRightY) return false
        if (roomOnMapInfo_centerX != other.roomOnMapInfo_centerX) return false
        if (roomOnMapInfo_centerY != other.roomOnMapInfo_centerY) return false
        if (startDate != other.startDate) return false
        // Lists compare element by element in order. The same entries in a different order make
        // the rooms unequal, and equality also depends on the list element classes' own equals.
        if (availables != other.availables) return false
        if (reservations != other.reservations) return false
        if (drafts != other.drafts) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, which keeps equal objects' hashes equal. Adding a
     * field to one method without the other breaks use in hash-based collections.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // contributing 0. For example, roomId 5 gives 5, then a null seminarId gives 31 * 5 + 0 =
        // 155. Int overflow simply wraps.
        result = 31 * result + (seminarId?.hashCode() ?: 0)
        result = 31 * result + (roomNameOnRental?.hashCode() ?: 0)
        result = 31 * result + (rentLocationName?.hashCode() ?: 0)
        result = 31 * result + (avAvailable?.hashCode() ?: 0)
        result = 31 * result + (numberOfSeats?.hashCode() ?: 0)
        result = 31 * result + (roomImageUrl?.hashCode() ?: 0)
        result = 31 * result + (bookRoomImageUrl?.hashCode() ?: 0)
        result = 31 * result + (bookRoomImageTabletUrl?.hashCode() ?: 0)
        result = 31 * result + (ordinal?.hashCode() ?: 0)
        result = 31 * result + (reservationWebListImageUrl?.hashCode() ?: 0)
        result = 31 * result + (reservationWebDetailsImageUrl?.hashCode() ?: 0)
        result = 31 * result + (roomMapImageUrl?.hashCode() ?: 0)
        result = 31 * result + (allowToBookManyTimes?.hashCode() ?: 0)
        result = 31 * result + (roomReservationGroupId?.hashCode() ?: 0)
        result = 31 * result + (floor?.hashCode() ?: 0)
        result = 31 * result + (roomOnMapInfo_topLeftX?.hashCode() ?: 0)
        result = 31 * result + (roomOnMapInfo_topLeftY?.hashCode() ?: 0)
        result = 31 * result + (roomOnMapInfo_bottomRightX?.hashCode() ?: 0)
        result = 31 * result + (roomOnMapInfo_bottomRightY?.hashCode() ?: 0)
        result = 31 * result + (roomOnMapInfo_centerX?.hashCode() ?: 0)
        result = 31 * result + (roomOnMapInfo_centerY?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        // List hashes depend on element order and on each element's hashCode, matching the ordered
        // list comparison in equals.
        result = 31 * result + availables.hashCode()
        result = 31 * result + reservations.hashCode()
        result = 31 * result + drafts.hashCode()
        return result
    }
}
