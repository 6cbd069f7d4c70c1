/*
 * Shows a customer's seminar attendance records as RecyclerView rows. setNewData wraps each
 * UserSeminarAttendanceModel in a ListItem, replaces the whole list and triggers a full rebind.
 * onCreateViewHolder inflates one row layout for any view type, and onBindViewHolder passes the
 * model, both click callbacks and the appearance colour to EngagementAttendanceViewHolder.bind.
 * bind fills the image, name, date text, location and an attendance badge, hiding each view whose
 * source field is null, and routes menu and badge taps back to the adapter's callbacks with that
 * row's model.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.toLocalDateUTC
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.setDrawableColor

import java.util.Date

/**
 * appearanceColor tints the event name and menu icon of every row; each lambda receives the model
 * of the row that was tapped.
 */
class EngagementAttendanceListAdapter(
  private val appearanceColor: Int,
  private val menuClickListener: (userSeminarAttendanceModel: UserSeminarAttendanceModel) -> Unit,
  private val attendanceClickListener: (userSeminarAttendanceModel: UserSeminarAttendanceModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * getItemCount, getItemViewType and onBindViewHolder all read this list, and only setNewData
   * changes it.
   */
  private val items = mutableListOf<ListItem>()

  /**
   * Every ListItem reports VIEW_TYPE_ITEM, so this always returns 1 and onCreateViewHolder can
   * ignore viewType.
   */
  override fun getItemViewType(position: Int): Int {
    return items[position].itemViewType
  }

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val container = parent.inflateView(
      EngagementAttendanceViewHolder.LAYOUT_RES_ID
    )
    return EngagementAttendanceViewHolder(_view = container)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val item = items[position]
    // The type check guards the smart cast; a holder of any other class would be left unbound.
    when (holder) {
      is EngagementAttendanceViewHolder -> {
        holder.bind(
          item = item.item,
          menuClickListener = menuClickListener,
          attendanceClickListener = attendanceClickListener,
          appearanceColor
        )
      }
    }
  }

  private class ListItem(
    val item: UserSeminarAttendanceModel
  ) {
    val itemViewType: Int = VIEW_TYPE_ITEM
  }

  /**
   * Clearing first means rows from the previous data never linger, and an empty input gives an
   * empty list. notifyDataSetChanged rebinds every visible row because no per-item diff is
   * computed.
   */
  fun setNewData(newData: List<UserSeminarAttendanceModel>) {
    items.clear()
    items.addAll(createItemsList(newData))
    notifyDataSetChanged()
  }

  private fun createItemsList(
    data: List<UserSeminarAttendanceModel>
  ): List<ListItem> {
    val items = mutableListOf<ListItem>()
    // Keeps the input order, one ListItem per model.
    data.forEach {
      val item = ListItem(item = it)
      items.add(item)
    }
    return items
  }

  class EngagementAttendanceViewHolder(_view: View) :
    RecyclerView.ViewHolder(_view) {

    companion object {
      const val LAYOUT_RES_ID = R.layout.list_item_customer_engagement_attendance
      /**
       * Date pattern for the full month name, used by every date string built below.
       */
      const val MONTH = "MMMM"
    }

    private val eventImage: BezelImageView =
      _view.findViewById(R.id.event_image)

    private val eventName: TextView =
      _view.findViewById(R.id.event_name)

    private val eventDate: TextView =
      _view.findViewById(R.id.event_date)

    private val eventLocation: TextView =
      _view.findViewById(R.id.event_location)

    private val attendance: TextView =
      _view.findViewById(R.id.tv_attendance)

    private val attendanceStatus: TextView =
      _view.findViewById(R.id.attendance_status)

    private val menu: ImageView =
      _view.findViewById(R.id.item_more_menu)

    /**
     * Holders are recycled, so each field either sets both visibility and content or hides its
     * view; otherwise values from a previously bound row would stay on screen.
     */
    fun bind(
      item: UserSeminarAttendanceModel,
      menuClickListener: (userSeminarAttendanceModel: UserSeminarAttendanceModel) -> Unit,
      attendanceClickListener: (userSeminarAttendanceModel: UserSeminarAttendanceModel) -> Unit,
      appearanceColor: Int
    ) {

      // Falls back to the website image when there is no iPhone list image
      if (
        item.seminarShort?.iPhoneListImagePath?.let { path ->
          GlideApp.with(getContext())
            .load(path)
            .placeholder(R.color.warm_grey)
            .error(R.color.warm_grey)
            .fitCenter().into(eventImage)
        } == null
      ) {
        // Reached only when iPhoneListImagePath is null, because the Glide chain above returns a
        // non-null target. If both paths are null, clear removes any image left from a recycled
        // row.
        item.seminarShort?.webSiteListImagePath?.let { path ->
          GlideApp.with(getContext())
            .load(path)
            .placeholder(R.color.warm_grey)
            .error(R.color.warm_grey)
            .fitCenter().into(eventImage)
        } ?: GlideApp.with(getContext()).clear(eventImage)

      }

      item.seminarShort?.name?.let {
        eventName.show()
        eventName.text = it
        eventName.setTextColor(appearanceColor)
      } ?: eventName.gone()

      // Both dates go to makeDateString. With only one of them, that single date is shown as month
      // name, day and year, for example "March 5, " followed by the year. With neither, the date
      // view is hidden.
      item.seminarShort?.startDate?.let { start ->
        item.seminarShort?.endDate?.let { end ->
          eventDate.show()
          eventDate.text = makeDateString(start, end)
        } ?: kotlin.run {
          eventDate.show()
          val date = start.toLocalDateUTC()
          eventDate.text = "${date.toString(MONTH)} ${date.dayOfMonth}, ${date.year}"
        }
      } ?: kotlin.run {
        item.seminarShort?.endDate?.let { end ->
          eventDate.show()
          val date = end.toLocalDateUTC()
          eventDate.text = "${date.toString(MONTH)} ${date.dayOfMonth}, ${date.year}"
        } ?: eventDate.gone()
      }

      item.seminarShort?.location?.let {
        eventLocation.show()
        eventLocation.text = it
      } ?: eventLocation.gone()

      item.attendanceStatus?.let {
        attendance.show()
        attendanceStatus.show()
        // mutate gives this view its own drawable state, so changing stroke and fill does not
        // recolour other views that share the same background resource; the cast expects the
        // background to be a GradientDrawable.
        val attributes = attendance.background.mutate() as GradientDrawable
        when {
          // Matching is case-insensitive and on a substring, so any status containing "not" gets
          // the crimson declined style; every other non-null status gets the green attending
          // style.
          it.toLowerCase().contains("not") -> {
            attendance.setText(R.string.not_attending)
            attendanceStatus.setText(R.string.declined_invitation)
            attendance.setTextColor(getResColor(R.color.harvard_crimson))
            attendance.compoundDrawableTintList =
              ColorStateList.valueOf(getResColor(R.color.harvard_crimson))
            // Stroke width is 3 pixels in both branches.
            attributes.setStroke(
              3,
              getResColor(R.color.harvard_crimson)
            )
            attributes.setColor(
              getResColor(R.color.harvard_crimson_a10)
            )
          }
          else -> {
            attendance.setText(R.string.attending)
            attendanceStatus.setText(R.string.event_speaker)
            attendance.setTextColor(getResColor(R.color.msu_green))
            attendance.compoundDrawableTintList =
              ColorStateList.valueOf(getResColor(R.color.msu_green))
            attributes.setStroke(
              3,
              getResColor(R.color.msu_green)
            )
            attributes.setColor(
              getResColor(R.color.msu_green_a10)
            )
          }
        }
      } ?: hideAttendance()

      // This runs only when status is null; the view stays hidden but still gets
      // this text.
      if (item.attendanceStatus == null) attendanceStatus.setText(R.string.manually_added)
      // Listeners are set again on every bind so a tap always reports the model currently bound,
      // not one from an earlier use of this holder.
      attendance.setOnClickListener { attendanceClickListener.invoke(item) }
      menu.setOnClickListener { menuClickListener.invoke(item) }
      // The menu is shown for every row, whatever the status.
      menu.show()
      menu.setDrawableColor(appearanceColor)
    }

    /**
     * Converts both dates to UTC local dates and picks the shortest form. The same day gives one
     * date, the same month gives "March 5-7" plus the year, the same year gives "March 30 - April
     * 2" plus the year, and anything else writes both full dates. No check is made that start
     * comes before end.
     */
    private fun makeDateString(start: Date, end: Date): String {
      val startDate = start.toLocalDateUTC()
      val endDate = end.toLocalDateUTC()
      return when {
        startDate.year == endDate.year
          && startDate.monthOfYear == endDate.monthOfYear
          && startDate.dayOfMonth == endDate.dayOfMonth -> {
          "${startDate.toString(MONTH)} ${startDate.dayOfMonth}, ${startDate.year}"
        }
        startDate.year == endDate.year
          && startDate.monthOfYear == endDate.monthOfYear -> {
          "${startDate.toString(MONTH)} ${startDate.dayOfMonth}-${endDate.dayOfMonth}, ${startDate.year}"
        }
        startDate.year == endDate.year
          && startDate.monthOfYear != endDate.monthOfYear -> {
          "${startDate.toString(MONTH)} ${startDate.dayOfMonth} - ${endDate.toString(MONTH)} ${endDate.dayOfMonth}, ${startDate.year}"
        }
        else -> {
          "${startDate.toString(MONTH)} ${startDate.dayOfMonth}, ${startDate.year} - ${endDate.toString(MONTH)} ${endDate.dayOfMonth}, ${endDate.year}"
        }
      }
    }

    /**
     * Used when the status is null, so both the badge and its caption disappear.
     */
    private fun hideAttendance() {
      attendance.gone()
      attendanceStatus.gone()
    }
  }

  companion object {
    private const val VIEW_TYPE_ITEM = 1
  }
}
