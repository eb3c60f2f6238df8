/*
 * Lets the user choose an object and a set of sensors, then opens the chart screen with those
 * choices and the view model's start and end times. It shares a ChartOptionsViewModel scoped to
 * the host activity and binds it to the layout. Whenever the sensor list changes, it rebuilds one
 * checkbox per sensor and sends each toggle back to the view model. Object selection goes out to
 * SelectObjectListActivity and returns through onActivityResult into selectedObject. The view
 * model's command event launches ChartsViewActivity.
 */
package net.quasanor.prometheus_mobile.ui.analytic_charts.options

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentChartOptionsBinding
import net.quasanor.prometheus_mobile.ui.analytic_charts.charts.ChartsViewActivity
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.SelectedObjectClickListener
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment
import net.quasanor.prometheus_mobile.ui.select_object.SelectObjectListActivity

class ChartOptionsFragment : BaseCtxFragment<ChartOptionsViewModel>(), TabFragment,
    SelectedObjectClickListener {


    companion object {

        /**
         * Request code for the object picker, matched again in onActivityResult to recognise its
         * result.
         */
        const val SELECT_OBJECT_RESULT_FLAG = 1

        fun buildFragment(): ChartOptionsFragment {
            val fragment = ChartOptionsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * These three fields are set in onViewCreated. They must be set before addSensorCheckBox runs,
     * or the lateinit lparams would throw.
     */
    private var leftSensorViewPadding: Int = 0
    private var sensorViewpadding: Int = 0
    private  lateinit var lparams: ViewGroup.LayoutParams

    private lateinit var binding: ContentChartOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // Scoping the provider to requireActivity() gives every fragment in the same activity the
        // same instance. The factory ignores aClass and always builds ChartOptionsViewModel.
        viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(aClass: Class<T>): T {
                return ChartOptionsViewModel(application) as T
            }
        }).get(ChartOptionsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_chart_options, container, false);
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.listener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single LayoutParams instance is reused by every sensor checkbox.
        lparams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        leftSensorViewPadding = resources.getDimensionPixelOffset(R.dimen.graph_params_left_padding)
        sensorViewpadding = resources.getDimensionPixelOffset(R.dimen.graph_params_padding)

        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { showMessage(it) })

        viewModel.command.observe(viewLifecycleOwner, Observer { showChartView() })

        // Each emission clears the container first, so checkboxes from an earlier list never pile
        // up alongside the new ones.
        viewModel.sensorList.observe(viewLifecycleOwner, Observer { list ->
            view.findViewById<LinearLayout>(R.id.graphParamsContainer).removeAllViews()
            list.forEach {
                val sensorBtn = addSensorCheckBox(it.name, it.id)
                view.findViewById<LinearLayout>(R.id.graphParamsContainer).addView(sensorBtn)
                // The checked state is set after addSensorCheckBox has attached its listener. A
                // sensor whose checked value is true therefore triggers sensorCheckChange with
                // that same value.
                sensorBtn.isChecked = it.checked
            }
        })
    }

    private fun addSensorCheckBox(sensorName: String, sensorId: Long) : CompoundButton {
        val result = AppCompatCheckBox(requireContext())
        result.layoutParams = lparams
        result.setPadding(leftSensorViewPadding, sensorViewpadding, sensorViewpadding, sensorViewpadding)
        result.text = sensorName
        result.gravity = Gravity.CENTER_VERTICAL
        // the sensor id is kept in the tag for the check listener
        result.tag = sensorId

        // The id is read back from the view's tag rather than captured, so the cast relies on the
        // tag set just above being a Long.
        result.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.sensorCheckChange(buttonView.tag as Long, isChecked)
        }
        return result
    }

    private fun showChartView() {
        // Missing values fall back to 0L for times, -1L and an empty name for the object, and an
        // empty array for sensors. Only checked sensors are passed: for sensors with ids 3
        // (checked) and 5 (unchecked), the array is [3].
        startActivity(ChartsViewActivity.newInstance(
            requireContext(),
            viewModel.startTime.value?.timeInMillis ?: 0L,
            viewModel.endTime.value?.timeInMillis ?: 0L,
            viewModel.selectedObject.value?.objectId ?: -1L,
            viewModel.selectedObject.value?.name ?: "",
             viewModel.sensorList.value?.filter { it.checked }?.map { it.id }?.toLongArray() ?: arrayOf<Long>().toLongArray()

        ))
    }

    override fun startSelectObject() {
        startActivityForResult(
            Intent(context, SelectObjectListActivity::class.java),
            SELECT_OBJECT_RESULT_FLAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_OBJECT_RESULT_FLAG) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val extras = data?.extras
                // The -1L fallback applies only when extras is null. A Bundle without an "id" key
                // returns 0L from getLong.
                viewModel.selectedObject.value =
                    ObjectShort(
                        extras?.getLong("id") ?: -1L,
                        extras?.getString("name") ?: "",
                        null,
                        null
                    )
            } else {
                // Any result other than RESULT_OK, including a cancel, stores a placeholder object
                // with id -1L, an empty name and the fifth argument set to true.
                viewModel.selectedObject.value = ObjectShort(-1L, "", null, null, true)
            }
        } else {
            // Other request codes are left to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getTitleResourceId(): Int {
        return R.string.tab_analytic_graph
    }

    /**
     * Selecting this tab does nothing extra.
     */
    override fun tabSelected() {
    }
}
