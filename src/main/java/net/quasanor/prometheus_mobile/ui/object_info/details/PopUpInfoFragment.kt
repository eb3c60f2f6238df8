/*
 * Shows short details for the object selected in the shared ShareViewModel, using a data-bound
 * layout with a non-scrolling sensor list. onCreate builds an ObjectDetailsViewModel owned by this
 * fragment and fetches the activity-wide ShareViewModel. onViewCreated attaches a SensorAdapter
 * and shows errors from the model. It also forwards each selected id to onObjectChanged, so the
 * details follow the selection made elsewhere in the activity.
 */
package net.quasanor.prometheus_mobile.ui.object_info.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentInfoShortBinding
import net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment

class PopUpInfoFragment : BaseCtxFragment<ObjectDetailsViewModel>(), TabFragment {

    private lateinit var binding : ContentInfoShortBinding
    private lateinit var shareVM            : ShareViewModel

    companion object {

        fun buildFragment(id: Long): PopUpInfoFragment {
            val fragment = PopUpInfoFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity!!.application
        // This model is scoped to this fragment, unlike the command tab's activity-scoped one, so
        // each fragment instance gets its own details model. The model survives configuration
        // changes and is cleared when the fragment is destroyed.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ObjectDetailsViewModel(application) as T
            }
        }).get(ObjectDetailsViewModel::class.java)
        // This is scoped to the activity so that it is the same instance the command tab and other
        // fragments observe.
        shareVM = ViewModelProvider(activity!!).get(ShareViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_info_short, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.recycler), false) // no nested scrolling for the list
        // A fresh adapter is attached each time the view is created, because the old view and its
        // RecyclerView are gone.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = SensorAdapter()
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { e: Throwable -> showMessage(e) })
        // Tied to the view lifecycle, so forwarding stops while the view is destroyed and resumes
        // with the current id when it is recreated.
        shareVM.selectedId.observe(viewLifecycleOwner, Observer { id: Long ->
            viewModel.onObjectChanged(id)
        })
    }


    override fun getTitleResourceId() = R.string.tab_popup_info

    override fun tabSelected() {
    }

}
