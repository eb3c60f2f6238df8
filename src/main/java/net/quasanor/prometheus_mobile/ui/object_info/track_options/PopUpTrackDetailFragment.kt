/*
 * Shows track details for one object in a popup, sharing a TrackViewModel with the hosting
 * activity. onCreate gets that model and passes it the object id stored by buildFragment. The view
 * then binds to the model, shows its error messages and formats its period as a date range. The
 * close button and the sticky TrackDetailsEvent subscription both work through EventBus, which is
 * registered only between onStart and onStop.
 */
package net.quasanor.prometheus_mobile.ui.object_info.track_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import java.text.SimpleDateFormat
import java.util.Date

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentTrackDetailsBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.events.TrackDetailsEvent
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PopUpTrackDetailFragment : BaseCtxFragment<TrackViewModel>() {

    private lateinit var binding: ContentTrackDetailsBinding

    companion object {
        /**
         * Stores id under the "id" key, which onCreate reads back, so both places must use the
         * same key.
         */
        fun buildFragment(id: Long): PopUpTrackDetailFragment {
            val registerFragment = PopUpTrackDetailFragment()
            val bundle = Bundle()
            bundle.putLong(
                "id",
                id
            )
            registerFragment.arguments = bundle
            return registerFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = activity!!.application
        // Scoping the model to the activity lets this fragment reuse a TrackViewModel already
        // created there; the factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            activity!! as ViewModelStoreOwner,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TrackViewModel(application) as T
                }
            }
        ).get(TrackViewModel::class.java)

        // With no arguments at all the id becomes -1, while a bundle that lacks the key yields 0
        // from getLong.
        val id = arguments?.getLong(
            "id"
        ) ?: -1
       viewModel.onObjectChanged(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.content_track_details,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer {
            showMessage(it)
        })

        // Closing is signalled by posting a TrackDetailsEvent with null instead of dismissing the
        // fragment here.
        view.findViewById<AppCompatImageView>(R.id.closeView).setOnClickListener{_ ->
            EventBus.getDefault().post(
                TrackDetailsEvent(
                    null
                )
            )
        }

        //show period date
        viewModel.periodDate.observe(viewLifecycleOwner, Observer {
            val dateTemplate = viewModel.timeTemplate.value
            // The pattern appends timeTemplate's value as it stands when the period changes; for
            // example, a template "HH:mm" gives "05 Mar 14:30".
            val sdf = SimpleDateFormat("dd MMM ${dateTemplate ?: ""}")
            val start = if(it.first != null) {
                sdf.format(Date(it.first!!.timeInMillis))
            } else {
                ""
            }

            val end = if(it.second!=null) {
                sdf.format(Date(it.second!!.timeInMillis))
            } else {
                ""
            }
            // A missing endpoint leaves that side blank, for example " - 05 Mar".
            view.findViewById<TextView>(R.id.timeIntervalValue).text = "$start - $end"
        })
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Because the subscription is sticky, the last posted event is delivered again on registration
     * in onStart; only position 0 clears the model.
     */
    fun onMessageEvent(event: TrackDetailsEvent) {
        if(event.position == 0) {
            viewModel.cleanUp()
        }
    }
}
