/*
 * Shows the video sources of one unit and lets the user switch between live view, event lists and
 * playback lists. All four view models are scoped to the activity, so state such as the selected
 * unit and the chosen time ranges is shared with other fragments of that activity. A unit id,
 * taken from the fragment argument or the shared selection, goes to CameraViewModel, whose data
 * list is pushed into the VideoContainer. Commands from the event and playback option models open
 * VideoListActivity with that id and a time range. The container is stopped and started on pause
 * and resume, and also by UnitDitailsStateEvent messages received over EventBus while the fragment
 * is started.
 */
package net.quasanor.prometheus_mobile.ui.object_info.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentCameraBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource
import net.quasanor.prometheus_mobile.ui.events.UnitDitailsStateEvent
import net.quasanor.prometheus_mobile.ui.list_of_event.DisplayMod
import net.quasanor.prometheus_mobile.ui.list_of_event.VideoListActivity
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment
import net.quasanor.prometheus_mobile.ui.widget.VideoContainer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.LoggerFactory

class PopUpCameraFragment : BaseCtxFragment<CameraViewModel>(), TabFragment {

    private lateinit var binding: ContentCameraBinding
    private lateinit var shareVM: ShareViewModel
    private lateinit var eventVM: VideoEventsOptionsViewModel
    private lateinit var playbackVM: VideoPlaybackOptionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = requireActivity().application
        // The factory is needed because CameraViewModel takes the application; it runs only when
        // the activity holds no CameraViewModel yet, otherwise the existing instance is returned.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = CameraViewModel(app) as T
                }
            ).get(CameraViewModel::class.java)

        // Holds the selected unit id shared across the activity's fragments.
        shareVM = ViewModelProvider(requireActivity()).get(ShareViewModel::class.java)

        eventVM = ViewModelProvider(requireActivity()).get(VideoEventsOptionsViewModel::class.java)
        playbackVM = ViewModelProvider(requireActivity()).get(VideoPlaybackOptionsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_camera, container, false)
        // Ties LiveData observation in the layout to the view's lifecycle, so the layout stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.viewModelEventOptions = eventVM
        binding.viewModelPlaybackOptions = playbackVM
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        viewModel.errorEventLive.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        // The interval checks of the event and playback options are shown the same way.
        eventVM.errorEventLive.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        playbackVM.errorEventLive.observe(viewLifecycleOwner) {
            showMessage(it)
        }

        // An explicit "id" argument takes precedence over the shared selection
        shareVM.selectedId.observe(viewLifecycleOwner) { selected ->
            val input = arguments?.getLong("id", -1)
            // getLong returns -1 when the key is absent; since this observer fires on each
            // selection change, an argument makes every change reload the same id.
            if (input == -1L) {
                viewModel.onObjectChanged(selected)
            } else {
                viewModel.onObjectChanged(input!!)
            }
        }


        // Each new source list from CameraViewModel is handed to the container.
        viewModel.data.observe(viewLifecycleOwner, {
            fillPlayer(it)
        })

        eventVM.command.observe(viewLifecycleOwner, {

            // Unset values fall back to -1 for the unit and 0 for the times, so with no start time
            // chosen the list opens with timeFrom 0.
            showVideoEventList(viewModel.id.value ?: -1, eventVM.startTime.value?.timeInMillis ?: 0, eventVM.endTime.value?.timeInMillis ?: 0)
        })

        playbackVM.command.observe(viewLifecycleOwner, {
            showVideoPlaybackList(viewModel.id.value ?: -1, playbackVM.startTime.value?.timeInMillis ?: 0, playbackVM.endTime.value?.timeInMillis ?: 0)
        })

        // Exactly one of the three panes stays visible for a known button id; any other id leaves
        // visibility unchanged.
        view.findViewById<RadioGroup>(R.id.videoTypeSelector).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.video_type_live -> {
                    view.findViewById<View>(R.id.liveContent).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.eventContent).visibility = View.GONE
                    view.findViewById<View>(R.id.playbackContent).visibility = View.GONE
                }
                R.id.video_type_events -> {
                    view.findViewById<View>(R.id.liveContent).visibility = View.GONE
                    view.findViewById<View>(R.id.eventContent).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.playbackContent).visibility = View.GONE
                }
                R.id.video_type_playback -> {
                    view.findViewById<View>(R.id.liveContent).visibility = View.GONE
                    view.findViewById<View>(R.id.eventContent).visibility = View.GONE
                    view.findViewById<View>(R.id.playbackContent).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPause() {
        // Playback stops before the fragment leaves the foreground and restarts in onResume after
        // super, pairing the two calls on each pause and resume.
        view!!.findViewById<VideoContainer>(R.id.container).onStop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<VideoContainer>(R.id.container).onStart()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so onMessageEvent is only called while the
        // fragment is started and its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery is required because the handler touches views; a closed details state stops
     * the container and an open one starts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnitDitailsStateEvent) {

        if(!event.opened) {
            view!!.findViewById<VideoContainer>(R.id.container).onStop()
        } else {
            view!!.findViewById<VideoContainer>(R.id.container).onStart()
        }

    }

    private fun fillPlayer(data: List<UiVideoSource>?) {

        view!!.findViewById<VideoContainer>(R.id.container).addViews(data)
    }

    private fun showVideoEventList(unitId: Long, timeFrom: Long, timeTo: Long) {
        startActivity(VideoListActivity.newInstance(requireContext(), unitId, DisplayMod.EVENT, timeFrom, timeTo))
    }

    private fun showVideoPlaybackList(unitId: Long, timeFrom: Long, timeTo: Long) {
        startActivity(VideoListActivity.newInstance(requireContext(), unitId, DisplayMod.PLAYBACK, timeFrom, timeTo))
    }

    private fun initViews() {

    }

    override fun tabSelected() {

    }

    companion object {
        /**
         * Stores the unit id under "id", which onViewCreated prefers over the shared selection,
         * and records the creation time in TIME.
         */
        fun buildFragment(argument: Long): PopUpCameraFragment {
            return PopUpCameraFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", argument)
                }
            }.also { TIME = System.currentTimeMillis() }
        }

        private var TIME = 0L

        private val logger = LoggerFactory.getLogger(PopUpCameraFragment::class.java)
    }

    /**
     * Title shown for this fragment's tab.
     */
    override fun getTitleResourceId(): Int = R.string.tab_popup_camera
}
