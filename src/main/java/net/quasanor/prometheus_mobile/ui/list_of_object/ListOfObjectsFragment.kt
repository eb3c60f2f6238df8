/*
 * Shows the grouped object list and sends every user action on it to a view model taken from the
 * host activity, so other fragments of that activity share its state. The view model is fetched in
 * onCreate and bound to the layout in onCreateView. onViewCreated then connects it to the adapter
 * callbacks, pull-to-refresh, the search box and the observers. Navigation leaves through the
 * default EventBus: a selected object posts a details event, and a navigation value of 1 posts a
 * map event carrying the current selection.
 */
package net.quasanor.prometheus_mobile.ui.list_of_object

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentListOfObjectsBinding
import net.quasanor.prometheus_mobile.ui.adapters.ObjectsAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseFragment
import net.quasanor.prometheus_mobile.ui.events.GoToMapEvent
import net.quasanor.prometheus_mobile.ui.events.UnitDitailsEvent

import org.greenrobot.eventbus.EventBus

class ListOfObjectsFragment : BaseFragment<ListOfObjectsViewModel>() {

    companion object {
        /**
         * Takes no arguments, so no Bundle is needed; all state comes from the shared view model.
         */
        fun newInstance(): ListOfObjectsFragment {
            val fragment = ListOfObjectsFragment()
            return fragment
        }
    }

    private lateinit var binding: FragmentListOfObjectsBinding


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity rather than the fragment, so it and its
        // selection outlive this fragment's view. It is set here so that onCreateView can bind it.
        viewModel = ViewModelProvider(requireActivity()).get(ListOfObjectsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list_of_objects, container, false
        )
        // Tying the binding to the view's lifecycle lets the layout's LiveData expressions update
        // without outliving the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ObjectsAdapter()
        // Re-reads the grouping setting whenever a new view is built.
        viewModel.updateDisplayGroup()

        adapter.setExpandChangeListener(
            object : ObjectsAdapter.OnExpandChangeListener {
                override fun onToggle(l: Long) {
                    viewModel.setGroupSelected(l)
                }
            })
        adapter.setSelectionChangeListener(
            object : ObjectsAdapter.OnSelectionChangeListener {
                override fun onCheckedGroupChange(l: Long) {
                    viewModel.setGroupChecked(l)
                }

                override fun onCheckedUnitChange(l: Long) {
                    viewModel.setObjectChecked(l)
                }

                override fun onSelectionUnitChange(l: Long) {
                    viewModel.setObjectSelected(l)
                }
            }
        )

        // Each view gets a fresh adapter, so the listeners above and the unit setting below are
        // reapplied on every view creation.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
            .setOnRefreshListener { viewModel.refreshList() }
        requireView().findViewById<EditText>(R.id.searchText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Runs after every single edit, so the name filter is reapplied on each
                    // keystroke.
                    viewModel.setNameFilter(s.toString())
                }
            })
        requireView().findViewById<EditText>(R.id.searchText).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard()
                }
            }
        // LiveData hands its latest value to a new observer, so a recreated view posts the details
        // event again for an id that is already selected. The id may be null.
        viewModel.selectedObjectId.observe(viewLifecycleOwner, Observer<Long?> { l: Long? ->
            hideKeyboard()
            EventBus.getDefault().post(UnitDitailsEvent(l))
        })
        viewModel.navigationObject.observe(viewLifecycleOwner, Observer<Int?> { integer ->
            if (integer != null && integer == 1) {
                hideKeyboard()
                // Sends the selected id as read at this moment, which is null if nothing has been
                // chosen.
                EventBus.getDefault().post(GoToMapEvent(viewModel.selectedObjectId.value))
            }
        })
        viewModel.useMph.observe(viewLifecycleOwner, Observer { b ->
            if (adapter.useMph != b) {
                adapter.useMph = b
                adapter.notifyDataSetChanged()
            }
        })
    }

    // The tabs are kept and only hidden, so a tab shown again re-reads the grouping setting too.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel.updateDisplayGroup()
    }
}
