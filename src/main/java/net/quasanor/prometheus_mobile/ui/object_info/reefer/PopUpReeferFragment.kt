/*
 * Shows the reefer readings of the unit that ShareViewModel has selected, and sends a new set
 * point typed into a dialog. onCreate creates both view models, and onCreateView binds the layout
 * to ReeferViewModel. onViewCreated then wires the listeners, so it needs both earlier steps to
 * have run. Each change of the selected id goes to ReeferViewModel.onObjectChanged, and each error
 * the view model reports is shown through showMessage.
 */
package net.quasanor.prometheus_mobile.ui.object_info.reefer

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentInfoReeferBinding
import net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment

/**
 * Reefer tab: temperature, set point, fuel, alarms and the reefer's other readings of the unit
 * chosen through ShareViewModel, with the set point, defrost and pretrip (PTI) commands.
 */
class PopUpReeferFragment : BaseCtxFragment<ReeferViewModel>(), TabFragment {

    /**
     * Set in onCreateView and read by onViewCreated and the set point dialog, so neither may run
     * before the view exists.
     */
    private lateinit var binding: ContentInfoReeferBinding
    private lateinit var shareVM: ShareViewModel

    companion object {
        /**
         * Stores the unit id in the arguments bundle under "id", and the framework keeps that
         * bundle when it re-creates the fragment.
         */
        fun buildFragment(id: Long): PopUpReeferFragment {
            val fragment = PopUpReeferFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // A factory is needed because ReeferViewModel takes the Application; it runs only when no
        // instance is stored for this fragment yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = ReeferViewModel(application) as T
        }).get(ReeferViewModel::class.java)
        shareVM = ViewModelProvider(requireActivity()).get(ShareViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_info_reefer, container, false)
        binding.recycler.adapter = SensorAdapter()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { e: Throwable -> showMessage(e) })
        // LiveData also hands its current id to a new observer, so the data loads when the view is
        // created as well as on each later change.
        shareVM.selectedId.observe(viewLifecycleOwner, Observer { id: Long -> viewModel.onObjectChanged(id) })
        binding.btnSetPoint.setOnClickListener { showSetPointDialog() }
    }

    /**
     * The set point is typed in the profile's temperature unit, starting from the current one.
     */
    private fun showSetPointDialog() {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            // %.1f follows the default locale, so -18.25 may show as "-18,3"; with no set point
            // the field starts empty.
            setText(viewModel.temperatureSetPoint.value?.let { String.format("%.1f", it) } ?: "")
        }
        // On OK a decimal comma becomes a point before parsing, so "-18,3" sends -18.3; empty text
        // or text that is not a number sends nothing.
        AlertDialog.Builder(requireContext())
            .setTitle(binding.setPointTitle.text)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                input.text.toString().replace(',', '.').toFloatOrNull()?.let { viewModel.actionSetPoint(it) }
            }
            .show()
    }

    override fun getTitleResourceId() = R.string.tab_popup_reefer

    override fun tabSelected() {
    }
}
