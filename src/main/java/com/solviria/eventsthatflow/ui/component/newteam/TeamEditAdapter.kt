/*
 * Drives a RecyclerView form for editing a team: a header of rows (name, an optional motto, a
 * leader label with an optional leader row, and a members label) followed by one row per member.
 * Row positions are recomputed on every call from showTeamMottoField, whether teamLead is null and
 * whether members is empty, so getItemViewType, getItemCount and getMemberItemIndex must all agree
 * on the same header size. Typed text flows back into teamName and teamMotto through text
 * watchers, and taps on the leader and member labels go to the supplied callbacks. Setting any
 * lock flag, the member list or the leader triggers a full rebind, so every visible row re-reads
 * that state.
 */
package com.solviria.eventsthatflow.ui.component.newteam

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show
import io.intercom.android.sdk.utilities.SimpleTextWatcher

/**
 * teamName and teamMotto are public and are overwritten as the user types, so callers read them
 * back to get the edited values; teemLeader only seeds teamLead.
 */
class TeamEditAdapter(private val elementsColor: Int,
                      var teamName: String? = null,
                      var teamMotto: String? = null,
                      private val showTeamMottoField: Boolean = true,
                      members: List<Person> = listOf(),
                      private var editTeamMembersClickListener: (() -> Unit)? = null,
                      private var teemLeader: Person? = null,
                      private var editTeamLeaderClickListener: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type constants double as fixed positions: getItemViewType matches position 0
     * against TEAM_NAME_EDIT directly, and the motto sits at 1 when shown.
     */
    companion object {
        const val DISABLED_ELEMENTS_ALPHA = 0.4F

        const val TEAM_NAME_EDIT = 0
        const val TEAM_MOTTO_EDIT = 1
        const val TEAM_LEADER_EDIT_LABEL = 2
        const val TEAM_LEADER_ADD_LABEL = 3
        const val TEAM_LEADER = 4
        const val TEAM_MEMBERS_EDIT_LABEL = 5
        const val TEAM_MEMBERS_ADD_LABEL = 6
        const val TEAM_MEMBER = 7
    }

    /**
     * Each lock setter rebinds every row, because onBindViewHolder is where the flags are turned
     * into alpha, enabled state and visibility.
     */
    var nameFieldLocked: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var membersPartLocked: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    var leaderPartLocked: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Replacing the list rebinds everything; an empty list swaps the members edit label for the
     * add label at the same position.
     */
    var members: List<Person> = members
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Going between null and non-null changes the header size by one: the leader row appears or
     * disappears, and the members label and all member rows shift with it.
     */
    var teamLead = teemLeader
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    // Rows shown before the member list: name, motto, leader label, leader and members label
    private fun getSecondaryItemsCount(): Int =
            5 - (if (showTeamMottoField) 0 else 1) - (if (teamLead == null) 1 else 0)

    /**
     * A branch whose position helper returns -1 never matches. For example, with the motto shown
     * and no leader: 0 name, 1 motto, 2 leader add label, 3 members label (add if members is
     * empty, edit otherwise), and 4 onward are members.
     */
    override fun getItemViewType(position: Int): Int =
            when (position) {
                TEAM_NAME_EDIT -> TEAM_NAME_EDIT
                getMottoPosition() -> TEAM_MOTTO_EDIT
                getLeaderAddLabelPosition() -> TEAM_LEADER_ADD_LABEL
                getLeaderEdieLabelPosition() -> TEAM_LEADER_EDIT_LABEL
                getLeaderPosition() -> TEAM_LEADER
                getMemberAddLabelPosition() -> TEAM_MEMBERS_ADD_LABEL
                getMemberEdieLabelPosition() -> TEAM_MEMBERS_EDIT_LABEL
                else -> TEAM_MEMBER
            }

    /**
     * The add and edit member labels share one slot and only one is active, chosen by whether
     * members is empty. Example: motto hidden and no leader gives 4 - 1 - 1 = 2.
     */
    private fun getMemberAddLabelPosition(): Int =
            if (members.isEmpty()) 4 - (if (showTeamMottoField) 0 else 1) - (if (teamLead == null) 1 else 0) else -1

    private fun getMemberEdieLabelPosition(): Int =
            if (members.isNotEmpty()) 4 - (if (showTeamMottoField) 0 else 1) - (if (teamLead == null) 1 else 0) else -1

    /**
     * The leader row directly follows the leader edit label, so it is 3, or 2 when the motto is
     * hidden.
     */
    private fun getLeaderPosition(): Int =
            if (teamLead != null) 3 - (if (showTeamMottoField) 0 else 1) else -1

    private fun getLeaderEdieLabelPosition(): Int =
            if (teamLead != null) 2 - (if (showTeamMottoField) 0 else 1) else -1

    /**
     * The leader add label takes the same slot as the edit label, and it is active only while
     * teamLead is null.
     */
    private fun getLeaderAddLabelPosition(): Int =
            if (teamLead == null) 2 - (if (showTeamMottoField) 0 else 1) else -1

    /**
     * With the motto hidden, every later header position drops by one.
     */
    private fun getMottoPosition(): Int =
            if (showTeamMottoField) 1 else -1

    /**
     * The else branch is not reached through this adapter, because getItemViewType only returns
     * the eight constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TEAM_NAME_EDIT -> TeamNewNameVH(parent.inflateView(R.layout.list_item_team_new_name))
                TEAM_MOTTO_EDIT -> NewMottoVH(parent.inflateView(R.layout.list_item_team_new_motto))
                TEAM_LEADER_EDIT_LABEL -> TeamLeaderEditLabelVH(parent.inflateView(R.layout.list_item_team_new_edit_lead_label))
                TEAM_LEADER_ADD_LABEL -> TeamLeaderAddLabelVH(parent.inflateView(R.layout.list_item_team_new_add_leader_label))
                TEAM_LEADER -> TeamLeaderVH(parent.inflateView(R.layout.list_item_team_details_member))
                TEAM_MEMBERS_EDIT_LABEL -> TeamMemberEditLabelVH(parent.inflateView(R.layout.list_item_team_new_edit_member_label))
                TEAM_MEMBERS_ADD_LABEL -> TeamMemberAddLabelVH(parent.inflateView(R.layout.list_item_team_new_add_member_label))
                TEAM_MEMBER -> MemberVH(parent.inflateView(R.layout.list_item_team_details_member))
                else -> throw NoSuchElementException()
            }

    /**
     * Work is chosen by holder class, not by position, so each branch reads the adapter state that
     * matches its row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TeamNewNameVH -> {
                holder.bind(teamName, elementsColor)
                // The watcher copies each edit back into teamName, so the value survives rebinds
                // that call bind with teamName again.
                holder.nameEditText.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        teamName = s.toString()
                    }
                })
                // The lock is applied after bind, so the row's enabled state comes from
                // nameFieldLocked whatever bind did.
                holder.enabled = !nameFieldLocked
            }
            is NewMottoVH -> {
                holder.bind(teamMotto, elementsColor)
                holder.mottoEditText.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        teamMotto = s.toString()
                    }
                })
            }
            is TeamMemberEditLabelVH -> {
                // The click handler is only attached when a callback was supplied; the enabled
                // setter below hides the label when the members part is locked.
                editTeamMembersClickListener?.let { clickListener ->
                    holder.editMembersTextView.setOnClickListener { clickListener() }
                }
                holder.enabled = !membersPartLocked
            }
            is TeamMemberAddLabelVH -> {
                holder.bind(elementsColor)
                editTeamMembersClickListener?.let { clickListener ->
                    holder.addMemberLinearLayout.setOnClickListener { clickListener() }
                }
                holder.enabled = !membersPartLocked
            }
            is MemberVH -> {
                // Converts the adapter position into an index into members by subtracting the
                // header rows.
                val member = members[getMemberItemIndex(position)]
                holder.bind(
                        member.icon,
                        member.fullName,
                        member.position,
                        member.company,
                        DefaultAvatarDrawable.create(elementsColor, member.firstName, member.lastName),
                        sectionColor = elementsColor
                )
                // Member rows only get dimmed when the members part is locked; nothing else about
                // them changes.
                holder.itemView.alpha = if (membersPartLocked) DISABLED_ELEMENTS_ALPHA else 1F
            }
            is TeamLeaderEditLabelVH -> {
                editTeamLeaderClickListener?.let { clickListener ->
                    holder.editLeaderTextView.setOnClickListener { clickListener() }
                }
                holder.enabled = !leaderPartLocked
            }
            is TeamLeaderAddLabelVH -> {
                holder.bind(elementsColor)
                editTeamLeaderClickListener?.let { clickListener ->
                    holder.addLeaderLinearLayout.setOnClickListener { clickListener() }
                }
                holder.enabled = !leaderPartLocked
            }
            is TeamLeaderVH -> {
                // teamLead cannot be null here, because this row type is only produced while a
                // leader is set.
                holder.bind(teamLead, elementsColor)
                holder.itemView.alpha = if (leaderPartLocked) DISABLED_ELEMENTS_ALPHA else 1F
            }
        }
    }

    /**
     * Holds the team name field; the enabled setter controls whether it accepts typing and how it
     * looks.
     */
    class TeamNewNameVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTextInputLayout: TextInputLayout = itemView.findViewById(R.id.textInputLayout_team_new_first_name)
        val nameEditText: EditText = itemView.findViewById(R.id.editText_team_new_first_name)
        var enabled: Boolean = true
            set(value) {
                field = value
                when (value) {
                    true -> {
                        nameEditText.inputType = InputType.TYPE_CLASS_TEXT
                        itemView.alpha = 1F
                        nameTextInputLayout.isEnabled = true
                    }
                    false -> {
                        // TYPE_NULL stops keyboard input, and the text input layout is also
                        // disabled, so a locked name stays visible but cannot be edited.
                        nameEditText.inputType = InputType.TYPE_NULL
                        itemView.alpha = DISABLED_ELEMENTS_ALPHA
                        nameTextInputLayout.isEnabled = false
                    }
                }
            }

        /**
         * Both the text and the hint take the section colour.
         */
        fun bind(name: String?, sectionColor: Int) {
            nameEditText.setText(name)
            HintCapitalizeTranslation(nameTextInputLayout, nameEditText).apply()
            nameEditText.setTextColor(sectionColor)
            nameEditText.setHintTextColor(sectionColor)
        }
    }

    class NewMottoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mottoTextInputLayout: TextInputLayout = itemView.findViewById(R.id.textInputLayout_team_new_motto)
        val mottoEditText: EditText = itemView.findViewById(R.id.editText_team_new_motto)

        fun bind(motto: String?, sectionColor: Int) {
            mottoEditText.setText(motto)
            HintCapitalizeTranslation(mottoTextInputLayout, mottoEditText).apply()
            mottoEditText.setTextColor(sectionColor)
            mottoEditText.setHintTextColor(sectionColor)
        }
    }

    class TeamMemberEditLabelVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val editMembersTextView: TextView = itemView.findViewById(R.id.textView_item_team_new_edit_member_label)

        /**
         * When disabled, the label text is removed from the layout with gone(), so it cannot be
         * tapped, and the row is dimmed.
         */
        var enabled: Boolean = true
            set(value) {
                field = value
                when (value) {
                    true -> {
                        editMembersTextView.show()
                        itemView.alpha = 1F
                    }
                    false -> {
                        editMembersTextView.gone()
                        itemView.alpha = DISABLED_ELEMENTS_ALPHA
                    }
                }
            }
    }

    class TeamMemberAddLabelVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addMemberLinearLayout: LinearLayout = itemView.findViewById(R.id.linearLayout_item_team_new_add_member)
        val plusImageView: ImageView = itemView.findViewById(R.id.imageView_item_team_new_add_member_plus)
        val labelTextView: TextView = itemView.findViewById(R.id.textView_item_team_new_add_member_label)


        /**
         * Disabling turns off the clickable LinearLayout, which carries the click listener, and
         * dims the row.
         */
        var enabled: Boolean = true
            set(value) {
                field = value
                itemView.alpha = if (value) 1F else DISABLED_ELEMENTS_ALPHA
                addMemberLinearLayout.isEnabled = value
            }

        fun bind(elementsColor: Int) {
            plusImageView.imageTintList = ColorStateList.valueOf(elementsColor)
            labelTextView.setTextColor(elementsColor)
        }
    }

    /**
     * Looks up the same view ID as the members edit label, inside its own leader layout.
     */
    class TeamLeaderEditLabelVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val editLeaderTextView: TextView = itemView.findViewById(R.id.textView_item_team_new_edit_member_label)

        var enabled: Boolean = true
            set(value) {
                field = value
                when (value) {
                    true -> {
                        editLeaderTextView.show()
                        itemView.alpha = 1F
                    }
                    false -> {
                        editLeaderTextView.gone()
                        itemView.alpha = DISABLED_ELEMENTS_ALPHA
                    }
                }
            }
    }

    class TeamLeaderAddLabelVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addLeaderLinearLayout: LinearLayout = itemView.findViewById(R.id.linearLayout_item_team_new_add_member)
        val plusImageView: ImageView = itemView.findViewById(R.id.imageView_item_team_new_add_member_plus)
        val labelTextView: TextView = itemView.findViewById(R.id.textView_item_team_new_add_member_label)


        /**
         * Unlike the member add label, this sets the enabled state on itemView rather than on
         * addLeaderLinearLayout, which carries the listener.
         */
        var enabled: Boolean = true
            set(value) {
                field = value
                itemView.alpha = if (value) 1F else DISABLED_ELEMENTS_ALPHA
                itemView.isEnabled = value
            }

        fun bind(elementsColor: Int) {
            plusImageView.imageTintList = ColorStateList.valueOf(elementsColor)
            labelTextView.setTextColor(elementsColor)
        }
    }

    /**
     * Example: motto shown, no leader and 3 members gives 4 + 3 = 7 rows.
     */
    override fun getItemCount(): Int = getSecondaryItemsCount() + members.size

    /**
     * Example: motto shown, a leader set (5 header rows), so position 7 maps to members[2].
     */
    private fun getMemberItemIndex(absolutePos: Int): Int = absolutePos - getSecondaryItemsCount()
}
