/*
 * Shows the searchable, pull-to-refresh driver list and routes user actions into the
 * activity-scoped ListOfDriversViewModel. The layout is data-bound to that view model, with the
 * view lifecycle as owner. After the view exists, the code wires the recycler's adapter click,
 * swipe refresh, the search field's text and focus, and the view model's error events. A tapped
 * driver is written into selectedItem, which the host activity observes to return its result.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentListOfDriversBinding
import net.quasanor.prometheus_mobile.ui.adapters.DriversAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseFragment

class ListOfDriversFragment : BaseFragment<ListOfDriversViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Using the activity as scope yields the same instance the activity observes. activity!!
        // throws if the fragment is not attached, but it is attached by onCreate.
        viewModel = ViewModelProvider(activity!!).get(ListOfDriversViewModel::class.java)
    }

    private lateinit var binding: FragmentListOfDriversBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's lifecycle owner is the view lifecycle rather than the fragment, so bound
        // LiveData stops updating once the view is destroyed even while the fragment lives on.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_of_drivers, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ListOfDriversFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            // No layout manager is set here, so the layout must assign a LinearLayoutManager; a
            // null or different manager makes this cast throw. The divider follows that manager's
            // orientation.
            val decoration = DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation)
            addItemDecoration(decoration)
            val adapter = DriversAdapter()
            setAdapter(adapter)
            // On a click the keyboard is hidden first, then selectedItem is set, which makes the
            // activity return the driver and finish.
            adapter.onClickListener = object : DriversAdapter.DriverClickListener {
                override fun onClicked(item: Driver) {
                    hideKeyboard()
                    viewModel.selectedItem.value = item
                }
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
            .apply {
                // A pull gesture re-runs fetchDrivers through refreshList.
                setOnRefreshListener { viewModel.refreshList() }
        }
        requireView().findViewById<EditText>(R.id.searchText).addTextChangedListener(
            object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit passes the whole current text, so typing "ab" sends "a" and then
                // "ab", and each one restarts the driver query.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setNameFilter(s.toString())
                }
            }
        )
        // Losing focus hides the keyboard, so it does not stay open after the user leaves the
        // field.
        requireView().findViewById<EditText>(R.id.searchText).setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus){
                hideKeyboard()
            }
        }
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // recreated views do not pile up duplicate observers.
        viewModel.errorEventLive.observe(viewLifecycleOwner, { msg ->
            showMessage(msg)
        })
    }

    companion object {
        /**
         * Created with an empty arguments bundle, since the screen needs no parameters.
         */
        fun newInstance(): ListOfDriversFragment {
            val args = Bundle()
            val fragment = ListOfDriversFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
