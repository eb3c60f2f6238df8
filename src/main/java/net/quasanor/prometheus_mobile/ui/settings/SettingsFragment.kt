/*
 * Shows and edits the app's settings screen: refresh interval, track width, map type and track
 * colour, plus a logout button. The SettingsViewModel holds the values as LiveData, and observers
 * copy each value into its label. Number pickers and list dialogs send new values back through the
 * ViewModel's change methods. Map, track and traffic changes are also posted on the default
 * EventBus so other screens can react. A navigation value from the ViewModel opens LoginActivity.
 */
package net.quasanor.prometheus_mobile.ui.settings

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentSettingsBinding
import net.quasanor.prometheus_mobile.ui.LoginActivity
import net.quasanor.prometheus_mobile.ui.base.BaseFragment
import net.quasanor.prometheus_mobile.ui.events.MapSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.events.TrackSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.events.TrafficSettingsChangedEvent
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATION")
class SettingsFragment : BaseFragment<SettingsViewModel>() {

    companion object {
        fun newInstance() =
            SettingsFragment()
    }

    /**
     * mapNames and mapValues are parallel: the label at index i belongs to the stored value at
     * index i. Both are filled in onCreate, before any observer or dialog reads them.
     */
    lateinit var mapNames: Array<String>
    lateinit var mapValues: List<String>
    private lateinit var binding: FragmentSettingsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press finishes the whole activity instead of popping this fragment. The callback is
        // tied to the view lifecycle, so it is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel must exist before onCreateView, because the binding receives it there.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        mapValues = resources.getStringArray(R.array.map_names_value).toList()
        mapNames = resources.getStringArray(R.array.map_names)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<FragmentSettingsBinding>(
        inflater, R.layout.fragment_settings, container, false
    ).run {
        // The lifecycle owner lets LiveData expressions in the layout refresh while the view is
        // alive.
        binding = this;
        setLifecycleOwner(viewLifecycleOwner)
        setViewModel(this@SettingsFragment.viewModel)
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorEventLive.observe(viewLifecycleOwner, {
            showMessage(it)
        })

        viewModel.refreshInterval.observe(viewLifecycleOwner, { interval ->
            requireView().findViewById<TextView>(R.id.pref_refresh_interval_value).text = "$interval ${resources.getString(R.string.seconds)}"
        })

        viewModel.trackWidth.observe(viewLifecycleOwner, { width ->
            requireView().findViewById<TextView>(R.id.pref_track_width_value).text = "$width ${resources.getString(R.string.track_width_unit)}"
        })

        // getCurrentMapName can call mapTypeChanged with the first value. That re-triggers this
        // observer, which then finds a known value and stops.
        viewModel.mapType.observe(viewLifecycleOwner, { mapType ->
            requireView().findViewById<TextView>(R.id.pref_map_value).text = getCurrentMapName(mapType)
        })

        viewModel.trackColor.observe(viewLifecycleOwner, { colorValue ->
            requireView().findViewById<TextView>(R.id.pref_track_color_value).text = getCurrentColorName(colorValue)
        })

        // Any emission posts the event, including the current value delivered as soon as the
        // observer is attached.
        viewModel.showTrafficOn.observe(viewLifecycleOwner, {
            EventBus.getDefault().post(TrafficSettingsChangedEvent())
        })

        // Only the value 1 leads anywhere, to the login screen. Null and other values are ignored.
        viewModel.navigationObject.observe(viewLifecycleOwner, {
            if (it != null) {
                when (it) {
                    1 -> {
                        goToLoginScreen()
                    }
                }
            }
        })

        requireView().findViewById<LinearLayout>(R.id.pref_refresh_interval).setOnClickListener {
            // A missing value is passed as 0, which is below the picker's minimum set in
            // showRefreshIntervalPicker.
            showRefreshIntervalPicker(viewModel.refreshInterval.value ?: 0)
        }

        requireView().findViewById<LinearLayout>(R.id.pref_track_width).setOnClickListener {
            showTrackWidthPicker(viewModel.trackWidth.value ?: 0)
        }

        requireView().findViewById<LinearLayout>(R.id.pref_map).setOnClickListener {
            showSelectMapDialog()
        }

        requireView().findViewById<LinearLayout>(R.id.pref_track_color).setOnClickListener {
            showSelectColorDialog()
        }

        // After the ViewModel logs out, all notifications shown by the app are cleared. Moving to
        // the login screen happens only if navigationObject later emits 1.
        requireView().findViewById<ImageButton>(R.id.toolbar_right_button).setOnClickListener {
            viewModel.logOut()
            val notificationManager = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancelAll()
        }
    }

    /**
     * The picker allows 3 to 500 seconds, and only the first button commits the choice. Unlike
     * track width, no EventBus event is posted here.
     */
    private fun showRefreshIntervalPicker(currentValue: Int) {

        val dialog = Dialog(requireContext(), R.style.alertDialogCustom)
        dialog.setTitle(
            resources.getString(R.string.pref_item_interval) + ", " + resources.getString(
                R.string.seconds
            )
        )
        dialog.setContentView(R.layout.content_number_picker_dialog)
        val yesButton = dialog.findViewById<View>(R.id.button1)
        val noButton = dialog.findViewById<View>(R.id.button2)
        val numberPicker = dialog.findViewById<View>(R.id.numberPicker1) as NumberPicker
        numberPicker.maxValue = 500
        numberPicker.minValue = 3
        numberPicker.value = currentValue
        // With wrapping off, scrolling stops at the range ends instead of jumping from 500 back to
        // 3.
        numberPicker.wrapSelectorWheel = false
        yesButton.setOnClickListener {
            viewModel.refreshIntervalChanged(numberPicker.value)
            dialog.dismiss()
        }
        noButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The picker allows widths from 1 to 40. This dialog uses the default theme rather than the
     * custom style of the interval dialog.
     */
    private fun showTrackWidthPicker(currentValue: Int) {
        val dialog = Dialog(requireContext())
        dialog.setTitle(R.string.pref_item_track_width)
        dialog.setContentView(R.layout.content_number_picker_dialog)
        val yesButton = dialog.findViewById<View>(R.id.button1)
        val noButton = dialog.findViewById<View>(R.id.button2)
        val numberPicker = dialog.findViewById<View>(R.id.numberPicker1) as NumberPicker
        numberPicker.maxValue = 40
        numberPicker.minValue = 1
        numberPicker.value = currentValue
        numberPicker.wrapSelectorWheel = false
        yesButton.setOnClickListener {
            viewModel.trackWidthChanged(numberPicker.value)
            // The event is posted after the ViewModel call, so listeners are notified only once
            // the change has been handed over.
            EventBus.getDefault().post(TrackSettingsChangedEvent())
            dialog.dismiss()
        }
        noButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showSelectMapDialog() {
        val builder = AlertDialog.Builder(requireContext())
        // The tapped row index selects the stored value, so R.array.map_names and
        // R.array.map_names_value must match in order and length. For example, tapping row 2
        // stores mapValues[2].
        builder.setItems(
            R.array.map_names
        ) { _, which ->
            viewModel.mapTypeChanged(mapValues[which])
            EventBus.getDefault().post(MapSettingsChangedEvent())
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showSelectColorDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setItems(
            R.array.track_color_names
        ) { _, which ->
            val colorNames: Array<String> = resources.getStringArray(R.array.track_color_names)
            val colorValues: IntArray = resources.getIntArray(R.array.track_color_values)
            viewModel.trackColorChanged(colorValues[which])
            requireView().findViewById<TextView>(R.id.pref_track_color_value).text = colorNames[which]
            EventBus.getDefault().post(TrackSettingsChangedEvent())
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * This is a linear search over the colour values. An unknown colour shows the first name, and
     * unlike the map case the ViewModel is not changed.
     */
    private fun getCurrentColorName(colorValue: Int): String {
        val colorValues: IntArray = resources.getIntArray(R.array.track_color_values)
        var index = 0
        for(i in colorValues.indices){
            if (colorValue == colorValues[i]){
                index = i
                break
            }
        }
        val colorNames: Array<String> = resources.getStringArray(R.array.track_color_names)
        return colorNames[index]
    }

    /**
     * If mapValues is ["a","b"] and mapValue is "b", pos is 1 and mapNames[1] is returned. An
     * unknown value gives -1 and takes the fallback.
     */
    private fun getCurrentMapName(mapValue: String): String {
        val pos = mapValues.indexOf(mapValue)
        return if (pos >= 0){
            mapNames[pos]
        }
        else {
            // Unknown map type: fall back to the first entry
            viewModel.mapTypeChanged(mapValues[0])
            mapNames[0]
        }
    }

    private fun goToLoginScreen() {
        val mainIntent = Intent(context, LoginActivity::class.java)
        // Clearing the task removes this activity, so pressing back from login does not return to
        // settings.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainIntent)
    }

}
