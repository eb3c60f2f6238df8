/*
 * Shows a searchable, pull-to-refresh list of groups and objects and turns each user action into a
 * call on SelectObjectViewModel. Group toggles, item selections, search edits and refresh pulls
 * each go to one view-model method. List data reaches the layout through data binding, and only
 * the useMph flag is pushed into the adapter by hand. The view model must be assigned in onCreate,
 * because onCreateView binds it into the layout.
 */
package net.quasanor.prometheus_mobile.ui.select_object

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentSelectObjectBinding
import net.quasanor.prometheus_mobile.ui.adapters.SelectObjectAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseFragment
import net.quasanor.prometheus_mobile.ui.common.ListItemObject

class SelectObjectFragment : BaseFragment<SelectObjectViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            SelectObjectFragment()
    }

    private lateinit var binding: FragmentSelectObjectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the hosting activity so both observe the same selection
        val model = ViewModelProvider(activity!!).get(SelectObjectViewModel::class.java)
        viewModel = model
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_object, container, false)
        binding.apply {
            // Binding to viewLifecycleOwner stops the layout's LiveData expressions from updating
            // once the view is destroyed, even if the fragment itself survives.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SelectObjectFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = SelectObjectAdapter()
        viewModel.updateDisplayGroup()
        listAdapter.expandChangeListener = object : SelectObjectAdapter.OnExpandChangeListener {
            override fun onToggle(groupId: Long) {
                // Expanding or collapsing a group is reported as a group selection, and in
                // group-only mode the activity finishes on any non-null selected group.
                viewModel.setGroupSelected(groupId)
            }
        }

        listAdapter.selectionChangeListener = object : SelectObjectAdapter.OnSelectionChangeListener {
            override fun onSelectionUnitChange(unit: ListItemObject?) {
                // A null list item is passed on as a null object.
                viewModel.setObjectSelected(unit?.unit)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = listAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setOnRefreshListener {
            viewModel.refreshList()
        }

        requireView().findViewById<EditText>(R.id.searchText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, so the filter always receives the whole current text,
                // including an empty string when the field is cleared.
                viewModel.setNameFilter(s.toString())
            }
        })

        requireView().findViewById<EditText>(R.id.searchText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        viewModel.useMph.observe(viewLifecycleOwner, {
            // The comparison avoids a full redraw when LiveData delivers a value equal to the one
            // the adapter already holds, such as after the view is recreated; a real change
            // rebinds every row.
            if (listAdapter.useMph != it) {
                listAdapter.useMph = it
                listAdapter.notifyDataSetChanged()
            }
        })
    }
}
