/*
 * Hosts a tab whose date-range form is bound to TrackOptionsViewModel and turns a confirmed range
 * into a track build for the selected object. The options, track and share view models are all
 * scoped to the host activity, so other fragments of that activity get the same instances and
 * state. Control flows from the form to the options view model, whose command emission makes this
 * fragment call TrackViewModel and post a TrackDetailsEvent. onCreate must run before
 * onCreateView, since the binding reads the already assigned viewModel.
 */
package net.quasanor.prometheus_mobile.ui.object_info.track_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentTrackOptionsBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.events.TrackDetailsEvent
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel
import org.greenrobot.eventbus.EventBus

class PopUpTrackOptionsFragment : BaseCtxFragment<TrackOptionsViewModel>(), TabFragment {
    override fun getTitleResourceId() = R.string.tab_popup_track

    private lateinit var binding: ContentTrackOptionsBinding
    private lateinit var shareVM: ShareViewModel
    private lateinit var trackViewModel: TrackViewModel

    override fun tabSelected() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = activity!!.application

        // Keyed to the activity, so if a TrackOptionsViewModel already exists there, the provider
        // returns it and the factory is not called; otherwise it is built with the application
        // context.
        viewModel = ViewModelProvider(activity!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = TrackOptionsViewModel(context) as T
        }).get(TrackOptionsViewModel::class.java)

        trackViewModel = ViewModelProvider(activity!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = TrackViewModel(context) as T
        }).get(TrackViewModel::class.java)

        // Uses the default factory, so ShareViewModel needs a constructor that factory can call;
        // selectedId on it supplies the object for the track.
        shareVM = ViewModelProvider(activity!!).get(ShareViewModel::class.java)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.content_track_options, container, false)

        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh
        // when dates or templates change.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Validation failures from executeCreateTrack, such as an empty or reversed date range,
        // arrive here and are shown to the user.
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { e: Throwable ->
            showMessage(e)
        })


        // The emitted value is ignored and serves only as a trigger, which the view model sets
        // after checking that both dates exist and start is not after end. selectedId must already
        // be set, or the !! throws.
        viewModel.command.observe(viewLifecycleOwner, Observer {

            trackViewModel.executeBuildTrack(shareVM.selectedId.value!!, viewModel.startDate.value!!, viewModel.endDate.value!!, false)

            EventBus.getDefault().post(TrackDetailsEvent(shareVM.selectedId.value!!))
        })


    }

    companion object {
        fun buildFragment(id: Long): PopUpTrackOptionsFragment {
            val frag = PopUpTrackOptionsFragment()

            val bundle = Bundle()
            bundle.putLong("id", id)

            frag.arguments = bundle

            return frag
        }
    }
}
