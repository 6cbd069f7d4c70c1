/*
 * Drives the new-session form as a RecyclerView list of field rows. Entered values live in one
 * mutable NewSessionFieldsStateModel; every row is bound from it and writes back to it.
 * createModels turns that state and two access flags into an ordered list of (type, position)
 * rows. getItemViewType and onCreateViewHolder map each type to its view holder, and
 * onBindViewHolder fills the holder from the shared state. Toggling visibility or online meeting
 * rebuilds the row list and dispatches a DiffUtil result, which shows or hides the dependent rows.
 * The setters update one state field and refresh only that row, and the getters read entered
 * values back.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.TeamShortModel
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldAttendeeViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldDateViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldDescriptionViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldGroupsViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldImageViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldLocationViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldNameViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldOnlineMeetingDataViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldOnlineMeetingSwitcherViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldPresenterViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldSubtitleViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldTimeViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldTrackViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.FieldVisibilityModeViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.model.NewSessionFieldsStateModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel

import org.joda.time.DateTime

/**
 * fieldsActions receives the row clicks and change reports; when it is null, the safe calls skip
 * them. appearanceColor is passed unchanged to every view holder.
 */
class NewSessionFieldsListAdapter(
    private var fieldsStateModel: NewSessionFieldsStateModel = NewSessionFieldsStateModel(),
    private val fieldsActions: FieldActionsDelegate? = null,
    private val appearanceColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant is both the view type reported for a row and the key the setters search types
     * by, so onCreateViewHolder must handle every value createModels can emit.
     */
    companion object {
        private const val TYPE_FIELD_NAME: Int = 0
        private const val TYPE_FIELD_DATE: Int = 1
        private const val TYPE_FIELD_TIME: Int = 2
        private const val TYPE_FIELD_SUBTITLE: Int = 3
        private const val TYPE_FIELD_DESCRIPTION: Int = 4
        private const val TYPE_FIELD_LOCATION: Int = 5
        private const val TYPE_FIELD_TRACK: Int = 6
        private const val TYPE_FIELD_PRESENTER: Int = 7
        private const val TYPE_FIELD_ATTENDEE: Int = 8
        private const val TYPE_FIELD_IMAGE: Int = 9
        private const val TYPE_FIELD_VISIBILITY_MODE: Int = 10
        private const val TYPE_FIELD_GROUPS: Int = 11
        private const val TYPE_FIELD_ENABLE_ONLINE_MEETING: Int = 12
        private const val TYPE_FIELD_ONLINE_MEETING_DETAILS: Int = 13
    }

    /**
     * Both flags start false, so until the setters below run, the Tracks row is absent and the
     * visibility holder is created with attendee editing off.
     */
    private var allowTracks: Boolean = false
    /**
     * Read only in onCreateViewHolder, so it reaches the visibility row only if it is set before
     * that row's holder is created.
     */
    private var allowAttendeeListEdit: Boolean = false

    /**
     * Handed to the visibility holder. It reports the new value first, stores it, then rebuilds
     * and diffs the rows, so Attendee and Groups appear when checked and disappear when unchecked.
     * onSpecifiedFieldsAppear fires only on the turn-on path, after the insert is dispatched.
     */
    private val onVisibilityCheckedChangeListener: (input: Boolean) -> Unit = { input ->
        fieldsActions?.onVisibilityModeChanged(input)
        fieldsStateModel.isVisibilityModeChecked = input
        val oldTypes = types
        types = createModels()
        DiffUtil.calculateDiff(FieldsDiffUtils(oldTypes, types)).dispatchUpdatesTo(this@NewSessionFieldsListAdapter)
        if (input) fieldsActions?.onSpecifiedFieldsAppear()
    }

    /**
     * Same flow for the online meeting switch. Storing the flag before createModels is what makes
     * the details row appear right after the switch. There is no outward change callback, only
     * onOnlineMeetingFieldsAppear when the switch turns on.
     */
    private val onOnlineMeetingEnableChangedListener: (Boolean) -> Unit = { input ->
        fieldsStateModel.isOnlineMeetingEnable = input
        val oldTypes = types
        types = createModels()
        DiffUtil.calculateDiff(FieldsDiffUtils(oldTypes, types)).dispatchUpdatesTo(this@NewSessionFieldsListAdapter)
        if (input) fieldsActions?.onOnlineMeetingFieldsAppear()
    }

    /**
     * Rows currently shown, in order. Each Model's position equals its index here, which the
     * setters rely on when they pass it to notifyItemChanged.
     */
    private var types: List<Model> = mutableListOf()

    init {
        // Built once from the constructor state, while both access flags are still false.
        types = createModels()
    }

    override fun getItemCount(): Int = types.size

    override fun getItemViewType(position: Int): Int = types[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the visibility holder receives allowAttendeeListEdit, and it gets the value current
        // at creation time.
        return when (viewType) {
            TYPE_FIELD_NAME -> FieldNameViewHolder(parent, appearanceColor)
            TYPE_FIELD_DATE -> FieldDateViewHolder(parent, appearanceColor)
            TYPE_FIELD_TIME -> FieldTimeViewHolder(parent, appearanceColor)
            TYPE_FIELD_SUBTITLE -> FieldSubtitleViewHolder(parent, appearanceColor)
            TYPE_FIELD_DESCRIPTION -> FieldDescriptionViewHolder(parent, appearanceColor)
            TYPE_FIELD_LOCATION -> FieldLocationViewHolder(parent, appearanceColor)
            TYPE_FIELD_TRACK -> FieldTrackViewHolder(parent, appearanceColor)
            TYPE_FIELD_PRESENTER -> FieldPresenterViewHolder(parent, appearanceColor)
            TYPE_FIELD_ATTENDEE -> FieldAttendeeViewHolder(parent, appearanceColor)
            TYPE_FIELD_IMAGE -> FieldImageViewHolder(parent, fieldsActions, appearanceColor)
            TYPE_FIELD_VISIBILITY_MODE -> FieldVisibilityModeViewHolder(
                parent,
                onVisibilityCheckedChangeListener,
                allowAttendeeListEdit,
                appearanceColor,
            )

            TYPE_FIELD_GROUPS -> FieldGroupsViewHolder(parent, fieldsActions, appearanceColor)
            TYPE_FIELD_ENABLE_ONLINE_MEETING -> FieldOnlineMeetingSwitcherViewHolder(
                parent,
                appearanceColor,
                onOnlineMeetingEnableChangedListener,
            )
            TYPE_FIELD_ONLINE_MEETING_DETAILS -> FieldOnlineMeetingDataViewHolder(parent, appearanceColor)

            else -> throw IllegalArgumentException("No View Holder for type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder class rather than the position. Every row reads its value from
        // fieldsStateModel, so rebinding any holder shows the latest state. Name, subtitle and
        // online meeting text edits are written straight into that state, which is where the
        // getters read them.
        when (holder) {
            is FieldDateViewHolder -> holder.bind(fieldsStateModel.date, fieldsStateModel.time) { time, model ->
                fieldsActions?.onDateClicked(time, model)
            }
            is FieldTimeViewHolder -> holder.bind(fieldsStateModel.date, fieldsStateModel.time) { time, model ->
                fieldsActions?.onTimeClicked(time, model)
            }
            is FieldNameViewHolder -> holder.bind(fieldsStateModel.name) { fieldsStateModel.name = it }
            is FieldSubtitleViewHolder -> holder.bind(fieldsStateModel.subtitle) { fieldsStateModel.subtitle = it }
            is FieldDescriptionViewHolder -> holder.bind(fieldsStateModel.description) {
                fieldsActions?.onDescriptionClicked()
            }
            is FieldLocationViewHolder -> holder.bind(
                fieldsStateModel.roomLocation,
                fieldsActions,
                fieldsStateModel.realLocation,
                fieldsStateModel.customRoomName,
            )
            is FieldTrackViewHolder -> holder.bind(fieldsStateModel.track) { fieldsActions?.onTrackClicked() }
            is FieldPresenterViewHolder -> holder.bind(fieldsStateModel.presenter) { fieldsActions?.onPresenterClicked() }
            is FieldAttendeeViewHolder -> holder.bind(fieldsStateModel.attendee) { fieldsActions?.onAttendeeClicked() }
            is FieldImageViewHolder -> holder.bind(fieldsStateModel.image)
            is FieldVisibilityModeViewHolder -> holder.bind(fieldsStateModel.isVisibilityModeChecked)
            is FieldGroupsViewHolder -> holder.bind(fieldsStateModel.groups) { fieldsActions?.onGroupClicked() }
            is FieldOnlineMeetingSwitcherViewHolder -> holder.bind(fieldsStateModel.isOnlineMeetingEnable)
            is FieldOnlineMeetingDataViewHolder -> holder.bind(
                fieldsStateModel.onlineMeetingLink,
                { input -> fieldsStateModel.onlineMeetingLink = input },
                fieldsStateModel.onlineMeetingInfo,
                { input -> fieldsStateModel.onlineMeetingInfo = input },
            )
        }
    }

    /**
     * Location has three exclusive forms: a room, a custom room name or a real location. Each
     * overload stores one and clears the other two, so at most one is set; passing null here
     * leaves all three empty.
     */
    fun setLocation(room: Room?) {
        fieldsStateModel.roomLocation = room
        fieldsStateModel.realLocation = null
        fieldsStateModel.customRoomName = null
        // The Location row is always in types, so find returns its Model and the row is rebound
        // with the new state.
        val pos = types.find { it.type == TYPE_FIELD_LOCATION }
        pos?.position?.let(::notifyItemChanged)
    }

    /**
     * Custom name form; it clears both the room and the real location.
     */
    fun setLocation(customRoomName: String) {
        fieldsStateModel.realLocation = null
        fieldsStateModel.roomLocation = null
        fieldsStateModel.customRoomName = customRoomName
        val pos = types.find { it.type == TYPE_FIELD_LOCATION }
        pos?.position?.let(::notifyItemChanged)
    }

    /**
     * Real location form; it clears the room and the custom name, and null clears all three.
     */
    fun setLocation(realLocation: Location?) {
        fieldsStateModel.realLocation = realLocation
        fieldsStateModel.roomLocation = null
        fieldsStateModel.customRoomName = null
        val pos = types.find { it.type == TYPE_FIELD_LOCATION }
        pos?.position?.let(::notifyItemChanged)
    }

    fun setTrack(tracks: List<SeminarTrackModel>) {
        fieldsStateModel.track = tracks
        // The Track row exists only when allowTracks is true; otherwise find returns null and this
        // line refreshes nothing.
        types.find { it.type == TYPE_FIELD_TRACK }?.position?.let(::notifyItemChanged)
        notifyItemChanged(TYPE_FIELD_TRACK)
    }

    fun setPresenter(presenters: List<Facilitator>) {
        fieldsStateModel.presenter = presenters
        types.find { it.type == TYPE_FIELD_PRESENTER }?.position?.let(::notifyItemChanged)
    }

    /**
     * The Attendee row exists only while the visibility switch is checked. If it is hidden, the
     * state still updates and is shown once the row is inserted.
     */
    fun setAttendee(attendee: List<Person>) {
        fieldsStateModel.attendee = attendee
        types.find { it.type == TYPE_FIELD_ATTENDEE }?.position?.let(::notifyItemChanged)
    }

    fun setDate(sessionDate: DateTime?) {
        fieldsStateModel.date = sessionDate
        types.find { it.type == TYPE_FIELD_DATE }?.position?.let(::notifyItemChanged)
    }

    fun setTime(sessionTime: TimeIntervalModel?) {
        fieldsStateModel.time = sessionTime
        types.find { it.type == TYPE_FIELD_TIME }?.position?.let(::notifyItemChanged)
    }

    fun setDescription(sessionDescription: String?) {
        fieldsStateModel.description = sessionDescription
        types.find { it.type == TYPE_FIELD_DESCRIPTION }?.position?.let(::notifyItemChanged)
    }

    fun setImage(absolutePath: String?) {
        fieldsStateModel.image = absolutePath
        types.find { it.type == TYPE_FIELD_IMAGE }?.position?.let(::notifyItemChanged)
    }

    /**
     * Stores copy() of the argument as the state that every later bind and setter uses; types is
     * not rebuilt here.
     */
    fun setAll(fieldsStateModel: NewSessionFieldsStateModel) {
        this.fieldsStateModel = fieldsStateModel.copy()
    }

    fun setGroups(sessionGroups: List<TeamShortModel>) {
        fieldsStateModel.groups = sessionGroups
        types.find { it.type == TYPE_FIELD_GROUPS }?.position?.let(::notifyItemChanged)
    }

    /**
     * forAll is inverted. true stores an unchecked switch and removes Attendee and Groups; false
     * inserts them. It uses the same rebuild-and-diff path as the listener but makes no
     * fieldsActions callback.
     */
    fun setVisibilityMode(forAll: Boolean) {
        fieldsStateModel.isVisibilityModeChecked = !forAll
        val oldTypes = types
        types = createModels()
        DiffUtil.calculateDiff(FieldsDiffUtils(oldTypes, types)).dispatchUpdatesTo(this@NewSessionFieldsListAdapter)
    }

    /**
     * Возвращает заполненый пользователем Title (Name) сессии
     */
    fun getSessionName(): String? = fieldsStateModel.name

    /**
     * Возвращает заполненый пользователем Subtitle сессии
     */
    fun getSessionSubtitle(): String? = fieldsStateModel.subtitle

    /**
     * Возвращает заполненое пользователем поле со ссылкой на онлайн конференцию
     */
    fun getOnlineMeetingLink(): String {
        val meetingLink = fieldsStateModel.onlineMeetingLink
        // Example: with the switch on and link "abc", this returns "abc". With the switch off, or
        // the link null or empty, it returns "" even if text was typed before switching off.
        return if (fieldsStateModel.isOnlineMeetingEnable && !meetingLink.isNullOrEmpty()) {
            meetingLink
        } else {
            ""
        }
    }

    /**
     * Возвращает заполненое пользователем поле с описанием онлайн конференции
     */
    fun getOnlineMeetingInfo(): String {
        val meetingInfo = fieldsStateModel.onlineMeetingInfo
        val meetingLink = fieldsStateModel.onlineMeetingLink
        // Info is returned only with a non-empty link too. With the switch on, link empty and info
        // "room 5", the result is "".
        return if (fieldsStateModel.isOnlineMeetingEnable && !meetingLink.isNullOrEmpty() && !meetingInfo.isNullOrEmpty()) {
            meetingInfo
        } else {
            ""
        }
    }

    /**
     * Возвращает состояние переключателя Online meeting enable/disable
     */
    fun getIsOnlineMeetingEnable(): Boolean = fieldsStateModel.isOnlineMeetingEnable

    /**
     * Установка переключателя доступа к полю Tracks
     *
     * @param allowTracks - флаг доступа. true - поле доступно для заполнения, false - нет
     */
    fun isAllowTracks(allowTracks: Boolean) {
        this.allowTracks = allowTracks
        // Rebuilds types so a Track row is added after Location or removed; every later row's
        // position shifts by one.
        types = createModels()
    }

    /**
     * Установка переключателя доступа к редактировнаию списка Attendee
     *
     * @param allowAttendeeListEdit true - поле доступно для редактирования, false - нет
     */
    fun isAllowAttendeeEdit(allowAttendeeListEdit: Boolean) {
        this.allowAttendeeListEdit = allowAttendeeListEdit
        // createModels does not read this flag, so the rebuild leaves the rows unchanged. The flag
        // only matters to visibility holders created after this call.
        types = createModels()
    }

    /**
     * Установка состояния переключателя видимости сессии
     *
     * @param isForAll - true - сессия видна всем, переключатель выключен
     */
    fun isInitForAll(isForAll: Boolean) {
        // Same inversion as setVisibilityMode: isForAll true clears the switch and drops Attendee
        // and Groups from the list.
        fieldsStateModel.isVisibilityModeChecked = !isForAll
        val oldTypes = types
        types = createModels()
        DiffUtil.calculateDiff(FieldsDiffUtils(oldTypes, types)).dispatchUpdatesTo(this@NewSessionFieldsListAdapter)
    }

    /**
     * Positions are counted as rows are added, so optional rows shift everything after them.
     * Example: with tracks off, online meeting off and visibility unchecked, there are 10 rows and
     * Visibility is at 9. With all three on, Track is 7, Presenter 8, switch 9, details 10,
     * Visibility 11, Attendee 12 and Groups 13, for 14 rows.
     */
    private fun createModels(): MutableList<Model> {
        val result = mutableListOf<Model>()
        result.add(Model(TYPE_FIELD_IMAGE, 0))
        result.add(Model(TYPE_FIELD_NAME, 1))
        result.add(Model(TYPE_FIELD_DATE, 2))
        result.add(Model(TYPE_FIELD_TIME, 3))
        result.add(Model(TYPE_FIELD_SUBTITLE, 4))
        result.add(Model(TYPE_FIELD_DESCRIPTION, 5))
        result.add(Model(TYPE_FIELD_LOCATION, 6))
        var position = 7
        if (allowTracks) {
            result.add(Model(TYPE_FIELD_TRACK, 7))
            position = 8
        }
        result.add(Model(TYPE_FIELD_PRESENTER, position))
        position++
        result.add(Model(TYPE_FIELD_ENABLE_ONLINE_MEETING, position))
        position++
        if (fieldsStateModel.isOnlineMeetingEnable) {
            result.add(Model(TYPE_FIELD_ONLINE_MEETING_DETAILS, position))
            position++
        }
        result.add(Model(TYPE_FIELD_VISIBILITY_MODE, position))
        position++
        if (fieldsStateModel.isVisibilityModeChecked) {
            result.add(Model(TYPE_FIELD_ATTENDEE, position))
            result.add(Model(TYPE_FIELD_GROUPS, position + 1))
        }
        return result.toMutableList()
    }

    /**
     * Equality covers both fields, so the same field at a new index is a different Model.
     */
    data class Model(val type: Int, val position: Int)

    private class FieldsDiffUtils(val oldItems: List<Model>, val newItems: List<Model>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Because Model includes position, a row whose index shifts after an inserted or removed
         * row is reported as removed and inserted rather than moved, and that row is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        /**
         * Uses the same test as areItemsTheSame, so rows with unchanged type and position are not
         * rebound by the diff.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    /**
     * Получение индекса поля с переключаетелем видимости сессии
     */
    fun getVisibleModeItemPosition(): Int {
        // createModels always adds the Visibility row, so this finds an index once types is built;
        // indexOfFirst gives -1 when no row matches.
        return types.indexOfFirst { it.type == TYPE_FIELD_VISIBILITY_MODE }
    }

    fun getOnlineMeetingItemPosition(): Int {
        // The online meeting switch row is also always present, placed right after Presenter.
        return types.indexOfFirst { it.type == TYPE_FIELD_ENABLE_ONLINE_MEETING }
    }
}
