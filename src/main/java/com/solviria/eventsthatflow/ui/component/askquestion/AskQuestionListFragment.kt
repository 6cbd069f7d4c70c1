/*
 * Shows the questions asked for one event, with voting and a form for a new question, as a screen
 * inside the main navigation. The fragment is a thin view: the adapter passes like and text-change
 * events to AskQuestionListPresenter, and the presenter calls back through AskQuestionListView to
 * toggle the submit button and progress, replace the list or undo a vote. newInstance puts the
 * event id, name, vote flag and title into the arguments. onCreateView reads the title, and
 * onViewCreated reads the rest and starts the presenter. The toolbar OK button disables itself on
 * submit, and hideProgress enables it again.
 */
package com.solviria.eventsthatflow.ui.component.askquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityAskQuestionListBinding
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.askquestion.adapter.QuestionsListAdapter
import com.solviria.eventsthatflow.ui.component.askquestion.presenter.AskQuestionListPresenter
import com.solviria.eventsthatflow.ui.component.askquestion.view.AskQuestionListView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import java.util.Locale

class AskQuestionListFragment : MainNavigationFragment(), AskQuestionListView {

    /**
     * Built lazily on first use, with this fragment as its view.
     */
    private val presenter by lazy { AskQuestionListPresenter(this) }
    private lateinit var binding : ActivityAskQuestionListBinding
    private lateinit var questionsListAdapter: QuestionsListAdapter

    companion object {

        /**
         * Default passed to getLong so that a missing id can be told apart; getEventIdFromIntent
         * rejects it.
         */
        private const val INVALID_EVENT_ID = -1L
        private const val EXTRA_EVENT_ID = "com.solviria.eventsthatflow.ui.component.askquestion.AskQuestionListActivity#EXTRA_EVENT_ID"
        private const val EXTRA_ALLOW_VOTES = "com.solviria.eventsthatflow.ui.component.askquestion.AskQuestionListActivity#EXTRA_ALLOW_VOTES"
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.askquestion.AskQuestionListActivity#extra_title"
        private const val EXTRA_EVENT_NAME = "com.solviria.eventsthatflow.ui.component.askquestion.AskQuestionListActivity#EXTRA_EVENT_NAME"

        /**
         * A null eventName is stored as null, and onViewCreated uses that to choose which
         * presenter.init overload runs.
         */
        @JvmStatic
        fun newInstance(eventId: Long, eventName: String? = null, allowVotes: Boolean = false, title: String? = null) = AskQuestionListFragment().also { fragment ->
            fragment.arguments = Bundle().also { bundle ->
                bundle.putLong(EXTRA_EVENT_ID, eventId)
                bundle.putString(EXTRA_EVENT_NAME, eventName)
                bundle.putBoolean(EXTRA_ALLOW_VOTES, allowVotes)
                bundle.putString(EXTRA_TITLE, title)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.activity_ask_question_list, container, false)

        val title = arguments?.getString(EXTRA_TITLE)
        if (title.isNullOrEmpty()) {
            binding.includeAppBar.toolbar.setTitle(getString(R.string.ask_question_title).uppercase(Locale.getDefault()))
        } else {
            binding.includeAppBar.toolbar.setTitle(title)
        }
        binding.includeAppBar.toolbar.setBackgroundColor(DefaultAppearance.Color.scheduleSectionColor)
        binding.includeAppBar.toolbar.showArrow()
        // Disabling OK after submitting blocks repeat taps while the request runs; hideProgress
        // turns it back on.
        binding.includeAppBar.toolbar.setOkButton(getString(R.string.submit)) {
            submitNewQuestion()
            hideKeyboard()
            binding.includeAppBar.toolbar.disableOkButton()
        }



        // Starts hidden; the presenter reveals it through showSubmitButton.
        binding.includeAppBar.toolbar.hideOkButton()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeAppBar.toolbar.setNavigationOnClickListener { closeFragment() }

        // Throws IllegalArgumentException before any view wiring when the arguments lack a valid
        // id.
        val eventId = getEventIdFromIntent()

        val eventName = arguments?.getString(EXTRA_EVENT_NAME) ?: ""
        val allowVotes = arguments?.getBoolean(EXTRA_ALLOW_VOTES) ?: false


        // The adapter owns the new-question editor, so its text is read back from here on submit.
        questionsListAdapter = QuestionsListAdapter(eventName)
        questionsListAdapter.setOnLikeClickListener { questionId: Long, isLiked: Boolean ->
            presenter.onQuestionLikeClicked(questionId, isLiked)
        }
        questionsListAdapter.setOnQuestionTextChangeListener { question ->
            presenter.onQuestionTextChanged(question)
        }
        binding.listQuestions?.layoutManager = LinearLayoutManager(requireContext())
        binding.listQuestions?.adapter = questionsListAdapter


        // Checks the raw argument, not eventName, because eventName was already defaulted to "".
        // For example, newInstance(5) calls init(5), while newInstance(5, "Talk", true) calls
        // init(5, true).
        if (arguments?.getString(EXTRA_EVENT_NAME) == null) {
            presenter.init(eventId)
        } else {
            presenter.init(eventId, allowVotes)
        }
    }

    /**
     * The presenter is told first, before the fragment's own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }


    override fun showSubmitButton() = binding.includeAppBar.toolbar.showOkButton()

    override fun hideSubmitButton() = binding.includeAppBar.toolbar.hideOkButton()

    override fun showProgress() = binding.progress.show()

    /**
     * Also re-enables the OK button that was disabled when the question was submitted.
     */
    override fun hideProgress(){
        binding.progress.gone()
        binding.includeAppBar.toolbar.enableOkButton()
    }

    override fun updateQuestionsList(questionsList: List<EventAskedQuestionWithVote>) {
        questionsListAdapter.setNewItems(questionsList)
    }

    /**
     * A vote that failed to save is taken off that question in the adapter; voteRemovingFailure
     * does the reverse and puts it back.
     */
    override fun voteSavingFailure(questionId: Long) {
        questionsListAdapter.deleteVoteFromQuestion(questionId)
    }

    override fun voteRemovingFailure(questionId: Long) {
        questionsListAdapter.addVoteToQuestion(questionId)
    }

    /**
     * Shows the success dialog as a child fragment, then clears the editor and brings back the
     * button for asking another question. Missing strings fall back to "" when the fragment has no
     * activity.
     */
    override fun submitButtonSuccess(){
        hideKeyboard()

        WellDoneFragment().also { fragment ->
            fragment.setColor(DefaultAppearance.Color.scheduleSectionColor)
            fragment.setTitle(activity?.getString(R.string.nice) ?: "")
            fragment.setSubtitle(activity?.getString(R.string.ask_question_well_done_message) ?: "")
            fragment.setAutocancelActivity(false)
        }.show(childFragmentManager, "success_animation")
        questionsListAdapter.clearNewQuestionEdit()
        questionsListAdapter.showCreateNeQuestionBtn()
    }

    /**
     * Confirmations change nothing on screen; only the failure callbacks change the adapter.
     */
    override fun voteSaved(questionId: Long) {

    }

    override fun voteRemoved(questionId: Long) {

    }

    override fun finishActivity() = closeFragment()

    /**
     * A full notifyDataSetChanged, since the name can appear in any row.
     */
    override fun setName(name: String){
        questionsListAdapter.setName(name)
        questionsListAdapter.notifyDataSetChanged()
    }

    /**
     * The event id is read again from the arguments, so a missing id throws here as well.
     */
    private fun submitNewQuestion() {
        presenter.onSubmitNewQuestion(questionsListAdapter.getNewQuestionText(), getEventIdFromIntent())
    }

    /**
     * For example, no arguments or an id of -1 both give -1, which takeUnless turns into null, and
     * the elvis then throws.
     */
    private fun getEventIdFromIntent(): Long {
        return (arguments?.getLong(EXTRA_EVENT_ID, INVALID_EVENT_ID) ?: INVALID_EVENT_ID)
            .takeUnless { it == INVALID_EVENT_ID } ?: throw IllegalArgumentException("Incorrect event id!")
    }
}
