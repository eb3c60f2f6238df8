/*
 * Shows the videos of one event. newInstance packs the unit id, event id, display mode and name
 * into arguments, and onCreate reads them once and hands them to the view model. After the view is
 * created, observers push the source list into the VideoContainer, show error messages and hide
 * the name view when the name is empty. onResume and onPause forward start and stop to the
 * container.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentVideosForEventBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource
import net.quasanor.prometheus_mobile.ui.list_of_event.DisplayMod
import net.quasanor.prometheus_mobile.ui.widget.VideoContainer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class VideosForEventFragment : BaseCtxFragment<VideoForEventViewModel>() {
    private lateinit var binding: FragmentVideosForEventBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(VideoForEventViewModel::class.java)
        // A missing unit id becomes -1 and a missing event id becomes an empty string.
        val unitId: Long = arguments?.getLong(UNIT_ID_KEY, -1L) ?: -1L
        val eventId: String = arguments?.getString(EVENT_ID_KEY) ?: ""
        val eventName: String? = arguments?.getString(EVENT_NAME_KEY)
        // The mode is stored as an ordinal; the elvis default applies only when arguments is null,
        // and a missing key with arguments present reads as 0.
        val type =
            DisplayMod.values()[arguments?.getInt(EVENT_TYPE_KEY) ?: DisplayMod.EVENT.ordinal]
        // This runs on every onCreate, so a recreated fragment passes the same arguments to the
        // view model again.
        viewModel.onObjectChanged(unitId, eventId, type, eventName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos_for_event, container, false)
        // The lifecycle owner lets LiveData bound in the layout update only while this view
        // exists.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and not
        // added twice when it is recreated.
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer {
            showMessage(it)
        })
        viewModel.data.observe(viewLifecycleOwner, Observer { fillPlayer(it) })

        viewModel.eventName.observe(viewLifecycleOwner, Observer {
            // A null or empty name hides the view; the text is still set afterwards, including
            // null.
            val empty = it?.isEmpty() ?: true
            if (empty) {
                requireView().findViewById<TextView>(R.id.nameView).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.nameView).visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.nameView).text = it
        })
    }

    private fun fillPlayer(data: List<UiVideoSource>?) {
        // The whole list, possibly null, is handed over on each emission.
        requireView().findViewById<VideoContainer>(R.id.container).addViews(data)
    }

    override fun onPause() {
        // The container is stopped before super.onPause, while in onResume it is started only
        // after super.onResume.
        requireView().findViewById<VideoContainer>(R.id.container).onStop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<VideoContainer>(R.id.container).onStart()
    }

    companion object {
        private const val UNIT_ID_KEY = "unitId"
        private const val EVENT_ID_KEY = "eventId"
        private const val EVENT_TYPE_KEY = "res_type"
        private const val EVENT_NAME_KEY = "event_name"
        private val logger: Logger = LoggerFactory.getLogger(VideosForEventFragment::class.java)

        /**
         * The name may be null; onCreate then passes null on to the view model.
         */
        fun newInstance(unitId: Long, eventId: String, type: DisplayMod, name: String?): VideosForEventFragment {
            val args = Bundle()
            args.putLong(UNIT_ID_KEY, unitId)
            args.putString(EVENT_ID_KEY, eventId)
            args.putString(EVENT_NAME_KEY, name)
            args.putInt(EVENT_TYPE_KEY, type.ordinal)

            val eventsFragment = VideosForEventFragment()
            eventsFragment.arguments = args
            return eventsFragment
        }
    }
}
