/*
 * Hosts the command tab, which fills a spinner with command templates and runs the chosen command
 * for the object currently selected in the shared ShareViewModel. onCreate obtains both view
 * models from the activity, so they outlive this fragment's view. onViewCreated then wires three
 * paths: model events (errors, messages, template lists) go to the screen; spinner picks go to
 * setTemplate; and selected-id changes go to onObjectChanged. The execute button hides the
 * keyboard and then calls executeCommand.
 */
package net.quasanor.prometheus_mobile.ui.object_info.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import net.quasanor.prometheus.core_feature_objects.domain.entity.CommandTemplate
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.App
import net.quasanor.prometheus_mobile.databinding.ContentCommandBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PopUpCommandFragment : BaseCtxFragment<CommandViewModel>(), TabFragment{

    private lateinit var binding: ContentCommandBinding
    private lateinit var shareVM: ShareViewModel

    companion object {

        private val logger: Logger = LoggerFactory.getLogger(PopUpCommandFragment::class.java)
        /**
         * Stores the id under the key "id" in the arguments bundle, which the system keeps when it
         * recreates the fragment.
         */
        fun buildFragment(id: Long): PopUpCommandFragment {
            val fragment = PopUpCommandFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity!!.application
        // This is scoped to the activity, so the same CommandViewModel is returned each time the
        // fragment is recreated while the activity lives. The factory builds it with the
        // application instance.
        viewModel = ViewModelProvider(activity!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return CommandViewModel(application) as T
            }
        }).get(CommandViewModel::class.java)
        // The default factory is used and the model is scoped to the activity, so selectedId is
        // shared with other fragments of the same activity.
        shareVM = ViewModelProvider(activity!!).get(
            ShareViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_command, container, false)
        // Binding to the view lifecycle stops LiveData expressions in the layout from updating
        // after the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner so that a recreated view does not leave duplicate
        // observers behind.
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { e: Throwable -> showMessage(e) })
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer { messageId: Int -> showMessage(messageId) })
        viewModel.dataTemplates.observe(viewLifecycleOwner, Observer { templatesList: List<CommandTemplate> ->
            fillTemplates(templatesList)
        })
        // LiveData delivers its current value when the view starts, so the model learns the
        // current object even if the selection was made earlier.
        shareVM.selectedId.observe(viewLifecycleOwner, Observer { id: Long ->
            viewModel.onObjectChanged(id)
        })
        initViews()
    }

    private fun initViews() {
        val report_template_spinner = requireView().findViewById<AppCompatSpinner>(R.id.report_template_spinner)

        report_template_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {

                // Items come from the adapter built in fillTemplates, so each one is a
                // CommandTemplate.
                val ct = parent?.adapter?.getItem(position) as CommandTemplate
                viewModel.setTemplate(ct)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        val executeButton = requireView().findViewById<Button>(R.id.executeButton)
        executeButton.setOnClickListener {
            // The keyboard is hidden before the command runs, so any message shown by the model is
            // not covered.
            App.hideKeyboard(context!!, requireView().findViewById<View>(R.id.commandEditText))
            viewModel.executeCommand()
        }

    }

    private fun fillTemplates(templatesList: List<CommandTemplate>) {
        // A new adapter replaces the old one on each template emission. ArrayAdapter shows each
        // template's toString() in the simple spinner row.
        val spinnerArrayAdapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, templatesList)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<AppCompatSpinner>(R.id.report_template_spinner).adapter = spinnerArrayAdapter
    }


    /**
     * This keeps the keyboard from staying open after the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        App.hideKeyboard(context!!, requireView().findViewById<View>(R.id.commandEditText))
    }

    /**
     * Supplies the tab title for the TabFragment host.
     */
    override fun getTitleResourceId() = R.string.tab_popup_command
    override fun tabSelected() {
    }



}
