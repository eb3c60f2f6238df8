/*
 * Shows video events and playbacks in a list, backed by a ListOfEventsViewModel scoped to the host
 * activity, so other fragments of that activity share its state. The layout is inflated with data
 * binding tied to the view's lifecycle, and onViewCreated then wires the adapter, decorations,
 * click handling, pull-to-refresh and the template observers. A click does not navigate; it writes
 * a UiVideoEventItem into the shared selectedItem for observers elsewhere to react to.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_list_of_events.*

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentListOfEventsBinding
import net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseFragment
import net.quasanor.prometheus_mobile.ui.common.UiVideoEventItem
import net.quasanor.prometheus_mobile.ui.widget.HeaderItemDecoration

class ListOfEventsFragment : BaseFragment<ListOfEventsViewModel>() {

    private lateinit var binding: FragmentListOfEventsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using requireActivity() means the instance outlives this fragment's recreation and is
        // the same one other fragments in the activity get.
        viewModel = ViewModelProvider(requireActivity()).get(ListOfEventsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_of_events, container, false)
        // The view lifecycle stops bound LiveData from updating a view that has been destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = VideoEventsAdapter()

        recycler.apply {
            // The cast requires the layout to give recycler a LinearLayoutManager; any other
            // manager throws ClassCastException here.
            this.addItemDecoration(
                DividerItemDecoration(this.context,
                    (this.layoutManager as LinearLayoutManager).orientation)
            )
            this.addItemDecoration(
                HeaderItemDecoration(this, false) { it in 0 until adapter.itemCount && adapter.isHeader(it) }
            )
            this.adapter = adapter
        }

        adapter.onClickListener = object : VideoEventsAdapter.NotificationClickListener {
            override fun onClicked(item: VideoEventData) {
                viewModel.selectedItem.value = UiVideoEventItem(item)
            }

            override fun onClicked(item: VideoPlayback) {
                viewModel.selectedItem.value = UiVideoEventItem(item)
            }
        }

        refresher.setOnRefreshListener {
            viewModel.refreshList()
        }

        viewModel.timeTemplate.observe(viewLifecycleOwner) {
            // Only a changed template triggers notifyDataSetChanged, which rebinds every row.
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
    }

    companion object {

        fun newInstance(): ListOfEventsFragment =
            ListOfEventsFragment().apply {
                arguments = Bundle()
            }
    }
}
