/*
 * Shows an assessment's answers as a list the user reorders by dragging, and reports each new
 * order to the assessment handler. The adapter, its listener and the ItemTouchHelper are built in
 * onCreate, so they exist before the view does; onViewCreated then wires them to the RecyclerView.
 * A long press on a row reaches onStartDrag, which hands the row to the ItemTouchHelper, and each
 * move the adapter makes is passed on through the answer-change listener. The header is set last,
 * in onActivityCreated.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAssessmentChoiceBinding
import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.AssessmentAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.OnAnswerChangeListener
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.OnStartDragListener
import com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper.SimpleItemTouchHelperCallback

class AssessmentSortingFragment : AssessmentBaseFragment(),
                                  OnStartDragListener {

    companion object {
        /**
         * The assessment travels only in the arguments Bundle, which Android keeps when it
         * recreates the fragment; the key string must match the one the base class reads.
         */
        fun newInstance(assessment: Assessment): AssessmentSortingFragment {
            return AssessmentSortingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentBaseFragment#ASSESSMENT",
                        assessment
                    )
                }
            }
        }
    }

    private lateinit var binding: FragmentAssessmentChoiceBinding

    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var answersAdapter: SortingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let { ctx ->
            answersAdapter = SortingAdapter(ctx, this)
        }

        // This listener must be set before setList below, because setList reports the list
        // straight away and that first report would otherwise be lost.
        answersAdapter.onAnswerChangeListener = object : OnAnswerChangeListener {
            override fun onAnswerChange(answers: List<AssessmentAnswer>) {
                assessmentHandler.onAnswersChanged(answers, false)
            }
        }

        // The helper is only created here; it stays inert until onViewCreated attaches it to the
        // recycler.
        itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(answersAdapter))

        val assessment: Assessment = this.assessment
        // A null answer list becomes an empty one, so the adapter always gets a list and shows no
        // rows instead of failing.
        val availableAnswers: List<AssessmentAnswer> = assessment.availableAnswers.orEmpty()

        // The sorted result is not used; answers keep their original order.
        assessment.availableAnswers?.sortedBy { it.ordinal }

        answersAdapter.setList(availableAnswers)
        answersAdapter.color = appearance.mainColor
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_assessment_choice, container, false
        )

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler is first reset to no answers, and getData below then re-sends the adapter's
        // full list, so it ends up holding the shown order each time the view is rebuilt.
        assessmentHandler.onAnswersChanged(emptyList(), includeFreeText = false)

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = answersAdapter
            addItemDecoration(SortingItemDecorator(context))
        }

        itemTouchHelper.attachToRecyclerView(binding.recycler)

        answersAdapter.getData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHeader(binding.questionTitleLayout)
    }

    /**
     * Called by the adapter on a long press; the ItemTouchHelper then follows the finger and
     * drives the moves through the callback built in onCreate.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
