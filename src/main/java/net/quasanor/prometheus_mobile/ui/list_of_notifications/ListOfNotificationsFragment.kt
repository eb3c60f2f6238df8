/*
 * Shows notifications in a RecyclerView bound to a view model shared with the host activity. Row
 * clicks set the view model's selected item, and pull-to-refresh asks it to reload the list. Time
 * and date template changes are copied into the adapter, and all rows are redrawn only when a
 * value actually changes. The view model must be assigned in onCreate before onCreateView binds it
 * to the layout.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_list_of_notifications.*
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentListOfNotificationsBinding
import net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseFragment

class ListOfNotificationsFragment: BaseFragment<ListOfNotificationsViewModel>() {

    companion object{
        /**
         * Stores the range bounds as longs in the arguments bundle so they survive the fragment
         * being recreated.
         */
        fun newInstance(fromInMills: Long,  toInMills: Long): ListOfNotificationsFragment {
            return ListOfNotificationsFragment().apply {
                arguments = Bundle().also {
                    it.putLong(TIME_FROM_KEY, fromInMills)
                    it.putLong(TIME_TO_KEY, toInMills)
                }
            }
        }
        private const val TIME_FROM_KEY = "from"
        private const val TIME_TO_KEY = "to"
    }

    private lateinit var binding: FragmentListOfNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every fragment in it the same view model instance;
        // activity!! throws if the fragment is not attached yet.
        viewModel = ViewModelProvider(activity!!).get(ListOfNotificationsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_list_of_notifications, container, false)
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
        // even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The cast expects the layout to give recycler a LinearLayoutManager, and the divider
        // follows that manager's orientation.
        recycler.addItemDecoration(DividerItemDecoration(recycler.context, (recycler.layoutManager as LinearLayoutManager).orientation))

        val adapter = NotificationsAdapter()

        recycler.adapter = adapter

        adapter.onClickListener = object : NotificationsAdapter.NotificationClickListener {
            override fun onClicked(item: Notification) {
                viewModel.selectedItem.value = item
            }
        }

        refresher.setOnRefreshListener {
            viewModel.refreshList()
        }

        viewModel.timeTemplate.observe(viewLifecycleOwner, Observer {
            // LiveData re-delivers its current value to a new observer, for example after
            // rotation, so this check skips a needless full rebind.
            if(adapter.timeTemplate != it) {
                adapter.timeTemplate = it
                adapter.notifyDataSetChanged()
            }
        })

        viewModel.dateTemplate.observe(viewLifecycleOwner, Observer {
            if(adapter.dateTemplate != it) {
                adapter.dateTemplate = it
                adapter.notifyDataSetChanged()
            }
        })
    }


}
