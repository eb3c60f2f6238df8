/*
 * Loads a driver-quality result for one driver and time range, then exposes it to the UI along
 * with a list of violations that can be filtered by type. executeRequest stores the request
 * parameters and cancels any earlier subscription. When a result arrives, it builds the filter
 * choices, keeps the unfiltered violations and recomputes the shown list. setViolationTypeFilter
 * recomputes that same list from the stored violations, so a filter can be chosen before or after
 * a result arrives. Unit and date/time format settings are read from the profile once, when the
 * model is created.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts

import android.app.Application
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.TreeSet

import net.quasanor.prometheus.core_feature_analytics.domain.AnalyticUseCase
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.FilterItem
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject

class DriverChartViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    private val useCase: AnalyticUseCase by inject()
    private val profileData: ProfileDataRepository by inject()

    /**
     * Maps requestInProgress true to 0 and false to Int.MAX_VALUE.
     */
    val updateProgress = MediatorLiveData<Int>().apply {
        addSource(requestInProgress) { value = if (it) 0 else Int.MAX_VALUE }
    }

    val driverName = MediatorLiveData<String>()

    private var requestDisposable: Disposable = Disposables.disposed()

    private var start: Long? = null
    private var end: Long? = null
    private var driverId: Long? = null
    private var mSpeed: Int? = null

    val useMph = MediatorLiveData<Boolean>().apply {
        value = profileData.isMeasureSpeedMph
    }

    val useMiles = MediatorLiveData<Boolean>().apply {
        value = profileData.isMeasureDistanceMl
    }

    val timeTemplate = MediatorLiveData<String>().apply {
        value = profileData.timeFormatTemplate
    }

    val dateTemplate = MediatorLiveData<String>().apply {
        value = profileData.dateFormatTemplate
    }

    val data = MediatorLiveData<DriverQualityResult>()

    private val _rawDataViolation = MutableLiveData<List<DriverQualityResult.Violation>>().apply {
        value = ArrayList()
    }

    val dataViolation = MediatorLiveData<List<DriverQualityResult.Violation>>()

    val selectedItem = MutableLiveData<DriverQualityResult.Violation>()

    val visibleArea = MediatorLiveData<Location>().apply {
        addSource(selectedItem) {
            // A cleared selection, or a violation missing either coordinate, posts null instead of
            // a location.
            if (it?.lat == null || it.lon == null) {
                value = null
                return@addSource
            }

            value = Location("").apply {
                latitude = it.lat
                longitude = it.lon
            }
        }
    }

    private val _dataViolationFilters = MutableLiveData<List<FilterItem>>().apply {
        value = ArrayList<FilterItem>()
    }

    val dataViolationFilters: LiveData<List<FilterItem>> = _dataViolationFilters

    private val _violationFilter = MutableLiveData<FilterItem>()
    val violationFilter: LiveData<FilterItem> = _violationFilter

    /**
     * Because FilterItem.CMP treats equal types as equal, the set holds one entry per type. The
     * "all" entry with type -1 sorts first and the rest sort by name. For example, violations of
     * types 3, 3 and 5 yield three items: "all", then 3 and 5.
     */
    private fun getFilterTypes(data: List<DriverQualityResult.Violation>): TreeSet<FilterItem> {
        val types = TreeSet(FilterItem.CMP)
        types += FilterItem(-1, app.getString(R.string.driving_quality_violations_filter_all))

        data.forEach {
            types += FilterItem(it.type, it.typeName)
        }

        return types
    }

    fun setViolationTypeFilter(vType: FilterItem) {
        // FilterItem equality compares only type, so picking an item of the current type does
        // nothing, even if its name differs.
        if (_violationFilter.value == vType) return
        _violationFilter.value = vType

        updateViolationListData()
    }

    private fun updateViolationListData() {
        // With no filter chosen, the type falls back to -1, which shows every violation.
        val type = _violationFilter.value?.type ?: -1
        // A negative type, or a null or empty raw list, passes the raw list through unchanged.
        if (type < 0 || _rawDataViolation.value.isNullOrEmpty()) {
            dataViolation.value = _rawDataViolation.value
            return
        }

        val filtered =
            _rawDataViolation.value!!.filterTo(mutableListOf()) { it.type == type }

        dataViolation.value = filtered
    }

    fun executeRequest(start: Long, end: Long, driverId: Long, driverName: String, mSpeed: Int) {
        this@DriverChartViewModel.start = start
        this@DriverChartViewModel.end = end
        this@DriverChartViewModel.driverId = driverId
        this@DriverChartViewModel.driverName.value = driverName
        this@DriverChartViewModel.mSpeed = mSpeed
        // Disposing first stops an older request from overwriting this one's result. The initial
        // disposable is already disposed, so on the first call this does nothing.
        requestDisposable.dispose()

        requestDisposable =
            useCase.onExecuteDriverQuality(driverId, start, end, mSpeed)
                .compose(WithProgressSingle<DriverQualityResult>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The raw violations must be stored before updateViolationListData reads them.
                    // data is assigned last, after the filters and the filtered list are already
                    // current.
                    val types = getFilterTypes(it.violation).toList()
                    _rawDataViolation.value = it.violation
                    _dataViolationFilters.value = types

                    updateViolationListData()
                    data.value = it
                }, {

                    // On failure the earlier data, filters and list stay as they were, and the
                    // error goes to errorEvent.
                    logger.error(it.message)
                    errorEvent.value = it
                })
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels a pending request so its callbacks no longer write to this model's LiveData.
        requestDisposable.dispose()
    }

    companion object {
        private val logger: org.slf4j.Logger =
            org.slf4j.LoggerFactory.getLogger(DriverChartViewModel::class.java)
    }
}
