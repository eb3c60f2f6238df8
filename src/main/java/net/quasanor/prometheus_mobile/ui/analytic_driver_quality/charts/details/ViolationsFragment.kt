/*
 * Lists driving violations in a RecyclerView, with a spinner that filters them by type. The
 * activity-scoped DriverChartViewModel drives both directions. Its time and date templates and its
 * filter options flow in through LiveData into the list adapter and the spinner. A tapped row is
 * written to selectedItem, and a picked filter goes to setViolationTypeFilter, so any screen
 * sharing the view model sees both. onCreate must assign viewModel before onCreateView binds it to
 * the layout.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentListOfViolationsBinding
import net.quasanor.prometheus_mobile.ui.adapters.ViolationsAdapter
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.FilterItem
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment

class ViolationsFragment : BaseCtxFragment<DriverChartViewModel>() {


    companion object {


        /**
         * The arguments bundle stays empty; everything the screen shows comes from the shared view
         * model.
         */
        fun newInstance(): ViolationsFragment {
            val args = Bundle()

            val fragment = ViolationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentListOfViolationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any fragment that fetches DriverChartViewModel from the activity the same way, such as
        // MapViolationFragment, gets this same instance, so a selection made here is visible
        // there.
        val vm = ViewModelProvider(activity!!).get(DriverChartViewModel::class.java)
        viewModel = vm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list_of_violations,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireView().findViewById<RecyclerView>(R.id.recycler).context
        // The cast relies on the layout already giving the recycler a LinearLayoutManager; if it
        // sets none or another kind, this line throws.
        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager
        // The divider follows the list's orientation, so a vertical list gets horizontal separator
        // lines.
        val dividerItemDecoration =
            DividerItemDecoration(ctx, layoutManager.orientation)

        requireView().findViewById<RecyclerView>(R.id.recycler)
            .addItemDecoration(dividerItemDecoration)

        val adapter = ViolationsAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        adapter.onClickListener = object : ViolationsAdapter.ViolationClickListener {
            override fun onClicked(item: DriverQualityResult.Violation) {
                // Selection is only recorded on the shared view model; this fragment does not
                // react to it itself.
                viewModel.selectedItem.value = item
            }
        }

        // LiveData hands the current value to each new observer, for example after the view is
        // recreated, so comparing first avoids a full rebind when the template has not changed.
        viewModel.timeTemplate.observe(viewLifecycleOwner) {
            if (adapter.timeTemplate != it) {
                adapter.timeTemplate = it
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.dateTemplate.observe(viewLifecycleOwner) {
            if (adapter.dateTemplate != it) {
                adapter.dateTemplate = it
                adapter.notifyDataSetChanged()
            }
        }

        // A Spinner also reports its initial selection once it has an adapter, so the first filter
        // entry is applied without any user action.
        requireView().findViewById<AppCompatSpinner>(R.id.filter).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // With nothing selected, the current filter is left unchanged.
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    (parent.adapter.getItem(position) as FilterItem).let {
                        // The cast depends on the adapter built below from dataViolationFilters
                        // holding FilterItem entries; any other item type throws
                        // ClassCastException.
                        return@let viewModel.setViolationTypeFilter(it)
                    }
                }
            }

        // Each emission replaces the spinner's adapter with one built from the new list. An
        // ArrayAdapter labels each entry with its toString().
        viewModel.dataViolationFilters.observe(viewLifecycleOwner) {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                it.toTypedArray()
            )
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<AppCompatSpinner>(R.id.filter).adapter =
                adapter
        }
    }
}
