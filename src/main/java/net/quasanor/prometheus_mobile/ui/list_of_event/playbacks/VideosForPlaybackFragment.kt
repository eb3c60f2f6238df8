/*
 * Hosts the playback list for one event. onCreate passes the unit id, event id and name from the
 * arguments to a fragment-scoped view model, whose LiveData then drives the screen. Once the view
 * exists, an adapter is created with a token wrapper that ties the event id to the activity-scoped
 * access view model. Each list the view model emits is handed to that adapter. Errors are shown as
 * messages, and the event name fills a label that is hidden when the name is empty.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event.playbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus.core_feature_video.player.net.DrmTokenWrapper
import net.quasanor.prometheus.core_feature_video.player.widget.UiPlaybackVideoSource
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentVideosForPlaybackBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.list_of_event.AccessManagerViewModel
import org.slf4j.LoggerFactory

class VideosForPlaybackFragment : BaseCtxFragment<VideoForPlaybackViewModel>() {

    /**
     * Forwards each URI rewrite and each response-code report to the access view model, with the
     * stored id added as the first argument.
     */
    class DrmTokenWrapperImpl(val deviceId: String, val viewModel: AccessManagerViewModel) : DrmTokenWrapper {
        override fun modifyUri(uri: String): Pair<String, String> {
            return viewModel.modifyUri(deviceId, uri)
        }

        @Throws(InterruptedException::class)
        override fun requestResponseCode(code: Int, token: String) {
            viewModel.requestResponseCode(deviceId, code, token)
        }

    }

    companion object {
        private const val EVENT_ID_KEY = "eventId"
        private const val UNIT_ID_KEY = "unitId"
        private const val EVENT_NAME_KEY = "event_name"

        @JvmStatic
        private val logger = LoggerFactory.getLogger(VideosForPlaybackFragment::class.java)

        /**
         * The arguments are read back in onCreate. A missing unit id becomes -1, a missing event
         * id becomes empty, and the name may stay null.
         */
        fun newInstance(unitId: Long, eventId: String, name: String?): VideosForPlaybackFragment {
            return VideosForPlaybackFragment().apply {
                arguments = Bundle().apply {
                    putLong(UNIT_ID_KEY, unitId)
                    putString(EVENT_ID_KEY, eventId)
                    putString(EVENT_NAME_KEY, name)
                }
            }
        }
    }

    protected lateinit var accessViewModel: AccessManagerViewModel
    private lateinit var binding: FragmentVideosForPlaybackBinding
    var adapter : VideoRecyclerAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(VideoForPlaybackViewModel::class.java)
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity. viewModel, by contrast, belongs to this fragment.
        accessViewModel = ViewModelProvider(requireActivity()).get(AccessManagerViewModel::class.java)


        viewModel.onObjectChanged(
            arguments?.getLong(UNIT_ID_KEY, -1) ?: -1,
            arguments?.getString(EVENT_ID_KEY) ?: "",
            arguments?.getString(EVENT_NAME_KEY)
        )


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos_for_playback, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // createDrmWrapper dereferences eventId with !!, so the view model must already hold an
        // event id at this point. Otherwise this call throws.
        adapter = VideoRecyclerAdapter(createDrmWrapper())

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter


        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // register again when it is recreated.
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { error: Throwable ->
            showMessage(error)
        })

        viewModel.data.observe(
            viewLifecycleOwner,
            Observer { data: List<UiPlaybackVideoSource> -> fillPlayer(data) })

        viewModel.eventName.observe(
            viewLifecycleOwner,
            Observer { name ->
                val nameIsEmpty = name.isNullOrEmpty()
                // A null or empty name hides the label, and any other name shows it.
                if (nameIsEmpty) {
                    requireView().findViewById<TextView>(R.id.nameView).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.nameView).visibility = View.VISIBLE
                }
                requireView().findViewById<TextView>(R.id.nameView).text = name
            }
        )
    }

    override fun onDestroyView() {
        // Once the adapter is cleared, later calls to fillPlayer, onPause and onResume do nothing,
        // because they go through safe calls.
        adapter = null
        super.onDestroyView()
    }

    private fun fillPlayer(data: List<UiPlaybackVideoSource>) {
        adapter?.submitRawList(data)
    }

    override fun onPause() {
        adapter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adapter?.onResume()
    }

    private fun createDrmWrapper(): DrmTokenWrapper {
        // Passes the event id as the wrapper's deviceId.
        return DrmTokenWrapperImpl(viewModel.eventId.value!!, accessViewModel)
    }
}
