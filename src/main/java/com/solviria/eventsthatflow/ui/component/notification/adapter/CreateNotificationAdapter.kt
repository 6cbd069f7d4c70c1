/*
 * Drives a RecyclerView form for composing a notification. createModels builds a fixed sequence of
 * rows as Model entries whose type is a Type ordinal: title, text, deep link, audience switch,
 * optional attendee and group pickers, schedule, delivery channels and test send. Each row's
 * holder writes user edits straight into the shared result object, and each bind reads back from
 * it, so result is the one state that survives holder recycling. Actions that need screens outside
 * the list go through a weakly held ClickListener. The host pushes selections back through
 * setAttendees, setGroups and setDeepLink, which rebind only the affected row.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.dialog.DateDialogFragment
import com.solviria.eventsthatflow.components.dialog.TimeDialogFragment
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.UserAdapter
import com.solviria.eventsthatflow.ui.component.deep_link.DeepLinkCreationResult
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.widget.SwitchWithText
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.getContext
import com.solviria.eventsthatflow.utils.extention.getResFont
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.getVisibility
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawable
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.update
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale
import org.joda.time.DateTime

/**
 * fm is kept only to show the date and time picker dialogs from the schedule row.
 */
class CreateNotificationAdapter(private val fm: FragmentManager) : RecyclerView.Adapter<CreateNotificationAdapter.ViewHolder>(){


    /**
     * Holds every value the form collects. Holders change its fields in place, and callers read it
     * through the result property. It implements Serializable, and its Joda DateTime fields are
     * serializable too.
     */
    class Result : Serializable {
        var head: String = ""
        var notification: String = ""
        var attendees: ArrayList<Long> = ArrayList()
        var groups: ArrayList<Long> = ArrayList()
        /**
         * True means the notification targets everyone, and the attendee and group rows are left
         * out of the list.
         */
        var isForAll: Boolean = true
        var deepLinkData: DeepLinkCreationResult? = null
        /**
         * Both date and time stay null while the schedule switch is in its left position. The
         * schedule row's bind expects time to be non-null whenever date is set.
         */
        var date: DateTime? = null
        var time: DateTime? = null
        var sendAsPush: Boolean = true
        var sendAsEmail: Boolean = false
        /**
         * Set only through setNotificationId; no row displays or edits it.
         */
        var id: Long? = null

        /**
         * Only head and notification are checked, so a filled title with empty text returns false.
         * Audience, schedule and channels are not validated here.
         */
        fun isValid(): Boolean {
            return head.isNotEmpty() && notification.isNotEmpty()
        }
    }

    /**
     * Each constant's ordinal doubles as the RecyclerView view type. Reordering the constants
     * changes the view type numbers, but they stay consistent with onCreateViewHolder.
     */
    enum class Type{
        NOTIFICATION_HEAD,
        NOTIFICATION,
        NOTIFICATION_DEEP_LINK,
        NOTIFICATION_SEND_TO,
        SELECT_ATTENDEES,
        SELECT_GROUPS,
        SCHEDULE,
        SELECT_SEND_TYPE,
        NOTIFICATION_TEST,
    }

    /**
     * type is a Type ordinal, and position is the row's index when createModels built it. As a
     * data class, its equality covers both fields, which the diff callback relies on.
     */
    private data class Model(val type: Int, val position: Int)


    /**
     * Rebuilds the rows from the current result and lets DiffUtil dispatch inserts and removals
     * instead of a full refresh. Because position is part of Model equality, rows after an
     * inserted or removed row also compare as different items, so they are replaced too.
     */
    fun updateItems() {


        /**
         * Keep a reference to the old list before swapping, since the diff needs both lists.
         */
        val old = list
        list = createModels()

        /**
         * calculateDiff runs synchronously on the calling thread; the list here has at most nine
         * rows.
         */
        val diffResult = DiffUtil.calculateDiff(AdapterDiffUtilsCallback(old, list ))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Maps a view type back to its holder. The title and text rows share one input layout, as do
     * the attendee and group rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        when(viewType){
            Type.NOTIFICATION_HEAD.ordinal -> return NotificationHeaderViewHolder(parent.inflateView(R.layout.list_item_create_notificaiton_input))
            Type.NOTIFICATION.ordinal -> return NotificationBodyViewHolder(parent.inflateView(R.layout.list_item_create_notificaiton_input))
            Type.NOTIFICATION_DEEP_LINK.ordinal -> return NotificationDeepLinkViewHolder(parent.inflateView(R.layout.list_item_notification_deep_link))
            Type.NOTIFICATION_SEND_TO.ordinal -> return NotificationSendToViewHolder(parent.inflateView(R.layout.list_item_notification_send_to))
            Type.SELECT_ATTENDEES.ordinal -> return NotificationAddAttendeesViewHolder(parent.inflateView(R.layout.list_item_create_notificaiton_add))
            Type.SELECT_GROUPS.ordinal -> return NotificationAddGroupsViewHolder(parent.inflateView(R.layout.list_item_create_notificaiton_add))
            Type.SCHEDULE.ordinal -> return NotificationScheduleViewHolder(parent.inflateView(R.layout.list_item_create_notificaiton_schedule))
            Type.SELECT_SEND_TYPE.ordinal -> return NotificationSendTypeViewHolder(parent.inflateView(R.layout.list_item_create_notification_sent_type))
            Type.NOTIFICATION_TEST.ordinal -> return NotificationTestViewHolder(parent.inflateView(R.layout.list_item_create_notification_test))
        }
        // Any view type not in Type falls back to a holder around a bare View whose bind does
        // nothing.
        return Empty(View(parent.context))
    }

    /**
     * Holders read all state from adapter fields, so position is not passed on.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }





    /**
     * Callbacks for actions the list cannot complete itself, such as opening pickers or sending a
     * test. changeSendButton receives the schedule switch state.
     */
    interface ClickListener{
        fun addAttendeesClickListener()
        fun editAttendeesClickListener()

        fun addGroupClickListener()
        fun editGroupClickListener()

        fun addDeepLinkClickListener()
        fun removeDeepLinkClickListener()

        fun sendTestNotificationClickListener()

        fun changeSendButton(isSwitchOnLeft: Boolean)
    }

    /**
     * Base holder whose bind pulls everything from the enclosing adapter, which is why most
     * subclasses are inner classes.
     */
    abstract class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind()
    }

    private class Empty(itemView : View) : ViewHolder(itemView) {
        override fun bind() {
        }
    }

    /**
     * Shared setup for the two text rows: sets the hint font and clears the field error as soon as
     * text is entered.
     */
    private abstract class NotificationInputViewHolder(itemView: View) : ViewHolder(itemView){
        protected val inputLayout: TextInputLayout = itemView.findViewById(R.id.inputLayout_create_notification)
        protected val input: TextInputEditText = itemView.findViewById(R.id.editText_create_notification)

        init {
            inputLayout.typeface = getResFont(R.font.gotham_rounded_book)
            input.addSimpleTextWatcher {
                if(it.isNotEmpty()) input.error = null
            }
        }
    }

    /**
     * Title row. Its watcher copies text into result.head and clears showHeadError once the text
     * is non-empty, so a later rebind does not bring the error back.
     */
    private inner class NotificationHeaderViewHolder(itemView: View) : NotificationInputViewHolder(itemView) {
        init {
            input.addSimpleTextWatcher {
                result.head = it
                if(it.isNotEmpty()) showHeadError = false
            }
        }

        /**
         * The error is reapplied on each bind while showHeadError is set, because a recycled or
         * rebound view would otherwise lose it.
         */
        override fun bind() {
            inputLayout.hint = getResString(R.string.new_notification_header)
            input.setText(result.head)
            HintCapitalizeTranslation(inputLayout, input).apply()
            if(showHeadError) input.error = getResString(R.string.this_field_is_required)
        }
    }



    /**
     * Text row; works like the title row but targets result.notification and showBodyError.
     */
    private inner class NotificationBodyViewHolder(itemView: View) : NotificationInputViewHolder(itemView) {
        init {
            input.addSimpleTextWatcher {
                result.notification = it
                if(it.isNotEmpty()) showBodyError = false
            }
        }

        override fun bind() {
            inputLayout.hint = getResString(R.string.new_notification_text)
            input.setText(result.notification)
            HintCapitalizeTranslation(inputLayout, input).apply()
            if(showBodyError) input.error = getResString(R.string.this_field_is_required)
        }
    }

    /**
     * Shared layout for the attendee and group rows: a tappable prompt when nothing is chosen, and
     * a titled list with an edit action when something is.
     */
    private abstract class NotificationAddViewHolder(itemView: View) : ViewHolder(itemView){
        protected val name: TextView = itemView.findViewById(R.id.textView_create_notification_select)
        protected val list: RecyclerView = itemView.findViewById(R.id.textView_create_notification_add_list)
        protected val edit: TextView = itemView.findViewById(R.id.textView_create_notification_add_edit)
        protected val title: TextView = itemView.findViewById(R.id.textView_create_notification_add_title)
        protected val group: Group = itemView.findViewById(R.id.group_create_notification_add)
        protected val constraint: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_create_notification_container)

        /**
         * Each holder owns its own inner UserAdapter, refilled on every bind.
         */
        protected val adapter = UserAdapter()

        init {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(getContext())
            // setHasFixedSize tells RecyclerView that item changes do not resize the nested list.
            list.setHasFixedSize(true)
            adapter.setColor(DefaultAppearance.Color.attendeesSectionColor)
        }

        /**
         * isShow true shows the group and hides the prompt; false does the reverse.
         */
        protected fun showList(isShow: Boolean){
            constraint.update(true){
                setVisibility(group.id, getVisibility(isShow))
                setVisibility(name.id, getVisibility(!isShow))
            }
        }
    }

    /**
     * Attendee picker row. Taps are forwarded to the listener, and the chosen people arrive later
     * through setAttendees.
     */
    private inner class NotificationAddAttendeesViewHolder(itemView: View) : NotificationAddViewHolder(itemView){

        init {
            name.setOnClickListener {
                // If no listener was set, or it has been collected, the tap does nothing.
                clickListener?.get()?.addAttendeesClickListener()
            }
            edit.setOnClickListener {
                clickListener?.get()?.editAttendeesClickListener()
            }
        }

        override fun bind() {
            name.text = getResString(R.string.new_notification_select_attendees)
            title.text = getResString(R.string.new_notification_attendees_title)
            // attendees holds the display models built by setAttendees; their ids go to result
            // separately.
            showList(attendees.isNotEmpty())
            adapter.setData(attendees)
        }
    }

    /**
     * Group picker row; mirrors the attendee row using groups and the group callbacks.
     */
    private inner class NotificationAddGroupsViewHolder(itemView: View) : NotificationAddViewHolder(itemView){


        init {
            name.setOnClickListener {
                clickListener?.get()?.addGroupClickListener()
            }

            edit.setOnClickListener {
                clickListener?.get()?.editGroupClickListener()
            }
        }

        override fun bind() {
            name.text = getResString(R.string.new_notification_select_groups)
            title.text = getResString(R.string.new_notification_groups_title)
            showList(groups.isNotEmpty())
            adapter.setData(groups)
        }
    }

    /**
     * Schedule row: a switch between sending now (left) and sending at a chosen date and time
     * (right), with pickers that write into result.
     */
    private inner class NotificationScheduleViewHolder(itemView: View) : ViewHolder(itemView){


        private val switch: SwitchWithText = itemView.findViewById(R.id.switch_create_notification_scheduler)
        val immediatelyHint: TextView = itemView.findViewById(R.id.textView_create_notification_schedule_hint)
        private val date: TextView = itemView.findViewById(R.id.textView_create_notification_scheduled_date)
        private val time: TextView = itemView.findViewById(R.id.textView_create_notification_scheduled_time)
        val container: ConstraintLayout = itemView.findViewById(R.id.constraintLayout_create_notification_content)
        val group: Group = itemView.findViewById(R.id.schedule_group)
        /**
         * The dialog callbacks are held as fields and passed to each new dialog. They route the
         * picked value through setTime and setDate, so result and the labels stay in step.
         */
        private val timeListener : (DateTime) -> Unit = { setTime(it) }
        private val dateListener : (DateTime) -> Unit = { setDate(it) }





        /**
         * Read the stored schedule first, since driving the switch below can run the listener,
         * which clears or resets both fields.
         */
        override fun bind() {
            val pastDate = result.date
            val pastTime = result.time

            // A new listener replaces the old one on every bind. Left hides the picker group,
            // clears the schedule and shows the immediate hint; right shows the pickers and fills
            // both fields with the current time. Either way the host is told through
            // changeSendButton.
            switch.setSwitchStateChangedListener(object : SwitchWithText.SwitchStateChangedListener {
                override fun onSwitchStateChanged(isSwitchOnLeft: Boolean) {
                    container.update(true){
                        setVisibility(group.id, if (isSwitchOnLeft) View.GONE else View.VISIBLE)
                    }

                    immediatelyHint.text = if(isSwitchOnLeft)
                        getResString(R.string.new_notification_schedule_hint)
                    else
                        getResString(R.string.new_notification_schedule_hint2)

                    if (isSwitchOnLeft) {
                        result.date = null
                        result.time = null
                    } else {
                        setDefaultDateTime()
                    }

                    clickListener?.get()?.changeSendButton(isSwitchOnLeft)
                }
            })

            date.setOnClickListener {
                showDateDialog()
            }

            time.setOnClickListener {
                showTimeDialog()
            }

            // Restore a previously scheduled date and time
            pastDate?.let {
                // Puts the switch in its left state before calling switchTheSwitch, then shows the
                // stored values, overwriting any defaults the listener may have set.
                switch.isSwitchOnLeft = true
                switch.switchTheSwitch()

                setDate(it)
                setTime(pastTime!!)
            }
        }


        /**
         * Both fields take the same instant, so date and time start at now.
         */
        fun setDefaultDateTime() {
            val now = DateTime.now()
            setTime(now)
            setDate(now)
        }

        /**
         * Stores the whole DateTime but shows only its time of day, formatted as hour, minutes,
         * AM/PM marker and zone.
         */
        fun setTime(date: DateTime) {
            result.time = date
            time.text = date.toString("h:mm a z")
        }

        /**
         * The date label uses the month abbreviation, day and year, uppercased in the default
         * locale.
         */
        fun setDate(date: DateTime) {
            result.date = date
            this.date.text = date.toString("MMM dd, yyyy").uppercase(Locale.getDefault())
        }

        /**
         * Each tap creates a new dialog, shown through the adapter's fm.
         */
        fun showTimeDialog(){
            TimeDialogFragment().apply {
                setListener(timeListener)
            }.show(fm)
        }

        fun showDateDialog(){
            DateDialogFragment().apply {
                setListener(dateListener)
            }.show(fm)
        }
    }

    /**
     * Delivery channel row: two checkboxes mapped to result.sendAsPush and result.sendAsEmail.
     */
    private inner class NotificationSendTypeViewHolder(itemView: View) : ViewHolder(itemView){

        val pushNotificationCheckBox: CheckBox = itemView.findViewById(R.id.checkBox_sendTypeItem_push)
        val emailNotificationCheckBox: CheckBox = itemView.findViewById(R.id.checkBox_sendTypeItem_email)

        init {
            // Checked before the listeners are attached, so a fresh holder does not write into
            // result before its first bind.
            pushNotificationCheckBox.isChecked = true

            pushNotificationCheckBox.setOnCheckedChangeListener { _, value ->
                result.sendAsPush = value
            }

            emailNotificationCheckBox.setOnCheckedChangeListener{ _, value ->
                result.sendAsEmail = value
            }
        }

        /**
         * post applies the stored values after the current bind pass; the checkbox listeners then
         * write the same values back into result.
         */
        override fun bind() {
            itemView.post {
                pushNotificationCheckBox.isChecked = result.sendAsPush
                emailNotificationCheckBox.isChecked = result.sendAsEmail
            }

        }
    }

    /**
     * Test send row; its look depends on lockTestNotification.
     */
    private inner class NotificationTestViewHolder(itemView: View) : ViewHolder(itemView){

        private val sendTestNotificationButton: View = itemView.findViewById(R.id.textView_testNotificationItem_button)
        private val sendTestNotificationButtonText: TextView = itemView.findViewById(R.id.textView_testNotificationItem_buttonText)
        private val sendTestNotificationText: TextView = itemView.findViewById(R.id.textView_testNotificationItem_bottomText)

        init {
            sendTestNotificationButton.setOnClickListener {
                clickListener?.get()?.sendTestNotificationClickListener() }
            }

        /**
         * Locked shows a disabled grey button with a checkmark and the sent text; unlocked shows
         * an enabled blue button with no icon. Every property set in one branch is also set in the
         * other, so a recycled holder carries nothing over.
         */
        override fun bind() {

            if(lockTestNotification){
                sendTestNotificationText.text = getResString(R.string.send_new_notification_advice)

                sendTestNotificationButtonText.setDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_checkmark))
                sendTestNotificationButtonText.text = getResString(R.string.test_notification_sent)

                sendTestNotificationButton.isEnabled = false
                sendTestNotificationButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.warm_grey))
                sendTestNotificationButtonText.setTextColor(ContextCompat.getColor(itemView.context, R.color.warm_grey))

            }else{
                sendTestNotificationText.text = getResString(R.string.send_new_test_notification_advice)

                sendTestNotificationButtonText.setDrawable(null)
                sendTestNotificationButtonText.text = getResString(R.string.send_test_notification)

                sendTestNotificationButton.isEnabled = true
                sendTestNotificationButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.dark_sky_blue_two))
                sendTestNotificationButtonText.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_sky_blue_two))
            }

        }
    }

    /**
     * Deep link row: either an empty state that offers to add a link, or a filled state showing
     * the link's category and its item title in quotes.
     */
    private inner class NotificationDeepLinkViewHolder(itemView: View) : ViewHolder(itemView){

        private val stateEmpty: ViewGroup = itemView.findViewById(R.id.state_empty)
        private val stateFill: ViewGroup = itemView.findViewById(R.id.state_fill)

        private val emptyClickableView: View = itemView.findViewById(R.id.textView_deepLinkItem_emptyLink)

        private val name: TextView = itemView.findViewById(R.id.textView_deepLinkItem_fillName)
        private val subname: TextView = itemView.findViewById(R.id.textView_deepLinkItem_fillSubName)
        private val edit: TextView = itemView.findViewById(R.id.textView_deepLinkItem_fillEdit)
        private val remove: TextView = itemView.findViewById(R.id.textView_deepLinkItem_fillRemove)

        init {

            emptyClickableView.setOnClickListener {
                clickListener?.get()?.addDeepLinkClickListener()
            }

            // Editing reuses the add callback; the host replaces the link through setDeepLink.
            edit.setOnClickListener {
                clickListener?.get()?.addDeepLinkClickListener()
            }

            remove.setOnClickListener {
                clickListener?.get()?.removeDeepLinkClickListener()
            }
        }

        override fun bind() {

            val deepLink = result.deepLinkData

            // Exactly one of the two state containers is shown.
            if(deepLink == null){
                stateEmpty.show()
                stateFill.gone()
            }else{
                stateEmpty.gone()
                stateFill.show()

                name.setText(deepLink.deepLinkCategory.displayName)
                subname.text = "\"${deepLink.itemTitle}\""


            }
        }
    }


    /**
     * Audience row, where the switch's left position means send to all.
     */
    private inner class NotificationSendToViewHolder(itemView: View) : ViewHolder(itemView){


        val switcher: SwitchWithText = itemView.findViewById(R.id.switch_createNotification_sendTo_switch)
        val bottomText: TextView = itemView.findViewById(R.id.textView_createNotification_sendTo_bottomtext)

        init {
            switcher.setSwitchStateChangedListener(object : SwitchWithText.SwitchStateChangedListener {
                override fun onSwitchStateChanged(isSwitchOnLeft: Boolean) {
                    // result is updated before updateItems so that createModels sees the new
                    // value. Switching right inserts the attendee and group rows after this one;
                    // switching left removes them.
                    result.isForAll = isSwitchOnLeft
                    this@CreateNotificationAdapter.updateItems()

                    if(isSwitchOnLeft)
                        bottomText.text = getResString(R.string.send_to_all_notification_message)
                    else
                        bottomText.text = getResString(R.string.send_to_only_notification_message)
                }
            })
        }

        /**
         * The switch is set to the inverse of isForAll, since its left position stands for all.
         * post defers this until after the bind pass.
         */
        override fun bind() {
            itemView.post {
                switcher.setSwitcherChecked(!result.isForAll)
            }
        }
    }

    /**
     * Display models for the group and attendee lists; the matching ids are kept in result.
     */
    private var groups : List<UserAdapter.Model> = emptyList()
    private var attendees : List<UserAdapter.Model> = emptyList()
    private var list : List<Model> = emptyList()
    var result = Result()
        private set

    /**
     * Held weakly so the adapter does not keep the listener alive. Callbacks silently stop once
     * the listener is collected.
     */
    private var clickListener : WeakReference<ClickListener>? = null

    /**
     * When true, the test row shows as already sent and is disabled.
     */
    private var lockTestNotification = false
    /**
     * Set by showHeadError and showBodyError, and cleared by the text watchers once the field gets
     * text.
     */
    var showHeadError = false
    var showBodyError = false

    /**
     * Must run after result is initialized above, because createModels reads result.isForAll.
     */
    init {
        list = createModels()
    }

    fun setClickListener(clickListener: ClickListener){
        this.clickListener = WeakReference(clickListener)
    }

    /**
     * Builds the rows in a fixed order, each recording list.size as its index. With isForAll true
     * there are seven rows: title 0, text 1, deep link 2, send to 3, schedule 4, send type 5, test
     * 6. With it false, the attendee and group rows take indices 4 and 5, pushing schedule to 6
     * and test to 8.
     */
    private fun createModels() : List<Model> {
        val list = mutableListOf<Model>()
        //Notification
        list.add(Model(Type.NOTIFICATION_HEAD.ordinal,list.size))

        //Body
        list.add(Model(Type.NOTIFICATION.ordinal,list.size))
        // Deep link
        list.add(Model(Type.NOTIFICATION_DEEP_LINK.ordinal,list.size))

        list.add(Model(Type.NOTIFICATION_SEND_TO.ordinal,list.size))

        //Attendees
        if(!result.isForAll) list.add(Model(Type.SELECT_ATTENDEES.ordinal,list.size))

        //Groups
        if(!result.isForAll) list.add(Model(Type.SELECT_GROUPS.ordinal,list.size))

        //Schedule
        list.add(Model(Type.SCHEDULE.ordinal,list.size))
        //Send Type
        list.add(Model(Type.SELECT_SEND_TYPE.ordinal,list.size))
        //Send test
        list.add(Model(Type.NOTIFICATION_TEST.ordinal,list.size))

        return list
    }

    /**
     * Maps teams to display rows whose description is the member count, such as "3 people" for
     * three members. It rebinds the group row if that row is currently listed and stores the team
     * ids in result, even when the row is absent.
     */
    fun setGroups(groups : List<AttendeeTeam>){
        this.groups = groups.map {
            UserAdapter.Model(
                avatarUrl = null,
                name = it.teamName,
                description = "${it.members.size} people"
            )
        }
        list.firstOrNull { it.type == Type.SELECT_GROUPS.ordinal }?.let {
            notifyItemChanged(it.position)
        }
        result.groups = ArrayList(groups.map { it.teamId })
    }

    /**
     * Works like setGroups but for people; a missing position becomes an empty description.
     */
    fun setAttendees(attendees : List<Person>){
        this.attendees = attendees.map {
            UserAdapter.Model(
                avatarUrl = it.icon,
                name = it.fullName,
                description = it.position ?: ""
            )
        }
        list.firstOrNull { it.type == Type.SELECT_ATTENDEES.ordinal }?.let {
            notifyItemChanged(it.position)
        }
        result.attendees = ArrayList(attendees.map { it.id })
    }

    /**
     * Passing null switches the deep link row back to its empty state.
     */
    fun setDeepLink(deepLinkData: DeepLinkCreationResult? ){
        result.deepLinkData = deepLinkData
        list.firstOrNull { it.type == Type.NOTIFICATION_DEEP_LINK.ordinal }?.let {
            notifyItemChanged(it.position)
        }
    }

    /**
     * Replaces the whole result object and rebinds every row from it.
     */
    fun setData(result: Result){
        this.result = result


        notifyDataSetChanged()
    }

    /**
     * Marks the title field as required and rebinds its row. indexOfFirst gives -1 when the row is
     * absent, and then the flag stays unchanged.
     */
    fun showHeadError(){
        list.indexOfFirst { it.type == Type.NOTIFICATION_HEAD.ordinal }.let {
            if(it != -1) {
                showHeadError = true
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Same as showHeadError, for the text field and showBodyError.
     */
    fun showBodyError(){
        list.indexOfFirst { it.type == Type.NOTIFICATION.ordinal }.let {
            if(it != -1){
                showBodyError = true
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Stores the lock state and rebinds only the test row.
     */
    fun lockTestNotification(value: Boolean){
        lockTestNotification = value

        list.firstOrNull{ it.type == Type.NOTIFICATION_TEST.ordinal }?.let {
            notifyItemChanged(it.position)
        }
    }

    /**
     * No row shows the id, so no rebind is needed.
     */
    fun setNotificationId(id: Long){
        result.id = id
    }


    /**
     * Both callbacks use Model equality, so an item counts as the same, and as unchanged, only
     * when its type and position both match.
     */
    private class AdapterDiffUtilsCallback(private val oldItems: List<Model>,private val newItems: List<Model>) : DiffUtil.Callback(){
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldItems[oldItemPosition] == newItems[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldItems[oldItemPosition] == newItems[newItemPosition])
        }

    }



}
