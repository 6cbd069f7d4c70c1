/*
 * Shows customers for attendance in a RecyclerView, with a shimmer placeholder and an empty state.
 * The host sets listActionProvider and appearanceColor, then sends data through
 * updateCustomerAttendanceList. Attendance, menu and customer taps on rows go to the provider. The
 * adapter is built lazily with an empty list and a last-name arrangement, so it reads
 * appearanceColor only when it is first accessed. That first access normally happens in setUpList
 * during onViewCreated.
 */
package com.solviria.eventsthatflow.ui.component.customers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.FragmentCustomerAttendancePageBinding
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customers.adapter.CustomerAttendanceListAdapter
import com.solviria.eventsthatflow.ui.component.customers.model.CustomerAttendanceListActionProvider
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class CustomerAttendancePageFragment : Fragment() {

    private lateinit var binding: FragmentCustomerAttendancePageBinding

    /**
     * The click lambdas read this field only when a tap happens, so it can be set or replaced
     * after the adapter exists. While it is null, taps do nothing.
     */
    var listActionProvider: CustomerAttendanceListActionProvider? = null

    /**
     * Read once, when the lazy adapter is first built. Values assigned after that never reach the
     * adapter.
     */
    var appearanceColor: Int? = null

    private val adapter: CustomerAttendanceListAdapter by lazy {
        CustomerAttendanceListAdapter(
            emptyList(),
            appearanceColor,
            { listActionProvider?.attendanceClick(it) },
            { listActionProvider?.menuClick(it) },
            {
                listActionProvider?.onCustomerClick(it)
            },
            CustomersRefineParams().apply { arrangeType = CustomersRefineParams.CustomersArrangeType.LAST_NAME }
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_customer_attendance_page,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpList()
    }

    private fun setUpList() {
        binding.recyclerListCustomerAttendance.layoutManager = LinearLayoutManager(context)
        binding.recyclerListCustomerAttendance.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_68)!!
            )
        )
        binding.recyclerListCustomerAttendance.adapter = adapter
    }

    /**
     * Uses binding, so calling it before onCreateView throws. An empty list only changes
     * visibility and leaves the adapter's earlier items in place. The shimmer is removed in both
     * cases.
     */
    fun updateCustomerAttendanceList(list: List<Customer>, filter: CustomersRefineParams) {
        binding.shimmerCustomerAttendanceList.goneIfNeeded()
        if (list.isEmpty()) {
            binding.recyclerListCustomerAttendance.hideIfNeeded()
            binding.emptyStateCustomerAttendanceList.showIfNeeded()
        } else {
            adapter.updateItems(list, filter)
            binding.recyclerListCustomerAttendance.showIfNeeded()
            binding.emptyStateCustomerAttendanceList.hideIfNeeded()
        }
    }
}
