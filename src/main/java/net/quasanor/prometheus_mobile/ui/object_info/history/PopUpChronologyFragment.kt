/*
 * Lets the user pick a day and asks the activity-scoped TrackViewModel to build the selected
 * unit's track for that day, split by days. A tap on a day passes through DateAdapter to
 * HistoryOptionsViewModel.actionSelectDay, whose command triggers buildChronology with that day's
 * startDate and endDate. The same build also runs when the tab is selected, and when the selected
 * unit changes while this page is the resumed one. Both view models are bound into the layout.
 */
package net.quasanor.prometheus_mobile.ui.object_info.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.databinding.ContentChronologyBinding
import net.quasanor.prometheus_mobile.ui.adapters.ChronologyAdapter
import net.quasanor.prometheus_mobile.ui.adapters.DateAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel

/**
 * Chronology tab: trips and parkings of the picked day with the day's sums, from the activity's
 * TrackViewModel built split by days. Picking a row shows that part on the map.
 */
class PopUpChronologyFragment : BaseCtxFragment<TrackViewModel>(), TabFragment {

    private lateinit var binding: ContentChronologyBinding
    /**
     * Activity-scoped as well, so the picked day survives this page being destroyed and rebuilt by
     * the pager.
     */
    private lateinit var optionsViewModel: HistoryOptionsViewModel
    /**
     * The unit comes from here, not from the "id" argument, so the page follows the unit that is
     * selected now.
     */
    private lateinit var shareVM: ShareViewModel

    companion object {
        fun buildFragment(id: Long): PopUpChronologyFragment {
            val fragment = PopUpChronologyFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // Activity-scoped: the map draws the parts of the same TrackViewModel.
        viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = TrackViewModel(application) as T
        }).get(TrackViewModel::class.java)
        optionsViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = HistoryOptionsViewModel(application) as T
        }).get(HistoryOptionsViewModel::class.java)
        shareVM = ViewModelProvider(requireActivity()).get(ShareViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_chronology, container, false)

        // The binding adapters act only on adapters already set, so these come first.
        binding.recyclerDate.adapter = DateAdapter().apply {
            selectionChangeListener = object : DateAdapter.OnSelectionChangeListener {
                override fun onSelectionChange(date: Calendar?) {
                    optionsViewModel.actionSelectDay(date)
                }
            }
        }
        (binding.recyclerDate.layoutManager as LinearLayoutManager).reverseLayout = true
        binding.recycler.adapter = ChronologyAdapter().apply {
            // Read once when the view is made; a template that changes later does not reach this
            // adapter.
            timeTemplate = viewModel.timeTemplate.value ?: Config.DEFAULT_TIME_TEMPLATE
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.optionsViewModel = optionsViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { e: Throwable -> showMessage(e) })
        // Each day picked starts one build for the new dates.
        optionsViewModel.command.observe(viewLifecycleOwner, Observer { buildChronology() })
        // Another unit while this tab is the one shown: its chronology replaces the last one.
        shareVM.selectedId.observe(viewLifecycleOwner, Observer {
            // Only the current pager page is resumed, so a hidden chronology page does not start a
            // build.
            if (isResumed) buildChronology()
        })
    }

    private fun buildChronology() {
        val id = shareVM.selectedId.value ?: -1L
        // With no valid unit selected, nothing is built.
        if (id > 0) {
            viewModel.executeBuildTrack(id, optionsViewModel.startDate.value!!, optionsViewModel.endDate, true)
        }
    }

    override fun getTitleResourceId() = R.string.tab_popup_chronology

    override fun tabSelected() {
        // The pager can call this on a fragment that has not run onCreate yet; the check skips the
        // build until the view models exist.
        if (::optionsViewModel.isInitialized) buildChronology()
    }
}
