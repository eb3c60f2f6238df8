/*
 * Shows a searchable, refreshable list of zone groups and zones, and sends the user's zone picks
 * to a container that implements SelectZoneListener. The container is looked up on attach and
 * replaced by STUB on detach. Before the layout is bound, it gives the view model the group-only
 * flag and its earlier picks. Adapter callbacks pass changes on to the view model, and a zone pick
 * is reported only after dataObjects is published again.
 */
package net.quasanor.prometheus_mobile.ui.select_zone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentSelectZonesBinding
import net.quasanor.prometheus_mobile.ui.adapters.SelectZonesAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseFragment

class SelectZoneFragment : BaseFragment<SelectZoneViewModel>()  {


  private lateinit var binding: FragmentSelectZonesBinding
  private var parentListener: SelectZoneListener = SelectZoneListener.STUB
  /**
   * Holds the last zone id touched until the next dataObjects emission. Group toggles and ticks
   * never set it, and a second pick before that emission replaces the first.
   */
  private var pickedId: Long? = null

  override fun onAttach(context: Context) {
      super.onAttach(context)

      try {
        // A parent fragment takes precedence. If one exists but is not a listener, the cast fails
        // and the activity is not tried, and the failure is rethrown with a message naming the
        // requirement.
        parentListener = if (parentFragment != null) {
          parentFragment as SelectZoneListener
        }else {
          activity as SelectZoneListener
        }


      } catch (e: ClassCastException) {
          throw ClassCastException("Class container must implement SelectZoneListener")
      }

  }

  override fun onDetach() {
    super.onDetach()
    // Later calls go to the no-op stub instead of the detached container.
    parentListener = SelectZoneListener.STUB
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The view model is assigned here, so getIds, getNames and getGroup work only after
    // onCreateView has run.
    viewModel = ViewModelProvider(this).get(SelectZoneViewModel::class.java)
    viewModel.filterOnlyGroup.value = parentListener.getShowOnlyGroup()
    // The container's earlier picks start ticked.
    parentListener.getSelected()?.let { viewModel.mIds.addAll(it.toList()) }
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_zones, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter gets the opposite of the group-only setting: a container asking for groups only
    // produces false here.
    val adapter = SelectZonesAdapter(!parentListener.getShowOnlyGroup())
    adapter.expandChangeListener = object : SelectZonesAdapter.OnExpandChangeListener {
      override fun onToggle(groupId: Long) {
        viewModel.setGroupSelected(groupId)
      }
    }

    adapter.selectionChangeListener = object : SelectZonesAdapter.OnSelectionChangeListener {
      override fun onSelectionUnitChange(objectId: Long) {
        pickedId = objectId
        viewModel.setObjectSelected(objectId)
      }

      override fun onCheckedUnitChange(objectId: Long) {
        pickedId = objectId
        viewModel.setObjectChecked(objectId)
      }

      override fun onCheckedGroupChange(groupId: Long) {
        viewModel.setGroupChecked(groupId)
      }

    }


    requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setOnRefreshListener {
      viewModel.refreshList()
    }

    requireView().findViewById<EditText>(R.id.searchText).addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(s: Editable) {
          viewModel.setNameFilter(s.toString())
        }
      }
    )

    requireView().findViewById<EditText>(R.id.searchText).setOnFocusChangeListener { _: View?,
      hasFocus: Boolean ->
        if (!hasFocus) hideKeyboard()
    }

    // A pick reaches the container once the list, and with it the picked names, is rebuilt.
    viewModel.dataObjects.observe(viewLifecycleOwner) {
      // Reports true if the picked id is still in mIds after the view model handled it, and false
      // if it was removed. Clearing the id stops later refreshes from sending it again.
      pickedId?.let { parentListener.selectChanged(it, viewModel.mIds.contains(it)) }
      pickedId = null
    }

    viewModel.navigationObject.observe(viewLifecycleOwner) { it ->
        if (it != null) {
          // Only the value 1 closes the screen, through the activity's back handling; null and
          // other values do nothing.
          if (it == 1) {
            activity?.onBackPressed()
          }
        }
    }

  }

  fun getIds(): Set<Long> {
    return viewModel.mNamedIds
  }

  fun getNames(): List<String> {
    return viewModel.mNames
  }

  fun getGroup(): Group? {
    return viewModel.selectedGroup.value
  }

  interface SelectZoneListener{
      fun selectChanged(itemId: Long, state: Boolean)
      fun getSelected(): LongArray?
      fun getShowOnlyGroup(): Boolean
      fun isMultiSelected(): Boolean
      companion object {
        // Used while the fragment is not attached to a listening container
        val STUB: SelectZoneListener = object : SelectZoneListener{
          private var showOnlyGroup = false
          private val isMultiSelected = true
          private val selected = LongArray(0)

          override fun getShowOnlyGroup(): Boolean {
            return showOnlyGroup
          }

          override fun isMultiSelected(): Boolean {
            return isMultiSelected
          }

          override fun getSelected(): LongArray {
            return selected
          }

          override fun selectChanged(itemId: Long, state: Boolean) {
          }
        }
      }
  }


}
