/*
 * Holds the options for an analytic report (a time interval, an object or object group, zones or a
 * zone group, and a template), checks them, and signals the screen to run the report. Templates
 * load once during construction through ReportUseCase, and the first one received is picked if
 * nothing is selected. MediatorLiveData fields recompute the zone label, whether the template
 * needs zones, and whether the execute action is enabled whenever any input LiveData changes.
 * executeRequest repeats the checks, reports the first failure through errorEvent, and otherwise
 * emits the current time in seconds through command. onCleared ends the template subscription.
 */
package net.quasanor.prometheus_mobile.ui.analytic_reports

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.Calendar

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus.core_feature_reports.domain.ReportUseCase
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate
import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group as GeozoneGroup
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import net.quasanor.prometheus_mobile.ui.common.SelectedGroupViewModel
import net.quasanor.prometheus_mobile.ui.common.SelectedObjectViewModel
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ReportOptionsViewModel(val app: Application) : BaseCtxViewModel(app), TimeIntervalViewModel,
    SelectedObjectViewModel, SelectedGroupViewModel, KoinComponent {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ReportOptionsViewModel::class.java)
    }

    /**
     * Koin resolves these lazily on first access, but profileData is read while the date and time
     * template fields are built, so it is resolved during construction.
     */
    private val objectsUseCase: ObjectsUseCase by inject()

    private val reportUseCase: ReportUseCase by inject()

    private val profileData: ProfileDataRepository by inject()

    private val zonesUseCase: ZonesUseCase by inject()

    private val defGroupName = app.getResources().getString(R.string.default_group_name)

    /**
     * Copies every value of requestInProgress so the screen can observe progress through this
     * field.
     */
    val updateProgress = MediatorLiveData<Boolean>().apply { addSource(requestInProgress) { this.value = it } }

    private val _startTime: MutableLiveData<Calendar> = MutableLiveData()
    override val startTime: MutableLiveData<Calendar>
        get() = _startTime

    private val _endTime: MutableLiveData<Calendar> = MutableLiveData()
    override val endTime: MutableLiveData<Calendar>
        get() = _endTime

    /**
     * Filled once from the profile's stored format and not updated later.
     */
    override val timeTemplate: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        this.value = profileData.timeFormatTemplate
    }

    override val dateTemplate: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        this.value = profileData.dateFormatTemplate
    }

    /**
     * Runs before the mediators declared below are built, so both bounds already hold values when
     * executeEnable first checks them.
     */
    init {
        // Default interval: the current day
        startTime.value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Only hours, minutes and seconds are set, so the interval ends at the last second of
        // today.
        endTime.value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    /**
     * The report starts in object-group mode and in single-zone mode.
     */
    val reportForObjectGroup: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { this.value = true }

    val reportForZoneGroup: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { this.value = false }

    private val _selectedObject = MutableLiveData<ObjectShort>().apply {
        // Placeholder with id -1 that stands for no chosen object until the user picks one.
        this.value = ObjectShort(-1L, "", null, null, true)
    }
    override val selectedObject: MutableLiveData<ObjectShort>
        get() = _selectedObject

    /**
     * Placeholder with -1; the checks below count a group as chosen only when its groupId is 0 or
     * more.
     */
    private val _selectedObjectGroup = MutableLiveData<Group>().apply { this.value = Group(-1L, "", null) }
    override val selectedObjectGroup: MutableLiveData<Group>
        get() = _selectedObjectGroup

    /**
     * Null and an empty list both mean that no zone is chosen.
     */
    private val _selectedZones = MutableLiveData<List<GeozoneShort>?>().apply { this.value = null }
    val selectedZones: MutableLiveData<List<GeozoneShort>?>
        get() = _selectedZones

    private val _selectedZoneGroup = MutableLiveData<GeozoneGroup?>().apply { this.value = null }
    val selectedZoneGroup: MutableLiveData<GeozoneGroup?>
        get() = _selectedZoneGroup

    /**
     * The ids of the zones of the picked zone group, as the app stores them (the group's zones
     * are read from the local database, off the main thread, and awaited).
     */
    fun selectedZoneGroupZoneIds(): LongArray =
        zonesUseCase.getGroupsWithObjects().blockingFirst()
            .firstOrNull { it.group.groupId == _selectedZoneGroup.value?.groupId }
            ?.objects.orEmpty().map { it.zoneId }.toLongArray()

    /**
     * Rebuilt whenever the zone list, the zone group or the zone mode changes.
     */
    val selectedZoneString = MediatorLiveData<String>().apply {
        this.addSource(selectedZones) { fillSelectedZoneText() }
        this.addSource(selectedZoneGroup) { fillSelectedZoneText() }
        this.addSource(reportForZoneGroup) { fillSelectedZoneText() }
    }

    private val _dataTemplates = MutableLiveData<List<ReportTemplate>>().apply { this.value = mutableListOf() }
    val dataTemplates: LiveData<List<ReportTemplate>>
        get() = _dataTemplates

    val selectedTemplate = MutableLiveData<ReportTemplate?>().apply { this.value = null }

    val templateWithZone = MediatorLiveData<Boolean>().apply {
        this.value = false
        addSource(selectedTemplate) {
            // A null template or any type other than "geozones" gives false, so zone inputs are
            // then ignored.
            value = (it?.type == "geozones")
        }
    }

    /**
     * Starts as an already-disposed placeholder so the field has a value before the init block
     * below replaces it.
     */
    private var updateDisposable: Disposable = Disposables.empty().apply { dispose() }

    init {
        updateDisposable = reportUseCase.getTemplates()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Clears the list and the selection each time the stream is subscribed, before any
                // result arrives.
                _dataTemplates.value = mutableListOf()
                selectedTemplate.value = null
            }
            .subscribe(
                {
                    _dataTemplates.value = it

                    // An existing selection is kept; only an empty selection takes the first
                    // template, e.g. templates [A, B] with none chosen selects A.
                    if (selectedTemplate.value == null && it.isNotEmpty()) {
                        selectedTemplate.value = it[0]
                    }
                },
                {
                    logger.error(it.message)
                    // Hands the failure to the screen, then empties the list so no template stays
                    // selected.
                    errorEvent.value = it

                    _dataTemplates.value = mutableListOf()
                    selectedTemplate.value = null
                }
            )
    }

    /**
     * selectedTemplate is not a direct source, but every template change sets templateWithZone,
     * and that triggers a recheck.
     */
    val executeEnable = MediatorLiveData<Boolean>().apply {
        addSource(startTime) { checkExecuteEnable() }
        addSource(endTime) { checkExecuteEnable() }
        addSource(_selectedObject) { checkExecuteEnable() }
        addSource(_selectedZones) { checkExecuteEnable() }
        addSource(_selectedZoneGroup) { checkExecuteEnable() }
        addSource(_selectedObjectGroup) { checkExecuteEnable() }
        addSource(reportForObjectGroup) { checkExecuteEnable() }
        addSource(reportForZoneGroup) { checkExecuteEnable() }
        addSource(templateWithZone) { checkExecuteEnable() }
    }

    val command = SingleLiveData<Long>() // VALUE: request time in seconds

    private fun fillSelectedZoneText() {
        if (reportForZoneGroup.value == true) {
            if (selectedZoneGroup.value == null) {
                selectedZoneString.value = app.getString(R.string.analytic_select_zone_group)
            } else {
                selectedZoneString.value = selectedZoneGroup.value!!.name
            }
        } else {
            // Evaluates to true both when the value is null (null != false) and when the list is
            // empty.
            if (selectedZones.value?.isNullOrEmpty() != false) {
                selectedZoneString.value = app.getString(R.string.analytic_select_zone)
            } else {
                val sb = StringBuilder()
                selectedZones.value?.forEach {
                    sb.append(it.name)
                    sb.append(", ")
                }
                // Drops the trailing separator, e.g. zones A and B build "A, B, ", which becomes
                // "A, B".
                selectedZoneString.value = sb.substring(0, sb.length - 2)
            }
        }
    }

    /**
     * Computes only the enabled flag and posts no errors. In zone-group mode it only requires a
     * non-null group and it does not compare start with end, while executeRequest checks both.
     */
    private fun checkExecuteEnable() {
        //First check object/object group
        val objectNotEmpty = if (reportForObjectGroup.value == true) {
            (_selectedObjectGroup.value != null && _selectedObjectGroup.value!!.groupId >= 0)
        } else {
            (_selectedObject.value != null && !_selectedObject.value!!.isStub)
        }
        //Now check for zone/zone group
        var zoneNotEmpty = true
        // Zones count only for a geozone template; for any other template the zone part always
        // passes.
        if (templateWithZone.value == true) {
            zoneNotEmpty = if (reportForZoneGroup.value == true) {
                _selectedZoneGroup.value != null
            } else {
                !_selectedZones.value.isNullOrEmpty()
            }
        }

        executeEnable.value = startTime.value != null &&
                endTime.value != null &&
                selectedTemplate.value != null &&
                objectNotEmpty &&
                zoneNotEmpty
    }

    /**
     * Each check posts one AppException and stops at the first failure, in this order: missing
     * dates (1), start after end (2), no object (10), no zone or zone group (11).
     */
    fun executeRequest() {
        val tempStartDate = startTime.value
        val tempEndDate = endTime.value
        if (tempStartDate == null || tempEndDate == null) {
            errorEvent.value = AppException(1, "Date should not be empty")
            return
        }
        // For example, a start of 10:00 and an end of 09:00 on the same day fails here with code
        // 2.
        if (tempStartDate.timeInMillis > tempEndDate.timeInMillis) {
            errorEvent.value =
                    AppException(2, "Start date should not be grater than end time")
            return
        }

        //First check object/object group
        val objectNotEmpty = if (reportForObjectGroup.value == true) {
            (_selectedObjectGroup.value != null && _selectedObjectGroup.value!!.groupId >= 0)
        } else {
            (_selectedObject.value != null && !_selectedObject.value!!.isStub)
        }
        if (!objectNotEmpty) {
            errorEvent.value =
                AppException(10, "Select object")
            return
        }
        //Now check for zone/zone group
        if (templateWithZone.value == true) {
            if (reportForZoneGroup.value == true) {
                // In zone-group mode a group also needs a groupId of 0 or more, unlike the enabled
                // check above.
                if (_selectedZoneGroup.value == null || _selectedZoneGroup.value!!.groupId < 0) {
                    //error selected zone group is empty
                    errorEvent.value = AppException(11, "Select goezone")
                    return
                }
            } else {
                if (_selectedZones.value.isNullOrEmpty()) {
                    //error selected zone is empty
                    errorEvent.value = AppException(11, "Select goezone")
                    return
                }
            }
        }

        // Integer division truncates, e.g. 123,456 ms becomes 123 s; a new value is emitted on
        // every successful call.
        command.value = System.currentTimeMillis()/1000
        return
    }

    override fun onCleared() {
        super.onCleared()

        // Stops the template callbacks from writing to LiveData after the ViewModel is cleared.
        updateDisposable.dispose()
    }
}
