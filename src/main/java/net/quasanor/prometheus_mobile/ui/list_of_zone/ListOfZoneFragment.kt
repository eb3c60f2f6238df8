/*
 * Shows the zone list and lets the user filter, refresh, check and open zones, or create a new
 * one. Its view model is scoped to this fragment and fetched in onCreateView. The adapter is built
 * together with the fragment, so it outlives view recreation, and getAdapter exposes it.
 * onViewCreated connects the adapter callbacks, the search box and observers that post details and
 * map events on the default EventBus. A new zone is made in AddGeozoneActivity, and the id that
 * activity returns is marked as checked when its result arrives.
 */
package net.quasanor.prometheus_mobile.ui.list_of_zone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentListOfZonesBinding
import net.quasanor.prometheus_mobile.ui.adapters.ZonesAdapter
import net.quasanor.prometheus_mobile.ui.add_geozone.AddGeozoneActivity
import net.quasanor.prometheus_mobile.ui.base.BaseFragment
import net.quasanor.prometheus_mobile.ui.events.GoToMapEvent
import net.quasanor.prometheus_mobile.ui.events.ZoneDitailsEvent

import org.greenrobot.eventbus.EventBus

class ListOfZoneFragment : BaseFragment<ListOfZoneViewModel>() {

    companion object {
        /**
         * Tags the create-zone request so that onActivityResult can tell its result apart from the
         * others, which it passes to the superclass.
         */
        internal var CREATE_ZONE_REQUEST_CODE = 33
    }

    private lateinit var binding: FragmentListOfZonesBinding
    private val adapter = ZonesAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.also{
            // The callback is tied to the view lifecycle, so it is dropped along with the view. It
            // is enabled at once and makes Back close the whole activity instead of using the
            // default back handling.
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    activity?.finish()
                }

            })
        }
    }

    fun getAdapter() : ZonesAdapter {
        return adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, unlike the activity-scoped objects list, so
        // its state is lost when the fragment is destroyed.
        viewModel = ViewModelProvider(this).get(ListOfZoneViewModel::class.java)
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_list_of_zones, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same adapter instance has its listeners reassigned on every new view, which replaces
        // those set for the previous view.
        adapter.expandChangeListener =
                object: ZonesAdapter.OnExpandChangeListener {
                    override fun onToggle(l: Long) {
                        viewModel.setGroupSelected(l)
                    }
                }
        adapter.selectionChangeListener =
                object : ZonesAdapter.OnSelectionChangeListener {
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

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
            .setOnRefreshListener {
                viewModel.refreshList() }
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
                    // Reapplies the name filter after every edit.
                    viewModel.setNameFilter(s.toString())
                }
            })
        requireView().findViewById<EditText>(R.id.searchText).onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        hideKeyboard()
                    }
                }
        viewModel.selectedObjectId.observe(viewLifecycleOwner, Observer<Long?> { l: Long? ->
            EventBus.getDefault().post(ZoneDitailsEvent(l))
        })
        viewModel.navigationObject.observe(viewLifecycleOwner, Observer<Int?> { integer ->
            integer?.also {
                // Only NAVIGATION_MAP leads anywhere, and its map event carries no zone id; a null
                // or any other value does nothing.
                if (it == ListOfZoneViewModel.NAVIGATION_MAP) EventBus.getDefault().post(GoToMapEvent(null))
            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.add_zone_view).setOnClickListener {
            createNewGeozone()
        }
    }

    fun createNewGeozone() {
        val intent = Intent(context, AddGeozoneActivity::class.java)
        // The result comes back through onActivityResult, tagged with CREATE_ZONE_REQUEST_CODE.
        startActivityForResult(intent, CREATE_ZONE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CREATE_ZONE_REQUEST_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                // The new id arrives as a string extra. If the extra is missing, or the result is
                // not RESULT_OK, nothing gets checked.
                data?.getStringExtra("newId")?.toLong()?.let { viewModel.setObjectChecked(it) }
            }
        } else {
            // Results for other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
