/*
 * Builds the analytic report options tab, where the user picks an object or object group, zones or
 * a zone group, a template and a time range, then starts a download of the report. Picks are held
 * in LiveData on a ViewModel shared with the host activity and bound into the layout. Radio
 * buttons set the two group flags, and picker activities return their results through
 * onActivityResult into that LiveData. When the ViewModel emits a command, startLoadReport checks
 * the storage permission, reads the current picks and packs them into an Intent for
 * DownloadService. The ViewModel must be set in onCreate before onCreateView hands it to the
 * binding.
 */
package net.quasanor.prometheus_mobile.ui.analytic_reports

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate
import net.quasanor.prometheus.core_feature_reports.services.DownloadService
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentReportOptionsBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.SelectedGroupClickListener
import net.quasanor.prometheus_mobile.ui.common.SelectedObjectClickListener
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment
import net.quasanor.prometheus_mobile.ui.select_object.SelectObjectListActivity
import net.quasanor.prometheus_mobile.ui.select_zone.SelectZoneActivity

/**
 * Acts as the binding's listener, so the layout's select actions land in startSelectObject and
 * startSelectGroup; startSelectZones is a plain public method outside both listener interfaces.
 */
class ReportOptionsFragment : BaseCtxFragment<ReportOptionsViewModel>(),
    TabFragment, SelectedObjectClickListener, SelectedGroupClickListener {
    private var lparams: ViewGroup.LayoutParams? = null
    private lateinit var binding: ContentReportOptionsBinding
    private var sensorViewpadding = 0
    private var leftSensorViewPadding = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity!!.application
        // The ViewModel is scoped to the activity, not the fragment, so any fragment of that
        // activity asking for ReportOptionsViewModel shares one instance and picks outlive this
        // fragment's view. The factory always builds ReportOptionsViewModel whatever class is
        // asked for, so the unchecked cast holds only for that class.
        viewModel = ViewModelProvider(
            activity!!, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ReportOptionsViewModel(application) as T
            }
        )[ReportOptionsViewModel::class.java]
    }

    override fun getTitleResourceId(): Int
        = R.string.tab_analytic_report

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.content_report_options,
            container, false
        )

        // With the view lifecycle as owner, LiveData bound in the layout updates the views only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.listener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lparams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        leftSensorViewPadding =
            resources.getDimensionPixelOffset(R.dimen.graph_params_left_padding)
        sensorViewpadding = resources.getDimensionPixelOffset(R.dimen.graph_params_padding)


        // These observers use the view lifecycle, so they are dropped when the view is destroyed
        // and registered again when it is recreated.
        viewModel.errorEventLive.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        // The emitted value is ignored; each emission starts one load attempt.
        viewModel.command.observe(viewLifecycleOwner) { startLoadReport() }
        viewModel.dataTemplates.observe(viewLifecycleOwner) {
            fillTemplates(
                it
            )
        }

        // Checking one button of a pair also unchecks its partner, and that partner's event is
        // ignored here, so each flag follows whichever button of its pair was checked last.
        view.findViewById<RadioButton>(R.id.group_selected_button).setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                viewModel.reportForObjectGroup.value = true
            }
        }
        view.findViewById<RadioButton>(R.id.object_selected_button).setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                viewModel.reportForObjectGroup.value = false
            }
        }
        view.findViewById<RadioButton>(R.id.zone_group_selected_button).setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                viewModel.reportForZoneGroup.value = true
            }
        }
        view.findViewById<RadioButton>(R.id.zone_selected_button).setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                viewModel.reportForZoneGroup.value = false
            }
        }

        view.findViewById<AppCompatSpinner>(R.id.reportTemplateSpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Assumes the adapter holds ReportTemplate items, as fillTemplates sets; casting a
                // null item with a plain as throws.
                val template = parent?.adapter?.getItem(position) as ReportTemplate
                viewModel.selectedTemplate.value = template
            }

            // Leaves selectedTemplate at its previous value.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun startLoadReport() {
        // The report file is written to external storage, so ask for the permission first
        if(ContextCompat.checkSelfPermission(context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            showMessage(R.string.storage_permission_error)
            // The call returns without downloading; nothing here retries after the grant, so the
            // user has to trigger the load again.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_STORAGE_PERMISSION_KEY
            )
            return
        }

        // A zone-group report carries the zones of the picked group, not the single picks.
        val zoneIds = if (viewModel.reportForZoneGroup.value == true) viewModel.selectedZoneGroupZoneIds()
            else viewModel.selectedZones.value?.map { g -> g.zoneId }?.toLongArray()
        // The server takes seconds. A missing start or end time is sent as 0 rather than blocking
        // the request.
        val timeFrom = (viewModel.startTime.value?.timeInMillis ?: 0L) / 1000
        // Integer division truncates, e.g. 1700000000500 ms becomes 1700000000 s.
        val timeTo = (viewModel.endTime.value?.timeInMillis ?: 0L) / 1000

        // -1 and an empty name stand for nothing picked, which is also what the picker branches
        // write on cancel.
        var groupId: Long = -1
        var name = ""

        var isGroup = viewModel.reportForObjectGroup.value ?: false

        // For a single object the object's id travels in the same KEY_ID extra as a group id;
        // KEY_IS_UNIT tells the service which it is.
        if (isGroup) {
            groupId = viewModel.selectedObjectGroup.value?.groupId ?: -1
            name = viewModel.selectedObjectGroup.value?.name ?: ""
        } else {
            groupId = viewModel.selectedObject.value?.objectId ?: -1
            name = viewModel.selectedObject.value?.name ?: ""
        }

        val downloadIntent = Intent(context, DownloadService::class.java).apply {
            putExtra(DownloadService.KEY_ID, groupId)
            putExtra(DownloadService.KEY_NAME, name)
            putExtra(DownloadService.KEY_IS_UNIT, !isGroup)
            putExtra(DownloadService.KEY_TEMPLATE_ID, viewModel.selectedTemplate.value?.id)
            // An empty zone array is sent as null, so the service never gets a zero-length list.
            putExtra(DownloadService.KEY_ZONE_IDS, if (zoneIds == null || zoneIds.isEmpty()) null else zoneIds)
            putExtra(DownloadService.KEY_FROM, timeFrom)
            putExtra(DownloadService.KEY_TO, timeTo)
        }

        // The service is started from the application context, so the start does not hold the
        // fragment's activity; a null context skips the start.
        context?.applicationContext?.startService(downloadIntent)
    }

    override fun startSelectObject() {
        val selectItemIntent = Intent(context, SelectObjectListActivity::class.java)
        // The result comes back to onActivityResult under request code 1.
        this.startActivityForResult(selectItemIntent, SELECT_OBJECT_RESULT_FLAG)
    }

    override fun startSelectGroup() {
        val selectItemIntent = Intent(context, SelectObjectListActivity::class.java)
        // The same picker activity is opened with the typeGroup extra, and its result is told
        // apart by request code 2.
        selectItemIntent.putExtra("typeGroup", true)
        this.startActivityForResult(selectItemIntent, SELECT_GROUP_OF_OBJECT_RESULT_FLAG)
    }

    override fun tabSelected() {

    }

    /**
     * Which picker mode is used depends on the zone-group flag at the moment of the click. Only
     * the single-zone branch passes the current zone ids under SELECTED_IDS, and the two branches
     * return under different request codes.
     */
    fun startSelectZones() {
        if (viewModel.reportForZoneGroup.value == true) {
            val intent_zone = Intent()
            intent_zone.setClass(context!!, SelectZoneActivity::class.java)
            intent_zone.putExtra("only_gr", true)
            intent_zone.putExtra("mlt", false)
            startActivityForResult(intent_zone, SELECT_GROUP_OF_ZONE_RESULT_FLAG)
        } else {
            val intent_zone = Intent()
            intent_zone.setClass(context!!, SelectZoneActivity::class.java)
            intent_zone.putExtra("mlt", true)
            intent_zone.putExtra(SelectZoneActivity.SELECTED_IDS, viewModel.selectedZones.value?.map { it.zoneId }?.toLongArray())
            startActivityForResult(intent_zone, SELECT_ZONE_RESULT_FLAG)
        }
    }

    /**
     * A new adapter is built for each emitted list. ArrayAdapter shows each template through its
     * toString.
     */
    private fun fillTemplates(templatesList: List<ReportTemplate>) {
        val adapter = ArrayAdapter<ReportTemplate>(
            view!!.findViewById<AppCompatSpinner>(R.id.reportTemplateSpinner).context,
            android.R.layout.simple_spinner_item, templatesList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view!!.findViewById<AppCompatSpinner>(R.id.reportTemplateSpinner).adapter = adapter
    }

    /**
     * Each picker writes its result into the matching ViewModel field. Cancelled pickers reset
     * that field to an empty value instead of keeping the old pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SELECT_OBJECT_RESULT_FLAG -> if (resultCode == Activity.RESULT_OK) {
                val bundle = data?.extras
                var id: Long = -1
                if (bundle != null) {
                    id = bundle.getLong("id")
                }
                var name = ""
                if (bundle != null) {
                    name = bundle.getString("name") ?: ""
                }
                viewModel.selectedObject.value = ObjectShort(id, name, null, null)
            } else {
                // The placeholder has id -1 and an empty name, plus a trailing true argument the
                // success branch does not pass.
                viewModel.selectedObject.value = ObjectShort(-1L, "", null, null, true)
            }

            SELECT_GROUP_OF_OBJECT_RESULT_FLAG -> if (resultCode == Activity.RESULT_OK) {
                val bundle = data?.extras
                var id: Long = -1
                if (bundle != null) {
                    id = bundle.getLong("id")
                }
                var name = ""
                // Group id 0 takes its name from the default_group_name resource, whatever name
                // the picker returned.
                if (id == 0L) {
                    name = getString(R.string.default_group_name)
                } else {
                    if (bundle != null) {
                        name = bundle.getString("name") ?: ""
                    }
                }
                viewModel.selectedObjectGroup.value = Group(id, name, null)
            } else {
                viewModel.selectedObjectGroup.value = Group(-1L, "", null)
            }

            // The zone group id is read from the "ids" key with getLong and the name from "names".
            // Unlike the other branches, a cancel clears the field to null.
            SELECT_GROUP_OF_ZONE_RESULT_FLAG -> if (resultCode == Activity.RESULT_OK) {
                val bundle = data?.extras
                var id: Long = -1
                if (bundle != null) {
                    id = bundle.getLong("ids")
                }
                var name = ""
                if (id == 0L) {
                    name = getString(R.string.default_group_name)
                } else {
                    if (bundle != null) {
                        name = bundle.getString("names") ?: ""
                    }
                }
                viewModel.selectedZoneGroup.value =
                    net.quasanor.prometheus.core_feature_zone.domain.entity.Group(id, name, null)
            } else {
                viewModel.selectedZoneGroup.value = null
            }

            SELECT_ZONE_RESULT_FLAG -> if (resultCode == Activity.RESULT_OK) {
                val names = data?.extras?.getStringArray("names")
                val ids = data?.extras?.getLongArray("ids")

                if (!names.isNullOrEmpty() && ids != null && ids.isNotEmpty()) {
                    // The list has one entry per id and pairs ids[i] with names[i], e.g. ids [5,
                    // 9] and names ["A", "B"] give zones (5, "A") and (9, "B").
                    val zonesArray = List(ids.lastIndex + 1) { i ->
                        GeozoneShort(ids[i], names[i], null)
                    }
                    viewModel.selectedZones.value = zonesArray
                } else {
                    // A missing or empty ids or names array, or a cancel, gives an empty list.
                    viewModel.selectedZones.value = arrayListOf()
                }
            } else {
                viewModel.selectedZones.value = arrayListOf()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Request codes 1 to 4 tell onActivityResult which picker returned; 99 marks the storage
     * permission request.
     */
    companion object {
        const val SELECT_OBJECT_RESULT_FLAG: Int = 1
        const val SELECT_GROUP_OF_OBJECT_RESULT_FLAG: Int = 2
        const val SELECT_ZONE_RESULT_FLAG: Int = 3
        const val SELECT_GROUP_OF_ZONE_RESULT_FLAG: Int = 4

        const val WRITE_STORAGE_PERMISSION_KEY = 99


        /**
         * The fragment needs no arguments; the bundle is empty.
         */
        fun buildFragment(): ReportOptionsFragment {
            val fragment: ReportOptionsFragment = ReportOptionsFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
