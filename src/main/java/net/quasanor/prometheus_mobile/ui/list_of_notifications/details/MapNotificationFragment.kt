/*
 * Shows the selected notification on a map inside the activity's sliding panel. It takes the
 * ListOfNotificationsViewModel from the activity scope in onCreate, binds it into the inflated
 * layout through data binding, and puts a fresh NotificationMapAdapter on the MyMapView. The close
 * button turns into a back press, so the activity removes this fragment.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentNotificationOnMapBinding
import net.quasanor.prometheus_mobile.ui.base.BaseFragment
import net.quasanor.prometheus_mobile.ui.list_of_notifications.ListOfNotificationsViewModel
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import org.slf4j.LoggerFactory

class MapNotificationFragment : BaseFragment<ListOfNotificationsViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the view model is shared with the hosting activity
        viewModel = ViewModelProvider(activity!!).get(ListOfNotificationsViewModel::class.java)
    }

    private lateinit var binding: FragmentNotificationOnMapBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_notification_on_map, container, false)

        // Bound LiveData follows the view's lifecycle, so updates stop when the view is destroyed
        // even if the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner

        // Depends on viewModel having been set in onCreate, which runs before onCreateView.
        binding.viewModel = viewModel

        return binding.root
    }


    companion object {
        private val logger = LoggerFactory.getLogger(MapNotificationFragment::class.java)
        fun newInstance() = MapNotificationFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.close_window_button).setOnClickListener {
            // Routed through onBackPressed so the activity's closeFullInfo finds and removes this
            // fragment by its "sf" tag.
            activity!!.onBackPressed()
        }

        view.findViewById<MyMapView>(R.id.mapView).apply {
            // The adapter starts with no data and shows no markers until submitList is called.
            adapter = NotificationMapAdapter()
        }
    }
}
