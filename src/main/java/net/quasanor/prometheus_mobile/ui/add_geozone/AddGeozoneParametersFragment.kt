/*
 * Shows the zone-parameter form inside the add-geozone screen, bound through data binding to the
 * NewGeozoneViewModel the hosting activity holds. Both request the view model with the activity as
 * owner, so they share one instance. The view model's groups list fills a spinner, and the user's
 * pick is written back to the view model's group value. Error events are shown as messages. The
 * activity adds this fragment hidden and shows it only after the zone center is accepted.
 */
package net.quasanor.prometheus_mobile.ui.add_geozone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.content_zone_parametr.*
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentZoneParametrBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import org.slf4j.LoggerFactory

class AddGeozoneParametersFragment : BaseCtxFragment<NewGeozoneViewModel>() {

    private lateinit var binding: ContentZoneParametrBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = activity!!.application
        viewModel = ViewModelProvider(activity!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                    NewGeozoneViewModel(app) as T
        }).get(NewGeozoneViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_zone_parametr, container, false)
        // Binding to the view lifecycle lets LiveData expressions in the layout update, and stop,
        // together with the view rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so a recreated view does not leave earlier observers
        // registered.
        viewModel.errorEventLive.observe(viewLifecycleOwner, {
            showMessage(it)
        })
        viewModel.groups.observe(viewLifecycleOwner, this::fillTemplates)
        initViews()
    }

    private fun initViews(){
        group_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A null parent or adapter yields null, which is stored as no group selected.
                viewModel.group.value = parent?.adapter?.getItem(position) as Group?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun fillTemplates(templatesList: List<Group>?){
        // A null list leaves the current adapter in place. Each non-null list builds a new adapter
        // over that list.
        if (templatesList != null) {
            val adapter: ArrayAdapter<Group> = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, templatesList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            group_spinner.adapter = adapter
        }
    }

    /**
     * hideKeyboard comes from BaseCtxFragment and is called each time the fragment stops.
     */
    public override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    companion object {

        fun newInstance(): AddGeozoneParametersFragment {
            val args = Bundle()
            var fragment = AddGeozoneParametersFragment()
            fragment.arguments = args
            return fragment
        }

        private val logger = LoggerFactory.getLogger(AddGeozoneParametersFragment::class.java)
    }
}
